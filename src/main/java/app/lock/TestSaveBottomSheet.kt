/*
 * Confirmation bottom sheet shown once a test is saved. The save text and the close icon both
 * dismiss it and then call Callback.onFinished, so the caller is notified the same way whichever
 * is tapped. When isEdited is true, the description is replaced with the edited-successfully
 * string.
 */
package app.lock

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.BaseDialogFragment
import app.ui.binding.TestSaveBinding
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class TestSaveBottomSheet(private var callback: Callback, private val isEdited: Boolean) :
    BaseDialogFragment() {

    /**
     * Implemented by the host so it can continue once the sheet is closed by either button.
     */
    interface Callback {
        fun onFinished()
    }

    private lateinit var testSaveBinding: TestSaveBinding

    companion object {}

    /**
     * Opens fully expanded and can't be dragged, with a 400 pixel peek height.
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

    private fun onSaveClick(view: View) {
        dismiss()
        callback.onFinished()
    }

    private fun onDismissClick(view: View) {
        dismiss()
        callback.onFinished()
    }

    private fun setupViews() {
        testSaveBinding.tvAddTest.setOnClickListener { onSaveClick(it) }
        testSaveBinding.ivCloseButton.setOnClickListener { onDismissClick(it) }

        // Without isEdited, the layout's own description text is left as it is.
        if (isEdited) {
            testSaveBinding.tvTestDescription.text = getString(R.string.test_edited_successfully)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        testSaveBinding = TestSaveBinding.inflate(inflater, container, false)
        setupViews()
        return testSaveBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
