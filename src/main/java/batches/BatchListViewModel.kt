/*
 * Loads batches one page at a time and checks whether any folders or files exist, publishing each
 * result as a Resource through LiveData for the screen to observe. fetchBatches keeps the paging
 * state: a refresh resets the offset to 0, and each full page of 30 moves the offset ahead by 30
 * and sets hasMore. The isLoading flag is set before a request and cleared in both callbacks.
 * Requests run on the I/O scheduler, results come back on the UI scheduler, and every subscription
 * goes into the shared CompositeDisposable. A failed batch request stores its arguments in a
 * Bundle under the tag "Batch_List_API", and retryApiCall reads them back from that Bundle to
 * repeat the call. All other base-contract methods pass straight through to ViewModelPresenter.
 */
package batches

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batchV2.BatchesListingModel.TotalBatchesNew
import co.classplus.app.data.model.freeresources.MultilevelFolderResponse
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.base.BaseViewContract
import co.classplus.app.ui.base.Resource
import co.stan.xxnzg.R
import app.common.extensions.isNotNullAndNotEmpty
import com.google.gson.JsonObject
import app.common.utils.TestConstants
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import co.classplus.app.data.DataManager
import javax.inject.Inject

/*Batch list screen*/
class BatchListViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: ViewModelPresenter
) : ViewModel(), BaseViewContract {

    /*Offset of the next page of batches*/
    private var batchOffset = 0

    /**
     * The Boolean in the Pair is the isRefresh flag of the request, so observers can tell whether
     * to replace the shown batches or append to them.
     */
    private val batchListLiveData: MutableLiveData<Resource<Pair<TotalBatchesNew?, Boolean?>>> =
        MutableLiveData()

    /*To check and load more batches*/
    var hasMore: Boolean = false
        /**
         * Only fetchBatches and resetPagination change this.
         */
        private set

    // To check loading states
    /*To set and check latest call is loading or not*/
    var isLoading: Boolean = false
        private set

    init {
        // Registers this object as the presenter's view as soon as the view model is built.
        base.attachView(this)
    }

    fun canFetchBatches(): Boolean {
        // True when access is enabled, or when both the cached user key and the cached org key are
        // non-null and non-empty.
        return (isAccessEnabled() || (dataManager.getCachedUserKey().isNotNullAndNotEmpty() &&
                dataManager.getCachedOrgKey().isNotNullAndNotEmpty()))
    }

    override fun retryApiCall(bundle: Bundle?, apiTag: String?) {
        // Responds only to the batch-list tag with a non-null bundle. The keys it reads match
        // those written in the fetchBatches error callback.
        if (apiTag == "Batch_List_API" && bundle != null) {
            fetchBatches(
                bundle.getBoolean("To_Clear"),
                bundle.getString("Search"),
                bundle.getString("Sort_Type"),
                bundle.getInt("Parameter_i")
            )
        }
    }
    fun getDataManager(): DataManager {
        return dataManager
    }

    private val folderStatusLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    /*To fetch folder status from server: true if total folders or documents are greater than zero*/
    fun fetchFolderStatus() {
        folderStatusLiveData.setValue(Resource.loading())
        // Asks for the top folder level: ids 0, no tags or search, newest first, limit 30, offset
        // 0.
        val disposable = dataManager.fetchMultilevelFolder(
            dataManager.getAccessToken(),
            0,
            buildBatchParams(
                0,
                0,
                null,
                null,
                TestConstants.SortBy.CREATED_AT.value,
                30,
                0
            )
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { folderModel: MultilevelFolderResponse ->
                    val totalFolders: Int = folderModel.multilevelFolder.foldersCount
                    val totalFiles: Int = folderModel.multilevelFolder.attachmentsCount

                    // Any folder or any file counts. For example, 0 folders and 2 files gives
                    // true.
                    folderStatusLiveData.setValue(
                        Resource.success(
                            totalFolders > 0 || totalFiles > 0
                        )
                    )
                },
                {
                    // A failure is published as success(false), so observers of this LiveData
                    // never receive an error state.
                    folderStatusLiveData.setValue(
                        Resource.success(false)
                    )
                })
        // Kept so that clearing the shared CompositeDisposable also ends this request.
        compositeDisposable.add(disposable)

    }

    /**
     * Method to fetch batches from server
     *
     * @param isRefresh  indicating refresh
     * @param searchCriteria search query
     * @param sortBy     sorting criteria
     */
    fun fetchBatches(
        isRefresh: Boolean,
        searchCriteria: String?,
        sortBy: String?,
        limit: Int
    ) {
        // Loading is published before the block check, so observers see it even when no request
        // follows.
        batchListLiveData.setValue(Resource.loading())

        // When calls are blocked, the method returns without a request, and isLoading and the
        // offset stay as they were.
        if (isApiCallBlocked()) {
            return
        }

        if (isRefresh) {
            // Resetting before the request makes a refresh always read from offset 0.
            resetPagination()
        }


        // This flag is cleared in the success and error callbacks below.
        isLoading = true
        // The page size is fixed at 30 and paired with the current offset. The limit argument is
        // passed on as its own separate parameter.
        val disposable = dataManager.getBatchesList(
            dataManager.getAccessToken(), 30, batchOffset,
            searchCriteria, sortBy, null, limit
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe(
                { batchesListingModel ->
                    val totalBatches: TotalBatchesNew? =
                        batchesListingModel.totalBatches

                    val batchList = totalBatches?.batchList
                    // A missing batch list leaves hasMore and the offset unchanged.
                    if (batchList != null) {
                        // Update offset for next page
                        if (batchList.size < 30) {
                            // A page shorter than 30 is treated as the last one. For example, at
                            // offset 30 a page of 12 sets hasMore to false and leaves the offset
                            // at 30, while a full page of 30 moves it to 60.
                            hasMore = false
                        } else {
                            hasMore = true
                            batchOffset = batchOffset + 30
                        }
                    }

                    // Cleared before the result is published, so observers already see the request
                    // as finished.
                    isLoading = false

                    if (totalBatches!=null) {
                        batchListLiveData.setValue(
                            Resource.success(
                                Pair(
                                    totalBatches, isRefresh
                                )
                            )
                        )
                    }else{
                        // A response without totalBatches is reported as an error with the generic
                        // error-occurred text from the app's resources.
                        batchListLiveData.setValue(
                            Resource.error(
                                Error(
                                    ClassplusApplication.appContext.getString(R.string.error_occurred)
                                )
                            )
                        )
                    }
                },
                { throwable: Throwable? ->
                    isLoading = false

                    // The error carries no message; details go to handleError below.
                    batchListLiveData.setValue(
                        Resource.error(
                            null
                        )
                    )

                    // Stores the original arguments under the keys that retryApiCall reads back.
                    val bundle = Bundle().apply {
                        putString("Sort_Type", sortBy)
                        putBoolean("To_Clear", isRefresh)
                        putString("Search", searchCriteria)
                        putInt("Parameter_i", limit)
                    }

                    // Throwables other than RetrofitException reach the handler as null.
                    handleError(
                        throwable as? RetrofitException, bundle, "Batch_List_API"
                    )
                })
        compositeDisposable.add(disposable)
    }



    /**
     * Sets hasMore to true so that paging can start again from the first page.
     */
    fun resetPagination() {
        batchOffset = 0
        hasMore = true
    }



    fun getFolderStatus(): LiveData<Resource<Boolean>> {
        return folderStatusLiveData
    }

    fun getBatchListLiveData(): LiveData<Resource<Pair<TotalBatchesNew?, Boolean?>>> =
        batchListLiveData

    /**
     * Each argument goes into a JSON object under its own key. Null values are stored as JSON
     * null, not left out.
     */
    fun buildBatchParams(
        batchFreeResource: Int?,
        batchId: Int?,
        tags: String?,
        search: String?,
        sortBy: String?,
        limit: Int?,
        i: Int?
    ): JsonObject {
        val batchFilterParams = JsonObject()
        batchFilterParams.addProperty("batchFreeResource", batchFreeResource)
        batchFilterParams.addProperty("batchId", batchId)
        batchFilterParams.addProperty("tags", tags)
        batchFilterParams.addProperty("search", search)
        batchFilterParams.addProperty("sortBy", sortBy)
        batchFilterParams.addProperty("limit", limit)
        // The parameter i is sent as the offset.
        batchFilterParams.addProperty("offset", i)
        return batchFilterParams
    }

    override fun isNetworkConnected(): Boolean {
        return base.isNetworkConnected()
    }

    override fun setNetworkConnected(status: Boolean) {
        base.setNetworkConnected(status)
    }

    override fun handleErrorCodes(code: Int?, subCode: Int?) {
        base.handleErrorCodes(code, subCode)
    }

    fun getHelpVideos(): ArrayList<HelpVideoData> {
        // Returns a new ArrayList filled from the data manager's help videos, so changes to it
        // don't touch the source collection.
        return ArrayList(dataManager.getHelpVideos())
    }

    override fun handleError(e: RetrofitException?, bundle: Bundle?, errorCode: String?) {
        base.handleError(e, bundle, errorCode)
    }

    override fun isUserLoggedIn(): Boolean {
        return base.isUserLoggedIn()
    }

    override fun isAccessEnabled(): Boolean {
        return base.isAccessEnabled()
    }

    override fun isApiCallBlocked(): Boolean {
        return base.isApiCallBlocked()
    }

    companion object
}
