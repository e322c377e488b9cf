package co.classplus.app.data.model.videostore.overview.faculty

/** A faculty contact the server could not add, with why. */
class FacultyInvalidContactsModel(val name: String? = null, val mobile: String? = null, val reason: String? = null)
