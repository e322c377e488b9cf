/*
 * Abstract data-binding base for the recommended course item, holding twenty typed views and the
 * Key variable the layout binds to. Instances come from the static bind methods, which attach the
 * binding to an already inflated view through ViewDataBinding. The constructor only forwards the
 * binding component, root and local field count to ViewDataBinding and stores the views it is
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.bundlerecommendation.Key;
import co.stan.xxnzg.R;

public abstract class RecommendCourseBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView bookmarkImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final LinearLayout enrollLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView enrollText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  /**
   * Holds the Key variable used by the layout. setKey is the declared way to change it.
   */
  public Key mKey;

  /**
   * The views are received ready-made and only stored, so no lookup or null check happens in this
   * class.
   */
  public RecommendCourseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, ImageView thumbnailImage,
      ImageView bookmarkImage, ImageView shareImage, ImageView moreImage,
      LinearLayout priceLayout, LinearLayout detailsLayout, LinearLayout ratingLayout,
      LinearLayout enrollLayout, LinearLayout footerLayout, LinearLayout tagLayout,
      RelativeLayout progressLayout, TextView nameText, TextView priceText, TextView ratingText,
      TextView durationText, TextView enrollText, TextView subtitleText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
    this.bookmarkImage = bookmarkImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.priceLayout = priceLayout;
    this.detailsLayout = detailsLayout;
    this.ratingLayout = ratingLayout;
    this.enrollLayout = enrollLayout;
    this.footerLayout = footerLayout;
    this.tagLayout = tagLayout;
    this.progressLayout = progressLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.durationText = durationText;
    this.enrollText = enrollText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
  }

  /**
   * Declared abstract here, so setting the Key and any rebinding it causes are left to the
   * concrete binding.
   */
  public abstract void setKey(@Nullable Key key);

  @NonNull
  public static RecommendCourseBinding2 bind(@NonNull View view) {
    // Uses the component set through DataBindingUtil as the default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendCourseBinding2 bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the item_recommend_course layout ID, and the result is cast to
    // this type, so the view passed in must come from that layout.
    return (RecommendCourseBinding2)bind(component, view, R.layout.item_recommend_course);
  }
}
