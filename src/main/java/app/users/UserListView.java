package app.users;

import co.classplus.app.data.model.user.DeleteUserApiModel;

/** The users list screen as its presenter drives it. */
public interface UserListView {
    void showProgressDialog();
    void dismissProgressDialog();
    void showUsers(DeleteUserApiModel.DeleteUsersData data);
    void onUsersDeleted();
}
