/*
 * Holds typed references to the views of a search bar layout whose root is a LinearLayout, so
 * callers reach them without repeated lookups. bind looks up each child by id once on the given
 * root and passes them all to the private constructor. getRoot hands back that same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;

import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** View binding of an included part of a layout. */
public final class TestListSearchBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout layoutSearchContainer;
  public final LinearLayout llSearchBar;
  public final TextView tvSearch;
  public final SearchView searchView;

  private TestListSearchBinding(LinearLayout rootView, LinearLayout layoutSearchContainer, LinearLayout llSearchBar, TextView tvSearch, SearchView searchView) {
    this.rootView = rootView;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llSearchBar = llSearchBar;
    this.tvSearch = tvSearch;
    this.searchView = searchView;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * Throws ClassCastException when root is not a LinearLayout. An id absent from the layout leaves
   * its field null, because findViewById returns null and nothing here checks for it.
   */
  public static TestListSearchBinding bind(View root) {
    return new TestListSearchBinding((LinearLayout) root,
        root.findViewById(R.id.layout_search_container),
        root.findViewById(R.id.ll_search_bar),
        root.findViewById(R.id.tv_search),
        root.findViewById(R.id.search_view));
  }
}
