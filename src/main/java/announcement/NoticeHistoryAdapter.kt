/*
 * Turns a caller-supplied list of NoticeHistoryItem into RecyclerView rows, with an optional
 * create-notice header at position 0. getItemViewType picks a numeric code for each position, and
 * onCreateViewHolder maps each code to a binding and a view holder. onBindViewHolder shifts
 * positions down by one when the header is shown, then bindItem reads the list.
 * updateNoticeHistories changes the list in place, and the listeners given to the constructor go
 * to the holders that use them.
 */
package announcement

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.stan.xxnzg.R
import app.ui.binding.ItemNoticeHistoryAnnouncementBinding
import app.ui.binding.ItemNoticeHistoryHeaderBinding
import app.ui.binding.ItemNoticeHistoryItemBinding
import app.ui.binding.ItemNoticeHistoryStatusBinding
import app.ui.binding.ItemNoticeHistoryTimeBinding
import app.common.utils.DateTimeUtils

class  NoticeHistoryAdapter(
    private val context: Context,
    private val viewmodel: AnnouncementViewModel,
    private val noticeHistories: ArrayList<NoticeHistoryItem>,
    private val showCreateHeader: Boolean,
    private var listItemClickListener: NoticeClickListener,
    private var createNoticeListener: CreateNoticeListener,
    private var onAnnouncementAcceptRejectListener: AnnouncementAcceptRejectListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    interface CreateNoticeListener {
        fun onCreateNoticeClicked()
    }

    interface AnnouncementAcceptRejectListener {
        fun onAcceptReject(status: Int, position: Int)
    }

    /**
     * Joins the localized by-tutor prefix with the item time, converted from a GMT timestamp with
     * milliseconds to DateTimeUtils.TIME_FORMAT.
     */
    private fun buildTutorSubtitle(time: String?, tutorName: String): String {
        return context.getString(R.string.by_tutorName_at, tutorName) + DateTimeUtils.convertFromGmt(
            time,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateTimeUtils.TIME_FORMAT
        )
    }

    override fun getItemCount(): Int {
        // The header adds one row: with 3 items and showCreateHeader true, the list reports 4
        // rows.
        return if (showCreateHeader) noticeHistories.size + 1 else noticeHistories.size
    }

    override fun getItemViewType(position: Int): Int {
        // These codes must match the literals in onCreateViewHolder, where any unmatched code
        // builds the header holder.
        val CMS_WITH_TIME = 111
        val CMS_ONLY_HEADER = 121
        val CMS_NEW_HEADER = 131
        val CMS_ACCEPT_REJECT = 141
        val CMS_STATUS = 151

        return if (showCreateHeader) {
            if (position == 0) CMS_NEW_HEADER
            else {
                val item = noticeHistories[position - 1]
                // Status 0 gets the accept/reject row and status 2 gets the status row; any other
                // status gets the timed row. For example, position 3 reads item index 2.
                if (item.isOnlyHeader) CMS_ONLY_HEADER else if (item.status == 0) CMS_ACCEPT_REJECT else if(item.status == 2) CMS_STATUS else CMS_WITH_TIME
            }
        } else {
            // Without the header, status is never checked, so only header-only and timed rows
            // appear.
            val item = noticeHistories[position]
            if (item.isOnlyHeader) CMS_ONLY_HEADER else CMS_WITH_TIME
        }
    }


    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val item = noticeHistories[position]
        // Only announcement and time holders receive item data here; the other holder types are
        // left as their constructors set them up.
        when (holder) {
            is AnnouncementViewHolder -> {
                holder.bind(item, buildTutorSubtitle(item.time, item.tutorName))
            }
            is TimeViewHolder -> {
                holder.bind(viewmodel.formatTime(item.time))
            }
        }
    }

    fun updateNoticeHistories(noticeHistories: ArrayList<NoticeHistoryItem>) {
        // Clears and refills the same list instance held since construction, so the caller's
        // original list changes too; notifyDataSetChanged then redraws every row.
        this.noticeHistories.clear()
        this.noticeHistories.addAll(noticeHistories)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (showCreateHeader) {
            // Position 0 is the header and is not bound; every later position maps to list index
            // position - 1.
            if (position != 0) bindItem(viewHolder, position - 1)
        } else {
            bindItem(viewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {

            111 -> {
                val itemNoticeHistoryBinding =
                    ItemNoticeHistoryAnnouncementBinding.inflate(LayoutInflater.from(context), parent, false)
                AnnouncementViewHolder(itemNoticeHistoryBinding, showCreateHeader, listItemClickListener)
            }

            121 -> {
                val itemTimeBinding =
                    ItemNoticeHistoryTimeBinding.inflate(LayoutInflater.from(context), parent, false)
                TimeViewHolder(itemTimeBinding)

            }

            141 -> {
                val itemNoticeHistoryBinding =
                    ItemNoticeHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false)
                // Only the accept/reject row gets the accept/reject listener.
                ItemViewHolder(itemNoticeHistoryBinding, showCreateHeader, listItemClickListener, onAnnouncementAcceptRejectListener)
            }
            151 -> {
                val statusHistoryBinding =
                    ItemNoticeHistoryStatusBinding.inflate(LayoutInflater.from(context), parent, false)
                StatusViewHolder(statusHistoryBinding)
            }

            else -> {
                // Handles code 131 and any unmatched code; the build type comes from the view
                // model's organization details and may be null.
                CreateNoticeViewHolder(
                    ItemNoticeHistoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false),
                    createNoticeListener,
                    viewmodel.organizationDetails()?.buildType
                )
            }
        }

}
