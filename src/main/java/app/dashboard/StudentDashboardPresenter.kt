/*
 * Loads a student's dashboard details and batch tests off the main thread and hands the results to
 * the attached view; it also formats timestamps for the tests adapter. Each fetch shows loading,
 * subscribes on the io scheduler, observes on the ui scheduler and is added to
 * compositeDisposable. A RetrofitException failure is passed to handleApiError with a tag, plus a
 * bundle for batch tests. retryFailedRequest maps that tag back to the matching fetch and, for
 * batch tests, restores the batch code from the bundle.
 */
package app.dashboard

import android.annotation.SuppressLint
import android.os.Bundle
import app.common.utils.DateTimeUtils
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.student.dashboard.StudentBatchTestModel
import co.classplus.app.data.model.student.dashboard.StudentDashboardModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import javax.inject.Inject
import schedulers.SchedulerProvider
import co.classplus.app.data.DataManager

class StudentDashboardPresenter<V : DashboardView> @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: io.reactivex.disposables.CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), DashboardPresenter<V> {
    @SuppressLint("CheckResult")
    override fun fetchDashboardDetails() {
        mvpView.showLoading()
        // A selected batch id of -1 is sent as null, while any other value, such as 42, is passed
        // through as is.
        compositeDisposable.add(
                dataManager.getStudentDashboardDetails(dataManager.studentId,
                        if (dataManager.selectedBatchId == -1) null else dataManager.selectedBatchId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ it: StudentDashboardModel ->

                            if (!isViewAttached)
                                // If the view has detached, the result is dropped and hideLoading
                                // is not called.
                                return@subscribe

                            mvpView.hideLoading()
                            mvpView.showDashboardDetails(it.getStudentDashboard())
                        }, {
                            if (!isViewAttached)
                                return@subscribe

                            mvpView.hideLoading()
                            // Errors of any other type only hide the loading indicator and show
                            // nothing further.
                            if (it is RetrofitException) {
                                handleApiError(it, null, TAG_API_DASHBOARD_DETAILS)
                            }
                        })
        )
    }

    @SuppressLint("CheckResult")
    override fun fetchBatchTests(batchCode: String?) {
        mvpView.showLoading()
        compositeDisposable.add(
                dataManager.getStudentBatchTests(dataManager.studentId, batchCode,
                        if (dataManager.selectedBatchId == -1) null else dataManager.selectedBatchId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ it: StudentBatchTestModel ->

                            if (!isViewAttached)
                                return@subscribe

                            mvpView.hideLoading()
                            mvpView.showBatchTests(it.testsList)
                        }, {
                            if (!isViewAttached)
                                return@subscribe

                            mvpView.hideLoading()
                            // The batch code is packed into the bundle so that a retry can reissue
                            // the same request.
                            val bundle = Bundle()
                            bundle.putString(PARAM_BATCH_CODE, batchCode)

                            if (it is RetrofitException) {
                                handleApiError(it, bundle, TAG_API_BATCH_TESTS)
                            }
                        })
        )
    }

    /**
     * A tag that matches neither constant does nothing.
     */
    override fun retryFailedRequest(bundle: Bundle?, tag: String?) {
        when (tag) {
            TAG_API_DASHBOARD_DETAILS -> fetchDashboardDetails()
            TAG_API_BATCH_TESTS -> fetchBatchTests(bundle?.getString(PARAM_BATCH_CODE))
        }
    }

    /**
     * Both conversions parse the same input pattern, with milliseconds and a literal Z. One yields
     * the date part and one the time part, and the string resource format joins them.
     */
    override fun formatFullDateTime(dateTime: String?): String {
        val filterDateText = DateTimeUtils.convertDateFormat(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.DATE_FORMAT)
        val timeText = DateTimeUtils.convertDateFormat(dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeUtils.TIME_FORMAT)
        val format = ClassplusApplication.instance.getString(R.string.comma_separated_full_date_time)
        return String.format(format, filterDateText, timeText)
    }

    /**
     * These tags link handleApiError calls to retryFailedRequest, so each pair must match exactly.
     */
    companion object {
        private const val TAG_API_DASHBOARD_DETAILS = "API_DASHBOARD_DETAILS"
        private const val TAG_API_BATCH_TESTS = "API_BATCH_TESTS"

        private const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
    }
}
