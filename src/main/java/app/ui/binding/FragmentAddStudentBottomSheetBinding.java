/*
 * Binds a bottom sheet that has two call-to-action containers, each with a label, plus an icon and
 * two text views. inflate creates the tree and calls bind. bind looks up the seven children by id
 * in order and casts each to its declared type. It then wraps them with the root, which must be a
 * ConstraintLayout, and throws with the resource name of the first id that cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

/**
 * ViewBinding for R.layout.fragment_add_student_bottom_sheet
 */
@SuppressWarnings("unused")
public final class FragmentAddStudentBottomSheetBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout btnCta1;

  @NonNull
  public final ConstraintLayout btnCta2;

  @NonNull
  public final TextView cta1Text;

  @NonNull
  public final TextView cta2Text;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  public FragmentAddStudentBottomSheetBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout btnCta1, @NonNull ConstraintLayout btnCta2,
      @NonNull TextView cta1Text, @NonNull TextView cta2Text, @NonNull ImageView iv1,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.root = root;
    this.btnCta1 = btnCta1;
    this.btnCta2 = btnCta2;
    this.cta1Text = cta1Text;
    this.cta2Text = cta2Text;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There is no one-argument inflate here, so callers always choose a parent and the attach flag;
   * a true flag with a null parent fails at addView.
   */
  @NonNull
  public static FragmentAddStudentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_student_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddStudentBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return; id then holds the first absent child. For example, if
    // btn_cta2 and tv_2 are both missing, the exception names btn_cta2.
    missingId:
    {
      id = R.id.btn_cta1;
      ConstraintLayout btnCta1 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCta1 == null) {
        break missingId;
      }

      id = R.id.btn_cta2;
      ConstraintLayout btnCta2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCta2 == null) {
        break missingId;
      }

      id = R.id.cta1Text;
      TextView cta1Text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cta1Text == null) {
        break missingId;
      }

      id = R.id.cta2Text;
      TextView cta2Text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cta2Text == null) {
        break missingId;
      }

      // The resource id iv_1 maps to the field iv1; the other numbered ids follow the same
      // pattern.
      id = R.id.iv_1;
      ImageView iv1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The constructor receives the children in lookup order, after the root is cast.
      return new FragmentAddStudentBottomSheetBinding((ConstraintLayout) rootView, btnCta1, btnCta2,
          cta1Text, cta2Text, iv1, tv1, tv2);
    }
    // getResourceName supplies a readable name for the failed id; an id unknown to the resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
