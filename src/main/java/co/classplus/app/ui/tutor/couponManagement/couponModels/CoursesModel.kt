package co.classplus.app.ui.tutor.couponManagement.couponModels

/** A course a coupon applies to, with its price and discount. */
class CoursesModel(
    var id: String? = null,
    var name: String? = null,
    var price: Float = 0f,
    var discount: Float = 0f,
    var thumbnail: String? = null,
    var createdBy: CreatedBy? = null
) {
    class CreatedBy(var name: String? = null)
}
