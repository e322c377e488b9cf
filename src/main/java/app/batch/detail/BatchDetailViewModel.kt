/*
 * Loads a batch's details, its tab order settings and a resource status from the data manager, and
 * publishes each as a Resource through its own LiveData, moving from loading to success or error.
 * Each fetch checks its input, sets loading at once, then subscribes on the io scheduler and
 * delivers on the ui scheduler. All subscriptions go into the composite disposable, which
 * onCleared disposes. Retrofit failures from the detail and resource status calls go to
 * handleError, which is delegated to base, with a bundle and tag that onApiResult reads back to
 * repeat the call. It also offers helpers for the default tab, selected day timings and a resource
 * feature flag.
 */
package app.batch.detail

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.list.BatchDetailResponseModel
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.list.ResourceStatusResponseModel
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.batch.settings.BatchTabsOrderSettings
import co.classplus.app.data.model.days.Day
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.base.BaseViewContract
import co.classplus.app.ui.base.Resource
import co.stan.xxnzg.R
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import schedulers.SchedulerProvider
import javax.inject.Inject

class BatchDetailViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: ViewModelPresenter
) : ViewModel(), BaseViewContract by base {

    companion object {}

    /**
     * Registers this instance with base, which backs every BaseViewContract member. It runs at
     * construction, so it happens before any fetch can reach handleError.
     */
    init {
        base.attachView(this)
    }

    /**
     * Each LiveData stays private and mutable here, and callers get it through the matching getter
     * as read-only LiveData.
     */
    private val batchDetailLiveData = MutableLiveData<Resource<BatchList>>()
    private val tabsOrderLiveData = MutableLiveData<Resource<BatchTabsOrderSettings>>()
    private val resourceStatusLiveData = MutableLiveData<Resource<ResourceStatusResponseModel>>()

    fun isDefaultTab(tab: Int?): Boolean {
        return (tab != null && tab == dataManager.getDefaultTab() && tab == dataManager.getDefaultTab())
    }

    /**
     * Builds one Timing per selected day, in list order, from its number, start time and end time.
     * With Mon and Wed selected and Tue not, the result has two entries. With nothing selected,
     * the count check skips the loop and an empty list is returned.
     */
    fun getSelectedTimings(days: ArrayList<Day>): ArrayList<Timing> {
        var timings: ArrayList<Timing> = ArrayList()
        if (Day.getSelectedDaysCount(days) > 0) {
            for (day in days) if (day.isSelected) timings.add(
                Timing(
                    day.dayNumber,
                    day.dayStartTime,
                    day.dayEndTime
                )
            )
        }
        return timings
    }

    // Repeats the call named by tag with the arguments kept in bundle
    override fun onApiResult(bundle: Bundle?, tag: String?) {
        // A present key can still hold a null string, and fetchBatchDetail turns that into an
        // error without making a request.
        if ("API_BATCH_DETAIL" == tag && bundle?.containsKey("EXTRA_BATCH_CODE") == true) {
            fetchBatchDetail(
                bundle.getString("EXTRA_BATCH_CODE"),
                bundle.getString("EXTRA_BATCH_CODE")
            )
        }

        if ("API_RESOURCE_STATUS" == tag && bundle?.containsKey("EXTRA_BATCH_CODE") == true && bundle.containsKey(
                "EXTRA_YOUTUBE_KEY"
            )
        ) {
            val batchCode = bundle.getString("EXTRA_BATCH_CODE")
            val youtubeKey = bundle.getString("EXTRA_YOUTUBE_KEY")
            // Both keys being present does not ensure non-null values, so the values are checked
            // again before the call.
            if (batchCode != null && youtubeKey != null)
                fetchResourceStatus(youtubeKey, batchCode)
        }
    }

    fun fetchResourceStatus(youtubeKey: String?, batchCode: String?) {
        // A null or empty key or batch code posts an error with the invalid link message, and no
        // request is made.
        if (youtubeKey.isNullOrEmpty() || batchCode.isNullOrEmpty()) {
            resourceStatusLiveData.value = Resource.error(
                Error(
                    ClassplusApplication.appContext.getString(R.string.invalid_link_message)
                )
            )
            return
        }
        // Loading is set before subscribing, so observers see it before any result arrives.
        resourceStatusLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getResourceStatus(
                dataManager.getAccessToken(),
                youtubeKey, batchCode
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ resourceStatus: ResourceStatusResponseModel ->
                    resourceStatusLiveData.value = Resource.success(resourceStatus)
                }) { throwable: Throwable ->
                    resourceStatusLiveData.value = Resource.error(null)
                    // An error is posted for every failure, but only a RetrofitException is passed
                    // on with both values under the keys onApiResult checks.
                    if (throwable is RetrofitException) {
                        val bundle = Bundle()
                        bundle.putString("EXTRA_BATCH_CODE", batchCode)
                        bundle.putString("EXTRA_YOUTUBE_KEY", youtubeKey)
                        handleError(throwable, bundle, "API_RESOURCE_STATUS")
                    }
                }
        )
    }

    fun fetchBatchDetail(batchCode: String?, extraBatchCode: String?) {
        // A null or empty code posts an error and makes no network call.
        if (batchCode.isNullOrEmpty()) {
            batchDetailLiveData.value = Resource.error(null)
            return
        }
        batchDetailLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getBatchDetails(
                dataManager.getAccessToken(),
                dataManager.getOrganizationId(),
                dataManager.getUserId(),
                batchCode
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ batchDetail: BatchDetailResponseModel ->
                    if (batchDetail.data != null) {
                        // Success is posted only when the response carries data. A response with
                        // null data becomes an error.
                        batchDetailLiveData.value = Resource.success(batchDetail.data)
                    } else {
                        batchDetailLiveData.value = Resource.error(null)
                    }
                }) { throwable: Throwable ->
                    batchDetailLiveData.value = Resource.error(null)
                    // The bundle holds only the batch code, and onApiResult later passes it as
                    // both arguments.
                    if (throwable is RetrofitException) {
                        val bundle = Bundle()
                        bundle.putString("EXTRA_BATCH_CODE", batchCode)
                        handleError(throwable, bundle, "API_BATCH_DETAIL")
                    }
                }
        )
    }

    fun isResourcesEnabled(): Boolean {
        // Returns false when there are no organization details. Otherwise it compares
        // isResourcesFeature with the YES value.
        if (getOrganizationDetails() == null) {
            return false
        } else
            return getOrganizationDetails()?.isResourcesFeature == TestConstants.YesNo.YES.value
    }

    fun getBatchDetailLiveData(): LiveData<Resource<BatchList>> {
        return batchDetailLiveData
    }

    fun getTabsOrderLiveData(): LiveData<Resource<BatchTabsOrderSettings>> {
        return tabsOrderLiveData
    }

    /**
     * Any failure here just posts an error. Nothing goes to handleError, so onApiResult has no
     * retry path for this call.
     */
    fun fetchTabsOrderSettings(batchCode: String?) {
        if (batchCode.isNullOrEmpty()) {
            tabsOrderLiveData.value = Resource.error(null)
            return
        }
        tabsOrderLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getTabsOrderSettings(
                dataManager.getAccessToken(),
                batchCode
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ tabsOrderSettings: BatchTabsOrderSettings ->
                    tabsOrderLiveData.value = Resource.success(tabsOrderSettings)
                }) { tabsOrderLiveData.value = Resource.error(null) }
        )
    }

    fun getResourceStatusLiveData(): LiveData<Resource<ResourceStatusResponseModel>> {
        return resourceStatusLiveData
    }

    /**
     * Disposing here stops pending requests from writing to LiveData after the view model is
     * cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

}
