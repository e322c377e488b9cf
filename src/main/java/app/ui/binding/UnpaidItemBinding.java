/*
 * Binds the item_unpaid row: a LinearLayout root with name, date, amount and installment texts, a
 * divider, the llZenteLixAvailable container, and a nested footer exposed as its own
 * CommonFooterBinding. inflate builds the row and hands it to bind. bind resolves each child in
 * order and binds the footer through CommonFooterBinding.bind as soon as it is found. It returns
 * an instance only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class UnpaidItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding that bind creates, not the raw footer view.
   */
  @NonNull
  public final CommonFooterBinding commonFooterLayoutsGray;

  @NonNull
  public final LinearLayout llZenteLixAvailable;

  /**
   * Same object as rootView, because bind uses the root itself as llContainer.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInstallment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDivider;

  public UnpaidItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonFooterBinding commonFooterLayoutsGray,
      @NonNull LinearLayout llZenteLixAvailable, @NonNull LinearLayout llContainer,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvInstallment,
      @NonNull TextView tvName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.commonFooterLayoutsGray = commonFooterLayoutsGray;
    this.llZenteLixAvailable = llZenteLixAvailable;
    this.llContainer = llContainer;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInstallment = tvInstallment;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpaidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand; parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.item_unpaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpaidItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.common_footer_layouts_gray;
      View commonFooterLayoutsGray = ViewBindings.findChildViewById(rootView, id);
      if (commonFooterLayoutsGray == null) {
        break missingId;
      }
      // The footer is bound right after it is found, so any exception from
      // CommonFooterBinding.bind propagates before llZenteLixAvailable or any later id is checked.
      CommonFooterBinding binding_commonFooterLayoutsGray = CommonFooterBinding.bind(commonFooterLayoutsGray);

      id = R.id.llZenteLixAvailable;
      LinearLayout llZenteLixAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixAvailable == null) {
        break missingId;
      }

      // This cast sits between lookups: a root that is not a LinearLayout passes the footer and
      // llZenteLixAvailable checks, then fails with ClassCastException before tv_amount is looked
      // up.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_installment;
      TextView tvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new UnpaidItemBinding((LinearLayout) rootView, binding_commonFooterLayoutsGray,
          llZenteLixAvailable, llContainer, tvAmount, tvDate, tvInstallment, tvName, vDivider);
    }
    // Example: with every view present except v_divider, the last assignment left id at v_divider,
    // so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
