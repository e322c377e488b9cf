/*
 * Binds a layout rooted at a ConstraintLayout that holds text views for a delivery title, shipment
 * address, phone label and number, and a change action. There is no inflate method, so callers
 * pass in a root they inflated themselves. bind uses the root as container, looks up the five text
 * views by id, and throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind always passes the root itself here, so container and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvChangeDelivery;

  @NonNull
  public final TextView tvDeliveryPhoneNumber;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvShipmentAddress;

  @NonNull
  public final TextView tvTitleDelivery;

  public DeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvChangeDelivery,
      @NonNull TextView tvDeliveryPhoneNumber, @NonNull TextView tvPhoneText,
      @NonNull TextView tvShipmentAddress, @NonNull TextView tvTitleDelivery) {
    this.rootView = rootView;
    this.container = container;
    this.tvChangeDelivery = tvChangeDelivery;
    this.tvDeliveryPhoneNumber = tvDeliveryPhoneNumber;
    this.tvPhoneText = tvPhoneText;
    this.tvShipmentAddress = tvShipmentAddress;
    this.tvTitleDelivery = tvTitleDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // On a break, id still names the view that failed. For example, with tv_change_delivery found
    // but tv_delivery_phone_number absent, the message reports tv_delivery_phone_number.
    missingId: {
      // container is the root, not a child, so it has no null check; a root that is not a
      // ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_change_delivery;
      TextView tvChangeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_delivery_phone_number;
      TextView tvDeliveryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_shipment_address;
      TextView tvShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_delivery;
      TextView tvTitleDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelivery == null) {
        break missingId;
      }

      // rootView is cast again, yielding the same instance already held in container.
      return new DeliveryAddressBinding((ConstraintLayout) rootView, container, tvChangeDelivery,
          tvDeliveryPhoneNumber, tvPhoneText, tvShipmentAddress, tvTitleDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
