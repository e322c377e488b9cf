package co.classplus.app.ui.tutor.couponManagement.couponModels

/**
 * One change in a coupon's history. The history rows read it as getLabel() the label in the circle,
 * getText() the text, getTitle() the title and getTime() the time in millis ("-1" for no end).
 */
class CouponHistoryModel(
    private val label: String? = null,
    private val text: String? = null,
    private val title: String? = null,
    private val time: String? = null
) {
    fun getLabel(): String? = label
    fun getText(): String? = text
    fun getTitle(): String? = title
    fun getTime(): String? = time
}
