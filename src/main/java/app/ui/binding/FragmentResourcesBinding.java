/*
 * Binds fragment_video_resources, whose root is a SwipeRefreshLayout, along with its four included
 * sections. Both inflate overloads end in bind, which finds each view by id under the root and
 * builds the nested bindings for the header, help videos, search and section blocks by calling
 * their own bind on the included roots. Because bind accepts any view, it can also wrap a layout
 * inflated elsewhere, provided its root is a SwipeRefreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of layout fragment_video_resources (the video resources' list). */
public final class FragmentResourcesBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final NestedScrollView nestedScrollView;
  public final ResourcesHeaderBinding layoutHeader;
  public final ResourcesHelpVideoBinding llHelpVideos;
  public final ResourcesSearchBinding llCommonSearchView;
  public final ResourcesSectionBinding layoutSection;
  public final LinearLayout llNoResources;
  public final TextView tvEmptyMsg;
  public final TextView tvEmptySubMsg;
  public final RecyclerView rvResources;

  private FragmentResourcesBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeRefreshLayout, NestedScrollView nestedScrollView, ResourcesHeaderBinding layoutHeader, ResourcesHelpVideoBinding llHelpVideos, ResourcesSearchBinding llCommonSearchView, ResourcesSectionBinding layoutSection, LinearLayout llNoResources, TextView tvEmptyMsg, TextView tvEmptySubMsg, RecyclerView rvResources) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.layoutHeader = layoutHeader;
    this.llHelpVideos = llHelpVideos;
    this.llCommonSearchView = llCommonSearchView;
    this.layoutSection = layoutSection;
    this.llNoResources = llNoResources;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.rvResources = rvResources;
  }

  @Override
  public SwipeRefreshLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not
   * resolved against a parent.
   */
  public static FragmentResourcesBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static FragmentResourcesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_resources, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentResourcesBinding bind(View root) {
    // The root cast throws ClassCastException for any other root type. swipeRefreshLayout is found
    // by id separately from rootView; if the root itself carries the swipe_refresh_layout id,
    // findViewById returns the root, so both fields then hold the same view.
    return new FragmentResourcesBinding((SwipeRefreshLayout) root,
        root.findViewById(R.id.swipe_refresh_layout),
        root.findViewById(R.id.nested_scroll_view),
        ResourcesHeaderBinding.bind(root.findViewById(R.id.layout_header)),
        ResourcesHelpVideoBinding.bind(root.findViewById(R.id.ll_help_videos)),
        ResourcesSearchBinding.bind(root.findViewById(R.id.ll_common_search_view)),
        ResourcesSectionBinding.bind(root.findViewById(R.id.layout_section)),
        root.findViewById(R.id.ll_no_resources),
        root.findViewById(R.id.tv_empty_msg),
        root.findViewById(R.id.tv_empty_sub_msg),
        root.findViewById(R.id.rv_resources));
  }
}

