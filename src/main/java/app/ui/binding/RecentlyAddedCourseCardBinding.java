/*
 * Gives typed access to the views of a course card: image, coupon icon and text, price texts, a
 * tags list and a bottom divider, all under a ConstraintLayout root. inflate creates the layout
 * from its resource and passes the root to bind. bind finds each of the twelve child views by id
 * and builds the binding, or throws with the resource name of the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentlyAddedCourseCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final LinearLayout couponDiscountLayout;

  @NonNull
  public final LinearLayout priceInfoLayout;

  /**
   * Only the RecyclerView itself is held; nothing here sets an adapter or layout manager, so the
   * code using the binding has to supply both before any items appear.
   */
  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final TextView continueLearningText;

  @NonNull
  public final TextView couponDiscountText;

  @NonNull
  public final TextView courseTitleText;

  @NonNull
  public final TextView discountedPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View bottomDivider;

  /**
   * Assigns the views as given, with no checks; bind is what makes sure each one was found under
   * rootView.
   */
  public RecentlyAddedCourseCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseImage, @NonNull ImageView couponIcon,
      @NonNull LinearLayout couponDiscountLayout, @NonNull LinearLayout priceInfoLayout,
      @NonNull RecyclerView tagsList, @NonNull TextView continueLearningText,
      @NonNull TextView couponDiscountText, @NonNull TextView courseTitleText,
      @NonNull TextView discountedPriceText, @NonNull TextView discountText,
      @NonNull TextView priceText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.couponIcon = couponIcon;
    this.couponDiscountLayout = couponDiscountLayout;
    this.priceInfoLayout = priceInfoLayout;
    this.tagsList = tagsList;
    this.continueLearningText = continueLearningText;
    this.couponDiscountText = couponDiscountText;
    this.courseTitleText = courseTitleText;
    this.discountedPriceText = discountedPriceText;
    this.discountText = discountText;
    this.priceText = priceText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyAddedCourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the card's own ConstraintLayout; with
    // attachToRoot true it would return parent, and the cast in bind would not hold.
    View root = inflater.inflate(R.layout.dynamic_card_recently_added_course_new, parent, false);
    // The card is added to parent only after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyAddedCourseCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Lookups follow a fixed order, so when several views are missing the exception names the
    // earliest one, for example iv_course_image before tv_price.
    missingId: {
      id = R.id.iv_course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_coupon;
      ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.ll_coupon_discount;
      LinearLayout couponDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountLayout == null) {
        break missingId;
      }

      id = R.id.ll_price_info;
      LinearLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      // A view with this id that is not a RecyclerView fails on assignment with
      // ClassCastException, not with the missing-view error.
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.tv_continue_learning;
      TextView continueLearningText = ViewBindings.findChildViewById(rootView, id);
      if (continueLearningText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView couponDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleText == null) {
        break missingId;
      }

      id = R.id.tv_disc_price;
      TextView discountedPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountedPriceText == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      // The divider is accepted as a plain View, so any view type under this id passes.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new RecentlyAddedCourseCardBinding((ConstraintLayout) rootView, courseImage,
          couponIcon, couponDiscountLayout, priceInfoLayout, tagsList, continueLearningText,
          couponDiscountText, courseTitleText, discountedPriceText, discountText, priceText,
          bottomDivider);
    }
    // The failing id is turned into its resource name, so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
