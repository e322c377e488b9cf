/*
 * Binds the item_address_layout layout, rooted at a CardView, to typed references for its divider,
 * selection radio button and text views. inflate creates the tree unattached and delegates to
 * bind. bind resolves each child by id in declaration order and either returns a fully populated
 * binding or throws. Every field is final and set once, so a binding built by bind always refers
 * to the views of a single inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbSelectAddress;

  @NonNull
  public final TextView tvAddressDelete;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvShipmentAddress;

  @NonNull
  public final TextView tvShipmentEdit;

  /**
   * Assigns the references as given; no lookup or check happens here, so views passed in directly
   * are not checked against any layout.
   */
  public AddressItemBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull RadioButton rbSelectAddress, @NonNull TextView tvAddressDelete,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvShipmentAddress, @NonNull TextView tvShipmentEdit) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbSelectAddress = rbSelectAddress;
    this.tvAddressDelete = tvAddressDelete;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvShipmentAddress = tvShipmentAddress;
    this.tvShipmentEdit = tvShipmentEdit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind always receives the item's own
    // root. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The last id assigned before a break is the missing one. For example, if tv_phone_no is
    // absent, divider, rb_select_address and tv_address_delete are found first and the exception
    // names tv_phone_no.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rb_select_address;
      RadioButton rbSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_delete;
      TextView tvAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDelete == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipment_address;
      TextView tvShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipment_edit;
      TextView tvShipmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentEdit == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all six children resolve.
      return new AddressItemBinding((CardView) rootView, divider, rbSelectAddress, tvAddressDelete,
          tvPhoneNo, tvPhoneTitle, tvShipmentAddress, tvShipmentEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
