package coupon

import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import java.util.Calendar

/** The coupon screen as its presenter sees it. */
interface CouponView {
    fun onCouponFetched(response: CouponBaseModel?)
    fun showAmountError(message: String?)
    fun onAmountValidated(valid: Boolean?)
}

/** The coupon presenter: fetch the org's coupons or one by code, check a % amount, check picked end times. */
interface CouponContract<V : CouponView> {
    fun onAttach(view: V)
    fun onDetach()
    fun applyCoupon(code: String)
    fun fetchCoupons()
    fun isNotAfterStart(date: Calendar, startTime: Calendar, hourOfDay: Int, minute: Int): Boolean
    fun isBeforeNow(date: Calendar, hourOfDay: Int, minute: Int): Boolean
    fun validateAmount(amount: Int)
}
