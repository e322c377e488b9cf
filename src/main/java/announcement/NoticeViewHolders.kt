package announcement

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemNoticeHistoryAnnouncementBinding
import app.ui.binding.ItemNoticeHistoryItemBinding
import app.ui.binding.ItemNoticeHistoryStatusBinding
import app.ui.binding.ItemNoticeHistoryTimeBinding
import co.classplus.app.data.model.notices.history.NoticeHistoryItem

/** A notice row: its text, the "by tutor at time" line, and its attachment (tapped to open). */
open class AnnouncementViewHolder(
    root: View,
    private val text: TextView,
    private val details: TextView,
    private val attachment: View,
    private val showCreateHeader: Boolean,
    listener: NoticeClickListener
) : RecyclerView.ViewHolder(root) {

    constructor(binding: ItemNoticeHistoryAnnouncementBinding, showCreateHeader: Boolean, listener: NoticeClickListener) :
        this(binding.root, binding.tvAnnouncementText, binding.tvAnnouncementDetails, binding.llAttachmentStatus, showCreateHeader, listener)

    /** The notice's index in the list: the create header, when shown, is the first row. */
    protected val noticeIndex: Int get() = if (showCreateHeader) bindingAdapterPosition - 1 else bindingAdapterPosition

    init {
        attachment.setOnClickListener { listener.onAttachmentClick(noticeIndex) }
        root.setOnClickListener { listener.onNoticeClick(noticeIndex) }
    }

    fun bind(item: NoticeHistoryItem, subtitle: String) {
        text.text = item.description
        details.text = subtitle
        attachment.visibility = if (item.attachments.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** A notice waiting for the batch owner: accept (1) or reject (2). */
class ItemViewHolder(
    binding: ItemNoticeHistoryItemBinding,
    showCreateHeader: Boolean,
    listener: NoticeClickListener,
    acceptRejectListener: NoticeHistoryAdapter.AnnouncementAcceptRejectListener
) : AnnouncementViewHolder(binding.root, binding.tvAnnouncementText, binding.tvAnnouncementDetails, binding.llAttachmentStatus, showCreateHeader, listener) {
    init {
        binding.ivAccept.setOnClickListener { acceptRejectListener.onAcceptReject(1, noticeIndex) }
        binding.ivReject.setOnClickListener { acceptRejectListener.onAcceptReject(2, noticeIndex) }
    }
}

/** A rejected notice: shown with its status; its attachment does not open. */
class StatusViewHolder(binding: ItemNoticeHistoryStatusBinding) : AnnouncementViewHolder(
    binding.root, binding.tvAnnouncementText, binding.tvAnnouncementDetails, binding.llAttachmentStatus, true,
    object : NoticeClickListener { override fun onAttachmentClick(position: Int) {} })

/** The date row above a day's notices. */
class TimeViewHolder(private val binding: ItemNoticeHistoryTimeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(date: String) {
        binding.tvHeading.text = date
    }
}
