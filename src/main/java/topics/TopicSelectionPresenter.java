/*
 * Fetches a chapter's topics for a batch and hands the view two lists, the tutor's and all of
 * them, after showing a progress dialog that both the success and the error path dismiss.
 */
package topics;

import java.util.ArrayList;

import javax.inject.Inject;

import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.tests.TopicsResponse;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/** Loads a chapter's topics: the tutor's own and all of them. */
public class TopicSelectionPresenter<V extends TopicSelectionView> extends BasePresenter<V> {

    @Inject
    public TopicSelectionPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void fetchTopics(int chapterId, int batchId) {
        getMvpView().showProgressDialog();
        // batchId goes before chapterId here, the reverse of fetchTopics' order.
        getCompositeDisposable().add(getDataManager()
                .getTestTopics(getDataManager().getAccessToken(), batchId, chapterId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // The view may have detached before the answer arrives; both paths stop here
                    // instead of calling it.
                    if (!isViewAttached()) return;
                    getMvpView().dismissProgressDialog();
                    TopicsResponse.Topics data = response.getData();
                    // A response without data gives two empty lists, never null.
                    getMvpView().onTopicsLoaded(data == null ? new ArrayList<>() : data.getTutorTopics(),
                            data == null ? new ArrayList<>() : data.getAllTopics());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().dismissProgressDialog();
                    // handleError gets no bundle, only the call's tag.
                    handleError(throwable, null, "API_TEST_TOPICS");
                }));
    }
}
