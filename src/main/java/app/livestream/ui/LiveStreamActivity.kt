package app.livestream.ui

import android.os.Bundle
import android.widget.FrameLayout
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * Host of a batch's live-stream recordings (LiveStreamFragment). Deeplink LIVE_RECORDINGS:
 * paramOne the batch id, paramTwo its name. Adding students opens the batch's student list.
 */
class LiveStreamActivity : BaseActivity(), LiveStreamFragment.Callback {

    private var batchId = -1
    private var firstLoadDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.livestream_container })
        val link = intent.getSerializableExtra(DeeplinkNavigator.PARAM_DEEPLINK_MODEL) as? DeeplinkModel
        batchId = link?.paramOne?.toIntOrNull() ?: -1
        val name = link?.paramTwo
        title = name ?: getString(R.string.livestream_recordings)
        val isTutor = ClassplusApplication.getInstance().getDataManager().getUserType() == TestConstants.UserType.TUTOR.value
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(R.id.livestream_container, LiveStreamFragment.newInstance(batchId, SOURCE_BATCH, name, isTutor, null)).commitNow()
    }

    /** The screen loads nothing by itself: once its view is up, its first page comes through the page's load (onPauseAction). */
    override fun onStart() {
        super.onStart()
        if (firstLoadDone) return
        firstLoadDone = true
        (supportFragmentManager.findFragmentById(R.id.livestream_container) as? LiveStreamFragment)?.onPauseAction()
    }

    override fun onAddStudentsRequested() {
        DeeplinkNavigator.openDeeplink(this, DeeplinkModel().apply {
            screen = "SCREEN_BATCH_STUDENTS"
            paramOne = batchId.toString()
        })
    }

    companion object {
        /** The recordings' source: a batch (a course's recordings would be another type). */
        const val SOURCE_BATCH = 1
    }
}
