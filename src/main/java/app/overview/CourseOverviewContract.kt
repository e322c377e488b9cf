/*
 * Declares what the course overview presenter offers its screen: attaching and detaching, fetches
 * for the overview, classes, coupons and course lists, and actions such as liking, enrolling and
 * applying coupons. attachView should come before any fetch so results have a view to reach. The
 * three defaults all read the DataManager.
 */
package app.overview

import android.os.Bundle
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.data.model.videostore.content.ContentBaseModel

/** The course overview presenter's contract; the role checks read the signed-in user's type. */
interface CourseOverviewContract<V : CourseOverviewView> {
    fun attachView(view: V)
    fun detachView()
    fun getDataManager(): DataManager
    /**
     * Compares userType with TUTOR's value; a user of any other type is neither tutor nor student.
     */
    fun isTutorUser(): Boolean = getDataManager().userType == TestConstants.UserType.TUTOR.value
    fun isStudentUser(): Boolean = getDataManager().userType == TestConstants.UserType.STUDENT.value
    fun getOrganizationDetails(): OrganizationDetails? = getDataManager().organizationDetails

    fun setCourseId(id: String)
    fun reverseCoupon(code: String, redeemId: String)
    fun fetchCourseOverview(courseId: Int, requiredTutorDetails: Boolean, ocvmId: Int? = null)
    fun fetchMMCourseOverview(courseId: Int)
    fun setLiveClassType(liveClassType: Int)
    fun getVideoPosition(id: String): Int
    fun handleApiResult(arguments: Bundle?, type: String?)
    /**
     * The overview screen clears this flag itself when classes or coupons arrive.
     */
    fun getLoading(): Boolean
    fun setLoading(loading: Boolean)
    fun getHasMore(): Boolean
    fun setHasMore(hasMore: Boolean)
    fun fetchUpcomingClasses(isFreshData: Boolean, courseId: Int, isOcvm: Boolean?)
    fun updateLikeStatus(courseId: Int, status: Int)
    fun fetchMaxDiscountCoupon(courseId: Int)
    fun logContentPlay(courseId: Int, contentId: Int, contentType: Int)
    fun addCourseToLibrary(courseId: Int)
    fun downloadContent(contentBaseModel: ContentBaseModel, courseId: Int, downloadName: String?)
    /**
     * The screen passes -1 as ocvmId and bundlingId when neither applies.
     */
    fun fetchCourseCoupons(showBlockingLoader: Boolean, courseId: Int, isTutorTab: Boolean, ocvmId: Int, bundlingId: Int?)
    fun applyCoupon(code: String, courseId: Int, redeemId: String?)
    fun fetchCourseList(routeName: Int, url: String)
    fun fetchStudentCoupons(courseId: Int)
    /**
     * The overview screen passes the course id as the first argument.
     */
    fun submitEnrollment(multipleCoursePosition: Int, sourceType: Int, outLink: String?)
}
