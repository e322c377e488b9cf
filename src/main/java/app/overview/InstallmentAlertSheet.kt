/*
 * Shows an installment alert in a bottom sheet: an icon, heading, text, an optional link to a
 * deeplink and a primary button whose action depends on the alert state. The alert and listener
 * arrive through the constructor or create; onCreateView inflates the binding, then onViewCreated
 * wires content and clicks through bindContent, and the listener hears about payment requests and
 * the close button. When the fragment is rebuilt from saved state it dismisses itself at once.
 */
package app.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.utils.DeeplinkNavigator
import app.common.utils.ViewUtils
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.InfoWithButtonBottomsheetBinding

/**
 * Every parameter has a default, which gives the class a no-argument constructor for the framework
 * to use when it rebuilds the fragment; such an instance holds an empty alert and no listener.
 */
class InstallmentAlertSheet(
    private val installmentAlert: GetOverviewModel.InstallmentAlert = GetOverviewModel.InstallmentAlert(),
    private val onBottomSheetCloseListener: InstallmentSheetListener? = null
):
    BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; bindContent reads it, so it must not run before the view is
     * inflated.
     */
    private lateinit var binding: InfoWithButtonBottomsheetBinding

    /**
     * onPayAmount receives purchaseAmount converted to Long; onSheetDismissed is called only from
     * the close button, before the sheet dismisses.
     */
    interface InstallmentSheetListener {
        fun onPayAmount(amountToPay: Long)
        fun onSheetDismissed()
    }

    companion object {

        fun create(
            installmentAlert: GetOverviewModel.InstallmentAlert,
            onBottomSheetCloseListener: InstallmentSheetListener
        ): InstallmentAlertSheet {
            return InstallmentAlertSheet(
                installmentAlert,
                onBottomSheetCloseListener
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again from saved state, the sheet has neither its alert nor its host: it closes, and
        // the host shows it anew with the overview.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Does nothing when the alert has no button model or no deeplink.
     */
    private fun onDeeplinkClick(view: View) {
        installmentAlert.buttonModel?.deeplink?.let { deeplinkModel ->
            DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel, null)
        }
    }

    private fun onPrimaryActionClick(view: View) {
        // In alert state 3 the primary button opens the deeplink instead of starting a payment
        if (installmentAlert.alertState == 3) {
            installmentAlert.buttonModel?.deeplink?.let { deeplinkModel ->
                DeeplinkNavigator.openDeeplink(requireContext(), deeplinkModel, null)
            }
        } else {
            // No payment is requested when purchaseAmount is null, and this method does not
            // dismiss the sheet in either state.
            installmentAlert.purchaseAmount?.let { purchaseAmount ->
                onBottomSheetCloseListener?.onPayAmount(purchaseAmount.toLong())
            }
        }
    }

    private fun onCloseClick(view: View) {
        onBottomSheetCloseListener?.onSheetDismissed()
        dismiss()
    }

    private fun bindContent() {
        // The icon view is hidden when ViewUtils reports the icon empty; otherwise it loads with
        // the installments drawable as placeholder.
        binding.installmentStatusIcon.visibility = ViewUtils.toVisibility(ViewUtils.isNonEmpty(installmentAlert.icon))
        if (ViewUtils.isNonEmpty(installmentAlert.icon)) {
            ViewUtils.loadImage(
                binding.installmentStatusIcon, installmentAlert.icon, ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_payment_installments_icon
                )
            )
        }
        binding.tvInstallmentTitle.text = installmentAlert.heading
        binding.tvInstallmentDescription.text = installmentAlert.text
        // The secondary link is hidden in state 3, since the primary button then opens that same
        // deeplink.
        if (installmentAlert.buttonModel == null || installmentAlert.alertState == 3) {
            binding.tvViewInstallments.visibility = View.GONE
        } else {
            binding.tvViewInstallments.visibility = View.VISIBLE
            binding.tvViewInstallments.text = installmentAlert.buttonModel?.text
            binding.tvViewInstallments.setOnClickListener {
                onDeeplinkClick(it)
            }
        }
        // State 3 labels the primary button with the button model's text to match its deeplink
        // action; other states show purchaseText.
        if (installmentAlert.alertState == 3) {
            binding.installmentButton.text = installmentAlert.buttonModel?.text
        } else {
            binding.installmentButton.text = installmentAlert.purchaseText
        }
        binding.installmentButton.setOnClickListener {
            onPrimaryActionClick(it)
        }
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InfoWithButtonBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }
}
