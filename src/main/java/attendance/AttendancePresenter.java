/*
 * Fetches, marks and updates a batch's attendance and saves its class topic for an attendance
 * view. Each request goes through the data manager with the stored access token, runs on the io
 * scheduler, and is observed on the ui scheduler. Every request method shows loading, builds its
 * parameters and routes the response to a private success or error handler. Both handlers return
 * early once the view is detached. Error handlers pack the call's arguments into a Bundle under a
 * tag, and retryApi reads those same keys back for that tag, so keys and tags must stay in step in
 * both places.
 */
package attendance;

import android.os.Bundle;

import co.classplus.app.data.model.attendance.GetAttendanceModel;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.xxnzg.R;

import javax.inject.Inject;

import co.classplus.app.data.DataManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;
import app.common.utils.TestConstants;

public class AttendancePresenter<V extends AttendanceMvpView> extends BasePresenter<V>
        implements AttendanceMvpPresenter<V> {

    @Inject
    public AttendancePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getAttendance(int batchId, String date, int classId, int deleted) {
        getMvpView().showLoading();
        // A class id of -1 means no class, so none is sent
        getCompositeDisposable().add(getDataManager()
                .getBatchAttendance(getDataManager().getAccessToken(), batchId, date, classId == -1 ? null : classId, deleted)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onGetAttendanceSuccess(response),
                        throwable -> onGetAttendanceError(batchId, classId, date, throwable)));
    }

    @Override
    public void retryApi(Bundle params, String apiTag) {
        switch(apiTag) {
            case "Attendance_History_API":
                // A retried history fetch always asks with deleted set to the NO value, whatever
                // was passed to the original call.
                getAttendance(params.getInt("PARAM_BATCH_ID"),
                        params.getString("param_date_string"),
                        params.getInt("PARAM_BATCH_SUBJECT_ID"),
                        TestConstants.YesNo.NO.getValue());
                break;
            case "MARK_TOPIC_API":
                markTopic(params.getInt("PARAM_BATCH_ID"),
                        params.getString("param_date_string"),
                        params.getString("PARAM_TOPIC"),
                        params.getInt("PARAM_BATCH_SUBJECT_ID"));
                break;
            case "Mark_Attendance_API":
                // The student list travels through the bundle as a string, and Gson turns it back
                // into a JsonArray before the mark call is repeated.
                String params1 = params.getString("param_json_array");
                JsonArray builder = new Gson().fromJson(params1, JsonArray.class);
                markAttendance(params.getInt("PARAM_BATCH_ID"),
                        params.getString("param_date_string"),
                        builder, params.getBoolean("PARAM_SEND_SMS"),
                        params.getInt("PARAM_BATCH_SUBJECT_ID"),
                        params.getString("PARAM_TOPIC"));
                break;
            case "Update_Attendance_API":
                String params2 = params.getString("param_json_array");
                JsonArray builder2 = new Gson().fromJson(params2, JsonArray.class);
                updateAttendance(params.getInt("PARAM_BATCH_ID"),
                        params.getString("param_date_string"),
                        builder2, params.getBoolean("PARAM_SEND_SMS"),
                        params.getInt("PARAM_BATCH_SUBJECT_ID"));
                break;
            case "UPDATE_TOPIC_API":
                updateTopic(params.getInt("PARAM_BATCH_ID"),
                        params.getString("param_date_string"),
                        params.getString("PARAM_TOPIC"),
                        params.getInt("PARAM_BATCH_SUBJECT_ID"));
                break;
        }
    }

    @Override
    public boolean isSubjectSelected(int id) {
        // True only when the given id equals the current user's id held by the data manager; for
        // example, 42 against a user id of 42 gives true, and 41 gives false.
        return id == getDataManager().getUserId();
    }

    /**
     * Hands the item model from the response to the view, then hides loading.
     */
    private void onGetAttendanceSuccess(GetAttendanceModel attendanceModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().onAttendanceFetched(attendanceModel.getAttendanceItemModel());
        getMvpView()
                .hideLoading();
    }

    /**
     * Stores the fetch arguments under the keys the Attendance_History_API branch of retryApi
     * reads. Only a RetrofitException reaches handleError; any other throwable still hides loading
     * and tells the view the fetch failed.
     */
    private void onGetAttendanceError(int batchid, int classId, String date, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_ID", batchid);
        bundle.putInt("PARAM_BATCH_SUBJECT_ID", classId);
        bundle.putString("param_date_string", date);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Attendance_History_API");
        }

        getMvpView()
                .hideLoading();

        getMvpView()
                .onAttendanceFetchFailed();
    }

    @Override
    public void markAttendance(int batchId, String date, JsonArray attendance, boolean sendSMS, int classId, String topic) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .markBatchAttendance(getDataManager().getAccessToken(), batchId, buildMarkAttendanceParams(date, attendance, sendSMS, classId, topic))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onMarkAttendanceSuccess(sendSMS, response),
                        throwable -> onMarkAttendanceError(batchId, classId, date, attendance, sendSMS, topic, throwable)));
    }

    /**
     * Builds the body for markBatchAttendance: attDate, students, sendSms as 1 for true and 0 for
     * false, and topicName, with classId given only when it is not -1. For example, classId -1
     * with sendSMS true gives no classId entry and sendSms 1.
     */
    public final JsonObject buildMarkAttendanceParams(String date, JsonArray jsonArrayBuilder, boolean sendSMS, int classId, String topic) {
        JsonObject object = new JsonObject();
        object.addProperty("attDate", date);
        if (classId != -1) {
            object.addProperty("classId", classId);
        }
        object.add("students", jsonArrayBuilder);
        object.addProperty("sendSms", sendSMS ? 1 : 0);
        object.addProperty("topicName", topic);
        return object;
    }

    /**
     * View calls run in this order: hide loading, toast, onAttendanceMarked, then handleSendSms
     * with the flag the request was made with.
     */
    private void onMarkAttendanceSuccess(boolean sendSMS, BaseResponseModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView()
                .hideLoading();
        getMvpView()
                .showToast(R.string.attendance_marked_successfully);
        getMvpView()
                .onAttendanceMarked();
        getMvpView()
                .handleSendSms(sendSMS);
    }

    /**
     * The JsonArray list is stored as the string Gson produces from it, because the bundle keeps it under
     * param_json_array for the Mark_Attendance_API retry.
     */
    private void onMarkAttendanceError(int batchId, int classId, String date, JsonArray jsonArrayBuilder, boolean sms, String topic, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_ID", batchId);
        bundle.putInt("PARAM_BATCH_SUBJECT_ID", classId);
        bundle.putString("param_date_string", date);
        Gson parser = new Gson();
        String json = parser.toJson(jsonArrayBuilder);
        bundle.putString("param_json_array", json);
        bundle.putBoolean("PARAM_SEND_SMS", sms);
        bundle.putString("PARAM_TOPIC", topic);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Mark_Attendance_API");
        }

        // Unlike the fetch error, no failure callback is sent to the view; only loading is hidden.
        getMvpView()
                .hideLoading();
    }

    @Override
    public void updateAttendance(int batchId, String date, JsonArray attendance, boolean sendSMS, int classId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .updateBatchAttendance(getDataManager().getAccessToken(), batchId, buildUpdateAttendanceParams(date, attendance, sendSMS, classId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onUpdateAttendanceSuccess(response),
                        throwable -> onUpdateAttendanceError(batchId, date, attendance, sendSMS, classId, throwable)));
    }

    /**
     * Same as buildMarkAttendanceParams without topicName: attDate, classId unless it is -1,
     * students, and sendSms as 1 or 0.
     */
    public final JsonObject buildUpdateAttendanceParams(String date, JsonArray jsonArrayBuilder, boolean sendSMS, int classId) {
        JsonObject object = new JsonObject();
        object.addProperty("attDate", date);
        if (classId != -1) {
            object.addProperty("classId", classId);
        }
        object.add("students", jsonArrayBuilder);
        object.addProperty("sendSms", sendSMS ? 1 : 0);
        return object;
    }

    /**
     * Here the view callback comes before the toast, the reverse of the order used after marking.
     */
    private void onUpdateAttendanceSuccess(BaseResponseModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView()
                .hideLoading();
        getMvpView()
                .onAttendanceUpdated();
        getMvpView()
                .showToast(R.string.attendance_updated_successfully);
    }

    /**
     * Saves the batch id, date, the students as a Gson string, the SMS flag and the class id under
     * the keys the Update_Attendance_API branch of retryApi reads.
     */
    private void onUpdateAttendanceError(int batchId, String date, JsonArray jsonArrayBuilder, boolean sms, int classId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_ID", batchId);
        bundle.putString("param_date_string", date);
        Gson parser = new Gson();
        String json = parser.toJson(jsonArrayBuilder);
        bundle.putString("param_json_array", json);
        bundle.putBoolean("PARAM_SEND_SMS", sms);
        bundle.putInt("PARAM_BATCH_SUBJECT_ID", classId);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Update_Attendance_API");
        }

        getMvpView()
                .hideLoading();
    }

    /**
     * Body shared by markTopic and updateTopic: attDate and topicName, plus classId unless it is
     * -1. No students or sendSms entries are given, so only the topic fields are sent.
     */
    public final JsonObject buildTopicParams(String attDate, String topicName, int classId) {
        JsonObject object = new JsonObject();
        object.addProperty("attDate", attDate);
        object.addProperty("topicName", topicName);

        if (classId != -1) {
            object.addProperty("classId", classId);
        }
        return object;
    }

    /**
     * Saves a topic through updateBatchAttendance with the topic-only body. It differs from
     * updateTopic only in its success toast and its retry tag.
     */
    public void markTopic(int batchId, String attendanceDate, String topicName, int classId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .updateBatchAttendance(getDataManager().getAccessToken(), batchId, buildTopicParams(attendanceDate, topicName, classId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onAddTopicSuccess(response),
                        throwable -> onAddTopicError(batchId, attendanceDate, topicName, classId, throwable)));
    }

    private void onAddTopicSuccess(BaseResponseModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView()
                .hideLoading();
        getMvpView()
                .showToast(R.string.topic_added_successfully);
        getMvpView()
                .onTopicSaved();
    }

    /**
     * Keeps the four topic arguments under the keys the MARK_TOPIC_API branch of retryApi reads
     * back.
     */
    private void onAddTopicError(int batchId, String attDate, String topic, int classId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_ID", batchId);
        bundle.putString("param_date_string", attDate);
        bundle.putString("PARAM_TOPIC", topic);
        bundle.putInt("PARAM_BATCH_SUBJECT_ID", classId);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "MARK_TOPIC_API");
        }
        getMvpView()
                .hideLoading();
    }

    @Override
    public void updateTopic(int batchId, String attendanceDate, String topicName, int classId) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .updateBatchAttendance(getDataManager().getAccessToken(), batchId, buildTopicParams(attendanceDate, topicName, classId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onUpdateTopicSuccess(response),
                        throwable -> onUpdateTopicError(batchId, attendanceDate, topicName, classId, throwable)));
    }

    private void onUpdateTopicSuccess(BaseResponseModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        getMvpView().showToast(R.string.topic_updated_successfully);
        getMvpView().onTopicSaved();
    }

    /**
     * Mirrors onAddTopicError but tags the retry UPDATE_TOPIC_API, so retryApi calls updateTopic
     * instead of markTopic.
     */
    private void onUpdateTopicError(int batchId, String attDate, String topic, int classId, Throwable throwable) throws
            Exception {
        if (!isViewAttached()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_BATCH_ID", batchId);
        bundle.putString("param_date_string", attDate);
        bundle.putString("PARAM_TOPIC", topic);
        bundle.putInt("PARAM_BATCH_SUBJECT_ID", classId);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "UPDATE_TOPIC_API");
        }
        getMvpView().hideLoading();
    }
}
