package co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import co.classplus.app.ui.base.BaseActivity

/**
 * Adds people from the phone's contacts to a batch (PARAM_BATCH_ID), as faculty when
 * PARAM_ADD_FACULTY is set, else as students: a thin host that hands the work to the app's contact
 * picker and returns its result to the batch screen.
 */
class AddStudentFromContactsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val picker = Intent().setClassName(this, PICKER)
            .putExtra("PARAM_ADD_AS", if (intent.getBooleanExtra("PARAM_ADD_FACULTY", false)) "faculty" else "students")
            .putExtra("PARAM_BATCH_ID", intent.getIntExtra("PARAM_BATCH_ID", -1).toString())
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(picker, PICK_CONTACTS)
        } catch (e: ActivityNotFoundException) {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_CONTACTS) {
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        private const val PICKER = "co.classplus.app.ui.common.pickcontact.PickContactActivity"
        private const val PICK_CONTACTS = 12
    }
}
