/*
 * Gives typed, non-null references to the views of the layout that inflate uses,
 * R.layout.fragment_tutor_attendance, whose root is a LinearLayout. bind looks up thirteen
 * children by id, turns the included empty view into a CoursesEmptyBinding2, and passes all of
 * them to the constructor; a missing child makes it throw instead. Only emptyView is a nested
 * binding here; the search containers and lists are held as plain views.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CalendarFragmentBinding implements ViewBinding {

  /**
   * bind casts its argument to LinearLayout, so this layout must keep a LinearLayout at its top.
   */
  public final LinearLayout root;

  public final CoursesEmptyBinding2 emptyView;

  public final ImageView ivFilter;

  public final LinearLayout layoutSearch;

  /**
   * Held as a plain LinearLayout, although another binding in this package exposes an id of the
   * same name as a nested binding. Each binding resolves ids only against its own layout's types.
   */
  public final LinearLayout layoutSearchContainer;

  public final LinearLayout llDate;

  public final LinearLayout llFilter;

  public final RecyclerView rvDateSelect;

  public final RecyclerView rvEvents;

  /**
   * An androidx.appcompat SearchView; a view of a different class under search_view fails the
   * typed assignment in bind with a ClassCastException.
   */
  public final SearchView searchView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvDateText;

  public final TextView tvFilter;

  public final TextView tvSearch;

  public CalendarFragmentBinding(LinearLayout root, CoursesEmptyBinding2 emptyView,
      ImageView ivFilter, LinearLayout layoutSearch, LinearLayout layoutSearchContainer,
      LinearLayout llDate, LinearLayout llFilter, RecyclerView rvDateSelect,
      RecyclerView rvEvents, SearchView searchView, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvDateText, TextView tvFilter, TextView tvSearch) {
    this.root = root;
    this.emptyView = emptyView;
    this.ivFilter = ivFilter;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.rvDateSelect = rvDateSelect;
    this.rvEvents = rvEvents;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDateText = tvDateText;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from this class's name, so edits to these views belong in
    // fragment_tutor_attendance. Inflating unattached returns the layout root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_tutor_attendance, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always names the most recent lookup, so after a break it identifies the first absent view
    // in this order.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Built as soon as its view is found; because empty_view is checked first, a missing later
      // view leaves this binding unused.
      CoursesEmptyBinding2 binding_emptyView = CoursesEmptyBinding2.bind(emptyView);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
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

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_date_select;
      RecyclerView rvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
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

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Every lookup returned a view; the LinearLayout cast of rootView is the last step that can
      // fail.
      return new CalendarFragmentBinding((LinearLayout) rootView, binding_emptyView, ivFilter,
          layoutSearch, layoutSearchContainer, llDate, llFilter, rvDateSelect, rvEvents, searchView,
          swipeRefreshLayout, tvDateText, tvFilter, tvSearch);
    }
    // Resolves the failing int id to its resource name, so a missing date row yields a name ending
    // in id/ll_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
