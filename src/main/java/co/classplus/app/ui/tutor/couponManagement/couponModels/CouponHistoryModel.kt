package co.classplus.app.ui.tutor.couponManagement.couponModels

/**
 * One change in a coupon's history. The history rows read it as a() the label in the circle,
 * b() the text, c() the title and d() the time in millis ("-1" for no end).
 */
class CouponHistoryModel(
    private val label: String? = null,
    private val text: String? = null,
    private val title: String? = null,
    private val time: String? = null
) {
    fun a(): String? = label
    fun b(): String? = text
    fun c(): String? = title
    fun d(): String? = time
}
