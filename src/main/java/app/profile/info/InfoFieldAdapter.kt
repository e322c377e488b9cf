/*
 * Renders the fields of one profile section as rows of a nested list, deciding per row which of
 * the contact, upload, avatar, footer and add-parent views appear. onBindViewHolder first sets the
 * shared action area through the holder's updateActions. It then branches on whether the row is a
 * parent entry in section type 2, and otherwise on the field type. Taps go to the
 * FeedbackInputViewHolder listener, except the Toast shown when adding a parent is not permitted.
 * Because holders are recycled, each bind resets the visibility of the views it uses rather than
 * trusting what an earlier row left behind.
 */
package app.profile.info

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.analytics.AnalyticsTracker
import app.common.utils.ViewUtils
import app.common.utils.AppUtils
import app.common.utils.ImageUtils
import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.data.model.studentprofile.info.SectionFooterData
import co.stan.xxnzg.R
import java.io.File

/**
 * sectionType selects the parent-row layout (2) and the contact-icon restrictions (1), while
 * sectionId is only handed back to the listener with document uploads. subSections is read by
 * position, so it must not change without notifying the adapter.
 */
class InfoFieldAdapter(
    private val canEdit: Boolean,
    private val showAddParent: Boolean,
    private val isFaculty: Boolean,
    private val sectionType: Int,
    private val sectionId: Int,
    private val subSections: ArrayList<InfoItemModel>,
    private val listener: FeedbackInputViewHolder,
    private val sectionFooter: SectionFooterData?
) : RecyclerView.Adapter<InfoFieldAdapter.FieldViewHolder>() {

    /**
     * Sends the event with a fixed screen_name parameter; in this class it is called only from the
     * mobile call icon.
     */
    fun trackEvent(eventName: String, context: Context) {
        val params: HashMap<String, Any> = HashMap()
        params["screen_name"] = "user_profile_screen"
        AnalyticsTracker.track(eventName, params, context)
    }

    /**
     * Row state is rebuilt on every bind in a fixed order: shared resets, the value text, the
     * footer on the last row, and then either the parent-row branch or the generic field branch.
     */
    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        val item = subSections[position]
        // A previous bind may have hidden the whole row (the empty second parent slot), so it is
        // made visible again before anything else.
        holder.itemView.visibility = View.VISIBLE
        holder.mailIcon.visibility = View.GONE


        holder.titleText.text = item.subSectionName
        // The value is display-only; the edit text is disabled so it cannot be typed into from
        // this list.
        holder.valueInput.isEnabled = false
        // An empty or null value shows a dashed placeholder in a different colour instead of a
        // blank line.
        if (!TextUtils.isEmpty(item.value)) {
            holder.valueInput.setText(item.value)
            holder.valueInput.setTextColor(Color.parseColor("#D9000000"))
        } else {
            holder.valueInput.setText("_ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _ _")
            holder.valueInput.setTextColor(Color.parseColor("#E5E5E5"))
        }

        // Runs before the type-specific code below, which then sets the upload button text and the
        // icons inside the actions area made visible here.
        holder.updateActions(item.type)
        if (item.type == TestConstants.FieldType.DOCUMENT_UPLOAD.value)
            holder.valueInput.visibility = View.GONE
        else
            holder.valueInput.visibility = View.VISIBLE

        // Only the last row carries the section footer, and every other row hides it so a recycled
        // holder does not keep an earlier footer. If either footer colour is null, white is used
        // in its place.
        if (position == itemCount - 1) {
            if (sectionFooter != null) {
                holder.footerText.visibility = View.VISIBLE
                holder.footerText.text = sectionFooter.text
                holder.footerText.setTextColor(
                    Color.parseColor(
                        sectionFooter.textColor ?: "#FFFFFF"
                    )
                )
                holder.footerText.setBackgroundColor(
                    Color.parseColor(
                        sectionFooter.backgroundColor ?: "#FFFFFF"
                    )
                )
            } else holder.footerText.visibility = View.GONE
        } else holder.footerText.visibility = View.GONE

        // Parent entries in section type 2 get a contact-card style with avatar, larger title and
        // a more menu. Their position decides whether an empty slot shows a message, an add-parent
        // prompt or nothing.
        if (sectionType == 2 && item.type == TestConstants.FieldType.PARENT.value) {
            holder.moreIcon.visibility = View.VISIBLE
            // Clears the row tap set by the generic branch when this holder last showed another
            // field type.
            holder.itemView.setOnClickListener(null)

            // All three action icons are hidden when the entry has neither value nor value2, or
            // when isValueEditable is not true. Otherwise the call icon depends on value alone and
            // the SMS icon is always shown.
            if ((!ViewUtils.isNotEmpty(item.value) && !ViewUtils.isNotEmpty(item.value2)) || !ViewUtils.isTrue(
                    item.isValueEditable
                )
            ) {
                holder.callIcon.visibility = View.GONE
                holder.smsIcon.visibility = View.GONE
                holder.moreIcon.visibility = View.GONE
            } else {
                holder.callIcon.visibility =
                    if (ViewUtils.isNotEmpty(item.value)) View.VISIBLE else View.GONE
                holder.callIcon.setOnClickListener {
                    listener.onContactClick(
                        TestConstants.FieldType.MOBILE.value,
                        item.value
                    )
                }
                holder.smsIcon.visibility = View.VISIBLE
                holder.smsIcon.setOnClickListener {
                    listener.onItemDelete(item)
                }
            }
            // Set regardless of visibility; it can only be tapped while the icon is visible.
            holder.moreIcon.setOnClickListener {
                listener.onItemChange(item)
            }

            holder.titleText.setTextSize(16.0f)
            holder.titleText.setTextColor(Color.parseColor("#D9000000"))

            holder.valueInput.setTextSize(14.0f)
            holder.valueInput.setTextColor(Color.parseColor("#90000000"))

            holder.listIcon.visibility = View.GONE
            holder.userIcon.visibility = View.VISIBLE
            // Tapping the avatar opens editing only for editable entries; otherwise the tap does
            // nothing.
            holder.userIcon.setOnClickListener {
                if (ViewUtils.isTrue(item.isValueEditable)) {
                    listener.onEditItem(item.id)
                }
            }
            ImageUtils.loadImageOrInitials(holder.userIcon, item.iconUrl, item.subSectionName)

            // Slot 0 with data shows the details. When empty it shows the message text, which is
            // set to the no-parents string only while showAddParent is false.
            if (position == 0) {
                if (ViewUtils.isNotEmpty(item.value) || ViewUtils.isNotEmpty(item.value2)) {
                    holder.dataLayout.visibility = View.VISIBLE
                    holder.addParentLayout.visibility = View.GONE
                    holder.messageText.visibility = View.GONE
                } else {
                    holder.dataLayout.visibility = View.GONE
                    holder.addParentLayout.visibility = View.GONE
                    holder.messageText.visibility = View.VISIBLE
                    if (!showAddParent) {
                        holder.messageText.text = ClassplusApplication.context.getString(R.string.no_parents_added)

                    }
                }
            } else if (position == 1) {
                // Slot 1 with data shows the details. When empty it shows the add-parent prompt if
                // showAddParent is true, and otherwise hides the whole row.
                if (ViewUtils.isNotEmpty(item.value) || ViewUtils.isNotEmpty(item.value2)) {
                    holder.dataLayout.visibility = View.VISIBLE
                    holder.addParentLayout.visibility = View.GONE
                    holder.messageText.visibility = View.GONE
                } else {
                    if (showAddParent) {
                        holder.dataLayout.visibility = View.GONE
                        holder.messageText.visibility = View.GONE
                        holder.addParentLayout.visibility = View.VISIBLE
                    } else {
                        holder.itemView.visibility = View.GONE
                    }
                }
            }
            // Non-editable entries get a faculty access Toast instead of the add-parent callback.
            holder.addParentLayout.setOnClickListener {
                if (ViewUtils.isTrue(item.isValueEditable)) {
                    listener.onAddParent()
                } else {
                    Toast.makeText(
                        it.context,
                        it.context.getString(R.string.faculty_access_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // Generic field rows use a smaller title, a larger value and the list icon instead of
            // the avatar. The call and SMS icons stay hidden until a mobile field turns them on
            // below.
            holder.moreIcon.visibility = View.GONE
            holder.titleText.setTextSize(14.0f)
            holder.titleText.setTextColor(Color.parseColor("#90000000"))

            holder.valueInput.setTextSize(16.0f)
            // The whole row is clickable, but only student-type fields react, opening edit for
            // item.id.
            holder.itemView.setOnClickListener {
                if (item.type == TestConstants.FieldType.STUDENT.value) {
                    listener.onEditItem(item.id)
                }
            }
            holder.listIcon.visibility = View.VISIBLE
            holder.userIcon.visibility = View.GONE
            holder.callIcon.visibility = View.GONE
            holder.smsIcon.visibility = View.GONE

            // With no icon URL the list icon becomes INVISIBLE rather than GONE, so it still takes
            // up its space in the layout.
            if (AppUtils.isTextNotEmpty(item.iconUrl)) {
                holder.listIcon.visibility = View.VISIBLE
                ImageUtils.loadImage(
                    holder.listIcon,
                    item.iconUrl,
                    ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_user)
                )
            } else {
                holder.listIcon.visibility = View.INVISIBLE
            }

            // Email and mobile icons are hidden in section type 1 for faculty, or when
            // showAddParent is true and canEdit is false. For example, sectionType 1, isFaculty
            // false, showAddParent true and canEdit false hides them, while the same values with
            // canEdit true show them.
            if (item.type == TestConstants.FieldType.EMAIL.value) {
                if (sectionType == 1 && (isFaculty || (showAddParent && !canEdit))) {
                    holder.mailIcon.visibility = View.GONE
                } else {
                    holder.mailIcon.visibility = View.VISIBLE
                }
                holder.mailIcon.setOnClickListener {
                    listener.onContactClick(
                        item.type!!,
                        item.value
                    )
                }
            } else if (item.type == TestConstants.FieldType.MOBILE.value) {
                // Same visibility rule as email; when shown, a call tap is also tracked as
                // profile_call_click before being forwarded.
                if (sectionType == 1 && (isFaculty || (showAddParent && !canEdit))) {
                    holder.callIcon.visibility = View.GONE
                    holder.smsIcon.visibility = View.GONE
                } else {
                    holder.callIcon.visibility = View.VISIBLE

                    holder.callIcon.setOnClickListener {
                        trackEvent("profile_call_click", it.context)
                        listener.onContactClick(
                            TestConstants.FieldType.MOBILE.value,
                            item.value
                        )
                    }
                    holder.smsIcon.visibility = View.VISIBLE
                    holder.smsIcon.setOnClickListener {
                        listener.onContactClick(
                            TestConstants.FieldType.SMS.value,
                            item.value
                        )
                    }
                }
            } else if (item.type == TestConstants.FieldType.DOCUMENT_UPLOAD.value) {
                // A value counts as an existing file when it is a valid URL or a path that exists
                // on the device; otherwise the button offers an upload. A null value becomes the
                // string "null" and is checked as a path.
                if (!URLUtil.isValidUrl(item.value) && !(File(item.value.toString()).exists())) {
                    holder.documentUploadButton.text =
                        ClassplusApplication.context.getString(R.string.upload_file)
                    holder.documentUploadButton.visibility = View.VISIBLE
                } else {
                    holder.documentUploadButton.text =
                        ClassplusApplication.context.getString(R.string.view_file)
                    holder.documentUploadButton.visibility = View.VISIBLE
                }
            } else if (item.type == TestConstants.FieldType.STUDENT.value) {
                // Student fields swap the list icon for the avatar, passing item.value where
                // parent rows pass the subsection name.
                holder.listIcon.visibility = View.GONE
                holder.userIcon.visibility = View.VISIBLE
                ImageUtils.loadImageOrInitials(holder.userIcon, item.iconUrl, item.value)
            }
        }
    }

    override fun getItemCount(): Int {
        return subSections.size
    }

    /**
     * Every row uses the same layout; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        return FieldViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_info_field, parent, false)
        )
    }

    /**
     * Declared inner so the click handler can reach the adapter's listener, sectionId and
     * subSections.
     */
    inner class FieldViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val mainLayout = root.findViewById<LinearLayoutCompat>(R.id.llMain)
        val titleText = root.findViewById<AppCompatTextView>(co.stan.xxnzg.R.id.title)
        val valueInput = root.findViewById<AppCompatEditText>(R.id.value)
        val dataLayout = root.findViewById<LinearLayout>(R.id.ll_data)
        val messageText = root.findViewById<TextView>(R.id.tv_message)
        val addParentLayout = root.findViewById<LinearLayout>(R.id.ll_add_parent)
        val listIcon = root.findViewById<AppCompatImageView>(R.id.list_icon)
        val userIcon = root.findViewById<ImageView>(R.id.user_icon)
        val actionsLayout = root.findViewById<LinearLayoutCompat>(R.id.llActions)
        val mailIcon = root.findViewById<AppCompatImageView>(R.id.iv_mail)
        val callIcon = root.findViewById<AppCompatImageView>(R.id.iv_call)
        val smsIcon = root.findViewById<AppCompatImageView>(R.id.iv_sms)
        val moreIcon = root.findViewById<AppCompatImageView>(R.id.iv_more)
        val documentUploadButton = root.findViewById<AppCompatButton>(R.id.documentUploadButton)
        val inputLayout: LinearLayoutCompat = root.findViewById(R.id.inputLayout)
        val footerText = root.findViewById<TextView>(R.id.sectionFooter)

        /**
         * The upload click is set once per holder and reads subSections at adapterPosition when
         * tapped, so it follows whichever row the holder currently shows.
         */
        init {
            documentUploadButton.setOnClickListener {
                listener.onDocumentUpload(
                    sectionId,
                    subSections[adapterPosition]
                )
            }
        }

        /**
         * Shows exactly one of the upload button or the actions area: the button for
         * document-upload fields, and the actions layout for every other type, including null.
         */
        fun updateActions(type: String?) {
            actionsLayout.visibility = View.GONE
            documentUploadButton.visibility = View.GONE
            if (type == TestConstants.FieldType.DOCUMENT_UPLOAD.value) {
                documentUploadButton.visibility = View.VISIBLE
            } else actionsLayout.visibility = View.VISIBLE
        }
    }
}
