/*
 * Binds the fragment_video_store layout, rooted at a RelativeLayout, to typed fields. inflate
 * inflates it and then calls bind. bind finds eleven children in order and wraps three of them in
 * nested bindings: two help-video blocks and a no-internet block. The first id that cannot be
 * found stops binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.stan.xxnzg.R;

import com.google.android.material.tabs.TabLayout;

public final class VideoStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  /**
   * One of two separate HelpVideosBinding instances; this one comes from ll_help_videos.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  /**
   * A second, independent HelpVideosBinding built from ll_help_videos_center. Changes made through
   * one instance do not reach the other's views.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideosCenter;

  @NonNull
  public final LinearLayout llNoContent;

  /**
   * Nested binding made from the ll_no_int_connection child.
   */
  @NonNull
  public final NoInternetBinding llNoIntConnection;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayoutVideoStore;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ViewPager viewPagerVideoStore;

  public VideoStoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchContainer, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull HelpVideosBinding llHelpVideosCenter, @NonNull LinearLayout llNoContent,
      @NonNull NoInternetBinding llNoIntConnection,
      @NonNull SearchView searchView, @NonNull TabLayout tabLayoutVideoStore,
      @NonNull TextView tvSearch, @NonNull TextView tvSubTitle,
      @NonNull ViewPager viewPagerVideoStore) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llHelpVideos = llHelpVideos;
    this.llHelpVideosCenter = llHelpVideosCenter;
    this.llNoContent = llNoContent;
    this.llNoIntConnection = llNoIntConnection;
    this.searchView = searchView;
    this.tabLayoutVideoStore = tabLayoutVideoStore;
    this.tvSearch = tvSearch;
    this.tvSubTitle = tvSubTitle;
    this.viewPagerVideoStore = viewPagerVideoStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater does not attach the root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_video_store, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. The root is
    // already added before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The first null ends the block, so only the earliest missing id in this order is ever
    // reported.
    missingId: {
      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Wrapped only after the lookup succeeds, so a missing ll_help_videos is reported under its
      // own id.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_help_videos_center;
      View llHelpVideosCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideosCenter == null) {
        break missingId;
      }
      // Same steps as the block above, but with a different id, giving a separate binding object.
      HelpVideosBinding binding_llHelpVideosCenter = HelpVideosBinding.bind(llHelpVideosCenter);

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.ll_no_int_connection;
      View llNoIntConnection = ViewBindings.findChildViewById(rootView, id);
      if (llNoIntConnection == null) {
        break missingId;
      }
      // NoInternetBinding.bind runs only when ll_no_int_connection exists.
      NoInternetBinding binding_llNoIntConnection = NoInternetBinding.bind(llNoIntConnection);

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tab_layout_video_store;
      TabLayout tabLayoutVideoStore = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutVideoStore == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_video_store;
      ViewPager viewPagerVideoStore = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVideoStore == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The three nested bindings replace their raw
      // views, and a root that is not a RelativeLayout throws ClassCastException.
      return new VideoStoreBinding((RelativeLayout) rootView, layoutSearch, layoutSearchContainer,
          binding_llHelpVideos, binding_llHelpVideosCenter, llNoContent, binding_llNoIntConnection,
          searchView, tabLayoutVideoStore, tvSearch, tvSubTitle, viewPagerVideoStore);
    }
    // getResourceName turns the failed id into "package:type/entry", for example
    // "<package>:id/view_pager_video_store" when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
