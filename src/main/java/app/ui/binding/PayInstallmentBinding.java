/*
 * Wraps an installment-payment row: a ConstraintLayout root with a title, a subtitle and two
 * AppCompatImageViews for an icon and a trailing arrow. Callers inflate the view themselves and
 * pass its root to bind. bind checks four ids, casts the root partway through, and throws naming
 * the first id with a null result.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

public final class PayInstallmentBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind assigns it from the cast root.
   */
  public final ConstraintLayout container2;

  public final AppCompatImageView installmentsIcon;

  public final AppCompatImageView rightArrow;

  public final TextView subText;

  public final TextView titleText;

  /**
   * subText comes first and container2 fifth, unlike the field order. Positional arguments must
   * match this signature.
   */
  public PayInstallmentBinding(ConstraintLayout rootView, TextView subText,
      AppCompatImageView installmentsIcon, AppCompatImageView rightArrow,
      ConstraintLayout container2, TextView titleText) {
    this.rootView = rootView;
    this.container2 = container2;
    this.installmentsIcon = installmentsIcon;
    this.rightArrow = rightArrow;
    this.subText = subText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PayInstallmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.installment_subText;
      TextView subText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.iv_pay_installments_icon;
      // iv_pay_installments_icon and iv_pay_right_arrow must be AppCompatImageView or a subclass.
      // A plain ImageView with either id passes the null check but fails this cast.
      AppCompatImageView installmentsIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (installmentsIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_right_arrow;
      AppCompatImageView rightArrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // The root cast happens after three successful checks. A wrong root type therefore surfaces
      // only once installment_subText and both icons exist, and before tv_pay_installment_title is
      // checked.
      ConstraintLayout container2 = (ConstraintLayout) rootView;

      id = R.id.tv_pay_installment_title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PayInstallmentBinding((ConstraintLayout) rootView, subText, installmentsIcon,
          rightArrow, container2, titleText);
    }
    // id holds whichever of the four checks failed first. For example, it is
    // tv_pay_installment_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
