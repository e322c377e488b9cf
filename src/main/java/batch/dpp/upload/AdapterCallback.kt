package batch.dpp.upload

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.FileUtils
import app.ui.binding.PracticeAttachmentBinding
import co.classplus.app.data.model.notices.history.Attachment

/**
 * The practice paper's picked files (the batch's code names the paper's folder): a row each with
 * its name and type icon, and a remove button that hands the file back to the listener, which
 * takes it off the shared list.
 */
class AdapterCallback(
    private val context: Context?,
    private var attachments: ArrayList<Attachment>,
    val batchCode: String
) : RecyclerView.Adapter<AdapterCallback.Holder>() {

    interface Listener {
        fun onItemRemoved(attachment: Attachment?)
        fun onAttachmentsEmptied()
    }

    class Holder(val binding: PracticeAttachmentBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: Listener? = null
    private var enabled = true

    fun setListener(listener: Listener) { this.listener = listener }

    /** Rows take no remove taps while disabled. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    /** Shows [list] itself, so the owner's later changes show after a notify. */
    fun updateList(list: ArrayList<Attachment>) {
        attachments = list
        notifyDataSetChanged()
    }

    fun updateAttachment(position: Int, attachment: Attachment) {
        if (position !in attachments.indices) return
        attachments[position] = attachment
        notifyItemChanged(position)
    }

    override fun getItemCount() = attachments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PracticeAttachmentBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val attachment = attachments[position]
        holder.binding.tvAttachmentName.text = attachment.fileName ?: FileUtils.getFileNameFromUrl(attachment.localPath ?: attachment.url)
        holder.binding.ivAttachmentType.setImageResource(FileUtils.getFileIcon(attachment.format))
        holder.binding.ivRemoveAttachment.isEnabled = enabled
        holder.binding.ivRemoveAttachment.setOnClickListener {
            listener?.onItemRemoved(attachment)
            if (attachments.isEmpty()) listener?.onAttachmentsEmptied()
        }
    }
}
