/*
 * Wraps an inflated LinearLayout search bar and resolves its container, inner row, AppCompat
 * SearchView and label text once in bind, so callers reach them as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of the search bar of fragment_video_resources and fragment_study_material_list. */
public final class ResourcesSearchBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout layoutSearchContainer;
  public final LinearLayout llSearch;
  public final SearchView searchView;
  public final TextView tvSearch;

  private ResourcesSearchBinding(LinearLayout rootView, LinearLayout layoutSearchContainer, LinearLayout llSearch, SearchView searchView, TextView tvSearch) {
    this.rootView = rootView;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llSearch = llSearch;
    this.searchView = searchView;
    this.tvSearch = tvSearch;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * Each lookup is a findViewById over the root and its descendants, and unmatched ids leave null
   * fields. The view found for search_view must be the androidx.appcompat SearchView, or passing
   * it throws ClassCastException.
   */
  public static ResourcesSearchBinding bind(View root) {
    return new ResourcesSearchBinding((LinearLayout) root,
        root.findViewById(R.id.layout_search_container),
        root.findViewById(R.id.ll_search),
        root.findViewById(R.id.search_view),
        root.findViewById(R.id.tv_search));
  }
}

