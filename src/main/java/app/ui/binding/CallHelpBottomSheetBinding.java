/*
 * Gives typed access to a help bottom sheet: a title and subtitle, a close button, a card, two
 * action rows each with an icon and a label, and two dividers. inflate builds the sheet detached
 * from the parent, optionally adds it, then calls bind. bind resolves all twelve children in
 * declaration order and builds the binding only when every one is present. A missing child stops
 * the sequence and produces a single exception naming that child's id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallHelpBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView callNowImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llCallHelp;

  @NonNull
  public final LinearLayout llShareWhatsapp;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCallNow;

  @NonNull
  public final TextView tvShareWhatsapp;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final ImageView whatsapp;

  public CallHelpBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callNowImage, @NonNull CardView cardView, @NonNull ImageView closeButton,
      @NonNull LinearLayout llCallHelp, @NonNull LinearLayout llShareWhatsapp,
      @NonNull TextView subtitle, @NonNull TextView titleText, @NonNull TextView tvCallNow,
      @NonNull TextView tvShareWhatsapp, @NonNull View viewDivider, @NonNull View viewDivider2,
      @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.callNowImage = callNowImage;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.llCallHelp = llCallHelp;
    this.llShareWhatsapp = llShareWhatsapp;
    this.subtitle = subtitle;
    this.titleText = titleText;
    this.tvCallNow = tvCallNow;
    this.tvShareWhatsapp = tvShareWhatsapp;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallHelpBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. Bottom
    // sheet dialogs usually inflate with no parent and no attachment.
    View root = inflater.inflate(R.layout.layout_bottomsheet_call_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallHelpBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds all twelve lookups. Any null breaks out with id still set to that
    // lookup's resource, so the error below reports the first missing view and the rest are never
    // searched.
    missingId: {
      id = R.id.call_now_image;
      ImageView callNowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callNowImage == null) {
        break missingId;
      }

      // The field cardView is a child found by id here. Unlike item layouts whose root doubles as
      // a field, this root is a separate ConstraintLayout.
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_call_help;
      // The two LinearLayout action rows are the containers a caller would give click handling to.
      // The icon and text views inside them are bound separately below.
      LinearLayout llCallHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCallHelp == null) {
        break missingId;
      }

      id = R.id.ll_share_whatsapp;
      LinearLayout llShareWhatsapp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_call_now;
      TextView tvCallNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallNow == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      TextView tvShareWhatsapp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Both dividers are kept as plain Views without casts, so any view class under these ids is
      // accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The root cast requires the sheet layout's top view to be a ConstraintLayout. The remaining
      // arguments follow the constructor's order, which matches the lookup order above.
      return new CallHelpBottomSheetBinding((ConstraintLayout) rootView, callNowImage, cardView,
          closeButton, llCallHelp, llShareWhatsapp, subtitle, titleText, tvCallNow, tvShareWhatsapp,
          viewDivider, viewDivider2, whatsapp);
    }
    // getResourceName turns the failing numeric id into its resource name, so the exception
    // message names which of the twelve views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
