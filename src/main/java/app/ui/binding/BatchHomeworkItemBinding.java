/*
 * Gives typed access to the views of one batch homework list item, including a nested footer
 * binding. inflate builds the item layout and passes its root to bind. bind first finds the footer
 * root and wraps it with CommonFooterBinding2.bind, then looks up the time row and five text
 * views. The first missing ID aborts the whole binding with an exception naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatchHomeworkItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This nested binding is built from the child view with ID layout_footer_root, not from the
   * item's own root.
   */
  @NonNull
  public final CommonFooterBinding2 footerBinding;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView assigneeNameText;

  @NonNull
  public final TextView homeworkNameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView submissionsText;

  @NonNull
  public final TextView timeText;

  public BatchHomeworkItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonFooterBinding2 footerBinding, @NonNull LinearLayout timeLayout,
      @NonNull TextView assigneeNameText, @NonNull TextView homeworkNameText,
      @NonNull TextView statusText, @NonNull TextView submissionsText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.footerBinding = footerBinding;
    this.timeLayout = timeLayout;
    this.assigneeNameText = assigneeNameText;
    this.homeworkNameText = homeworkNameText;
    this.statusText = statusText;
    this.submissionsText = submissionsText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.item_batch_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchHomeworkItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_footer_root;
      // Only the footer's root view is checked here. What lies inside the footer is handled by
      // CommonFooterBinding2.bind.
      View layoutFooterRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterRoot == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later view turns out to
      // be missing, the footer binding is discarded along with everything else.
      CommonFooterBinding2 footerBinding = CommonFooterBinding2.bind(layoutFooterRoot);

      id = R.id.ll_time;
      LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_assignee_name;
      TextView assigneeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assigneeNameText == null) {
        break missingId;
      }

      id = R.id.tv_homework_name;
      TextView homeworkNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeworkNameText == null) {
        break missingId;
      }

      id = R.id.tv_hw_status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_submissions;
      TextView submissionsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submissionsText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every lookup has succeeded.
      return new BatchHomeworkItemBinding((LinearLayout) rootView, footerBinding, timeLayout,
          assigneeNameText, homeworkNameText, statusText, submissionsText, timeText);
    }
    // For example, with layout_footer_root through tv_submissions present but tv_time absent, id
    // is R.id.tv_time here, and the exception reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
