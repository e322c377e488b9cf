/*
 * View binding of R.layout.fragment_buy_course_live_class: the HMS class's buy-course popup
 * (HMSBuyCourseLiveClassFragment), with the views it fills.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

public final class FragmentBuyCourseLiveClassBinding implements ViewBinding {
  /**
   * Held as a plain View, so getRoot makes no assumption about the type of the layout's root.
   */
  private final View rootView;
  public final ImageView ivDialogClose;
  public final TextView btnOpenCourse;
  public final TextView tvCourseName;
  public final ImageView ivCourseImage;
  public final TextView tvCourseDuration;
  public final TextView tvCourseMaterial;
  public final TextView tvCoursePrice;
  public final TextView tvStrikePrice;
  public final TextView tvDiscountPercent;
  public final RecyclerView rvCourseTags;
  public final TextView tvCourseOffers;
  public final LinearLayout llExcitingOffers;
  public final TextView tvCouponText;
  public final TextView btnViewCoupon;
  public final TextView btnBuyNow;

  /**
   * Every field is looked up once here with findViewById and is not checked, so a missing id
   * leaves that field null and nothing fails until the field is used.
   */
  private FragmentBuyCourseLiveClassBinding(View rootView) {
    this.rootView = rootView;
    ivDialogClose = rootView.findViewById(R.id.ivDialogClose);
    btnOpenCourse = rootView.findViewById(R.id.btnOpenCourse);
    tvCourseName = rootView.findViewById(R.id.tvCourseName);
    ivCourseImage = rootView.findViewById(R.id.ivCourseImage);
    tvCourseDuration = rootView.findViewById(R.id.tvCourseDuration);
    tvCourseMaterial = rootView.findViewById(R.id.tvCourseMaterial);
    tvCoursePrice = rootView.findViewById(R.id.tvCoursePrice);
    tvStrikePrice = rootView.findViewById(R.id.tvStrikePrice);
    tvDiscountPercent = rootView.findViewById(R.id.tvDiscountPercent);
    rvCourseTags = rootView.findViewById(R.id.rvCourseTags);
    tvCourseOffers = rootView.findViewById(R.id.tvCourseOffers);
    llExcitingOffers = rootView.findViewById(R.id.llExcitingOffers);
    tvCouponText = rootView.findViewById(R.id.tvCouponText);
    btnViewCoupon = rootView.findViewById(R.id.btnViewCoupon);
    btnBuyNow = rootView.findViewById(R.id.btnBuyNow);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false, so parent supplies the layout params while the view
   * is attached only afterwards by addView. This keeps the returned view the layout's own root;
   * with true, inflate would return parent instead.
   */
  public static FragmentBuyCourseLiveClassBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_course_live_class, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) parent.addView(root);
    return new FragmentBuyCourseLiveClassBinding(root);
  }
}
