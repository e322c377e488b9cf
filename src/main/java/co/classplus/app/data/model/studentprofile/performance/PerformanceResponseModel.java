/*
 * Wraps a list of StudentBatchTest results. Both getters replace a null with a new object and
 * store it, so the list a caller adds to is the one that is kept.
 */
package co.classplus.app.data.model.studentprofile.performance;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.student.dashboard.StudentBatchTest;

/** A student's test results for the performance tab. */
public class PerformanceResponseModel extends BaseResponseModel {
    /**
     * data starts non-null, and the getter still covers an answer that sets it to null.
     */
    private PerformanceData data = new PerformanceData();

    public PerformanceData getData() { return data == null ? data = new PerformanceData() : data; }

    public static class PerformanceData {
        private ArrayList<StudentBatchTest> performanceData;

        public ArrayList<StudentBatchTest> getPerformanceData() {
            return performanceData == null ? performanceData = new ArrayList<>() : performanceData;
        }
    }
}
