/*
 * Binds the build-info screen, a ScrollView holding environment settings plus text views for
 * version values and service addresses. inflate builds the tree, and bind fetches twenty-two
 * children by id in a fixed order. The first one that is absent ends the lookup with an exception
 * naming its id, so a finished binding has every field filled. The root itself is stored twice, as
 * rootView and as scrollContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only; reading or writing their values is left to callers.
 */
public final class ActivityBuildInfoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button changeEnvButton;

  @NonNull
  public final Button deleteSaveButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText apiVersionValue;

  @NonNull
  public final EditText appVersionValue;

  @NonNull
  public final LinearLayout envContainer;

  @NonNull
  public final ConstraintLayout envSettingsLayout;

  @NonNull
  public final AppCompatEditText orgCodeEditText;

  @NonNull
  public final AppCompatEditText orgIdEditText;

  /**
   * This is the same object as rootView, because bind uses the root for this field instead of
   * looking up a child.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView apiVersionHeading;

  @NonNull
  public final TextView appVersionHeading;

  @NonNull
  public final TextView camsUrlValue;

  @NonNull
  public final TextView chatUrlValue;

  @NonNull
  public final TextView cmsUrlValue;

  @NonNull
  public final TextView diyUrlValue;

  @NonNull
  public final TextView orgInfo;

  @NonNull
  public final TextView restApiUrlValue;

  @NonNull
  public final TextView roadUrlValue;

  @NonNull
  public final TextView socketUrlValue;

  @NonNull
  public final TextView envTitle;

  @NonNull
  public final TextView trackerUrlValue;

  /**
   * Stores its arguments unchanged; all presence and type checks happen in bind.
   */
  public ActivityBuildInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button cancelButton, @NonNull Button changeEnvButton,
      @NonNull Button deleteSaveButton, @NonNull Button saveButton,
      @NonNull EditText apiVersionValue, @NonNull EditText appVersionValue,
      @NonNull LinearLayout envContainer, @NonNull ConstraintLayout envSettingsLayout,
      @NonNull AppCompatEditText orgCodeEditText, @NonNull AppCompatEditText orgIdEditText,
      @NonNull ScrollView scrollContainer, @NonNull TextView apiVersionHeading,
      @NonNull TextView appVersionHeading, @NonNull TextView camsUrlValue,
      @NonNull TextView chatUrlValue, @NonNull TextView cmsUrlValue, @NonNull TextView diyUrlValue,
      @NonNull TextView orgInfo, @NonNull TextView restApiUrlValue, @NonNull TextView roadUrlValue,
      @NonNull TextView socketUrlValue, @NonNull TextView envTitle,
      @NonNull TextView trackerUrlValue) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeEnvButton = changeEnvButton;
    this.deleteSaveButton = deleteSaveButton;
    this.saveButton = saveButton;
    this.apiVersionValue = apiVersionValue;
    this.appVersionValue = appVersionValue;
    this.envContainer = envContainer;
    this.envSettingsLayout = envSettingsLayout;
    this.orgCodeEditText = orgCodeEditText;
    this.orgIdEditText = orgIdEditText;
    this.scrollContainer = scrollContainer;
    this.apiVersionHeading = apiVersionHeading;
    this.appVersionHeading = appVersionHeading;
    this.camsUrlValue = camsUrlValue;
    this.chatUrlValue = chatUrlValue;
    this.cmsUrlValue = cmsUrlValue;
    this.diyUrlValue = diyUrlValue;
    this.orgInfo = orgInfo;
    this.restApiUrlValue = restApiUrlValue;
    this.roadUrlValue = roadUrlValue;
    this.socketUrlValue = socketUrlValue;
    this.envTitle = envTitle;
    this.trackerUrlValue = trackerUrlValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is never attached and gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static ActivityBuildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the inflater returns the layout's root, which bind needs; parent,
    // when given, only shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_classplus_build_info, parent, false);
    // Attaching by hand needs a non-null parent, which is why the no-parent overload passes false
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing-view exception from bind comes out of inflate as well, after the view has already
    // been attached if attaching was asked for.
    return bind(root);
  }

  @NonNull
  public static ActivityBuildInfoBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it still names the view that
    // failed.
    int id;
    // A break jumps past the return to the exception at the end; the constructor is reached only
    // when every lookup has succeeded.
    missingId: {
      id = R.id.bt_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      // A null result counts as missing and stops the lookup; the views after it are not checked.
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bt_change_env;
      Button changeEnvButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEnvButton == null) {
        break missingId;
      }

      id = R.id.bt_delete_save;
      Button deleteSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSaveButton == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The version fields are plain EditText and the org fields AppCompatEditText; each local's
      // declared type is the type the found view is assigned as.
      id = R.id.et_api_version_value;
      EditText apiVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (apiVersionValue == null) {
        break missingId;
      }

      id = R.id.et_app_version_value;
      EditText appVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (appVersionValue == null) {
        break missingId;
      }

      id = R.id.ll_env_container;
      LinearLayout envContainer = ViewBindings.findChildViewById(rootView, id);
      if (envContainer == null) {
        break missingId;
      }

      id = R.id.ll_env_settings;
      ConstraintLayout envSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (envSettingsLayout == null) {
        break missingId;
      }

      id = R.id.org_code_et;
      AppCompatEditText orgCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (orgCodeEditText == null) {
        break missingId;
      }

      id = R.id.org_id_et;
      AppCompatEditText orgIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (orgIdEditText == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a ScrollView
      // throws ClassCastException before the heading and URL views are checked.
      ScrollView scrollContainer = (ScrollView) rootView;

      // Example: with all ten earlier views present but this heading absent, id stays at
      // R.id.tv_api_version_heading and the message names it.
      id = R.id.tv_api_version_heading;
      TextView apiVersionHeading = ViewBindings.findChildViewById(rootView, id);
      if (apiVersionHeading == null) {
        break missingId;
      }

      id = R.id.tv_app_version_heading;
      TextView appVersionHeading = ViewBindings.findChildViewById(rootView, id);
      if (appVersionHeading == null) {
        break missingId;
      }

      id = R.id.tv_cams_url_value;
      TextView camsUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (camsUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_chat_url_value;
      TextView chatUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (chatUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_cms_url_value;
      TextView cmsUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (cmsUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_diy_url_value;
      TextView diyUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (diyUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_org_info;
      TextView orgInfo = ViewBindings.findChildViewById(rootView, id);
      if (orgInfo == null) {
        break missingId;
      }

      id = R.id.tv_rest_api_url_value;
      TextView restApiUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (restApiUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_road_url_value;
      TextView roadUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (roadUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_socket_url_value;
      TextView socketUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (socketUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_title_env;
      TextView envTitle = ViewBindings.findChildViewById(rootView, id);
      if (envTitle == null) {
        break missingId;
      }

      // The tracker value is the last required view; once it is found, no further break can
      // happen.
      id = R.id.tv_tracker_url_value;
      TextView trackerUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (trackerUrlValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, which cannot fail once the earlier cast
      // has succeeded.
      return new ActivityBuildInfoBinding((ScrollView) rootView, cancelButton,
          changeEnvButton, deleteSaveButton, saveButton, apiVersionValue, appVersionValue,
          envContainer, envSettingsLayout, orgCodeEditText, orgIdEditText, scrollContainer,
          apiVersionHeading, appVersionHeading, camsUrlValue, chatUrlValue, cmsUrlValue,
          diyUrlValue, orgInfo, restApiUrlValue, roadUrlValue, socketUrlValue, envTitle,
          trackerUrlValue);
    }
    // Converts the numeric id to its full resource name for the message; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
