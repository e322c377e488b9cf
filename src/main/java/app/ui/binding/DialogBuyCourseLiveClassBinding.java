/*
 * Gives a course-purchase dialog typed access to its 21 required children beneath a CardView root.
 * Only the three-argument inflate and bind are offered, so a caller without a parent passes null
 * for root and false for attachToRoot. bind checks each child by resource ID in a fixed order. It
 * either returns a fully populated instance or throws naming the first absent ID. The fields are
 * assigned once in the constructor and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.dialog_fragment_buy_course_live_class}.
 * Instances of this class should be obtained through the static inflation method
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or through {@link #bind(View)}
 */
public final class DialogBuyCourseLiveClassBinding implements ViewBinding {
  /**
   * bind casts its view argument to CardView, so the dialog layout's top element must be a
   * CardView or binding fails with ClassCastException.
   */
  public final CardView rootView;

  /**
   * Typed TextView, so the widget under this ID must be a TextView or a subclass of it.
   */
  public final TextView btnBuyNow;

  public final ConstraintLayout clCourseDetail;

  public final ImageView ivCourseImage;

  public final ImageView ivDialogClose;

  public final LinearLayout llCoursePopupHeader;

  public final LinearLayout llExcitingOffers;

  public final LinearLayout llPriceInfo;

  /**
   * Bound without an adapter or layout manager; the caller must attach both before tags appear.
   */
  public final RecyclerView rvTags;

  public final TextView tvCouponViewAll;

  public final TextView tvCourseDuration;

  public final TextView tvCourseHighlight;

  public final TextView tvCourseMaterial;

  public final TextView tvCourseOffers;

  public final TextView tvCourseTitle;

  public final TextView tvDialogName;

  /**
   * tvPrice, tvDiscPrice and tvDiscount are found through snake_case IDs while most neighbours use
   * camelCase IDs; the IDs in bind must match the layout exactly, whatever the field names.
   */
  public final TextView tvDiscPrice;

  public final TextView tvDiscount;

  public final TextView tvExcitingOffers;

  public final TextView tvPrice;

  public final TextView tvViewCourse;

  /**
   * The same ID is used by UploadAnswerSheetBinding; lookups are scoped to each binding's own
   * tree, so the two never collide.
   */
  public final View viewSeparator;

  /**
   * Stores each reference without checks; the no-null guarantee comes only from bind, which
   * constructs after every lookup succeeds.
   */
  public DialogBuyCourseLiveClassBinding(CardView rootView, TextView btnBuyNow,
      ConstraintLayout clCourseDetail, ImageView ivCourseImage, ImageView ivDialogClose,
      LinearLayout llCoursePopupHeader, LinearLayout llExcitingOffers, LinearLayout llPriceInfo,
      RecyclerView rvTags, TextView tvCouponViewAll, TextView tvCourseDuration,
      TextView tvCourseHighlight, TextView tvCourseMaterial, TextView tvCourseOffers,
      TextView tvCourseTitle, TextView tvDialogName, TextView tvDiscPrice, TextView tvDiscount,
      TextView tvExcitingOffers, TextView tvPrice, TextView tvViewCourse, View viewSeparator) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.clCourseDetail = clCourseDetail;
    this.ivCourseImage = ivCourseImage;
    this.ivDialogClose = ivDialogClose;
    this.llCoursePopupHeader = llCoursePopupHeader;
    this.llExcitingOffers = llExcitingOffers;
    this.llPriceInfo = llPriceInfo;
    this.rvTags = rvTags;
    this.tvCouponViewAll = tvCouponViewAll;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseHighlight = tvCourseHighlight;
    this.tvCourseMaterial = tvCourseMaterial;
    this.tvCourseOffers = tvCourseOffers;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDialogName = tvDialogName;
    this.tvDiscPrice = tvDiscPrice;
    this.tvDiscount = tvDiscount;
    this.tvExcitingOffers = tvExcitingOffers;
    this.tvPrice = tvPrice;
    this.tvViewCourse = tvViewCourse;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Exposes the root as CardView so callers can use card-specific methods without casting.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link DialogBuyCourseLiveClassBinding} from {@code inflater}.
   * If {@code attachToRoot} is {@code true}, the new binding is attached to the given
   * {@code root}.
   * 
   * @param inflater used to inflate the Android resource identified by
   *  {@code R.layout.dialog_fragment_buy_course_live_class}
   * @param root to which the binding should be attached
   * @param attachToRoot if {@code true}, the new binding is attached to {@code root}; 
   *  otherwise, {@code root} is used only to create the 
   *  {@link android.view.ViewGroup.LayoutParams LayoutParams}
   */
  public static DialogBuyCourseLiveClassBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates with false regardless of attachToRoot so the returned view is the dialog's own
    // CardView, not root; with true, LayoutInflater would return root and the cast in bind would
    // target the wrong view.
    View rootView = inflater.inflate(R.layout.dialog_fragment_buy_course_live_class, root, false);
    if (attachToRoot) {
      // root must not be null when attachToRoot is true, because addView is invoked on it
      // directly.
      root.addView(rootView);
    }
    // bind runs after any attach, so a missing child throws with the card already added to root.
    return bind(rootView);
  }

  /**
   * Binds the individual children of the given {@code view} to a new instance of
   * {@link DialogBuyCourseLiveClassBinding}. Values in the {@code view}'s children are bound to
   * {@link android.view.View views} within the new instance. A
   * {@link NullPointerException NullPointerException} is thrown if {@code view} is
   * missing one or more required children.
   * 
   * @param view root view of the hierarchy to bind
   */
  public static DialogBuyCourseLiveClassBinding bind(View view) {
    // Assigned before each lookup so that, once a break fires, it holds the ID of the missing
    // child rather than an earlier one.
    int id;
    // Labeled block whose only normal exit is the return at its end; every break skips to the
    // error path after it.
    missingId: {
      id = R.id.btnBuyNow;
      // Returns null rather than throwing when the ID is not found below view, so each lookup has
      // its own null check; the assignment also casts, so a widget of another class under this ID
      // raises ClassCastException.
      TextView btnBuyNow = ViewBindings.findChildViewById(view, id);
      if (btnBuyNow == null) {
        break missingId;
      }
      id = R.id.clCourseDetail;
      ConstraintLayout clCourseDetail = ViewBindings.findChildViewById(view, id);
      if (clCourseDetail == null) {
        break missingId;
      }
      id = R.id.ivCourseImage;
      ImageView ivCourseImage = ViewBindings.findChildViewById(view, id);
      if (ivCourseImage == null) {
        break missingId;
      }
      id = R.id.ivDialogClose;
      ImageView ivDialogClose = ViewBindings.findChildViewById(view, id);
      if (ivDialogClose == null) {
        break missingId;
      }
      id = R.id.llCoursePopupHeader;
      LinearLayout llCoursePopupHeader = ViewBindings.findChildViewById(view, id);
      if (llCoursePopupHeader == null) {
        break missingId;
      }
      id = R.id.llExcitingOffers;
      LinearLayout llExcitingOffers = ViewBindings.findChildViewById(view, id);
      if (llExcitingOffers == null) {
        break missingId;
      }
      id = R.id.llPriceInfo;
      LinearLayout llPriceInfo = ViewBindings.findChildViewById(view, id);
      if (llPriceInfo == null) {
        break missingId;
      }
      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(view, id);
      if (rvTags == null) {
        break missingId;
      }
      id = R.id.tvCouponViewAll;
      TextView tvCouponViewAll = ViewBindings.findChildViewById(view, id);
      if (tvCouponViewAll == null) {
        break missingId;
      }
      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(view, id);
      if (tvCourseDuration == null) {
        break missingId;
      }
      id = R.id.tvCourseHighlight;
      TextView tvCourseHighlight = ViewBindings.findChildViewById(view, id);
      if (tvCourseHighlight == null) {
        break missingId;
      }
      id = R.id.tvCourseMaterial;
      TextView tvCourseMaterial = ViewBindings.findChildViewById(view, id);
      if (tvCourseMaterial == null) {
        break missingId;
      }
      id = R.id.tvCourseOffers;
      TextView tvCourseOffers = ViewBindings.findChildViewById(view, id);
      if (tvCourseOffers == null) {
        break missingId;
      }
      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(view, id);
      if (tvCourseTitle == null) {
        break missingId;
      }
      id = R.id.tvDialogName;
      TextView tvDialogName = ViewBindings.findChildViewById(view, id);
      if (tvDialogName == null) {
        break missingId;
      }
      // Lookup order is fixed, so if, say, tv_disc_price and tv_price were both missing, only
      // tv_disc_price would be reported and tv_price would never be checked.
      id = R.id.tv_disc_price;
      TextView tvDiscPrice = ViewBindings.findChildViewById(view, id);
      if (tvDiscPrice == null) {
        break missingId;
      }
      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(view, id);
      if (tvDiscount == null) {
        break missingId;
      }
      id = R.id.tvExcitingOffers;
      TextView tvExcitingOffers = ViewBindings.findChildViewById(view, id);
      if (tvExcitingOffers == null) {
        break missingId;
      }
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(view, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvViewCourse;
      TextView tvViewCourse = ViewBindings.findChildViewById(view, id);
      if (tvViewCourse == null) {
        break missingId;
      }
      // Typed as plain View, so any widget with this ID passes; only its absence can make binding
      // fail here.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(view, id);
      if (viewSeparator == null) {
        break missingId;
      }
      // Reached only after all 21 lookups found their views, so the returned instance has no null
      // fields.
      return new DialogBuyCourseLiveClassBinding((CardView) view, btnBuyNow, clCourseDetail,
          ivCourseImage, ivDialogClose, llCoursePopupHeader, llExcitingOffers, llPriceInfo, rvTags,
          tvCouponViewAll, tvCourseDuration, tvCourseHighlight, tvCourseMaterial, tvCourseOffers,
          tvCourseTitle, tvDialogName, tvDiscPrice, tvDiscount, tvExcitingOffers, tvPrice,
          tvViewCourse, viewSeparator);
    }
    // Converts the leftover numeric ID into a resource name of the form package:id/entry for the
    // message.
    String missingId = view.getResources().getResourceName(id);
    // The label and this local both use the name missingId without conflict, since Java keeps
    // labels and variables in separate namespaces; throwing guarantees no partly bound instance is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
