/*
 * Gives typed access to one student request row: an image, a name, accept and reject icons, a
 * divider and one more plain view. inflate builds the row detached from the parent, optionally
 * adds it, then calls bind. bind resolves the six children in a fixed order and builds the binding
 * only when all are present. Otherwise it throws once, naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView acceptIcon;

  @NonNull
  public final ImageView rejectIcon;

  @NonNull
  public final ImageView studentImage;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final View itemView;

  public StudentRequestBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView acceptIcon, @NonNull ImageView rejectIcon,
      @NonNull ImageView studentImage, @NonNull TextView studentName, @NonNull View itemView) {
    this.rootView = rootView;
    this.divider = divider;
    this.acceptIcon = acceptIcon;
    this.rejectIcon = rejectIcon;
    this.studentImage = studentImage;
    this.studentName = studentName;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_student_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first, so after a break id is the first missing child. Lookups
    // after it are skipped.
    missingId: {
      id = R.id.dividerView;
      // The divider is kept as a plain View, so no cast is done and any view class carrying this
      // id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView acceptIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acceptIcon == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView rejectIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rejectIcon == null) {
        break missingId;
      }

      id = R.id.iv_student_image;
      ImageView studentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView studentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // The field itemView is filled from the id named view. It is likewise a plain View with no
      // type check.
      id = R.id.view;
      View itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The root cast requires the row layout's top view to be a LinearLayout. Only the root is
      // cast at this point.
      return new StudentRequestBinding((LinearLayout) rootView, divider, acceptIcon, rejectIcon,
          studentImage, studentName, itemView);
    }
    // The message uses the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
