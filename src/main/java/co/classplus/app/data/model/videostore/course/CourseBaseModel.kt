package co.classplus.app.data.model.videostore.course

import java.io.Serializable

/** One course of the store, as the course lists and the overview show it. Prices are in paise. */
class CourseBaseModel : Serializable {
    var id: Int = -1
    var name: String? = null
    var thumbnail: String? = null
    var courseDescription: String? = null
    var price: Float = 0f
    var discount: Float = 0f
    var totalPayableAmount: Float = 0f
    var faded: Int = 0
    var isNew: Int = 0
    var freeResources: Int = 0
    @JvmField var isPurchased: Int = 0
    @JvmField var isReselling: Int = 0
    @JvmField var isOwn: Int = 1
    var isGlobal: Int? = null
    var isLifetime: Int? = null
    var expiresAt: String? = null
    var isFeatured: Int? = null
    var isFreeCourse: Int? = null
    var unpaidInstallment: Int? = null
    var label: Label? = null
    var likes: Likes? = null
    var tag: Label? = null

    fun isPurchased(): Int = isPurchased
    fun isReselling(): Int = isReselling
    fun isOwn(): Int = isOwn

    // --- courses: the card variant (RecentlyAddedCourseListAdapter) ---
    /** The coupon label of the card ("10% off with SAVE10"). */
    var couponTagEmblem: co.classplus.app.data.model.dynamiccards.EmblemModel? = null
    var courseTags: ArrayList<co.classplus.app.data.model.dynamiccards.EmblemModel>? = null

    class Likes : Serializable {
        var value: String? = null
        var icon: String? = null
    }
}
