package app.dashboard

import android.os.Bundle
import android.widget.FrameLayout
import co.classplus.app.ClassplusApplication
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** The student's dashboard (deeplink STUDENT_DASHBOARD): hosts StudentDashboardFragment. */
class StudentDashboardActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen asks for a DashboardPresenter: this screen's is the student dashboard's.
        val graph = ClassplusApplication.getInstance().graph
        @Suppress("UNCHECKED_CAST")
        graph.bind(DashboardPresenter::class.java as Class<DashboardPresenter<DashboardView>>,
            graph.get(StudentDashboardPresenter::class.java) as DashboardPresenter<DashboardView>)
        super.onCreate(savedInstanceState)
        title = getString(R.string.dashboard)
        setContentView(FrameLayout(this).apply { id = R.id.dashboard_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.dashboard_container, StudentDashboardFragment.newInstance()).commit()
        }
    }

    /** Alone on screen, the dashboard loads as soon as it shows (a tab host would tell it so). */
    override fun onStart() {
        super.onStart()
        val fragment = supportFragmentManager.findFragmentById(R.id.dashboard_container) as? StudentDashboardFragment
        if (fragment != null && !fragment.isPermissionRequested) fragment.onPauseAction()
    }
}
