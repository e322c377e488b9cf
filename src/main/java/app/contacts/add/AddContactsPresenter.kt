/*
 * Sends contacts chosen in the app to the server as students, parents, faculty or caretakers, and
 * reports the outcome through LiveData and messages shown by base. Each add method first sets
 * studentsState to loading and builds a JSON body with one of the build helpers, which strip
 * non-digits from numbers and other characters from names. It then runs the DataManager call on
 * the io scheduler and handles the result on the ui scheduler. On failure it packs its arguments
 * into a Bundle under an API name for base.handleApiError, and onRetryApi reads the same names and
 * keys back to repeat the call. batchId and countryCode must be set before calling the methods
 * that read them.
 */
package app.contacts.add

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.contact.ContactModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.student.ContactErrorModel
import co.classplus.app.data.model.student.StudentErrorModel
import co.classplus.app.data.model.videostore.overview.faculty.FacultyInvalidContactsModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.base.BaseViewContract
import co.classplus.app.ui.base.Resource
import co.stan.xxnzg.R
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.classplus.app.data.DataManager
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import app.common.utils.ViewUtils
import javax.inject.Inject

/**
 * Implements BaseViewContract by forwarding each contract method to base, so the screen-level
 * behaviour such as messages, loading and user lookup lives in base.
 */
class AddContactsPresenter @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: ViewModelPresenter
) : ViewModel(), BaseViewContract {

    init {
        // Attaches at construction, so base is linked before any add method sends a message or an
        // error through it.
        base.onAttach(this)
    }

    /**
     * Shared by every add method: it goes to loading, then to success(null) or error. Success
     * carries no list, so observers only learn that the request finished.
     */
    private val studentsState = MutableLiveData<Resource<ArrayList<StudentBaseModel>>>()
    /**
     * Written only by addStudentContacts, when the server returns an errorModel for the added
     * students.
     */
    private val studentErrorState = MutableLiveData<Resource<StudentErrorModel>>()
    /**
     * Read by addStudentContacts, addStudentContactsFromErrors and addFacultyBatchContacts at call
     * time; a null value is passed on unchanged.
     */
    var batchId: String? = null
    /**
     * Replaced after each batch faculty add that returns an addFacultyError; otherwise it keeps
     * its previous contents.
     */
    var coowners = arrayListOf<NameId>()
    /**
     * One code is applied to every contact in a request; contacts never carry their own code.
     */
    var countryCode: String? = null

    companion object

    fun getStudentErrorLiveData(): LiveData<Resource<StudentErrorModel>> = studentErrorState
    fun getStudentsLiveData(): LiveData<Resource<ArrayList<StudentBaseModel>>> {
        return studentsState
    }


    /**
     * addFrom is sent as addFromContact. It is not stored in the retry bundle, so a retried call
     * goes out with the default 0.
     */
    fun addStudentContacts(contacts: ArrayList<ContactModel>, addFrom: Int = 0) {
        this.studentsState.value = Resource.loading()

        val observable = dataManager
            .addStudentContacts(
                this.dataManager.accessToken,
                this.batchId,
                this.buildStudentContactsRequest(contacts, this.countryCode, addFrom)
            )
            .subscribeOn(this.schedulerProvider.io())
            .observeOn(this.schedulerProvider.ui())

        // Adding the subscription to compositeDisposable keeps it tracked with the presenter's
        // other requests.
        this.compositeDisposable.add(observable.subscribe(
            { response ->
                response.addStudentError?.let {
                    // An error object without an errorModel counts as full success, the same as
                    // having no error object.
                    if (it.errorModel == null) {
                        base.showMessage(resId = R.string.students_added_successfully)
                        this.studentsState.value = Resource.success(null)
                    } else {
                        // On this branch studentsState is not updated and keeps its loading value;
                        // only studentErrorState receives the result.
                        this.studentErrorState.value =
                            Resource.success(response.addStudentError?.errorModel)
                    }
                } ?: run {
                    base.showMessage(resId = R.string.students_added_successfully)
                    this.studentsState.value = Resource.success(null)
                }
            },
            { throwable ->
                this.studentsState.value = Resource.error(Exception("Error Occurred"))
                // The retry bundle holds the original contacts under param_contact, matching the
                // key that onRetryApi reads for this API name.
                val bundle = Bundle()
                bundle.putParcelableArrayList("param_contact", contacts)
                this.handleApiError(
                    throwable as? RetrofitException,
                    bundle,
                    "Add_Students_Contacts_API"
                )
            }
        ))
    }

    /**
     * Re-sends contacts typed as ContactErrorModel, with the body built by
     * buildStudentContactsPayload. Every success response leads to the same message, and its
     * contents are not inspected.
     */
    fun addStudentContactsFromErrors(contacts: ArrayList<ContactErrorModel>) {
        this.studentsState.value = Resource.loading()

        val observable = dataManager
            .addStudentContactsFromErrors(
                this.dataManager.accessToken,
                this.batchId,
                this.buildStudentContactsPayload(contacts)
            )
            .subscribeOn(this.schedulerProvider.io())
            .observeOn(this.schedulerProvider.ui())

        this.compositeDisposable.add(observable.subscribe(
            { response ->
                base.showMessage(resId = R.string.students_added_successfully)
                this.studentsState.value = Resource.success(null)
            },
            { throwable ->
                this.studentsState.value = Resource.error(Exception("Error Occurred"))
                val bundle = Bundle()
                bundle.putParcelableArrayList("param_contact", contacts)
                this.handleApiError(
                    throwable as? RetrofitException,
                    bundle,
                    "Add_Students_Contacts_From_Errors_API"
                )
            }
        ))
    }

    /**
     * contact may be null; buildParentContactRequest then produces a request whose name and mobile
     * are null and that has no email.
     */
    fun addParentContact(contact: ContactModel?, studentId: Int) {
        this.studentsState.value = Resource.loading()

        val observable = dataManager
            .addParentContact(
                this.dataManager.accessToken,
                this.buildParentContactRequest(contact, this.countryCode),
                studentId
            )
            .subscribeOn(this.schedulerProvider.io())
            .observeOn(this.schedulerProvider.ui())

        this.compositeDisposable.add(observable.subscribe(
            { response ->
                base.showMessage(resId = R.string.parent_added_successfully)
                this.studentsState.value = Resource.success(null)
            },
            { throwable ->
                this.studentsState.value = Resource.error(Exception("Error Occurred"))
                val bundle = Bundle()
                // Both the contact and studentId go into the bundle, so a retry can call this
                // method again with the same arguments.
                bundle.putParcelable("param_contact", contact)
                bundle.putInt("param_student_id", studentId)
                this.handleApiError(
                    throwable as? RetrofitException,
                    bundle,
                    "Add_Parent_Contacts_API"
                )
            }
        ))
    }

    fun addFacultyCourseContacts(
        contacts: ArrayList<ContactModel>,
        courseId: Int,
        addFrom: Int = 0
    ) {
        // Course faculty are sent by courseId, not batchId, so this method does not depend on
        // batchId being set.
        this.studentsState.value = Resource.loading()

        val observable = dataManager
            .addFacultyCourseContacts(
                this.dataManager.accessToken,
                courseId,
                this.buildFacultyContactsRequest(contacts, this.countryCode, addFrom)
            )
            .subscribeOn(this.schedulerProvider.io())
            .observeOn(this.schedulerProvider.ui())

        this.compositeDisposable.add(observable.subscribe(
            { response ->
                response.facultyAddedDataModel?.let {
                    val facultyInvalid = arrayListOf<FacultyInvalidContactsModel>()
                    // Copies invalid contacts only when the list is present and not empty.
                    if (it.invalidContactsList != null && it.invalidContactsList!!.size > 0) {
                        response.facultyAddedDataModel?.invalidContactsList?.let { it1 ->
                            facultyInvalid.addAll(
                                it1
                            )
                        }
                    }
                    // With, for example, three invalid contacts the message gets the count "3". If
                    // facultyAddedDataModel is present but has no invalid contacts, no message is
                    // shown at all.
                    if (facultyInvalid.size > 0) {
                        base.showMessageWithCount(
                            facultyInvalid.size.toString(),
                            R.string.x_faculty_couldnt_added
                        )
                    }
                } ?: run {
                    base.showMessage(resId = R.string.faculty_added_successfuly)
                }
                // Success is published on every success path, even when some contacts were
                // rejected.
                this.studentsState.value = Resource.success(null)
            },
            { throwable ->
                this.studentsState.value = Resource.error(Exception("Error Occurred"))
                val bundle = Bundle()
                bundle.putParcelableArrayList("param_contact", contacts)
                // courseId is stored so that onRetryApi can rebuild the call. addFrom is not
                // stored, so retries send 0.
                bundle.putInt("param_course_id", courseId)
                this.handleApiError(
                    throwable as? RetrofitException,
                    bundle,
                    "ADD_FACULTY_COURSE_CONTACTS_API"
                )
            })
        )
    }

    /**
     * Adds faculty to the current batchId. The response is handled like the course variant, but
     * here it also updates coowners.
     */
    fun addFacultyBatchContacts(contacts: ArrayList<ContactModel>, addFrom: Int = 0) {
        this.studentsState.value = Resource.loading()

        val observable = dataManager
            .addFacultyBatchContacts(
                this.dataManager.accessToken,
                this.batchId,
                this.buildFacultyContactsRequest(contacts, this.countryCode, addFrom)
            )
            .subscribeOn(this.schedulerProvider.io())
            .observeOn(this.schedulerProvider.ui())

        this.compositeDisposable.add(observable.subscribe(
            { response ->
                response.addFacultyError?.let {
                    // A null coownersDataAddedNow resets coowners to an empty list instead of
                    // keeping the old one.
                    this.coowners = it.coownersDataAddedNow ?: arrayListOf()
                    // Duplicates and invalid contacts are merged only to count them. For example,
                    // one duplicate and two invalid contacts give the count "3".
                    val duplicateInvalidContacts = arrayListOf<Any>()
                    if (it.duplicateFaculty != null && it.duplicateFaculty.size > 0)
                        duplicateInvalidContacts.addAll(it.duplicateFaculty)
                    if (it.invalidContacts != null && it.invalidContacts.size > 0)
                        duplicateInvalidContacts.addAll(it.invalidContacts)

                    // An error object that lists no duplicates or invalid contacts leads to no
                    // message.
                    if (duplicateInvalidContacts.size > 0) {
                        base.showMessageWithCount(
                            duplicateInvalidContacts.size.toString(),
                            R.string.x_faculty_couldnt_added
                        )
                    }
                } ?: run {
                    base.showMessage(resId = R.string.faculty_added_successfuly)
                }
                this.studentsState.value = Resource.success(null)
            },
            { throwable ->
                this.studentsState.value = Resource.error(Exception("Error Occurred"))
                val bundle = Bundle()
                bundle.putParcelableArrayList("param_contact", contacts)
                this.handleApiError(
                    throwable as? RetrofitException,
                    bundle,
                    "ADD_FACULTY_BATCH_CONTACTS_API"
                )
            }
        ))
    }

    /**
     * Uses the same request builder and response handling as addEnquiryCaretakerContacts; the two
     * differ only in the endpoint and the retry name.
     */
    fun addCaretakersFromContacts(contacts: ArrayList<ContactModel>) {
        this.studentsState.value = Resource.loading()

        val observable = dataManager
            .addCaretakerContacts(
                this.dataManager.accessToken,
                this.buildCaretakerContactsRequest(contacts, this.countryCode)
            )
            .subscribeOn(this.schedulerProvider.io())
            .observeOn(this.schedulerProvider.ui())

        this.compositeDisposable.add(observable.subscribe(
            { response ->
                response.addFacultyError?.let {
                    // The caretaker response reuses the faculty error fields, duplicateFaculty and
                    // invalidContacts, to count rejected caretakers.
                    val duplicateInvalidContacts = arrayListOf<Any>()
                    if (it.duplicateFaculty != null && it.duplicateFaculty.size > 0)
                        duplicateInvalidContacts.addAll(it.duplicateFaculty)
                    if (it.invalidContacts != null && it.invalidContacts.size > 0)
                        duplicateInvalidContacts.addAll(it.invalidContacts)

                    if (duplicateInvalidContacts.size > 0)
                        base.showMessageWithCount(
                            duplicateInvalidContacts.size.toString(),
                            R.string.caretaker_could_not_added
                        )
                } ?: run {
                    base.showMessage(resId = R.string.caretaker_added_successfully)
                }
                // Success is set even if some caretakers could not be added; the count message is
                // the only sign of that.
                this.studentsState.value = Resource.success(null)
            },
            { throwable ->
                this.studentsState.value = Resource.error(Error("Error Occurred"))
                val bundle = Bundle()
                bundle.putParcelableArrayList("param_contact", contacts)
                this.handleApiError(
                    throwable as? RetrofitException,
                    bundle,
                    "ADD_CARETAKER_FROM_CONTACTS_API"
                )
            }
        ))
    }

    /**
     * Same body and response handling as addCaretakersFromContacts, sent through
     * addEnquiryCaretakerContacts, and retried under its own API name.
     */
    fun addEnquiryCaretakerContacts(contacts: ArrayList<ContactModel>) {
        this.studentsState.value = Resource.loading()

        val observable = dataManager
            .addEnquiryCaretakerContacts(
                this.dataManager.accessToken,
                this.buildCaretakerContactsRequest(contacts, this.countryCode)
            )
            .subscribeOn(this.schedulerProvider.io())
            .observeOn(this.schedulerProvider.ui())

        this.compositeDisposable.add(observable.subscribe(
            { response ->
                response.addFacultyError?.let {
                    val duplicateInvalidContacts = arrayListOf<Any>()
                    if (it.duplicateFaculty != null && it.duplicateFaculty.size > 0)
                        duplicateInvalidContacts.addAll(it.duplicateFaculty)
                    if (it.invalidContacts != null && it.invalidContacts.size > 0)
                        duplicateInvalidContacts.addAll(it.invalidContacts)

                    if (duplicateInvalidContacts.size > 0)
                        base.showMessageWithCount(
                            duplicateInvalidContacts.size.toString(),
                            R.string.caretaker_could_not_added
                        )
                } ?: run {
                    base.showMessage(resId = R.string.caretaker_added_successfully)
                }
                this.studentsState.value = Resource.success(null)
            },
            { throwable ->
                this.studentsState.value = Resource.error(Exception("Error Occurred"))
                val bundle = Bundle()
                bundle.putParcelableArrayList("param_contact", contacts)
                this.handleApiError(
                    throwable as? RetrofitException,
                    bundle,
                    "ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API"
                )
            }
        ))
    }

    /**
     * Builds a flat item per contact with name, mobile, countryCode and an optional email. The
     * name is sent as is, unlike the faculty and caretaker builders.
     */
    fun buildStudentContactsRequest(
        contacts: ArrayList<ContactModel>,
        countryCode: String?,
        addFrom: Int
    ): JsonObject {
        val req = JsonObject()

        val studentsList = JsonArray()
        contacts.forEach {
            val item = JsonObject()
            item.addProperty("name", it.name)
            // Keeps only digits. For example, "+91 98765-43210" becomes "919876543210", so any
            // dial prefix typed into the number stays in mobile. A null mobile stays null.
            val mob = it.mobile?.let { mobile ->
                "[^0-9]".toRegex()
                    .replace(mobile, "").trim()
            }
            item.addProperty("mobile", mob)
            item.addProperty("countryCode", countryCode)
            // The item is added before the email is set. JsonArray holds the same object, so an
            // email added afterwards still appears in the array.
            studentsList.add(item)
            // Invalid or missing emails are left out entirely rather than sent empty.
            if (ViewUtils.isValidEmail(it.email)) {
                item.addProperty("email", it.email)
            }
        }

        req.add("studentContacts", studentsList)
        // The key here is addFromContact; the faculty request uses addFromContacts.
        req.addProperty("addFromContact", addFrom)

        return req
    }

    /**
     * Shared by the batch and course faculty methods. Each contact's name is cleaned before
     * sending.
     */
    fun buildFacultyContactsRequest(
        contacts: ArrayList<ContactModel>,
        countryCode: String?,
        addFrom: Int
    ): JsonObject {
        val req = JsonObject()

        val tutorsContacts = JsonArray()
        contacts.forEach {
            val item = JsonObject()
            // Removes everything except ASCII letters, digits and spaces. For example, "O'Brien,
            // Jr." becomes "OBrien Jr" after the trim, and accented letters are dropped too.
            val name = "[^a-zA-Z0-9 ]".toRegex()
                .replace(it.name, "")
            item.addProperty("name", name.trim())

            val mob = it.mobile?.let { mobile ->
                "[^0-9]".toRegex()
                    .replace(mobile, "").trim()
            }
            item.addProperty("mobile", mob)

            if (ViewUtils.isValidEmail(it.email)) {
                item.addProperty("email", it.email)
            }
            item.addProperty("countryCode", countryCode)

            tutorsContacts.add(item)
        }

        req.add("tutorContacts", tutorsContacts)
        req.addProperty("addFromContacts", addFrom)

        return req
    }

    /**
     * Unlike the faculty builder, this one nests mobile, email and countryCode in a "contact"
     * object under each item and sends no addFrom flag.
     */
    fun buildCaretakerContactsRequest(
        contacts: ArrayList<ContactModel>,
        countryCode: String?
    ): JsonObject {
        val req = JsonObject()

        val tutorsContacts = JsonArray()
        contacts.forEach {
            val item = JsonObject()
            val name = "[^a-zA-Z0-9 ]".toRegex()
                .replace(it.name, "")
            item.addProperty("name", name.trim())

            val contact = JsonObject()
            contact.addProperty("countryCode", countryCode)
            val mob = it.mobile?.let { mobile ->
                "[^0-9]".toRegex()
                    .replace(mobile, "").trim()
            }
            // When mobile is null, the contact object gets no mobile key at all.
            if (mob != null) {
                // the number is sent without a leading zero
                if (mob.startsWith("0")) {
                    // Only one leading zero is removed. For example, "09876543210" is sent as
                    // "9876543210", while "0098" becomes "098".
                    contact.addProperty("mobile", mob.substring(1))
                } else {
                    contact.addProperty("mobile", mob)

                }
            }

            if (ViewUtils.isValidEmail(it.email)) {
                contact.addProperty("email", it.email)
            }
            contact.addProperty("countryCode", countryCode)
            item.add("contact", contact)

            tutorsContacts.add(item)
        }

        // Caretakers are sent under the tutorContacts key, the same key the faculty request uses.
        req.add("tutorContacts", tutorsContacts)

        return req
    }

    /**
     * Serializes the whole list with Gson into a single JSON string, so studentContacts holds a
     * string value, not a nested array.
     */
    private fun buildStudentContactsPayload(contacts: ArrayList<ContactErrorModel>): JsonObject {
        val req = JsonObject()
        val parser = Gson()
        req.addProperty(
            "studentContacts",
            parser.toJson(contacts)
        )

        return req
    }

    /**
     * Builds one flat object rather than a list, applying the same name and mobile cleaning as the
     * faculty builder. The null-safe calls let a null model through.
     */
    private fun buildParentContactRequest(
        model: ContactModel?,
        countryCode: String?
    ): JsonObject {
        val req = JsonObject()
        req.addProperty("name", model?.name?.let {
            "[^a-zA-Z0-9 ]".toRegex()
                .replace(it, "").trim()
        })
        req.addProperty(
            "mobile", model?.mobile?.let {
                "[^0-9]".toRegex()
                    .replace(it, "").trim()
            }
        )
        if (ViewUtils.isValidEmail(model?.email)) {
            req.addProperty("email", model?.email)
        }
        req.addProperty("countryCode", countryCode)

        return req
    }

    override fun handleApiError(
        errorCode: RetrofitException?,
        bundle: Bundle?,
        apiName: String?
    ) {
        // All the API failures in this class end here, and the bundle and apiName passed on are
        // the ones onRetryApi later receives.
        base.handleApiError(errorCode, bundle, apiName)
    }

    override fun getCurrentUser(): UserBaseModel {
        return base.getCurrentUser()
    }

    override fun getOrganizationDetails(): OrganizationDetails {
        return base.getOrganizationDetails()
    }

    /**
     * Each case string must match the apiName passed to handleApiError in its add method, or a
     * retry silently does nothing. A null apiName or bundle also does nothing.
     */
    override fun onRetryApi(bundle: Bundle?, apiName: String?) {
        apiName?.let {
            when (it) {
                "Add_Students_Contacts_API" -> {
                    val contacts: ArrayList<ContactModel>? =
                        bundle?.getParcelableArrayList("param_contact")
                    contacts?.let { list ->
                        this.addStudentContacts(list)
                    }
                }

                "Add_Students_Contacts_From_Errors_API" -> {
                    bundle?.getParcelableArrayList<ContactErrorModel>("param_contact")?.let {
                        this.addStudentContactsFromErrors(it)
                    }
                }

                "ADD_FACULTY_BATCH_CONTACTS_API" -> {
                    val contacts: ArrayList<ContactModel>? =
                        bundle?.getParcelableArrayList("param_contact")
                    contacts?.let { list ->
                        this.addFacultyBatchContacts(list)
                    }
                }
                "ADD_FACULTY_COURSE_CONTACTS_API" -> {
                    val contacts: ArrayList<ContactModel>? =
                        bundle?.getParcelableArrayList("param_contact")
                    // Bundle.getInt returns 0 when the key is missing, so with a non-null bundle
                    // courseId is never null here.
                    val courseId: Int? = bundle?.getInt("param_course_id")
                    if (contacts != null && courseId != null) {
                        this.addFacultyCourseContacts(contacts, courseId)
                    }
                }
                "Add_Parent_Contacts_API" -> {
                    val contact: ContactModel? = bundle?.getParcelable("param_contact")
                    // As with courseId, studentId falls back to 0 if the key is absent. The
                    // contact may still be null and is passed on as is.
                    val studentId = bundle?.getInt("param_student_id")
                    if (studentId != null) {
                        this.addParentContact(contact, studentId)
                    }
                }
                "ADD_CARETAKER_FROM_CONTACTS_API" -> {
                    val contacts: ArrayList<ContactModel>? =
                        bundle?.getParcelableArrayList("param_contact")
                    contacts?.let { list ->
                        this.addCaretakersFromContacts(list)
                    }
                }
                "ADD_ENQUIRY_CARETAKER_FROM_CONTACTS_API" -> {
                    val contacts: ArrayList<ContactModel>? =
                        bundle?.getParcelableArrayList("param_contact")
                    contacts?.let { list ->
                        this.addEnquiryCaretakerContacts(list)
                    }
                }
            }
        }
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        // This and notifyCounts only forward to base, keeping the contract behaviour shared with
        // other screens.
        base.setLoadingVisible(isVisible)
    }

    override fun notifyCounts(unreadNotificationsCount: Int?, cartCount: Int?) {
        base.notifyCounts(unreadNotificationsCount, cartCount)
    }
}
