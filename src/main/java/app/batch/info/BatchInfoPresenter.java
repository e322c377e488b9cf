/*
 * Keeps the batch form's state between the view's calls: the batch, the update flag, the start
 * date, the chosen category, course and subjects, and the lists to pick from. It also loads those
 * lists from the server. fetchCategories, fetchCourses and fetchSubjects all go through load,
 * which shows a progress dialog, turns the answer's data.list into NameId items and hands them to
 * a callback. That callback stores the list and, for a tap, opens the matching picker on the view.
 * checkBatchCode reports progress and availability through showBatchCodeStatus, and every callback
 * checks that a view is still attached before using it.
 */
package app.batch.info;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/** The create/edit batch form's state and its calls: code availability, categories, courses, subjects. */
public class BatchInfoPresenter<V extends BatchInfoView> extends BasePresenter<V> implements BatchInfoPresenterContract<V> {
    private BatchBaseModel batch;
    private boolean update;
    /**
     * Holds the moment the presenter was made until the view sets a date.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private NameId category;
    private NameId course;
    private ArrayList<NameId> subjects;
    private ArrayList<NameId> categoryList;
    private ArrayList<NameId> courseList;
    private ArrayList<NameId> subjectList;

    @Inject
    public BatchInfoPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override public BatchBaseModel getBatch() { return batch; }
    @Override public void setBatch(BatchBaseModel batch) { this.batch = batch; }
    @Override public boolean isUpdate() { return update; }
    @Override public void setUpdate(boolean update) { this.update = update; }
    /** A batch that has subjects but no course was made with subjects only, until a course is picked for it here. */
    @Override public boolean isSubjectsOnly() {
        // For example, a batch with courseId 0 and two subjects counts as subjects-only until
        // setCourse gives a course; a null or empty subject list never does.
        return course == null && batch != null && batch.getCourseId() == 0 && batch.getSubjects() != null && !batch.getSubjects().isEmpty();
    }
    /**
     * Only a batch that already has an id is logged; a batch with id 0 is not.
     */
    @Override public boolean shouldLogEvent() { return batch != null && batch.getBatchId() != 0; }
    @Override public Calendar getStartCalendar() { return startCalendar; }
    @Override public void setStartCalendar(Calendar calendar) { startCalendar = calendar; }
    @Override public NameId getCategory() { return category; }
    @Override public void setCategory(NameId category) { this.category = category; }
    @Override public NameId getCourse() { return course; }
    @Override public void setCourse(NameId course) { this.course = course; }
    @Override public ArrayList<NameId> getSubjects() { return subjects; }
    @Override public void setSubjects(ArrayList<NameId> subjects) { this.subjects = subjects; }
    @Override public ArrayList<NameId> getCategoryList() { return categoryList; }
    @Override public ArrayList<NameId> getCourseList() { return courseList; }
    @Override public void setCourseList(ArrayList<NameId> list) { courseList = list; }
    @Override public ArrayList<NameId> getSubjectList() { return subjectList; }
    @Override public void setSubjectList(ArrayList<NameId> list) { subjectList = list; }

    /** Shows the check's progress, then whether the code is free. */
    @Override
    public void checkBatchCode(String batchCode) {
        if (!isViewAttached()) return;
        // (true, false) while the check runs; afterwards the first value is false and the second
        // is true when the code is unavailable.
        getView().showBatchCodeStatus(true, false);
        getCompositeDisposable().add(getDataManager().checkBatchCode(getDataManager().getAccessToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(r -> {
                    if (!isViewAttached()) return;
                    boolean available = r.getAsJsonObject("data").get("isAvailable").getAsBoolean();
                    getView().showBatchCodeStatus(false, !available);
                }, e -> {
                    // A failed check reports the code as unavailable, so the form doesn't treat it
                    // as free when the server gave no answer; handleError then deals with the
                    // error.
                    if (isViewAttached()) getView().showBatchCodeStatus(false, true);
                    handleError(e);
                }));
    }

    @Override
    public void fetchCategories() {
        load(getDataManager().getBatchCategories(getDataManager().getAccessToken()), list -> {
            categoryList = list;
            // Categories are always stored and the view told, since there is no open flag here.
            getView().onCategorySelect();
        });
    }

    /** open: show the picker once the courses are here (a tap), otherwise only keep them. */
    @Override
    public void fetchCourses(NameId category, boolean open) {
        // Without a category nothing is requested, and the course list keeps its previous value.
        if (category == null) return;
        load(getDataManager().getBatchCourses(getDataManager().getAccessToken(), category.getId()), list -> {
            courseList = list;
            if (open) getView().onCourseClick();
        });
    }

    @Override
    public void fetchSubjects(NameId course, boolean open) {
        // A null course still makes the call, passing -1 as the id.
        load(getDataManager().getBatchSubjects(getDataManager().getAccessToken(), course != null ? course.getId() : -1), list -> {
            subjectList = list;
            if (open) getView().onSubjectsClick();
        });
    }

    private interface ListCallback { void onList(ArrayList<NameId> list); }

    private void load(Observable<JsonObject> call, ListCallback callback) {
        // With no view attached it returns at once, without a dialog or a request.
        if (!isViewAttached()) return;
        getView().showProgressDialog();
        getCompositeDisposable().add(call.subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
                .subscribe(r -> {
                    if (!isViewAttached()) return;
                    getView().dismissProgressDialog();
                    ArrayList<NameId> list = new ArrayList<>();
                    JsonArray items = r.getAsJsonObject("data").getAsJsonArray("list");
                    for (JsonElement e : items) {
                        JsonObject o = e.getAsJsonObject();
                        // Items keep the server's order, each read from its name and id fields.
                        list.add(new NameId(o.get("name").getAsString(), o.get("id").getAsInt()));
                    }
                    callback.onList(list);
                }, e -> {
                    // The progress dialog is closed on both paths, and errors then go to
                    // handleError.
                    if (isViewAttached()) getView().dismissProgressDialog();
                    handleError(e);
                }));
    }
}
