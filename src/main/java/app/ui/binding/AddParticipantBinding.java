/*
 * Gives typed access to a participant entry form. Name, mobile and email each have an input field,
 * a row container and a label, and each has an AppCompatTextView marker; a separate removal row
 * completes the form. bind is the only builder here. It looks up thirteen children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. Every field of a
 * binding that bind returns is therefore non-null. The constructor itself checks nothing and only
 * stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

public final class AddParticipantBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Never looked up: bind casts the view it receives, so that view must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final EditText etEmail;

  public final EditText etMobile;

  public final EditText etName;

  public final LinearLayout llEmail;

  public final LinearLayout llMobile;

  public final LinearLayout llName;

  /**
   * Unlike the name, mobile and email rows, llRemove has no matching input field, label or marker.
   */
  public final LinearLayout llRemove;

  public final AppCompatTextView mandatoryEmail;

  public final AppCompatTextView mandatoryName;

  public final AppCompatTextView mandatoryNumber;

  public final TextView tvEmail;

  public final TextView tvMobile;

  public final TextView tvName;

  public AddParticipantBinding(ConstraintLayout rootView,
      EditText etEmail, EditText etMobile, EditText etName,
      LinearLayout llEmail, LinearLayout llMobile, LinearLayout llName,
      LinearLayout llRemove, AppCompatTextView mandatoryEmail,
      AppCompatTextView mandatoryName, AppCompatTextView mandatoryNumber,
      TextView tvEmail, TextView tvMobile, TextView tvName) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.llName = llName;
    this.llRemove = llRemove;
    this.mandatoryEmail = mandatoryEmail;
    this.mandatoryName = mandatoryName;
    this.mandatoryNumber = mandatoryNumber;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddParticipantBinding bind(View rootView) {
    // A missing view leaves the block with its id for the error message
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error text after the block name the exact
      // view. A failed null check breaks out with id still holding that view's resource id, and
      // later lookups are skipped.
      id = R.id.et_email;
      EditText etEmail = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_remove;
      LinearLayout llRemove = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.mandatory_email;
      AppCompatTextView mandatoryEmail = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mandatoryEmail == null) {
        break missingId;
      }

      id = R.id.mandatory_name;
      AppCompatTextView mandatoryName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mandatoryName == null) {
        break missingId;
      }

      id = R.id.mandatory_number;
      AppCompatTextView mandatoryNumber = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mandatoryNumber == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. A root of the wrong class still
      // fails here with ClassCastException.
      return new AddParticipantBinding((ConstraintLayout) rootView, etEmail, etMobile, etName,
          llEmail, llMobile, llName, llRemove, mandatoryEmail, mandatoryName, mandatoryNumber,
          tvEmail, tvMobile, tvName);
    }
    // getResourceName yields the full package:type/entry name. A missing mobile field is therefore
    // reported by its full et_mobile resource name, not by the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
