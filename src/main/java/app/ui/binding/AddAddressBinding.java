/*
 * Holds direct references to the views of the add_your_address_layout form, so callers can read
 * and set them without repeated lookups. A caller gets an instance either from inflate, which
 * builds the layout and hands its root to bind, or by calling bind on a root it already has. bind
 * searches that root's subtree for twenty-nine required children in a fixed order and fails on the
 * first one absent. Only when all are found does it build the binding, whose getRoot gives the
 * top-level LinearLayout the caller puts on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Every field is final, so a binding never points at a different view after creation; a new tree
 * needs a new inflate or bind.
 */
public final class AddAddressBinding implements ViewBinding {
  /**
   * Top of the tree and the value getRoot returns; bind casts the supplied root to LinearLayout,
   * so the layout's outermost element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar addAddressToolbar;

  @NonNull
  public final EditText addressLine1Input;

  @NonNull
  public final LinearLayout addressLine1Layout;

  @NonNull
  public final EditText addressLine2Input;

  @NonNull
  public final LinearLayout addressLine2Layout;

  @NonNull
  public final TextView addressNotChangeableText;

  @NonNull
  public final AppCompatTextView addressLine1Text;

  @NonNull
  public final AppCompatTextView addressLine2Text;

  @NonNull
  public final EditText cityDistrictInput;

  @NonNull
  public final LinearLayout cityDistrictLayout;

  @NonNull
  public final AppCompatTextView cityDistrictText;

  @NonNull
  public final LinearLayout doneButtonLayout;

  @NonNull
  public final LinearLayout enterNoLayout;

  @NonNull
  public final EditText fullNameInput;

  @NonNull
  public final LinearLayout fullNameLayout;

  @NonNull
  public final AppCompatTextView fullNameText;

  @NonNull
  public final EditText landmarkInput;

  @NonNull
  public final LinearLayout landmarkLayout;

  @NonNull
  public final AppCompatTextView landmarkText;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final EditText pinCodeInput;

  @NonNull
  public final LinearLayout pinCodeLayout;

  @NonNull
  public final AppCompatTextView pinCodeText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final CheckBox setDefaultCheckBox;

  @NonNull
  public final TextView stateSelection;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final AppCompatTextView stateText1;

  @NonNull
  public final AppCompatTextView mobileNumberText;

  public AddAddressBinding(@NonNull LinearLayout rootView, @NonNull Toolbar addAddressToolbar,
      @NonNull EditText addressLine1Input, @NonNull EditText addressLine2Input,
      @NonNull EditText cityDistrictInput, @NonNull EditText fullNameInput,
      @NonNull EditText landmarkInput, @NonNull EditText mobileInput,
      @NonNull EditText pinCodeInput, @NonNull LinearLayout addressLine1Layout,
      @NonNull LinearLayout addressLine2Layout, @NonNull LinearLayout doneButtonLayout,
      @NonNull LinearLayout cityDistrictLayout, @NonNull LinearLayout enterNoLayout,
      @NonNull LinearLayout fullNameLayout, @NonNull LinearLayout landmarkLayout,
      @NonNull LinearLayout pinCodeLayout, @NonNull LinearLayout stateLayout,
      @NonNull TextView saveButton, @NonNull CheckBox setDefaultCheckBox,
      @NonNull AppCompatTextView addressLine1Text, @NonNull AppCompatTextView addressLine2Text,
      @NonNull AppCompatTextView cityDistrictText, @NonNull AppCompatTextView fullNameText,
      @NonNull AppCompatTextView landmarkText, @NonNull AppCompatTextView mobileNumberText,
      @NonNull AppCompatTextView pinCodeText, @NonNull AppCompatTextView stateText1,
      @NonNull TextView stateSelection, @NonNull TextView addressNotChangeableText) {
    this.rootView = rootView;
    this.addAddressToolbar = addAddressToolbar;
    this.addressLine1Input = addressLine1Input;
    this.addressLine1Layout = addressLine1Layout;
    this.addressLine2Input = addressLine2Input;
    this.addressLine2Layout = addressLine2Layout;
    this.addressNotChangeableText = addressNotChangeableText;
    this.addressLine1Text = addressLine1Text;
    this.addressLine2Text = addressLine2Text;
    this.cityDistrictInput = cityDistrictInput;
    this.cityDistrictLayout = cityDistrictLayout;
    this.cityDistrictText = cityDistrictText;
    this.doneButtonLayout = doneButtonLayout;
    this.enterNoLayout = enterNoLayout;
    this.fullNameInput = fullNameInput;
    this.fullNameLayout = fullNameLayout;
    this.fullNameText = fullNameText;
    this.landmarkInput = landmarkInput;
    this.landmarkLayout = landmarkLayout;
    this.landmarkText = landmarkText;
    this.mobileInput = mobileInput;
    this.pinCodeInput = pinCodeInput;
    this.pinCodeLayout = pinCodeLayout;
    this.pinCodeText = pinCodeText;
    this.saveButton = saveButton;
    this.setDefaultCheckBox = setDefaultCheckBox;
    this.stateSelection = stateSelection;
    this.stateLayout = stateLayout;
    this.stateText1 = stateText1;
    this.mobileNumberText = mobileNumberText;
  }

  /**
   * Returns the LinearLayout handed to the constructor, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflater cannot build layout params from the root's layout_
   * attributes, and the view stays unattached until the caller adds it.
   */
  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always false here and done by hand below, so inflate returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.add_your_address_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree holds all the required ids. ViewBindings.findChildViewById
   * searches the root's descendants and returns null instead of throwing when an id is absent.
   */
  @NonNull
  public static AddAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Every null check breaks out of this labelled block to one shared failure path, and id still
    // holds the id whose lookup failed. For example, if the pin-code field is absent, the checks
    // through et_mobile pass, id is set to R.id.etPinCode, the lookup returns null, and the
    // exception names that resource.
    missingId: {
      // This sequence decides which id is reported when several are absent. Only the first missing
      // one is named, so a layout missing both the toolbar and save_button reports only the
      // toolbar.
      id = R.id.addAddressToolbar;
      // findChildViewById is generic, so each assignment casts to the declared type. An element of
      // the wrong type raises ClassCastException here instead of taking the missing-id path.
      Toolbar addAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addAddressToolbar == null) {
        break missingId;
      }

      id = R.id.etAddressLine1;
      EditText addressLine1Input = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Input == null) {
        break missingId;
      }

      id = R.id.etAddressLine2;
      EditText addressLine2Input = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Input == null) {
        break missingId;
      }

      id = R.id.etCityDistrict;
      EditText cityDistrictInput = ViewBindings.findChildViewById(rootView, id);
      if (cityDistrictInput == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText fullNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fullNameInput == null) {
        break missingId;
      }

      id = R.id.etLandmark;
      EditText landmarkInput = ViewBindings.findChildViewById(rootView, id);
      if (landmarkInput == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      EditText pinCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeInput == null) {
        break missingId;
      }

      id = R.id.llAddressLine1;
      LinearLayout addressLine1Layout = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Layout == null) {
        break missingId;
      }

      id = R.id.llAddressLine2;
      LinearLayout addressLine2Layout = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Layout == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout doneButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonLayout == null) {
        break missingId;
      }

      id = R.id.llCityDistrict;
      LinearLayout cityDistrictLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityDistrictLayout == null) {
        break missingId;
      }

      id = R.id.ll_enter_no;
      LinearLayout enterNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterNoLayout == null) {
        break missingId;
      }

      id = R.id.llFullName;
      LinearLayout fullNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLayout == null) {
        break missingId;
      }

      id = R.id.llLandmark;
      LinearLayout landmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (landmarkLayout == null) {
        break missingId;
      }

      id = R.id.llPinCode;
      LinearLayout pinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeLayout == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setDefault;
      CheckBox setDefaultCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultCheckBox == null) {
        break missingId;
      }

      id = R.id.tvAddressLine1;
      AppCompatTextView addressLine1Text = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Text == null) {
        break missingId;
      }

      id = R.id.tvAddressLine2;
      AppCompatTextView addressLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2Text == null) {
        break missingId;
      }

      id = R.id.tvCityDistrict;
      AppCompatTextView cityDistrictText = ViewBindings.findChildViewById(rootView, id);
      if (cityDistrictText == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      AppCompatTextView landmarkText = ViewBindings.findChildViewById(rootView, id);
      if (landmarkText == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView mobileNumberText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberText == null) {
        break missingId;
      }

      id = R.id.tvPinCode;
      AppCompatTextView pinCodeText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeText == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView stateText1 = ViewBindings.findChildViewById(rootView, id);
      if (stateText1 == null) {
        break missingId;
      }

      id = R.id.tvStateSelection;
      TextView stateSelection = ViewBindings.findChildViewById(rootView, id);
      if (stateSelection == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all twenty-nine children were
      // found.
      id = R.id.yourAddressCantChange;
      TextView addressNotChangeableText = ViewBindings.findChildViewById(rootView, id);
      if (addressNotChangeableText == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a root of the wrong type
      // fails with ClassCastException, not the missing-id message. Arguments follow the
      // constructor's parameter order, not the field order.
      return new AddAddressBinding((LinearLayout) rootView, addAddressToolbar, addressLine1Input,
          addressLine2Input, cityDistrictInput, fullNameInput, landmarkInput, mobileInput,
          pinCodeInput, addressLine1Layout, addressLine2Layout, doneButtonLayout,
          cityDistrictLayout, enterNoLayout, fullNameLayout, landmarkLayout, pinCodeLayout,
          stateLayout, saveButton, setDefaultCheckBox, addressLine1Text, addressLine2Text,
          cityDistrictText, fullNameText, landmarkText, mobileNumberText, pinCodeText,
          stateText1, stateSelection, addressNotChangeableText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
