/*
 * Binds a LinearLayout sheet with a close icon, a wallet button, a second choice held as tvRzp, an
 * available-balance text and an insufficient-funds text. Callers inflate it from
 * layout_payment_method_bottom_sheet, with or without a parent, and inflate always ends in bind.
 * bind resolves the five children in a fixed order and returns only a fully filled binding.
 * Otherwise it throws with the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class PaymentMethodSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by the id btn_rzp but typed as TextView. A Button in the layout fits because Button
   * is a TextView subclass, but only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView tvRzp;

  @NonNull
  public final Button btnWallet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAvlBalance;

  @NonNull
  public final TextView tvInsufficientFunds;

  public PaymentMethodSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRzp,
      @NonNull Button btnWallet, @NonNull ImageView ivClose, @NonNull TextView tvAvlBalance,
      @NonNull TextView tvInsufficientFunds) {
    this.rootView = rootView;
    this.tvRzp = tvRzp;
    this.btnWallet = btnWallet;
    this.ivClose = ivClose;
    this.tvAvlBalance = tvAvlBalance;
    this.tvInsufficientFunds = tvInsufficientFunds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_method_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodSheetBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in the order btn_rzp, btn_wallet, iv_close, tv_avl_balance,
    // tv_insufficient_funds. id holds the one being tried, so a break reports it.
    missingId: {
      id = R.id.btn_rzp;
      TextView tvRzp = ViewBindings.findChildViewById(rootView, id);
      if (tvRzp == null) {
        break missingId;
      }

      id = R.id.btn_wallet;
      Button btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_avl_balance;
      TextView tvAvlBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvlBalance == null) {
        break missingId;
      }

      id = R.id.tv_insufficient_funds;
      TextView tvInsufficientFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientFunds == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PaymentMethodSheetBinding((LinearLayout) rootView, tvRzp, btnWallet, ivClose,
          tvAvlBalance, tvInsufficientFunds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
