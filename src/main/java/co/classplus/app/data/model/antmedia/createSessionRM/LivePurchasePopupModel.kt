package co.classplus.app.data.model.antmedia.createSessionRM

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.EmblemModel

/**
 * The course that a live class belongs to, as its trial card and buy popup show it: details,
 * validity, material, price, coupon, tags and where each button leads.
 */
class LivePurchasePopupModel(
    val details: CourseInfo? = null,
    val durationText: IconText? = null,
    val resourseDataText: IconText? = null,
    val priceDetails: PriceDetails? = null,
    val couponText: String? = null,
    val courseTagList: ArrayList<EmblemModel>? = null,
    val metaData: CourseMetaData? = null,
    val redirectDeeplink: DeeplinkModel? = null,
    val couponDeeplink: DeeplinkModel? = null,
    val buyNowDeeplink: DeeplinkModel? = null
)

class CourseInfo(val id: Int, val name: String?, val description: String?, val imageUrl: String?)

class IconText(val heading: String?, val subHeading: String?, val iconUrl: String?)

class PriceDetails(val price: Double, val discount: Double)

class CourseMetaData(val couponEmblem: CouponEmblem?)

class CouponEmblem(val iconUrl: String?, val text: String?)

/** The live class's course and whether the user has bought it. */
class LiveCourseResponse : BaseResponseModel() {
    var data: LiveCourseData = LiveCourseData()
}

class LiveCourseData(val course: LivePurchasePopupModel? = null, val isPurchased: Int = 0)
