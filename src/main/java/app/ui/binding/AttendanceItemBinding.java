/*
 * Holds the views of one item_attendance row: the student's image and name, present and absent
 * radio buttons with their group, a rating label and value inside a rating container, and a
 * feedback icon. inflate creates the row from the layout and passes it to bind. bind must find all
 * nine children by ID before it constructs the binding. If any child is absent, binding stops with
 * a NullPointerException naming that ID, so the layout and these lookups must change together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class AttendanceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivStudentImage;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final RadioButton radioButtonAbsent;

  @NonNull
  public final RadioButton radioButtonPresent;

  /**
   * The group is bound under its own ID, separately from the two buttons, so the layout must give
   * all three views an ID.
   */
  @NonNull
  public final RadioGroup radioGroupAttendance;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Assigns the fields as passed and checks nothing; every non-null value comes from the lookups
   * in bind.
   */
  public AttendanceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivStudentImage, @NonNull LinearLayout llRating,
      @NonNull RadioButton radioButtonAbsent, @NonNull RadioButton radioButtonPresent,
      @NonNull RadioGroup radioGroupAttendance, @NonNull TextView tvRating,
      @NonNull TextView tvRatingLabel, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.ivFeedback = ivFeedback;
    this.ivStudentImage = ivStudentImage;
    this.llRating = llRating;
    this.radioButtonAbsent = radioButtonAbsent;
    this.radioButtonPresent = radioButtonPresent;
    this.radioGroupAttendance = radioGroupAttendance;
    this.tvRating = tvRating;
    this.tvRatingLabel = tvRatingLabel;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the row root rather than the parent, and
    // parent serves only for layout params. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in sorted ID order, and id always holds the ID being searched. If
    // radio_button_present is absent while the four IDs before it were found, the message names
    // radio_button_present and the last four IDs are never checked.
    missingId: {
      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_student_image;
      ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.radio_button_absent;
      RadioButton radioButtonAbsent = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAbsent == null) {
        break missingId;
      }

      id = R.id.radio_button_present;
      RadioButton radioButtonPresent = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPresent == null) {
        break missingId;
      }

      id = R.id.radio_group_attendance;
      RadioGroup radioGroupAttendance = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAttendance == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so each @NonNull field gets a real view. The
      // cast still requires the row root to be a LinearLayout.
      return new AttendanceItemBinding((LinearLayout) rootView, ivFeedback, ivStudentImage,
          llRating, radioButtonAbsent, radioButtonPresent, radioGroupAttendance, tvRating,
          tvRatingLabel, tvStudentName);
    }
    // getResourceName gives the full resource name of the failed ID for the message. Because the
    // exception is a NullPointerException, any caller that wants to recover from a bad layout has
    // to catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
