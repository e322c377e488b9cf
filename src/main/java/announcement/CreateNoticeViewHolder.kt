/*
 * Header row of the notice history list: it shows the add-notice button, changes its label to the
 * create-notice string when the build type is 6, and passes each click on the button to the
 * CreateNoticeListener.
 */
package announcement

import androidx.recyclerview.widget.RecyclerView
import co.stan.xxnzg.R
import app.ui.binding.ItemNoticeHistoryHeaderBinding

class CreateNoticeViewHolder(
    itemNoticeHistoryHeaderBinding: ItemNoticeHistoryHeaderBinding,
    createNoticeListener: NoticeHistoryAdapter.CreateNoticeListener,
    buildType: Int?
) : RecyclerView.ViewHolder(itemNoticeHistoryHeaderBinding.root) {
    init {
        // A null build type, or any value other than 6, keeps the button text set by the layout.
        buildType?.let {
            // build type 6 uses the "create notice" label
            if (it == 6) {
                itemNoticeHistoryHeaderBinding.addNoticeButton.text =
                    itemNoticeHistoryHeaderBinding.addNoticeButton.context.getString(R.string.create_notice)
            }
        }

        itemNoticeHistoryHeaderBinding.addNoticeButton.setOnClickListener {
            createNoticeListener.onCreateNoticeClicked()
        }
    }

}
