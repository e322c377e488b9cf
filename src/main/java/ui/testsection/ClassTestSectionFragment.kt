/*
 * Lets the user enter a test's maximum marks either as one total or split across sections, and
 * hands the result to the host. A checkbox switches sections mode: it shows the section list,
 * locks the total field, and seeds two sections the first time. SectionsAdapter calls
 * updateTotalMarks back to fill the total from the sections' maxMarks. Saving checks the total
 * text, then passes either the sections or null to a SaveMarksListener taken from the host in
 * onAttach.
 */
package ui.testsection

import adapter.testsection.SectionsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseFragment
import app.ui.binding.ClassTestSectionBinding
import co.classplus.app.data.model.tests.TestSections
import co.stan.xxnzg.R
import java.util.ArrayList

class ClassTestSectionFragment : BaseFragment(), SectionsAdapter.SectionListener {
    /**
     * Stays null when the host does not implement SaveMarksListener; saves are then silently
     * dropped by the safe calls.
     */
    private var saveMarksListener: SaveMarksListener? = null
    /**
     * Assigned in onCreateView; every method that touches views relies on that having run first.
     */
    private lateinit var binding: ClassTestSectionBinding
    private lateinit var sectionsAdapter: SectionsAdapter

    companion object {
        val TAG = ClassTestSectionFragment::class.java.simpleName

        fun newInstance() = ClassTestSectionFragment()
    }

    override fun onViewReady(view: View) {
        setupRecyclerView()
        // Default total used when sections are off.
        binding.testMarksEditText.setText("100")
        binding.enableSectionsCheckBox.setOnCheckedChangeListener { button, isChecked ->
            onTestSwitchChanged(button, isChecked)
        }
        binding.addClassSectionLayout.setOnClickListener {
            onClearClick(it)
        }
        binding.assignTestButton.setOnClickListener {
            onSaveClick(it)
        }
        // Only the add-section layout is synced to the initial checkbox state here; the list and
        // empty text keep their layout defaults.
        if (binding.enableSectionsCheckBox.isChecked)
            binding.addClassSectionLayout.visibility = View.VISIBLE
        else
            binding.addClassSectionLayout.visibility = View.GONE
    }

    private fun onTestSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        updateSectionsVisibility(isChecked)
        // Seeds two sections only when the list is empty, so switching off and back on keeps
        // existing sections.
        if (isChecked && sectionsAdapter.itemCount < 1) {
            sectionsAdapter.addSection()
            sectionsAdapter.addSection()
        }
    }

    /**
     * Despite its name it only appends a section.
     */
    private fun onClearClick(view: View) {
        sectionsAdapter.addSection()
    }

    private fun onSaveClick(view: View) {
        submitMarks()
    }

    /**
     * Sums each section's maxMarks, skipping nulls; for example 20 and 30.5 give 50.5, shown as
     * "50.5".
     */
    override fun updateTotalMarks() {
        var totalMarks = 0.0
        sectionsAdapter.getSections().forEach {
            val maxMarks = it.maxMarks
            if (maxMarks != null)
                totalMarks += maxMarks
        }

        // A whole total such as 50.0 is shown as "50" so the field holds no trailing ".0".
        binding.testMarksEditText.setText(if (totalMarks % 1 == 0.0) totalMarks.toInt().toString() else totalMarks.toString())
    }

    private fun setupRecyclerView() {
        sectionsAdapter = SectionsAdapter(requireContext(), ArrayList(), editable = true, showStats = false, testSectionsListener = this)
        binding.sectionsRecyclerView.adapter = sectionsAdapter
        binding.sectionsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun updateSectionsVisibility(show: Boolean) {
        binding.apply {
            if (show) {
                // Already checked when reached from the checkbox listener, and a CompoundButton
                // fires its listener only on a change, so this does not loop.
                enableSectionsCheckBox.isChecked = true
                sectionsRecyclerView.visibility = View.VISIBLE
                noSectionsCreatedText.visibility = View.GONE
                testMarksEditText.isEnabled = false
                // Resets the locked total until updateTotalMarks recomputes it from the sections.
                testMarksEditText.setText("0")
                binding.addClassSectionLayout.visibility = View.VISIBLE
            } else {
                sectionsRecyclerView.visibility = View.GONE
                noSectionsCreatedText.visibility = View.VISIBLE
                // Unlocks the field but leaves whatever total was last shown.
                testMarksEditText.isEnabled = true
                binding.addClassSectionLayout.visibility = View.GONE
            }
        }
    }

    private fun submitMarks() {
        // Null for any text that is not a number.
        val maxMarks: Double? = binding.testMarksEditText.text.toString().toDoubleOrNull()
        // Empty text is checked before the range test so that it gets its own message; any other
        // text that fails to parse is rejected by the range test.
        if (binding.testMarksEditText.text.isEmpty()) {
            onProgressAction(R.string.max_marks_cannot_be_empty_exclamation)
            return
        }

        if (maxMarks == null || maxMarks <= 0) {
            onProgressAction(R.string.max_marks_should_be_greater_than_zero)
            return
        }

        // In sections mode every section must pass areSectionsValid; the total is passed as the
        // raw field text with isPublished true, otherwise sections are null and the flag false.
        if (binding.enableSectionsCheckBox.isChecked) {
            if (sectionsAdapter.areSectionsValid()) {
                saveMarksListener?.saveMarks(sectionsAdapter.getSections(), binding.testMarksEditText.text.toString(), true)
            } else {
                Toast.makeText(requireContext(), R.string.enter_name_marks_of_all_sections, Toast.LENGTH_SHORT).show()
                return
            }
        } else {
            saveMarksListener?.saveMarks(null, binding.testMarksEditText.text.toString(), false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SaveMarksListener)
            saveMarksListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment system attaches the returned root to the
        // container.
        binding = ClassTestSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    interface SaveMarksListener {
        fun saveMarks(sections: ArrayList<TestSections>?, marks: String, isPublished: Boolean)
    }
}
