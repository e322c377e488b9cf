/*
 * Binds one installment row of the item_structure_installment layout to typed fields. inflate
 * creates the row, and bind checks fourteen child ids in a fixed order, stopping at the first one
 * that is absent and throwing with its resource name. The binding is built only when all fourteen
 * are found. Field names do not match ids one to one; for example, view1 comes from view_divider_1
 * and installmentDetails from ll_installment_details. Renaming a layout id therefore means
 * changing its lookup in bind, while the field name stays the same.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStructureInstallmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout installmentDetails;

  @NonNull
  public final LinearLayout itemHeader;

  @NonNull
  public final LinearLayout payViaEzCredAvailable;

  @NonNull
  public final TextView editInstallment;

  @NonNull
  public final TextView feeAmount;

  @NonNull
  public final TextView installmentIndex;

  @NonNull
  public final TextView numDaysMonths;

  @NonNull
  public final TextView taxAmount;

  @NonNull
  public final TextView taxAmountLabel;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView triggerDate;

  /**
   * The three divider fields are typed as plain View, so any view class the layout uses for those
   * ids satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Parameter order must match the argument list in bind exactly: the three layouts, then eight
   * text views, then the dividers. Two arguments of the same type swapped by mistake would still
   * compile but would attach the wrong views.
   */
  public ItemStructureInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout installmentDetails, @NonNull LinearLayout itemHeader,
      @NonNull LinearLayout payViaEzCredAvailable, @NonNull TextView editInstallment,
      @NonNull TextView feeAmount, @NonNull TextView installmentIndex,
      @NonNull TextView numDaysMonths, @NonNull TextView taxAmount,
      @NonNull TextView taxAmountLabel, @NonNull TextView totalAmount, @NonNull TextView triggerDate,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.installmentDetails = installmentDetails;
    this.itemHeader = itemHeader;
    this.payViaEzCredAvailable = payViaEzCredAvailable;
    this.editInstallment = editInstallment;
    this.feeAmount = feeAmount;
    this.installmentIndex = installmentIndex;
    this.numDaysMonths = numDaysMonths;
    this.taxAmount = taxAmount;
    this.taxAmountLabel = taxAmountLabel;
    this.totalAmount = totalAmount;
    this.triggerDate = triggerDate;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStructureInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens separately below, so that bind
    // always gets the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_structure_installment, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStructureInstallmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Every lookup writes its id first, so a break leaves id pointing at the view that failed.
    // Because the dividers are checked last, a layout missing both tv_fee_amount and
    // view_divider_2 reports tv_fee_amount.
    missingId: {
      id = R.id.ll_installment_details;
      LinearLayout installmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (installmentDetails == null) {
        break missingId;
      }

      id = R.id.ll_item_header;
      LinearLayout itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      // The only camelCase id in this list. R.id names come directly from the layout, so this
      // spelling has to follow the layout file.
      id = R.id.llPayViaEzCredAvailable;
      LinearLayout payViaEzCredAvailable = ViewBindings.findChildViewById(rootView, id);
      if (payViaEzCredAvailable == null) {
        break missingId;
      }

      id = R.id.tv_edit_installment;
      TextView editInstallment = ViewBindings.findChildViewById(rootView, id);
      if (editInstallment == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView feeAmount = ViewBindings.findChildViewById(rootView, id);
      if (feeAmount == null) {
        break missingId;
      }

      id = R.id.tv_installment_index;
      TextView installmentIndex = ViewBindings.findChildViewById(rootView, id);
      if (installmentIndex == null) {
        break missingId;
      }

      id = R.id.tv_num_days_months;
      TextView numDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (numDaysMonths == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_label;
      TextView taxAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_trigger_date;
      TextView triggerDate = ViewBindings.findChildViewById(rootView, id);
      if (triggerDate == null) {
        break missingId;
      }

      // Each divider result must be a real child view; a null here fails the whole bind, just as a
      // missing text view does.
      id = R.id.view_divider_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding accepts only a layout whose top view is
      // a LinearLayout. Any other root type throws ClassCastException before the binding exists.
      return new ItemStructureInstallmentBinding((LinearLayout) rootView, installmentDetails,
          itemHeader, payViaEzCredAvailable, editInstallment, feeAmount, installmentIndex,
          numDaysMonths, taxAmount, taxAmountLabel, totalAmount, triggerDate, view1, view2, view3);
    }
    // Only reached through a break. The numeric id becomes its full resource name, so the message
    // shows, for instance, the name of tv_trigger_date rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
