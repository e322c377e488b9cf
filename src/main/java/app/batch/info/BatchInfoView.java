package app.batch.info;

/** What the create/edit batch form's presenter tells it. */
public interface BatchInfoView {
    void showBatchCodeStatus(boolean isAvailable, boolean isNotAvailabe);
    void onCategorySelect();
    void onCourseClick();
    void onSubjectsClick();
    void clearSelections();
    void showProgressDialog();
    void dismissProgressDialog();
    void selectDefaultCategory();
}
