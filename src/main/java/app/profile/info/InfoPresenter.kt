/*
 * Backs a profile's Info tab. It loads a user's sections and keeps the edit permission that comes
 * with them, removes a parent and then asks the view to reload, and writes name or about changes
 * into the saved login. The edit flag lives only in this presenter and stays false until a load
 * succeeds. The edit-hint flag is stored in the app's own shared preferences file and is on by
 * default. The two network calls use different loaders: the pull-to-refresh spinner for loading
 * and the full-screen loader for removal.
 */
package app.profile.info

import android.content.Context
import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import permissions.PermissionRequest
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The Info tab's presenter: a user's profile sections, removing a parent, and the signed-in
 * user's own name and about kept in the session when they edit their own profile. Whether the
 * viewer may edit comes with the sections (hasEditAccess).
 */
class InfoPresenter<V : FeedbackInputViewHolder> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /**
     * Each successful fetchUserInfo overwrites this. A failed fetch leaves the previous value in
     * place.
     */
    private var editAccess = false

    /**
     * The preferences are read through the application context on each access, so they work with
     * or without a view.
     */
    private val prefs get() = ClassplusApplication.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isTutor(): Boolean = getDataManager().userType == TestConstants.UserRole.TUTOR.value

    fun hasEditAccess(): Boolean = editAccess

    /** The "tap a section to edit" hint shows until the tutor closes it. */
    fun isHintEnabled(): Boolean = prefs.getBoolean(KEY_HINT, true)

    /**
     * apply() writes the value in the background, and reads through prefs see it at once.
     */
    fun setHintEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_HINT, enabled).apply()

    /**
     * When no user is stored, callers get a fresh empty model, never null.
     */
    fun getCurrentUser(): UserBaseModel = getDataManager().user ?: UserBaseModel()

    fun getOrganizationDetails(): OrganizationDetails? = getDataManager().organizationDetails

    fun getUserMobile(): String? = getDataManager().userMobile

    fun buildPermissions(permission: String): Array<PermissionRequest> = arrayOf(PermissionRequest.fromManifestPermission(permission))

    /**
     * The category can be of any type and is sent as its toString text, for example 3 becomes "3".
     */
    fun fetchUserInfo(userId: Int, tabCategory: Any) {
        if (!isViewAttached()) return
        // false selects the pull-to-refresh spinner, not the full-screen loader.
        getView().onLoadingStarted(false)
        getCompositeDisposable().add(getDataManager().getUserInfo(getDataManager().accessToken, userId, tabCategory.toString())
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                if (!isViewAttached()) return@subscribe
                // Only the YES value grants access. Any other value, or a missing one, gives
                // false.
                editAccess = it.data.hasEditAccess == TestConstants.YesNo.YES.value
                getView().onLoadingFinished(false)
                getView().onInfoLoaded(it)
            }, {
                if (!isViewAttached()) return@subscribe
                getView().onLoadingFinished(false)
                handleError(it)
            }))
    }

    fun deleteParent(studentId: Int, parentId: Int) {
        if (!isViewAttached()) return
        // true selects the full-screen loader while the removal runs.
        getView().onLoadingStarted(true)
        getCompositeDisposable().add(getDataManager().deleteParent(getDataManager().accessToken, studentId, parentId)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                if (!isViewAttached()) return@subscribe
                getView().onLoadingFinished(true)
                // The view reloads its info only after the server has accepted the removal.
                getView().refreshAfterSave()
            }, {
                if (!isViewAttached()) return@subscribe
                getView().onLoadingFinished(true)
                handleError(it)
            }))
    }

    fun updateUserName(name: String) = updateSessionUser { it.name = name }

    fun updateAbout(about: String) = updateSessionUser { it.bio = about }

    /**
     * The change is made in place on the saved login's user, then the whole login is saved back.
     * With no login or no user, nothing is changed or saved.
     */
    private fun updateSessionUser(change: (UserBaseModel) -> Unit) {
        val login = getDataManager().loginData ?: return
        // let returns Unit, which is never null, so this only returns early when the login has no
        // user.
        login.user?.let(change) ?: return
        getDataManager().saveLogin(login)
    }

    /**
     * The file name and key are what earlier saved hint choices are read from.
     */
    companion object {
        private const val PREFS = "profile_info"
        private const val KEY_HINT = "edit_hint_enabled"
    }
}
