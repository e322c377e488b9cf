/*
 * Gives typed access to the views of the SMS recharge bottom sheet, including a Material Slider
 * and the text views around it. inflate creates the layout and hands its root to bind. bind checks
 * thirteen child IDs one after another and builds the binding only when every lookup returns a
 * view. The first missing ID stops the checks and is reported by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SmsRechargeBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView redeemImage;

  @NonNull
  public final TextView shareText;

  /**
   * This is the Material Components Slider, and bind casts the view found at R.id.slider to that
   * type.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final TextView maxViewText;

  @NonNull
  public final TextView startValueText;

  @NonNull
  public final TextView startViewText;

  @NonNull
  public final TextView smsCountText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  public SmsRechargeBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button redeemButton, @NonNull ImageView closeButton, @NonNull ImageView redeemImage,
      @NonNull TextView shareText, @NonNull Slider slider, @NonNull TextView infoText,
      @NonNull TextView maxValueText, @NonNull TextView maxViewText,
      @NonNull TextView startValueText, @NonNull TextView startViewText,
      @NonNull TextView smsCountText, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.redeemButton = redeemButton;
    this.closeButton = closeButton;
    this.redeemImage = redeemImage;
    this.shareText = shareText;
    this.slider = slider;
    this.infoText = infoText;
    this.maxValueText = maxValueText;
    this.maxViewText = maxViewText;
    this.startValueText = startValueText;
    this.startViewText = startViewText;
    this.smsCountText = smsCountText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsRechargeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, but then attachToParent must be false, because the addView call below
    // needs a real parent.
    View root = inflater.inflate(R.layout.fragment_sms_recharge_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsRechargeBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so the reported ID is always the earliest missing one.
    // Views later in the list are not checked once an earlier one is missing.
    missingId: {
      id = R.id.btn_redeem;
      Button redeemButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_redeem;
      ImageView redeemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redeemImage == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.slider;
      // A view that exists under this ID but is not a Slider throws ClassCastException here
      // instead of the missing-view exception.
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_sliderMaxValue;
      TextView maxValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.tv_sliderMaxView;
      TextView maxViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxViewText == null) {
        break missingId;
      }

      id = R.id.tv_sliderStartValue;
      TextView startValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startValueText == null) {
        break missingId;
      }

      id = R.id.tv_sliderStartView;
      TextView startViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startViewText == null) {
        break missingId;
      }

      id = R.id.tv_smsCount;
      TextView smsCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsCountText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // The divider is kept as a plain View with no cast, so any widget type under this ID is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed. A root of the wrong type
      // is therefore detected after the children.
      return new SmsRechargeBottomSheetBinding((ConstraintLayout) rootView, redeemButton,
          closeButton, redeemImage, shareText, slider, infoText, maxValueText, maxViewText,
          startValueText, startViewText, smsCountText, titleText, divider);
    }
    // For example, if all lookups up to tv_smsCount succeed but tv_title returns null, id is
    // R.id.tv_title when this line runs, and getResourceName turns it into the text of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
