package app.base.ui

import android.view.View
import di.ScreenInjector

/**
 * The base of the app's screens (fragments): the permission fragment's host calls and
 * permission flows, plus the load-once state that tabbed screens keep.
 */
abstract class BaseFragment : BasePermissionFragment() {

    private var dataLoaded = false

    /** Set once a screen has asked for its data, so showing it again doesn't ask twice. */
    var isDataRequested = false

    /** The screen was opened to load its data at once (TO_PERFORM_API_WORK). */
    var hasToPerformApiWork = false

    /** True while the screen is on screen and in front. */
    val isFragmentVisible: Boolean get() = isResumed && isVisible
    val isVisibleToUser: Boolean get() = isFragmentVisible

    override fun onViewReady(view: View) {
        setupViews(view)
        onViewCreated(view)
    }

    /** A screen's own view set-up, once its view exists (the form some screens use). */
    open fun onViewCreated(view: View) {}

    /** A tab whose data loads when it is first shown (resumed), unless it has loaded already. */
    interface LoadOnShow {
        fun loadWhenShown()
    }

    override fun onResume() {
        super.onResume()
        if (!isDataLoaded() && view != null) (this as? LoadOnShow)?.loadWhenShown()
    }

    fun isDataLoaded(): Boolean = dataLoaded

    fun setDataLoaded(loaded: Boolean) {
        dataLoaded = loaded
    }

    fun showMessage(messageId: Int) = showToast(getString(messageId))

    /** The full-screen loader (hideLoading ends it). */
    open fun showLoading() = showProgressDialog()

    fun getActivityComponent(): ScreenInjector = buildComponent()

    override fun getComponent(): ScreenInjector = buildComponent()

    // --- feed ---
    /** A screen sets its views up here, once its view exists. */
    open fun setupViews(view: View) {}

    /** Whose profile a profile tab shows, and the tab itself (arguments metaDataKey() and tabKey()). */
    @get:JvmName("metaDataValue")
    val metaData: co.classplus.app.data.model.studentprofile.MetaData?
        get() = arguments?.getParcelable(metaDataKey())
    @get:JvmName("tabValue")
    val tab: co.classplus.app.data.model.studentprofile.Tab?
        get() = arguments?.getString(tabKey())?.let { com.google.gson.Gson().fromJson(it, co.classplus.app.data.model.studentprofile.Tab::class.java) }
    /** Callers use both the property and the getter form. */
    fun getMetaData() = metaData
    fun getTab() = tab

    override fun hasPermission(permission: String): Boolean = isPermissionGranted(permission)

    fun askPermissions(requestCode: Int, vararg permissions: permissions.PermissionRequest) =
        requestPermissionsLegacy(requestCode, *permissions)

    fun requestRuntimePermissions(requestCode: Int, vararg permissions: permissions.PermissionRequest) =
        requestPermissionsLegacy(requestCode, *permissions)

    // --- batches ---
    /** The profile tab's user and tab, under the names the Batches tab uses. */
    fun userData() = metaData
    fun tab() = tab
    fun fragmentComponent(): ScreenInjector = buildComponent()
    /** A tab marks its data as loading (so it is asked for once) or not. */
    open fun setLoading(loading: Boolean) = setDataLoaded(loading)

    companion object {
        @JvmStatic fun metaDataKey(): String = "PARAM_META_DATA"
        @JvmStatic fun tabKey(): String = "PARAM_TAB"
        /** The same keys in property form. */
        val metaDataKey: String get() = metaDataKey()
        val tabKey: String get() = tabKey()
    }
}
