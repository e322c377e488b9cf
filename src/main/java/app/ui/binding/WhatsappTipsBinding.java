/*
 * Binds an already inflated layout whose root is a ConstraintLayout, exposing one LinearLayout and
 * seven TextViews as final fields. Only bind is offered, so callers inflate the layout themselves
 * and pass in its root. bind checks the eight required IDs in order and throws, naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Contains all {@link View} references for the WhatsApp tips layout.
 */
public final class WhatsappTipsBinding implements ViewBinding {
  /**
   * Holds the view given to bind after a cast to ConstraintLayout. getRoot returns it with that
   * narrower type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final TextView tvHeadingWithTips;

  @NonNull
  public final TextView tvOrgName;

  /**
   * The four tip views are bound from tv_tip1 to tv_tip4 in order, so a gap in the layout is
   * reported at the lowest tip number that is missing.
   */
  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * Stores the views without checking them. Only bind guarantees they are non-null.
   */
  public WhatsappTipsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llWhatsapp,
      @NonNull TextView tvHeadingWithTips, @NonNull TextView tvOrgName, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvTip4,
      @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.llWhatsapp = llWhatsapp;
    this.tvHeadingWithTips = tvHeadingWithTips;
    this.tvOrgName = tvOrgName;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvTip4 = tvTip4;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsappTipsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup that failed. On a break, control jumps past the return below
    // to build the error message.
    missingId: {
      id = R.id.ll_whatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_heading_with_tips;
      TextView tvHeadingWithTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingWithTips == null) {
        break missingId;
      }

      id = R.id.tv_orgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all eight children were found. If the root is of
      // any other type, it throws ClassCastException.
      return new WhatsappTipsBinding((ConstraintLayout) rootView, llWhatsapp, tvHeadingWithTips,
          tvOrgName, tvTip1, tvTip2, tvTip3, tvTip4, tvWhatsapp);
    }
    // The exception message carries the resource name of the first missing ID rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
