/*
 * Maps the activity_pay_fee layout, whose root is a RelativeLayout, to a toolbar, a transactions
 * list with its heading, a note and a pay button inside its own container. The one-argument
 * inflate builds a detached tree. The three-argument inflate can also attach it to a parent, and
 * both pass the root to bind. bind looks up the six children by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. The constructor only keeps the
 * references it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * View binding for the {@code activity_pay_fee} layout.
 */
public final class PayFeeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnPayFee;

  @NonNull
  public final LinearLayout llBtnPay;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTransactions;

  public PayFeeBinding(@NonNull RelativeLayout root, @NonNull Button btnPayFee,
      @NonNull LinearLayout llBtnPay, @NonNull RecyclerView rvTransactions,
      @NonNull Toolbar toolbar, @NonNull TextView tvNote, @NonNull TextView tvTransactions) {
    this.root = root;
    this.btnPayFee = btnPayFee;
    this.llBtnPay = llBtnPay;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
    this.tvNote = tvNote;
    this.tvTransactions = tvTransactions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, which gives a detached root with no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that addView below is the only place the tree is
    // attached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFeeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_pay_fee;
      Button btnPayFee = ViewBindings.findChildViewById(rootView, id);
      if (btnPayFee == null) {
        break missingId;
      }

      id = R.id.ll_btn_pay;
      LinearLayout llBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (llBtnPay == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      // The toolbar is looked up under a plain toolbar id, and the ZoomWebViewBinding lookup uses
      // that same name.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_transactions;
      TextView tvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactions == null) {
        break missingId;
      }

      // The root itself fills the root field through a cast, which throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new PayFeeBinding((RelativeLayout) rootView, btnPayFee, llBtnPay, rvTransactions,
          toolbar, tvNote, tvTransactions);
    }
    // If tv_note is missing, for instance, the four lookups before it have succeeded and the
    // message names tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
