package co.classplus.app.data.model.student.dashboard;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BatchBaseModel;

/** The student's dashboard: how many tests in all, and the batches to pick from. */
public class StudentDashboard {
    private Integer totalTests;
    private ArrayList<BatchBaseModel> batchList;

    public Integer getTotalTests() { return totalTests; }
    public ArrayList<BatchBaseModel> getBatchList() { return batchList; }
}
