/*
 * Edits the signed-in user's profile and deletes a linked parent, for an MVP view. Setters store
 * the user, name, mobile and batch code. updateProfile reads them when it builds its request, so
 * they must be set first, and the user must be non-null. Both requests show loading, run on the io
 * scheduler and deliver to the ui scheduler. Their handlers do nothing once the view is detached.
 * Errors go to handleApiError under tags that retryFromNotification matches; the parent deletion
 * also saves both ids in a Bundle for its retry.
 */
package app.profile.edit;

import android.os.Bundle;
import android.text.TextUtils;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.UserBaseModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import co.classplus.app.data.DataManager;
import schedulers.SchedulerProvider;

public class ProfileEditPresenter<V extends ProfileEditView> extends BasePresenter<V>
        implements ProfileEditContract<V> {

    /**
     * Must be set before updateProfile, because buildProfileRequest reads its id and type.
     */
    public UserBaseModel user;
    public String batchCode;
    /**
     * Left out of the request when null or empty.
     */
    public String mobile;
    /**
     * Sent as given, even when null or empty.
     */
    public String name;

    @Inject
    public ProfileEditPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                                io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public UserBaseModel getUser() {
        return user;
    }

    public String getBatchCode() {
        return batchCode;
    }

    @Override
    public void setUser(UserBaseModel userBaseModel) {
        this.user = userBaseModel;
    }

    @Override
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void updateProfile() {
        getMvpView().showLoading();

        // The JSON body is built now from the fields' current values; setters called later do not
        // change a request in flight.
        getCompositeDisposable().add(getDataManager()
                .updateProfile(getDataManager().getAccessToken(), buildProfileRequest())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onProfileUpdated, this::onProfileUpdateError));
    }

    @Override
    public void deleteParent(int studentId, int parentId) {
        getMvpView().showLoading();

        getCompositeDisposable().add(getDataManager()
                .deleteParent(getDataManager().getAccessToken(), studentId, parentId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onParentDeleted, throwable -> onDeleteParentError(studentId, parentId, throwable)));
    }

    private void onParentDeleted(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        getMvpView().showMessage(co.stan.xxnzg.R.string.parent_deletion_msg);
        // The screen closes right after the message, so the view must still handle that message
        // while closing.
        getMvpView().closeScreen();
    }

    private void onDeleteParentError(int studentId, int parentId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();

        // The ids go into the Bundle so retryFromNotification can repeat this exact deletion.
        Bundle b = new Bundle();
        b.putInt("PARAM_STUDENT_ID", studentId);
        b.putInt("PARAM_PARENT_ID", parentId);

        if (throwable instanceof RetrofitException) {
            handleApiError((RetrofitException) throwable, b, "Delete_Parent_API");
        }
    }

    private void onProfileUpdateError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();

        if (throwable instanceof RetrofitException) {
            // No bundle is saved: a retry rebuilds the request from the stored fields.
            handleApiError((RetrofitException) throwable, null, "Edit_Profile_API");
        }
    }

    private void onProfileUpdated(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        getMvpView().showToast(ClassplusApplication.getContext().getString(co.stan.xxnzg.R.string.profile_updated_successfully));
        // The view gets the locally stored name and mobile, not values read from the response.
        getMvpView().updateProfileDetails(name, mobile);
    }

    public final JsonObject buildProfileRequest() {
        JsonObject req = new JsonObject();
        // The name is always added, unlike the mobile and batch code below.
        req.addProperty("name", name);

        // TextUtils.isEmpty is true for null and for ""; with mobile "" the key is left out, so
        // the request carries no mobile.
        if (!TextUtils.isEmpty(mobile)) {
            req.addProperty("mobile", mobile);
        }

        // A null user throws NullPointerException here, which breaks updateProfile before any
        // request is made.
        req.addProperty("userId", getUser().getId());
        req.addProperty("type", getUser().getType());

        // The same rule applies as for mobile: a null or empty batch code is omitted.
        if (!TextUtils.isEmpty(getBatchCode())) {
            req.addProperty("batchCode", getBatchCode());
        }

        return req;
    }

    @Override
    public void retryFromNotification(Bundle b, String tag) {
        // The profile update and the parent deletion are retried from a notification.
        if (tag.equals("Edit_Profile_API")) {
            updateProfile();
        } else if (tag.equals("Delete_Parent_API")) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without these ids would
            // delete with ids 0.
            deleteParent(b.getInt("PARAM_STUDENT_ID"), b.getInt("PARAM_PARENT_ID"));
        }
    }
}
