package profile

import android.view.View
import app.base.ui.BaseFragment
import co.classplus.app.data.model.studentprofile.MetaData
import co.classplus.app.data.model.studentprofile.SubTabs
import co.classplus.app.data.model.studentprofile.Tab
import com.google.gson.Gson

/**
 * A tab page of the student profile: whose profile (MetaData), which tab (Tab, as JSON) and
 * sub-tab it shows, from its arguments under BUNDLE_KEYS.
 */
abstract class ProfileTabFragment : BaseFragment() {

    object BUNDLE_KEYS {
        @JvmStatic fun dataKey() = "PARAM_META_DATA"
        @JvmStatic fun userDataKey() = dataKey()
        @JvmStatic fun tabKey() = "PARAM_TAB"
        @JvmStatic fun subTabKey() = "PARAM_SUB_TAB"
        @JvmStatic fun extraKey() = "PARAM_EXTRA"
    }

    fun getMetaData(): MetaData? = arguments?.getParcelable(BUNDLE_KEYS.dataKey())

    fun getTab(): Tab? = arguments?.getString(BUNDLE_KEYS.tabKey())?.let { Gson().fromJson(it, Tab::class.java) }

    /** The sub-tab: given, or the tab's first. */
    val subTabs: SubTabs? get() = arguments?.getParcelable(BUNDLE_KEYS.subTabKey()) ?: getTab()?.subTabs?.firstOrNull()

    /** The page's own setup, once its view exists. */
    open fun onViewCreated(view: View) {}

    override fun onViewReady(view: View) = onViewCreated(view)

    companion object {
        @JvmStatic fun metaDataKey() = BUNDLE_KEYS.dataKey()
        @JvmStatic fun tabKey() = BUNDLE_KEYS.tabKey()
    }
}
