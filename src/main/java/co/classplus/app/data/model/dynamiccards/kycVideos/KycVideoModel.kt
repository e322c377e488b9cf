/*
 * Describes a video listing card: header texts and image, a layout type, a header setting,
 * view-all and CTA actions, one label, and the video items nested below.
 */
package co.classplus.app.data.model.dynamiccards.kycVideos

import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.dynamiccards.CTAModel
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.data.model.dynamiccards.EmblemModel
import java.io.Serializable

/** The LISTING_VIDEOS card: help videos in a row (type 1) or a column. */
class KycVideoModel : Serializable {
    var title: String? = null
    var heading: String? = null
    var subHeading: String? = null
    var imageUrl: String? = null
    var type: Int? = null
    var showHeader: Int? = null
    var viewAll: CTAModel? = null
    var cta: CTAModel? = null
    var emblem1: EmblemModel? = null
    var contents: ArrayList<KycVideoData>? = null

    /**
     * Each video has the CardResponseModel fields plus deeplinkModel; with no serialized name set,
     * Gson fills that field only from a key spelled deeplinkModel.
     */
    class KycVideoData : CardResponseModel() {
        var deeplinkModel: DeeplinkModel? = null
    }
}
