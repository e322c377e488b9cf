/*
 * Lists profile sections as collapsible cards, each holding a nested field list built through
 * SectionViewHolder.bindSubSections. Expansion state lives in each InfoAdapterModel's isExpended
 * flag. Header taps only call onHeaderToggle, so the listener's owner must update that flag and
 * rebind for a card to open or close.
 */
package app.profile.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.TestConstants
import co.classplus.app.data.model.studentprofile.info.InfoAdapterModel
import co.stan.xxnzg.R
import java.util.Locale

class InfoSectionAdapter(
    private val canEdit: Boolean,
    private val showAddParent: Boolean,
    private val isFaculty: Boolean,
    private val options: ArrayList<InfoAdapterModel>,
    private val listener: FeedbackInputViewHolder
) : RecyclerView.Adapter<SectionViewHolder>() {

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = options[position]
        // Numbering is 1-based, so position 0 shows "1".
        holder.orderText.text = (position + 1).toString()
        holder.sectionNameText.text = item.sectionNameToShow

        if (item.isExpended) {
            holder.recyclerView.visibility = View.VISIBLE
            holder.iconView.rotation = 180f
        } else {
            holder.recyclerView.visibility = View.GONE
            holder.iconView.rotation = 0.0f
        }

        // Passes the position captured at this bind, not one looked up at tap time.
        holder.headerLayout.setOnClickListener {
            listener.onHeaderToggle(position)
        }

        // The edit control needs both an editable section and an expanded card; section 2 adds the
        // name check below.
        if (item.isValueEditable == TestConstants.YesNo.YES.value && item.isExpended) {
            if (item.sectionId == 2) {
                // Editing stays hidden when the section name is missing or mentions "parent"
                if (item.sectionName?.lowercase(Locale.getDefault())?.contains("parent") == false) {
                    holder.editLayout.visibility = View.VISIBLE
                } else holder.editLayout.visibility = View.GONE
            } else holder.editLayout.visibility = View.VISIBLE
        } else {
            holder.editLayout.visibility = View.GONE
        }

        // Set on every bind, even while the edit control is hidden.
        holder.editLayout.setOnClickListener {
            listener.onSectionSelected(item, position)
        }

        // When subSections is null, bindSubSections is skipped and the nested list's adapter is
        // cleared.
        if (item.subSections == null) holder.recyclerView.adapter = null
        item.subSections?.let { subsection ->
            holder.bindSubSections(
                canEdit,
                showAddParent,
                isFaculty,
                item.sectionId,
                subsection,
                listener,
                item.sectionFooter
            )
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    /**
     * Triggers the same callback as the edit control for a given position; the position must be
     * within options.
     */
    fun selectSection(position: Int) {
        listener.onSectionSelected(options[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_profile_info_basic_info, parent, false)

        return SectionViewHolder(view)
    }
}
