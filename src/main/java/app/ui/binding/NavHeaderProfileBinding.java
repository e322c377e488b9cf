/*
 * Binds a navigation-drawer header layout whose root is a RelativeLayout, holding twenty-one child
 * views found by id plus the root exposed a second time. bind walks the ids in a fixed order; the
 * first view it cannot find ends the walk and raises a NullPointerException that names that id,
 * and if all are present it passes every reference to the constructor. The holder only stores
 * references; populating the drawer list, texts and images is left to whoever calls bind. Nothing
 * here inflates the layout, so the root must already exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class NavHeaderProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btSignUp;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final ImageView civDp;

  @NonNull
  public final ImageView civStudentDp;

  @NonNull
  public final ImageView ivShareOnFb;

  @NonNull
  public final ImageView ivUpdateIcon;

  @NonNull
  public final LinearLayout llChangeStudent;

  /**
   * Despite its prefix this is the root RelativeLayout itself, the same object as rootView, not a
   * separate child.
   */
  @NonNull
  public final RelativeLayout llCustomHeaderLayout;

  @NonNull
  public final LinearLayout llGuestLogin;

  @NonNull
  public final LinearLayout llShareOnFbHyperlink;

  @NonNull
  public final LinearLayout llTutorProInfo;

  @NonNull
  public final LinearLayout llUpdateLabel;

  @NonNull
  public final RelativeLayout rlPurchasePremium;

  @NonNull
  public final RelativeLayout rlShareOnFb;

  /**
   * bind only looks this list up; it sets no adapter or layout manager, so the caller must supply
   * both before it can show any item.
   */
  @NonNull
  public final RecyclerView rvDrawerOptions;

  @NonNull
  public final TextView tvAboutUser;

  @NonNull
  public final TextView tvAddStudent;

  @NonNull
  public final TextView tvAppUpdateAvailable;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPurchasePremium;

  @NonNull
  public final TextView tvRenewDate;

  /**
   * Assigns each argument to its final field without validation; argument order must match the
   * field list exactly, since several neighbours share a type and a swap would compile silently.
   */
  public NavHeaderProfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btSignUp,
      @NonNull Button btUpdate, @NonNull ImageView civDp, @NonNull ImageView civStudentDp,
      @NonNull ImageView ivShareOnFb, @NonNull ImageView ivUpdateIcon,
      @NonNull LinearLayout llChangeStudent, @NonNull RelativeLayout llCustomHeaderLayout,
      @NonNull LinearLayout llGuestLogin, @NonNull LinearLayout llShareOnFbHyperlink,
      @NonNull LinearLayout llTutorProInfo, @NonNull LinearLayout llUpdateLabel,
      @NonNull RelativeLayout rlPurchasePremium, @NonNull RelativeLayout rlShareOnFb,
      @NonNull RecyclerView rvDrawerOptions, @NonNull TextView tvAboutUser,
      @NonNull TextView tvAddStudent, @NonNull TextView tvAppUpdateAvailable,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvPurchasePremium,
      @NonNull TextView tvRenewDate) {
    this.rootView = rootView;
    this.btSignUp = btSignUp;
    this.btUpdate = btUpdate;
    this.civDp = civDp;
    this.civStudentDp = civStudentDp;
    this.ivShareOnFb = ivShareOnFb;
    this.ivUpdateIcon = ivUpdateIcon;
    this.llChangeStudent = llChangeStudent;
    this.llCustomHeaderLayout = llCustomHeaderLayout;
    this.llGuestLogin = llGuestLogin;
    this.llShareOnFbHyperlink = llShareOnFbHyperlink;
    this.llTutorProInfo = llTutorProInfo;
    this.llUpdateLabel = llUpdateLabel;
    this.rlPurchasePremium = rlPurchasePremium;
    this.rlShareOnFb = rlShareOnFb;
    this.rvDrawerOptions = rvDrawerOptions;
    this.tvAboutUser = tvAboutUser;
    this.tvAddStudent = tvAddStudent;
    this.tvAppUpdateAvailable = tvAppUpdateAvailable;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPurchasePremium = tvPurchasePremium;
    this.tvRenewDate = tvRenewDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the same instance as llCustomHeaderLayout.
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout, since it is cast both for llCustomHeaderLayout and for the
   * constructor's root argument.
   */
  @NonNull
  public static NavHeaderProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so falling out of it always
    // means a required view was absent. Example: with tv_label and tv_name both missing, id is
    // R.id.tv_label when the break happens, so the message names tv_label and tv_name is never
    // checked.
    missingId: {
      id = R.id.bt_signUp;
      // findChildViewById is generic and its cast is unchecked, so a view of the wrong class under
      // an id fails with ClassCastException at the assignment rather than taking the missing-view
      // path.
      Button btSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btSignUp == null) {
        break missingId;
      }

      // Field and id names differ here: btUpdate is filled from btn_update, so a search by field
      // name will not find this id in the layout.
      id = R.id.btn_update;
      Button btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.civ_dp;
      ImageView civDp = ViewBindings.findChildViewById(rootView, id);
      if (civDp == null) {
        break missingId;
      }

      id = R.id.civ_student_dp;
      ImageView civStudentDp = ViewBindings.findChildViewById(rootView, id);
      if (civStudentDp == null) {
        break missingId;
      }

      id = R.id.iv_share_on_fb;
      ImageView ivShareOnFb = ViewBindings.findChildViewById(rootView, id);
      if (ivShareOnFb == null) {
        break missingId;
      }

      id = R.id.iv_update_icon;
      ImageView ivUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateIcon == null) {
        break missingId;
      }

      id = R.id.ll_change_student;
      LinearLayout llChangeStudent = ViewBindings.findChildViewById(rootView, id);
      if (llChangeStudent == null) {
        break missingId;
      }

      // Cast, not looked up, and id is left unchanged; this runs after seven lookups, so a root of
      // the wrong type fails here with ClassCastException once those seven succeed.
      RelativeLayout llCustomHeaderLayout = (RelativeLayout) rootView;

      id = R.id.ll_guest_login;
      LinearLayout llGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (llGuestLogin == null) {
        break missingId;
      }

      id = R.id.ll_share_on_fb_hyperlink;
      LinearLayout llShareOnFbHyperlink = ViewBindings.findChildViewById(rootView, id);
      if (llShareOnFbHyperlink == null) {
        break missingId;
      }

      id = R.id.ll_tutor_pro_info;
      LinearLayout llTutorProInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTutorProInfo == null) {
        break missingId;
      }

      id = R.id.ll_update_label;
      LinearLayout llUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateLabel == null) {
        break missingId;
      }

      id = R.id.rl_purchase_premium;
      RelativeLayout rlPurchasePremium = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchasePremium == null) {
        break missingId;
      }

      id = R.id.rl_share_on_fb;
      RelativeLayout rlShareOnFb = ViewBindings.findChildViewById(rootView, id);
      if (rlShareOnFb == null) {
        break missingId;
      }

      // Declared as the RecyclerView class; a view with this id must be a RecyclerView or subclass
      // for the assignment to succeed.
      id = R.id.rv_drawer_options;
      RecyclerView rvDrawerOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawerOptions == null) {
        break missingId;
      }

      id = R.id.tv_about_user;
      TextView tvAboutUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUser == null) {
        break missingId;
      }

      id = R.id.tv_add_student;
      TextView tvAddStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStudent == null) {
        break missingId;
      }

      id = R.id.tv_app_update_available;
      TextView tvAppUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_premium;
      TextView tvPurchasePremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePremium == null) {
        break missingId;
      }

      id = R.id.tv_renew_date;
      TextView tvRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewDate == null) {
        break missingId;
      }

      return new NavHeaderProfileBinding((RelativeLayout) rootView, btSignUp, btUpdate, civDp,
          civStudentDp, ivShareOnFb, ivUpdateIcon, llChangeStudent, llCustomHeaderLayout,
          llGuestLogin, llShareOnFbHyperlink, llTutorProInfo, llUpdateLabel, rlPurchasePremium,
          rlShareOnFb, rvDrawerOptions, tvAboutUser, tvAddStudent, tvAppUpdateAvailable, tvLabel,
          tvName, tvPurchasePremium, tvRenewDate);
    }
    // id keeps the value from the failing lookup, so getResourceName reports exactly that view;
    // the caller gets a NullPointerException, not a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
