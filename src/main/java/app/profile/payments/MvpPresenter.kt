package app.profile.payments

import android.os.Bundle
import app.common.utils.TestConstants
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.studentprofile.payments.PaymentsResponseModel
import io.reactivex.disposables.CompositeDisposable
import permissions.PermissionRequest
import schedulers.SchedulerProvider

/** A student's payments tab as its presenter sees it. */
interface FeeTransactionView {
    fun showLoading()
    fun hideLoading()
    fun showToast(message: String?)
    fun showPaymentsData(data: PaymentsResponseModel.Data.ResponseData?)
    fun showEmptyState()

    fun showPayments(data: PaymentsResponseModel.Data.ResponseData?) = showPaymentsData(data)
    fun showEmptyPayments() = showEmptyState()
}

/**
 * The payments tab's presenter. The tab is seen by the tutor who manages the student (isStudent:
 * record, remind, view the record) or by the student or parent (pay).
 */
interface MvpPresenter<V : FeeTransactionView> {
    fun getDataManager(): DataManager
    fun getSchedulerProvider(): SchedulerProvider
    fun getCompositeDisposable(): CompositeDisposable
    fun getView(): V?
    fun isViewAttached(): Boolean
    fun onAttach(view: V)
    fun onDetach()
    fun attach(view: V) = onAttach(view)
    fun detach() = onDetach()

    fun fetchPayments(userId: Int?, tabCategoryId: Int?)
    /** The tab gives its category as text. */
    fun loadPayments(userId: Int?, tabCategory: String?) = fetchPayments(userId, tabCategory?.toIntOrNull())
    fun sendReminder(recordId: Int, instalmentId: Int, caretakerId: Int)

    /** Pays an instalment's whole fee through the payment gateway; the answer is shown as it comes. */
    fun payFullFees(instalmentId: Int) {
        getView()?.showLoading()
        getCompositeDisposable().add(getDataManager().payFullFees(getDataManager().accessToken, instalmentId)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe({
                if (isViewAttached()) {
                    getView()?.hideLoading()
                    getView()?.showToast(it.message ?: "")
                }
            }, {
                if (isViewAttached()) {
                    getView()?.hideLoading()
                    getView()?.showToast(co.classplus.app.data.network.retrofit.RetrofitException.from(it).errorMessage
                        ?: ClassplusApplication.getContext().getString(co.stan.xxnzg.R.string.something_went_wrong))
                }
            }))
    }
    fun retryApiCall(extras: Bundle?, tag: String?) {}

    /** True when the tab shows a student's payments to the tutor who manages them. */
    fun isStudent(): Boolean = getDataManager().userType == TestConstants.UserRole.TUTOR.value
    fun isParentView(): Boolean = getDataManager().userType == TestConstants.UserRole.PARENT.value

    /** A tutor's reminder goes out for the tutor it is sent as; -1 sends it for nobody in particular. */
    fun getCaretakerTutorId(): Int = -1

    /** Fee records are kept by the org's tutors only. */
    fun hasAccess(): Boolean = getDataManager().userType == TestConstants.UserRole.TUTOR.value

    /** Fee records are a premium feature: only an org with it may create them. */
    fun hasFeeRecordAccess(): Boolean = getDataManager().isFeeRecordEnabled()

    /** The tax rate of the org, in percent. */
    fun getTaxRate(): Double = getDataManager().getFeeTaxRate()

    fun getPermissionsFor(permission: String): Array<PermissionRequest> =
        arrayOf(PermissionRequest.fromManifestPermission(permission))
}
