/*
 * Binds a list of InfoItemModel profile fields to editable rows, one InfoItemViewHolder per entry.
 * Each holder gets a callback that writes finished edits back into the shared subSections list and
 * then notifies the InfoItemListener, while text still being typed is only buffered in inputText.
 * onBindViewHolder first applies the settings every row shares, then picks a single branch by the
 * model's type and returns, with plain text as the fallback. Document rows either open the
 * existing file through the listener or show the holder's upload dialog.
 */
package profileinfo

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.studentprofile.info.InfoItemModel
import co.classplus.app.ui.common.edituserprofile.EditUserProfile
import co.classplus.app.ui.common.edituserprofile.InfoItemViewHolder
import co.stan.xxnzg.R
import app.common.extensions.hasValue
import app.common.extensions.toVisibility
import java.io.File
import app.common.utils.TestConstants
import app.common.utils.TooltipFactory
import app.common.utils.ViewUtils

/**
 * subSections is changed in place by the holder callback, so the caller sees edited values in the
 * same list it passed in.
 */
class InfoItemAdapter(
    private val subSections: ArrayList<InfoItemModel>,
    private val listener: InfoItemListener,
    private val editUserProfile: EditUserProfile
) :
    RecyclerView.Adapter<InfoItemViewHolder>() {
    /**
     * Holds the latest text reported while typing is true; it is never written to a model.
     */
    private var inputText = ""
    private var currentHolder: InfoItemViewHolder? = null

    /**
     * Returns that buffered text with surrounding whitespace removed, so "  abc " gives "abc".
     */
    fun getInputText(): String = inputText.trim().toString()

    fun getListener(): InfoItemListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_info_field_edit, parent, false)

        val currentHolder = InfoItemViewHolder(view, listener, editUserProfile) { position, string, hasFocus, typing ->
            if (typing) {
                inputText = string
                return@InfoItemViewHolder
            }

            // === compares references, so only the very same String instance is skipped; an equal
            // but distinct string still goes through the steps below.
            if (subSections[position].value === string) {
                return@InfoItemViewHolder
            }

            var existingValue = subSections[position].value

            // The new text is written first and then possibly reverted below, so existingValue has
            // to be captured before this line.
            subSections[position].value = string

            // A previous value that points to a file is kept instead of the new text
            existingValue?.let {
                // The match is case-sensitive: an old value "scan.pdf" is restored and new text
                // "abc" is discarded, while "scan.PDF" would be replaced. The listener is notified
                // in both cases.
                if (it.endsWith(".jpg") ||
                    it.endsWith(".png") ||
                    it.endsWith(".pdf") ||
                    it.endsWith(".doc") ||
                    it.endsWith(".ppt") ||
                    it.endsWith(".xls") ||
                    it.endsWith(".txt") ||
                    it.endsWith(".gif") ||
                    it.endsWith(".m4a") ||
                    it.endsWith(".mp4")
                ) {
                    subSections[position].value = existingValue
                }
            }

            listener.onValueChanged(position, subSections[position], hasFocus)
        }
        this.currentHolder = currentHolder
        return currentHolder
    }

    override fun getItemCount(): Int {
        return subSections.size
    }

    /**
     * Shared setup runs for every row: title, value, mandatory marker, date text, icon,
     * editability, padding and the email info icon. The type branches below then adjust this and
     * return early.
     */
    override fun onBindViewHolder(holder: InfoItemViewHolder, position: Int) {
        val infoItemModel = subSections[position]

        holder.getTitleView().text = infoItemModel.subSectionName
        holder.getValueEditText().text = infoItemModel.value
        // The marker shows only when isMandatory equals the YES value; any other value, null
        // included, hides it.
        holder.getMandatoryView().visibility =
            if (infoItemModel.isMandatory == TestConstants.YesNo.YES.value) View.VISIBLE else View.GONE

        holder.getDateView().text = infoItemModel.value
        holder.getDateView().setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            R.drawable.ic_calendar,
            0
        )

        holder.setInputFieldType(infoItemModel.type)

        ViewUtils.loadImage(
            holder.getIconView(),
            infoItemModel.iconUrl, ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_edit))

        // Only 0 disables the field; any other value keeps the gray outline background.
        if (infoItemModel.isValueEditable == 0) {
            holder.getValueEditText().isEnabled = false
            holder.getValueEditText().setBackgroundResource(R.drawable.shape_rectangle_disabled)
        } else {
            holder.getValueEditText().setBackgroundResource(R.drawable.shape_rectangle_gray_outline_r2)
        }

        // Dimension resources are read as pixels and truncated to Int. Padding is applied after
        // setBackgroundResource because a new background can replace the view's padding with the
        // drawable's own.
        val hPadding = ClassplusApplication.appContext.resources.getDimension(R.dimen.ayp_16dp).toInt()
        val vPadding = ClassplusApplication.appContext.resources.getDimension(R.dimen.ayp_12dp).toInt()
        holder.getValueEditText()
            .setPadding(hPadding, vPadding, hPadding, vPadding)

        // Compares the key to the NEW_EMAIL_ID key ignoring case; a null key passes a null Boolean
        // to toVisibility.
        holder.getInfoIconView().visibility =
            infoItemModel.key?.equals(TestConstants.FieldKey.NEW_EMAIL_ID.value, true).toVisibility()

        holder.getInfoIconView().setOnClickListener { view ->
            showEmailRequiredMessage(holder, view)
        }

        if (infoItemModel.type == TestConstants.FieldType.DOCUMENT_UPLOAD.value) {
            // A value counts as present when it is a valid URL or the path of an existing local
            // file; otherwise the row is in upload mode. A null value is checked as the file path
            // "null".
            val isUpload =
                !URLUtil.isValidUrl(infoItemModel.value) && !File(infoItemModel.value.toString()).exists()

            holder.getDocumentButton().text = ClassplusApplication.appContext.getString(
                if (isUpload) R.string.upload else R.string.view_file)

            // Viewing is always allowed, but uploading only when isValueEditable is 1, so a
            // non-editable field with no file gets a disabled Upload button.
            holder.getDocumentButton().isEnabled = !isUpload || infoItemModel.isValueEditable == 1

            // The edit and remove icons use INVISIBLE rather than GONE, so they keep their space
            // in the row.
            if (infoItemModel.value.isNullOrEmpty() || infoItemModel.isValueEditable != 1) {
                holder.getDocumentEditView().visibility = View.INVISIBLE
                holder.getDocumentRemoveView().visibility = View.INVISIBLE
            } else {
                holder.getDocumentEditView().visibility = View.VISIBLE
                holder.getDocumentRemoveView().visibility = View.VISIBLE
            }

            holder.getDocumentButton().setOnClickListener { view ->
                openOrUploadDocument(infoItemModel, this, holder, view)
            }

            return
        }

        if (infoItemModel.type == TestConstants.FieldType.RADIO.value) {
            // When not editable, a radio field keeps the default text input and only the shared
            // setup applies.
            if (infoItemModel.isValueEditable == 1) {
                holder.getInputLayout().visibility = View.GONE
                holder.getRadioGroup().visibility = View.VISIBLE

                holder.setRadioOptions(infoItemModel.options, infoItemModel.value)
            }

            return
        }

        if (infoItemModel.type == TestConstants.FieldType.EMAIL.value) {
            holder.getValueEditText().inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            if (infoItemModel.placeHolder.hasValue()) {
                holder.getValueEditText().hint = infoItemModel.placeHolder
            }

            return
        }

        // Date fields replace the text input with the date view whose text was already set in the
        // shared setup.
        if (infoItemModel.type == TestConstants.FieldType.DATE.value) {
            holder.getInputLayout().visibility = View.GONE
            holder.getDateView().visibility = View.VISIBLE

            if (infoItemModel.isValueEditable == 0) {
                holder.getDateView().isEnabled = false
            }

            return
        }

        // NUMBER and MOBILE both get a plain integer keyboard; PERCENT adds the decimal flag.
        if (infoItemModel.type == TestConstants.FieldType.NUMBER.value) {
            if (infoItemModel.placeHolder.hasValue()) {
                holder.getValueEditText().hint = infoItemModel.placeHolder
            }

            holder.getValueEditText().inputType = InputType.TYPE_CLASS_NUMBER

            return
        }

        if (infoItemModel.type == TestConstants.FieldType.PERCENT.value) {
            if (infoItemModel.placeHolder.hasValue()) {
                holder.getValueEditText().hint = infoItemModel.placeHolder
            }

            holder.getValueEditText().inputType =  InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

            return
        }

        if (infoItemModel.type == TestConstants.FieldType.MOBILE.value) {
            if (infoItemModel.placeHolder.hasValue()) {
                holder.getValueEditText().hint = infoItemModel.placeHolder
            }

            holder.getValueEditText().inputType =  InputType.TYPE_CLASS_NUMBER

            return
        }

        if (infoItemModel.type == TestConstants.FieldType.DROP_DOWN.value) {
            holder.getInputLayout().visibility = View.GONE
            holder.getDropDownView().visibility = View.VISIBLE

            // A null placeholder is passed as an empty string.
            holder.setDropDownOptions(
                infoItemModel.options,
                infoItemModel.value,
                infoItemModel.key,
                infoItemModel.placeHolder ?: ""
            )

            return
        }

        // Any type not matched above falls through to free text.
        holder.getValueEditText().inputType = InputType.TYPE_CLASS_TEXT

        if (infoItemModel.placeHolder.hasValue()) {
            holder.getValueEditText().hint = infoItemModel.placeHolder
        }
    }

    /**
     * Repeats the isUpload test from onBindViewHolder and also sends a null or empty value to
     * upload: an existing URL or file goes to onDocumentClicked, and anything else opens the
     * upload options dialog.
     */
    private fun openOrUploadDocument(model: InfoItemModel, adapter: InfoItemAdapter, holder: InfoItemViewHolder, view: View) {
        if (!model.value.isNullOrEmpty() && (URLUtil.isValidUrl(model.value) || File(model.value.toString()).exists())) {
            adapter.listener.onDocumentClicked(model)
        } else {
            holder.getUploadOptionsDialog().show()
        }
    }

    /**
     * Shows a tooltip balloon with the new email required message, anchored below the row's info
     * icon.
     */
    private fun showEmailRequiredMessage(holder: InfoItemViewHolder, view: View) {
        val context = holder.itemView.context
        TooltipFactory.createInfoBalloon(
            context,
            holder.itemView.context.getString(R.string.new_email_id_is_required_msg)
        ).showAlignBottom(holder.getInfoIconView())
    }
}
