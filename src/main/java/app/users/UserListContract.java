package app.users;

import android.os.Bundle;

import java.util.ArrayList;

/** The users list: a page of users (by type, search), paging state, delete, retry. */
public interface UserListContract<V extends UserListView> {
    void setSearchText(String s);
    boolean getHasMore();
    boolean getLoading();
    void resetOffset();
    void retryApiCall(Bundle bundle, String tag);
    void fetchUsers(String userType);
    void deleteUsers(ArrayList<Integer> userIds);
}
