/*
 * Binds an already inflated search header, whose root must be a LinearLayout, to typed fields by
 * finding four child views by id. bind is the only way in: it looks up each child in a fixed order
 * and stops at the first one it does not find. It then turns the id of that missing view into a
 * resource name for a NullPointerException. On success the constructor keeps the references, and
 * the root is stored twice, as root and as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * View binding for the assignment search header layout.
 */
public final class AssignmentSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivAssignmentSort;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only assigns fields and does no lookup, so a caller of the constructor must pass views that
   * already belong to the same header.
   */
  public AssignmentSearchBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivAssignmentSort, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout container, @NonNull SearchView searchView,
      @NonNull TextView tvSearch) {
    this.root = root;
    this.ivAssignmentSort = ivAssignmentSort;
    this.layoutSearch = layoutSearch;
    this.container = container;
    this.searchView = searchView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssignmentSearchBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.iv_assignment_sort;
      ImageView ivAssignmentSort = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignmentSort == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The root serves as the container; the cast throws ClassCastException if the root is some
      // other view type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new AssignmentSearchBinding((LinearLayout) rootView, ivAssignmentSort, layoutSearch,
          container, searchView, tvSearch);
    }
    // getResourceName gives a package-qualified name such as package:id/tv_search, so the message
    // names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
