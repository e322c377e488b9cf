/*
 * Binds one course card: a ConstraintLayout root wrapping a CardView with the course image, title,
 * price, discounted price and discount, a tag RecyclerView, coupon and preview rows, a purchase
 * label and a divider. inflate creates R.layout.dynamic_card_popular_course_new under an optional
 * parent and passes it to bind. bind searches for seventeen children in a fixed order and builds
 * the holder only after every search succeeds; otherwise it throws, naming the first id not found.
 * There is no parameterless inflate, so callers always supply the parent and attach flag.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * A view binding for the layout file dynamic_card_popular_course_new.xml.
 */
public final class CourseCardBinding implements ViewBinding {
  /**
   * Outermost view of the card, returned by getRoot. It is the view bind receives, while
   * cvPopularCourse is a separate card found beneath it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView cvPopularCourse;

  @NonNull
  public final ImageView ivCourseImage;

  @NonNull
  public final ImageView ivExtraCoupon;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Container for the coupon row; ivExtraCoupon and tvExtraCoupon are looked up from rootView, not
   * from this container.
   */
  @NonNull
  public final LinearLayout llExtraCoupon;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout llPriceInfo;

  /**
   * Found like the other views; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDiscPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExtraCoupon;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPreviewValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchaseCourse;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Takes eighteen arguments in the order bind supplies them; the constructor does no checks of
   * its own.
   */
  public CourseCardBinding(@NonNull ConstraintLayout root, @NonNull CardView cvPopularCourse,
      @NonNull ImageView ivCourseImage, @NonNull ImageView ivExtraCoupon,
      @NonNull ImageView ivPreview, @NonNull LinearLayout llExtraCoupon,
      @NonNull LinearLayout llPreview, @NonNull LinearLayout llPriceInfo,
      @NonNull RecyclerView rvTags, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvDiscPrice, @NonNull TextView tvDiscount,
      @NonNull TextView tvExtraCoupon, @NonNull TextView tvPreview,
      @NonNull TextView tvPreviewValue, @NonNull TextView tvPrice,
      @NonNull TextView tvPurchaseCourse, @NonNull View viewDivider) {
    this.root = root;
    this.cvPopularCourse = cvPopularCourse;
    this.ivCourseImage = ivCourseImage;
    this.ivExtraCoupon = ivExtraCoupon;
    this.ivPreview = ivPreview;
    this.llExtraCoupon = llExtraCoupon;
    this.llPreview = llPreview;
    this.llPriceInfo = llPriceInfo;
    this.rvTags = rvTags;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDiscPrice = tvDiscPrice;
    this.tvDiscount = tvDiscount;
    this.tvExtraCoupon = tvExtraCoupon;
    this.tvPreview = tvPreview;
    this.tvPreviewValue = tvPreviewValue;
    this.tvPrice = tvPrice;
    this.tvPurchaseCourse = tvPurchaseCourse;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so inflation can derive layout params, but attach is false. When
    // attachToParent is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_card_popular_course_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so after a break id names the missing view. If tv_discount
    // were absent, the ten earlier lookups would succeed and the message would end with the name
    // of R.id.tv_discount.
    missingId: {
      id = R.id.cv_popular_course;
      CardView cvPopularCourse = ViewBindings.findChildViewById(rootView, id);
      if (cvPopularCourse == null) {
        break missingId;
      }

      id = R.id.iv_course_image;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.iv_extra_coupon;
      ImageView ivExtraCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivExtraCoupon == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_extra_coupon;
      LinearLayout llExtraCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llExtraCoupon == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_price_info;
      LinearLayout llPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPriceInfo == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_disc_price;
      TextView tvDiscPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_extra_coupon;
      TextView tvExtraCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCoupon == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_preview_value;
      TextView tvPreviewValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewValue == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_course;
      TextView tvPurchaseCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCourse == null) {
        break missingId;
      }

      // This is the last lookup, and a missing divider still fails the whole bind.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting rootView requires the card's root to be a ConstraintLayout.
      return new CourseCardBinding((ConstraintLayout) rootView, cvPopularCourse, ivCourseImage,
          ivExtraCoupon, ivPreview, llExtraCoupon, llPreview, llPriceInfo, rvTags, tvCourseTitle,
          tvDiscPrice, tvDiscount, tvExtraCoupon, tvPreview, tvPreviewValue, tvPrice,
          tvPurchaseCourse, viewDivider);
    }
    // Reached only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
