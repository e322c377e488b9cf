/*
 * Binds the views of the student feedback layout, rooted in a LinearLayout, to typed final fields.
 * inflate builds the layout with the given parent for layout params and hands its root to bind,
 * which finds nine children beneath the root in a fixed order. The object is built only when all
 * nine are found; otherwise binding stops with an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout doubtLayout;

  /**
   * Found by id ll_main beneath the root; since lookups never match the root itself, this is a
   * separate LinearLayout inside it, not rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView doubtText;

  @NonNull
  public final TextView overviewTitleText;

  @NonNull
  public final TextView topicText;

  /**
   * Assigns each argument unchecked; the non-null fields hold only when the values come from bind.
   */
  public StudentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton doneButton, @NonNull EditText feedbackInput,
      @NonNull ImageView closeIcon, @NonNull RelativeLayout doubtLayout,
      @NonNull LinearLayout mainLayout, @NonNull RatingBar ratingBar, @NonNull TextView doubtText,
      @NonNull TextView overviewTitleText, @NonNull TextView topicText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.feedbackInput = feedbackInput;
    this.closeIcon = closeIcon;
    this.doubtLayout = doubtLayout;
    this.mainLayout = mainLayout;
    this.ratingBar = ratingBar;
    this.doubtText = doubtText;
    this.overviewTitleText = overviewTitleText;
    this.topicText = topicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the feedback layout's own root, which is what bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_student_feedback, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block with id left at the failing lookup; if b_done is
    // found but et_feedback is not, the exception names et_feedback and the later seven ids are
    // never looked up.
    missingId: {
      id = R.id.b_done;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_feedback_doubt;
      RelativeLayout doubtLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubtLayout == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_doubt;
      TextView doubtText = ViewBindings.findChildViewById(rootView, id);
      if (doubtText == null) {
        break missingId;
      }

      id = R.id.tv_overview_title;
      TextView overviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitleText == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView topicText = ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine lookups, so a root of another class
      // fails here with ClassCastException.
      return new StudentFeedbackBinding((LinearLayout) rootView, doneButton, feedbackInput,
          closeIcon, doubtLayout, mainLayout, ratingBar, doubtText, overviewTitleText, topicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
