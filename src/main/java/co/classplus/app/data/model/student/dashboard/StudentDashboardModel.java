package co.classplus.app.data.model.student.dashboard;

import co.classplus.app.data.model.base.BaseResponseModel;

/** The dashboard answer: data is the StudentDashboard. */
public class StudentDashboardModel extends BaseResponseModel {
    private StudentDashboard data;

    public StudentDashboard getStudentDashboard() { return data; }
}
