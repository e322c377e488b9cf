/*
 * Binds the views of a layout whose root is a LinearLayout: an inner container with id
 * layout_search, a SearchView and a text label. There is no inflate method here, so callers pass
 * an already inflated view to bind. FragmentAnnouncementBinding does this with its layout_search
 * child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final SearchView searchView1;

  @NonNull
  public final TextView tvSearch;

  public SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout searchView, @NonNull SearchView searchView1,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.searchView = searchView;
    this.searchView1 = searchView1;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // searchView is the root itself, cast to LinearLayout, not a looked-up child, so it and
      // rootView refer to the same object. The cast runs before the later lookups, so a root of
      // another type fails here even when search_view or tv_search is also missing.
      LinearLayout searchView = (LinearLayout) rootView;

      id = R.id.search_view;
      SearchView searchView1 = ViewBindings.findChildViewById(rootView, id);
      if (searchView1 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new SearchLayoutBinding((LinearLayout) rootView, layoutSearch, searchView, searchView1,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
