/*
 * Maps the course overview response. Gson puts the response's data object into overviewModel,
 * whose nested classes hold the course, bundles, share links, content lines, an instalment alert,
 * faculties, footer sections and validity plans. Every field has a default, null or a number, so a
 * key the server leaves out keeps that default instead of failing the parse. The classes only hold
 * data, and callers read their fields directly.
 */
package co.classplus.app.data.model.videostore.overview

import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import java.io.Serializable

/** The server's answer to a course overview request. */
class GetOverviewModel : BaseResponseModel() {
    /**
     * Gson reads this from the JSON key data, not overviewModel.
     */
    @com.google.gson.annotations.SerializedName("data")
    var overviewModel: OverviewModel? = null

    class OverviewModel : Serializable {
        var overViewCourseModel: OverViewCourseModel? = null
        var bundles: ArrayList<Bundle>? = null
        var links: ArrayList<Links>? = null
        /** What the course holds, line by line: a heading (index -1), ticked lines (0) or numbered ones. */
        var contentDescription: ArrayList<app.overview.IndexedLabel>? = null
        var installmentAlert: InstallmentAlert? = null
        var faculties: ArrayList<co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel>? = null
        var sections: ArrayList<co.classplus.app.data.model.videostore.course.CourseFooterModel>? = null
        var validityPlans: ArrayList<co.classplus.app.data.model.videostore.course.MultipleValidityModel>? = null
    }

    class OverViewCourseModel : Serializable {
        /**
         * Stays -1 when the response carries no id.
         */
        var id: Int = -1
        var name: String? = null
        var description: String? = null
        var thumbnail: String? = null
        /**
         * Price and discount are whole numbers (Long) here, and both stay 0 when absent.
         */
        var price: Long = 0
        var discount: Long = 0
        /**
         * Both flags are Ints and read as 0 when the key is missing.
         */
        var isPurchased: Int = 0
        var isLiked: Int = 0
        var metadata: Metadata? = null
    }

    class Metadata : Serializable {
        var isFreeCourse: Int? = null
    }

    class Bundle : Serializable {
        var courseName: String? = null
        var courseType: String? = null
        var cpShare: String? = null
        var imageUrl: String? = null
    }

    class Links : Serializable {
        var type: String? = null
        var appName: String? = null
        var iconUrl: String? = null
        var shareText: String? = null
    }

    class ButtonModel : Serializable {
        var text: String? = null
        var deeplink: DeeplinkModel? = null
    }

    class InstallmentAlert : Serializable {
        var icon: String? = null
        var heading: String? = null
        var text: String? = null
        /**
         * Stays 0 when the alert omits its state.
         */
        var alertState: Int = 0
        var purchaseText: String? = null
        var purchaseAmount: Double? = null
        var buttonModel: ButtonModel? = null
    }
}
