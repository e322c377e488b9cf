package co.classplus.app.ui.common.pickcontact

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.base.ui.ResourceStatus
import app.base.ui.ViewModelFactory
import app.common.utils.shownErrorLog
import app.contacts.ContactPickerFragment
import app.contacts.add.AddContactsPresenter
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.contact.ContactModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.base.ViewModelPresenter
import events.BatchUpdatedEvent

/**
 * Picks phone contacts (one with PARAM_IS_SINGLE_SELECT) and returns them under
 * "param_selected_contacts"; with PARAM_ADD_AS ("students", "faculty", "caretakers") it adds them
 * as such first (students and faculty to the batch PARAM_BATCH_ID, faculty to the course
 * PARAM_COURSE_ID when given); a deeplink gives these as
 * its first and second parameters.
 */
class PickContactActivity : BaseActivity(), ContactPickerFragment.OnContactsSelectedListener {

    private val addContacts: AddContactsPresenter by lazy {
        ViewModelProvider(this, ClassplusApplication.getInstance().graph.get(ViewModelFactory::class.java))[AddContactsPresenter::class.java]
    }
    private var picked: ArrayList<ContactModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER, ContactPickerFragment.newInstance(intent.getBooleanExtra(PARAM_IS_SINGLE_SELECT, false)))
                .commit()
        }
        addContacts.getStudentsLiveData().observe(this) {
            when (it.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> { hideLoading(); batchChanged(); picked?.let { list -> done(list) } }
                else -> hideLoading()
            }
        }
        addContacts.base.events.observe(this) { if (it is ViewModelPresenter.Event.Display.ShowMessage) showToast(it.message) }
        // --- tests: the server's refusal of some students is shown on its sheet
        addContacts.getStudentErrorLiveData().observe(this) {
            hideLoading()
            batchChanged() // the others were added
            it.data?.let { error -> studenterror.StudentErrorBottomSheet.newInstance(error, addContacts.batchId).show(supportFragmentManager, "StudentErrorBottomSheet") }
        }
    }

    override fun onContactsSelected(list: ArrayList<ContactModel>) {
        picked = list
        addContacts.batchId = intent.getStringExtra(PARAM_BATCH_ID) ?: intent.getStringExtra("PARAM_TWO")
        addContacts.countryCode = ClassplusApplication.getInstance().getDataManager().orgSettings?.data?.countryCode
        when (intent.getStringExtra(PARAM_ADD_AS) ?: intent.getStringExtra("PARAM_ONE")) {
            "students" -> addContacts.addStudentContacts(list)
            "faculty" -> intent.getIntExtra(PARAM_COURSE_ID, -1).takeIf { it >= 0 }
                ?.let { addContacts.addFacultyCourseContacts(list, it) } ?: addContacts.addFacultyBatchContacts(list)
            "caretakers" -> addContacts.addCaretakersFromContacts(list)
            else -> done(list)
        }
    }

    /** People were added to the batch: its details (on the event bus) show them. */
    private fun batchChanged() {
        if (addContacts.batchId != null) ClassplusApplication.getInstance().eventBus().post(BatchUpdatedEvent(true))
    }

    private fun done(list: ArrayList<ContactModel>) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(PARAM_SELECTED_CONTACTS, list))
        // the picker's list of numbers it could not add is read (OK) before the screen closes
        shownErrorLog?.takeIf { it.isShowing && (it.context as? ContextWrapper)?.baseContext === this }
            ?.setOnDismissListener { shownErrorLog = null; finish() } ?: finish()
    }

    companion object {
        const val PARAM_IS_SINGLE_SELECT = "param_is_single_select"
        const val PARAM_SELECTED_CONTACTS = "param_selected_contacts"
        const val PARAM_ADD_AS = "PARAM_ADD_AS"
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val CONTAINER = 0x7f0f0001
    }
}
