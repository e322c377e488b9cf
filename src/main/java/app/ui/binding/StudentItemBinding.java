/*
 * Holds typed references to one student row: a dots icon, the student image, a name text and a
 * waiting-to-join text under a LinearLayout root. inflate loads item_student, attaches it only on
 * request, and passes the root to bind. bind resolves the four children by id or throws
 * NullPointerException with the resource name of the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dotsIcon;

  @NonNull
  public final ImageView studentImage;

  @NonNull
  public final TextView studentNameText;

  @NonNull
  public final TextView waitingToJoinText;

  public StudentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dotsIcon,
      @NonNull ImageView studentImage, @NonNull TextView studentNameText,
      @NonNull TextView waitingToJoinText) {
    this.rootView = rootView;
    this.dotsIcon = dotsIcon;
    this.studentImage = studentImage;
    this.studentNameText = studentNameText;
    this.waitingToJoinText = waitingToJoinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView afterwards means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both iv_dots and tv_student_name are
      // missing, the error names iv_dots because the first break wins.
      id = R.id.iv_dots;
      ImageView dotsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dotsIcon == null) {
        break missingId;
      }

      id = R.id.iv_student_image;
      ImageView studentImage = ViewBindings.findChildViewById(rootView, id);
      if (studentImage == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView studentNameText = ViewBindings.findChildViewById(rootView, id);
      if (studentNameText == null) {
        break missingId;
      }

      id = R.id.tv_waiting_to_join;
      TextView waitingToJoinText = ViewBindings.findChildViewById(rootView, id);
      if (waitingToJoinText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException instead of the missing-view error.
      return new StudentItemBinding((LinearLayout) rootView, dotsIcon, studentImage, studentNameText,
          waitingToJoinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
