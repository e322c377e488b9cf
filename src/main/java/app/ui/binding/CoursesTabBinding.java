/*
 * Binds the views of the fragment_courses_tab layout, whose root is a SwipeRefreshLayout, to final
 * fields. These are a course list, a header with count and sort controls, an empty-content layout,
 * and an included layout wrapped in a NoInternetBinding. inflate builds the layout and calls bind,
 * which looks up each required child in order and throws on the first one absent. Children of the
 * included layout are bound by NoInternetBinding.bind. The root also serves as refreshLayout, so
 * those two fields refer to one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CoursesTabBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Typed as plain View, so any element type under dot_view is accepted and no widget-specific
   * methods are exposed.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView sortTypeIcon;

  /**
   * A nested binding built from the view found under layout_no_internet_connection, not a raw
   * view.
   */
  @NonNull
  public final NoInternetBinding noInternetBinding;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final LinearLayout sortTypeLayout;

  @NonNull
  public final RecyclerView coursesList;

  /**
   * Always the same object as rootView, because bind takes it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView courseCountText;

  @NonNull
  public final TextView sortTypeText;

  public CoursesTabBinding(@NonNull SwipeRefreshLayout rootView, @NonNull View dotView,
      @NonNull ImageView filterIcon, @NonNull ImageView sortTypeIcon,
      @NonNull NoInternetBinding noInternetBinding, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout noContentLayout, @NonNull LinearLayout sortTypeLayout,
      @NonNull RecyclerView coursesList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView courseCountText, @NonNull TextView sortTypeText) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.filterIcon = filterIcon;
    this.sortTypeIcon = sortTypeIcon;
    this.noInternetBinding = noInternetBinding;
    this.headerLayout = headerLayout;
    this.noContentLayout = noContentLayout;
    this.sortTypeLayout = sortTypeLayout;
    this.coursesList = coursesList;
    this.refreshLayout = refreshLayout;
    this.courseCountText = courseCountText;
    this.sortTypeText = sortTypeText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done by hand so bind gets the
    // layout's own root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_courses_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursesTabBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.iv_sortType;
      ImageView sortTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeIcon == null) {
        break missingId;
      }

      // The included view is found as a plain View and checked for null first, so its absence
      // reports this id. Only then are its inner views bound by NoInternetBinding.bind, and any
      // exception it throws passes out of this bind unchanged.
      id = R.id.layout_no_internet_connection;
      View noInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (noInternetConnection == null) {
        break missingId;
      }
      NoInternetBinding noInternetBinding = NoInternetBinding.bind(noInternetConnection);

      id = R.id.ll_header;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout sortTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeLayout == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, not the root itself, so the
      // refresh layout is taken by casting the root. This cast runs before the last two lookups. A
      // root of another type therefore throws ClassCastException even if a later id is also
      // missing.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_course_count;
      TextView courseCountText = ViewBindings.findChildViewById(rootView, id);
      if (courseCountText == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView sortTypeText = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeText == null) {
        break missingId;
      }

      return new CoursesTabBinding((SwipeRefreshLayout) rootView, dotView, filterIcon, sortTypeIcon,
          noInternetBinding, headerLayout, noContentLayout, sortTypeLayout, coursesList,
          refreshLayout, courseCountText, sortTypeText);
    }
    // For example, if tv_sort_type is absent, every earlier check passes, id is left at
    // R.id.tv_sort_type, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
