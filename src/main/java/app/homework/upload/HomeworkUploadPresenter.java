/*
 * Runs homework create, add, update and submit requests synchronously and reports each one through
 * notifications owned by the AttachmentUploadService given to setUploadService. That service must
 * be set before any request. Each request method marks its notification as in progress (state 1),
 * blocks on Call.execute, and then branches on the status. A 200 gives state 2 plus a local
 * broadcast of parentApiTag. A retryable 401 saves the arguments in a Bundle under an API tag.
 * Other codes give state 3 with the server's error text, and an IOException gives state 3 with a
 * generic message. retryFromNotification reads a saved Bundle back and calls the matching method
 * again.
 */
package app.homework.upload;

import android.content.Intent;
import android.os.Bundle;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BaseServicePresenter;
import co.classplus.app.ui.common.attachment.AttachmentUploadService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.HttpURLConnection;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import co.classplus.app.data.DataManager;
import retrofit2.Call;
import retrofit2.Response;
import schedulers.SchedulerProvider;

public class HomeworkUploadPresenter extends BaseServicePresenter implements HomeworkUploadContract {

    /**
     * Null until setUploadService; every request method and both show helpers dereference it.
     */
    public AttachmentUploadService uploadService;

    @Inject
    public HomeworkUploadPresenter(DataManager dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void resumeUpload(int notificationId, JsonObject deeplinkVariables,
                             String parentApiTag, String notifTitle) {
        // Resuming means creating again with the same arguments; nothing is kept from an earlier
        // attempt.
        createHomework(notificationId, deeplinkVariables, parentApiTag, notifTitle);
    }

    @Override
    public void retryFromNotification(Bundle bundle, String tag) {
        // Switching on a null tag throws NullPointerException; an unknown tag matches no case and
        // nothing runs.
        switch (tag) {
            case "API_CREATE_TUTOR_HW":
                // The JsonObject travels in the Bundle as a JSON string and is parsed back with
                // Gson here; the keys match those written by the request methods below.
                resumeUpload(bundle.getInt("PARAM_NOTIF_ID"),
                        new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class),
                        bundle.getString("PARAM_API_TAG"),
                        bundle.getString("PARAM_NOTIF_TITLE"));
                break;

            case "API_SUBMIT_HW":
                // Only the submit path saved PARAM_BROADCAST, so only this case reads it.
                submitHomeworkWithId(bundle.getInt("PARAM_NOTIF_ID"),
                        new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class),
                        bundle.getString("PARAM_API_TAG"),
                        bundle.getString("PARAM_NOTIF_TITLE"),
                        bundle.getString("PARAM_BROADCAST"));
                break;

            case "API_ADD_HW":
                addHomework(bundle.getInt("PARAM_NOTIF_ID"),
                        new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class),
                        bundle.getString("PARAM_API_TAG"),
                        bundle.getString("PARAM_NOTIF_TITLE"));
                break;

            case "API_UPDATE_HW":
                updateHomework(bundle.getInt("PARAM_NOTIF_ID"),
                        new Gson().fromJson(bundle.getString("PARAM_JSON_OBJECT"), JsonObject.class),
                        bundle.getString("PARAM_API_TAG"),
                        bundle.getString("PARAM_NOTIF_TITLE"));
                break;
        }
    }

    @Override
    public void setUploadService(AttachmentUploadService service) {
        this.uploadService = service;
    }



    @Override
    public void submitHomeworkWithId(int notificationId, JsonObject deeplinkVariables, String parentApiTag, String notifTitle, String broadcast) {
        // 1 marks the notification as in progress
        uploadService.updateNotification(1, notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.processing_upload));

        // The broadcast argument goes to the server request, while parentApiTag is later used as
        // the local broadcast action on success.
        Call<BaseResponseModel> call = getDataManager().submitHomeworkWithId(getDataManager().getAccessToken(), broadcast, deeplinkVariables);

        try {
            // Blocks the calling thread until the HTTP exchange ends; network errors come out as
            // the IOException caught below.
            Response<BaseResponseModel> response = call.execute();

            // Only exactly 200 counts as success; for example, a 201 falls to the last else and is
            // reported as a failure.
            if (response.code() == 200) {
                showUploadSuccess(notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.sent_successfully), parentApiTag);
            } else if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Builds an error from the request URL and the response, with no cause, so the
                // retry check and the message come from the response itself.
                RetrofitException e = RetrofitException.create(response.raw().request().url().toString(), response, null);
                // Only a retryable 401 is saved for retry; a 401 that is not retryable is shown as
                // a failure right away.
                if (e.isRetryable()) {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putInt("PARAM_NOTIF_ID", notificationId);
                    dataBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                    dataBundle.putString("PARAM_API_TAG", parentApiTag);
                    // The Bundle holds strings, not a JsonObject, so the body is serialized here
                    // and parsed back in retryFromNotification.
                    dataBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(deeplinkVariables, JsonObject.class));
                    dataBundle.putString("PARAM_BROADCAST", broadcast);
                    // The tag "API_SUBMIT_HW" routes a later retryFromNotification back to
                    // submitHomeworkWithId with these same five values.
                    saveForRetry(e, dataBundle, "API_SUBMIT_HW");
                } else {
                    showUploadFailure(notificationId, notifTitle, e.getErrorMessage());
                }
            } else {
                // Any status besides 200 and 401 ends here; the message comes from the error built
                // from this response.
                showUploadFailure(notificationId, notifTitle, RetrofitException.create(response.raw().request().url().toString(), response, null).getErrorMessage());
            }
        } catch (IOException e) {
            // A transport failure gets a generic text, since there is no response to take a
            // message from.
            showUploadFailure(notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.error_processing_request));
        }
    }

    @Override
    public void createHomework(int notificationId, JsonObject deeplinkVariables, String parentApiTag, String notifTitle) {
        uploadService.updateNotification(1, notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.processing_upload));

        // Same flow as submitHomeworkWithId, but the token and body go to the create call, with no
        // broadcast value.
        Call<BaseResponseModel> call = getDataManager().createHomework(getDataManager().getAccessToken(), deeplinkVariables);

        try {
            Response<BaseResponseModel> response = call.execute();

            // For example, a 200 for notification 7 sets its state to 2 with the sent text and
            // broadcasts parentApiTag.
            if (response.code() == 200) {
                showUploadSuccess(notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.sent_successfully), parentApiTag);
            } else if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                RetrofitException e = RetrofitException.create(response.raw().request().url().toString(), response, null);
                if (e.isRetryable()) {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putInt("PARAM_NOTIF_ID", notificationId);
                    dataBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                    dataBundle.putString("PARAM_API_TAG", parentApiTag);
                    dataBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(deeplinkVariables, JsonObject.class));
                    // Saved under "API_CREATE_TUTOR_HW", which retryFromNotification sends through
                    // resumeUpload back into this method.
                    saveForRetry(e, dataBundle, "API_CREATE_TUTOR_HW");
                } else {
                    showUploadFailure(notificationId, notifTitle, e.getErrorMessage());
                }
            } else {
                showUploadFailure(notificationId, notifTitle, RetrofitException.create(response.raw().request().url().toString(), response, null).getErrorMessage());
            }
        } catch (IOException e) {
            showUploadFailure(notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.error_processing_request));
        }
    }

    @Override
    public void updateHomework(int notificationId, JsonObject deeplinkVariables, String parentApiTag, String notifTitle) {
        uploadService.updateNotification(1, notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.processing_upload));

        // Same steps as createHomework except for the call made and the success text.
        Call<BaseResponseModel> call = getDataManager().updateHomework(getDataManager().getAccessToken(), deeplinkVariables);

        try {
            Response<BaseResponseModel> response = call.execute();

            if (response.code() == 200) {
                // The success text differs from create and submit: it reports an update.
                showUploadSuccess(notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.updated_successfully), parentApiTag);
            } else if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                RetrofitException e = RetrofitException.create(response.raw().request().url().toString(), response, null);
                if (e.isRetryable()) {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putInt("PARAM_NOTIF_ID", notificationId);
                    dataBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                    dataBundle.putString("PARAM_API_TAG", parentApiTag);
                    dataBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(deeplinkVariables, JsonObject.class));
                    // Saved under "API_UPDATE_HW" so a retry calls updateHomework again with the
                    // same values.
                    saveForRetry(e, dataBundle, "API_UPDATE_HW");
                } else {
                    showUploadFailure(notificationId, notifTitle, e.getErrorMessage());
                }
            } else {
                showUploadFailure(notificationId, notifTitle, RetrofitException.create(response.raw().request().url().toString(), response, null).getErrorMessage());
            }
        } catch (IOException e) {
            showUploadFailure(notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.error_processing_request));
        }
    }

    @Override
    public void addHomework(int notificationId, JsonObject deeplinkVariables, String parentApiTag, String notifTitle) {
        uploadService.updateNotification(1, notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.processing_upload));

        // Same steps as createHomework, with the add call and its own success text.
        Call<BaseResponseModel> call = getDataManager().addHomework(getDataManager().getAccessToken(), deeplinkVariables);

        try {
            Response<BaseResponseModel> response = call.execute();

            if (response.code() == 200) {
                // The success text reports an addition.
                showUploadSuccess(notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.added_successfully), parentApiTag);
            } else if(response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                RetrofitException e = RetrofitException.create(response.raw().request().url().toString(), response, null);
                if (e.isRetryable()) {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putInt("PARAM_NOTIF_ID", notificationId);
                    dataBundle.putString("PARAM_NOTIF_TITLE", notifTitle);
                    dataBundle.putString("PARAM_API_TAG", parentApiTag);
                    dataBundle.putString("PARAM_JSON_OBJECT", new Gson().toJson(deeplinkVariables, JsonObject.class));
                    // Saved under "API_ADD_HW" so a retry calls addHomework again.
                    saveForRetry(e, dataBundle, "API_ADD_HW");
                } else {
                    showUploadFailure(notificationId, notifTitle, e.getErrorMessage());
                }
            } else {
                showUploadFailure(notificationId, notifTitle, RetrofitException.create(response.raw().request().url().toString(), response, null).getErrorMessage());
            }
        } catch (IOException e) {
            showUploadFailure(notificationId, notifTitle, uploadService.getString(co.stan.xxnzg.R.string.error_processing_request));
        }
    }

    /**
     * Every failure branch ends here, so one change updates the failed-notification display for
     * all four requests.
     */
    public final void showUploadFailure(int notificationId, String notifTitle, String message) {
        // 3 marks the notification as failed
        uploadService.updateNotification(3, notificationId, notifTitle, message);
    }

    /**
     * broadcastString receives parentApiTag from every caller, so its receivers are whoever
     * registered for that action.
     */
    public final void showUploadSuccess(int notificationId, String notifTitle, String message, String broadcastString) {
        // 2 marks the notification as done
        uploadService.updateNotification(2, notificationId, notifTitle, message);

        // broadcasts the given action locally
        Intent intent = new Intent(broadcastString);
        // The broadcast is local to the app process, and the service serves as the Context.
        LocalBroadcastManager.getInstance(uploadService).sendBroadcast(intent);
    }

}
