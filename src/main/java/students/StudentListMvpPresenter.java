/*
 * The calls the student list screen makes on its presenter: pages of a batch's or a course's
 * students, paging and search state, subject checks, retries, and changes to a single student or
 * to join requests.
 */
package students;

import android.os.Bundle;

/** Pages a batch's or a course's students and changes single students. */
public interface StudentListMvpPresenter<V extends StudentListMvpView> {
    void fetchStudents(String batchCode, String subjectId);

    void retryApi(Bundle bundle, String apiTag);

    boolean isSubjectSelected(int id);

    boolean isHasMore();

    void setHasMore(boolean hasMore);

    boolean isLoadingMore();

    void setSearchQuery(String searchQuery);

    String getSearchQuery();

    void updateStudentStatus(int studentId, String batchCode, int isActive);

    /**
     * The list screen answers all requests at once with studentId 0 and isAllAccepted true.
     */
    void acceptOrRejectStudent(String batchCode, int studentId, boolean isAccepted, boolean isAllAccepted);

    void deleteStudent(int studentId, String batchCode);

    void loadMoreStudents(int courseId, String type);

    void resetOffset();
}
