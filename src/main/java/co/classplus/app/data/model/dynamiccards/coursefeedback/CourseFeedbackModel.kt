package co.classplus.app.data.model.dynamiccards.coursefeedback

import co.classplus.app.data.model.dynamiccards.CTAModel
import java.io.Serializable

/** A rate-this-course card; selectedValue turns true once the user has tapped its CTA. */
class CourseFeedbackModel : Serializable {
    var title: String? = null
    var heading: String? = null
    var heading1: String? = null
    var subHeading: String? = null
    var imageUrl: String? = null
    var viewAll: CTAModel? = null
    var cta: CTAModel? = null
    var selectedValue: Boolean = false
}
