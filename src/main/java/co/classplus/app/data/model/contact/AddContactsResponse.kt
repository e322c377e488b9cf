package co.classplus.app.data.model.contact

import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.student.StudentErrorModel
import co.classplus.app.data.model.videostore.overview.faculty.FacultyInvalidContactsModel

/**
 * The answer to adding people from contacts. Each field is null when all were added: students
 * that could not be (addStudentError), faculty or caretakers that were duplicates or invalid
 * (addFacultyError), faculty of a course that were invalid (facultyAddedDataModel).
 */
class AddContactsResponse(
    val addStudentError: AddStudentError? = null,
    val addFacultyError: AddFacultyError? = null,
    val facultyAddedDataModel: FacultyAddedDataModel? = null
) {
    class AddStudentError(val errorModel: StudentErrorModel? = null)
    class AddFacultyError(
        val coownersDataAddedNow: ArrayList<NameId>? = null,
        val duplicateFaculty: ArrayList<ContactModel>? = null,
        val invalidContacts: ArrayList<ContactModel>? = null
    )
    class FacultyAddedDataModel(var invalidContactsList: ArrayList<FacultyInvalidContactsModel>? = null)
}
