/*
 * Gives typed access to the eleven child views of the login and signup screen, whose root is a
 * ScrollView. inflate builds R.layout.fragment_login_signup, attaches it only when asked and calls
 * bind; bind finds each child by id in the order the fields are declared and builds the binding
 * only when all are present, otherwise it throws naming the first absent id. divider and line3 are
 * held as plain View, and llProceed as the app's LoadingButton type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.common.view.LoadingButton;
import co.stan.xxnzg.R;

public final class LoginSignupBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ConstraintLayout frame1;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llEnterNo;

  @NonNull
  public final LoadingButton llProceed;

  @NonNull
  public final TextView tvCcInitial;

  @NonNull
  public final TextView tvEnterNumberEmail;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvLoginHeading;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Assigns without checks; bind is the path that guarantees each argument is a non-null view from
   * the same tree.
   */
  public LoginSignupBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull EditText etMobile, @NonNull ConstraintLayout frame1, @NonNull View line3,
      @NonNull LinearLayout llEnterNo, @NonNull LoadingButton llProceed,
      @NonNull TextView tvCcInitial, @NonNull TextView tvEnterNumberEmail,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvLoginHeading,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.divider = divider;
    this.etMobile = etMobile;
    this.frame1 = frame1;
    this.line3 = line3;
    this.llEnterNo = llEnterNo;
    this.llProceed = llProceed;
    this.tvCcInitial = tvCcInitial;
    this.tvEnterNumberEmail = tvEnterNumberEmail;
    this.tvErrorInfo = tvErrorInfo;
    this.tvLoginHeading = tvLoginHeading;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here, so callers always pass a parent, or null, and choose
   * whether to attach; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static LoginSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build the root's
    // layout params, and the attach step stays in the check below.
    View root = inflater.inflate(R.layout.fragment_login_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSignupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A null lookup leaves this block with id holding the failed lookup's id. For example, if
    // tv_error_info is absent, the first eight lookups succeed, id stays R.id.tv_error_info, the
    // last two lookups never run, and the message ends with a name of the form
    // package:id/tv_error_info.
    missingId: {
      id = R.id.divider;
      // Typed as plain View, so any kind of view with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.frame1;
      ConstraintLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_enter_no;
      LinearLayout llEnterNo = ViewBindings.findChildViewById(rootView, id);
      if (llEnterNo == null) {
        break missingId;
      }

      id = R.id.ll_proceed;
      // The lookup's result type comes from this assignment, so a view of another type under
      // ll_proceed throws ClassCastException here instead of the missing-view exception.
      LoadingButton llProceed = ViewBindings.findChildViewById(rootView, id);
      if (llProceed == null) {
        break missingId;
      }

      id = R.id.tv_cc_initial;
      TextView tvCcInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvCcInitial == null) {
        break missingId;
      }

      id = R.id.tv_enter_number_email;
      TextView tvEnterNumberEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumberEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeading == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even when every child was
      // found.
      return new LoginSignupBinding((ScrollView) rootView, divider, etMobile, frame1, line3,
          llEnterNo, llProceed, tvCcInitial, tvEnterNumberEmail, tvErrorInfo, tvLoginHeading,
          tvTermsConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every @NonNull field populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
