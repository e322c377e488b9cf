/*
 * Places one attendance detail fragment in a container made in code and acts as its date source,
 * answering with the batch's creation date from the intent. On recreation, the fragment already in
 * the container is reused and only re-linked. A new fragment is built and committed only on a
 * first start.
 */
package co.classplus.app.ui.tutor.studentDetails.studentattendance

import android.os.Bundle
import android.widget.FrameLayout
import app.attendance.AttendanceDetailFragment
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * A student's attendance in a batch (PARAM_BATCH_CODE, PARAM_BATCH_ID, PARAM_STUDENT): hosts the
 * attendance detail, whose months start at the batch's start (PARAM_BATCH_CREATED_DATE).
 */
class StudentAttendanceActivity : BaseActivity(), AttendanceDetailFragment.DateSource {

    private var fragment: AttendanceDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.view_attendance_history)
        setContentView(FrameLayout(this).apply { id = R.id.student_attendance_container })
        fragment = (supportFragmentManager.findFragmentById(R.id.student_attendance_container) as? AttendanceDetailFragment)
            ?: AttendanceDetailFragment.newInstance(intent.getStringExtra("PARAM_BATCH_CODE"), intent.getIntExtra("PARAM_BATCH_ID", 0),
                intent.getSerializableExtra("PARAM_STUDENT") as? StudentBaseModel)
        // The date source is set on every creation, reused fragment included, so the fragment
        // always points at the current activity.
        fragment?.setDateSource(this)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.student_attendance_container, fragment!!).commit()
    }

    override fun getSelectedDate(): String? = intent.getStringExtra("PARAM_BATCH_CREATED_DATE")

    /**
     * A data request just refreshes the hosted fragment; nothing happens if there is none.
     */
    override fun fetchData() {
        fragment?.refresh()
    }
}
