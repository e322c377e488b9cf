package co.classplus.app.data.model.dynamiccards

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import java.io.Serializable

/**
 * One item of a card (a course, a tile, a content, an event, a schedule entry...). The server
 * sends every item kind in this one shape and each layout shows the fields it has; the item
 * models of the card types extend it.
 */
open class CardResponseModel : Serializable {
    var id: String? = null
    var title: String? = null
    var heading: String? = null
    var headingColor: String? = null
    var heading1: String? = null
    var heading2: String? = null
    var headingColor1: String? = null
    var headingColor2: String? = null
    var headingIcon: String? = null
    var headingIcon1: String? = null
    var headingIcon2: String? = null
    var headingIconUrl: String? = null
    var headingIconDeeplink: DeeplinkModel? = null
    var subHeading: String? = null
    var subHeadingColor: String? = null
    var subHeadingIcon: String? = null
    var subHeading1: String? = null
    var subHeading1Color: String? = null
    var subHeading2: String? = null
    var description: String? = null
    var descriptionColor: String? = null
    var descriptionIcon: String? = null
    var text: String? = null
    var text1: String? = null
    var text2: String? = null
    var txt: String? = null
    var type: String? = null
    var color: String? = null
    var bgColor: String? = null
    var bgImage: String? = null
    var bgImageUrl: String? = null
    var icon: String? = null
    var iconUrl: String? = null
    var image: String? = null
    var imageUrl: String? = null
    var imgUrl: String? = null
    var url: String? = null
    var src: String? = null
    var starUrl: String? = null
    var shareLink: String? = null
    var faded: String? = null
    var footerIcon: String? = null
    var priceText: String? = null
    var priceTextColor: String? = null
    var strikeThroughPriceText: String? = null
    var percentageText: String? = null
    var progress: Int = 0
    var deeplink: DeeplinkModel? = null
    var cta: CTAModel? = null
    var cta2: CTAModel? = null
    var viewAll: CTAModel? = null
    var tag: EmblemModel? = null
    var likeEmblem: EmblemModel? = null
    var emblem: EmblemModel? = null
    var emblem1: EmblemModel? = null
    var emblem2: EmblemModel? = null
    var emblem3: EmblemModel? = null
    var emblem4: EmblemModel? = null
    var emblem5: EmblemModel? = null
    var emblem6: EmblemModel? = null
    var emblemBgColor: String? = null
    var footer: CardResponseModel? = null
    var footer1: CardResponseModel? = null
    var footer2: CardResponseModel? = null
    val epoch: Long? = null
    var epoch1: Long? = null
    var epoch2: Long? = null
    var statusText: String? = null
    var statusType: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var startTime: String? = null
    var endTime: String? = null
    /** Schedule entries: the item shown before the first time stamp, between the two, after the last. */
    var timeStamp1: String? = null
    var timeStamp2: String? = null
    var beforeTimeStamp1: CardResponseModel? = null
    var afterTimeStamp1: CardResponseModel? = null
    var afterTimeStamp2: CardResponseModel? = null
    var tagsArray: ArrayList<EmblemModel>? = null
    var threeDotMenu: ArrayList<CTAModel>? = null
    /** YesNo: the item is the one picked. */
    var isSelected: Int? = null
}
