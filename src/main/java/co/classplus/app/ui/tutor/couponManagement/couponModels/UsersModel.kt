package co.classplus.app.ui.tutor.couponManagement.couponModels

/** A student a coupon can be assigned to. */
class UsersModel(var id: String? = null, var name: String? = null, var number: Long? = null, var photo: String? = null)
