package app.studentcourses

import android.os.Bundle
import android.widget.FrameLayout
import app.common.utils.TestConstants
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.Tab
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * A student's Courses tab on its own (deeplink STUDENT_COURSES; paramOne: the student's user id,
 * else the signed-in user): hosts StudentCoursesFragment as the profile's tab does.
 */
class StudentCoursesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.courses)
        setContentView(FrameLayout(this).apply { id = R.id.student_courses_container })
        if (savedInstanceState == null) {
            val meta = MetaData().apply {
                userId = intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: dataManager.userId
                name = intent.getStringExtra("PARAM_TWO") ?: dataManager.user?.name
            }
            val tab = Tab().apply { tabName = TestConstants.TabType.COURSES.value; tabNameToShow = getString(R.string.courses) }
            supportFragmentManager.beginTransaction()
                .replace(R.id.student_courses_container, StudentCoursesFragment.newInstance(meta, tab)).commit()
        }
    }

    /** Alone on screen, the tab loads as soon as it shows (the profile's pager would tell it so). */
    override fun onStart() {
        super.onStart()
        val fragment = supportFragmentManager.findFragmentById(R.id.student_courses_container) as? StudentCoursesFragment
        if (fragment != null && !fragment.isDataRequested) fragment.fetchCourses()
    }
}
