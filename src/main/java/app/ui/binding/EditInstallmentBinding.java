/*
 * Gives an installment-edit screen typed access to its fee and days/months inputs, trigger date
 * row, tax and total text and toolbar, all under a RelativeLayout root. inflate turns the
 * activity_edit_installment layout into views and forwards the root to bind. bind resolves each
 * required child by id and builds the binding, and it can also be used alone on a view inflated
 * elsewhere. A missing view ends construction with a NullPointerException naming the first absent
 * id, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class EditInstallmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout when the binding is built, so a root of
   * another class fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etFeeAmount;

  @NonNull
  public final EditText etNumDaysMonths;

  @NonNull
  public final ScrollView layoutEditInstallment;

  @NonNull
  public final LinearLayout llNoOfDaysMonths;

  @NonNull
  public final LinearLayout llTriggerDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoOfDaysMonths;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxAmountLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTriggerDate;

  /**
   * Assigns the views without validation. Only bind checks that each one exists.
   */
  public EditInstallmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFeeAmount,
      @NonNull EditText etNumDaysMonths, @NonNull ScrollView layoutEditInstallment,
      @NonNull LinearLayout llNoOfDaysMonths, @NonNull LinearLayout llTriggerDate,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoOfDaysMonths, @NonNull TextView tvTaxAmount,
      @NonNull TextView tvTaxAmountLabel, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTriggerDate) {
    this.rootView = rootView;
    this.etFeeAmount = etFeeAmount;
    this.etNumDaysMonths = etNumDaysMonths;
    this.layoutEditInstallment = layoutEditInstallment;
    this.llNoOfDaysMonths = llNoOfDaysMonths;
    this.llTriggerDate = llTriggerDate;
    this.toolbar = toolbar;
    this.tvNoOfDaysMonths = tvNoOfDaysMonths;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxAmountLabel = tvTaxAmountLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTriggerDate = tvTriggerDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With no parent, the layout's root has
   * no parent to generate layout params from.
   */
  @NonNull
  public static EditInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, if given, only supplies layout params. The
    // returned value is then the layout's own root, not the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_edit_installment, parent, false);
    // Attaching is done by hand after inflating. attachToParent set to true requires a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order. The first one that yields null breaks out with id still set to
   * its id, and the later views are not searched.
   */
  @NonNull
  public static EditInstallmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_fee_amount;
      EditText etFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFeeAmount == null) {
        break missingId;
      }

      // The generic lookup casts at this assignment, so a view at et_num_days_months that is not
      // an EditText raises ClassCastException rather than the missing-view error.
      id = R.id.et_num_days_months;
      EditText etNumDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (etNumDaysMonths == null) {
        break missingId;
      }

      id = R.id.layout_edit_installment;
      ScrollView layoutEditInstallment = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditInstallment == null) {
        break missingId;
      }

      id = R.id.ll_no_of_days_months;
      LinearLayout llNoOfDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfDaysMonths == null) {
        break missingId;
      }

      id = R.id.ll_trigger_date;
      LinearLayout llTriggerDate = ViewBindings.findChildViewById(rootView, id);
      if (llTriggerDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_of_days_months;
      TextView tvNoOfDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfDaysMonths == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_label;
      TextView tvTaxAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_trigger_date;
      TextView tvTriggerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerDate == null) {
        break missingId;
      }

      // The root is cast and the binding created only after all eleven lookups succeed.
      return new EditInstallmentBinding((RelativeLayout) rootView, etFeeAmount, etNumDaysMonths,
          layoutEditInstallment, llNoOfDaysMonths, llTriggerDate, toolbar, tvNoOfDaysMonths,
          tvTaxAmount, tvTaxAmountLabel, tvTotalAmount, tvTriggerDate);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tv_total_amount is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
