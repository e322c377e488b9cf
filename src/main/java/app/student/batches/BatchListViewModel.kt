/*
 * Loads a paged list of batches and sends a request for a batch by its code, publishing each
 * call's loading, success or error state through its own LiveData. fetchBatches walks pages
 * through offset in steps of LIST_PAGE_COUNT and keeps hasMore and loading up to date, so a caller
 * can check them before asking for the next page. Every subscription goes into
 * compositeDisposable, which onCleared clears. View-contract calls pass straight to base, which
 * init attaches this object to. Failures reach handleError with a tag, and onRetry uses that tag
 * to run the failed call again.
 */
package app.student.batches

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.BaseResponseModel
import co.classplus.app.data.model.base.UserBaseModel
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.base.BaseViewContract
import co.classplus.app.ui.base.Resource
import co.stan.xxnzg.R
import co.classplus.app.data.DataManager
import app.base.ui.ApiException
import app.common.utils.TestConstants
import javax.inject.Inject
import schedulers.SchedulerProvider

class BatchListViewModel @Inject constructor(
    val dataManager: DataManager,
    val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    val schedulerProvider: SchedulerProvider,
    val base: ViewModelPresenter
) : ViewModel(), BaseViewContract {

    /**
     * Count of batches already loaded, sent as the paging offset; it grows only when a full page
     * arrives and goes back to 0 in resetPaging.
     */
    private var offset = 0
    /**
     * Starts false and becomes true only through resetPaging or a full page.
     */
    var hasMore = false
        private set
    var loading = false
        private set

    /**
     * The Boolean in the pair is the refresh flag of the request that produced the data, so an
     * observer can tell a first page from a further one.
     */
    private val batchesLiveData: MutableLiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean>>> = MutableLiveData()
    private val batchRequestLiveData: MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData()


    init {
        base.attachView(this)
    }

    /**
     * Clearing drops pending requests, so no callback writes to LiveData after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun getBatches(): LiveData<Resource<Pair<BatchesListingModel.TotalBatchesNew?, Boolean>>> = batchesLiveData

    fun getBatchRequest(): LiveData<Resource<BaseResponseModel>> = batchRequestLiveData

    fun fetchBatches(refresh: Boolean, searchText: String, selectedFilter: String) {
        batchesLiveData.value = Resource.loading()
        if (refresh)
            // The reset must come before the request is built, so a refresh always asks for the
            // page at offset 0.
            resetPaging()

        // Stays true until either the success or the error callback runs.
        loading = true
        // An institute id of -1 is sent as null, and the last argument is always 0.
        compositeDisposable.add(
            dataManager.getBatchesList(
                dataManager.getAuthToken(),
                LIST_PAGE_COUNT,
                offset,
                searchText,
                selectedFilter,
                if (dataManager.getInstituteId() != -1) dataManager.getInstituteId() else null,
                0
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // With 30 items, hasMore becomes true and offset goes from 0 to 30. With
                        // 12 items, hasMore becomes false and offset stays. A null list leaves
                        // both as they were.
                        val count = it?.totalBatches?.batchList?.size
                        if (count != null) {
                            if (count < LIST_PAGE_COUNT) {
                                hasMore = false
                            } else {
                                hasMore = true
                                offset += LIST_PAGE_COUNT
                            }
                        }
                        loading = false
                        val totalBatches = it?.totalBatches
                        if (totalBatches != null) {
                            batchesLiveData.value = Resource.success(Pair(totalBatches, refresh))
                        } else {
                            // A response without totalBatches is reported as an error with the
                            // generic message string.
                            batchesLiveData.value =
                                Resource.error(
                                    Error(
                                        ClassplusApplication.getContext()
                                            .getString(R.string.error_occured)
                                    )
                                )
                        }
                    },
                    {
                        loading = false
                        // A throwable that is not a RetrofitException is passed on as null, both
                        // here and to handleError.
                        batchesLiveData.value = Resource.error(ApiException(it as? RetrofitException))
                        handleError(it as? RetrofitException, null, "Batch_List_API")
                    }
                )
        )
    }

    fun requestBatch(batchCode: String?) {
        batchRequestLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.sendBatchRequest(
                dataManager.getAuthToken(),
                batchCode,
                if (dataManager.getInstituteId() != -1) dataManager.getInstituteId() else null
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        batchRequestLiveData.value = Resource.success(it)
                    },
                    {
                        batchRequestLiveData.value = Resource.error(ApiException(it as? RetrofitException))
                        // The batch code goes in the bundle so onRetry can send the same request
                        // again.
                        val bundle = Bundle()
                        bundle.putString("param_batch_code", batchCode)
                        handleError(it as? RetrofitException, bundle, "Batch_Request_API")
                    }
                )
        )
    }

    /** A parent is signed in. */
    fun isParentLoggedIn(): Boolean = dataManager.getUserType() == TestConstants.UserRole.PARENT.value

    /** The parent has picked one of their children. */
    fun hasSelectedWard(): Boolean = dataManager.getSelectedChildId() > 0

    fun resetPaging() {
        offset = 0
        // Set to true so the next fetch is treated as able to load more.
        hasMore = true
    }

    override fun getUser(): UserBaseModel = base.getUser()

    override fun showProgress(isProgress: Boolean) {
        base.showProgress(isProgress)
    }

    override fun isOffline() = base.isOffline()

    override fun isSessionActive() = base.isSessionActive()

    // Re-runs the call that failed, identified by its tag
    override fun onRetry(bundle: Bundle?, tag: String?) {
        // A list retry always refreshes from the first page with empty search text and filter.
        // Unknown tags do nothing.
        when (tag) {
            "Batch_List_API" -> {
                fetchBatches(true, "", "")
            }
            "Batch_Request_API" -> {
                requestBatch(bundle?.getString("param_batch_code"))
            }
        }
    }

    override fun updateCounts(id: Int?, counts: Int?) {
        base.updateCounts(id, counts)
    }

    override fun handleError(exception: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(exception, bundle, tag)
    }

    companion object {
        /**
         * Page size, also the threshold that decides whether more pages exist.
         */
        const val LIST_PAGE_COUNT = 30
    }
}
