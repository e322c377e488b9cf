/*
 * Shows the details step first and swaps the whole content view to the discount step once name and
 * code are filled. On start it asks the presenter for the first page of store courses only to read
 * the total count for the all-courses label. The discount step's button builds a CouponCreateModel
 * from both steps' inputs and sends it as a new coupon; on success it toasts the code and closes.
 */
package app.coupon

import android.os.Bundle
import app.common.utils.DateTimeUtils
import app.ui.binding.CouponCreateStepBinding
import app.ui.binding.CouponCreationBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.coupon.CouponCreateModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.ui.base.BaseActivity
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.stan.xxnzg.R
import filters.SortAndFiltersModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Creates a course coupon in two steps: its name, code and kind (public or private), then its
 * discount (percent or flat), dates (DateTimeUtils.DATE_FORMAT; from now and for 30 days when left
 * empty) and whether it applies to all the store's courses (counted from the store's course list).
 */
class CreateCouponActivity : BaseActivity(), CouponCourseView {

    lateinit var presenter: CouponCourseContract<CouponCourseView>
    lateinit var details: CouponCreationBinding
    lateinit var discount: CouponCreateStepBinding
    /**
     * The store's total course count, from the latest course page.
     */
    private var courseCount = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ClassplusApplication.getInstance().graph.get(CouponCoursePresenter::class.java) as CouponCourseContract<CouponCourseView>
        (presenter as CouponCoursePresenter<CouponCourseView>).onAttach(this)
        details = CouponCreationBinding.inflate(layoutInflater)
        discount = CouponCreateStepBinding.inflate(layoutInflater)
        setContentView(details.root)
        details.button.setOnClickListener {
            if (details.couponNameInput.text.isNullOrBlank() || details.couponCodeInput.text.isNullOrBlank()) showToast(getString(R.string.enter_coupon_name_and_code))
            else setContentView(discount.root)
        }
        // The coupon applies to all courses unless the user unticks it.
        discount.checkBox.isChecked = true
        // the courses the coupon applies to: searched and narrowed by the store's filters
        discount.checkboxLabel.setOnClickListener { startActivity(android.content.Intent(this, CouponCoursesActivity::class.java)) }
        discount.button.setOnClickListener { presenter.createCoupon(model(), false) }
        // Only the answer's totalCount is used, in onCoursesFetched.
        presenter.loadCourses(true, null, null, HashMap(), null)
    }

    /**
     * Both steps' views are read as they are when the button is pressed; numeric fields that are
     * empty or not numbers go as null.
     */
    private fun model(): CouponCreateModel {
        val format = SimpleDateFormat(DateTimeUtils.DATE_FORMAT, Locale.getDefault())
        // Empty or unparseable text falls back to def, since parse throws on text it can't read.
        fun millis(text: CharSequence?, def: Long) = try { format.parse(text.toString())!!.time } catch (e: Exception) { def }
        val start = millis(discount.startDateTime.text, System.currentTimeMillis())
        // The code is trimmed and upper-cased, so " save10 " is sent as "SAVE10"; dates go as
        // epoch milliseconds in text, and an empty end date gives start plus 30 days,
        // 2,592,000,000 ms.
        return CouponCreateModel(
            name = details.couponNameInput.text.toString().trim(),
            code = details.couponCodeInput.text.toString().trim().uppercase(),
            discountType = if (discount.flatDiscount.isChecked) "FLAT" else "PERCENTAGE",
            amount = discount.discountAmount.text.toString().toFloatOrNull(),
            maxAmount = discount.maximumDiscountUpto.text.toString().toFloatOrNull(),
            minimumCartValueAllowed = discount.minOrderValue.text.toString().toFloatOrNull(),
            startDateTime = start.toString(),
            endDateTime = millis(discount.endDateTime.text, start + 30L * 24 * 60 * 60 * 1000).toString(),
            couponType = if (details.privateCouponButton.isChecked) "PRIVATE" else "PUBLIC",
            isApplicableToAllCourses = discount.checkBox.isChecked,
            isApplicableToAllStudents = true,
            totalLimit = details.codeMaximumInput.text.toString().toIntOrNull(),
            userLimit = details.studentMaximumInput.text.toString().toIntOrNull(),
            isVisible = true,
            isActive = true
        )
    }

    override fun onCoursesFetched(reset: Boolean, model: CourseListModel) {
        // Replaced on every page that arrives, so the label shows the latest total.
        courseCount = model.courseList.totalCount
        discount.checkboxLabel.text = resources.getQuantityString(R.plurals.applies_to_all_x_courses, courseCount, courseCount)
    }

    override fun onCouponCreated(result: CouponBaseModel?) {
        // A result without a code still toasts, with an empty code.
        showToast(getString(R.string.coupon_created, result?.data?.coupon?.code.orEmpty()))
        finish()
    }

    override fun onCouponCoursesUpdated(result: CouponBaseModel?) = Unit

    override fun onFiltersFetched(sortAndFiltersModel: SortAndFiltersModel) = Unit

    override fun showError(messageId: Int) = showToast(getString(messageId))

    override fun onDestroy() {
        (presenter as CouponCoursePresenter<CouponCourseView>).onDetach()
        super.onDestroy()
    }
}
