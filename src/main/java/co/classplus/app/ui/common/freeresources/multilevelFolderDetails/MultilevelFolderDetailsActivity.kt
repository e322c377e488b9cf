package co.classplus.app.ui.common.freeresources.multilevelFolderDetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.base.ui.BasePermissionFragment
import app.common.utils.DeeplinkNavigator
import app.freeresources.adapter.TestListFragment
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * Host of one folder of free tests, video resources or study material (the fragment named by
 * PARAM_FRAGMENT), or of a section's top level when opened by its deeplink (FREE_TESTS).
 */
class MultilevelFolderDetailsActivity : BaseActivity(), TestListFragment.Callback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        val deeplink = intent.getSerializableExtra(DeeplinkNavigator.PARAM_DEEPLINK_MODEL) as? DeeplinkModel
        val screen = intent.getStringExtra(PARAM_FRAGMENT) ?: deeplink?.screen
        val folderId = intent.getStringExtra(PARAM_ID) ?: deeplink?.paramOne
        val filterVisible = intent.getBooleanExtra(PARAM_FILTER_VISIBLE, true)
        title = intent.getStringExtra(PARAM_NAME) ?: getString(R.string.free_tests)
        val fragment: Fragment = when (screen) {
            else -> TestListFragment.newInstance(folderId, filterVisible)
        }
        supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
    }

    /** A list loads its first page once its view is ready (as a pager loads the page it shows). */
    override fun onFragmentReady() {
        val page = supportFragmentManager.fragments.firstOrNull() as? BasePermissionFragment ?: return
        if (!page.isPermissionRequested) page.onPauseAction()
    }

    companion object {
        const val PARAM_FRAGMENT = "PARAM_FRAGMENT"
        const val PARAM_ID = "PARAM_ID"
        const val PARAM_NAME = "PARAM_NAME"
        const val PARAM_FILTER_VISIBLE = "PARAM_FILTER_VISIBLE"

        fun start(activity: Activity, name: String?, id: String?, fragment: String?, folderType: Int? = null, filterVisible: Boolean = true) {
            activity.startActivity(Intent(activity, MultilevelFolderDetailsActivity::class.java)
                .putExtra(PARAM_NAME, name).putExtra(PARAM_ID, id).putExtra(PARAM_FRAGMENT, fragment)
                .putExtra("PARAM_FOLDER_TYPE", folderType).putExtra(PARAM_FILTER_VISIBLE, filterVisible))
        }
    }
}
