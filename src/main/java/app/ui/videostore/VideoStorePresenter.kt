package app.ui.videostore

import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import co.classplus.app.ClassplusApplication
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/** The video store's presenter: loads the store's tabs and keeps the help videos they come with. */
class VideoStorePresenter<V : VideoStoreView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    fun loadTabs() {
        compositeDisposable.add(
            dataManager.getVideoStoreTabs(dataManager.accessToken)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe({
                    it.data?.helpVideos?.let { videos -> dataManager.setHelpVideos(videos) }
                    if (isViewAttached) mvpView?.showTabs(it.data?.tabs)
                }, {
                    if (isViewAttached) mvpView?.showError(ClassplusApplication.getContext().getString(R.string.error_loading))
                    handleError(it, null, "API_STORE_TABS")
                })
        )
    }

    /** The help videos last sent by the server (kept in the session). */
    fun getHelpVideos(): ArrayList<HelpVideoData?>? = ArrayList(dataManager.helpVideos)

    /** Help videos are for tutors (they show how to sell courses). */
    fun shouldShowHelpVideos(): Boolean = dataManager.userType == TestConstants.UserRole.TUTOR.value
}
