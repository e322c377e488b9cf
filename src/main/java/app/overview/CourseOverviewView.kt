/*
 * The callbacks the overview presenter makes into its screen: loading and messages, then one
 * method for each result, such as the overview, classes, like state, coupons, course lists and
 * enrolment. Each fetch or action in the presenter's contract answers through one of them.
 */
package app.overview

import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.MaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassModel
import co.classplus.app.data.model.videostore.overview.live.MMCourseOverviewModel

/** The course overview screen as its presenter sees it. */
interface CourseOverviewView {
    fun showLoading()
    fun hideLoading()
    fun showToast(message: String?)
    fun showError(message: String)
    /**
     * A null model is allowed; the overview screen then changes nothing.
     */
    fun onCourseOverviewFetched(overviewModel: GetOverviewModel.OverviewModel?, states: Map<String, Boolean>)
    /**
     * The overview screen treats this as final and closes itself.
     */
    fun onOverviewNotAcceptable(message: String?)
    fun onMMCourseOverviewFetched(overviewData: MMCourseOverviewModel.MMCourseOverviewData)
    /**
     * isFresh tells the screen to replace its list rather than append to it.
     */
    fun onUpcomingClassesFetched(isFresh: Boolean, list: ArrayList<UpcomingLiveClassModel>)
    fun onLikeStatusUpdated(status: Int)
    fun onMaxDiscountCouponFetched(response: MaxDiscountCouponModel?)
    fun onCourseAddedToLibrary()
    /**
     * isTutorTab decides which of the coupon fragment's lists the response fills.
     */
    fun onCouponsFetched(showBlockingLoader: Boolean, response: CourseCouponsModel?, isTutorTab: Boolean)
    fun onOcvmCouponsFetched(showBlockingLoader: Boolean, response: CourseCouponsModel?, ocvmId: Int)
    fun onCouponApplied(code: String, redeemId: String?)
    fun onCouponReversed(code: String, redeemId: String?)
    /**
     * routeName is the section position passed to fetchCourseList, so the answer returns to the
     * section that asked.
     */
    fun onCourseListFetched(routeName: Int, courseList: CourseListModel.CourseList?)
    fun onStudentCouponsFetched(response: CourseCouponsModel?)
    fun onEnrollmentSubmitted()
}
