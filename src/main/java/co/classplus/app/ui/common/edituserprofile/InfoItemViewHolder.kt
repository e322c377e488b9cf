/*
 * Drives one editable profile field row. The adapter calls setInputFieldType, then the matching
 * option setters, and reads the views through the getters. The listeners wired in init and in the
 * setters send every change to onChange along with the row's current position: keystrokes are
 * reported as typing, while focus loss, a date, a radio choice or a dropdown choice goes through
 * commit. Document rows hand picking and removing to EditUserProfile, which owns the activity
 * result.
 */
package co.classplus.app.ui.common.edituserprofile

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.TestConstants
import co.stan.xxnzg.R
import profileinfo.InfoItemListener
import java.util.Calendar
import java.util.Locale

/**
 * One editable profile field row (item_info_field_edit) of InfoItemAdapter. Every change goes to
 * onChange(position, text, hasFocus, typing): typing in the box reports typing = true; leaving the
 * box, picking a date, a radio choice or a dropdown choice reports the committed value.
 * Document rows pick or remove their file through the EditUserProfile screen.
 */
class InfoItemViewHolder(
    view: View,
    listener: InfoItemListener,
    private val editUserProfile: EditUserProfile,
    private val onChange: (Int, String, Boolean, Boolean) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.tv_title)
    private val mandatory: View = view.findViewById(R.id.tv_mandatory)
    private val icon: ImageView = view.findViewById(R.id.iv_icon)
    private val infoIcon: ImageView = view.findViewById(R.id.iv_info)
    private val inputLayout: View = view.findViewById(R.id.layout_input)
    private val valueEditText: TextView = view.findViewById(R.id.et_value)
    private val dateView: TextView = view.findViewById(R.id.tv_date)
    private val radioGroup: RadioGroup = view.findViewById(R.id.radio_group)
    private val dropDown: Spinner = view.findViewById(R.id.spinner_options)
    private val documentLayout: View = view.findViewById(R.id.layout_document)
    private val documentButton: TextView = view.findViewById(R.id.btn_document)
    private val documentEdit: ImageView = view.findViewById(R.id.iv_document_edit)
    private val documentRemove: ImageView = view.findViewById(R.id.iv_document_remove)
    /**
     * Built on first use and then kept for the life of this holder.
     */
    private var uploadOptionsDialog: AlertDialog? = null

    init {
        valueEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every change of the box's text, marked as typing with focus.
            override fun afterTextChanged(s: Editable?) = onChange(bindingAdapterPosition, s.toString(), true, true)
        })
        valueEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) commit(valueEditText.text.toString())
        }
        dateView.setOnClickListener {
            val today = Calendar.getInstance()
            DatePickerDialog(editUserProfile, { _, year, month, day ->
                val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
                dateView.text = date
                commit(date)
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
        }
        documentEdit.setOnClickListener { getUploadOptionsDialog().show() }
        documentRemove.setOnClickListener { editUserProfile.removeDocument(bindingAdapterPosition) }
    }

    private fun commit(value: String) {
        // No commit while the row has no adapter position, for example while it is being removed.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) onChange(bindingAdapterPosition, value, false, false)
    }

    fun getTitleView(): TextView = title
    fun getMandatoryView(): View = mandatory
    fun getIconView(): ImageView = icon
    fun getInfoIconView(): ImageView = infoIcon
    fun getInputLayout(): View = inputLayout
    fun getValueEditText(): TextView = valueEditText
    fun getDateView(): TextView = dateView
    fun getRadioGroup(): RadioGroup = radioGroup
    fun getDropDownView(): Spinner = dropDown
    fun getDocumentButton(): TextView = documentButton
    fun getDocumentEditView(): ImageView = documentEdit
    fun getDocumentRemoveView(): ImageView = documentRemove

    /** Choices for a document field's file: pick one on the device. */
    fun getUploadOptionsDialog(): AlertDialog = uploadOptionsDialog ?: AlertDialog.Builder(editUserProfile)
        .setItems(arrayOf(editUserProfile.getString(R.string.choose_file))) { _, _ -> editUserProfile.pickDocument(bindingAdapterPosition) }
        .create().also { uploadOptionsDialog = it }

    /** Shows only the input of the field's type (the adapter hides the box for the types it replaces); a recycled row starts over. */
    fun setInputFieldType(type: String?) {
        // A document row swaps the whole input layout for the document layout.
        val document = type == TestConstants.FieldType.DOCUMENT_UPLOAD.value
        inputLayout.visibility = if (document) View.GONE else View.VISIBLE
        documentLayout.visibility = if (document) View.VISIBLE else View.GONE
        dateView.visibility = View.GONE
        radioGroup.visibility = View.GONE
        dropDown.visibility = View.GONE
        // Recycled rows may have been disabled by an earlier bind, so both inputs start enabled
        // again.
        valueEditText.isEnabled = true
        dateView.isEnabled = true
    }

    /** One radio button a choice, the stored value checked; checking another commits it. */
    fun setRadioOptions(options: ArrayList<String>?, value: String?) {
        // The listener is removed first and added back last. That way removing the old buttons and
        // adding the one checked for value does not count as a user choice.
        radioGroup.setOnCheckedChangeListener(null)
        radioGroup.removeAllViews()
        options.orEmpty().forEach { option ->
            radioGroup.addView(RadioButton(radioGroup.context).apply {
                // Fresh ids let the group track which button is checked.
                id = View.generateViewId()
                text = option
                // Exact string match, so a value not among the options leaves nothing checked.
                isChecked = option == value
            })
        }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            group.findViewById<RadioButton>(checkedId)?.let { commit(it.text.toString()) }
        }
    }

    /** The choices under the placeholder (shown while nothing is chosen); choosing one commits it. */
    fun setDropDownOptions(options: ArrayList<String>?, value: String?, key: String?, placeHolder: String) {
        // The placeholder sits at index 0, so options shift by one: options [A, B] with value "B"
        // become [placeholder, A, B] and select index 2.
        val items = listOf(placeHolder) + options.orEmpty()
        dropDown.onItemSelectedListener = null
        dropDown.adapter = ArrayAdapter(dropDown.context, android.R.layout.simple_spinner_dropdown_item, items)
        // A value not in the list gives indexOf -1, which maxOf turns into 0, the placeholder.
        dropDown.setSelection(maxOf(0, items.indexOf(value ?: placeHolder)), false)
        dropDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner can report the selection just set. Ignoring the placeholder and the
                // unchanged value keeps that from committing anything.
                if (position > 0 && items[position] != value) commit(items[position])
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
