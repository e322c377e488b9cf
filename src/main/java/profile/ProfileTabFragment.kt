package profile

import android.os.Bundle
import android.view.View
import app.base.ui.BaseFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.SubTabs
import co.classplus.app.data.model.studentprofile.Tab
import com.google.gson.Gson
import permissions.PermissionRequest

/**
 * A tab of a user's profile: the profile's MetaData and the Tab (as JSON) come in the arguments;
 * the tab loads its data once it is shown (loadData). The keys are also reached as BUNDLE_KEYS.
 */
abstract class ProfileTabFragment : BaseFragment() {

    object BUNDLE_KEYS {
        @JvmStatic fun dataKey() = METADATA_KEY
        @JvmStatic fun userDataKey() = dataKey()
        @JvmStatic fun tabKey() = TAB_KEY
        @JvmStatic fun subTabKey() = "PARAM_SUB_TAB"
        @JvmStatic fun extraKey() = "PARAM_EXTRA"
    }


    /** The sub-tab: given, or the tab's first. */
    val subTabs: SubTabs? get() = arguments?.getParcelable(BUNDLE_KEYS.subTabKey()) ?: tab?.subTabs?.firstOrNull()

    @get:JvmName("dataLoadedValue")
    val isDataLoaded: Boolean get() = isDataLoaded()

    /** Whether pull-to-refresh may reload the tab. */
    var isRefreshEnabled = false

    open fun loadData() {}

    override fun onViewReady(view: View) = onViewCreated(view)

    override fun onResume() {
        super.onResume()
        if (!isDataLoaded()) {
            setDataLoaded(true)
            loadData()
        }
    }

    open fun showRefreshing() {}
    open fun hideRefreshing() {}

    /** A tab shows its loading as the pull-to-refresh spinner. */
    override fun showLoading() = showRefreshing()

    override fun hideLoading() {
        super.hideLoading()
        hideRefreshing()
    }

    fun showErrorMessage(resId: Int) = showToast(getString(resId))

    fun requestPermissionsFor(requestCode: Int, vararg permissions: PermissionRequest) = requestPermissionsLegacy(requestCode, *permissions)

    companion object {
        private const val METADATA_KEY = "PARAM_META_DATA"
        private const val TAB_KEY = "PARAM_TAB"

        @JvmStatic
        fun metaDataKey(): String = METADATA_KEY

        @JvmStatic
        fun tabKey(): String = TAB_KEY
    }
}
