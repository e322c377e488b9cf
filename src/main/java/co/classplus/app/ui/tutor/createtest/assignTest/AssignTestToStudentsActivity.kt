package co.classplus.app.ui.tutor.createtest.assignTest

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.studentselect.StudentSelectActivity
import co.classplus.app.data.model.base.StudentBaseModel
import co.stan.xxnzg.R

/**
 * Picks which of a batch's students (PARAM_BATCH_CODE) take a test, on the batch's student picker.
 * The answer names the picked ids (PARAM_IS_ALL_SELECTED 0), with the batch's count and the first
 * picked student's name.
 */
class AssignTestToStudentsActivity : StudentSelectActivity() {

    override fun onStudentsSelected(students: ArrayList<StudentBaseModel>) {
        val total = findViewById<RecyclerView>(R.id.rv_items)?.adapter?.itemCount ?: students.size
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("PARAM_IS_ALL_SELECTED", 0)
            .putIntegerArrayListExtra("PARAM_SELECTED_IDS", ArrayList(students.map { it.id }))
            .putIntegerArrayListExtra("PARAM_UNSELECTED_IDS", ArrayList())
            .putExtra("PARAM_STUDENT_COUNT", total)
            .putExtra("FIRST_SELECTED_STUDENT", students.firstOrNull()?.name))
        finish()
    }
}
