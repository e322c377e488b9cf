/*
 * Hosts a single list fragment in a FrameLayout built in code. The fragment is picked from the
 * PARAM_FRAGMENT extra, or else from a deeplink's screen. Free lists and folders are committed
 * straight away. The two batch screens first fetch the batch's details and commit their list only
 * when the response arrives. The hosted fragment calls back through the three listener interfaces;
 * both of its ready callbacks end in onFragmentReady, which starts the first permission-aware
 * page. The pending batch request lives in disposables, which onDestroy disposes.
 */
package co.classplus.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.base.ui.BasePermissionFragment
import app.common.utils.DeeplinkNavigator
import app.common.utils.TestConstants
import app.freeresources.adapter.TestListFragment
import app.resources.ResourcesFragment
import app.studymaterial.StudyMaterialFragment
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BatchBaseModel
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * Host of one folder of free tests, video resources or study material (the fragment named by
 * PARAM_FRAGMENT), or of a section's top level when opened by its deeplink (FREE_TESTS, FREE_VIDEOS,
 * BATCH_VIDEOS, FREE_STUDY_MATERIAL, BATCH_STUDY_MATERIAL).
 */
class MultilevelFolderDetailsActivity : BaseActivity(), TestListFragment.Callback, ResourcesFragment.ResourcesListener,
    StudyMaterialFragment.Listener {
    /**
     * Holds the batch-details request, so that onDestroy can dispose it and a late response never
     * commits a fragment into a destroyed activity.
     */
    private val disposables = CompositeDisposable()
    /**
     * The container's view id, kept across recreation: the fragment manager re-attaches restored
     * fragments to the id they were added under.
     */
    private var containerId = 0

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as 0 and a fresh launch has no bundle, so both cases get a newly
        // generated id; a recreated activity reuses its old one.
        val container = FrameLayout(this).apply { id = savedInstanceState?.getInt(KEY_CONTAINER_ID)?.takeIf { it != 0 } ?: View.generateViewId() }
        containerId = container.id
        setContentView(container)
        val deeplink = intent.getSerializableExtra(DeeplinkNavigator.PARAM_DEEPLINK_MODEL) as? DeeplinkModel
        // Explicit extras win over the deeplink: a start() call with "ResourcesFragment" uses
        // that, while a deeplink with screen FREE_VIDEOS and no extra uses FREE_VIDEOS.
        val screen = intent.getStringExtra(PARAM_FRAGMENT) ?: deeplink?.screen
        val folderId = intent.getStringExtra(PARAM_ID) ?: deeplink?.paramOne
        // An absent extra means the filter is shown.
        val filterVisible = intent.getBooleanExtra(PARAM_FILTER_VISIBLE, true)
        // Without PARAM_NAME, FREE_VIDEOS and FREE_STUDY_MATERIAL get their own titles; every
        // other screen, null included, is titled as free tests. Batch screens later replace this
        // with the batch name.
        title = intent.getStringExtra(PARAM_NAME) ?: getString(when (screen) { "FREE_VIDEOS" -> R.string.videos; "FREE_STUDY_MATERIAL" -> R.string.study_material; else -> R.string.free_tests })
        // Batch screens add no fragment here; the deeplink's first parameter is taken as the batch
        // code.
        if (screen == "BATCH_VIDEOS" || screen == "BATCH_STUDY_MATERIAL") return showBatchList(container.id, deeplink?.paramOne, screen)
        // A folder id that is null or not numeric becomes 0. Any screen not matched, null
        // included, falls back to the test list, which takes the id as a string.
        val fragment: Fragment = when (screen) {
            "FREE_VIDEOS" -> ResourcesFragment.newInstance(null, null, true, 0)
            "FREE_STUDY_MATERIAL" -> StudyMaterialFragment.newInstance(null, null, true, 0)
            "StudyMaterialFragment" -> StudyMaterialFragment.newInstance(intent.getParcelableExtra(PARAM_BATCH), intent.getParcelableExtra(PARAM_COOWNER_SETTINGS),
                intent.getBooleanExtra(PARAM_FREE_RESOURCE, true), folderId?.toIntOrNull() ?: 0, filterVisible)
            "ResourcesFragment" -> ResourcesFragment.newInstance(intent.getParcelableExtra(PARAM_BATCH), intent.getParcelableExtra(PARAM_COOWNER_SETTINGS),
                intent.getBooleanExtra(PARAM_FREE_RESOURCE, true), folderId?.toIntOrNull() ?: 0, filterVisible)
            else -> TestListFragment.newInstance(folderId, filterVisible)
        }
        // commitNow attaches the fragment before onCreate returns. On recreation this runs again,
        // replacing the restored fragment with a fresh one.
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
    }

    /** A batch's videos (BATCH_VIDEOS) or study material (the batch code first): the batch's details come first. */
    private fun showBatchList(containerId: Int, batchCode: String?, screen: String) {
        val dm = ClassplusApplication.getInstance().getDataManager()
        // Tutors and students read batch details from different endpoints, each with its own ids.
        val details = if (dm.loggedInUserType == TestConstants.UserType.TUTOR.value) dm.getBatchDetails(dm.accessToken, dm.orgId, dm.userId, batchCode)
            else dm.getStudentBatchDetails(dm.accessToken, batchCode, dm.studentId)
        disposables.add(details.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            val found = response.data ?: return@subscribe
            // Only these four fields are copied into the model the list receives.
            val batch = BatchBaseModel().apply { batchId = found.batchId; this.batchCode = found.batchCode; name = found.name; ownerId = found.ownerId }
            title = found.name
            val list = if (screen == "BATCH_VIDEOS") ResourcesFragment.newInstance(batch, null, false, 0) else StudyMaterialFragment.newInstance(batch, null, false, 0)
            // The response can arrive after the state is saved, for example while the app is in
            // the background, where a plain commitNow would throw.
            supportFragmentManager.beginTransaction().replace(containerId, list).commitNowAllowingStateLoss()
        }, { showToast(it.message) }))
    }

    /** Tutors own the lists they see; whether they may change a batch's videos is the list's own check. */
    override fun isOwner() = ClassplusApplication.getInstance().getDataManager().loggedInUserType == TestConstants.UserType.TUTOR.value

    /**
     * Both fragment types report readiness through different callbacks, and both lead to the same
     * start-up.
     */
    override fun onViewsReady() = onFragmentReady()

    /**
     * Filter changes need no action from this host.
     */
    override fun onFilterChanged(filterApplied: Boolean) {}

    /**
     * Managing follows the same tutor check as ownership.
     */
    override fun canManage() = isOwner()

    override fun onViewInitialized() = onFragmentReady()

    override fun onFilterStateChanged(isApplied: Boolean) {}

    override fun onDestroy() { disposables.dispose(); super.onDestroy() }

    /** A list loads its first page once its view is ready (as a pager loads the page it shows). */
    override fun onFragmentReady() {
        // Only the first permission-aware fragment is started; with none, nothing happens.
        val page = supportFragmentManager.fragments.filterIsInstance<BasePermissionFragment>().firstOrNull() ?: return
        // Skipped while a permission request is pending.
        if (!page.isPermissionRequested) page.onPauseAction()
    }

    companion object {
        private const val KEY_CONTAINER_ID = "KEY_CONTAINER_ID"
        const val PARAM_FRAGMENT = "PARAM_FRAGMENT"
        const val PARAM_ID = "PARAM_ID"
        const val PARAM_NAME = "PARAM_NAME"
        const val PARAM_FILTER_VISIBLE = "PARAM_FILTER_VISIBLE"

        const val PARAM_BATCH = "PARAM_BATCH"
        const val PARAM_COOWNER_SETTINGS = "PARAM_COOWNER_SETTINGS"
        const val PARAM_FREE_RESOURCE = "PARAM_FREE_RESOURCE"

        /** Study material opens its folders through the launcher. */
        val launcher get() = this

        /** A folder of video resources or study material (fragment "ResourcesFragment" or "StudyMaterialFragment"), of a batch or of the free ones. */
        fun start(activity: Activity, name: String?, id: Int, batch: BatchBaseModel?, coownerSettings: BatchCoownerSettings?, isFreeResource: Boolean,
                  fragment: String?, tags: ArrayList<NameId>?, filterVisible: Boolean) {
            // The int id travels as a string because onCreate reads PARAM_ID as one and parses it
            // back; 42 becomes "42" and then 42.
            activity.startActivity(Intent(activity, MultilevelFolderDetailsActivity::class.java)
                .putExtra(PARAM_NAME, name).putExtra(PARAM_ID, id.toString()).putExtra(PARAM_FRAGMENT, fragment)
                .putExtra(PARAM_BATCH, batch).putExtra(PARAM_COOWNER_SETTINGS, coownerSettings).putExtra(PARAM_FREE_RESOURCE, isFreeResource)
                .putParcelableArrayListExtra("PARAM_TAGS", tags).putExtra(PARAM_FILTER_VISIBLE, filterVisible))
        }

        /**
         * With a null fragment name, onCreate shows the test list for this folder id.
         */
        fun start(activity: Activity, name: String?, id: String?, fragment: String?, folderType: Int? = null, filterVisible: Boolean = true) {
            activity.startActivity(Intent(activity, MultilevelFolderDetailsActivity::class.java)
                .putExtra(PARAM_NAME, name).putExtra(PARAM_ID, id).putExtra(PARAM_FRAGMENT, fragment)
                .putExtra("PARAM_FOLDER_TYPE", folderType).putExtra(PARAM_FILTER_VISIBLE, filterVisible))
        }
    }
}
