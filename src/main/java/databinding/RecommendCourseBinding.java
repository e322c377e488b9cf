/*
 * The bundle adapter's name for the data binding of item_recommend_course (RecommendCourseBinding2,
 * whose implementation ItemBundleRecommendationBindingImpl binds the Key variable): the same views
 * under the names that the adapter's course row uses, and the Key it was given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.binding.RecommendCourseBinding2;
import co.classplus.app.data.model.bundlerecommendation.Key;

public abstract class RecommendCourseBinding extends RecommendCourseBinding2 {
  /** The add/remove control: its label (tv_course_cart_status) and icon (iv_course_cart_status). */
  public final TextView buttonLabel;
  public final ImageView buttonIcon;

  /** The course's image (img_Thumbnail). */
  public final ImageView courseImage;

  /** The text that the key's label binds to. */
  public final TextView labelBackground;

  /** The corner tag: its box (ll_left_label), text (tv_left_label), triangle and icon. */
  public final LinearLayout tagContainer;
  public final TextView labelText;
  public final ImageView labelTriangle;
  public final ImageView tagIcon;

  /** Prices: final (tv_price_text), struck original (tv_striked_price_text), percent off. */
  public final TextView finalPriceText;
  public final TextView originalPriceText;
  public final TextView discountText;

  public RecommendCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, ImageView thumbnailImage,
      ImageView bookmarkImage, ImageView shareImage, ImageView moreImage,
      LinearLayout priceLayout, LinearLayout detailsLayout, LinearLayout ratingLayout,
      LinearLayout enrollLayout, LinearLayout footerLayout, LinearLayout tagLayout,
      RelativeLayout progressLayout, TextView nameText, TextView priceText, TextView ratingText,
      TextView durationText, TextView enrollText, TextView subtitleText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount, rootLayout, titleText, thumbnailImage,
        bookmarkImage, shareImage, moreImage, priceLayout, detailsLayout, ratingLayout,
        enrollLayout, footerLayout, tagLayout, progressLayout, nameText, priceText, ratingText,
        durationText, enrollText, subtitleText, tagText);
    this.buttonLabel = nameText;
    this.buttonIcon = shareImage;
    this.courseImage = bookmarkImage;
    this.labelBackground = priceText;
    this.tagContainer = detailsLayout;
    this.labelText = ratingText;
    this.labelTriangle = moreImage;
    this.tagIcon = thumbnailImage;
    this.finalPriceText = enrollText;
    this.originalPriceText = subtitleText;
    this.discountText = durationText;
  }

  @Nullable
  public Key getKey() {
    return mKey;
  }
}
