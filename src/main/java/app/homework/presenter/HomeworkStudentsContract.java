package app.homework.presenter;

import android.os.Bundle;

/** Deletes a homework, pages its students by status and changes their status. */
public interface HomeworkStudentsContract<V extends HomeworkStudentsView> {
    void retry(Bundle bundle, String tag);

    void deleteAssignment(int hwId);

    boolean isLoading();

    void loadStudents(boolean shouldClear, int hwId, String searchText, String status);

    boolean isHasMore();

    void loadDetails(int hwId, String batchCode);
}
