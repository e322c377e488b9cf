package app.store.ui

import android.os.Bundle
import co.classplus.app.data.DataManager
import co.classplus.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Fetches the org's store tabs (each a card feed of its own) and keeps them in the session as the
 * cache that the screen reads first. A failure shows the error screen, whose Retry repeats the call.
 */
class StoreTabsPresenter<V : StoreView> @Inject constructor(
    dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    fun fetchStoreTabs(query: String?) {
        compositeDisposable.add(
            dataManager.getStoreTabsList(query)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    dataManager.setStoreTabs(response.data)
                    view?.setupTabs(response.data)
                    // The org's Upgrade-to-Pro content, kept for the dialog that shows it.
                    compositeDisposable.add(dataManager.fetchUpgradeToPro().subscribeOn(schedulerProvider.io()).subscribe({}, {}))
                }, { error ->
                    if (!isViewAttached) return@subscribe
                    view?.onCustomEvent(Bundle().apply { putString(PARAM_QUERY, query) }, error.message, null)
                })
        )
    }

    /** Retry of the error screen: the failed fetch again, with its query. */
    fun retryFailedCall(bundle: Bundle?, message: String?) {
        fetchStoreTabs(bundle?.getString(PARAM_QUERY))
    }

    /** Offline downloads are kept by the video player, which this app does not have. */
    fun isOfflineDownloadAvailable(): Boolean = false

    companion object {
        private const val PARAM_QUERY = "PARAM_QUERY"
    }
}
