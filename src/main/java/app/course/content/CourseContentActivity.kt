package app.course.content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import app.common.analytics.AnalyticsTracker
import app.common.utils.DeeplinkNavigator
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.videostore.content.ContentBaseModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * Host of a course's content (a folder of it): knows the course's price and whether the user has
 * bought it, opens sub-folders in a new host, and sends a buy request to the course's overview.
 * Deeplink COURSE_CONTENT: paramOne the course id, paramTwo the folder id.
 */
class CourseContentActivity : BaseActivity(), ContentListener {

    private var courseId = -1
    private var price = 0L
    private var purchased: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.courses_container })
        // From a deeplink: paramOne the course, paramTwo the folder, paramThree the price (paise),
        // paramFour 1 when bought (0 when not), paramFive the name.
        val link = intent.getSerializableExtra(DeeplinkNavigator.PARAM_DEEPLINK_MODEL) as? DeeplinkModel
        courseId = intent.getIntExtra(PARAM_COURSE_ID, link?.paramOne?.toIntOrNull() ?: -1)
        val folderId = intent.getIntExtra(PARAM_FOLDER_ID, link?.paramTwo?.toIntOrNull() ?: 0)
        price = intent.getLongExtra(PARAM_PRICE, link?.paramThree?.toLongOrNull() ?: 0L)
        if (intent.hasExtra(PARAM_IS_PURCHASED)) purchased = intent.getBooleanExtra(PARAM_IS_PURCHASED, false)
        else link?.paramFour?.toIntOrNull()?.let { purchased = it == 1 }
        title = intent.getStringExtra(PARAM_NAME) ?: link?.paramFive ?: getString(R.string.course_content)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(R.id.courses_container, CourseContentFragment.newInstance(folderId, courseId)).commitNow()
    }

    override fun logEvent(event: String, isPurchased: Boolean) =
        AnalyticsTracker.logEvent(event, mapOf("course_id" to courseId, "is_purchased" to isPurchased), this)

    override fun getCoursePrice(): Long = if (purchased == true) 0L else price
    override fun isPurchased(): Boolean? = purchased

    override fun onLockedContentSelected(courseId: Int, content: ContentBaseModel, price: Long, name: String) =
        onVideoSelected(content.id, price, courseId, name)

    /** A folder (or any row that holds content) opens in a host of its own. */
    override fun onVideoSelected(contentId: Int, price: Long, courseId: Int, name: String) {
        startActivity(createIntent(this, courseId, contentId, this.price, purchased, name))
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
        const val PARAM_PRICE = "PARAM_PRICE"
        const val PARAM_IS_PURCHASED = "PARAM_IS_PURCHASED"
        const val PARAM_NAME = "PARAM_NAME"

        fun createIntent(context: Context, courseId: Int, folderId: Int, price: Long, purchased: Boolean?, name: String?): Intent =
            Intent(context, CourseContentActivity::class.java)
                .putExtra(PARAM_COURSE_ID, courseId).putExtra(PARAM_FOLDER_ID, folderId).putExtra(PARAM_PRICE, price)
                .putExtra(PARAM_NAME, name).apply { purchased?.let { putExtra(PARAM_IS_PURCHASED, it) } }
    }
}
