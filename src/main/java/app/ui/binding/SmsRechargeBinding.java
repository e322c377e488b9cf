/*
 * Binds the activity_sms_recharge layout to twenty-one typed view fields. Either inflate overload
 * inflates the layout without attaching it, adds it to the parent only on request, then calls
 * bind. bind looks up each view by id in the same order as the fields and stops at the first null.
 * It then throws a NullPointerException naming that view's resource. Otherwise it casts the root
 * to LinearLayout and calls the constructor, so a binding from bind never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmsRechargeBinding implements ViewBinding {
  /**
   * The root returned by getRoot; every other field was looked up from it in bind.
   */
  public final LinearLayout rootView;

  public final Button btnPay;

  public final TextView gstText;

  public final LinearLayout layoutHeader;

  public final LinearLayout llGst;

  /**
   * Typed as CardView despite the ll prefix, so only CardView and FrameLayout-family methods
   * apply, not LinearLayout ones.
   */
  public final CardView llPay;

  public final TextView subtotalText;

  public final Toolbar toolbar;

  public final TextView totalText;

  /**
   * A TextView, not a Button; bind attaches no listeners to this or any other view, so all
   * handlers are set by the caller.
   */
  public final TextView tvClear;

  public final TextView tvGstSms;

  /**
   * tvMinSms, tvMinSms2x and tvMinSms5x are three separate TextViews with their own ids; nothing
   * in this class links their text.
   */
  public final TextView tvMinSms;

  public final TextView tvMinSms2x;

  public final TextView tvMinSms5x;

  public final TextView tvNote;

  public final TextView tvPrice;

  public final TextView tvSmsDaysLeft;

  public final TextView tvSmsLeft;

  public final TextView tvSmsLeftText;

  public final TextView tvSmsUnits;

  public final TextView tvSubtotalSms;

  public final TextView tvTotalSms;

  /**
   * Twenty-two parameters, mostly TextView, are assigned by position with no checks. Swapping two
   * same-typed arguments still compiles, so bind's call must keep this order.
   */
  public SmsRechargeBinding(LinearLayout rootView, Button btnPay,
      TextView gstText, LinearLayout layoutHeader, LinearLayout llGst,
      CardView llPay, TextView subtotalText, Toolbar toolbar,
      TextView totalText, TextView tvClear, TextView tvGstSms,
      TextView tvMinSms, TextView tvMinSms2x, TextView tvMinSms5x,
      TextView tvNote, TextView tvPrice, TextView tvSmsDaysLeft,
      TextView tvSmsLeft, TextView tvSmsLeftText, TextView tvSmsUnits,
      TextView tvSubtotalSms, TextView tvTotalSms) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.gstText = gstText;
    this.layoutHeader = layoutHeader;
    this.llGst = llGst;
    this.llPay = llPay;
    this.subtotalText = subtotalText;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.tvClear = tvClear;
    this.tvGstSms = tvGstSms;
    this.tvMinSms = tvMinSms;
    this.tvMinSms2x = tvMinSms2x;
    this.tvMinSms5x = tvMinSms5x;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvSmsDaysLeft = tvSmsDaysLeft;
    this.tvSmsLeft = tvSmsLeft;
    this.tvSmsLeftText = tvSmsLeftText;
    this.tvSmsUnits = tvSmsUnits;
    this.tvSubtotalSms = tvSubtotalSms;
    this.tvTotalSms = tvTotalSms;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SmsRechargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SmsRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root rather than the
    // parent, which bind requires, while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_sms_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws; this add happens
    // before bind, so a failing bind leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmsRechargeBinding bind(View rootView) {
    // id holds the view looked up last, so a failed lookup reports the missing view.
    int id;
    // A break leaves this block and skips the return, landing on the throw below; the return is
    // the block's only other exit.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.gstText;
      TextView gstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gstText == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.llGst;
      LinearLayout llGst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGst == null) {
        break missingId;
      }

      // Example: if llPay is absent, btnPay, gstText, layoutHeader and llGst are found, this
      // lookup returns null, and the message names llPay even if later views are also missing.
      id = R.id.llPay;
      CardView llPay = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      // The AndroidX appcompat Toolbar; a platform Toolbar under this id would throw
      // ClassCastException here instead of the missing-view message.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_gst_sms;
      TextView tvGstSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGstSms == null) {
        break missingId;
      }

      id = R.id.tv_min_sms;
      TextView tvMinSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_2x;
      TextView tvMinSms2x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms2x == null) {
        break missingId;
      }

      id = R.id.tv_min_sms_5x;
      TextView tvMinSms5x = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms5x == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sms_days_left;
      TextView tvSmsDaysLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_left;
      TextView tvSmsLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_left_text;
      TextView tvSmsLeftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLeftText == null) {
        break missingId;
      }

      id = R.id.tv_sms_units;
      TextView tvSmsUnits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsUnits == null) {
        break missingId;
      }

      id = R.id.tv_subtotal_sms;
      TextView tvSubtotalSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalSms == null) {
        break missingId;
      }

      id = R.id.tv_total_sms;
      TextView tvTotalSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSms == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new SmsRechargeBinding((LinearLayout) rootView, btnPay, gstText, layoutHeader, llGst,
          llPay, subtotalText, toolbar, totalText, tvClear, tvGstSms, tvMinSms, tvMinSms2x,
          tvMinSms5x, tvNote, tvPrice, tvSmsDaysLeft, tvSmsLeft, tvSmsLeftText, tvSmsUnits,
          tvSubtotalSms, tvTotalSms);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; this runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
