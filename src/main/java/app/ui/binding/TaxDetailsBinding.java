/*
 * Wraps the activity_tax_details layout: inflate builds the tree, and bind finds four EditText
 * fields and a toolbar in a fixed order. The constructor keeps them as public final fields, so
 * callers can read and set the typed text directly. Any missing view stops bind with an exception
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class TaxDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each EditText reference stays tied to this tree; text typed into it is read through these
   * fields, not copied.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBillingDetails;

  @NonNull
  public final EditText etGstin;

  @NonNull
  public final EditText etTax;

  @NonNull
  public final Toolbar toolbar;

  public TaxDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etBillingDetails, @NonNull EditText etGstin, @NonNull EditText etTax,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etBillingDetails = etBillingDetails;
    this.etGstin = etGstin;
    this.etTax = etTax;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added by hand, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_tax_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxDetailsBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID is reported below.
    int id;
    // Example: if et_gstin is absent, et_address and et_billing_details succeed, the third lookup
    // breaks with id set to et_gstin, and the message names it.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_billing_details;
      EditText etBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (etBillingDetails == null) {
        break missingId;
      }

      id = R.id.et_gstin;
      EditText etGstin = ViewBindings.findChildViewById(rootView, id);
      if (etGstin == null) {
        break missingId;
      }

      id = R.id.et_tax;
      EditText etTax = ViewBindings.findChildViewById(rootView, id);
      if (etTax == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new TaxDetailsBinding((LinearLayout) rootView, etAddress, etBillingDetails, etGstin,
          etTax, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind returns a complete binding or throws; it never returns one with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
