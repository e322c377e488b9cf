/*
 * Binds the live-stream content screen: inflate builds the view tree from one layout and hands it
 * to bind, which looks up sixteen child views by resource id and stores them with the root in
 * final fields. The lookups run in a fixed order and stop at the first view that is absent,
 * throwing an exception that names that id, so a finished binding always has every field set.
 * Callers then read the public fields directly; the class keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.stan.xxnzg.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only; it never changes the views, and every field is set once, in the
 * constructor, from the views bind found.
 */
public final class LiveStreamContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button goLiveEmptyStateButton;

  @NonNull
  public final FloatingActionButton fabLive;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView emptyDescriptionText;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView totalCountText;

  /**
   * Assigns each argument to the field of the same name; calling it directly skips the lookups in
   * bind and so also skips the missing-view error.
   */
  public LiveStreamContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button goLiveEmptyStateButton, @NonNull FloatingActionButton fabLive,
      @NonNull ImageView emptyImageView, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchContainer, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout emptyStateLayout, @NonNull RecyclerView listRecyclerView,
      @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textInfo, @NonNull TextView emptyDescriptionText,
      @NonNull TextView emptyTitleText, @NonNull TextView searchText,
      @NonNull TextView totalCountText) {
    this.rootView = rootView;
    this.goLiveEmptyStateButton = goLiveEmptyStateButton;
    this.fabLive = fabLive;
    this.emptyImageView = emptyImageView;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.dataLayout = dataLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.listRecyclerView = listRecyclerView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textInfo = textInfo;
    this.emptyDescriptionText = emptyDescriptionText;
    this.emptyTitleText = emptyTitleText;
    this.searchText = searchText;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than parent, while parent still shapes its layout parameters; bind needs that root, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_live_stream_content, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamContentBinding bind(@NonNull View rootView) {
    // id always holds the resource id being looked up, so after a break it names the first view
    // that was not found.
    int id;
    // Leaving this labelled block with break skips the return and falls through to the exception,
    // so only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.btn_go_live_empty_state;
      Button goLiveEmptyStateButton = ViewBindings.findChildViewById(rootView, id);
      // A null result counts as missing; later ids are not checked, so only the first gap is ever
      // reported.
      if (goLiveEmptyStateButton == null) {
        break missingId;
      }

      // Example: if the go-live button is found but this view is absent, id is left at
      // R.id.fab_live and the error names that resource.
      id = R.id.fab_live;
      FloatingActionButton fabLive = ViewBindings.findChildViewById(rootView, id);
      if (fabLive == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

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

      id = R.id.ll_data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.tv_empty_description;
      TextView emptyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescriptionText == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a RelativeLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new LiveStreamContentBinding((RelativeLayout) rootView, goLiveEmptyStateButton,
          fabLive, emptyImageView, layoutSearch, layoutSearchContainer, dataLayout,
          emptyStateLayout, listRecyclerView, searchView, swipeRefreshLayout, textInfo,
          emptyDescriptionText, emptyTitleText, searchText, totalCountText);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message is readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
