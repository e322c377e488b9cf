/*
 * Fetches a user's profile and gives the view its tabs, or an empty or error state, keeping the
 * last response so the screen can tell whether it has loaded once. A photo change sends the new
 * url, or an empty one to remove the photo, and reports back which of the two happened. Every call
 * runs on the io scheduler and reports on the ui one. Each is held in the shared composite
 * disposable, and results reach the view only while it is attached.
 */
package app.ui.studentprofile

import app.common.utils.AppUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.studentprofile.TabsResponseModel
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import permissions.PermissionRequest
import schedulers.SchedulerProvider
import javax.inject.Inject

/** Loads a user's profile (header and tabs) and changes or removes the profile photo. */
class StudentProfilePresenter<V : StudentProfileView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    private var profile: TabsResponseModel.TabsResponse? = null

    fun fetchProfile(userId: Int) {
        compositeDisposable.add(
            dataManager.getStudentProfile(dataManager.accessToken, userId)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    // A response that arrives after the view detached is dropped, and profile is
                    // left as it was.
                    if (!isViewAttached) return@subscribe
                    profile = it.data
                    // Null data and a profile with no tabs both count as empty. Profile is set
                    // before this check, so a profile without tabs still makes hasCachedData true.
                    if (it.data == null || it.data.tabs.isEmpty()) mvpView.onEmptyResult() else mvpView.setupTabs(it.data)
                }, {
                    if (isViewAttached) mvpView.onTabsError(R.string.error_loading)
                    handleError(it, null, "API_STUDENT_PROFILE")
                })
        )
    }

    /** The profile has been loaded once. */
    fun hasCachedData(): Boolean = profile != null

    fun buildPermissionRequests(vararg permissions: String): Array<PermissionRequest> =
        permissions.map { PermissionRequest.fromManifestPermission(it) }.toTypedArray()

    /** Where a new profile photo is uploaded: a new name in the app's file storage. */
    fun getUploadUrl(): String =
        ClassplusApplication.getInstance().apiBaseUrl().trimEnd('/') + "/v2/uploads/profile_" + dataManager.userId + "_" + System.currentTimeMillis()

    /** An empty url removes the photo. */
    fun updateProfileImage(url: String?, userId: Int) {
        val body = JsonObject().apply { addProperty("imageUrl", url ?: "") }
        compositeDisposable.add(
            dataManager.updateProfileImage(dataManager.accessToken, userId, body)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    // The view is told by the url passed in, not by the response: a null or empty
                    // url gives onImageRemoved, and any other url gives onImageUpdated with that
                    // url.
                    if (AppUtils.isTextNotEmpty(url)) mvpView.onImageUpdated(url!!) else mvpView.onImageRemoved()
                }, { handleError(it, null, "API_PROFILE_IMAGE") })
        )
    }
}
