package app.tests.marks;

import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.student.TestLinkModel;
import co.classplus.app.data.model.tests.stats.BatchStats;
import co.classplus.app.data.model.tests.stats.StudentMarks;
import co.classplus.app.data.model.tests.student.StudentTestStatsv2;

/**
 * What the marks Presenter tells a test's marks or stats screen. The marks-entry screen and the
 * stats screen each take the calls they need, so every call does nothing unless overridden.
 */
public interface StatsView {
    /** Marks entry: a page of students (shouldRefresh: first page, replaces the list). */
    default void showStudents(BatchStats batchStats, boolean shouldRefresh) {}

    /** Stats: a page of students (isPageOne: replaces the list). */
    default void onStudentsLoaded(BatchStats stats, boolean isPageOne) {}

    default void onStudentsLoaded(boolean shouldRefresh) {}

    default void onSectionsUpdated() {}

    default void onStatsLoaded(StudentTestStatsv2 statsv2) {}

    default void onMarksAction(StudentMarks student, boolean isEditable) {}

    default void onTestLinked(TestLinkModel.TestLink testLink, TestBaseModel batchTest) {}

    default void onTestLinkClick(TestLinkModel.TestLink testLink, TestBaseModel test) {}

    default void showError() {}

    default void onEmptyStats() {}

    default void onFetchError() {}

    default void onRetryStats() {}

    default void onLoadingChanged(boolean isLoading) {}
}
