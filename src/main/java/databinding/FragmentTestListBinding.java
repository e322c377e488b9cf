/*
 * Gathers the views of layout fragment_test_list into fields in one bind call: plain views by id,
 * and three included sections wrapped in their own bindings, so callers reach nested views as
 * layoutHeader.ivIcon and the like. Both inflate overloads inflate without attaching, add to
 * parent only when asked, and bind the result.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** View binding of layout fragment_test_list. */
public final class FragmentTestListBinding implements ViewBinding {
  /**
   * Kept apart from swipeRefreshLayout: this is the inflated root cast to SwipeRefreshLayout,
   * while that field comes from a lookup of swipe_refresh_layout; findViewById checks the view
   * itself first, so if the root carries that id both fields hold one view.
   */
  private final SwipeRefreshLayout rootView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final NestedScrollView nestedScrollView;
  /**
   * Built by TestListHeaderBinding.bind on the included view with id layout_header, which has to
   * be a LinearLayout for that call to succeed.
   */
  public final TestListHeaderBinding layoutHeader;
  public final TestListSearchBinding llCommonSearchView;
  public final TestListSectionBinding layoutSection;
  public final LinearLayout llNoResources;
  public final ImageView ivNoResources;
  public final TextView tvNoResourcesTitle;
  public final TextView tvNoResourcesSubtitle;
  public final RecyclerView recyclerView;

  private FragmentTestListBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeRefreshLayout, NestedScrollView nestedScrollView, TestListHeaderBinding layoutHeader, TestListSearchBinding llCommonSearchView, TestListSectionBinding layoutSection, LinearLayout llNoResources, ImageView ivNoResources, TextView tvNoResourcesTitle, TextView tvNoResourcesSubtitle, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.layoutHeader = layoutHeader;
    this.llCommonSearchView = llCommonSearchView;
    this.layoutSection = layoutSection;
    this.llNoResources = llNoResources;
    this.ivNoResources = ivNoResources;
    this.tvNoResourcesTitle = tvNoResourcesTitle;
    this.tvNoResourcesSubtitle = tvNoResourcesSubtitle;
    this.recyclerView = recyclerView;
  }

  @Override
  public SwipeRefreshLayout getRoot() { return rootView; }

  public static FragmentTestListBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static FragmentTestListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentTestListBinding bind(View root) {
    // The nested binds run before the constructor, as its arguments, so a header view missing from
    // the layout fails inside TestListHeaderBinding.bind here, at its first lookup on a null root.
    return new FragmentTestListBinding((SwipeRefreshLayout) root,
        root.findViewById(R.id.swipe_refresh_layout),
        root.findViewById(R.id.nested_scroll_view),
        TestListHeaderBinding.bind(root.findViewById(R.id.layout_header)),
        TestListSearchBinding.bind(root.findViewById(R.id.ll_common_search_view)),
        TestListSectionBinding.bind(root.findViewById(R.id.layout_section)),
        root.findViewById(R.id.ll_no_resources),
        root.findViewById(R.id.iv_no_resources),
        root.findViewById(R.id.tv_no_resources_title),
        root.findViewById(R.id.tv_no_resources_subtitle),
        root.findViewById(R.id.recycler_view));
  }
}
