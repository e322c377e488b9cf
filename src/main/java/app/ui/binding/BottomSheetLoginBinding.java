/*
 * Binds the activity_bottom_sheet_login layout, whose root must be a ConstraintLayout, to typed
 * fields. Both inflate overloads end in bind, which finds the five required children by id and
 * builds the binding only after all of them are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.classplus.app.ui.custom.NonSwipableViewPager;
import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NonSwipableViewPager loginViewPager;

  @NonNull
  public final View viewBackground;

  public BottomSheetLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLevel, @NonNull View emptyView, @NonNull ImageView ivBack,
      @NonNull NonSwipableViewPager loginViewPager, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.clLevel = clLevel;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.loginViewPager = loginViewPager;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes no parent and no attachment, so no layout params for the
    // root are generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the root comes back unattached; attachToParent is applied by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bottom_sheet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // If a lookup fails, id still holds that view's id, so the message below names the first
    // missing view in the order cl_lvl, emptyView, iv_back, login_viewPager, view_background.
    missingId: {
      id = R.id.cl_lvl;
      ConstraintLayout clLevel = ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_viewPager;
      NonSwipableViewPager loginViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loginViewPager == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child is found, so a root of the
      // wrong type surfaces as a ClassCastException instead of the missing-view error.
      return new BottomSheetLoginBinding((ConstraintLayout) rootView, clLevel, emptyView, ivBack,
          loginViewPager, viewBackground);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
