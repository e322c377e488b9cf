/*
 * Gives typed, non-null references to the views of the fragment_resources layout. Four included
 * sub-layouts are exposed as their own binding objects: layoutHeader, layoutSection,
 * llCommonSearchView and llHelpVideos. inflate creates the view tree and passes its root to bind,
 * which resolves every child by id in a fixed order and only then calls the constructor. Any
 * missing child stops bind with an exception naming that id, so no field of a returned object is
 * null. getRoot returns the top ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ResourcesBinding implements ViewBinding {

  /**
   * Same object as the view given to bind, cast to ConstraintLayout; a layout rooted in another
   * view type fails that cast.
   */
  public final ConstraintLayout root;

  public final ImageView ivEmptyView;

  /**
   * Typed as the included layout's binding, not as a View; the same holds for the next three
   * fields.
   */
  public final AddResourceItemBinding layoutHeader;

  public final FilterSortHeaderBinding layoutSection;

  public final SearchLayoutBinding llCommonSearchView;

  public final HelpVideosBinding llHelpVideos;

  public final LinearLayout llNoResources;

  public final LinearLayout llResourceParent;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvEmptySubMsg;

  public final TextView tvTitle;

  /**
   * Assigns as given with no checks, so the non-null guarantee comes only from bind.
   */
  public ResourcesBinding(ConstraintLayout root, ImageView ivEmptyView,
      AddResourceItemBinding layoutHeader, FilterSortHeaderBinding layoutSection,
      SearchLayoutBinding llCommonSearchView, HelpVideosBinding llHelpVideos,
      LinearLayout llNoResources, LinearLayout llResourceParent, NestedScrollView nestedScrollView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvEmptySubMsg,
      TextView tvTitle) {
    this.root = root;
    this.ivEmptyView = ivEmptyView;
    this.layoutHeader = layoutHeader;
    this.layoutSection = layoutSection;
    this.llCommonSearchView = llCommonSearchView;
    this.llHelpVideos = llHelpVideos;
    this.llNoResources = llNoResources;
    this.llResourceParent = llResourceParent;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind needs, while
    // parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_resources, parent, false);
    if (attachToParent) {
      // Runs only when asked; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourcesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The label lets any failed lookup jump past the constructor call to the shared error path,
    // with id still holding the failing resource.
    missingId: {
      id = R.id.iv_empty_view;
      ImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Each nested binding is made right after its view is found and before later lookups. If a
      // later view is missing, these objects are dropped along with the exception.
      AddResourceItemBinding binding_layoutHeader = AddResourceItemBinding.bind(layoutHeader);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      FilterSortHeaderBinding binding_layoutSection = FilterSortHeaderBinding.bind(layoutSection);

      id = R.id.ll_common_search_view;
      View llCommonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llCommonSearchView == null) {
        break missingId;
      }
      SearchLayoutBinding binding_llCommonSearchView = SearchLayoutBinding.bind(llCommonSearchView);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_resources;
      LinearLayout llNoResources = ViewBindings.findChildViewById(rootView, id);
      if (llNoResources == null) {
        break missingId;
      }

      id = R.id.ll_resource_parent;
      LinearLayout llResourceParent = ViewBindings.findChildViewById(rootView, id);
      if (llResourceParent == null) {
        break missingId;
      }

      // This id uses camelCase, so an error for it would name nestedScrollView rather than a
      // snake_case entry.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve lookups succeeded; only the root cast remains that could fail.
      return new ResourcesBinding((ConstraintLayout) rootView, ivEmptyView, binding_layoutHeader,
          binding_layoutSection, binding_llCommonSearchView, binding_llHelpVideos, llNoResources,
          llResourceParent, nestedScrollView, recyclerView, swipeRefreshLayout, tvEmptySubMsg, tvTitle
          );
    }
    // Converts the int id to a readable package:type/entry name, so an absent title view yields a
    // name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the @NonNull return always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
