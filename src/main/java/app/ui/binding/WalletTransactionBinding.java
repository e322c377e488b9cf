/*
 * Binds a wallet transaction row: an icon, a wrapper layout, and four text views for heading,
 * description, receipt and amount. inflate creates the row, may add it to a parent, and passes it
 * to bind. bind resolves each child in turn, failing on the first missing one, and wraps the root
 * LinearLayout together with the six children in an immutable holder returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class WalletTransactionBinding implements ViewBinding {
    public final ImageView ivTrans;
    public final LinearLayout llTransaction;
    public final LinearLayout root;
    public final TextView tvDesc;
    public final TextView tvHead;
    public final TextView tvReceipt;
    public final TextView tvTransAmt;

    /**
     * The argument order mirrors bind: root, icon, layout, then the four text views. The four
     * TextView parameters are interchangeable to the compiler.
     */
    public WalletTransactionBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = linearLayout;
        this.ivTrans = imageView;
        this.llTransaction = linearLayout2;
        this.tvDesc = textView;
        this.tvHead = textView2;
        this.tvReceipt = textView3;
        this.tvTransAmt = textView4;
    }

    public static WalletTransactionBinding bind(View view) {
        // i is set to each id before its lookup, so the final throw names the one that failed. For
        // example, a missing tv_receipt leaves i equal to R.id.tv_receipt.
        int i = R.id.iv_trans;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_trans);
        if (imageView != null) {
            i = R.id.ll_transaction;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_transaction);
            if (linearLayout != null) {
                i = R.id.tv_desc;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                if (textView != null) {
                    i = R.id.tv_head;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_head);
                    if (textView2 != null) {
                        i = R.id.tv_receipt;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_receipt);
                        if (textView3 != null) {
                            i = R.id.tv_trans_amt;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_trans_amt);
                            if (textView4 != null) {
                                // The root is cast to LinearLayout only once all six children
                                // exist. A different root type throws ClassCastException here.
                                return new WalletTransactionBinding((LinearLayout) view, imageView, linearLayout, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. The message carries the readable resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WalletTransactionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating without attaching returns the row itself for bind. When z is true, viewGroup
        // must be non-null, and the row is added before bind can throw.
        View inflate = layoutInflater.inflate(R.layout.item_wallet_transaction, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
