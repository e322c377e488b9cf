/*
 * Bottom sheet where the user enters a number of attempts or marks them unlimited, then hands the
 * field's text to FreeTestBottomSheetCallback.onAttemptsSaved and closes. onCreateView inflates
 * the binding and calls setupViews, which prefills the field from attemptsText and wires the
 * checkbox, save and close buttons. Every handler reads binding, so none of them can run before
 * onCreateView.
 */
package app.lock

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.BaseDialogFragment
import app.common.utils.ViewUtils
import app.ui.binding.FreeTestAttemptSheetBinding
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class FreeTestBottomSheet(
    private var freeTestBottomSheetCallback: FreeTestBottomSheetCallback,
    private var attemptsText: String
) : BaseDialogFragment() {

    private lateinit var binding: FreeTestAttemptSheetBinding

    companion object {}

    /**
     * Builds a sheet that can't be dragged and opens fully expanded, with a peek height of 400
     * pixels.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.behavior.apply {
            peekHeight = 400
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    /**
     * Checking makes the field take no keyboard input and shows the unlimited label, so saving
     * sends that label's text. Unchecking clears the field and restores number input. The keyboard
     * is requested in both cases.
     */
    private fun onUnlimitedToggle(view: View) {
        if (binding.cbUnlimitedCheck.isChecked) {
            binding.etNoOfAttempts.inputType = InputType.TYPE_NULL
            binding.etNoOfAttempts.setText(getString(R.string.unlimited))
        } else {
            binding.etNoOfAttempts.inputType = InputType.TYPE_CLASS_NUMBER
            binding.etNoOfAttempts.setText("")
        }
        ViewUtils.showKeyboard(binding.etNoOfAttempts)
    }

    private fun onSubmitClick(view: View) {
        // Sends the field text as it is, which may be empty, a number or the unlimited label.
        freeTestBottomSheetCallback.onAttemptsSaved(binding.etNoOfAttempts.text.toString())
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun setupViews() {
        if (ViewUtils.isNotEmpty(attemptsText)) {
            binding.etNoOfAttempts.setText(attemptsText)
        }

        // The match ignores case. Setting isChecked here does not call onUnlimitedToggle, since
        // that only runs from a click listener, so the text set above is kept.
        if (attemptsText.equals("unlimited", true)) {
            binding.etNoOfAttempts.inputType = InputType.TYPE_NULL
            binding.cbUnlimitedCheck.isChecked = true
        } else {
            binding.etNoOfAttempts.inputType = InputType.TYPE_CLASS_NUMBER
            binding.cbUnlimitedCheck.isChecked = false
        }

        binding.cbUnlimitedCheck.setOnClickListener { onUnlimitedToggle(it) }
        binding.btnSave.setOnClickListener { onSubmitClick(it) }
        binding.closeButton.setOnClickListener { onCancelClick(it) }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FreeTestAttemptSheetBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }
}
