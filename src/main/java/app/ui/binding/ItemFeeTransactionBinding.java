/*
 * Binds a fee transaction row made of a payment mode icon, four text views, a divider and an
 * included footer that is wrapped in its own CommonFooterBinding. inflate creates the row from its
 * layout and passes it to bind. bind looks up each child in order and builds the nested footer
 * binding as soon as the footer view is found. It then either returns the full set or throws
 * naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Generated class to access the layout file as ViewBinding
 */
public final class ItemFeeTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * footerGray is a separate binding over the included footer view, so that view's children are
   * reached through its own fields rather than through this class.
   */
  @NonNull
  public final CommonFooterBinding footerGray;

  @NonNull
  public final ImageView ivPaymentMode;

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

  public ItemFeeTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull CommonFooterBinding footerGray, @NonNull ImageView ivPaymentMode,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvInstallment, @NonNull TextView tvName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.footerGray = footerGray;
    this.ivPaymentMode = ivPaymentMode;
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
  public static ItemFeeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without adding the view; the
    // conditional addView below then attaches it at most once. When the flag is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeTransactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.common_footer_gray;
      View commonFooterGray = ViewBindings.findChildViewById(rootView, id);
      if (commonFooterGray == null) {
        break missingId;
      }
      // The footer binding is created right after its view is found and before the payment mode
      // lookup, so whatever CommonFooterBinding.bind does with that view happens ahead of the
      // checks on the remaining children.
      CommonFooterBinding footerGray = CommonFooterBinding.bind(commonFooterGray);

      id = R.id.iv_payment_mode;
      ImageView ivPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMode == null) {
        break missingId;
      }

      // llContainer is the root itself, cast to LinearLayout; a root of any other type throws
      // ClassCastException at this point.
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

      // vDivider is kept as a plain View, so any view type carrying this ID satisfies the lookup.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemFeeTransactionBinding((LinearLayout) rootView, footerGray, ivPaymentMode,
          llContainer, tvAmount, tvDate, tvInstallment, tvName, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
