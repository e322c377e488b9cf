package co.classplus.app.ui.parent.linkstudent

import android.os.Bundle
import android.widget.FrameLayout
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** Where a parent finds and links a child (from the drawer's child picker); hosts its screen in [R.id.search_student_container]. */
class SearchStudentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.link_student)
        setContentView(FrameLayout(this).apply { id = R.id.search_student_container })
    }
}
