package app.profile.edit;

import android.os.Bundle;

import co.classplus.app.data.model.base.UserBaseModel;

/** Changes a user's name and mobile, and removes a parent from a student. */
public interface ProfileEditContract<V extends ProfileEditView> {
    void onAttach(V view);

    void onDetach();

    UserBaseModel getUser();

    void setUser(UserBaseModel user);

    void setBatchCode(String batchCode);

    void setName(String name);

    void setMobile(String mobile);

    void updateProfile();

    void deleteParent(int studentId, int parentId);

    void retryFromNotification(Bundle b, String tag);
}
