/*
 * Binds one coupon_student_selection_item row: a LinearLayout root holding an info icon, a
 * selection check box, a photo, and name and number text views. inflate builds the row unattached,
 * attaches it only when asked, and passes its root to bind. bind resolves all five children by ID
 * before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CouponStudentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aboutStudent;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  public CouponStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutStudent, @NonNull CheckBox checkBox, @NonNull ImageView photo,
      @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.aboutStudent = aboutStudent;
    this.checkBox = checkBox;
    this.photo = photo;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row the parent's layout params, while
    // the row itself stays the view passed to bind.
    View root = inflater.inflate(R.layout.coupon_student_selection_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponStudentItemBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing ends up in the exception below.
    int id;
    missingId: {
      // aboutStudent is checked first, so a row missing it and any later view reports
      // aboutStudent.
      id = R.id.aboutStudent;
      ImageView aboutStudent = ViewBindings.findChildViewById(rootView, id);
      if (aboutStudent == null) {
        break missingId;
      }

      id = R.id.chkSelected;
      CheckBox chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new CouponStudentItemBinding((LinearLayout) rootView, aboutStudent, chkSelected,
          ivPhoto, tvName, tvNumber);
    }
    // This is built from the id left by the failed step; getResourceName yields the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
