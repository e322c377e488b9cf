/*
 * Wraps an already inflated installment-summary layout whose root is a LinearLayout, holding
 * twelve child views found by resource id plus the root under two fields. Callers pass the root to
 * bind, which looks up each child in a fixed order and either builds the holder or throws, naming
 * the first id it could not find. No inflate method is offered, so the layout must be inflated
 * before bind runs. The holder keeps no state beyond the references given to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class InstallmentDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llInstallmentPaid;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so
   * changes made through either field act on one view.
   */
  @NonNull
  public final LinearLayout llFrame;

  @NonNull
  public final LinearLayout llNextInstallment;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final TextView tvInstallmentPaid;

  @NonNull
  public final TextView tvInstallmentPaidTitle;

  @NonNull
  public final TextView tvNextInstallment;

  @NonNull
  public final TextView tvNextInstallmentTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTitle;

  @NonNull
  public final TextView tvViewInstallments;

  @NonNull
  public final LinearLayout viewInstallments;

  public InstallmentDetailsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llInstallmentPaid, @NonNull LinearLayout llFrame,
      @NonNull LinearLayout llNextInstallment,
      @NonNull LinearLayout llTotalAmount, @NonNull TextView tvInstallmentPaid,
      @NonNull TextView tvInstallmentPaidTitle, @NonNull TextView tvNextInstallment,
      @NonNull TextView tvNextInstallmentTitle, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountTitle, @NonNull TextView tvViewInstallments,
      @NonNull LinearLayout viewInstallments) {
    this.rootView = rootView;
    this.divider = divider;
    this.llInstallmentPaid = llInstallmentPaid;
    this.llFrame = llFrame;
    this.llNextInstallment = llNextInstallment;
    this.llTotalAmount = llTotalAmount;
    this.tvInstallmentPaid = tvInstallmentPaid;
    this.tvInstallmentPaidTitle = tvInstallmentPaidTitle;
    this.tvNextInstallment = tvNextInstallment;
    this.tvNextInstallmentTitle = tvNextInstallmentTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
    this.tvViewInstallments = tvViewInstallments;
    this.viewInstallments = viewInstallments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance that llFrame refers to.
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, because it is cast for llFrame and again for the root. The
   * first cast runs once divider and llInstallmentPaid are found, so a root of another type fails
   * with ClassCastException there instead of reporting a missing id.
   */
  @NonNull
  public static InstallmentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks to the code after the block and skips the return, so
    // any exit other than the return means a view was absent and id still holds its id. Example:
    // if tvNextInstallment and tvTotalAmount are both absent, the break happens while id is
    // R.id.tvNextInstallment, so only that name is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llInstallmentPaid;
      LinearLayout llInstallmentPaid = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentPaid == null) {
        break missingId;
      }

      // No lookup and no id update here, so this step can never lead to the missing-view message.
      LinearLayout llFrame = (LinearLayout) rootView;

      id = R.id.llNextInstallment;
      LinearLayout llNextInstallment = ViewBindings.findChildViewById(rootView, id);
      if (llNextInstallment == null) {
        break missingId;
      }

      id = R.id.llTotalAmount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvInstallmentPaid;
      TextView tvInstallmentPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPaid == null) {
        break missingId;
      }

      id = R.id.tvInstallmentPaidTitle;
      TextView tvInstallmentPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPaidTitle == null) {
        break missingId;
      }

      id = R.id.tvNextInstallment;
      TextView tvNextInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvNextInstallment == null) {
        break missingId;
      }

      id = R.id.tvNextInstallmentTitle;
      TextView tvNextInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountTitle;
      TextView tvTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      // The last two ids are snake_case resource names, unlike the earlier camel-case ids;
      // renaming either in the layout breaks this lookup.
      id = R.id.tv_view_installments;
      TextView tvViewInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInstallments == null) {
        break missingId;
      }

      id = R.id.view_installments;
      LinearLayout viewInstallments = ViewBindings.findChildViewById(rootView, id);
      if (viewInstallments == null) {
        break missingId;
      }

      return new InstallmentDetailsBinding((LinearLayout) rootView, divider, llInstallmentPaid,
          llFrame, llNextInstallment, llTotalAmount, tvInstallmentPaid, tvInstallmentPaidTitle,
          tvNextInstallment, tvNextInstallmentTitle, tvTotalAmount, tvTotalAmountTitle,
          tvViewInstallments, viewInstallments);
    }
    // Reached only through a break, so id has always been assigned; getResourceName turns the int
    // into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
