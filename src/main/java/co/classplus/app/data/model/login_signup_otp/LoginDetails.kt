/*
 * One open holder per role pairs the user with that role's id or data, and fields left out stay
 * null.
 */
package co.classplus.app.data.model.login_signup_otp

import co.classplus.app.data.model.base.UserBaseModel

/** The signed-in user by role, as the drawer shows it. */
open class TutorLoginDetails(
    var user: UserBaseModel? = null,
    var tutorId: Int? = null,
    var premiumType: String? = null,
    var premiumStatus: Int? = null,
    var premiumExpiry: String? = null
)

open class StudentLoginDetails(var user: UserBaseModel? = null, var studentId: Int? = null)

/**
 * children starts as an empty list, not null, so callers can iterate it without a null check.
 */
open class ParentLoginDetails(var user: UserBaseModel? = null, var children: ArrayList<co.classplus.app.data.model.base.StudentBaseModel> = ArrayList())

open class GuestLoginDetails(var user: UserBaseModel? = null)
