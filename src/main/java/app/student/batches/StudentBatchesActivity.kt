package app.student.batches

import android.os.Bundle
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** Host of a student's (or a parent's ward's) batches list. */
class StudentBatchesActivity : BaseActivity(), StudentBatchesFragment.OnInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_tests_container, StudentBatchesFragment.newInstanceWithApiWork(null, null, true)).commitNow()
    }
}
