/*
 * Binds the item_add_from_contacts layout, rooted in a LinearLayout, to typed fields and nests a
 * second binding for an included footer. bind looks up seven children plus the footer root by id
 * and passes the footer view to CommonLayoutFooterWhiteBinding.bind, storing that result rather
 * than the raw view, then builds the binding. The first id not found is reported by name in a
 * NullPointerException.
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

public final class ItemAddFromContactsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbContactSelect;

  /**
   * Holds the nested binding built from the footer view, not the footer view itself; its children
   * are reached through that binding's own fields.
   */
  @NonNull
  public final CommonLayoutFooterWhiteBinding commonLayoutFooterWhite;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView ivContactImage;

  @NonNull
  public final LinearLayout layoutAddFromContacts;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvEmail;

  /**
   * Stores everything as given, without checks; only bind guarantees that each reference is
   * non-null and that the footer binding matches a footer inside this root.
   */
  public ItemAddFromContactsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbContactSelect,
      @NonNull CommonLayoutFooterWhiteBinding commonLayoutFooterWhite, @NonNull View dummyView,
      @NonNull ImageView ivContactImage, @NonNull LinearLayout layoutAddFromContacts,
      @NonNull TextView tvContactName, @NonNull TextView tvContactNumber,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.cbContactSelect = cbContactSelect;
    this.commonLayoutFooterWhite = commonLayoutFooterWhite;
    this.dummyView = dummyView;
    this.ivContactImage = ivContactImage;
    this.layoutAddFromContacts = layoutAddFromContacts;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFromContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while parent still supplies layout params;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_add_from_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so if both dummy_view and tv_email
   * are absent, the message names only dummy_view.
   */
  @NonNull
  public static ItemAddFromContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cb_contact_select;
      CheckBox cbContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbContactSelect == null) {
        break missingId;
      }

      id = R.id.common_layout_footer_white;
      // The footer is fetched first as a plain View so its id can take the missing-id path before
      // the nested bind is handed anything.
      View commonLayoutFooterWhite = ViewBindings.findChildViewById(rootView, id);
      if (commonLayoutFooterWhite == null) {
        break missingId;
      }
      // The nested bind runs right away, before dummy_view and the later ids are checked, and its
      // result replaces the raw view in the constructor call.
      CommonLayoutFooterWhiteBinding binding_commonLayoutFooterWhite = CommonLayoutFooterWhiteBinding.bind(commonLayoutFooterWhite);

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.iv_contact_image;
      ImageView ivContactImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactImage == null) {
        break missingId;
      }

      id = R.id.layout_add_from_contacts;
      LinearLayout layoutAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFromContacts == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups succeeded; a root of another class
      // then throws ClassCastException.
      return new ItemAddFromContactsBinding((LinearLayout) rootView, cbContactSelect,
          binding_commonLayoutFooterWhite, dummyView, ivContactImage, layoutAddFromContacts,
          tvContactName, tvContactNumber, tvEmail);
    }
    // Only a break reaches here, so id names the failed lookup and getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
