/*
 * Binds the bottom_sheet_select_payment_method layout by resolving six required children by id and
 * returning them as final fields, along with the LinearLayout root. inflate always hands its
 * result to bind, and bind either builds a complete instance or throws a NullPointerException that
 * names the first missing id. Instances hold no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class PaymentMethodSheetBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Bound from ll_title. The text view bound from tv_title is titleText, not this field.
   */
  @NonNull
  public final LinearLayout title;

  /**
   * Bound from rv_payment_method.
   */
  @NonNull
  public final RecyclerView paymentMethods;

  @NonNull
  public final TextView paymentSubtext;

  @NonNull
  public final TextView titleText;

  /**
   * Held as a plain View, so a child of any type under view_divider passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewDivider;

  public PaymentMethodSheetBinding2(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout title, @NonNull RecyclerView paymentMethods,
      @NonNull TextView paymentSubtext, @NonNull TextView titleText, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.paymentMethods = paymentMethods;
    this.paymentSubtext = paymentSubtext;
    this.titleText = titleText;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload here, so callers must always choose a parent and an attach
   * flag. Passing true requires a non-null parent, since addView is called on it after inflating
   * with false.
   */
  @NonNull
  public static PaymentMethodSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PaymentMethodSheetBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup. For example, if close_button and ll_title exist but
    // rv_payment_method does not, the message names rv_payment_method.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      id = R.id.tv_payment_subtext;
      TextView paymentSubtext = ViewBindings.findChildViewById(rootView, id);
      if (paymentSubtext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. Any other root type
      // throws ClassCastException here.
      return new PaymentMethodSheetBinding2((LinearLayout) rootView, closeButton, title,
          paymentMethods, paymentSubtext, titleText, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
