/*
 * Shows one editable marks field per test section in a list and writes what the user types back
 * into that section's scoredMarks. Each row's EditText uses its holder as a TextWatcher, so the
 * setText calls made while binding run through the same parsing as typing. Typed text is parsed,
 * checked against the section's maxMarks, and stored, and the listener is told so a total can be
 * recomputed. Turning marksEnabled off rebinds every row as a disabled "-".
 */
package adapter.testsection

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.PermissionViewHolder
import co.classplus.app.data.model.tests.TestSections
import co.stan.xxnzg.R
import java.util.ArrayList

class TestSectionsAdapter(private var context: Context,
                           private var sectionsList: ArrayList<TestSections>,
                           private var sectionsMarksListener: SectionsMarksListener) : RecyclerView.Adapter<TestSectionsAdapter.SectionViewHolder>() {

    private var inflater: LayoutInflater = LayoutInflater.from(context)
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Rebinds every row so each EditText picks up the new enabled state and shows either "-" or
     * the stored marks.
     */
    var marksEnabled: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun clearSections() {
        sectionsList.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val testSection = sectionsList[position]
        holder.marksEditText.hint = testSection.sectionName
        holder.marksEditText.isEnabled = marksEnabled
        // Setting "-" re-enters afterTextChanged, which returns early on "-", so the stored
        // scoredMarks stays untouched while disabled.
        if (!marksEnabled)
            holder.marksEditText.setText("-", TextView.BufferType.EDITABLE)
        else {
            when (testSection.scoredMarks) {
                null -> holder.marksEditText.setText("", TextView.BufferType.EDITABLE)
                else -> holder.marksEditText.setText(testSection.scoredMarks.toString(), TextView.BufferType.EDITABLE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = inflater.inflate(R.layout.item_edittext_gray_outline_marks, parent, false)
        return SectionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sectionsList.size
    }

    /**
     * Appends to the current list rather than replacing it; call clearSections first to replace.
     */
    fun addSections(sections: ArrayList<TestSections>) {
        this.sectionsList.addAll(sections)
        notifyDataSetChanged()
    }

    /**
     * The holder registers itself as watcher once, at creation, so a recycled holder keeps one
     * watcher that always reads the section at its current position.
     */
    inner class SectionViewHolder(itemView: View) : PermissionViewHolder(context, itemView), TextWatcher {

        val marksEditText: EditText = itemView.findViewById<EditText>(R.id.et_marks)

        init {
            marksEditText.addTextChangedListener(this)
        }

        override fun afterTextChanged(editable: Editable?) {
            // -1 equals RecyclerView.NO_POSITION; without this guard the list lookup below would
            // fail for a detached holder.
            if (absoluteAdapterPosition == -1) return
            val section = sectionsList[absoluteAdapterPosition]
            // A missing maxMarks counts as 0.0, so any positive entry for that section is rejected
            // below.
            val maxMarks = section.maxMarks?.toDouble() ?: 0.0
            if (TextUtils.isEmpty(editable)) {
                // Only a cleared mark changes the total; binding an empty section doesn't.
                val cleared = section.scoredMarks != null
                section.scoredMarks = null
                if (cleared) sectionsMarksListener.onSectionMarksChanged()
                return
            }

            if (editable.toString() == ".") {
                // Clearing the text re-enters this method synchronously with empty text before
                // scoredMarks is set to null.
                marksEditText.setText("")
                section.scoredMarks = null
                return
            }
            // A lone minus sign, or one followed by a point, is left as typed until more input follows
            if (editable.toString() == "-" || editable.toString() == "-.") {
                return
            }

            // For example, "12.5" gives 12.5; with maxMarks 10 it is rejected, with maxMarks 20 it
            // is stored.
            val tempMarks: Double = editable.toString().toDouble()
            if (tempMarks > maxMarks) {
                showToast(context.getString(R.string.marks_cannot_be_greater_than_total_marks_exclamation))
                onPermissionsChanged()
                // The re-entrant empty-text call runs before the next line nulls scoredMarks, so a
                // previously stored mark makes it notify once there and again at the end of this
                // method.
                marksEditText.setText("")
                section.scoredMarks = null
            } else {
                if (tempMarks == 0.0) {
                    section.scoredMarks = 0.0
                } else {
                    section.scoredMarks = tempMarks
                }
            }

            sectionsMarksListener.onSectionMarksChanged()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    }

    /**
     * Called after a section's stored marks are set or cleared.
     */
    interface SectionsMarksListener {
        fun onSectionMarksChanged()
    }
}
