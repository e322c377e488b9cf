package app.student.batches

import android.os.Bundle
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** Host of a student's (or a parent's ward's) batches list; its button joins a batch by its code. */
class StudentBatchesActivity : BaseActivity(), StudentBatchesFragment.OnInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_batches)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_tests_container, StudentBatchesFragment.newInstanceWithApiWork(null, null, true)).commitNow()
        findViewById<android.view.View>(R.id.b_join_batch).setOnClickListener {
            (supportFragmentManager.findFragmentById(R.id.fl_tests_container) as? StudentBatchesFragment)?.showBatchCodeDialog()
        }
    }
}
