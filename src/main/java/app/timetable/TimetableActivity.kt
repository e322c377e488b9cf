package app.timetable

import android.os.Bundle
import android.widget.FrameLayout
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** The timetable (deeplink TIMETABLE): the day strip and the day's classes, tests and events. */
class TimetableActivity : BaseActivity(), TimetableFragment.OnFragmentInteractionListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.timetable)
        setContentView(FrameLayout(this).apply { id = R.id.timetable_container })
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.timetable_container, TimetableFragment.newInstanceForApiWork(true)).commit()
    }
}
