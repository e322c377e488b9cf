/*
 * Wraps the views of fragment_course_list after inflate builds it, so the caller reaches the
 * header, list and state views by field. inflate inflates against parent without attaching, adds
 * the root to parent only when asked, and passes it to the private constructor, which finds each
 * view by id once. The error block's two views are grouped into a nested ErrorBinding and are
 * looked up from the same root as the rest.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** The course list of a store tab (fragment_course_list): header with count, sort and filter, the list, empty and error states. */
public final class FragmentCourseListBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot.
   */
  @NonNull public final View rootView;
  @NonNull public final View layoutHeader;
  @NonNull public final TextView tvCourseCount;
  @NonNull public final ImageView ivSortType;
  @NonNull public final TextView tvSortType;
  @NonNull public final ImageView ivFilter;
  @NonNull public final View filterIndicator;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final RecyclerView rvCourses;
  @NonNull public final View layoutNoCourses;
  @NonNull public final ErrorBinding layoutError;

  /** The error block: its container and message. */
  public static final class ErrorBinding {
    @NonNull public final View errorContainer;
    @NonNull public final TextView tvErrorMessage;

    ErrorBinding(@NonNull View errorContainer, @NonNull TextView tvErrorMessage) {
      this.errorContainer = errorContainer;
      this.tvErrorMessage = tvErrorMessage;
    }
  }

  private FragmentCourseListBinding(@NonNull View rootView) {
    this.rootView = rootView;
    layoutHeader = rootView.findViewById(R.id.layout_header);
    tvCourseCount = rootView.findViewById(R.id.tv_course_count);
    ivSortType = rootView.findViewById(R.id.iv_sortType);
    tvSortType = rootView.findViewById(R.id.tv_sort_type);
    ivFilter = rootView.findViewById(R.id.iv_filter);
    filterIndicator = rootView.findViewById(R.id.filter_indicator);
    swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    rvCourses = rootView.findViewById(R.id.rv_courses);
    layoutNoCourses = rootView.findViewById(R.id.layout_no_courses);
    // Both error views are searched from the whole root, not from inside error_container. The
    // @NonNull marks are not enforced, so a missing id still yields null.
    layoutError = new ErrorBinding(rootView.findViewById(R.id.error_container), rootView.findViewById(R.id.tv_error_message));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root, where true
    // would return parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentCourseListBinding(root);
  }
}
