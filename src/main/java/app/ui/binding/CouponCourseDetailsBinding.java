/*
 * Binds the coupon_course_details layout to twenty typed fields: the root plus nineteen children.
 * inflate builds the tree and calls bind, which looks up the children in a fixed order and passes
 * them to the constructor with the root cast to RelativeLayout. The first child not found ends bind
 * with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CouponCourseDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final LinearLayout content;

  /**
   * Kept as a plain View, so the dot_view child may be of any view type.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final TextView editList;

  /**
   * Must be an AppCompatEditText or a subclass; another EditText type fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout courseDetailsLayout;

  @NonNull
  public final LinearLayout courseSelectionLayout;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final RecyclerView coursesList;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView eligibleTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView filterText;

  public CouponCourseDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CardView buttonContainer, @NonNull LinearLayout content, @NonNull View dotView,
      @NonNull TextView editList, @NonNull AppCompatEditText searchInput,
      @NonNull ImageView filterIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout courseDetailsLayout,
      @NonNull LinearLayout courseSelectionLayout, @NonNull LinearLayout noContentLayout,
      @NonNull RecyclerView coursesList, @NonNull TextView selectAllText,
      @NonNull TextView selectedCountText, @NonNull LinearLayout tagLayout,
      @NonNull TextView eligibleTitle, @NonNull Toolbar toolbar, @NonNull TextView filterText) {
    this.rootView = rootView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.content = content;
    this.dotView = dotView;
    this.editList = editList;
    this.searchInput = searchInput;
    this.filterIcon = filterIcon;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.courseDetailsLayout = courseDetailsLayout;
    this.courseSelectionLayout = courseSelectionLayout;
    this.noContentLayout = noContentLayout;
    this.coursesList = coursesList;
    this.selectAllText = selectAllText;
    this.selectedCountText = selectedCountText;
    this.tagLayout = tagLayout;
    this.eligibleTitle = eligibleTitle;
    this.toolbar = toolbar;
    this.filterText = filterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified with co.stan.xxnzg.R because the short R names the imported class.
    // attachToRoot is false, so the parent only supplies layout params, and the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(co.stan.xxnzg.R.layout.coupon_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCourseDetailsBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id for the error message.
    int id;
    // id is set before each of the nineteen lookups, so a break leaves it on the one that failed.
    // For example, if rvCourses is absent, id holds co.stan.xxnzg.R.id.rvCourses, and
    // selectDeselectCourses through tvFilter are never searched.
    missingId: {
      // This id comes from the imported R class, not co.stan.xxnzg.R, so the lookup succeeds only
      // if the layout's button carries exactly this constant.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // As with button, the child is found only if its id equals this constant, and it must be a
      // LinearLayout.
      id = co.stan.xxnzg.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.editList;
      TextView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.et_search;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.iv_filter;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.iv_search;
      // Needs an AppCompatImageView, unlike filterIcon, which accepts any ImageView.
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.layout_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.ll_course_details;
      LinearLayout courseDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsLayout == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.ll_courseSelection;
      LinearLayout courseSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseSelectionLayout == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.ll_no_content;
      LinearLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.rvCourses;
      // Must be a RecyclerView or a subclass, or the assignment throws ClassCastException.
      RecyclerView coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.selectDeselectCourses;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.selectedCourses;
      TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.title_eligible;
      TextView eligibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (eligibleTitle == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tvFilter;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // nineteen lookups have succeeded.
      return new CouponCourseDetailsBinding((RelativeLayout) rootView, button, buttonContainer,
          content, dotView, editList, searchInput, filterIcon, searchIcon, searchLayout,
          courseDetailsLayout, courseSelectionLayout, noContentLayout, coursesList, selectAllText,
          selectedCountText, tagLayout, eligibleTitle, toolbar, filterText);
    }
    // Only reached by a break, with id still set to the lookup that failed, whichever R class it
    // came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
