package announcement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.common.utils.ErrorLogger
import app.common.utils.TestConstants
import co.classplus.app.data.model.notices.history.NoticeHistoryItem
import co.classplus.app.ui.base.BaseActivity
import students.StudentListActivity

/**
 * Host of the announcements of a batch (PARAM_BATCH_ID / PARAM_BATCH_CODE) or of a course
 * (PARAM_COURSE_ID); a deeplink gives the batch id and name as its params.
 */
class AnnouncementActivity : BaseActivity(), AnnouncementFragment.NoticeInteractionListener {

    private var list: AnnouncementFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restored = supportFragmentManager.fragments.filterIsInstance<AnnouncementFragment>().firstOrNull()
        val container = FrameLayout(this).apply { id = restored?.id ?: View.generateViewId() }
        setContentView(container)
        val courseId = intent.getIntExtra(PARAM_COURSE_ID, -1)
        val fragment = if (courseId != -1) AnnouncementFragment.newCourseInstance(true, courseId)
        else AnnouncementFragment.newInstance(intent.getStringExtra(PARAM_BATCH_CODE),
            intent.getIntExtra(PARAM_BATCH_ID, intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: -1),
            intent.getIntExtra(PARAM_BATCH_OWNER_ID, -1), null, (intent.getStringExtra(PARAM_BATCH_NAME) ?: intent.getStringExtra("PARAM_TWO"))?.also { title = it })
        if (restored == null) supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        list = restored ?: fragment
    }

    /** The list loads when its page shows (onPauseAction), as in a batch's tabs: here once its view exists. */
    override fun onStart() {
        super.onStart()
        list?.onPauseAction()
        list = null
    }

    override fun onAddStudentsClicked() {
        startActivity(Intent(this, StudentListActivity::class.java).putExtra(StudentListActivity.PARAM_BATCH_CODE, intent.getStringExtra(PARAM_BATCH_CODE)))
    }

    override fun onScrollTopChanged(canScrollUp: Boolean) {}

    /** Opens the notice's (first) attachment in the app that handles its link. */
    override fun onOpenAttachment(notice: NoticeHistoryItem?) {
        notice?.attachments?.firstOrNull()?.url?.let { ErrorLogger.openUrl(this, it) }
    }

    /** Only tutors (owners, co-owners, faculty) make announcements; a co-owner's batch permission is checked by the list. */
    override fun canAnnounce(): Boolean = dataManager.userType == TestConstants.UserRole.TUTOR.value

    /** A refused action (e.g. a co-owner without the permission) is told to the user. */
    override fun onFeatureAction(source: Int) = showToast(getString(source))

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_BATCH_NAME = "PARAM_BATCH_NAME"
        const val PARAM_BATCH_OWNER_ID = "PARAM_BATCH_OWNER_ID"
        const val PARAM_COURSE_ID = "PARAM_COURSE_ID"

        @JvmStatic
        fun start(context: Context, batchId: Int, batchCode: String?) {
            context.startActivity(Intent(context, AnnouncementActivity::class.java).putExtra(PARAM_BATCH_ID, batchId).putExtra(PARAM_BATCH_CODE, batchCode))
        }
    }
}
