package ui.attendance;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import javax.inject.Inject;

import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.attendance.AttendanceItem;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import request.AttendanceRequest;
import schedulers.SchedulerProvider;

/**
 * Builds the requests of an attendance sheet (every student for a first marking, only the changed
 * students for an update) and saves a student's remark on a saved attendance.
 */
public class AttendancePresenter<V extends AttendanceSheetView> extends BasePresenter<V> {

    @Inject
    public AttendancePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public AttendanceRequest createAttendanceRequest(ArrayList<AttendanceItem> items) {
        AttendanceRequest request = new AttendanceRequest();
        for (AttendanceItem item : items) request.getStudents().add(new AttendanceRequest.StudentMark(item.getStudentId(), item.getIsPresent(), item.getRemark()));
        return request;
    }

    /** Only the students whose mark or remark differs from the sheet as it was loaded. */
    public AttendanceRequest createUpdateRequest(ArrayList<AttendanceItem> items, ArrayList<AttendanceItem> originalItems) {
        AttendanceRequest request = new AttendanceRequest();
        for (AttendanceItem item : items) {
            AttendanceItem before = null;
            if (originalItems != null) for (AttendanceItem o : originalItems) if (o.getStudentId() == item.getStudentId()) before = o;
            // A snapshot that holds the very same item (a shallow copy) cannot tell a change: the
            // student is sent.
            boolean changed = before == null || before == item || before.getIsPresent() != item.getIsPresent()
                    || !java.util.Objects.equals(before.getRemark(), item.getRemark());
            if (changed) request.getStudents().add(new AttendanceRequest.StudentMark(item.getStudentId(), item.getIsPresent(), item.getRemark()));
        }
        return request;
    }

    public void updateRemark(int studentId, int attendanceId, String remark, int batchId, int classId) {
        JsonObject body = new JsonObject();
        body.addProperty("studentId", studentId);
        body.addProperty("remark", remark);
        if (classId != -1) body.addProperty("classId", classId);
        getCompositeDisposable().add(getDataManager()
                .updateAttendanceRemark(getDataManager().getAccessToken(), batchId, attendanceId, body)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    if (isViewAttached()) getView().onRemarkSaved();
                }, throwable -> {
                    if (isViewAttached()) getView().showMessage(throwable.getMessage());
                    handleError(throwable, null, "Update_Remark_API");
                }));
    }
}
