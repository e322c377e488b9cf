package app.studentcourses

import co.classplus.app.data.DataManager
import co.classplus.app.data.model.studentprofile.course.CoursesTabResponse
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import permissions.PermissionRequest
import schedulers.SchedulerProvider
import javax.inject.Inject

/** The Courses tab as its presenter sees it. */
interface StudentCoursesView {
    fun fetchCourses()
    fun showLoading()
    fun hideLoading()
    fun showCourses(responseData: CoursesTabResponse.Data.ResponseData?)
    fun showEmptyState()
}

/** Loads the courses a student bought; an empty list shows the empty state. */
class StudentCoursesPresenter<V : StudentCoursesView> @Inject constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    fun loadCourses(userId: Int?, tabCategory: String?) {
        userId ?: return
        view?.showLoading()
        compositeDisposable.add(
            dataManager.getStudentCourses(userId, tabCategory)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    view?.hideLoading()
                    val data = response.data?.responseData
                    if (data?.courses.isNullOrEmpty()) view?.showEmptyState() else view?.showCourses(data)
                }, {
                    if (!isViewAttached) return@subscribe
                    view?.hideLoading()
                    handleError(it)
                })
        )
    }

    /** A guest (no account) looks at sample data: course taps lead nowhere. */
    fun isDemoMode(): Boolean = !dataManager.isUserLoggedIn

    /** A tutor or parent looking at a student's profile reads "<name> has not purchased...". */
    fun showsNameMessage(): Boolean = dataManager.userType != app.common.utils.TestConstants.UserRole.STUDENT.value

    fun getPermissionRequests(vararg permissions: String): Array<PermissionRequest> =
        permissions.map { PermissionRequest.fromManifestPermission(it) }.toTypedArray()
}

// The bindings' views under the names the Courses tab uses.
internal val app.ui.binding.StudentCoursesBinding.layoutEmptyState get() = coursesEmptyView
internal val app.ui.binding.EmptyCoursesBinding.tvEmptyStateMessage get() = courseEmptyTitleText
internal val app.ui.binding.EmptyCoursesBinding.emptyStateDetail get() = courseEmptySubtitleText
internal val app.ui.binding.EmptyCoursesBinding.emptyStateAction get() = emptyButton
internal val app.ui.binding.EmptyCoursesBinding.emptyStateImage get() = courseEmptyImageView
