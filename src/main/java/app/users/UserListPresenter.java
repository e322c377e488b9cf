/*
 * Loads a paged, searchable list of users and deletes users, reporting results to an attached
 * view. fetchUsers maps a user-type label to a type code and requests 20 users at the current
 * offset with the current search text; the request runs on the io scheduler and results arrive on
 * the ui scheduler. A full page advances offset and keeps hasMore set, while a shorter page ends
 * paging. Failures go to handleError with a tag and a bundle, and retryApiCall uses that tag to
 * repeat the request.
 */
package app.users;

import android.os.Bundle;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.user.DeleteUserApiModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.xxnzg.R;

import java.util.ArrayList;

import javax.inject.Inject;

import co.classplus.app.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public class UserListPresenter<V extends UserListView> extends BasePresenter<V>
        implements UserListContract<V> {


    public String searchText;
    /**
     * Start index of the next page, advanced by 20 per full page and set back to 0 by resetOffset.
     */
    public int offset = 0;
    /**
     * Cleared once a page returns fewer than 20 users.
     */
    public boolean hasMore = true;
    /**
     * Set when fetchUsers starts and cleared by the response or error handler.
     */
    public boolean loading = false;

    @Inject
    public UserListPresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }

    @Override
    public void setSearchText(String s) {
        this.searchText = s;
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public void resetOffset() {
        offset = 0;
    }

    @Override
    public void retryApiCall(Bundle bundle, String tag) {
        // A users retry always passes "All", which goes through the same label matching as any
        // other type; a delete retry reuses the ids saved by onDeleteUsersError.
        if (tag.equals("API_GET_USERS")) {
            fetchUsers("All");
        } else if (tag.equals("API_DELETE_USERS")) {
            deleteUsers(bundle.getIntegerArrayList("PARAM_USER_IDS"));
        }
    }

    @Override
    public void fetchUsers(String userType) {
        getView().showProgressDialog();
        setLoading(true);
        String userTypeString;
        // Labels are compared case-insensitively with resource strings: students gives "1",
        // parents "2", and all users or any other label "1,2".
        if (userType.equalsIgnoreCase(ClassplusApplication.getContext().getString(R.string.view_pager_batch_details_students))) {
            userTypeString = "1";
        } else if (userType.equalsIgnoreCase(ClassplusApplication.getContext().getString(R.string.parents_caps))) {
            userTypeString = "2";
        } else if (userType.equalsIgnoreCase(ClassplusApplication.getContext().getString(R.string.all_users))) {
            userTypeString = "1,2";
        } else {
            userTypeString = "1,2";
        }

        // The page size of 20 here must match the threshold in onGetUsersResponse.
        getCompositeDisposable().add(getDataManager()
                .getUsersList(getDataManager().getAuthToken(),
                        20,
                        offset,
                        userTypeString,
                        searchText,
                        null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onGetUsersResponse(response), throwable -> onGetUsersError(throwable)));
    }

    @Override
    public void deleteUsers(ArrayList<Integer> userIds) {
        getView().showProgressDialog();

        getCompositeDisposable().add(getDataManager()
                .deleteUsers(getDataManager().getAuthToken(),
                        joinUserIds(userIds))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(responseModel -> onDeleteUsersResponse(responseModel),
                        throwable -> onDeleteUsersError(userIds, throwable)));
    }

    /**
     * Example: [5, 8, 13] gives "5,8,13"; an empty list gives "".
     */
    public final String joinUserIds(ArrayList<Integer> userIds) {
        StringBuilder userIdsString = new StringBuilder();
        for (int i = 0; i < userIds.size(); i++) {
            if (i == userIds.size() - 1) {
                userIdsString.append(userIds.get(i));
            } else {
                userIdsString.append(userIds.get(i));
                userIdsString.append(",");
            }
        }
        return userIdsString.toString();
    }

    private void onGetUsersResponse(DeleteUserApiModel deleteUsersApiModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().dismissProgressDialog();

        // Example: offset 0 and 20 users sets hasMore and moves offset to 20; a following page of
        // 7 clears hasMore and leaves offset at 20.
        if (deleteUsersApiModel.getDeleteUsersData().getUsers().size() < 20) {
            setHasMore(false);
        } else {
            setHasMore(true);
            offset += 20;
        }

        setLoading(false);
        getView().showUsers(deleteUsersApiModel.getDeleteUsersData());
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    private void onGetUsersError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().dismissProgressDialog();
        // Clearing loading lets the list request the page again; only a RetrofitException is
        // passed on to handleError.
        setLoading(false);
        Bundle bundle = new Bundle();

        if (throwable instanceof RetrofitException) {
            handleError(((RetrofitException) throwable), bundle, "API_GET_USERS");
        }
    }

    /**
     * Only dismisses progress and notifies the view; the list is not reloaded here.
     */
    private void onDeleteUsersResponse(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().dismissProgressDialog();

        getView().onUsersDeleted();
    }

    private void onDeleteUsersError(ArrayList<Integer> userIds, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().dismissProgressDialog();
        Bundle bundle = new Bundle();
        // Saved under PARAM_USER_IDS so retryApiCall can repeat the same delete.
        bundle.putIntegerArrayList("PARAM_USER_IDS", userIds);

        if (throwable instanceof RetrofitException) {
            handleError(((RetrofitException) throwable), bundle, "API_DELETE_USERS");
        }
    }
}
