/*
 * Wraps the settings screen's inflated view tree in one object with a typed, final field for each
 * of its 30 required children, so callers reach views without repeated lookups. Control runs from
 * inflate through LayoutInflater, then an optional addView, then bind. bind is the only path that
 * checks every child exists before the constructor runs. It looks children up by resource ID in a
 * fixed order, stops at the first absent one and reports that ID's resource name. The instance
 * holds nothing beyond these references, which are set once and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.activity_settings}.
 * Instances of this class should be obtained through one of the static inflation methods:
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * Top of the hierarchy; bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be a RelativeLayout or binding fails with ClassCastException.
   */
  public final RelativeLayout rootView;

  public final Button btSignUp;

  public final TextView checkForUpdate;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup and the cast in bind
   * can never fail for it.
   */
  public final View dividerContactUs;

  /**
   * Bound from an ID whose name differs from this field's name; the lookup in bind goes by the ID,
   * so renaming the field alone leaves binding unaffected.
   */
  public final ImageView ivBrandLogo;

  public final ImageView ivContactUs;

  public final LinearLayout llAppVersion;

  public final LinearLayout llContactUs;

  public final LinearLayout llRateUs;

  public final LinearLayout llShare;

  public final RelativeLayout rlBottomInfo;

  public final RelativeLayout rlLoader;

  public final RelativeLayout rlNotificationSettings;

  /**
   * First of eight SwitchCompat toggles held here; they are only located, and no checked state or
   * listener is set anywhere in this class.
   */
  public final SwitchCompat swAutoUpdate;

  public final SwitchCompat swGroupStudy;

  public final SwitchCompat swNotificationEmail;

  public final SwitchCompat swNotificationSms;

  public final SwitchCompat swNotificationSound;

  public final SwitchCompat swNotificationVibrate;

  public final SwitchCompat swPip;

  public final SwitchCompat swStore;

  public final Toolbar toolbar;

  public final TextView tvAppVersion;

  public final TextView tvAppVersionNew;

  public final TextView tvContactUs;

  public final TextView tvCustomGrading;

  public final TextView tvNotification;

  public final TextView tvPrivacyPolicy;

  public final TextView tvSignOut;

  public final TextView tvTermsConditions;

  public final TextView usingProduct;

  /**
   * Stores the given references without checking them; every field is non-null only when the
   * instance comes from bind, which rejects any missing child before calling here.
   */
  public SettingsBinding(RelativeLayout rootView, Button btSignUp, TextView checkForUpdate,
      View dividerContactUs, ImageView ivBrandLogo, ImageView ivContactUs,
      LinearLayout llAppVersion, LinearLayout llContactUs, LinearLayout llRateUs,
      LinearLayout llShare, RelativeLayout rlBottomInfo, RelativeLayout rlLoader,
      RelativeLayout rlNotificationSettings, SwitchCompat swAutoUpdate, SwitchCompat swGroupStudy,
      SwitchCompat swNotificationEmail, SwitchCompat swNotificationSms,
      SwitchCompat swNotificationSound, SwitchCompat swNotificationVibrate, SwitchCompat swPip,
      SwitchCompat swStore, Toolbar toolbar, TextView tvAppVersion, TextView tvAppVersionNew,
      TextView tvContactUs, TextView tvCustomGrading, TextView tvNotification,
      TextView tvPrivacyPolicy, TextView tvSignOut, TextView tvTermsConditions,
      TextView usingProduct) {
    this.rootView = rootView;
    this.btSignUp = btSignUp;
    this.checkForUpdate = checkForUpdate;
    this.dividerContactUs = dividerContactUs;
    this.ivBrandLogo = ivBrandLogo;
    this.ivContactUs = ivContactUs;
    this.llAppVersion = llAppVersion;
    this.llContactUs = llContactUs;
    this.llRateUs = llRateUs;
    this.llShare = llShare;
    this.rlBottomInfo = rlBottomInfo;
    this.rlLoader = rlLoader;
    this.rlNotificationSettings = rlNotificationSettings;
    this.swAutoUpdate = swAutoUpdate;
    this.swGroupStudy = swGroupStudy;
    this.swNotificationEmail = swNotificationEmail;
    this.swNotificationSms = swNotificationSms;
    this.swNotificationSound = swNotificationSound;
    this.swNotificationVibrate = swNotificationVibrate;
    this.swPip = swPip;
    this.swStore = swStore;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionNew = tvAppVersionNew;
    this.tvContactUs = tvContactUs;
    this.tvCustomGrading = tvCustomGrading;
    this.tvNotification = tvNotification;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSignOut = tvSignOut;
    this.tvTermsConditions = tvTermsConditions;
    this.usingProduct = usingProduct;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link SettingsBinding} from {@code inflater}. It is equivalent to
   * calling {@code inflate(inflater, null, false)}.
   * 
   * @param inflater used to inflate the Android resource identified by {@code R.layout.activity_settings}
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    // With a null root the inflated top view gets no parent-derived LayoutParams and is never
    // attached to anything.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link SettingsBinding} from {@code inflater}. If {@code attachToRoot} is {@code true}, the new binding is attached to the
   * given {@code root}.
   * 
   * @param inflater used to inflate the Android resource identified by {@code R.layout.activity_settings}
   * @param root to which the binding should be attached
   * @param attachToRoot if {@code true}, the new binding is attached to {@code root}; 
   *  otherwise, {@code root} is used only to create the {@link android.view.ViewGroup.LayoutParams LayoutParams}
   */
  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Always passes false, even when the caller asked to attach: with true, LayoutInflater returns
    // root instead of the inflated layout, and bind needs the layout's own top view to cast and
    // search.
    View rootView = inflater.inflate(R.layout.activity_settings, root, false);
    if (attachToRoot) {
      // root must be non-null whenever attachToRoot is true, because addView is called on it
      // directly.
      root.addView(rootView);
    }
    // Binding runs after attaching, so if a required child is missing the exception is thrown with
    // the view already added to root.
    return bind(rootView);
  }

  /**
   * Binds the individual children of the given {@code view} to a new instance of
   * {@link SettingsBinding}. Values in the {@code view}'s children are bound to
   * {@link android.view.View views} within the new instance. A {@link NullPointerException
   * NullPointerException} is thrown if {@code view} is missing one or more required children.
   * 
   * @param view root view of the hierarchy to bind
   */
  public static SettingsBinding bind(View view) {
    // Holds the ID being looked up; each step assigns it before the lookup, so after a break it
    // names exactly the child that was absent.
    int id;
    // Labeled block used as a forward jump: any missing child breaks out to the error path below
    // the block, and the only normal exit is the return at its end.
    missingId: {
      id = R.id.bt_sign_up;
      // Yields null rather than throwing when no descendant carries this ID, which is why every
      // lookup is followed by its own null check; the assignment also casts to the declared type,
      // so a different widget class under this ID raises ClassCastException.
      Button btSignUp = ViewBindings.findChildViewById(view, id);
      if (btSignUp == null) {
        break missingId;
      }
      id = R.id.check_for_update;
      TextView checkForUpdate = ViewBindings.findChildViewById(view, id);
      if (checkForUpdate == null) {
        break missingId;
      }
      id = R.id.divider_contact_us;
      View dividerContactUs = ViewBindings.findChildViewById(view, id);
      if (dividerContactUs == null) {
        break missingId;
      }
      id = R.id.iv_classplus_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(view, id);
      if (ivBrandLogo == null) {
        break missingId;
      }
      id = R.id.iv_contact_us;
      ImageView ivContactUs = ViewBindings.findChildViewById(view, id);
      if (ivContactUs == null) {
        break missingId;
      }
      id = R.id.ll_app_version;
      LinearLayout llAppVersion = ViewBindings.findChildViewById(view, id);
      if (llAppVersion == null) {
        break missingId;
      }
      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(view, id);
      if (llContactUs == null) {
        break missingId;
      }
      id = R.id.ll_rate_us;
      LinearLayout llRateUs = ViewBindings.findChildViewById(view, id);
      if (llRateUs == null) {
        break missingId;
      }
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(view, id);
      if (llShare == null) {
        break missingId;
      }
      id = R.id.rl_bottom_info;
      RelativeLayout rlBottomInfo = ViewBindings.findChildViewById(view, id);
      if (rlBottomInfo == null) {
        break missingId;
      }
      // Lookups run in a fixed order, so only the first missing ID is reported; for example, if
      // both rlLoader and toolbar were absent, the message names rlLoader and toolbar is never
      // checked.
      id = R.id.rlLoader;
      RelativeLayout rlLoader = ViewBindings.findChildViewById(view, id);
      if (rlLoader == null) {
        break missingId;
      }
      id = R.id.rl_notification_settings;
      RelativeLayout rlNotificationSettings = ViewBindings.findChildViewById(view, id);
      if (rlNotificationSettings == null) {
        break missingId;
      }
      id = R.id.sw_auto_update;
      SwitchCompat swAutoUpdate = ViewBindings.findChildViewById(view, id);
      if (swAutoUpdate == null) {
        break missingId;
      }
      id = R.id.sw_group_study;
      SwitchCompat swGroupStudy = ViewBindings.findChildViewById(view, id);
      if (swGroupStudy == null) {
        break missingId;
      }
      id = R.id.sw_notification_email;
      SwitchCompat swNotificationEmail = ViewBindings.findChildViewById(view, id);
      if (swNotificationEmail == null) {
        break missingId;
      }
      id = R.id.sw_notification_sms;
      SwitchCompat swNotificationSms = ViewBindings.findChildViewById(view, id);
      if (swNotificationSms == null) {
        break missingId;
      }
      id = R.id.sw_notification_sound;
      SwitchCompat swNotificationSound = ViewBindings.findChildViewById(view, id);
      if (swNotificationSound == null) {
        break missingId;
      }
      id = R.id.sw_notification_vibrate;
      SwitchCompat swNotificationVibrate = ViewBindings.findChildViewById(view, id);
      if (swNotificationVibrate == null) {
        break missingId;
      }
      id = R.id.sw_pip;
      SwitchCompat swPip = ViewBindings.findChildViewById(view, id);
      if (swPip == null) {
        break missingId;
      }
      id = R.id.sw_store;
      SwitchCompat swStore = ViewBindings.findChildViewById(view, id);
      if (swStore == null) {
        break missingId;
      }
      // The same ID is also looked up by UploadAnswerSheetBinding; the search is confined to
      // view's subtree, so here it resolves only to this screen's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(view, id);
      if (tvAppVersion == null) {
        break missingId;
      }
      id = R.id.tv_app_version_new;
      TextView tvAppVersionNew = ViewBindings.findChildViewById(view, id);
      if (tvAppVersionNew == null) {
        break missingId;
      }
      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(view, id);
      if (tvContactUs == null) {
        break missingId;
      }
      id = R.id.tv_custom_grading;
      TextView tvCustomGrading = ViewBindings.findChildViewById(view, id);
      if (tvCustomGrading == null) {
        break missingId;
      }
      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(view, id);
      if (tvNotification == null) {
        break missingId;
      }
      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(view, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }
      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(view, id);
      if (tvSignOut == null) {
        break missingId;
      }
      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(view, id);
      if (tvTermsConditions == null) {
        break missingId;
      }
      id = R.id.using_product;
      TextView usingProduct = ViewBindings.findChildViewById(view, id);
      if (usingProduct == null) {
        break missingId;
      }
      // Reached only when all 30 lookups succeeded, so every field of the result is non-null; the
      // cast also requires view itself, not just its children, to be a RelativeLayout.
      return new SettingsBinding((RelativeLayout) view, btSignUp, checkForUpdate, dividerContactUs,
          ivBrandLogo, ivContactUs, llAppVersion, llContactUs, llRateUs, llShare,
          rlBottomInfo, rlLoader, rlNotificationSettings, swAutoUpdate, swGroupStudy,
          swNotificationEmail, swNotificationSms, swNotificationSound, swNotificationVibrate, swPip,
          swStore, toolbar, tvAppVersion, tvAppVersionNew, tvContactUs, tvCustomGrading,
          tvNotification, tvPrivacyPolicy, tvSignOut, tvTermsConditions, usingProduct);
    }
    // Turns the numeric ID left over from the failed step into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = view.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; the
    // label and this local both use the name missingId without conflict because Java keeps labels
    // and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
