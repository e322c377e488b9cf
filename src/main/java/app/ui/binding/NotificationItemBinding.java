/*
 * Binds an already inflated notification row to nine typed fields: the LinearLayout root plus
 * three images and five text views. Only bind is offered, so callers inflate the layout themselves
 * and pass its root. bind looks up the eight children in a fixed order and either returns a fully
 * populated instance or throws. A constructed object therefore never holds a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivNotificationLogo;

  @NonNull
  public final ImageView ivTimeAgo;

  @NonNull
  public final TextView tvCtaText;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * The constructor stores the views as given without checking them; only bind guarantees that
   * each one was found under the root.
   */
  public NotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotification, @NonNull ImageView ivNotificationLogo,
      @NonNull ImageView ivTimeAgo, @NonNull TextView tvCtaText, @NonNull TextView tvDetail,
      @NonNull TextView tvTimeAgo, @NonNull TextView tvTitle, @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.ivNotificationLogo = ivNotificationLogo;
    this.ivTimeAgo = ivTimeAgo;
    this.tvCtaText = tvCtaText;
    this.tvDetail = tvDetail;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTitle = tvTitle;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step writes id before its lookup, so on a break id names exactly the view that failed;
    // views later in the order are not checked once one is missing.
    missingId: {
      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_notification_logo;
      ImageView ivNotificationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationLogo == null) {
        break missingId;
      }

      id = R.id.iv_time_ago;
      ImageView ivTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_cta_text;
      TextView tvCtaText = ViewBindings.findChildViewById(rootView, id);
      if (tvCtaText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time_ago;
      TextView tvTimeAgo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new NotificationItemBinding((LinearLayout) rootView, ivNotification,
          ivNotificationLogo, ivTimeAgo, tvCtaText, tvDetail, tvTimeAgo, tvTitle, tvTypeLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. Example: if tv_cta_text is found but tv_detail is absent, the sequence breaks at
    // tv_detail and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
