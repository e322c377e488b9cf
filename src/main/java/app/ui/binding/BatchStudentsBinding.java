/*
 * Binds the fragment_batch_students layout, including two included sub-layouts that are wrapped in
 * their own HelpVideosBinding and SearchLayoutBinding. inflate creates the layout unattached,
 * optionally adds it to the given parent, and hands the root to bind. bind walks twelve IDs in
 * order. For the two included IDs it first checks the raw view and then builds the nested binding
 * from it, so those fields expose nested bindings rather than plain views. There is no
 * single-argument inflate, so callers always supply a parent argument and the attach flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.classplus.app.ui.custom.NonHorizontalSwipableViewPager;
import co.stan.xxnzg.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatchStudentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addStudentsButton;

  /**
   * divider and secondDivider are typed as plain View, so bind casts neither and any view type
   * under those IDs is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayout addStudentLayout;

  @NonNull
  public final LinearLayout addButtonLayout;

  /**
   * Holds the nested binding built from the included ll_help_videos view, not the view itself.
   */
  @NonNull
  public final HelpVideosBinding helpVideos;

  @NonNull
  public final LinearLayout studentsPresentLayout;

  @NonNull
  public final LinearLayout studentsTypeLayout;

  /**
   * Holds the nested binding built from the included search_layout view.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView studentsTypeLabel;

  @NonNull
  public final NonHorizontalSwipableViewPager viewPager;

  /**
   * Stores each argument as is. The two View dividers and the four LinearLayout parameters share
   * types, so their order must match bind's call.
   */
  public BatchStudentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addStudentsButton, @NonNull View divider, @NonNull View secondDivider,
      @NonNull LinearLayout addStudentLayout, @NonNull LinearLayout addButtonLayout,
      @NonNull HelpVideosBinding helpVideos, @NonNull LinearLayout studentsPresentLayout,
      @NonNull LinearLayout studentsTypeLayout, @NonNull SearchLayoutBinding searchLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView studentsTypeLabel,
      @NonNull NonHorizontalSwipableViewPager viewPager) {
    this.rootView = rootView;
    this.addStudentsButton = addStudentsButton;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.addStudentLayout = addStudentLayout;
    this.addButtonLayout = addButtonLayout;
    this.helpVideos = helpVideos;
    this.studentsPresentLayout = studentsPresentLayout;
    this.studentsTypeLayout = studentsTypeLayout;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.studentsTypeLabel = studentsTypeLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static BatchStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, not parent, so bind receives the
    // correct view.
    View root = inflater.inflate(R.layout.fragment_batch_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchStudentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_add_students;
      Button addStudentsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addStudentsButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // No cast: the lookup result is kept as a View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerView2;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.ll_add_student;
      LinearLayout addStudentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addStudentLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_add;
      LinearLayout addButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Only the presence of the included root is checked here.
      View helpVideos = ViewBindings.findChildViewById(rootView, id);
      if (helpVideos == null) {
        break missingId;
      }
      // The nested binding is built right away, before ll_students_present and the later IDs are
      // checked. Anything raised inside the nested bind therefore comes before any report about
      // those later IDs.
      HelpVideosBinding binding_helpVideos = HelpVideosBinding.bind(helpVideos);

      id = R.id.ll_students_present;
      LinearLayout studentsPresentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentsPresentLayout == null) {
        break missingId;
      }

      id = R.id.ll_students_type;
      LinearLayout studentsTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentsTypeLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Same pattern as the help-videos include: a presence check, then the nested binding.
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_students_type;
      TextView studentsTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studentsTypeLabel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The cast requires the view under viewPager to be this NonHorizontalSwipableViewPager
      // class.
      NonHorizontalSwipableViewPager viewPager = (NonHorizontalSwipableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, fill the helpVideos and searchLayout
      // slots. The root is cast to RelativeLayout only here.
      return new BatchStudentsBinding((RelativeLayout) rootView, addStudentsButton, divider,
          secondDivider, addStudentLayout, addButtonLayout, binding_helpVideos,
          studentsPresentLayout, studentsTypeLayout, binding_searchLayout, tabLayout,
          studentsTypeLabel, viewPager);
    }
    // Example: if search_layout is absent, id is R.id.search_layout and the message carries its
    // name. The help-videos binding built earlier is simply dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
