/*
 * Section-header row of the test list that labels the tests below it as upcoming, completed or
 * ongoing. create inflates the row in the parent's context, and bind fills the label only when the
 * model is a TestStatusUiModel.
 */
package app.test

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import co.classplus.app.data.model.base.TestBaseModel
import co.stan.xxnzg.R
import app.ui.binding.ItemTestStatusBinding

class TestStatusViewHolder(
    private val binding: ItemTestStatusBinding
) : TestListViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): TestStatusViewHolder {
            return TestStatusViewHolder(
                binding = ItemTestStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun bind(uiModel: TestUiModel, interactionListener: TestInteractionListener) {
        // Any other model hides the whole row and skips the binding.
        if (uiModel !is TestStatusUiModel) {
            itemView.isVisible = false
            return
        }

        with(binding) {
            with(itemView) {
                // status is used as an index into TestDateType.values(), so it must lie within the
                // enum's range; a value outside it throws ArrayIndexOutOfBoundsException.
                headerText.text = when (TestBaseModel.TestDateType.values()[uiModel.status]) {
                    TestBaseModel.TestDateType.UpComing -> context.getString(R.string.upcoming)
                    TestBaseModel.TestDateType.Completed -> context.getString(R.string.event_completed)
                    TestBaseModel.TestDateType.OnGoing -> context.getString(R.string.event_ongoing)
                }
            }
        }
    }
}
