/*
 * Binds the bottom sheet layout whose root is a ConstraintLayout, holding its close image, status
 * icon, button text and three other text views as final fields. inflate builds the view tree and
 * passes its root to bind. bind looks up six ids in order and either returns a filled binding or
 * throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class InfoWithButtonBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Held as a TextView, so only TextView methods are available without a cast; the element with
   * this id must be a TextView or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView installmentButton;

  @NonNull
  public final ImageView installmentStatusIcon;

  @NonNull
  public final TextView tvInstallmentDescription;

  @NonNull
  public final TextView tvInstallmentTitle;

  @NonNull
  public final TextView tvViewInstallments;

  public InfoWithButtonBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView installmentButton,
      @NonNull ImageView installmentStatusIcon, @NonNull TextView tvInstallmentDescription,
      @NonNull TextView tvInstallmentTitle, @NonNull TextView tvViewInstallments) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.installmentButton = installmentButton;
    this.installmentStatusIcon = installmentStatusIcon;
    this.tvInstallmentDescription = tvInstallmentDescription;
    this.tvInstallmentTitle = tvInstallmentTitle;
    this.tvViewInstallments = tvViewInstallments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly;
   * inflating with false first keeps the returned view as the layout's own root.
   */
  @NonNull
  public static InfoWithButtonBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_info_with_button_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWithButtonBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the failed lookup. For
    // instance, with close_button present and installment_button absent, the exception names
    // id/installment_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.installment_button;
      TextView installmentButton = ViewBindings.findChildViewById(rootView, id);
      if (installmentButton == null) {
        break missingId;
      }

      id = R.id.installment_status_icon;
      ImageView installmentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_installment_description;
      TextView tvInstallmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDescription == null) {
        break missingId;
      }

      id = R.id.tv_installment_title;
      TextView tvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_installments;
      TextView tvViewInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInstallments == null) {
        break missingId;
      }

      // The root is cast here, after all six lookups, so a root that is not a ConstraintLayout
      // fails only once every child has been found.
      return new InfoWithButtonBottomsheetBinding((ConstraintLayout) rootView, closeButton,
          installmentButton, installmentStatusIcon, tvInstallmentDescription, tvInstallmentTitle,
          tvViewInstallments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
