package co.classplus.app.ui.tutor.createtest.assignTest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.utils.TestConstants
import app.tests.host.ListScreen
import co.classplus.app.data.model.base.StudentBaseModel
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Picks which of a batch's students take a test. The answer names either the picked ids
 * (PARAM_IS_ALL_SELECTED 0) or, when all are picked, the ids left out (1), with the batch's count.
 */
class AssignTestToStudentsActivity : ListScreen() {

    private val disposables = CompositeDisposable()
    private val students = ArrayList<StudentBaseModel>()
    private val picked = HashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = getString(R.string.select_students)
        val allSelected = intent.getIntExtra("PARAM_IS_ALL_SELECTED", 1) == 1
        val selectedIds = intent.getIntegerArrayListExtra("PARAM_SELECTED_IDS") ?: ArrayList()
        val unselectedIds = intent.getIntegerArrayListExtra("PARAM_UNSELECTED_IDS") ?: ArrayList()
        action(getString(R.string.done)) { done() }
        disposables.add(dataManager.getBatchStudents(dataManager.accessToken, intent.getStringExtra("PARAM_BATCH_CODE"),
            TestConstants.YesNo.YES.value, TestConstants.BatchStatus.CURRENT.value, 500, 0, null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                students.addAll(it.studentsList?.students ?: ArrayList())
                students.forEach { s -> if (if (allSelected) !unselectedIds.contains(s.id) else selectedIds.contains(s.id)) picked.add(s.id) }
                show()
            }, { showToast(getString(R.string.error_loading)) }))
    }

    private fun show() = rows.setRows(students.map { (if (picked.contains(it.id)) "✓ " else "   ") + it.name })

    override fun onRowClick(position: Int) {
        val id = students[position].id
        if (!picked.remove(id)) picked.add(id)
        show()
    }

    private fun done() {
        val all = picked.size == students.size
        val data = Intent()
            .putExtra("PARAM_IS_ALL_SELECTED", if (all) 1 else 0)
            .putIntegerArrayListExtra("PARAM_SELECTED_IDS", if (all) ArrayList() else ArrayList(picked))
            .putIntegerArrayListExtra("PARAM_UNSELECTED_IDS", ArrayList(students.map { it.id }.filter { !picked.contains(it) }).takeIf { all } ?: ArrayList())
            .putExtra("PARAM_STUDENT_COUNT", students.size)
            .putExtra("FIRST_SELECTED_STUDENT", students.firstOrNull { picked.contains(it.id) }?.name)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
