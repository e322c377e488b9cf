package co.classplus.app.ui.tutor.studentDetails.studentattendance

import android.os.Bundle
import android.widget.FrameLayout
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/** A student's attendance in a batch (PARAM_BATCH_CODE, PARAM_BATCH_ID, PARAM_STUDENT). */
class StudentAttendanceActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.student_attendance_container })
    }
}
