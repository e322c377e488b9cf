package co.classplus.app.ui.common.recommendcourse

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.bundle.recommend.CouponPriceAdapter
import app.bundle.recommend.RecommendBundleAdapter
import app.dynamiccards.CourseCheckout
import app.ui.binding.RecommendBundleCourseBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.bundlerecommendation.Key
import co.classplus.app.data.model.bundlerecommendation.BundlePriceModel
import co.classplus.app.data.model.videostore.overview.GetOverviewModel
import co.stan.xxnzg.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The bundle recommended with a course (deeplink BUNDLE_RECOMMENDATION, paramOne the course id,
 * paramTwo a coupon code or none): the course on top, the bundle's courses to pick and drop, and
 * the price rows of the course with the picked ones, the coupon's row among them.
 */
class RecommendBundleCourseActivity : AppCompatActivity(), RecommendBundleAdapter.SelectionListener {

    lateinit var binding: RecommendBundleCourseBinding
    var adapter: RecommendBundleAdapter? = null
    private val priceAdapter = CouponPriceAdapter()
    private var priceRequest = 0
    private val disposables = CompositeDisposable()
    private val dataManager get() = ClassplusApplication.instance.getDataManager()
    private val courseId: Int get() = intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: -1
    private val couponCode: String? get() = intent.getStringExtra("PARAM_TWO")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecommendBundleCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.recommended_bundle)
        binding.rvCourseList.layoutManager = LinearLayoutManager(this)
        binding.rvPriceList.layoutManager = LinearLayoutManager(this)
        binding.rvPriceList.adapter = priceAdapter
        // the course with the picked ones (and the coupon) go through the course's checkout
        binding.btnBottom.setOnClickListener {
            CourseCheckout.open(this, courseId, getString(R.string.pay_for_course, binding.selectedCourse.mKey?.name.orEmpty(), binding.tvPrice.text), JsonObject().apply {
                add("courseIds", JsonArray().apply { adapter?.getSelectedIds()?.forEach { add(it) } })
                addProperty("couponCode", couponCode)
            })
        }
        run(dataManager.getCourseOverview(dataManager.accessToken, dataManager.orgId, dataManager.userType, courseId, false, null)) {
            showCourse(it.overviewModel?.overViewCourseModel)
        }
    }

    private fun showCourse(course: GetOverviewModel.OverViewCourseModel?) {
        binding.selectedCourse.setKey(Key().apply {
            name = course?.name
            courseDescription = course?.description
        })
        // the picked course's own image and price (in paise), as the bundle's rows show theirs
        val card = binding.selectedCourse.root
        app.common.utils.ViewUtils.loadImage(card.findViewById(R.id.img_Thumbnail), course?.thumbnail, R.drawable.course_placeholder)
        val currency = app.common.utils.ShareHelper.getInstance2()
        card.findViewById<android.widget.TextView>(R.id.tv_price_text).text = course?.let { currency.formatCurrency(((it.price - it.discount) / 100.0).toString(), 0) }
        card.findViewById<android.widget.TextView>(R.id.tv_striked_price_text).apply {
            text = course?.takeIf { it.discount > 0 }?.let { currency.formatCurrency((it.price / 100.0).toString(), 0) }
            paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        }
        val bundleAdapter = RecommendBundleAdapter(this, course)
        adapter = bundleAdapter
        binding.rvCourseList.adapter = bundleAdapter
        run(dataManager.getBundleRecommendation(courseId)) { bundle -> bundleAdapter.setBundle(bundle) }
        onSelectionChanged(bundleAdapter.getSelectedIds())
    }

    /** The price rows and the amount to pay of the course with the picked ones. */
    override fun onSelectionChanged(selected: HashSet<Int>) {
        val body = JsonObject().apply {
            add("courseIds", JsonArray().apply { selected.forEach { add(it) } })
            addProperty("couponCode", couponCode)
        }
        // a coupon that the server refuses is dropped: the prices come again without it
        val request = ++priceRequest
        run(dataManager.getBundlePrice(courseId, body), { if (request == priceRequest && couponCode != null) { intent.removeExtra("PARAM_TWO"); onSelectionChanged(selected) } }) { price: BundlePriceModel ->
            if (request == priceRequest) {
                priceAdapter.setItems(price.data?.priceDetails)
                binding.tvPrice.text = price.data?.finalPrice
            }
        }
    }

    private fun <T : Any> run(call: Observable<T>, onError: () -> Unit = {}, onResult: (T) -> Unit) {
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onResult(it) }, {
                    // The server's reason (a coupon that isn't valid for the course) when it gives one.
                    val reason = co.classplus.app.data.network.retrofit.RetrofitException.from(it).errorMessage
                    Toast.makeText(this, reason ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    onError()
                })
        )
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
