/*
 * Loads a student's fee payments and sends fee reminders for the attached view. Each request runs
 * on the io scheduler and delivers its result on the ui scheduler. Every call first checks that a
 * view is attached and adds its subscription to the shared composite disposable. Success and error
 * callbacks do nothing if the view has detached by then. On failure, the request arguments are
 * packed into a Bundle under a tag, and retryApiCall reads that Bundle back to repeat the same
 * call.
 */
package app.profile.payments

import android.os.Bundle
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import co.classplus.app.data.DataManager
import schedulers.SchedulerProvider
import javax.inject.Inject

class StudentPaymentsPresenter<V : FeeTransactionView>
@Inject constructor(dataManager: DataManager,
                    schedulerProvider: SchedulerProvider,
                    compositeDisposable: io.reactivex.disposables.CompositeDisposable) :
        BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MvpPresenter<V> {

    /**
     * Tags and extra keys must match the ones the error handlers below write. An unknown tag runs
     * only the base retry. If the Bundle is null, fetch receives null ids and returns without a
     * request, while the reminder ids fall back to -1.
     */
    override fun retryApiCall(extras: Bundle?, tag: String?) {
        super.retryApiCall(extras, tag)
        when (tag) {
            "API_FETCH_PAYMENT_DATA" -> {
                fetchPayments(extras?.getInt("EXTRA_USER_ID"), extras?.getInt("EXTRA_TAB_CATEGORY_ID"))
            }
            "API_REMINDER" -> {
                sendReminder(extras?.getInt("EXTRA_RECORD_ID") ?: -1, extras?.getInt("EXTRA_INSTALMENT_ID")
                        ?: -1, extras?.getInt("EXTRA_CARETAKER_ID") ?: -1)
            }
        }
    }

    /**
     * -1 marks a missing id. A recordId or instalmentId of -1 skips the request, and a caretakerId
     * of -1 is sent as null.
     */
    override fun sendReminder(recordId: Int, instalmentId: Int, caretakerId: Int) {
        if (!isViewAttached()) return
        getView()?.showLoading()
        if (recordId != -1 && instalmentId != -1) {
            getCompositeDisposable().add(getDataManager().sendFeeReminder(getDataManager().getAccessToken(), recordId, instalmentId,
                    if (caretakerId == -1) null else caretakerId)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if (!isViewAttached()) {
                            return@subscribe
                        }
                        getView()?.showToast(ClassplusApplication.context.getString(R.string.reminder_sent_successfully))
                        getView()?.hideLoading()
                    }, {
                        if (!isViewAttached()) {
                            return@subscribe
                        }
                        getView()?.hideLoading()
                        // The original ids are saved, including a caretakerId of -1, so that a
                        // retry rebuilds the identical request.
                        val bundle = Bundle()
                        bundle.putInt("EXTRA_RECORD_ID", recordId)
                        bundle.putInt("EXTRA_INSTALMENT_ID", instalmentId)
                        bundle.putInt("EXTRA_CARETAKER_ID", caretakerId)
                        handleError(it as? RetrofitException?, bundle, "API_REMINDER")
                    }))
        }
    }

    /**
     * Both ids are required. If either is null, the method returns without showing loading or
     * making a request.
     */
    override fun fetchPayments(userId: Int?, tabCategoryId: Int?) {
        if (!isViewAttached()) return
        if (userId != null && tabCategoryId != null) {
            getView()?.showLoading()
            getCompositeDisposable().add(getDataManager().getStudentPayments(getDataManager().getAccessToken(), userId, tabCategoryId)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe({
                        if (!isViewAttached()) {
                            return@subscribe
                        }
                        // Loading is hidden before the response is inspected, so it is cleared
                        // whether the empty or the filled state is shown.
                        getView()?.hideLoading()
                        // Empty state only when due, paid and upcoming instalments are all empty
                        if (it.data?.responseData?.instalmentData?.dueInstalments?.size!! <= 0 &&
                                it.data?.responseData?.instalmentData?.paidInstalments?.size!! <= 0 &&
                                it.data?.responseData?.instalmentData?.upcomingInstalments?.size!! <= 0) {
                            getView()?.showEmptyPayments()
                        } else {
                            getView()?.showPayments(it.data?.responseData)
                        }
                    }, {
                        if (!isViewAttached()) {
                            return@subscribe
                        }
                        getView()?.hideLoading()
                        // These ids are saved under the API_FETCH_PAYMENT_DATA tag, which
                        // retryApiCall matches to call fetchPayments again.
                        val bundle = Bundle()
                        bundle.putInt("EXTRA_USER_ID", userId)
                        bundle.putInt("EXTRA_TAB_CATEGORY_ID", tabCategoryId)
                        handleError(it as? RetrofitException?, bundle, "API_FETCH_PAYMENT_DATA")
                    }))
        }
    }

    companion object
}
