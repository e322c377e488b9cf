package app.course.validity

import co.classplus.app.data.model.videostore.course.MultipleValidityModel

/** Edit or delete of a validity plan row. */
interface MultipleValidityListener {
    fun onDelete(model: MultipleValidityModel)
    fun onEdit(model: MultipleValidityModel)
}
