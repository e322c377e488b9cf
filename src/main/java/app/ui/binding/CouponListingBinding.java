/*
 * Binds the coupon_listing layout, exposing its toolbar, search controls, list, refresh container,
 * floating button and empty-state views as final fields over a RelativeLayout root. Either inflate
 * overload builds the tree and passes it to bind. bind looks up all sixteen children in a fixed
 * order and throws a NullPointerException naming the first one absent, so a returned binding
 * always has every field non-null. The constructor only stores references, and instances share
 * nothing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * One instance covers one inflated tree. Binding the same view twice yields two objects that point
 * at the same child views.
 */
public final class CouponListingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout couponContent;

  @NonNull
  public final Button emptyButton;

  /**
   * Bound from empty_imageView.
   */
  @NonNull
  public final ImageView emptyImage;

  /**
   * Bound from empty_subtitle_text.
   */
  @NonNull
  public final TextView emptySubtitle;

  /**
   * A Material FloatingActionButton. A view of another type under fabIcon fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final FloatingActionButton fabIcon;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final Toolbar listingToolbar;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout llNoContent;

  /**
   * Bound from the id recyclerView. This is distinct from recyclerViewContent, which is a
   * LinearLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewContent;

  /**
   * The appcompat SearchView. A framework android.widget.SearchView under search_view would fail
   * the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSearch;

  /**
   * Does not validate its arguments. Non-null views come only through bind, and the argument order
   * there must match this signature.
   */
  public CouponListingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout couponContent, @NonNull Button emptyButton,
      @NonNull ImageView emptyImage, @NonNull TextView emptySubtitle,
      @NonNull FloatingActionButton fabIcon, @NonNull LinearLayout layoutSearch,
      @NonNull Toolbar listingToolbar, @NonNull LinearLayout llEmptyState,
      @NonNull LinearLayout llNoContent, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewContent, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textLabel,
      @NonNull TextView tvDescription, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.couponContent = couponContent;
    this.emptyButton = emptyButton;
    this.emptyImage = emptyImage;
    this.emptySubtitle = emptySubtitle;
    this.fabIcon = fabIcon;
    this.layoutSearch = layoutSearch;
    this.listingToolbar = listingToolbar;
    this.llEmptyState = llEmptyState;
    this.llNoContent = llNoContent;
    this.recyclerView = recyclerView;
    this.recyclerViewContent = recyclerViewContent;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textLabel = textLabel;
    this.tvDescription = tvDescription;
    this.tvSearch = tvSearch;
  }

  /**
   * Narrows the ViewBinding root type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root element's layout_* attributes are not applied, and the view is
   * left unattached.
   */
  @NonNull
  public static CouponListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static CouponListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the coupon_listing root itself. A non-null parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.coupon_listing, parent, false);
    if (attachToParent) {
      // Added before bind runs, so a failure in bind leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks only below the root, because findChildViewById does not match the root itself. A root
   * that is not a ViewGroup fails on the first id, couponContent.
   */
  @NonNull
  public static CouponListingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // The lookup order decides which id is reported. For example, if search_view and tv_search are
    // both missing but the first eleven are found, the break happens at search_view and only that
    // id is named.
    missingId: {
      id = R.id.couponContent;
      LinearLayout couponContent = ViewBindings.findChildViewById(rootView, id);
      if (couponContent == null) {
        break missingId;
      }

      id = R.id.empty_button;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_imageView;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_subtitle_text;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.fabIcon;
      // The generic return is cast on assignment, so a wrong view type throws ClassCastException
      // instead of reaching the throw below.
      FloatingActionButton fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.listingToolbar;
      Toolbar listingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (listingToolbar == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewContent;
      LinearLayout recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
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

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all sixteen lookups succeed. Any other root
      // type throws ClassCastException here.
      return new CouponListingBinding((RelativeLayout) rootView, couponContent, emptyButton,
          emptyImage, emptySubtitle, fabIcon, layoutSearch, listingToolbar, llEmptyState,
          llNoContent, recyclerView, recyclerViewContent, searchView, swipeRefreshLayout, textLabel,
          tvDescription, tvSearch);
    }
    // The message uses the full package:type/entry name of the failed id, which points straight at
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
