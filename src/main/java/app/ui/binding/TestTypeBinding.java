/*
 * Builds and holds typed handles to the views of the test type layout, whose root is a
 * RelativeLayout, plus a nested binding for an included progress bar section. inflate creates the
 * tree from R.layout.fragment_test_type and hands it to bind. bind finds each required child by id
 * and returns an instance or throws on the first absent one. Field names do not follow the ids:
 * doneButton comes from b_done, classTestRadio from classTest and nameEditText from et_name.
 * Renaming an id therefore means editing its lookup in bind, not the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RadioButton classTestRadio;

  /**
   * A binding object built from the view found under common_progressbar_layout, not that view
   * itself.
   */
  @NonNull
  public final ProgressBarBinding progressBarLayout;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView studentsTestIcon;

  @NonNull
  public final LinearLayout assignToLayout;

  @NonNull
  public final LinearLayout assignToStudentsLayout;

  @NonNull
  public final LinearLayout doneButtonLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout practiceTestLayout;

  @NonNull
  public final ImageView newTagImage;

  @NonNull
  public final RadioButton onlineTestRadio;

  @NonNull
  public final RadioButton practiceTestRadio;

  @NonNull
  public final TextView practiceTestNewText;

  @NonNull
  public final TextView studentTestOneText;

  @NonNull
  public final TextView studentTestCountText;

  @NonNull
  public final TextView testNameLabel;

  /**
   * Parameters follow field order, and the call that ends bind must list its arguments in this
   * same order. Several parameters share a type, such as the RadioButtons and LinearLayouts, so
   * swapped arguments compile and bind the wrong views.
   */
  public TestTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull RadioButton classTestRadio, @NonNull ProgressBarBinding progressBarLayout,
      @NonNull EditText nameEditText, @NonNull FrameLayout frameLayout,
      @NonNull ImageView studentsTestIcon, @NonNull LinearLayout assignToLayout,
      @NonNull LinearLayout assignToStudentsLayout, @NonNull LinearLayout doneButtonLayout,
      @NonNull LinearLayout nameLayout, @NonNull LinearLayout practiceTestLayout,
      @NonNull ImageView newTagImage, @NonNull RadioButton onlineTestRadio,
      @NonNull RadioButton practiceTestRadio, @NonNull TextView practiceTestNewText,
      @NonNull TextView studentTestOneText, @NonNull TextView studentTestCountText,
      @NonNull TextView testNameLabel) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.classTestRadio = classTestRadio;
    this.progressBarLayout = progressBarLayout;
    this.nameEditText = nameEditText;
    this.frameLayout = frameLayout;
    this.studentsTestIcon = studentsTestIcon;
    this.assignToLayout = assignToLayout;
    this.assignToStudentsLayout = assignToStudentsLayout;
    this.doneButtonLayout = doneButtonLayout;
    this.nameLayout = nameLayout;
    this.practiceTestLayout = practiceTestLayout;
    this.newTagImage = newTagImage;
    this.onlineTestRadio = onlineTestRadio;
    this.practiceTestRadio = practiceTestRadio;
    this.practiceTestNewText = practiceTestNewText;
    this.studentTestOneText = studentTestOneText;
    this.studentTestCountText = studentTestCountText;
    this.testNameLabel = testNameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root for bind. When parent is given, it only
    // shapes the root's layout params. The manual addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order below and end at the first absent id, so only that id is named in the
   * error. The root is cast to RelativeLayout only in the final return, after every lookup
   * succeeds; a root of another type then throws ClassCastException.
   */
  @NonNull
  public static TestTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.b_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.classTest;
      RadioButton classTestRadio = ViewBindings.findChildViewById(rootView, id);
      if (classTestRadio == null) {
        break missingId;
      }

      id = R.id.common_progressbar_layout;
      // Taken as a plain View and wrapped by ProgressBarBinding.bind only after the null check, so
      // that call never gets null. An exception from it ends this bind before et_name is searched.
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBarLayout = ProgressBarBinding.bind(progressBarLayout);

      id = R.id.et_name;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_students_test;
      ImageView studentsTestIcon = ViewBindings.findChildViewById(rootView, id);
      if (studentsTestIcon == null) {
        break missingId;
      }

      id = R.id.ll_assign_to;
      LinearLayout assignToLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignToLayout == null) {
        break missingId;
      }

      id = R.id.ll_assign_to_students;
      LinearLayout assignToStudentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignToStudentsLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout doneButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.llPracticeTestNew;
      LinearLayout practiceTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceTestLayout == null) {
        break missingId;
      }

      id = R.id.newTagPracticeTest;
      ImageView newTagImage = ViewBindings.findChildViewById(rootView, id);
      if (newTagImage == null) {
        break missingId;
      }

      id = R.id.onlineTest;
      RadioButton onlineTestRadio = ViewBindings.findChildViewById(rootView, id);
      if (onlineTestRadio == null) {
        break missingId;
      }

      id = R.id.practiceTest;
      RadioButton practiceTestRadio = ViewBindings.findChildViewById(rootView, id);
      if (practiceTestRadio == null) {
        break missingId;
      }

      id = R.id.tvPracticeTestNew;
      TextView practiceTestNewText = ViewBindings.findChildViewById(rootView, id);
      if (practiceTestNewText == null) {
        break missingId;
      }

      id = R.id.tv_student_test_1;
      TextView studentTestOneText = ViewBindings.findChildViewById(rootView, id);
      if (studentTestOneText == null) {
        break missingId;
      }

      id = R.id.tv_student_test_count;
      TextView studentTestCountText = ViewBindings.findChildViewById(rootView, id);
      if (studentTestCountText == null) {
        break missingId;
      }

      // Last lookup; reaching the return means every required id resolved.
      id = R.id.tv_test_name_label;
      TextView testNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (testNameLabel == null) {
        break missingId;
      }

      // This RelativeLayout cast is the only check of the root's type in this class.
      return new TestTypeBinding((RelativeLayout) rootView, doneButton, classTestRadio,
          binding_progressBarLayout, nameEditText, frameLayout, studentsTestIcon, assignToLayout,
          assignToStudentsLayout, doneButtonLayout, nameLayout, practiceTestLayout, newTagImage,
          onlineTestRadio, practiceTestRadio, practiceTestNewText, studentTestOneText,
          studentTestCountText, testNameLabel);
    }
    // Converts the id held at the break into a name of the form package:id/entry, such as one
    // ending in id/tv_test_name_label, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException replaces a null return, so no caller can hold a TestTypeBinding
    // with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
