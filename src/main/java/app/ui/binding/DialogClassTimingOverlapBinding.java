/*
 * Collects the views of the dialog_fragment_class_timing_overlap layout, whose root is a CardView:
 * two text views used as actions, a warning image, a RecyclerView of timings, and title and
 * description texts. inflate builds the tree and hands its root to bind. bind looks up each child
 * by id and either returns a complete binding or throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class DialogClassTimingOverlapBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView btnBackToEditing;

  @NonNull
  public final TextView btnProceedAnyway;

  @NonNull
  public final ImageView ivWarningIcon;

  @NonNull
  public final RecyclerView rvClassScheduleTimings;

  @NonNull
  public final TextView tvDialogDescription;

  @NonNull
  public final TextView tvDialogTitle;

  public DialogClassTimingOverlapBinding(@NonNull CardView rootView,
      @NonNull TextView btnBackToEditing, @NonNull TextView btnProceedAnyway,
      @NonNull ImageView ivWarningIcon, @NonNull RecyclerView rvClassScheduleTimings,
      @NonNull TextView tvDialogDescription, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnBackToEditing = btnBackToEditing;
    this.btnProceedAnyway = btnProceedAnyway;
    this.ivWarningIcon = ivWarningIcon;
    this.rvClassScheduleTimings = rvClassScheduleTimings;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so callers always choose a parent and whether to attach.
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogClassTimingOverlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the inflated CardView itself rather than
    // the parent. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.dialog_fragment_class_timing_overlap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassTimingOverlapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order below. For example, if btnProceedAnyway is absent, id still holds
    // R.id.btnProceedAnyway when the block exits, and the four later views are skipped.
    missingId: {
      id = R.id.btnBackToEditing;
      TextView btnBackToEditing = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToEditing == null) {
        break missingId;
      }

      id = R.id.btnProceedAnyway;
      TextView btnProceedAnyway = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedAnyway == null) {
        break missingId;
      }

      id = R.id.ivWarningIcon;
      ImageView ivWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningIcon == null) {
        break missingId;
      }

      id = R.id.rvClassScheduleTimings;
      RecyclerView rvClassScheduleTimings = ViewBindings.findChildViewById(rootView, id);
      if (rvClassScheduleTimings == null) {
        break missingId;
      }

      id = R.id.tvDialogDescription;
      TextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after all six children are found. A root of another type
      // therefore surfaces as ClassCastException instead of a missing-view error.
      return new DialogClassTimingOverlapBinding((CardView) rootView, btnBackToEditing,
          btnProceedAnyway, ivWarningIcon, rvClassScheduleTimings, tvDialogDescription,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
