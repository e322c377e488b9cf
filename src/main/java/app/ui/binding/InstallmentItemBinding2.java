/*
 * Binds an installment row whose ConstraintLayout root holds a duration text, two images and a
 * title. Only bind exists, so the root comes from elsewhere. bind resolves the four children in
 * order and throws naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class InstallmentItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final AppCompatImageView rightArrow;

  /**
   * The root itself, set in bind by a cast rather than a lookup, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView installmentTitle;

  /**
   * Stores references only; the caller must pass the root as both rootView and contentLayout to
   * match what bind does.
   */
  public InstallmentItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationText, @NonNull AppCompatImageView paymentIcon,
      @NonNull AppCompatImageView rightArrow, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView installmentTitle) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.paymentIcon = paymentIcon;
    this.rightArrow = rightArrow;
    this.contentLayout = contentLayout;
    this.installmentTitle = installmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.duration_installment;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.iv_payment_installments_icon;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // This step cannot fail as a lookup. The cast throws ClassCastException if the supplied root
      // is not a ConstraintLayout, and tv_installment_title is then never checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_installment_title;
      TextView installmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (installmentTitle == null) {
        break missingId;
      }

      return new InstallmentItemBinding2((ConstraintLayout) rootView, durationText, paymentIcon,
          rightArrow, contentLayout, installmentTitle);
    }
    // Reached only through a break. For example, with iv_right_arrow absent, duration_installment
    // and the payment icon were found first, so the message names iv_right_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
