/*
 * Contract of a background homework upload bound to an AttachmentUploadService. Each send variant
 * takes a notification id, the JSON body, a parent api tag and a notification title.
 * submitHomeworkWithId also takes a broadcast string, and retries come from a notification bundle
 * and tag.
 */
package app.homework.upload;

import android.os.Bundle;

import co.classplus.app.ui.common.attachment.AttachmentUploadService;

import com.google.gson.JsonObject;

/** The background homework upload's contract (implemented by HomeworkUploadPresenter). */
public interface HomeworkUploadContract {
    void resumeUpload(int notificationId, JsonObject body, String parentApiTag, String notifTitle);

    void retryFromNotification(Bundle bundle, String tag);

    void setUploadService(AttachmentUploadService service);

    void submitHomeworkWithId(int notificationId, JsonObject body, String parentApiTag, String notifTitle, String broadcast);

    void createHomework(int notificationId, JsonObject body, String parentApiTag, String notifTitle);

    void updateHomework(int notificationId, JsonObject body, String parentApiTag, String notifTitle);

    void addHomework(int notificationId, JsonObject body, String parentApiTag, String notifTitle);
}
