/*
 * Shows a list of test sections in one of two modes, fixed when the adapter is built. Edit mode
 * shows rows with name and max-marks inputs; stats mode shows read-only rows with the score over
 * the max marks. The EditText watchers write each edit straight into the shared sectionsList, so
 * getSections and areSectionsValid always read the live data. Changing marks or deleting a row
 * then calls SectionListener.updateTotalMarks so the host can recompute its total. getItemViewType
 * returns the layout resource for the mode, and onCreateViewHolder inflates that value directly as
 * the viewType.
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
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ErrorLogger
import co.classplus.app.data.model.tests.TestSections
import co.stan.xxnzg.R

class SectionsAdapter(
    private var context: Context,
    private var sectionsList: ArrayList<TestSections>,
    private var editable: Boolean,
    private var showStats: Boolean, private var testSectionsListener: SectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Appends a default-constructed section at the end and notifies only that last index, so
     * existing rows are not rebound.
     */
    fun addSection() {
        sectionsList.add(TestSections())
        notifyItemInserted(sectionsList.size - 1)
    }

    /**
     * Returns the adapter's own list, not a copy, so it reflects every edit made through the row
     * inputs.
     */
    fun getSections(): ArrayList<TestSections> {
        return sectionsList
    }

    /**
     * Fills an edit row and enables or disables its inputs and delete icon from the editable flag.
     * Setting text here also fires the TextWatchers attached in EditViewHolder's init.
     */
    fun bindEditViewHolder(sections: TestSections, holder: RecyclerView.ViewHolder?) {
        val h = holder as EditViewHolder
        h.nameInput.setText(sections.sectionName, TextView.BufferType.EDITABLE)
        // Whole maxMarks values are shown without decimals, so 12.0 appears as "12"; a null value
        // clears the field.
        if (sections.maxMarks != null)
            h.marksInput.setText(
                if (sections.maxMarks % 1 == 0.0) sections.maxMarks.toInt().toString() else sections.maxMarks.toString(),
                TextView.BufferType.EDITABLE
            )
        else
            h.marksInput.setText("", TextView.BufferType.EDITABLE)
        if (editable) {
            h.nameInput.isEnabled = true
            h.marksInput.isEnabled = true
            h.deleteButton.visibility = View.VISIBLE
        } else {
            h.nameInput.isEnabled = false
            h.marksInput.isEnabled = false
            h.deleteButton.visibility = View.GONE
        }
    }

    /**
     * Shows the section name, then either the n_a string when scoredMarks is null or both values
     * with two decimals, so 7.5 of 10.0 reads "7.50 / 10.00".
     */
    fun bindStatsViewHolder(sections: TestSections, holder: RecyclerView.ViewHolder?) {
        val h = holder as StatsViewHolder
        h.nameView.text = sections.sectionName
        if (sections.scoredMarks == null) h.scoreView.text =
            context.getString(R.string.n_a) else {
            try {
                val sm = sections.scoredMarks
                if (sm != null) {
                    if (sm.toDouble() % 1 == 0.0) h.scoreView.text =
                        String.format("%.2f / %.2f", sm.toDouble(), sections.maxMarks) else h.scoreView.text =
                        String.format("%.2f / %.2f", sm.toDouble(), sections.maxMarks)
                }
            } catch (e: Exception) {
                // If the conversion or formatting throws, this formats scoredMarks as it is
                // instead of its Double value.
                h.scoreView.text =
                    String.format("%.2f / %.2f", sections.scoredMarks, sections.maxMarks)
            }
        }
    }

    /**
     * Switches the mode of all rows at once; notifyDataSetChanged rebinds every visible row so
     * bindEditViewHolder reapplies the enabled state.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
        notifyDataSetChanged()
    }

    /**
     * Fails on the first section with an empty or null name or a null maxMarks; an empty list
     * counts as valid. maxMarks becomes null when the marks field holds text that does not parse
     * as a Double.
     */
    fun areSectionsValid(): Boolean {
        for (i in sectionsList.indices) {
            if (TextUtils.isEmpty(sectionsList[i].sectionName)) return false
            if (sectionsList[i].maxMarks == null) return false
        }
        return true
    }

    override fun getItemCount(): Int {
        return sectionsList.size
    }

    /**
     * Each adapter uses only one view type, and returning the layout id lets onCreateViewHolder
     * inflate viewType with no mapping step.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showStats) R.layout.item_single_row_two_texts else R.layout.item_test_section
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sections = sectionsList[position]
        if (showStats) bindStatsViewHolder(sections, holder) else bindEditViewHolder(sections, holder)
    }


    /**
     * Nested rather than inner because it needs nothing from the adapter.
     */
    class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_first)
        val scoreView: TextView = itemView.findViewById(R.id.tv_second)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            showStats -> {
                val itemView = LayoutInflater.from(context).inflate(viewType, parent, false)
                StatsViewHolder(itemView)
            }

            else -> {
                val itemView = LayoutInflater.from(context).inflate(viewType, parent, false)
                EditViewHolder(itemView)
            }
        }
    }

    /**
     * Inner so its listeners can reach sectionsList, context and testSectionsListener. Listeners
     * are attached once per holder and look up their section through adapterPosition when an event
     * fires, so a recycled holder writes to the row it currently shows.
     */
    inner class EditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameInput: EditText =
            itemView.findViewById(R.id.et_section_name)
        val marksInput: EditText =
            itemView.findViewById(R.id.et_section_marks)
        val deleteButton: ImageView =
            itemView.findViewById(R.id.iv_delete)

        init {
            deleteButton.setOnClickListener {
                if (adapterPosition == -1) return@setOnClickListener  //Recycler view is updating
                // Keeps at least two sections: with two or fewer, the delete is refused and a
                // toast is shown.
                if (sectionsList.size < 3) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.minimul_two_sections_required_exclamation),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                sectionsList.removeAt(adapterPosition)
                notifyItemRemoved(adapterPosition)
                // Notifies the host after removal so its total no longer counts the deleted
                // section's marks.
                testSectionsListener.updateTotalMarks()
            }
            nameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    if (adapterPosition == -1) return  //Recycler view is updating
                    // Stores the raw text, so clearing the field leaves an empty name that
                    // areSectionsValid rejects.
                    sectionsList[adapterPosition].sectionName = editable.toString()
                }
            })
            marksInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    try {
                        if (adapterPosition == -1) return  //Recycler view is updating
                        sectionsList[adapterPosition].maxMarks =
                            editable.toString().toDouble()
                    } catch (e: Exception) {
                        sectionsList[adapterPosition].maxMarks = null
                        ErrorLogger.logException(e)
                    }
                    // Runs on every change, valid or not, so the host total follows each
                    // keystroke.
                    testSectionsListener.updateTotalMarks()
                }
            })
        }
    }

    /**
     * Hosts that edit sections implement it (the stats sheet only shows them); called after each marks edit and each deletion.
     */
    interface SectionListener {
        fun updateTotalMarks() {}
    }
}
