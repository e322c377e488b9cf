/*
 * Drives a homework screen: it loads one assignment's details, pages through its students, changes
 * student statuses and deletes the assignment. Each of these is a data manager request run on the
 * io scheduler, with results delivered on the ui scheduler. Every request shows the view's loading
 * state. Its success handler hides that state and passes data on. Its error handler hides it,
 * packs the request arguments into a Bundle and hands them with a tag to handleError. retry later
 * gets that Bundle and tag back and replays the matching call. Student paging keeps offset,
 * hasMore and loading across calls.
 */
package app.homework.presenter;

import android.os.Bundle;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.homework.AssignmentDetailModel;
import co.classplus.app.data.model.homework.AssignmentStudentModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.xxnzg.R;

import java.util.ArrayList;

import javax.inject.Inject;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

import co.classplus.app.data.DataManager;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class HomeworkStudentsPresenter<V extends HomeworkStudentsView> extends BasePresenter<V> implements HomeworkStudentsContract<V> {

    /**
     * Count of students already received. It is sent as the request offset and advanced by
     * pageSize after each full page.
     */
    public int offset = 0;
    public int pageSize = 20;
    /**
     * Stays true until a page shorter than pageSize arrives; resetPaging sets it back to true.
     */
    public boolean hasMore = true;
    /**
     * True while a student request is in flight, so callers can use isLoading to avoid starting a
     * second page at the same time.
     */
    public boolean loading = false;

    @Inject
    public HomeworkStudentsPresenter(DataManager dataManager,
                                     SchedulerProvider schedulerProvider,
                                     CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void retry(Bundle b, String tag) {
        // These tags and keys mirror the ones written by the error handlers below. If they do not
        // match, the call is replayed with Bundle defaults such as 0, false or null.
        switch (tag) {
            case "API_HW_DELETE": {
                deleteAssignment(b.getInt("PARAM_HW_ID"));
                break;
            }
            case "API_HW_STUDENTS": {
                loadStudents(b.getBoolean("PARAM_STUDENT_CLEAR"),
                        b.getInt("PARAM_HW_ID"),
                        b.getString("PARAM_HW__STUDENT_SEARCH"),
                        b.getString("PARAM_HW__STUDENT_STATUS"));
                break;
            }
            case "API_HW_DETAILS": {
                loadDetails(b.getInt("PARAM_HW_ID"),
                        b.getString("PARAM_BATCH_CODE"));
                break;
            }
            case "API_CHANGE_STATUS": {
                changeStudentStatus(b.getIntegerArrayList("PARAM_STUDENT_IDS"),
                        b.getInt("PARAM_HW_ID"),
                        b.getBoolean("PARAM_SEND_SMS"));
                break;
            }
        }
    }

    @Override
    public void deleteAssignment(int hwId) {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .deleteHomework(getDataManager().getAccessToken(), hwId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onDeleteSuccess, throwable -> onDeleteError(hwId, throwable)));
    }

    private void onDeleteSuccess(BaseResponseModel model) throws Exception {
        // Each result handler returns early when no view is attached, so nothing is pushed to a
        // screen that has gone.
        if (!isViewAttached()) return;

        getView().hideLoading();
        getView().onHomeworkDeleted();
    }

    private void onDeleteError(int hwId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;

        getView().hideLoading();
        Bundle b = new Bundle();
        b.putInt("PARAM_HW_ID", hwId);

        // Only RetrofitException errors reach handleError and so get a retry path; other
        // throwables just end with the loading state hidden.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, b, "API_HW_DELETE");
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void loadStudents(boolean shouldClear, int hwId, String searchText, String status) {

        // A clearing load starts again from offset 0 with hasMore reset, as needed when the search
        // text or status filter changes.
        if (shouldClear) {
            resetPaging();
        }

        setLoading(true);
        getView().showLoading();
        // The request uses the current offset, which onStudentsLoaded advances only after a full
        // page arrives.
        getCompositeDisposable().add(getDataManager()
                .getHomeworkStudents(getDataManager().getAccessToken(), hwId, pageSize, offset, searchText, status)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> onStudentsLoaded(shouldClear, model), throwable -> onStudentsError(hwId, searchText, status, shouldClear, throwable)));
    }

    public void resetPaging() {
        offset = 0;
        setHasMore(true);
    }

    @Override
    public boolean isHasMore() {
        return hasMore;
    }

    private void onStudentsError(int hwId,
                                 String searchText,
                                 String status,
                                 boolean shouldClear,
                                 Throwable throwable) throws Exception {
        // The flag is reset before the attach check, so it is cleared even when the view has
        // already gone.
        setLoading(false);
        if (!isViewAttached()) return;

        getView().hideLoading();
        getView().showErrorMessage(R.string.error_loading);

        Bundle b = new Bundle();
        b.putInt("PARAM_HW_ID", hwId);
        b.putString("PARAM_HW__STUDENT_SEARCH", searchText);
        b.putString("PARAM_HW__STUDENT_STATUS", status);
        // shouldClear is kept so that a retried first page still replaces the old list.
        b.putBoolean("PARAM_STUDENT_CLEAR", shouldClear);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, b, "API_HW_STUDENTS");
        }
    }

    private void onStudentsLoaded(boolean shouldClear, AssignmentStudentModel model) throws Exception {
        if (!isViewAttached()) return;

        setLoading(false);

        // Example with pageSize 20: from offset 0, a page of 20 keeps hasMore true and moves
        // offset to 20. A following page of 7 sets hasMore to false and leaves offset at 20. A
        // null payload changes neither value.
        if (model.getData() != null && model.getData().getStudents() != null) {
            // A short page means the last page has been reached
            if (model.getData().getStudents().size() < pageSize) {
                setHasMore(false);
            } else {
                setHasMore(true);
                offset += pageSize;
            }

            getView().hideLoading();
            // shouldClear tells the view whether to replace its list or append this page to it.
            getView().showStudents(shouldClear, model.getData());
        } else {
            getView().hideLoading();
        }
    }

    public void changeStudentStatus(ArrayList<Integer> studentIds, int hwId, boolean notify) {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().updateHomeworkStudentStatus(
                getDataManager().getAccessToken(),
                hwId,
                buildStatusRequest(studentIds, notify))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> onChangeStatusSuccess(notify, model), throwable -> onChangeStatusError(hwId, studentIds, notify, throwable)));
    }

    private void onChangeStatusSuccess(boolean sms, BaseResponseModel model) throws Exception {
        if (!isViewAttached()) return;

        getView().hideLoading();
        // The SMS flag is passed back so the view can react to whether a notification was
        // requested.
        getView().onStudentStatusChanged(sms);
    }

    private void onChangeStatusError(int hwId, ArrayList<Integer> studentIds, boolean notify, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;

        getView().hideLoading();
        Bundle b = new Bundle();
        b.putInt("PARAM_HW_ID", hwId);
        b.putIntegerArrayList("PARAM_STUDENT_IDS", studentIds);
        b.putBoolean("PARAM_SEND_SMS", notify);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, b, "API_CHANGE_STATUS");
        }
    }

    /**
     * Example: ids [4, 9] with sms true give {"sendSMS":1,"students":[4,9]}. An empty list gives
     * an empty students array.
     */
    public final JsonObject buildStatusRequest(ArrayList<Integer> ids, boolean sms) {
        JsonObject updateRequest = new JsonObject();
        updateRequest.addProperty("sendSMS", sms ? 1 : 0);

        JsonArray studentIds = new JsonArray();
        for (Integer id : ids) {
            studentIds.add(id);
        }
        updateRequest.add("students", studentIds);

        return updateRequest;
    }

    @Override
    public void loadDetails(int hwId, String code) {
        getView().showLoading();
        // The batch code is not sent with this request; it is carried only so that retry can call
        // loadDetails with it again.
        getCompositeDisposable().add(getDataManager()
                .getHomeworkDetails(getDataManager().getAccessToken(),
                        hwId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(model -> onDetailsLoaded(model), throwable -> onDetailsError(hwId, code, throwable)));
    }

    private void onDetailsError(int hwId, String code, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;

        getView().hideLoading();
        getView().showErrorMessage(R.string.error_loading);

        Bundle b = new Bundle();
        b.putInt("PARAM_HW_ID", hwId);
        b.putString("PARAM_BATCH_CODE", code);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, b, "API_HW_DETAILS");
        }

        // Called after handleError for every failure, so the view learns of the failed load
        // whether or not a retry path was set up.
        getView().onDetailsLoadFailed();
    }

    private void onDetailsLoaded(AssignmentDetailModel model) throws Exception {
        if (!isViewAttached()) return;

        getView().hideLoading();
        getView().showHomeworkDetails(model.getData());
    }
}
