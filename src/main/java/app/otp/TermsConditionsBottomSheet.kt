/*
 * Shows a terms card in a bottom sheet that cannot be dragged, cancelled or closed by an outside
 * tap, and that opens fully expanded. onCreateView inflates the binding, gets the view model from
 * the injected factory, asks it to load the terms and then observes them. Loading states toggle
 * the loading view, a successful result fills the heading, text and two action labels, and an
 * error shows its message as a toast. The first action only closes the sheet; the second closes it
 * and then reports acceptance to the callback.
 */
package app.otp

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseDialogFragment
import app.base.ui.ResourceStatus
import app.base.ui.ViewModelFactory
import app.common.utils.ImageUtils
import app.ui.binding.TermsConditionsBinding
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import profileinfo.BottomSheetCallback
import terms.TermsConditionViewModel

class TermsConditionsBottomSheet(
    private val vmFactory: ViewModelFactory,
    private val bottomSheetCallback: BottomSheetCallback
) : BaseDialogFragment() {

    companion object

    private lateinit var tcBinding: TermsConditionsBinding
    private lateinit var viewModel: TermsConditionViewModel

    private fun dismissSheet() {
        dismiss()
    }

    private fun observeTerms() {
        viewModel.terms.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // The card sits one level down inside the resource data, and a null at either
                    // level reaches bindCard as null, so the views keep their inflated content.
                    bindCard(resource.data?.data)
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    showToast(resource.error?.message)
                }
                else -> {}
            }
        }
    }

    // The sheet is not cancelable, so the back key is handled here to close it.
    private fun handleBackKey(dialog: DialogInterface, keyCode: Int,  event: KeyEvent): Boolean {
        // Only the back key is consumed by returning true; every other key goes on to the dialog's
        // default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissSheet()
            true
        } else false
    }

    private fun onCloseClick(view: View) {
        dismissSheet()
    }

    private fun onAcceptClick(view: View) {
        dismissSheet()
        // The sheet is dismissed before the callback runs, so the callback reacts to an acceptance
        // with the sheet already closing.
        bottomSheetCallback.onTermsAccepted()
    }


    private fun bindCard(model: CardResponseModel?) {
        model ?: return

        tcBinding.heading.text = model.heading
        tcBinding.subHeading.text = model.subHeading
        tcBinding.description.text = model.description

        // A missing action leaves that label's layout text and color unchanged; a present one gets
        // its text and its color, with a fixed color resource passed as well.
        model.emblem1?.let { action ->
            tcBinding.emblem1.text = action.text
            ImageUtils.applyColor(
                tcBinding.emblem1,
                action.color,
                ImageUtils.getColorInt(requireContext(), R.color.color_3C4852)
            )
        }

        model.emblem2?.let { action ->
            tcBinding.emblem2.text = action.text
            ImageUtils.applyColor(
                tcBinding.emblem2,
                action.color,
                ImageUtils.getColorInt(requireContext(), R.color.color_3C4852)
            )
        }
    }

    private fun setupClickListeners() {
        // Loading is started here, so it is requested before observeTerms attaches the observer in
        // onCreateView.
        viewModel.loadTerms()
        tcBinding.emblem1.setOnClickListener { view ->
            onCloseClick(view)
        }
        tcBinding.emblem2.setOnClickListener { view ->
            onAcceptClick(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog runs, because that method builds the dialog
        // from the resulting theme.
        setStyle(STYLE_NORMAL, R.style.DialogStyleSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // Together with the outside-touch setting and the locked drag below, this leaves the two
        // actions and the back key as the only ways out.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setOnKeyListener { dialog, keyCode, event ->
            handleBackKey(dialog, keyCode, event)
        }
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.isDraggable = false
        // Opening expanded matters because dragging is off, so the user could not pull the sheet
        // up themselves.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        tcBinding = TermsConditionsBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment and built by the factory passed into the
        // constructor.
        viewModel = ViewModelProvider(this, vmFactory)[TermsConditionViewModel::class.java]
        setupClickListeners()
        observeTerms()
        return tcBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
