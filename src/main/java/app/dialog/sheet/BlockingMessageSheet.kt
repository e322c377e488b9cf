/*
 * Shows a bottom sheet with a title, a description and one action button. It cannot be cancelled
 * by tapping outside, cannot be dragged and opens fully expanded. Releasing the back key and
 * tapping the back icon both dismiss the sheet and then call onBackPressClick. The action button
 * only calls onBtnActionPerformed and leaves the sheet open. The view is inflated in onCreateView
 * and filled in onViewCreated through bindViews.
 */
package app.dialog.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.ui.BaseDialogFragment
import app.ui.binding.UnableToLoginBinding
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog

class BlockingMessageSheet(
    private val title: String,
    private val description: String,
    private val onBackPressClick: () -> Unit,
    private val onBtnActionPerformed: () -> Unit
) : BaseDialogFragment() {

    lateinit var binding: UnableToLoginBinding

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Override back press
            setCancelable(false)
            // The listener receives both down and up events for the back key; only the up event
            // is acted on.
            setOnKeyListener { dialog, keyCode, event ->
                var back = false
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    dismissAllowingStateLoss()
                    onBackPressClick.invoke()
                    back = true
                }
                // Returning true for the up event consumes it, so the dialog does no back handling
                // of its own; any other key returns false and is passed on.
                back
            }
            setCanceledOnTouchOutside(false)

            // The sheet is not draggable and starts in STATE_EXPANDED, so the user cannot resize
            // it or swipe it away.
            behavior.apply {
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UnableToLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
    }

    fun bindViews() {
        // bindViews is public, so this guard turns a call made before onCreateView into a no-op.
        if (!::binding.isInitialized) return
        binding.apply {

            tvTitle.text = title
            tvDesc.text = description
            // The button label always comes from resources and is not a constructor argument.
            btnAction.text = getString(R.string.close_app)

            ivBack.setOnClickListener(::onCloseClicked)
            btnAction.setOnClickListener(::onActionClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
        onBackPressClick.invoke()
    }

    /**
     * This does not dismiss the sheet; whether it closes is up to the callback.
     */
    private fun onActionClicked(view: View) {
        onBtnActionPerformed.invoke()
    }
}
