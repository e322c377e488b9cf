/*
 * Holds typed references to the views of one student-marks row and builds them from a new or an
 * existing view tree. inflate always inflates detached, adds the result to parent only when asked,
 * then hands it to bind. bind looks up five children in a fixed order and throws with the resource
 * name of the first one missing. It therefore never returns a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

public final class StudentMarksItemBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox cbPresent;

  public final EditText etStudentMarks;

  public final ImageView ivStudentImage;

  public final RecyclerView rvSectionMarks;

  public final TextView tvStudentName;

  public StudentMarksItemBinding(LinearLayout rootView,
      CheckBox cbPresent, EditText etStudentMarks,
      ImageView ivStudentImage, RecyclerView rvSectionMarks,
      TextView tvStudentName) {
    this.rootView = rootView;
    this.cbPresent = cbPresent;
    this.etStudentMarks = etStudentMarks;
    this.ivStudentImage = ivStudentImage;
    this.rvSectionMarks = rvSectionMarks;
    this.tvStudentName = tvStudentName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StudentMarksItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand means parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_student_edit_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentMarksItemBinding bind(View rootView) {
    // A missing view leaves the block with its id for the error message
    int id;
    missingId: {
      id = R.id.cb_present;
      // id is set before each lookup so that a null breaks out with id naming the missing view.
      // For example, if et_student_marks is absent, cb_present passes and the message names
      // et_student_marks.
      CheckBox cbPresent = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbPresent == null) {
        break missingId;
      }

      id = R.id.et_student_marks;
      EditText etStudentMarks = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etStudentMarks == null) {
        break missingId;
      }

      id = R.id.iv_student_image;
      ImageView ivStudentImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      id = R.id.rv_section_marks;
      RecyclerView rvSectionMarks = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvSectionMarks == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so it must itself be a LinearLayout, or this line
      // throws ClassCastException.
      return new StudentMarksItemBinding((LinearLayout) rootView, cbPresent, etStudentMarks,
          ivStudentImage, rvSectionMarks, tvStudentName);
    }
    // Reached only through a break, which happens only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
