/*
 * Fetches one batch's students from the data manager on the io scheduler, then hands the list to
 * the view on the ui scheduler while a progress dialog covers the request.
 */
package app.studentselect;

import javax.inject.Inject;

import app.common.utils.TestConstants;
import co.classplus.app.data.DataManager;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/** Loads the current students of a batch for the student picker. */
public class Presenter<V extends StudentListView> extends BasePresenter<V> {

    @Inject
    public Presenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void loadStudents(String batchCode) {
        // getView() is used here without an attachment check, so loadStudents must be called while
        // the view is attached.
        getView().showProgressDialog();
        // Sends the access token, the batch code, the YES and CURRENT constants and the fixed
        // numbers in a single request, and no later page is ever requested.
        getCompositeDisposable().add(getDataManager().getBatchStudents(getDataManager().getAccessToken(), batchCode,
                        TestConstants.YesNo.YES.getValue(), TestConstants.BatchStatus.CURRENT.getValue(), 500, 0, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> {
                    // A result that arrives after the view detached is dropped, so getView() is
                    // never touched then.
                    if (!isViewAttached()) return;
                    getView().dismissProgressDialog();
                    // When the list is null the dialog is still dismissed, but the view gets no
                    // callback.
                    if (model.getStudentsList() != null) getView().onStudentListLoaded(model.getStudentsList());
                }, error -> {
                    if (!isViewAttached()) return;
                    getView().dismissProgressDialog();
                    // The error goes to the base handler, tagged with the API name.
                    handleError(error, null, "API_BATCH_STUDENTS");
                }));
    }
}
