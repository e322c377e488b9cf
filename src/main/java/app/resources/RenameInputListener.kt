/*
 * Handles the buttons of a rename dialog for one resource at a known list position. The left
 * button clears the prefilled text and closes the dialog. The right button sends a non-empty name
 * to the fragment's view model, as a video rename or a resource rename depending on isVideoRename.
 * It then closes the dialog, while an empty name shows a message and leaves the dialog open.
 */
package app.resources

import app.dialog.InputDialogFragment
import co.classplus.app.data.model.resources.ResourceItem
import co.stan.xxnzg.R
import listeners.DialogListener

class RenameInputListener(
    private val inputDialog: InputDialogFragment,
    private val fragment: ResourcesFragment,
    private val item: ResourceItem,
    private val position: Int
) : DialogListener {
    override fun onLeftOptionClicked(text: String) {
        inputDialog.setPreFillMessage("")
        inputDialog.dismiss()
    }

    override fun onRightOptionClicked(text: String) {
        // Only an empty string is rejected; a name made only of spaces still passes.
        if (text.isNotEmpty()) {
            if (fragment.viewModel.isVideoRename()) {
                fragment.viewModel.renameVideo(item.id, text, position)
            } else {
                fragment.viewModel.renameResource(item.id, text, position)
            }
            inputDialog.dismiss()
        } else {
            fragment.onMessageAction(fragment.getString(R.string.enter_valid_name))
        }
    }
}
