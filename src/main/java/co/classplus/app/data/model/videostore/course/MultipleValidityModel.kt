package co.classplus.app.data.model.videostore.course

/** One validity plan of a course: a duration and its price. */
class MultipleValidityModel {
    var dateValue: Int = 0
    /** 1 day, 2 month, 3 year. */
    var dateType: Int? = null
    var finalPrice: Double = 0.0
    var handlingFactor: Double = 0.0
    var isPromoted: Int? = null
    var isDeleteDisabled: Boolean = false
}
