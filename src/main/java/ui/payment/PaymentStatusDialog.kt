/*
 * A dialog that shows the result of a payment, matching a status string against
 * TestConstants.PaymentStatus values and passing the outcome to an
 * ImageCarouselTitleTagViewHolder.Listener. Once the view is created, bindStatus sets the click
 * handlers and fills in the image, title, message and buttons for success, failure or pending.
 * Success hides both controls and reports onSuccess at once. The action button asks for a retry on
 * failure and otherwise closes the dialog, and closing a pending dialog reports onPaymentPending.
 */
package ui.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.BaseDialogFragment
import app.common.utils.ImageCarouselTitleTagViewHolder
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import app.common.utils.ViewUtils
import app.ui.binding.LayoutPaymentStatusBinding
import co.stan.xxnzg.R

class PaymentStatusDialog(private val status: String, private val listener: ImageCarouselTitleTagViewHolder.Listener) :
    BaseDialogFragment() {

    lateinit var binding: LayoutPaymentStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutPaymentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStatus()
    }

    override fun onStart() {
        super.onStart()
        // the window's width, less the dialog's margins, so that the result's words read whole
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A pending payment is reported to the listener once the dialog goes away
        if (status == TestConstants.PaymentStatus.PENDING.value)
            listener.onPaymentPending()
    }

    fun bindStatus() {
        // Guards against calls made before onCreateView has inflated the layout; in that case
        // nothing is bound. A status that matches none of the three values gets only the click
        // handlers, and the layout stays as inflated.
        if (::binding.isInitialized) {
            binding.apply {
                ivClose.setOnClickListener { onCloseClick(it) }
                applyButton.setOnClickListener { onRetryClick(it) }
                when (status) {
                    TestConstants.PaymentStatus.SUCCESS.value -> bindSuccess(this)
                    TestConstants.PaymentStatus.FAILURE.value -> bindFailure(this)
                    TestConstants.PaymentStatus.PENDING.value -> bindPending(this)
                }

            }
        }
    }

    fun onRetryClick(view: View) {
        onActionClick()
    }

    fun bindPending(binding: LayoutPaymentStatusBinding) {
        with(binding) {
            ivMain.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_payment_processing, activity))
            // Only the pending state relabels the action button; on failure the button keeps the
            // text it had from inflation.
            applyButton.text = getString(R.string.okay_no_caps)
            val title = getString(R.string.payment_in_process)
            val message = getString(R.string.payment_processing_bank)
            bindContent(binding, title, message)
        }
    }

    fun bindFailure(binding: LayoutPaymentStatusBinding) {
        with(binding) {
            ivMain.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_payment_failed, activity))
            val title = getString(R.string.payment_failed_exclaim)
            val message = getString(R.string.payment_unsuccessful_retry)
            bindContent(binding, title, message)
        }
    }

    fun bindSuccess(binding: LayoutPaymentStatusBinding) {
        with(binding) {
            ivMain.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_payment_success, activity))
            ViewUtils.hide(ivClose)
            ViewUtils.hide(applyButton)
            tvTitle.text = getString(R.string.congratulations)
            tvDesc.text = getString(R.string.money_added)
            // This runs on every bind, so if the dialog's view is created again, success is
            // reported again.
            listener.onSuccess()
        }
    }

    fun bindContent(binding: LayoutPaymentStatusBinding, title: String, message: String) {
        with(binding) {
            // Both controls are shown explicitly, so failure and pending get the close icon and
            // the action button whatever the layout's default visibility is.
            ViewUtils.show(ivClose)
            ViewUtils.show(applyButton)
            tvTitle.text = title
            tvDesc.text = message
        }
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onActionClick() {
        // On failure the dialog stays open and the listener handles the retry. For pending, and
        // for any other status, the button just closes the dialog, and for pending the closing
        // then triggers onPaymentPending in onDismiss.
        if (status == TestConstants.PaymentStatus.FAILURE.value)
            listener.onRetryPayment()
        else
            dismiss()
    }

    companion object
}
