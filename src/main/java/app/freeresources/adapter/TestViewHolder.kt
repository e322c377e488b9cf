/*
 * Binds one test row of the free-resources list and shows its three-option popup. bind sets the
 * name and the attempts row and shows the stats and options icons according to the listener's
 * flags. Clicks on the row, Start, stats and options go to the listener with the bound item.
 * testCategory is compared case-insensitively with the OnGoing and UpComing names of
 * TestBaseModel.TestDateType. It decides whether Start may show and whether the time row carries
 * the end time or the start time, and any other or null category hides both. The Start label then
 * uses reattempt or attempt wording.
 */
package app.freeresources.adapter

import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.DateTimeUtils
import databinding.TestItemBinding
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.freeresources.TestFolderListItem
import co.stan.xxnzg.R
import app.common.extensions.isGreaterThan
import app.common.extensions.isTrue
import app.common.extensions.toVisibility

class TestViewHolder(val binding: TestItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(response: TestFolderListItem, listener: FreeResourceAdapter.Listener) {
        binding.tvName.text = response.name
        // A null noOfAttempts hides the attempts row. A value of -1 shows the unlimited-attempts label.
        // Otherwise the remaining attempts are shown, with a null attemptedCount counted as 0, so
        // 3 allowed and 1 used shows 2.
        response.noOfAttempts?.let {
            binding.layoutAttempts.visibility = View.VISIBLE
            val left = it.minus(response.attemptedCount ?: 0)
            binding.tvAttempts.text = if (it == -1) {
                itemView.context.getString(R.string.unlimited_attempts)
            } else {
                // left is both the plural quantity and the format argument, so 5 allowed and 2
                // used selects the plural for 3 and prints 3.
                itemView.context.resources.getQuantityString(R.plurals.x_attempts_remaining, left, left)
            }
        } ?: run {
            binding.layoutAttempts.visibility = View.GONE
        }
        binding.ivStats.visibility = listener.isStatsEnabled().toVisibility()
        binding.ivMoreOptions.visibility = listener.isOptionsEnabled().toVisibility()
        // Every bind resets the listeners and they capture the current response, so a recycled
        // holder never reports a previous item.
        binding.ivMoreOptions.setOnClickListener {
            showPopupMenu(response, binding.ivMoreOptions, listener)
        }

        itemView.setOnClickListener {
            listener.onTestClick(response)
        }
        binding.btnStart.setOnClickListener {
            listener.onStartClick(response)
        }
        binding.ivStats.setOnClickListener {
            listener.onStatsClick(response)
        }
        if (response.testCategory.equals(TestBaseModel.TestDateType.OnGoing.name, ignoreCase = true)) {
            // This branch sets Start visibility only when attempts are enabled.
            if (listener.isAttemptEnabled()) {
                // Start stays visible while attempts are unlimited or some remain
                if (response.noOfAttempts?.toInt() == -1 || response.attemptedCount?: 0 < response.noOfAttempts?.toInt()?: -1) {
                    binding.btnStart.visibility = View.VISIBLE
                } else {
                    binding.btnStart.visibility = View.GONE
                }
            }
            // The time row shows epochEndTime, formatted by DateTimeUtils inside end_on_string,
            // and is hidden when that time is null.
            response.epochEndTime?.let {
                binding.layoutTime.visibility = View.VISIBLE
                binding.tvTime.text =
                    itemView.context.getString(R.string.end_on_string, DateTimeUtils.formatMillisAsDateTime(it))
            } ?: run {
                binding.layoutTime.visibility = View.GONE
            }
        } else if (response.testCategory.equals(TestBaseModel.TestDateType.UpComing.name, ignoreCase = true)) {
            // Upcoming tests never show Start, and the time row shows the start time instead.
            binding.btnStart.visibility = View.GONE
            response.epochStartTime?.let {
                binding.layoutTime.visibility = View.VISIBLE
                binding.tvTime.text =
                    itemView.context.getString(R.string.upcoming_on, DateTimeUtils.formatMillisAsDateTime(it))
            } ?: run {
                binding.layoutTime.visibility = View.GONE
            }
        } else {
            binding.btnStart.visibility = View.GONE
            binding.layoutTime.visibility = View.GONE
        }
        // This runs for every category, so the label is set even when Start is hidden. The
        // reattempt wording needs a positive attemptedCount and isReattempt set.
        binding.btnStart.text = if (response.attemptedCount.isGreaterThan(0) && response.isReattempt.isTrue()) {
            itemView.context.getString(R.string.label_reattempt_test)
        } else itemView.context.getString(R.string.label_attempt_test)
    }

    fun showPopupMenu(
        item: TestFolderListItem,
        view: View,
        listener: FreeResourceAdapter.Listener
    ) {
        val popup = PopupMenu(binding.root.context, view)
        val menuInflater: MenuInflater = popup.menuInflater
        menuInflater.inflate(R.menu.menu_three_options, popup.menu)
        popup.menu.findItem(R.id.option_1).setTitle(R.string.view_test_stats)
        popup.menu.findItem(R.id.option_2).setTitle(R.string.edit_test)
        popup.menu.findItem(R.id.option_3).setTitle(R.string.remove_test)
        // The option ids map in order to stats, edit and remove, and every click is reported as
        // handled.
        popup.setOnMenuItemClickListener { testItem: MenuItem ->
            when (testItem.itemId) {
                R.id.option_1 -> listener.onViewStats(item)
                R.id.option_2 -> listener.onEditTest(item)
                R.id.option_3 -> listener.onRemoveTest(item)
            }
            true
        }
        popup.show()
    }
}
