package app.coupon

import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import filters.SortAndFiltersModel

/** A coupon's courses screen as its presenter sees it: store courses page by page, the coupon saved, the store's sort and filter options. */
interface CouponCourseView {
    fun showLoading()
    fun hideLoading()
    fun showToast(message: String?)
    fun showError(messageId: Int)
    /** reset: the page replaces the list (a fresh load) instead of adding to it. */
    fun onCoursesFetched(reset: Boolean, model: CourseListModel)
    fun onCouponCreated(result: CouponBaseModel?)
    fun onCouponCoursesUpdated(result: CouponBaseModel?)
    fun onFiltersFetched(sortAndFiltersModel: SortAndFiltersModel)
}

/** The presenter of a coupon's courses screen. */
interface CouponCourseContract<V : CouponCourseView> {
    var hasMore: Boolean
    var loading: Boolean
    fun loadCourses(reset: Boolean, search: String?, filters: HashMap<String, String>?, sortFilters: HashMap<String, String>?, extraParams: HashMap<String, String>?)
    fun createCoupon(model: co.classplus.app.data.model.coupon.CouponCreateModel?, isUpdate: Boolean)
    fun updateCouponCourses(coursesProjectionArray: com.google.gson.JsonArray, couponCode: String)
    fun applySortAndFilter(sortAndFilter: Int)
}
