/*
 * Binds a view tree with a LinearLayout root that contains an inner LinearLayout and six text
 * views. Unlike the other bindings it has no inflate method, so callers must obtain the view
 * elsewhere and pass its root to bind. bind resolves each ID in order and builds the binding when
 * all of them exist; otherwise it throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FeeDetailsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout. A root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout feeDetails;

  @NonNull
  public final TextView feeOffline;

  @NonNull
  public final TextView feeOnline;

  @NonNull
  public final TextView textByOffline;

  @NonNull
  public final TextView textByOnline;

  @NonNull
  public final TextView textTotalFee;

  @NonNull
  public final TextView totalFee;

  public FeeDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout feeDetails,
      @NonNull TextView feeOffline, @NonNull TextView feeOnline, @NonNull TextView textByOffline,
      @NonNull TextView textByOnline, @NonNull TextView textTotalFee, @NonNull TextView totalFee) {
    this.rootView = rootView;
    this.feeDetails = feeDetails;
    this.feeOffline = feeOffline;
    this.feeOnline = feeOnline;
    this.textByOffline = textByOffline;
    this.textByOnline = textByOnline;
    this.textTotalFee = textTotalFee;
    this.totalFee = totalFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing ends up in the exception below.
    int id;
    missingId: {
      // If the view passed in lacks these IDs, for example a view of a different layout, this
      // first lookup fails and ll_fee_details is named in the exception.
      id = R.id.ll_fee_details;
      LinearLayout llFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFeeDetails == null) {
        break missingId;
      }

      id = R.id.tv_fee_num_offline;
      TextView tvFeeNumOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNumOffline == null) {
        break missingId;
      }

      id = R.id.tv_fee_num_online;
      TextView tvFeeNumOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNumOnline == null) {
        break missingId;
      }

      id = R.id.tv_text_by_offline;
      TextView tvTextByOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTextByOffline == null) {
        break missingId;
      }

      id = R.id.tv_text_by_online;
      TextView tvTextByOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTextByOnline == null) {
        break missingId;
      }

      id = R.id.tv_text_total_fee_payment;
      TextView tvTextTotalFeePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTotalFeePayment == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFee == null) {
        break missingId;
      }

      return new FeeDetailsBinding((LinearLayout) rootView, llFeeDetails, tvFeeNumOffline,
          tvFeeNumOnline, tvTextByOffline, tvTextByOnline, tvTextTotalFeePayment, tvTotalFee);
    }
    // This is reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
