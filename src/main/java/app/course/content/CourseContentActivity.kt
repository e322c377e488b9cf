package app.course.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Host of a course's content (a folder of it): knows the course's price and whether the user has
 * bought it, opens sub-folders in a new host, and sends a buy request to the course's overview.
 * Deeplink COURSE_CONTENT: paramOne the course id, paramTwo the folder id.
 */
class CourseContentActivity : BaseActivity(), ContentListener {

    private var courseId = -1
    private var price = 0L
    private var purchased: Boolean? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.courses_container })
        // From a deeplink: paramOne the course, paramTwo the folder, paramFive the name. The price and
        // whether the user has bought the course come from the server's overview of the course.
        val link = intent.getSerializableExtra(DeeplinkNavigator.PARAM_DEEPLINK_MODEL) as? DeeplinkModel
        courseId = intent.getIntExtra(PARAM_COURSE_ID, link?.paramOne?.toIntOrNull() ?: -1)
        val folderId = intent.getIntExtra(PARAM_FOLDER_ID, link?.paramTwo?.toIntOrNull() ?: 0)
        title = intent.getStringExtra(PARAM_NAME) ?: link?.paramFive ?: getString(R.string.course_content)
        if (savedInstanceState != null) return
        val dataManager = ClassplusApplication.getInstance().getDataManager()
        disposables.add(dataManager.getCourseOverview(dataManager.accessToken, dataManager.orgId, dataManager.userType, courseId, false, null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                answer.overviewModel?.overViewCourseModel?.let {
                    purchased = it.isPurchased == 1 || it.metadata?.isFreeCourse == 1
                    price = it.price - it.discount
                }
                showContent(folderId)
            }, {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                showContent(folderId)
            }))
    }

    private fun showContent(folderId: Int) {
        if (isFinishing || isDestroyed) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.courses_container, CourseContentFragment.newInstance(folderId, courseId)).commitNow()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun logEvent(event: String, isPurchased: Boolean) =
        AnalyticsTracker.logEvent(event, mapOf("course_id" to courseId, "is_purchased" to isPurchased), this)

    override fun getCoursePrice(): Long = if (purchased == true) 0L else price
    override fun isPurchased(): Boolean? = purchased

    override fun onLockedContentSelected(courseId: Int, content: ContentBaseModel, price: Long, name: String) =
        onVideoSelected(content.id, price, courseId, name)

    /** A folder (or any row that holds content) opens in a host of its own. */
    override fun onVideoSelected(contentId: Int, price: Long, courseId: Int, name: String) {
        startActivity(createIntent(this, courseId, contentId, name))
    }

    override fun onRetry3() = recreate()
    override fun onSamplingAccess() {}
    override fun isSamplingPurchased(): Boolean = false
    override fun isSamplingEnabled(): Boolean = false
    override fun showPurchaseDialog() = onCheckoutRequested("course_content", false)

    /** Buying happens on the course's overview. */
    override fun onCheckoutRequested(source: String, isSampling: Boolean) {
        val opened = DeeplinkNavigator.openDeeplink(this, DeeplinkModel().apply {
            screen = "COURSE_DETAILS"
            paramOne = courseId.toString()
        })
        if (!opened) Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"
        const val PARAM_NAME = "PARAM_NAME"

        fun createIntent(context: Context, courseId: Int, folderId: Int, name: String?): Intent =
            Intent(context, CourseContentActivity::class.java)
                .putExtra(PARAM_COURSE_ID, courseId).putExtra(PARAM_FOLDER_ID, folderId).putExtra(PARAM_NAME, name)
    }
}
