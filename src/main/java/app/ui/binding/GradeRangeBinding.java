/*
 * Gives typed access to a LinearLayout row with a grade label, minimum and maximum input fields
 * and two side labels. Only bind is offered, so the row must already be inflated. bind resolves
 * the five children in the order et_max, et_min, tv_grade, tv_max_left, tv_min_left and either
 * returns a complete binding or throws with the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class GradeRangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etMax;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMaxLeft;

  @NonNull
  public final TextView tvMinLeft;

  public GradeRangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etMax,
      @NonNull EditText etMin, @NonNull TextView tvGrade, @NonNull TextView tvMaxLeft,
      @NonNull TextView tvMinLeft) {
    this.rootView = rootView;
    this.etMax = etMax;
    this.etMin = etMin;
    this.tvGrade = tvGrade;
    this.tvMaxLeft = tvMaxLeft;
    this.tvMinLeft = tvMinLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeRangeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if et_min
    // and tv_grade were both missing, the message would name et_min.
    missingId: {
      id = R.id.et_max;
      EditText etMax = ViewBindings.findChildViewById(rootView, id);
      if (etMax == null) {
        break missingId;
      }

      id = R.id.et_min;
      EditText etMin = ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_max_left;
      TextView tvMaxLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLeft == null) {
        break missingId;
      }

      id = R.id.tv_min_left;
      TextView tvMinLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLeft == null) {
        break missingId;
      }

      // Reached only with all five views found, and the root itself must be a LinearLayout for the
      // cast to succeed.
      return new GradeRangeBinding((LinearLayout) rootView, etMax, etMin, tvGrade, tvMaxLeft,
          tvMinLeft);
    }
    // Turns the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
