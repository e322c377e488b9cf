/*
 * Gives typed access to the views of the recharge layout. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up every required child by id and either returns a
 * binding holding them all or throws, naming the first id it could not find. The root must be a
 * LinearLayout, and the view with id llProgress is an included layout wrapped in its own
 * ProgressLayoutBinding. Every field is final and set once, so a binding stays tied to the tree it
 * was made from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonRechargeBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts the view it is given to this
   * type only at its very end, so a root of any other class fails there with a ClassCastException
   * after all child lookups have succeeded.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView gstText;

  @NonNull
  public final LinearLayout llChoiceSelection;

  @NonNull
  public final LinearLayout llCoinDiscount;

  @NonNull
  public final LinearLayout llGst;

  @NonNull
  public final LinearLayout llLastChoice;

  @NonNull
  public final LinearLayout llPrimaryChoice;

  /**
   * Not a plain view but a binding built from the included view found under id llProgress, so that
   * layout's own children are reached as fields of this binding rather than by a further lookup
   * here.
   */
  @NonNull
  public final ProgressLayoutBinding llProgress;

  @NonNull
  public final LinearLayout llSecondaryChoice;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCoinSms;

  @NonNull
  public final TextView tvGstSms;

  @NonNull
  public final TextView tvLastLeftText;

  @NonNull
  public final TextView tvLastText;

  @NonNull
  public final TextView tvMinSms;

  @NonNull
  public final TextView tvMinSms2x;

  @NonNull
  public final TextView tvMinSms5x;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrimaryLeftText;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryLeftText;

  @NonNull
  public final TextView tvSecondaryText;

  @NonNull
  public final TextView tvSmsDaysLeft;

  @NonNull
  public final TextView tvSmsUnits;

  @NonNull
  public final TextView tvSubtotalSms;

  @NonNull
  public final TextView tvTotalSms;

  /**
   * Only stores the references it is given, with no lookup or check of its own. bind is the path
   * that guarantees each argument was found under the root; passing views from elsewhere gives a
   * binding whose fields need not belong to rootView.
   */
  public CommonRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPay,
      @NonNull ConstraintLayout clMain, @NonNull TextView coinText, @NonNull TextView gstText,
      @NonNull LinearLayout llChoiceSelection, @NonNull LinearLayout llCoinDiscount,
      @NonNull LinearLayout llGst, @NonNull LinearLayout llLastChoice,
      @NonNull LinearLayout llPrimaryChoice, @NonNull ProgressLayoutBinding llProgress,
      @NonNull LinearLayout llSecondaryChoice, @NonNull NestedScrollView parentScrollView,
      @NonNull TextView subtotalText, @NonNull Toolbar toolbar, @NonNull TextView totalText,
      @NonNull TextView tvClear, @NonNull TextView tvCoinSms, @NonNull TextView tvGstSms,
      @NonNull TextView tvLastLeftText, @NonNull TextView tvLastText, @NonNull TextView tvMinSms,
      @NonNull TextView tvMinSms2x, @NonNull TextView tvMinSms5x, @NonNull TextView tvNote,
      @NonNull TextView tvPrice, @NonNull TextView tvPrimaryLeftText,
      @NonNull TextView tvPrimaryText, @NonNull TextView tvSecondaryLeftText,
      @NonNull TextView tvSecondaryText, @NonNull TextView tvSmsDaysLeft,
      @NonNull TextView tvSmsUnits, @NonNull TextView tvSubtotalSms, @NonNull TextView tvTotalSms) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.clMain = clMain;
    this.coinText = coinText;
    this.gstText = gstText;
    this.llChoiceSelection = llChoiceSelection;
    this.llCoinDiscount = llCoinDiscount;
    this.llGst = llGst;
    this.llLastChoice = llLastChoice;
    this.llPrimaryChoice = llPrimaryChoice;
    this.llProgress = llProgress;
    this.llSecondaryChoice = llSecondaryChoice;
    this.parentScrollView = parentScrollView;
    this.subtotalText = subtotalText;
    this.toolbar = toolbar;
    this.totalText = totalText;
    this.tvClear = tvClear;
    this.tvCoinSms = tvCoinSms;
    this.tvGstSms = tvGstSms;
    this.tvLastLeftText = tvLastLeftText;
    this.tvLastText = tvLastText;
    this.tvMinSms = tvMinSms;
    this.tvMinSms2x = tvMinSms2x;
    this.tvMinSms5x = tvMinSms5x;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvPrimaryLeftText = tvPrimaryLeftText;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryLeftText = tvSecondaryLeftText;
    this.tvSecondaryText = tvSecondaryText;
    this.tvSmsDaysLeft = tvSmsDaysLeft;
    this.tvSmsUnits = tvSmsUnits;
    this.tvSubtotalSms = tvSubtotalSms;
    this.tvTotalSms = tvTotalSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the same root on every call. It is the view to place on screen, since all the
    // child fields live beneath it.
    return rootView;
  }

  @NonNull
  public static CommonRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout parameters for the root. attachToRoot
    // stays false so the returned view is this layout's own root rather than the parent, and any
    // attaching is done explicitly below.
    View root = inflater.inflate(co.stan.xxnzg.R.layout.activity_common_recharge, parent, false);
    // When attaching, parent must be non-null. The root is added at the end of parent's children
    // before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same checks as any other tree, so a layout lacking a
    // required id fails here too.
    return bind(root);
  }

  @NonNull
  public static CommonRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed check jump straight to the error code after it. Reaching
    // the return inside means all thirty-three children were found.
    missingId: {
      // id is set before each lookup so that, if the lookup fails, the error path reads the id of
      // exactly the view that was missing. The checks run in this fixed order, so with button_pay
      // and tv_price both absent only button_pay is reported.
      id = co.stan.xxnzg.R.id.button_pay;
      // The result is typed by the variable it is assigned to. If a view with this id exists but
      // is of another class, the assignment fails with a ClassCastException rather than the
      // missing-view error.
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        // Leaves the block with id still naming button_pay, and nothing found so far is kept.
        break missingId;
      }

      id = co.stan.xxnzg.R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.coinText;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.gstText;
      TextView gstText = ViewBindings.findChildViewById(rootView, id);
      if (gstText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.ll_choice_selection;
      LinearLayout llChoiceSelection = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceSelection == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.llCoinDiscount;
      LinearLayout llCoinDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llCoinDiscount == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.llGst;
      LinearLayout llGst = ViewBindings.findChildViewById(rootView, id);
      if (llGst == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.ll_last_choice;
      LinearLayout llLastChoice = ViewBindings.findChildViewById(rootView, id);
      if (llLastChoice == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.ll_primary_choice;
      LinearLayout llPrimaryChoice = ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryChoice == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.llProgress;
      // Looked up as a plain View, since the included layout decides its class. Only its presence
      // is checked here.
      View llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }
      // Wrapping happens right after the presence check, so an exception from
      // ProgressLayoutBinding.bind propagates before the remaining ids of this layout are
      // searched.
      ProgressLayoutBinding binding_llProgress = ProgressLayoutBinding.bind(llProgress);

      id = co.stan.xxnzg.R.id.ll_secondary_choice;
      LinearLayout llSecondaryChoice = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryChoice == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.parent_scroll_view;
      NestedScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.subtotalText;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_coin_sms;
      TextView tvCoinSms = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSms == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_gst_sms;
      TextView tvGstSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGstSms == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tvLastLeftText;
      TextView tvLastLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastLeftText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tvLastText;
      TextView tvLastText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_min_sms;
      TextView tvMinSms = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_min_sms_2x;
      TextView tvMinSms2x = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms2x == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_min_sms_5x;
      TextView tvMinSms5x = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSms5x == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tvPrimaryLeftText;
      TextView tvPrimaryLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryLeftText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tvPrimaryText;
      TextView tvPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tvSecondaryLeftText;
      TextView tvSecondaryLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryLeftText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tvSecondaryText;
      TextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_sms_days_left;
      TextView tvSmsDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsDaysLeft == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_sms_units;
      TextView tvSmsUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsUnits == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_subtotal_sms;
      TextView tvSubtotalSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalSms == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_total_sms;
      TextView tvTotalSms = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSms == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, and the root cast is the last check.
      // Arguments follow the constructor's order, so adding a view means adding it to the field
      // list, the constructor and this call at the same position.
      return new CommonRechargeBinding((LinearLayout) rootView, buttonPay, clMain, coinText,
          gstText, llChoiceSelection, llCoinDiscount, llGst, llLastChoice, llPrimaryChoice,
          binding_llProgress, llSecondaryChoice, parentScrollView, subtotalText, toolbar, totalText,
          tvClear, tvCoinSms, tvGstSms, tvLastLeftText, tvLastText, tvMinSms, tvMinSms2x, tvMinSms5x,
          tvNote, tvPrice, tvPrimaryLeftText, tvPrimaryText, tvSecondaryLeftText, tvSecondaryText,
          tvSmsDaysLeft, tvSmsUnits, tvSubtotalSms, tvTotalSms);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing tv_price yields a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never receives a partial binding: either every field is filled or this exception
    // leaves the method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
