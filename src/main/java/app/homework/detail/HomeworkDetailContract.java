/*
 * Presenter contract, generic over its HomeworkDetailView, keyed by a homework id and a source
 * tag; submission takes a JSON body, and retries take a notification bundle.
 */
package app.homework.detail;

import android.os.Bundle;

import com.google.gson.JsonObject;

/** Loads one homework and marks it done. */
public interface HomeworkDetailContract<V extends HomeworkDetailView> {
    void setHomeworkId(int id);

    String getSourceTag();

    void setSourceTag(String sourceTag);

    void loadHomeworkDetails();

    void submitHomework(JsonObject body);

    void retryFromNotification(Bundle bundle, String tag);
}
