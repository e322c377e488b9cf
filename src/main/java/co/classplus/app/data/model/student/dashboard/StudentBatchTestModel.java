package co.classplus.app.data.model.student.dashboard;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BaseResponseModel;

/** The tests of a batch for a student: data.testsList. */
public class StudentBatchTestModel extends BaseResponseModel {
    private Data data;

    public ArrayList<StudentBatchTest> getTestsList() { return data == null ? null : data.testsList; }

    static class Data {
        ArrayList<StudentBatchTest> testsList;
    }
}
