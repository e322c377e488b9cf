/*
 * Presenter for one student's assignment screen: it loads that student's detail, updates their
 * status and sends a reminder, each as an RxJava chain that runs the data-manager call on the io
 * scheduler and delivers the result to a callback on the ui scheduler. Every callback returns
 * early when no view is attached, then hides the loader and updates the view. Error callbacks pack
 * the homework and student ids into a Bundle under a per-call tag and pass it to handleError, and
 * retryApiCall reads those same tags and keys to repeat the call. It also holds a media URL and
 * derives thumbnail URLs, file names and extensions from strings.
 */
package app.homework.student;

import android.os.Bundle;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.homework.AssignmentStudentDetailModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.xxnzg.R;

import javax.inject.Inject;

import com.google.gson.JsonObject;

import app.common.utils.AppUtils;

import co.classplus.app.data.DataManager;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class AssignmentStudentPresenter<V extends AssignmentStudentView> extends BasePresenter<V> implements AssignmentStudentPresenterContract<V> {

    /**
     * Last status passed to updateStatus; the retry bundle carries only the two ids, so
     * retryApiCall resends this value, and each later updateStatus call overwrites it.
     */
    public JsonObject status;
    /**
     * Read and written only through getMediaUrl and setMediaUrl; it stays null until set.
     */
    public String mediaUrl;

    @Inject
    public AssignmentStudentPresenter(DataManager dataManager,
                                      SchedulerProvider schedulerProvider,
                                      CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getTotalItemCount() {
        return getDataManager().getStoredTotalItemCount();
    }

    private void onDetailLoaded(AssignmentStudentDetailModel response) throws Exception {
        if (!isViewAttached()) return;
        // A response with null data still clears the loader but shows no detail.
        if (response.getData() != null) {
            getMvpView().hideLoading();
            getMvpView().showStudentDetail(response.getData());
        } else {
            getMvpView().hideLoading();
        }
    }

    /**
     * Unlike the status and reminder failures, a detail failure also shows a generic error message
     * and tells the view through onDetailLoadFailed, which runs after handleError.
     */
    private void onDetailError(int homeworkId, int studentId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        getMvpView().hideLoading();
        getMvpView().showMessage(R.string.error_loading);
        // The ids go in under the keys retryApiCall reads back; handleError runs only for a
        // RetrofitException, so other failures get just the message and the failure callback.
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        bundle.putInt("PARAM_ST_ID", studentId);
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, bundle, "API_STU_DETAIL");
        getMvpView().onDetailLoadFailed();
    }

    private void onStatusUpdated2(BaseResponseModel response) throws Exception {
        if (!isViewAttached()) return;
        getMvpView().hideLoading();
        getMvpView().onStatusUpdated();
    }

    private void onStatusUpdateError(int homeworkId, int studentId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        bundle.putInt("PARAM_ST_ID", studentId);
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, bundle, "API_STU_STATUS");
    }

    private void onRemindSuccess(BaseResponseModel response) throws Exception {
        if (!isViewAttached()) return;
        getMvpView().hideLoading();
        // The server's message is preferred, and the bundled success string is the fallback when
        // the response message is null.
        if (response.getMessage() != null)
            getMvpView().showToast(response.getMessage());
        else
            getMvpView().showMessage(R.string.success_remonder_sent_successfully);
    }

    private void onRemindError(int homeworkId, int studentId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        bundle.putInt("PARAM_ST_ID", studentId);
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, bundle, "API_STU_REMIND");
    }

    @Override
    public void retryApiCall(Bundle bundle, String API_TAG) {
        // These tags and keys must match the ones the error handlers store; an unknown tag matches
        // no case and nothing is retried.
        switch (API_TAG) {
            case "API_STU_DETAIL":
                loadDetail(bundle.getInt("PARAM_HW_ID"), bundle.getInt("PARAM_ST_ID"));
                break;
            case "API_STU_REMIND":
                sendRemind(bundle.getInt("PARAM_HW_ID"), bundle.getInt("PARAM_ST_ID"));
                break;
            case "API_STU_STATUS":
                updateStatus(bundle.getInt("PARAM_HW_ID"), bundle.getInt("PARAM_ST_ID"), status);
                break;
        }
    }

    @Override
    public void loadDetail(int homeworkId,int studentId) {
        getMvpView().showLoading();
        // The ids are captured by the error lambda so the failure handler can rebuild the retry
        // bundle.
        getCompositeDisposable().add(getDataManager().getAssignmentStudentDetail(getDataManager().getAccessToken(), homeworkId,studentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onDetailLoaded(response),
                        throwable -> onDetailError(homeworkId,studentId, throwable)));
    }

    @Override
    public void updateStatus(int homeworkId, int studentId, JsonObject status) {
        getMvpView().showLoading();
        // Stored before the request goes out so that a retry after a failure resends the same
        // status.
        this.status = status;
        getCompositeDisposable().add(getDataManager().updateAssignmentStudentStatus(getDataManager().getAccessToken(), homeworkId,studentId,status)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onStatusUpdated2(response),
                        throwable -> onStatusUpdateError(homeworkId, studentId, throwable)));
    }

    @Override
    public void sendRemind(int homeworkId,int studentId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().sendAssignmentReminder(getDataManager().getAccessToken(), homeworkId,studentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onRemindSuccess(response),
                        throwable -> onRemindError(homeworkId, studentId,throwable)));
    }

    // Inserts a blurred 300x300 transformation right after the "upload/" path segment.
    @Override
    public String getThumbnailUrl(String originalUrl) {
        int index;
        String baseString = "w_300,h_300,e_blur:500/";
        index = originalUrl.indexOf("upload/");
        // 7 is the length of "upload/", so the text goes right after its slash; for
        // "a/upload/b.jpg" the index is 2 and the insert point 9, giving
        // "a/upload/w_300,h_300,e_blur:500/b.jpg".
        return AppUtils.insertAt(originalUrl, baseString, index + 7);
    }

    @Override
    public String getMediaUrl() {
        return mediaUrl;
    }

    @Override
    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public String getFileName(String url) {
        // Keeps what follows the last slash, e.g. "docs/notes.pdf" gives "notes.pdf"; with no
        // slash lastIndexOf is -1, so the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    @Override
    public String getFileExtension(String fileName) {
        // The result keeps the dot and takes only the last one, e.g. "notes.pdf" gives ".pdf" and
        // "a.tar.gz" gives ".gz".
        // A name with no dot gives an empty string.
        int dotIndex = fileName.lastIndexOf(".");
        return dotIndex < 0 ? "" : fileName.substring(dotIndex);
    }

}
