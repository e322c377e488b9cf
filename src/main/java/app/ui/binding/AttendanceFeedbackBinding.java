/*
 * Binds layout_bottomsheet_attendance_feedback, rooted at a LinearLayout, to typed references for
 * its done and close controls, feedback and remarks containers, rating bar and text views. Both
 * inflate overloads end in bind, and the one-argument form supplies no parent and no attachment.
 * bind resolves the nine children by id in a fixed order and returns a binding only when every one
 * is present. Otherwise it throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttendanceFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bDone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final RatingBar rbFeedback;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvOverviewTitle;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvTopic;

  /**
   * Assigns without checking. It takes nine child references plus the root, several of the same
   * type, so the arguments must keep the parameter order.
   */
  public AttendanceFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView bDone,
      @NonNull ImageView ivClose, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llRemarks, @NonNull RatingBar rbFeedback,
      @NonNull TextView tvFeedback, @NonNull TextView tvOverviewTitle,
      @NonNull TextView tvRemarks, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.ivClose = ivClose;
    this.llFeedback = llFeedback;
    this.llRemarks = llRemarks;
    this.rbFeedback = rbFeedback;
    this.tvFeedback = tvFeedback;
    this.tvOverviewTitle = tvOverviewTitle;
    this.tvRemarks = tvRemarks;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are generated for the root, and false means
    // no attachment is attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches manually so the returned root is the sheet's own
    // LinearLayout; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_bottomsheet_attendance_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceFeedbackBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id outlives the labeled block. For example, if rb_feedback is missing after b_done,
    // iv_close, ll_feedback and ll_remarks are found, the exception names rb_feedback and no text
    // view is looked up.
    missingId: {
      id = R.id.b_done;
      TextView bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.rb_feedback;
      RatingBar rbFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      TextView tvOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all lookups succeed.
      return new AttendanceFeedbackBinding((LinearLayout) rootView, bDone, ivClose, llFeedback,
          llRemarks, rbFeedback, tvFeedback, tvOverviewTitle, tvRemarks, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
