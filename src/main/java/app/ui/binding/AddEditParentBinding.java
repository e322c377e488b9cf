/*
 * Binds the form for adding or editing a parent's details, built from activity_add_edit_parent
 * with a LinearLayout at its root. inflate produces the tree and calls bind. bind resolves
 * seventeen children in a fixed order: the two buttons, three edit fields, three icons, the
 * add-from-contacts row, three mandatory markers, the toolbar, the banner and three labels. The
 * constructor receives them positionally, and the object exists only when every one was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddEditParentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final ImageView ivIconEmal;

  @NonNull
  public final ImageView ivIconName;

  @NonNull
  public final ImageView ivIconNumber;

  @NonNull
  public final LinearLayout llAddFromContacts;

  @NonNull
  public final TextView mandatoryEmail;

  @NonNull
  public final TextView mandatoryName;

  @NonNull
  public final TextView mandatoryNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvLabelEmail;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelNumber;

  /**
   * The arguments must arrive in exactly the order bind passes them. Many neighbours share a type,
   * such as three AppCompatEditText, three ImageView and seven TextView arguments, so swapping two
   * of them would still compile and silently cross-wire the fields.
   */
  public AddEditParentBinding(@NonNull LinearLayout root, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etNumber, @NonNull ImageView ivIconEmal,
      @NonNull ImageView ivIconName, @NonNull ImageView ivIconNumber,
      @NonNull LinearLayout llAddFromContacts, @NonNull TextView mandatoryEmail,
      @NonNull TextView mandatoryName, @NonNull TextView mandatoryNumber, @NonNull Toolbar toolbar,
      @NonNull TextView tvBanner, @NonNull TextView tvLabelEmail, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelNumber) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNumber = etNumber;
    this.ivIconEmal = ivIconEmal;
    this.ivIconName = ivIconName;
    this.ivIconNumber = ivIconNumber;
    this.llAddFromContacts = llAddFromContacts;
    this.mandatoryEmail = mandatoryEmail;
    this.mandatoryName = mandatoryName;
    this.mandatoryNumber = mandatoryNumber;
    this.toolbar = toolbar;
    this.tvBanner = tvBanner;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLabelName = tvLabelName;
    this.tvLabelNumber = tvLabelNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddEditParentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so the root carries no container layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root itself comes back. Attachment is done by hand
    // only when requested, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.activity_add_edit_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any of the seventeen breaks below leaves this block with id holding the id of the view that
    // came back null.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // The three edit fields are cast to AppCompatEditText, so each must be that class or a
      // subclass of it; a plain view of another type with this id throws ClassCastException
      // instead.
      AppCompatEditText etEmail = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumber;
      AppCompatEditText etNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_icon_emal;
      ImageView ivIconEmal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconEmal == null) {
        break missingId;
      }

      id = R.id.iv_icon_name;
      ImageView ivIconName = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconName == null) {
        break missingId;
      }

      id = R.id.iv_icon_number;
      ImageView ivIconNumber = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconNumber == null) {
        break missingId;
      }

      // This id is in camel case while its neighbours use underscores, so
      // R.id.llAddFromContacts must be written exactly as it stands.
      id = R.id.llAddFromContacts;
      LinearLayout llAddFromContacts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddFromContacts == null) {
        break missingId;
      }

      id = R.id.mandatory_email;
      TextView mandatoryEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mandatoryEmail == null) {
        break missingId;
      }

      id = R.id.mandatory_name;
      TextView mandatoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mandatoryName == null) {
        break missingId;
      }

      id = R.id.mandatory_number;
      TextView mandatoryNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mandatoryNumber == null) {
        break missingId;
      }

      // toolbar is the same id name used by the other screen bindings, but each lookup runs only
      // within this rootView's own tree.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      id = R.id.tv_label_email;
      TextView tvLabelEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEmail == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_number;
      TextView tvLabelNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen lookups succeed. The argument
      // order here must match the constructor's parameter order one for one.
      return new AddEditParentBinding((LinearLayout) rootView, btnCancel, btnSave, etEmail, etName,
          etNumber, ivIconEmal, ivIconName, ivIconNumber, llAddFromContacts, mandatoryEmail,
          mandatoryName, mandatoryNumber, toolbar, tvBanner, tvLabelEmail, tvLabelName,
          tvLabelNumber);
    }
    // Example: if etName and tvBanner are both missing, the lookups stop at etName, so only etName
    // is named and tvBanner goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
