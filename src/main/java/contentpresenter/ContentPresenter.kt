/*
 * Presents content lists to a ContentMvpView by running DataManager queries on the io scheduler
 * and delivering results on the ui scheduler. Every load follows the same path: showLoading,
 * subscribe, then in both the success and error consumers check that the view is still attached
 * before hiding the loader and rendering or logging. Each subscription is added to the
 * CompositeDisposable handed to BasePresenter. Offline loads pass the fetched list to
 * ContentManager.processContent with this presenter as the callback, and the offlineMode flag set
 * there decides how onNetworkError reports failures.
 */
package contentpresenter

import co.classplus.app.ClassplusApplication
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.ui.common.offline.manager.OfflineManager
import co.stan.xxnzg.R
import co.classplus.app.data.DataManager
import javax.inject.Inject
import models.Content
import models.ContentFile
import io.reactivex.functions.Consumer
import schedulers.SchedulerProvider
import contentpresenter.ContentManager
import app.common.utils.AppUtils
import app.common.utils.TestConstants

/**
 * Serves as both the presenter for V and the ContentManager.ContentManagerCallback, which is why
 * loadOfflineContent can pass this@ContentPresenter to processContent.
 */
class ContentPresenter<V : ContentMvpView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ContentView<V>, ContentManager.ContentManagerCallback {

    /**
     * Counts consecutive failed saveAndSync calls: it resets to 0 on a successful save and goes up
     * by one on each failure, so two failures then a success give 1, 2, 0.
     */
    private var retryCount = 0
    /**
     * Written only by loadOfflineContent and read only by onNetworkError; it stays false until an
     * offline load has been requested.
     */
    private var offlineMode = false

    /**
     * Fetches all content files for showContentFiles; on error the loader is hidden with no
     * logging, unlike the search and folder loads.
     */
    override fun loadContentList() {
        getView()?.showLoading()

        getCompositeDisposable().add(getDataManager().getContentFiles()
            .subscribeOn(
                getSchedulerProvider().io()
            )
            .observeOn(
                getSchedulerProvider().ui()
            )
            .subscribe(object : Consumer<List<ContentFile>> {
                override fun accept(resList: List<ContentFile>) {
                    // A response can arrive after the view detaches; returning here leaves that
                    // view untouched, including skipping hideLoading.
                    if (!isViewAttached()) {
                        return
                    }

                    getView()?.hideLoading()
                    getView()?.showContentFiles(resList as ArrayList<ContentFile>)
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    if (!isViewAttached()) {
                        return
                    }

                    getView()?.hideLoading()
                }
            })
        )
    }

    /**
     * Runs searchContent with the possibly null query; a RetrofitException failure is logged, and
     * any other throwable is dropped after the loader is hidden.
     */
    override fun loadSearchResults(query: String?) {
        getView()?.showLoading()

        getCompositeDisposable().add(getDataManager().searchContent(query)
            .subscribeOn(
                getSchedulerProvider().io()
            ).observeOn(
                getSchedulerProvider().ui()
            ).subscribe(
                object: Consumer<List<Content>> {
                    override fun accept(resList: List<Content>) {
                        if (!isViewAttached()) {
                            return
                        }

                        getView()?.hideLoading()
                        getView()?.showSearchResults(resList as ArrayList<Content>)
                    }
                }, object: Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }

                        getView()?.hideLoading()
                        (throwable as? RetrofitException)?.logError()
                    }
                }
            )
        )
    }

    /**
     * In offline mode a network failure only shows the connection failed message; otherwise the
     * exception goes to BasePresenter.handleError with null for its other two arguments.
     */
    override fun onNetworkError(e1: RetrofitException?) {
        if (offlineMode) {
            getView()?.showMessage(ClassplusApplication.appContext.getString(R.string.network_connection_failed))
            return
        }

        handleError(e1, null, null)
    }

    /**
     * The updated list itself is ignored; the view is only told to refresh.
     */
    override fun onContentItemsUpdated(contentItemList: List<Content?>) {
        getView()?.refreshContent()
    }

    /**
     * Stamps the content with the current UTC time formatted to milliseconds with a trailing Z,
     * together with the NO value of TestConstants.YesNo.
     */
    override fun updateContentTimestamp(content: Content) {
        getDataManager().updateContentStatus(
            content.id,
            AppUtils.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            TestConstants.YesNo.NO.value
        )
    }

    /**
     * Records the selection in DataManager first, then reloads search results with the same query.
     */
    override fun onContentSelected(id: String, query: String?) {
        getDataManager().selectContent(id)
        loadSearchResults(query)
    }

    /**
     * Same order for folders: selectFolder runs before loadContentList fetches the files again.
     */
    override fun onFolderSelected(i1: Int) {
        getDataManager().selectFolder(i1)
        loadContentList()
    }

    override fun loadFolderContent(folderId: Int, folderName: String?) {
        getView()?.showLoading()

        getCompositeDisposable().add(getDataManager().getFolderContent(folderId)
            .subscribeOn(
                getSchedulerProvider().io()
            ).observeOn(
                getSchedulerProvider().ui()
            ).subscribe(
                object: Consumer<List<Content>> {
                    override fun accept(resList: List<Content>) {
                        if (!isViewAttached()) {
                            return
                        }

                        getView()?.hideLoading()
                        getView()?.showFolderContent(resList as ArrayList<Content>, folderName)
                    }
                }, object: Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }

                        getView()?.hideLoading()
                        (throwable as? RetrofitException)?.logError()
                    }
                }
            )
        )
    }

    override fun loadOfflineContent(
        manager: OfflineManager?,
        offline: Boolean
    ) {
        // Set before the fetch starts, so any onNetworkError raised while this load is processed
        // already sees the new mode.
        offlineMode = offline
        getView()?.showLoading()

        getCompositeDisposable().add(getDataManager().getAllContent()
            .subscribeOn(
                getSchedulerProvider().io()
            ).observeOn(
                getSchedulerProvider().ui()
            ).subscribe(
                object: Consumer<List<Content>> {
                    override fun accept(contentList: List<Content>) {
                        if (!isViewAttached()) {
                            return
                        }

                        getView()?.hideLoading()

                        // The manager and the true flag go straight to ContentManager, and this
                        // presenter receives its callbacks.
                        ContentManager.processContent(
                            getDataManager(),
                            manager,
                            contentList,
                            true,
                            this@ContentPresenter
                        )
                    }
                }, object: Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        if (!isViewAttached()) {
                            return
                        }

                        getView()?.hideLoading()
                    }
                }
            )
        )
    }

    override fun saveAndSync(
        recordingText: String?,
        contentId: String?,
        i1: Int
    ) {
        // Both the text and the id are required; if either is null or empty the call does nothing
        // and retryCount is left unchanged.
        if (recordingText.isNullOrEmpty() || contentId.isNullOrEmpty()) {
            return
        }

        // Saves recordingText for contentId along with the stored access token; the outcome only
        // changes retryCount and nothing is shown on the view.
        getCompositeDisposable().add(getDataManager().saveContent(getDataManager().getAccessToken(), contentId, recordingText, true)
            .subscribeOn(
                getSchedulerProvider().io()
            ).observeOn(
                getSchedulerProvider().ui()
            ).subscribe(
                {
                    retryCount = 0
                },
                {
                    retryCount++
                }
            )
        )
    }
}
