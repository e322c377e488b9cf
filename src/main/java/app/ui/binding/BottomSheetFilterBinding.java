/*
 * Binds layout_bottomsheet_checkbox_group, a filter sheet. It has a header with a close icon,
 * three checkbox rows for class, events and tests, a radio group choosing between all classes and
 * my classes, a clear-all label, and an apply button in its own container. Both inflate overloads
 * end in bind, which resolves sixteen children in field order and throws at the first absent one.
 * The binding holds only references; the checked state of the boxes and radio buttons lives in the
 * views themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final MaterialCheckBox cbClass;

  @NonNull
  public final MaterialCheckBox cbEvents;

  @NonNull
  public final MaterialCheckBox cbTests;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llClassesGrp;

  @NonNull
  public final LinearLayout llEvents;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llTests;

  /**
   * rbAllClasses and rbMyClasses are looked up on their own, separately from rbGrp, so their
   * references do not depend on being direct children of the group.
   */
  @NonNull
  public final MaterialRadioButton rbAllClasses;

  @NonNull
  public final RadioGroup rbGrp;

  @NonNull
  public final MaterialRadioButton rbMyClasses;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvOptionHeader;

  public BottomSheetFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull MaterialCheckBox cbClass, @NonNull MaterialCheckBox cbEvents,
      @NonNull MaterialCheckBox cbTests, @NonNull ImageView ivClose,
      @NonNull LinearLayout llApply, @NonNull LinearLayout llClass,
      @NonNull LinearLayout llClassesGrp, @NonNull LinearLayout llEvents,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llTests,
      @NonNull MaterialRadioButton rbAllClasses, @NonNull RadioGroup rbGrp,
      @NonNull MaterialRadioButton rbMyClasses, @NonNull TextView tvClearAll,
      @NonNull TextView tvOptionHeader) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cbClass = cbClass;
    this.cbEvents = cbEvents;
    this.cbTests = cbTests;
    this.ivClose = ivClose;
    this.llApply = llApply;
    this.llClass = llClass;
    this.llClassesGrp = llClassesGrp;
    this.llEvents = llEvents;
    this.llHeader = llHeader;
    this.llTests = llTests;
    this.rbAllClasses = rbAllClasses;
    this.rbGrp = rbGrp;
    this.rbMyClasses = rbMyClasses;
    this.tvClearAll = tvClearAll;
    this.tvOptionHeader = tvOptionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout read here is layout_bottomsheet_checkbox_group, whose name does not follow the
    // class name.
    View root = inflater.inflate(R.layout.layout_bottomsheet_checkbox_group, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the subtree of each child of the root but never the root
      // itself, so an id placed on the root view counts as missing. If the root is not a
      // ViewGroup, every lookup returns null and btn_apply is the id reported.
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cb_class;
      MaterialCheckBox cbClass = ViewBindings.findChildViewById(rootView, id);
      if (cbClass == null) {
        break missingId;
      }

      id = R.id.cb_events;
      MaterialCheckBox cbEvents = ViewBindings.findChildViewById(rootView, id);
      if (cbEvents == null) {
        break missingId;
      }

      id = R.id.cb_tests;
      MaterialCheckBox cbTests = ViewBindings.findChildViewById(rootView, id);
      if (cbTests == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_classes_grp;
      LinearLayout llClassesGrp = ViewBindings.findChildViewById(rootView, id);
      if (llClassesGrp == null) {
        break missingId;
      }

      id = R.id.ll_events;
      LinearLayout llEvents = ViewBindings.findChildViewById(rootView, id);
      if (llEvents == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_tests;
      LinearLayout llTests = ViewBindings.findChildViewById(rootView, id);
      if (llTests == null) {
        break missingId;
      }

      id = R.id.rb_all_classes;
      MaterialRadioButton rbAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (rbAllClasses == null) {
        break missingId;
      }

      // rb_grp is checked between the two radio buttons; if both the group and rb_all_classes are
      // missing, rb_all_classes is named because its check comes first.
      id = R.id.rb_grp;
      RadioGroup rbGrp = ViewBindings.findChildViewById(rootView, id);
      if (rbGrp == null) {
        break missingId;
      }

      id = R.id.rb_my_classes;
      MaterialRadioButton rbMyClasses = ViewBindings.findChildViewById(rootView, id);
      if (rbMyClasses == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_option_header;
      TextView tvOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeader == null) {
        break missingId;
      }

      // The constructor takes seventeen arguments by position, and many of them share a type: six
      // LinearLayouts, three MaterialCheckBoxes and two MaterialRadioButtons. Swapping two
      // arguments of the same type still compiles but wires the wrong views to the fields.
      return new BottomSheetFilterBinding((LinearLayout) rootView, btnApply, cbClass, cbEvents,
          cbTests, ivClose, llApply, llClass, llClassesGrp, llEvents, llHeader, llTests,
          rbAllClasses, rbGrp, rbMyClasses, tvClearAll, tvOptionHeader);
    }
    // tv_option_header can be named here only after all fifteen earlier lookups succeeded, because
    // its check is the last one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
