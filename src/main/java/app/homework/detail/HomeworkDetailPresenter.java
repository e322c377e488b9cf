/*
 * Loads the details of one homework item and marks it as done, for an MVP view, using the id
 * stored by setHomeworkId. That id must be set before either request, or it stays at the int
 * default of 0. Each request shows loading, runs on the io scheduler and delivers to the ui
 * scheduler. Its result goes to a private handler that does nothing once the view is detached.
 * Subscriptions join the shared CompositeDisposable. A failed detail load is passed on under the
 * tag "API_HW_DETAILS", which retryFromNotification matches to run the load again.
 */
package app.homework.detail;

import android.os.Bundle;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.homework.AssignmentDetailModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import co.classplus.app.data.DataManager;
import schedulers.SchedulerProvider;

public class HomeworkDetailPresenter<V extends HomeworkDetailView> extends BasePresenter<V> implements HomeworkDetailContract<V> {

    /**
     * Read by both requests when they are built; holds 0 until setHomeworkId is called.
     */
    public int homeworkId;
    /**
     * Only stored and returned here; no request in this class reads it.
     */
    public String sourceTag;

    @Inject
    public HomeworkDetailPresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setHomeworkId(int id) {
        this.homeworkId = id;
    }

    @Override
    public String getSourceTag() {
        return sourceTag;
    }

    @Override
    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    @Override
    public void loadHomeworkDetails() {
        getMvpView().showLoading();

        // The access token and homeworkId are read now, while the chain is built, so a later
        // setHomeworkId does not change a load already in flight.
        getCompositeDisposable().add(getDataManager()
                .getHomeworkDetails(getDataManager().getAccessToken(), homeworkId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onDetailsLoaded, this::onDetailsError));
    }

    @Override
    public void submitHomework(JsonObject deeplinkVariables) {
        getMvpView().showLoading();

        // Sends deeplinkVariables unchanged as the request body beside the stored homeworkId.
        getCompositeDisposable().add(getDataManager()
                .markHomework(getDataManager().getAccessToken(), homeworkId, deeplinkVariables)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onMarkSuccess, this::onMarkError));

    }

    /**
     * Only a RetrofitException yields a toast; any other throwable just hides loading with no
     * message.
     */
    private void onMarkError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();

        if (throwable instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) throwable;
            getMvpView().showToast(exception.getErrorMessage());
        }
    }

    /**
     * The response body is not read; reaching this handler is taken as success.
     */
    private void onMarkSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().showMarkedSuccess();
    }

    private void onDetailsError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        // The generic error message is shown for every failure type, before the
        // RetrofitException-specific handling below.
        getMvpView().showMessage(co.stan.xxnzg.R.string.error_loading);

        if (throwable instanceof RetrofitException) {
            // No bundle is saved, because a retry needs only the stored homeworkId.
            handleApiError((RetrofitException) throwable, null, "API_HW_DETAILS");
        }
    }

    private void onDetailsLoaded(AssignmentDetailModel assignmentDetailModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        // Only the data part of the model reaches the view.
        getMvpView().showDetails(assignmentDetailModel.getData());
    }


    @Override
    public void retryFromNotification(Bundle b, String tag) {
        // A null tag throws NullPointerException here; any tag other than "API_HW_DETAILS" is
        // ignored.
        if (tag.equals("API_HW_DETAILS")) {
            loadHomeworkDetails();
        }
    }
}
