/*
 * Binds a schedule card row: a card container, a heading and subheading, three emblem images and a
 * fourth emblem text, a footer, a call-to-action text and a share icon. inflate inflates the
 * layout and passes it to bind, which checks the ten children one by one. bind builds the binding
 * only when every child is found. A missing child stops the checks at once and raises
 * NullPointerException naming that child's resource; the views after it are not searched.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** View binding of R.layout.item_your_schedule. */
public final class ItemYourScheduleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final ImageView ivEmblem1;

  @NonNull
  public final ImageView ivEmblem2;

  @NonNull
  public final ImageView ivEmblem3;

  /**
   * Unlike the first three emblems, this one is a TextView, and bind looks it up with that type.
   */
  @NonNull
  public final TextView tvEmblem4;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final ImageView ivShare;

  private ItemYourScheduleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCard, @NonNull TextView tvHeading, @NonNull TextView tvSubHeading, @NonNull ImageView ivEmblem1, @NonNull ImageView ivEmblem2, @NonNull ImageView ivEmblem3, @NonNull TextView tvEmblem4, @NonNull TextView tvFooter, @NonNull TextView tvCta, @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.layoutCard = layoutCard;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.ivEmblem1 = ivEmblem1;
    this.ivEmblem2 = ivEmblem2;
    this.ivEmblem3 = ivEmblem3;
    this.tvEmblem4 = tvEmblem4;
    this.tvFooter = tvFooter;
    this.tvCta = tvCta;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYourScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so bind sees the same freshly inflated root whether or not it is
    // added to parent.
    View root = inflater.inflate(R.layout.item_your_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYourScheduleBinding bind(@NonNull View rootView) {
    int id;
    // The ten checks run in field order, and id tracks the current one. If layout_card is present
    // but tv_heading is not, the block is left after the second search and the message names
    // tv_heading; the other eight views are never looked up.
    missingId: {
      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.iv_emblem1;
      ImageView ivEmblem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem1 == null) {
        break missingId;
      }

      id = R.id.iv_emblem2;
      ImageView ivEmblem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem2 == null) {
        break missingId;
      }

      id = R.id.iv_emblem3;
      ImageView ivEmblem3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEmblem3 == null) {
        break missingId;
      }

      id = R.id.tv_emblem4;
      TextView tvEmblem4 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblem4 == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type, so a swap would still compile.
      return new ItemYourScheduleBinding((LinearLayout) rootView, layoutCard, tvHeading, tvSubHeading, ivEmblem1, ivEmblem2, ivEmblem3, tvEmblem4, tvFooter, tvCta, ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
