/*
 * Holds typed references to the nine child views of the installment add/edit layout, so callers
 * need no findViewById calls of their own. Both inflate overloads end in bind: inflate builds
 * R.layout.activity_add_edit_installment, attaches it only on request, then bind finds each child
 * by id in a fixed order and hands them all to the constructor. If any child is absent, bind
 * throws an exception naming that id, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class AddEditInstallmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final EditText etFeeAmount;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxAmountHeading;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Stores the views exactly as passed without checking them; bind is the path that makes sure
   * each argument is non-null and comes from the same tree.
   */
  public AddEditInstallmentBinding(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull EditText etFeeAmount, @NonNull EditText etNotes, @NonNull Spinner spinnerStatus,
      @NonNull Toolbar toolbar, @NonNull TextView tvSelectDate, @NonNull TextView tvTaxAmount,
      @NonNull TextView tvTaxAmountHeading, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.etFeeAmount = etFeeAmount;
    this.etNotes = etNotes;
    this.spinnerStatus = spinnerStatus;
    this.toolbar = toolbar;
    this.tvSelectDate = tvSelectDate;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxAmountHeading = tvTaxAmountHeading;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout params
   * are not built for any parent until some caller adds it to one.
   */
  @NonNull
  public static AddEditInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attachToRoot false lets the inflater create the root's
    // layout params for that parent, and leaves the attach step to the check below; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_edit_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditInstallmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block with id still holding that lookup's id, so the later
    // lookups are skipped and only the first missing view in this order is reported. For example,
    // if et_notes is absent, b_done and et_fee_amount are found, id is R.id.et_notes, and the
    // message ends with a name of the form package:id/et_notes.
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.et_fee_amount;
      EditText etFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFeeAmount == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.spinner_status;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_heading;
      TextView tvTaxAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmountHeading == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout, even when all nine
      // children were found.
      return new AddEditInstallmentBinding((RelativeLayout) rootView, bDone, etFeeAmount, etNotes,
          spinnerStatus, toolbar, tvSelectDate, tvTaxAmount, tvTaxAmountHeading, tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the promise of every @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
