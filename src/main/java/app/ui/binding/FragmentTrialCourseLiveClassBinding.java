/*
 * Binds the fragment_trial_course_live_class layout to typed fields. inflate creates the tree and
 * passes its root to bind. bind casts the root once, looks up 18 children by id in a fixed order,
 * and throws on the first one that is absent. When built by bind, the root is kept in two fields,
 * rootView and container, which refer to the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentTrialCourseLiveClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by bind from the root cast, not from a child lookup, so it is the same object as
   * rootView, and any change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMaterialLogo;

  @NonNull
  public final ImageView ivOfferLogo;

  @NonNull
  public final ImageView ivValidityLogo;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; setting its visibility changes
   * the visibility of the views it references in the layout.
   */
  @NonNull
  public final Group offerGroup;

  @NonNull
  public final TextView tvBuyCourse;

  @NonNull
  public final AppCompatTextView tvCourseDesc;

  @NonNull
  public final AppCompatTextView tvCourseTitle;

  @NonNull
  public final AppCompatTextView tvMaterialLogoDesc;

  @NonNull
  public final AppCompatTextView tvMaterialTitle;

  @NonNull
  public final AppCompatTextView tvOfferCourseDesc;

  @NonNull
  public final AppCompatTextView tvOfferCourseTitle;

  @NonNull
  public final TextView tvOptionMenuName;

  @NonNull
  public final AppCompatTextView tvValidityDesc;

  @NonNull
  public final AppCompatTextView tvValidityTitle;

  /**
   * Plain View fields: bind accepts a view of any class under these ids.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Takes container separately from rootView even though bind passes the same object for both; a
   * direct caller could pass two different layouts, which bind never does.
   */
  public FragmentTrialCourseLiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMaterialLogo, @NonNull ImageView ivOfferLogo,
      @NonNull ImageView ivValidityLogo, @NonNull Group offerGroup, @NonNull TextView tvBuyCourse,
      @NonNull AppCompatTextView tvCourseDesc, @NonNull AppCompatTextView tvCourseTitle,
      @NonNull AppCompatTextView tvMaterialLogoDesc, @NonNull AppCompatTextView tvMaterialTitle,
      @NonNull AppCompatTextView tvOfferCourseDesc, @NonNull AppCompatTextView tvOfferCourseTitle,
      @NonNull TextView tvOptionMenuName, @NonNull AppCompatTextView tvValidityDesc,
      @NonNull AppCompatTextView tvValidityTitle, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.ivMaterialLogo = ivMaterialLogo;
    this.ivOfferLogo = ivOfferLogo;
    this.ivValidityLogo = ivValidityLogo;
    this.offerGroup = offerGroup;
    this.tvBuyCourse = tvBuyCourse;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvMaterialLogoDesc = tvMaterialLogoDesc;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvOfferCourseDesc = tvOfferCourseDesc;
    this.tvOfferCourseTitle = tvOfferCourseTitle;
    this.tvOptionMenuName = tvOptionMenuName;
    this.tvValidityDesc = tvValidityDesc;
    this.tvValidityTitle = tvValidityTitle;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it; this
   * class has no overload without a parent.
   */
  @NonNull
  public static FragmentTrialCourseLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root while still letting parent supply
    // layout params; attaching is done below only on request.
    View root = inflater.inflate(R.layout.fragment_trial_course_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialCourseLiveClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child can be reported, even when every child exists.
      final ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      // Each lookup searches the root's descendants by id; the first null jumps past the return
      // with id still set to that lookup.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMaterialLogo;
      ImageView ivMaterialLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialLogo == null) {
        break missingId;
      }

      id = R.id.ivOfferLogo;
      ImageView ivOfferLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferLogo == null) {
        break missingId;
      }

      id = R.id.ivValidityLogo;
      ImageView ivValidityLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivValidityLogo == null) {
        break missingId;
      }

      id = R.id.offerGroup;
      // The Group is fetched like any view, so its id must be found beneath the root; a Group with
      // this id elsewhere in the window is not seen.
      Group offerGroup = ViewBindings.findChildViewById(rootView, id);
      if (offerGroup == null) {
        break missingId;
      }

      id = R.id.tvBuyCourse;
      TextView tvBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourse == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      AppCompatTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvMaterialLogoDesc;
      AppCompatTextView tvMaterialLogoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialLogoDesc == null) {
        break missingId;
      }

      id = R.id.tvMaterialTitle;
      AppCompatTextView tvMaterialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      id = R.id.tvOfferCourseDesc;
      AppCompatTextView tvOfferCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvOfferCourseTitle;
      AppCompatTextView tvOfferCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvOptionMenuName;
      TextView tvOptionMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionMenuName == null) {
        break missingId;
      }

      id = R.id.tvValidityDesc;
      AppCompatTextView tvValidityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityDesc == null) {
        break missingId;
      }

      id = R.id.tvValidityTitle;
      AppCompatTextView tvValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument; both casts yield the same object,
      // so rootView and container end up identical.
      return new FragmentTrialCourseLiveClassBinding((ConstraintLayout) rootView, container, ivClose,
          ivLogo, ivMaterialLogo, ivOfferLogo, ivValidityLogo, offerGroup, tvBuyCourse, tvCourseDesc,
          tvCourseTitle, tvMaterialLogoDesc, tvMaterialTitle, tvOfferCourseDesc, tvOfferCourseTitle,
          tvOptionMenuName, tvValidityDesc, tvValidityTitle, view3, view4);
    }
    // Only a break reaches this point, so id is the one lookup that returned null; its resource
    // name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
