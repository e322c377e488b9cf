/*
 * Wraps the item_payment_method row, a ConstraintLayout holding a method icon, a selection icon
 * and a payment-type label. inflate creates the view and delegates to bind. bind checks the three
 * child ids in a fixed order and either builds the binding or throws naming the first id that came
 * back null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

public final class PaymentMethodItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView paymentMethodIcon;

  public final ImageView selectedItemIcon;

  public final TextView paymentTypeText;

  public PaymentMethodItemBinding(ConstraintLayout rootView, ImageView paymentMethodIcon,
      ImageView selectedItemIcon, TextView paymentTypeText) {
    this.rootView = rootView;
    this.paymentMethodIcon = paymentMethodIcon;
    this.selectedItemIcon = selectedItemIcon;
    this.paymentTypeText = paymentTypeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaymentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so root is the ConstraintLayout
    // rather than the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentMethodItemBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each check so that the throw below reports the right one. For
      // example, if iv_payment_method resolves but selected_item does not, id is selected_item
      // when the break happens.
      id = R.id.iv_payment_method;
      ImageView paymentMethodIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.selected_item;
      ImageView selectedItemIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView paymentTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeText == null) {
        break missingId;
      }

      // The root cast happens only after all three ids succeed. A non-ConstraintLayout root
      // therefore gives ClassCastException, not the missing-view NullPointerException.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, paymentMethodIcon,
          selectedItemIcon, paymentTypeText);
    }
    // Converts the failing numeric id to its resource name with Resources.getResourceName, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
