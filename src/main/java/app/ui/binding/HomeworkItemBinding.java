/*
 * Wraps an already inflated homework row and exposes its clock icon and six text views as typed
 * fields. Only bind is offered, so callers inflate the layout themselves and hand over the root.
 * bind either returns a complete binding or throws naming the first child not found, checking in
 * field order from clock to tvLateSubmission.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Generated class to access the layout file as ViewBinding
 */
public final class HomeworkItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clock;

  /**
   * layout is the same object as rootView, not a separate child; bind takes it from a cast of the
   * root rather than looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvHomeworkDateTime;

  @NonNull
  public final TextView tvHomeworkStatus;

  @NonNull
  public final TextView tvHomeworkTopic;

  @NonNull
  public final TextView tvHomeworkTutor;

  @NonNull
  public final TextView tvLateSubmission;

  public HomeworkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clock,
      @NonNull ConstraintLayout layout, @NonNull TextView tvDeadline,
      @NonNull TextView tvHomeworkDateTime, @NonNull TextView tvHomeworkStatus,
      @NonNull TextView tvHomeworkTopic, @NonNull TextView tvHomeworkTutor,
      @NonNull TextView tvLateSubmission) {
    this.rootView = rootView;
    this.clock = clock;
    this.layout = layout;
    this.tvDeadline = tvDeadline;
    this.tvHomeworkDateTime = tvHomeworkDateTime;
    this.tvHomeworkStatus = tvHomeworkStatus;
    this.tvHomeworkTopic = tvHomeworkTopic;
    this.tvHomeworkTutor = tvHomeworkTutor;
    this.tvLateSubmission = tvLateSubmission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in a fixed order and stop at the first absence, so when several views are
   * missing only the earliest one in this sequence is reported.
   */
  @NonNull
  public static HomeworkItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when later children would also be missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvHomeworkDateTime;
      TextView tvHomeworkDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkDateTime == null) {
        break missingId;
      }

      id = R.id.tvHomeworkStatus;
      TextView tvHomeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkStatus == null) {
        break missingId;
      }

      id = R.id.tvHomeworkTopic;
      TextView tvHomeworkTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTopic == null) {
        break missingId;
      }

      id = R.id.tvHomeworkTutor;
      TextView tvHomeworkTutor = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTutor == null) {
        break missingId;
      }

      id = R.id.tvLateSubmission;
      TextView tvLateSubmission = ViewBindings.findChildViewById(rootView, id);
      if (tvLateSubmission == null) {
        break missingId;
      }

      return new HomeworkItemBinding((ConstraintLayout) rootView, clock, layout, tvDeadline,
          tvHomeworkDateTime, tvHomeworkStatus, tvHomeworkTopic, tvHomeworkTutor, tvLateSubmission);
    }
    // getResourceName turns the numeric ID left in id into its package-qualified resource name for
    // the message. The failure is raised as a NullPointerException, which matches the @NonNull
    // contract of every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
