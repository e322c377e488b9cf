package app.base.ui

import co.classplus.app.data.DataManager
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import permissions.PermissionRequest
import schedulers.SchedulerProvider
import javax.inject.Inject

/** The plain MVP presenter of a screen that only needs the session, the permissions it asks for and the org's tax rate. */
open class PermissionPresenter<V : MvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /** The runtime permissions to ask for, from their manifest names. */
    fun getPermissionRequests(vararg permissions: String): Array<PermissionRequest> =
        permissions.map { PermissionRequest.fromManifestPermission(it) }.toTypedArray()

    fun getDefaultTaxValue(): Double = getDataManager().getFeeTaxRate()
}
