/*
 * Binds a layout with a LinearLayout root that holds a Button, an ImageView, a plain View, a
 * LinearLayout, four RadioButtons and a RadioGroup. inflate builds the tree from
 * R.layout.layout_sort and always passes it to bind. bind resolves the nine child views by id in
 * the order written and throws at the first absent one, so a returned binding has every field set.
 * Callers reach the widgets only through its public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSortBinding implements ViewBinding {
  public final LinearLayout root;

  public final Button btnApply;

  public final ImageView ivClose;

  public final View line14;

  public final LinearLayout llBtnDone;

  public final RadioButton radioBtnOne;

  public final RadioButton radioBtnThree;

  public final RadioButton radioBtnTwo;

  public final RadioButton radioBtnZero;

  public final RadioGroup radioGroup;

  public LayoutSortBinding(LinearLayout root, Button btnApply, ImageView ivClose, View line14,
      LinearLayout llBtnDone, RadioButton radioBtnOne, RadioButton radioBtnThree,
      RadioButton radioBtnTwo, RadioButton radioBtnZero, RadioGroup radioGroup) {
    this.root = root;
    this.btnApply = btnApply;
    this.ivClose = ivClose;
    this.line14 = line14;
    this.llBtnDone = llBtnDone;
    this.radioBtnOne = radioBtnOne;
    this.radioBtnThree = radioBtnThree;
    this.radioBtnTwo = radioBtnTwo;
    this.radioBtnZero = radioBtnZero;
    this.radioGroup = radioGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LayoutSortBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_apply;
      Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_14;
      // line14 is typed as a plain View, so no cast is applied and a view of any type with this id
      // is accepted.
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.radio_btn_one;
      // The radio buttons are checked in the order one, three, two, zero, so if several are absent
      // the error names whichever comes first in this sequence.
      RadioButton radioBtnOne = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnOne == null) {
        break missingId;
      }

      id = R.id.radio_btn_three;
      RadioButton radioBtnThree = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnThree == null) {
        break missingId;
      }

      id = R.id.radio_btn_two;
      RadioButton radioBtnTwo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnTwo == null) {
        break missingId;
      }

      id = R.id.radio_btn_zero;
      RadioButton radioBtnZero = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnZero == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout and fails with a
      // ClassCastException otherwise, even after every lookup has succeeded.
      return new LayoutSortBinding((LinearLayout) rootView, btnApply, ivClose, line14, llBtnDone,
          radioBtnOne, radioBtnThree, radioBtnTwo, radioBtnZero, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSortBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static LayoutSortBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout parameters for the
    // root, while the explicit addView below decides attachment; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so an absent view throws with the root already
    // added to parent.
    return bind(root);
  }
}
