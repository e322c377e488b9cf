package app.profile.edit;

/** The profile edit screen as its presenter sees it. */
public interface ProfileEditView {
    void showLoading();

    void hideLoading();

    void showMessage(int resId);

    void showToast(String message);

    void closeScreen();

    void updateProfileDetails(String name, String mobile);
}
