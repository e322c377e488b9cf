/*
 * Presenter contract for one student's submission: loads it and updates its status by homework and
 * student id, sends a reminder, retries by api tag, and derives media and file names.
 */
package app.homework.student;

import android.os.Bundle;

import com.google.gson.JsonObject;

/** One student's submission of a homework: detail, status and reminder. */
public interface AssignmentStudentPresenterContract<V extends AssignmentStudentView> {
    int getTotalItemCount();

    void retryApiCall(Bundle bundle, String apiTag);

    void loadDetail(int homeworkId, int studentId);

    void updateStatus(int homeworkId, int studentId, JsonObject status);

    void sendRemind(int homeworkId, int studentId);

    String getThumbnailUrl(String originalUrl);

    String getMediaUrl();

    void setMediaUrl(String mediaUrl);

    String getFileName(String url);

    String getFileExtension(String fileName);
}
