/*
 * Uses two helpers: a ProfileEditPresenter from the app graph, attached in onCreate and detached
 * in onDestroy, for an existing parent, and an AddContactsPresenter for a new one. A parentId of
 * -1 means the student has no parent yet. In that case Save adds a contact to the student and the
 * second button only closes the screen. Otherwise Save sends the name and mobile through the
 * presenter and the second button deletes the parent. Picking a phone contact goes through
 * PickContactActivity in single-select mode and only fills the two fields.
 */
package co.classplus.app.ui.common.userprofile.editparent

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.ui.ResourceStatus
import app.base.ui.ViewModelFactory
import app.contacts.add.AddContactsPresenter
import android.os.Bundle
import app.common.utils.TestConstants
import app.profile.edit.ProfileEditContract
import app.profile.edit.ProfileEditPresenter
import app.profile.edit.ProfileEditView
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.contact.ContactModel
import co.classplus.app.ui.common.pickcontact.PickContactActivity
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import app.ui.binding.AddEditParentBinding

/**
 * A student's parent: change the parent's name and mobile, or remove the parent from the
 * student (EXTRA_STUDENT_ID, EXTRA_PARENT_ID, EXTRA_USER_NAME, EXTRA_USER_NUMBER).
 */
class AddEditParentActivity : BaseActivity(), ProfileEditView {

    /**
     * Taken from the app graph and cast to the view type this screen implements.
     */
    lateinit var presenter: ProfileEditContract<ProfileEditView>
    private lateinit var binding: AddEditParentBinding
    /**
     * Created on first use, which is in onCreate when the country code is set.
     */
    private val addContacts: AddContactsPresenter by lazy {
        ViewModelProvider(this, ClassplusApplication.getInstance().graph.get(ViewModelFactory::class.java))[AddContactsPresenter::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddEditParentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(ProfileEditPresenter::class.java) as ProfileEditContract<ProfileEditView>
        presenter.onAttach(this)
        val studentId = intent.getIntExtra("EXTRA_STUDENT_ID", -1)
        // -1 stands for a missing extra; for the parent it selects the add path on both buttons.
        val parentId = intent.getIntExtra("EXTRA_PARENT_ID", -1)
        binding.etName.setText(intent.getStringExtra("EXTRA_USER_NAME"))
        binding.etNumber.setText(intent.getStringExtra("EXTRA_USER_NUMBER"))
        // The presenter's user is the parent, with the parent role, so later edit and delete calls
        // act on the parent rather than the student.
        presenter.setUser(UserBaseModel().apply {
            id = parentId
            type = TestConstants.UserRole.PARENT.value
        })
        binding.btnSave.setOnClickListener {
            // A new parent is added to the student as a contact.
            if (parentId == -1) {
                // Name and number are trimmed, and the new contact is tied to studentId.
                addContacts.addParentContact(ContactModel(binding.etName.text.toString().trim(), binding.etNumber.text.toString().trim()), studentId)
                return@setOnClickListener
            }
            presenter.setName(binding.etName.text.toString().trim())
            presenter.setMobile(binding.etNumber.text.toString().trim())
            // Name and mobile must be set before updateProfile() so that the update carries them.
            presenter.updateProfile()
        }
        // On an existing parent the second button removes the parent from the student.
        addContacts.countryCode = ClassplusApplication.getInstance().getDataManager().orgSettings?.data?.countryCode
        // Only SUCCESS of the add closes the screen; loading and error states leave the form open.
        addContacts.getStudentsLiveData().observe(this) { if (it.status == ResourceStatus.SUCCESS) closeScreen() }
        // Picking from the phone's contacts fills the form.
        binding.llAddFromContacts.setOnClickListener {
            // Single-select means the result list holds at most the one contact used below.
            startActivityForResult(Intent(this, PickContactActivity::class.java).putExtra(PickContactActivity.PARAM_IS_SINGLE_SELECT, true), PICK_CONTACT)
        }
        if (parentId != -1) binding.btnCancel.text = getString(R.string.remove)
        binding.btnCancel.setOnClickListener {
            // A parent that is already linked is removed from this student by its id; an unsaved
            // form is simply left.
            if (parentId == -1) finish() else presenter.deleteParent(studentId, parentId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If there is no data, or the list is empty, contact is null and the fields stay
        // unchanged.
        val contact = data?.getParcelableArrayListExtra<ContactModel>(PickContactActivity.PARAM_SELECTED_CONTACTS)?.firstOrNull()
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK && contact != null) {
            binding.etName.setText(contact.name)
            binding.etNumber.setText(contact.mobile)
        }
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showMessage(resId: Int) = showToast(getString(resId))

    override fun closeScreen() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * This refreshes the form and marks the result OK without finishing, so the caller still gets
     * OK if the user then backs out.
     */
    override fun updateProfileDetails(name: String?, mobile: String?) {
        binding.etName.setText(name)
        binding.etNumber.setText(mobile)
        setResult(Activity.RESULT_OK)
    }

    companion object {
        /**
         * The request code is matched only in onActivityResult.
         */
        private const val PICK_CONTACT = 671
    }
}
