/*
 * Fetches one batch's chapters for one subject. It shows progress, runs the request on the io
 * scheduler and delivers on the ui scheduler. It then either passes the list to the view, with a
 * null list becoming an empty one, or hands the error to handleError under the API_TEST_CHAPTERS
 * tag.
 */
package app.tests.chapter;

import java.util.ArrayList;

import javax.inject.Inject;

import co.classplus.app.data.DataManager;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/** Loads the chapters of a batch's subject for the chapter step of a new test. */
public class TestChapterPresenter<V extends TestChapterView> extends BasePresenter<V> {

    @Inject
    public TestChapterPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void fetchChapters(int subjectId, int batchId) {
        getMvpView().showProgressDialog();
        // getTestChapters takes batchId before subjectId, the reverse of this method's parameter
        // order.
        getCompositeDisposable().add(getDataManager()
                .getTestChapters(getDataManager().getAccessToken(), batchId, subjectId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // If the view detached while the request ran, the callback returns without
                    // touching it, leaving the progress dialog as it was.
                    if (!isViewAttached()) return;
                    getMvpView().dismissProgressDialog();
                    getMvpView().showChapters(response.getData() == null ? new ArrayList<>() : response.getData());
                }, throwable -> {
                    if (!isViewAttached()) return;
                    getMvpView().dismissProgressDialog();
                    handleError(throwable, null, "API_TEST_CHAPTERS");
                }));
    }
}
