/*
 * Inflates or binds the address-selection screen layout, whose root is a LinearLayout, and exposes
 * its toolbar, address list, add and save controls and default checkbox as final fields. Both
 * inflate overloads end in bind, which resolves seven child views by id in a fixed order and
 * throws naming the first one missing. The holder only stores references; listeners and list
 * adapters are attached by callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SelectAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addAddress;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final CheckBox setDefault;

  @NonNull
  public final Toolbar toolbar;

  public SelectAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addAddress, @NonNull TextView addButton,
      @NonNull RecyclerView addressList, @NonNull LinearLayout llBtnDone,
      @NonNull TextView saveButton, @NonNull CheckBox setDefault, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addButton = addButton;
    this.addressList = addressList;
    this.llBtnDone = llBtnDone;
    this.saveButton = saveButton;
    this.setDefault = setDefault;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflated root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since it is dereferenced to add the root.
   */
  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the inflater still uses parent to build
    // layout params while bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.select_address_list_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so the view sits in the parent even if bind then throws
      // on a missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and falls through to the exception, with id
    // holding the id that was not found. Example: if add_button and toolbar are both absent, the
    // message names add_button, because the walk stops there.
    missingId: {
      id = R.id.addAddress;
      ConstraintLayout addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addressList;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setDefault;
      CheckBox setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a non-LinearLayout root
      // fails here with ClassCastException.
      return new SelectAddressBinding((LinearLayout) rootView, addAddress, addButton, addressList,
          llBtnDone, saveButton, setDefault, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
