/*
 * Binds a fixed course card: a ConstraintLayout root with a close icon, a thumbnail, an info
 * layout and three text views. There is no inflate method, so bind receives an existing root. It
 * casts the root first, then looks up six children in order, throwing on the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FixedCourseCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken in bind by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LinearLayout courseInfoLayout;

  @NonNull
  public final TextView buyNowText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  public FixedCourseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull ImageView closeIcon,
      @NonNull ImageView thumbnailImage, @NonNull LinearLayout courseInfoLayout,
      @NonNull TextView buyNowText, @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.closeIcon = closeIcon;
    this.thumbnailImage = thumbnailImage;
    this.courseInfoLayout = courseInfoLayout;
    this.buyNowText = buyNowText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FixedCourseCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Runs before id is assigned. Java allows this because no break can happen until id has a
      // value. A root that is not a ConstraintLayout fails here with ClassCastException, before
      // any lookup.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close_fixed_card;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_thumbnail_fixed_card;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.ll_course_info_fixed_card;
      LinearLayout courseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_buy_now_fixed_card;
      TextView buyNowText = ViewBindings.findChildViewById(rootView, id);
      if (buyNowText == null) {
        break missingId;
      }

      id = R.id.tv_course_price_fixed_card;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_course_title_fixed_card;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FixedCourseCardBinding((ConstraintLayout) rootView, cardLayout, closeIcon,
          thumbnailImage, courseInfoLayout, buyNowText, priceText, titleText);
    }
    // Reached only through a break, so id always holds a looked-up id. For a card lacking
    // tv_buy_now_fixed_card, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
