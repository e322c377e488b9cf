/*
 * Collects the required views of the fragment_otp layout, which has a ScrollView root, into final
 * fields for direct access. inflate creates the tree and passes its root to bind. bind looks up
 * each id in turn and builds the binding only when all twelve children are found; otherwise it
 * throws with the first missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.common.view.LoadingButton;
import co.stan.xxnzg.R;

public final class OtpBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ScrollView when constructing, so a root
   * of another type fails with ClassCastException after all lookups pass.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Resolved from the id et_enter_otp, not from an id matching this field name.
   */
  @NonNull
  public final EditText etOtp;

  /**
   * Resolved from the id frame1.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView ivOrSign;

  @NonNull
  public final LinearLayoutCompat llLoginIssue;

  /**
   * Typed as LoadingButton, so the view with id ll_verify_otp must be that class; otherwise the
   * assignment from the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final LoadingButton llVerifyOtp;

  @NonNull
  public final TextView tvClickHere;

  @NonNull
  public final TextView tvEnterNumberEmail;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvLoginHeading;

  @NonNull
  public final TextView tvResendCta;

  @NonNull
  public final TextView tvRetryViaCall;

  @NonNull
  public final TextView tvSendAgain;

  public OtpBinding(@NonNull ScrollView rootView, @NonNull EditText etOtp,
      @NonNull ConstraintLayout frame, @NonNull ImageView ivOrSign,
      @NonNull LinearLayoutCompat llLoginIssue, @NonNull LoadingButton llVerifyOtp,
      @NonNull TextView tvClickHere, @NonNull TextView tvEnterNumberEmail,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvLoginHeading,
      @NonNull TextView tvResendCta, @NonNull TextView tvRetryViaCall,
      @NonNull TextView tvSendAgain) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.frame = frame;
    this.ivOrSign = ivOrSign;
    this.llLoginIssue = llLoginIssue;
    this.llVerifyOtp = llVerifyOtp;
    this.tvClickHere = tvClickHere;
    this.tvEnterNumberEmail = tvEnterNumberEmail;
    this.tvErrorInfo = tvErrorInfo;
    this.tvLoginHeading = tvLoginHeading;
    this.tvResendCta = tvResendCta;
    this.tvRetryViaCall = tvRetryViaCall;
    this.tvSendAgain = tvSendAgain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind. Attaching, if
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is assigned before every lookup, so when a check breaks out, id still holds the failing
    // view's id. For example, a layout lacking tv_resend_cta passes the first nine checks, breaks
    // with id equal to R.id.tv_resend_cta, and the message names that resource.
    missingId: {
      id = R.id.et_enter_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.frame1;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_or_Sign;
      ImageView ivOrSign = ViewBindings.findChildViewById(rootView, id);
      if (ivOrSign == null) {
        break missingId;
      }

      id = R.id.ll_login_issue;
      LinearLayoutCompat llLoginIssue = ViewBindings.findChildViewById(rootView, id);
      if (llLoginIssue == null) {
        break missingId;
      }

      id = R.id.ll_verify_otp;
      LoadingButton llVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tv_click_here;
      TextView tvClickHere = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHere == null) {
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

      id = R.id.tv_resend_cta;
      TextView tvResendCta = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCta == null) {
        break missingId;
      }

      id = R.id.tv_retry_via_call;
      TextView tvRetryViaCall = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryViaCall == null) {
        break missingId;
      }

      id = R.id.tv_send_again;
      TextView tvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      // All lookups succeeded by this point; the cast of the root is the last step that can fail.
      return new OtpBinding((ScrollView) rootView, etOtp, frame, ivOrSign, llLoginIssue, llVerifyOtp,
          tvClickHere, tvEnterNumberEmail, tvErrorInfo, tvLoginHeading, tvResendCta, tvRetryViaCall,
          tvSendAgain);
    }
    // Reached only through a break, never after the return inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
