package app.batch.info;

import java.util.ArrayList;
import java.util.Calendar;

import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.NameId;

/** The create/edit batch form's presenter: the batch, its picks and their lists, the code check. */
public interface BatchInfoPresenterContract<V extends BatchInfoView> {
    void onAttach(V view);
    void onDetach();
    DataManager getDataManager();

    BatchBaseModel getBatch();
    void setBatch(BatchBaseModel batch);
    boolean isUpdate();
    void setUpdate(boolean update);
    /** A batch whose category and course are not asked for: only its subjects. */
    boolean isSubjectsOnly();
    boolean shouldLogEvent();
    Calendar getStartCalendar();
    void setStartCalendar(Calendar calendar);

    NameId getCategory();
    void setCategory(NameId category);
    NameId getCourse();
    void setCourse(NameId course);
    ArrayList<NameId> getSubjects();
    void setSubjects(ArrayList<NameId> subjects);
    ArrayList<NameId> getCategoryList();
    ArrayList<NameId> getCourseList();
    void setCourseList(ArrayList<NameId> list);
    ArrayList<NameId> getSubjectList();
    void setSubjectList(ArrayList<NameId> list);

    void checkBatchCode(String batchCode);
    void fetchCategories();
    void fetchCourses(NameId category, boolean open);
    void fetchSubjects(NameId course, boolean open);
}
