/*
 * Loads a batch's or a course's students page by page for a list view, and changes single
 * students: active status, join request answers and deletion. Paging state lives in shared public
 * fields. studentOffset advances by the page size of 20 after a full page, hasMore and loadingMore
 * tell the view whether to ask for more, and searchQuery is sent with every page request.
 * resetOffset must be called before starting a fresh list. Each request runs on the io scheduler
 * with results on the ui scheduler, and its error handler bundles the arguments under a tag that
 * retryApi reads back to repeat it.
 */
package students;

import android.os.Bundle;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.studentlist.StudentListModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.xxnzg.R;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import co.classplus.app.data.DataManager;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;
import app.common.utils.TestConstants;

public class StudentListPresenter<V extends StudentListMvpView> extends BasePresenter<V>
        implements StudentListMvpPresenter<V> {

    /**
     * Number of students already fetched, sent as the offset of the next page; fetchStudents and
     * loadMoreStudents both read and advance it.
     */
    public int studentOffset = 0;
    /**
     * Becomes false once a page comes back with fewer than 20 students.
     */
    public boolean hasMore = true;
    /**
     * True while a page request is in flight; it is set before each page request and cleared in
     * both of its handlers.
     */
    public boolean loadingMore = false;
    /**
     * Sent unchanged with each page request, null included.
     */
    public String searchQuery;

    @Inject
    public StudentListPresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void fetchStudents(String batchCode, String subjectId) {
        getMvpView().showLoading();

        setLoadingMore(true);
        getCompositeDisposable().add(getDataManager()
                .getBatchStudents(getDataManager().getAccessToken(),
                        batchCode,
                        getMvpView().isActive(),
                        subjectId,
                        20,
                        studentOffset,
                        searchQuery)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentListModel -> onStudentsLoaded(studentListModel),
                        throwable -> onStudentsLoadError(batchCode, subjectId, throwable)));
    }

    /**
     * Worked example: from offset 0, a page of 20 sets hasMore and moves the offset to 20; a
     * following page of 7 clears hasMore and leaves the offset at 20. The page is handed to the
     * view only after the flags are updated.
     */
    private void onStudentsLoaded(StudentListModel studentListModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        // A page shorter than the page size of 20 means there is nothing more to load
        if (studentListModel.getStudentsList().getStudents().size() < 20) {
            setHasMore(false);
        } else {
            setHasMore(true);
            studentOffset += 20;
        }
        setLoadingMore(false);
        getMvpView().addStudents(studentListModel.getStudentsList());
    }

    /**
     * Clears loadingMore so another page can be asked for, and stores the batch code and subjectId
     * under the keys the Student_List_API retry reads.
     */
    private void onStudentsLoadError(String batchCode, String subjectId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        setLoadingMore(false);

        Bundle bundle = new Bundle();
        bundle.putString("param_batch_code", batchCode);
        bundle.putString("PARAM_STUDENTS_TYPE", subjectId);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Student_List_API");
        }
    }

    @Override
    public void retryApi(Bundle bundle, String apiTag) {
        switch (apiTag) {
            case "Student_List_API":
                fetchStudents(bundle.getString("param_batch_code"),
                        bundle.getString("PARAM_STUDENTS_TYPE"));
                break;
            case "Course_Student_List_API":
                loadMoreStudents(bundle.getInt("PARAM_COURSE_ID"),
                        bundle.getString("PARAM_STUDENTS_TYPE"));
                break;
            case "API_STUDENT_ACTIVE_INACTIVE":
                updateStudentStatus(bundle.getInt("param_student_id"),
                        bundle.getString("param_batch_code"),
                        bundle.getInt("PARAM_IS_ACTIVE"));
                break;
            case "API_DELETE_STUDENT":
                deleteStudent(bundle.getInt("param_student_id"),
                        bundle.getString("param_batch_code"));
                break;
            case "ACCEPT_REJECT_STUDENT_API":
                acceptOrRejectStudent(bundle.getString("param_batch_code"),
                        bundle.getInt("param_student_id"),
                        bundle.getBoolean("param_is_accepted"),
                        bundle.getBoolean("param_is_all_accepted"));
                break;
        }
    }

    @Override
    public boolean isSubjectSelected(int id) {
        return id == getDataManager().getUserId();
    }

    @Override
    public boolean isHasMore() {
        return this.hasMore;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean isLoadingMore() {
        return this.loadingMore;
    }

    /**
     * Set true before each page request and back to false in that request's success and error
     * handlers.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    @Override
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    @Override
    public String getSearchQuery() {
        return this.searchQuery;
    }

    @Override
    public void updateStudentStatus(int studentId, String batchCode, int isActive) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .setStudentActiveStatus(getDataManager().getAccessToken(), buildStatusParams(studentId, batchCode, isActive))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onStudentActiveSuccess(response),
                        throwable -> onStudentActiveError(studentId, batchCode, isActive, throwable)));
    }

    /**
     * Body: batchCode, studentId and isActive exactly as given, with isActive passed as an int
     * rather than a boolean.
     */
    public final JsonObject buildStatusParams(int studentId, String batchCode, int isActive) {
        JsonObject object = new JsonObject();
        object.addProperty("batchCode", batchCode);
        object.addProperty("studentId", studentId);
        object.addProperty("isActive", isActive);
        return object;
    }

    private void onStudentActiveSuccess(BaseResponseModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        getMvpView().refreshStudents();
    }

    /**
     * Hides loading first, then bundles the student id, batch code and isActive for the
     * API_STUDENT_ACTIVE_INACTIVE retry.
     */
    private void onStudentActiveError(int studentId, String batchCode, int isActive, Throwable throwable) throws
            Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();

        Bundle bundle = new Bundle();
        bundle.putInt("param_student_id", studentId);
        bundle.putString("param_batch_code", batchCode);
        bundle.putInt("PARAM_IS_ACTIVE", isActive);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_STUDENT_ACTIVE_INACTIVE");
        }
    }

    @Override
    public void acceptOrRejectStudent(String batchCode, int studentId, boolean isAccepted, boolean isAllAccepted) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .respondToJoinRequest(getDataManager().getAccessToken(), batchCode, buildAcceptRejectParams(studentId, isAccepted, isAllAccepted))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onJoinRequestSuccess(isAllAccepted, isAccepted, response),
                        throwable -> onAcceptRejectError(batchCode, studentId, isAccepted, isAllAccepted, throwable)));
    }

    /**
     * With isAllAccepted, studentId is left out and joinAllStudents 1 is given instead. type is
     * the ACCEPT_TUTOR value when isAccepted is true, else REJECT_TUTOR, so accepting all sends
     * joinAllStudents with the accept type and ignores the studentId argument.
     */
    public final JsonObject buildAcceptRejectParams(int studentId, boolean isAccepted, boolean isAllAccepted) {
        JsonObject object = new JsonObject();
        if (!isAllAccepted) {
            object.addProperty("studentId", studentId);
        } else {
            object.addProperty("joinAllStudents", 1);
        }
        object.addProperty("type", isAccepted ? TestConstants.TutorRequestAction.ACCEPT_TUTOR.getValue() : TestConstants.TutorRequestAction.REJECT_TUTOR.getValue());
        return object;
    }

    /**
     * Refreshes the list, then picks one toast. All-accepted takes priority over isAccepted, so
     * isAllAccepted true always shows the all-accepted message; the view is then told both flags.
     */
    private void onJoinRequestSuccess(boolean isAllAccepted, boolean isAccepted, BaseResponseModel responseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        getMvpView().refreshStudents();

        if (isAllAccepted) {
            getMvpView().showToast(R.string.all_join_requests_accepted);
        } else if (isAccepted) {
            getMvpView().showToast(R.string.accepted_student_join_request);
        } else {
            getMvpView().showToast(R.string.rejected_student_join_request);
        }
        getMvpView().onJoinRequestHandled(isAccepted, isAllAccepted);
    }

    /**
     * Bundles all four arguments for the ACCEPT_REJECT_STUDENT_API retry, then hides loading.
     */
    private void onAcceptRejectError(String batchCode, int studentId, boolean isAccepted, boolean isAllAccepted, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("param_batch_code", batchCode);
        bundle.putInt("param_student_id", studentId);
        bundle.putBoolean("param_is_accepted", isAccepted);
        bundle.putBoolean("param_is_all_accepted", isAllAccepted);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "ACCEPT_REJECT_STUDENT_API");
        }
        getMvpView().hideLoading();
    }

    @Override
    public void deleteStudent(int studentId, String batchCode) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .deleteBatchStudent(getDataManager().getAccessToken(), studentId, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onDeleteStudentSuccess(response),
                        throwable -> onDeleteStudentError(studentId, batchCode, throwable)));
    }

    private void onDeleteStudentSuccess(BaseResponseModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        getMvpView().refreshStudents();
    }

    /**
     * Hides loading, then bundles the student id and batch code for the API_DELETE_STUDENT retry.
     */
    private void onDeleteStudentError(int studentId, String batchCode, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("param_student_id", studentId);
        bundle.putString("param_batch_code", batchCode);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_DELETE_STUDENT");
        }
    }

    @Override
    public void loadMoreStudents(int courseId, String type) {
        getMvpView().showLoading();
        setLoadingMore(true);
        getCompositeDisposable().add(getDataManager()
                .getCourseStudents(getDataManager().getAccessToken(),
                        courseId,
                        20,
                        studentOffset,
                        searchQuery)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentListModel -> onMoreStudentsLoaded(studentListModel),
                        throwable -> onMoreStudentsError(courseId, type, throwable)));
    }

    /**
     * Follows the same paging rule as onStudentsLoaded: fewer than 20 results ends paging, and a
     * full page advances the offset by 20.
     */
    private void onMoreStudentsLoaded(StudentListModel studentListModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        if (studentListModel.getStudentsList().getStudents().size() < 20) {
            setHasMore(false);
        } else {
            setHasMore(true);
            studentOffset += 20;
        }
        setLoadingMore(false);
        getMvpView().addStudents(studentListModel.getStudentsList());
    }

    /**
     * Clears loadingMore, then stores the course id and type in the bundle passed to handleError.
     */
    private void onMoreStudentsError(int courseId, String type, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getMvpView().hideLoading();
        setLoadingMore(false);

        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_COURSE_ID", courseId);
        bundle.putString("PARAM_STUDENTS_TYPE", type);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Course_Student_List_API");
        }
    }

    @Override
    public void resetOffset() {
        studentOffset = 0;
    }
}
