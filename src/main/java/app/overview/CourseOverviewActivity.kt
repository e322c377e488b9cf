/*
 * Loads one course's overview through a presenter and lays the answer out over several lists,
 * texts and buttons. onCreate reads the course id, attaches the presenter, adds the coupon
 * fragment on a fresh start, wires the adapters and buttons, and then asks for the overview, the
 * upcoming classes and the coupons. The results come back through the CourseOverviewView
 * callbacks; onCourseOverviewFetched keeps the course in `overview`, which the like, content and
 * buy buttons read. Coupons travel both ways through the fragment: it calls the apply and remove
 * host methods, the presenter's answer triggers a coupon reload, and the fetched lists go back
 * into the fragment.
 */
package app.overview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.dynamiccards.CourseCheckout
import com.google.gson.JsonObject
import app.common.utils.DateTimeUtils
import app.common.utils.TestConstants
import app.common.utils.DeeplinkNavigator
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ClassplusApplication
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.share.ShareIconsAdapter
import app.course.validity.MultipleValidityAdapter
import app.faculty.permission.FacultyPermissionActivity
import app.ui.binding.CouponRowBinding
import app.course.validity.MultipleValidityListener
import co.classplus.app.data.model.videostore.course.CourseBaseModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.model.videostore.course.MultipleValidityModel
import co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.classplus.app.data.model.videostore.overview.CourseCouponsModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.classplus.app.data.model.videostore.overview.MaxDiscountCouponModel
import co.classplus.app.data.model.videostore.overview.live.UpcomingLiveClassModel
import co.classplus.app.data.model.videostore.overview.live.MMCourseOverviewModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * A course's overview (deeplink COURSE_DETAILS, paramOne the course id): details and price, like,
 * add to library, enrol, the course's content, its upcoming live classes, its coupons (with the
 * best one for a student), validity plans, faculties, carousels of more courses, and the
 * installment alert when the server sends one.
 */
class CourseOverviewActivity : BaseActivity(), CourseOverviewView, CouponFragment.CouponHost,
    InstallmentAlertSheet.InstallmentSheetListener, CourseSectionAdapter.CourseSectionListener,
    FacultiesAdapter.FacultiesAdapterListener, MultipleValidityListener, ShareIconsAdapter.ShareListener {

    /**
     * Taken from the application's graph and attached in onCreate, detached in onDestroy.
     */
    lateinit var presenter: CourseOverviewPresenter<CourseOverviewView>
    /**
     * Stays -1 when neither extra gives a number; a PARAM_ONE of "abc" fails toIntOrNull and falls
     * back to the int extra.
     */
    private var courseId = -1
    /**
     * Null until the first overview arrives: the content button does nothing then, and a like tap
     * sends 1 because a missing isLiked is not 1.
     */
    private var overview: GetOverviewModel.OverViewCourseModel? = null
    /**
     * Collects pages of classes; a fresh fetch clears it first, later pages are appended.
     */
    private val upcoming = ArrayList<UpcomingLiveClassModel>()
    private val sectionAdapter = CourseSectionAdapter(ArrayList(), this)
    private val facultiesAdapter = FacultiesAdapter(this)
    private val shareAdapter = ShareIconsAdapter(this)
    /** What the course holds, a line a row. */
    private val descriptionAdapter = object : RecyclerView.Adapter<IndexedLabelViewHolder>() {
        var labels: List<IndexedLabel> = emptyList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            IndexedLabelViewHolder(CouponRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        override fun onBindViewHolder(holder: IndexedLabelViewHolder, position: Int) = holder.bind(labels[position])
        override fun getItemCount() = labels.size
    }
    private lateinit var validityAdapter: MultipleValidityAdapter
    /**
     * Looked up on every access so it finds the fragment the manager restores after recreation;
     * when it is absent, the safe calls below just skip.
     */
    private val couponFragment get() = supportFragmentManager.findFragmentById(R.id.overview_coupons) as? CouponFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_overview)
        // A deeplink's string id such as "42" wins over the int extra.
        courseId = intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: intent.getIntExtra("PARAM_COURSE_ID", -1)
        // PARAM_TWO, when present, becomes the title; onCourseSelected fills it with the course
        // name.
        intent.getStringExtra("PARAM_TWO")?.let { title = it }
        @Suppress("UNCHECKED_CAST")
        presenter = ClassplusApplication.getInstance().graph.get(CourseOverviewPresenter::class.java) as CourseOverviewPresenter<CourseOverviewView>
        // Attached before setCourseId and the fetches, so their results have a view to reach.
        presenter.attachView(this)
        presenter.setCourseId(courseId.toString())
        // Only on a fresh start, since after recreation the manager brings back the fragment
        // itself; commitNow makes it findable at once.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.overview_coupons, CouponFragment()).commitNow()

        // The adapter gets the currency symbol, or an empty string without one, and whether the
        // user is a tutor.
        validityAdapter = MultipleValidityAdapter(ArrayList(), this, presenter.getDataManager().currencySymbol ?: "", presenter.isTutorUser())
        findViewById<RecyclerView>(R.id.rv_validity_plans).apply { layoutManager = LinearLayoutManager(context); adapter = validityAdapter }
        findViewById<RecyclerView>(R.id.rv_faculties).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = facultiesAdapter
        }
        findViewById<RecyclerView>(R.id.rv_sections).apply { layoutManager = LinearLayoutManager(context); adapter = sectionAdapter }
        findViewById<RecyclerView>(R.id.rv_content_description).apply { layoutManager = LinearLayoutManager(context); adapter = descriptionAdapter }
        // Its adapter is set only when an overview brings bundles.
        findViewById<RecyclerView>(R.id.rv_bundles).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_share_icons).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = shareAdapter
        }
        findViewById<View>(R.id.btn_like).setOnClickListener {
            // A like of 1 sends 0, anything else sends 1; the button text changes only once
            // onLikeStatusUpdated confirms.
            presenter.updateLikeStatus(courseId, if (overview?.isLiked == 1) 0 else 1)
        }
        findViewById<View>(R.id.btn_add_library).setOnClickListener { presenter.addCourseToLibrary(courseId) }
        findViewById<View>(R.id.btn_enrol).setOnClickListener {
            // Enrols with this course's id, source type COURSE and no link; the button is disabled
            // in onEnrollmentSubmitted.
            presenter.submitEnrollment(courseId, TestConstants.SourceType.COURSE.value, null)
        }
        findViewById<View>(R.id.btn_view_content).setOnClickListener {
            // Before any overview has arrived, the tap does nothing.
            val model = overview ?: return@setOnClickListener
            DeeplinkNavigator.openDeeplink(this, DeeplinkModel().apply {
                screen = "COURSE_CONTENT"
                paramOne = courseId.toString()
                paramTwo = "0"
                paramFive = model.name
            })
        }
        // the applied coupon and the Total row's price go through the checkout, as a bundle's Buy passes them
        findViewById<View>(R.id.btn_buy_course).setOnClickListener {
            // The Total row's value is parsed and given the currency symbol: "499.5" with symbol
            // "₹" gives "₹499.50". No fragment, or a value that does not parse, leaves null.
            val total = couponFragment?.totalPrice()?.toDoubleOrNull()?.let { String.format("%s%.2f", presenter.getDataManager().currencySymbol ?: "", it) }
            // A null total falls back to the price text on screen. With no coupon applied, Gson
            // stores couponCode as JSON null.
            CourseCheckout.open(this, courseId, getString(R.string.pay_for_course, overview?.name.orEmpty(), total ?: findViewById<TextView>(R.id.tv_overview_price).text),
                JsonObject().apply { addProperty("couponCode", couponFragment?.appliedCode()) })
        }
        // The tutor flag is passed as requiredTutorDetails.
        presenter.fetchCourseOverview(courseId, presenter.isTutorUser())
        // A fresh first page of this course's upcoming classes, not for an ocvm.
        presenter.fetchUpcomingClasses(true, courseId, false)
        loadCoupons()
    }

    /**
     * Also rerun after a coupon is applied or removed, so the fragment shows the server's new
     * state.
     */
    private fun loadCoupons() {
        // Students get their own coupon list and the best coupon. Everyone else gets the course's
        // list, as the tutor tab only when the user is a tutor, with -1 for both ocvmId and
        // bundlingId.
        if (presenter.isStudentUser()) {
            presenter.fetchStudentCoupons(courseId)
            presenter.fetchMaxDiscountCoupon(courseId)
        } else presenter.fetchCourseCoupons(true, courseId, presenter.isTutorUser(), -1, -1)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * An empty message is replaced by the generic error text.
     */
    override fun showError(message: String) = showToast(message.ifEmpty { getString(R.string.something_went_wrong) })

    override fun onCourseOverviewFetched(overviewModel: GetOverviewModel.OverviewModel?, states: Map<String, Boolean>) {
        // A response without a course changes nothing, and any earlier overview stays in place.
        val model = overviewModel?.overViewCourseModel ?: return
        overview = model
        findViewById<TextView>(R.id.tv_overview_title).text = model.name
        findViewById<TextView>(R.id.tv_overview_description).text = model.description
        val free = model.metadata?.isFreeCourse == 1
        findViewById<TextView>(R.id.tv_overview_price).text =
            if (free) getString(R.string.free) else String.format("%s%.2f", presenter.getDataManager().currencySymbol ?: "", (model.price - model.discount) / 100.0)
        findViewById<TextView>(R.id.btn_like).setText(if (model.isLiked == 1) R.string.liked else R.string.like)
        // Counts as bought when purchased, when free, or for any tutor; each of these hides the
        // buy button.
        val bought = model.isPurchased == 1 || free || presenter.isTutorUser()
        findViewById<Button>(R.id.btn_buy_course).visibility = if (bought) View.GONE else View.VISIBLE
        // the tutor sees his course's coupons; a student who has bought the course has none to apply
        findViewById<View>(R.id.overview_coupons).visibility = if (bought && !presenter.isTutorUser()) View.GONE else View.VISIBLE
        // Each heading is shown only for a non-empty list and is not hidden again by a later,
        // empty fetch.
        overviewModel.validityPlans?.takeIf { it.isNotEmpty() }?.let {
            findViewById<View>(R.id.tv_validity_heading).visibility = View.VISIBLE
            validityAdapter.setPlans(it)
        }
        overviewModel.faculties?.takeIf { it.isNotEmpty() }?.let {
            findViewById<View>(R.id.tv_faculties_heading).visibility = View.VISIBLE
            facultiesAdapter.setFaculties(this, it, presenter.isTutorUser())
        }
        // Sections are set whenever the server sends the list, even an empty one.
        overviewModel.sections?.let { sectionAdapter.setSections(it) }
        overviewModel.contentDescription?.let {
            descriptionAdapter.labels = it
            descriptionAdapter.notifyDataSetChanged()
        }
        overviewModel.bundles?.takeIf { it.isNotEmpty() }?.let {
            findViewById<View>(R.id.tv_bundles_heading).visibility = View.VISIBLE
            // Every overview with bundles gets a new adapter built on that list.
            findViewById<RecyclerView>(R.id.rv_bundles).adapter = BundleAdapter(it)
        }
        overviewModel.links?.takeIf { it.isNotEmpty() }?.let {
            findViewById<View>(R.id.tv_share_heading).visibility = View.VISIBLE
            shareAdapter.updateLinks(it, null)
        }
        // The sheet is shown each time an overview arrives carrying an alert, so a refetch shows
        // it again.
        overviewModel.installmentAlert?.let { InstallmentAlertSheet.create(it, this).show(supportFragmentManager, "installments") }
    }

    override fun onOverviewNotAcceptable(message: String?) {
        // The screen closes after the message, falling back to the generic text when there is
        // none.
        showToast(message ?: getString(R.string.something_went_wrong))
        finish()
    }

    override fun onMMCourseOverviewFetched(overviewData: MMCourseOverviewModel.MMCourseOverviewData) {
        // The classes found here replace the list, as a fresh fetch would.
        overviewData.cysaNixClasses?.cysaNixClasses?.let { onUpcomingClassesFetched(true, it) }
    }

    override fun onUpcomingClassesFetched(isFresh: Boolean, list: ArrayList<UpcomingLiveClassModel>) {
        // Clears the presenter's loading flag before the list is updated.
        presenter.setLoading(false)
        // A fresh result clears the list; any other result is appended, one page after another.
        if (isFresh) upcoming.clear()
        upcoming.addAll(list)
        findViewById<TextView>(R.id.tv_upcoming_classes).text =
            if (upcoming.isEmpty()) getString(R.string.no_upcoming_classes) else upcoming.joinToString("\n") { "${it.title} · ${it.scheduleTime?.let { time -> DateTimeUtils.formatMillisAsDateTime(time) } ?: ""}" }
    }

    override fun onLikeStatusUpdated(status: Int) {
        // Kept locally so the next tap on like sends the opposite value.
        overview?.isLiked = status
        findViewById<TextView>(R.id.btn_like).setText(if (status == 1) R.string.liked else R.string.like)
    }

    override fun onMaxDiscountCouponFetched(response: MaxDiscountCouponModel?) {
        // Shown only when hasCoupon is true; otherwise the best-coupon line keeps its hidden
        // state.
        val best = response?.data?.optimumCoupon?.takeIf { it.hasCoupon == true } ?: return
        findViewById<TextView>(R.id.tv_best_coupon).apply {
            visibility = View.VISIBLE
            // maxDiscount is divided by 100 and truncated: 2599.0 becomes 25.99 and shows as "25".
            text = getString(R.string.best_coupon_saves, best.coupon?.code, ((best.maxDiscount ?: 0.0) / 100).toInt().toString())
        }
    }

    override fun onCourseAddedToLibrary() = showToast(getString(R.string.course_added_to_library))

    override fun onCouponsFetched(showBlockingLoader: Boolean, response: CourseCouponsModel?, isTutorTab: Boolean) {
        presenter.setLoading(false)
        // A tutor-tab result fills the fragment's tutor list; any other result fills the student
        // list.
        if (isTutorTab) couponFragment?.showTutorCoupons(response) else couponFragment?.showCoupons(response)
    }

    /**
     * The ocvm id is dropped, and the list is shown as a student list.
     */
    override fun onOcvmCouponsFetched(showBlockingLoader: Boolean, response: CourseCouponsModel?, ocvmId: Int) =
        onCouponsFetched(showBlockingLoader, response, false)

    override fun onCouponApplied(code: String, redeemId: String?) {
        showToast(getString(R.string.coupon_applied, code))
        // Reloads the coupons so the applied coupon and the price rows come from the server again.
        loadCoupons()
    }

    override fun onCouponReversed(code: String, redeemId: String?) {
        showToast(getString(R.string.coupon_removed, code))
        loadCoupons()
    }

    override fun onCourseListFetched(routeName: Int, courseList: CourseListModel.CourseList?) {
        // A null list leaves the section as it was.
        courseList?.let { sectionAdapter.updateSectionCourses(routeName, it) }
    }

    /** A section's carousel loads its courses from its own link, once. */
    override fun onLoadCourses(position: Int, url: String?) {
        // A section without a link requests nothing.
        url?.let { presenter.fetchCourseList(position, it) }
    }

    override fun onCourseSelected(course: CourseBaseModel) {
        DeeplinkNavigator.openDeeplink(this, DeeplinkModel().apply {
            screen = "COURSE_DETAILS"
            // The id as a string and the name come back in a new overview as PARAM_ONE and
            // PARAM_TWO.
            paramOne = course.id.toString()
            paramTwo = course.name
        })
    }

    /** The "add a faculty" row (id -11) opens the course's faculties; a faculty's row shows its permissions. */
    override fun onFacultySelected(facultySelected: FacultiesInfoModel) {
        // The course name goes along for the faculties screen's header.
        if (facultySelected.id == -11) startActivity(StoreFacultiesActivity.intent(this, courseId, overview?.name))
        else startActivity(FacultyPermissionActivity.intent(this, facultySelected))
    }

    /** A tutor removes a plan; the plan that is promoted, or the last two, cannot be removed. */
    override fun onDelete(model: MultipleValidityModel) = validityAdapter.removePlan(model)

    /**
     * Plans are not edited here; the tap only shows a toast.
     */
    override fun onEdit(model: MultipleValidityModel) = showToast(getString(R.string.edit_plans_on_the_web))

    /**
     * Student coupons go straight into the fragment without touching the loading flag.
     */
    override fun onStudentCouponsFetched(response: CourseCouponsModel?) { couponFragment?.showCoupons(response) }

    override fun onEnrollmentSubmitted() {
        // Stays disabled for the rest of this screen's life.
        findViewById<Button>(R.id.btn_enrol).isEnabled = false
    }

    /**
     * The redeem id is the one the fragment took from the coupon model's label.
     */
    override fun onApplyCouponCode(code: String, redeemId: String?) = presenter.applyCoupon(code, courseId, redeemId)
    override fun onRemoveCouponCode(code: String, redeemId: String) = presenter.reverseCoupon(code, redeemId)

    /** The instalment's amount (in paise) goes through the course's checkout. */
    override fun onPayAmount(amountToPay: Long) {
        // The amount is divided by 100 for the text and sent as is under "amount": 150000 shows as
        // 1500.00.
        CourseCheckout.open(this, courseId, getString(R.string.pay_for_course, overview?.name.orEmpty(), String.format("%s%.2f", presenter.getDataManager().currencySymbol ?: "", amountToPay / 100.0)),
            JsonObject().apply { addProperty("amount", amountToPay) })
    }

    /**
     * Dismissing the sheet needs no action here.
     */
    override fun onSheetDismissed() {}

    /** A share icon sends the link's text to its app where that app is installed, else through the chooser. */
    override fun onShareSelected(link: GetOverviewModel.Links) {
        // The share text is sent as plain text.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.shareText)
        val app = if (link.type == "WHATSAPP") "com.whatsapp" else null
        // The copy made with Intent(send) checks whether the package can take it without changing
        // send, and only then is send tied to that package.
        if (app != null && Intent(send).setPackage(app).resolveActivity(packageManager) != null) startActivity(send.setPackage(app))
        else startActivity(Intent.createChooser(send, getString(R.string.share_this_course)))
    }
}
