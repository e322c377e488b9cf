/*
 * Binds the views of the layout_transaction_filter_bottom_sheet layout: an apply button, a close
 * icon, six radio buttons and their radio group, each found by ID in bind and stored in a final
 * field. inflate creates the tree without attaching it, adds it to the parent only on request, and
 * then delegates to bind, so both entry points share the same checks. bind either fills every
 * field or throws, naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class TransactionFilterSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RadioButton rbLastFifteen;

  @NonNull
  public final RadioButton rbLastQuarter;

  @NonNull
  public final RadioButton rbLastSeven;

  @NonNull
  public final RadioButton rbLastThirty;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbYesterday;

  @NonNull
  public final RadioGroup filterGroup;

  public TransactionFilterSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button applyButton, @NonNull ImageView closeIcon,
      @NonNull RadioButton rbLastFifteen, @NonNull RadioButton rbLastQuarter,
      @NonNull RadioButton rbLastSeven, @NonNull RadioButton rbLastThirty,
      @NonNull RadioButton rbToday, @NonNull RadioButton rbYesterday,
      @NonNull RadioGroup filterGroup) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeIcon = closeIcon;
    this.rbLastFifteen = rbLastFifteen;
    this.rbLastQuarter = rbLastQuarter;
    this.rbLastSeven = rbLastSeven;
    this.rbLastThirty = rbLastThirty;
    this.rbToday = rbToday;
    this.rbYesterday = rbYesterday;
    this.filterGroup = filterGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still applies the parent's layout params to root.
    // Attaching is left to the step below, so bind receives this layout's root rather than parent.
    View root = inflater.inflate(R.layout.layout_transaction_filter_bottom_sheet, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionFilterSheetBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing ends up in the exception below.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. With
      // both iv_close and rb_today absent, the break at iv_close ends the block, so only
      // iv_close's name appears in the message.
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rb_last_fifteen;
      RadioButton rbLastFifteen = ViewBindings.findChildViewById(rootView, id);
      if (rbLastFifteen == null) {
        break missingId;
      }

      id = R.id.rb_last_quarter;
      RadioButton rbLastQuarter = ViewBindings.findChildViewById(rootView, id);
      if (rbLastQuarter == null) {
        break missingId;
      }

      id = R.id.rb_last_seven;
      RadioButton rbLastSeven = ViewBindings.findChildViewById(rootView, id);
      if (rbLastSeven == null) {
        break missingId;
      }

      id = R.id.rb_last_thirty;
      RadioButton rbLastThirty = ViewBindings.findChildViewById(rootView, id);
      if (rbLastThirty == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_yesterday;
      RadioButton rbYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rbYesterday == null) {
        break missingId;
      }

      id = R.id.rg_filters;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      return new TransactionFilterSheetBinding((LinearLayout) rootView, applyButton, closeIcon,
          rbLastFifteen, rbLastQuarter, rbLastSeven, rbLastThirty, rbToday, rbYesterday,
          filterGroup);
    }
    // This is reached only through a break, and id still holds the ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
