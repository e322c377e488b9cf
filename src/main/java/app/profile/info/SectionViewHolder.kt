/*
 * Holds the views of one section card and fills its nested list with that section's fields.
 * bindSubSections drops edit-only fields and installs a fresh InfoFieldAdapter on each bind, so
 * the nested rows match the current model.
 */
package app.profile.info

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ViewUtils
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.SectionFooterData
import co.stan.xxnzg.R

class SectionViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val editIcon: ImageView = root.findViewById(R.id.iv_edit)
    val addIcon: ImageView = root.findViewById(R.id.iv_add)
    val editText: TextView = root.findViewById(R.id.tv_edit)
    val editLayout: LinearLayoutCompat = root.findViewById(R.id.editLayout)
    val headerLayout: LinearLayoutCompat = root.findViewById(R.id.layout_header)
    val sectionNameText: AppCompatTextView = root.findViewById(R.id.sectionName)
    val orderText: AppCompatTextView = root.findViewById(R.id.order)
    val iconView: AppCompatImageView = root.findViewById(co.stan.xxnzg.R.id.icon)

    /**
     * Nested scrolling is turned off so the inner list does not scroll on its own but moves with
     * the outer list.
     */
    init {
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Builds a new adapter on every call instead of updating an existing one. The caller passes
     * the model's sectionId as sectionType, which selects the field adapter's parent-row and
     * contact-icon rules.
     */
    fun bindSubSections(
        canEdit: Boolean,
        showAddParent: Boolean,
        isFaculty: Boolean,
        sectionType: Int,
        subSections: ArrayList<InfoItemModel>,
        listener: FeedbackInputViewHolder,
        data: SectionFooterData?
    ) {
        // Fields meant only for edit mode are left out of this list
        val filteredData = ArrayList<InfoItemModel>()
            .apply {
                subSections.forEach {
                    if (!ViewUtils.isTrue(it.showOnlyOnEdit)) {
                        add(it)
                    }
                }
            }
        // The holder's absoluteAdapterPosition in the section list is passed as the field
        // adapter's sectionId, which it hands back with document upload callbacks.
        recyclerView.adapter = InfoFieldAdapter(
            canEdit,
            showAddParent,
            isFaculty,
            sectionType,
            absoluteAdapterPosition,
            filteredData,
            listener,
            data
        )
    }
}
