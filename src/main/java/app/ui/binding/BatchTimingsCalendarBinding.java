/*
 * Gives typed, non-null references to the views of the activity_batch_timings_with_calender
 * layout, whose root is a ConstraintLayout. Either inflate overload builds the view tree and hands
 * its root to bind. bind resolves sixteen children by id in a fixed order and then calls the
 * constructor, or throws naming the first id it could not find. None of the children is a nested
 * binding, so every field is the view found under its id, including a material
 * FloatingActionButton and an appcompat Toolbar and SearchView.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BatchTimingsCalendarBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to ConstraintLayout; any other root type fails that cast.
   */
  public final ConstraintLayout root;

  public final FloatingActionButton fabBatch;

  public final ImageView ivArrowDown;

  public final ImageView ivCalenderView;

  public final ImageView ivDivideLine;

  public final LinearLayout layoutSearch;

  public final LinearLayout layoutSearchContainer;

  public final LinearLayout llNoClassYet;

  public final RecyclerView rvCalender;

  public final RecyclerView rvClassSchedule;

  public final SearchView searchView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  public final TextView tvCreateBatch;

  public final TextView tvCurrentDate;

  public final TextView tvNoClass;

  public final TextView tvSearch;

  /**
   * Keeps the seventeen references as given; nothing here checks them, so the non-null guarantee
   * rests on bind.
   */
  public BatchTimingsCalendarBinding(ConstraintLayout root, FloatingActionButton fabBatch,
      ImageView ivArrowDown, ImageView ivCalenderView, ImageView ivDivideLine,
      LinearLayout layoutSearch, LinearLayout layoutSearchContainer, LinearLayout llNoClassYet,
      RecyclerView rvCalender, RecyclerView rvClassSchedule, SearchView searchView,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, TextView tvCreateBatch,
      TextView tvCurrentDate, TextView tvNoClass, TextView tvSearch) {
    this.root = root;
    this.fabBatch = fabBatch;
    this.ivArrowDown = ivArrowDown;
    this.ivCalenderView = ivCalenderView;
    this.ivDivideLine = ivDivideLine;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llNoClassYet = llNoClassYet;
    this.rvCalender = rvCalender;
    this.rvClassSchedule = rvClassSchedule;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCreateBatch = tvCreateBatch;
    this.tvCurrentDate = tvCurrentDate;
    this.tvNoClass = tvNoClass;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BatchTimingsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so this overload never reaches addView and
    // returns a tree attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchTimingsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's own root instead of parent.
    // parent, when given, still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_batch_timings_with_calender, parent, false);
    if (attachToParent) {
      // With the three-argument overload, a true flag with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchTimingsCalendarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup and read after the block, so a break carries the failing id out
    // to the error path.
    missingId: {
      id = R.id.fab_batch;
      // findChildViewById searches only beneath rootView and returns null for an absent id. An id
      // bound to a different view class throws a ClassCastException on this typed assignment
      // instead of breaking out.
      FloatingActionButton fabBatch = ViewBindings.findChildViewById(rootView, id);
      if (fabBatch == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_calender_view;
      ImageView ivCalenderView = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderView == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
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

      id = R.id.ll_no_class_yet;
      LinearLayout llNoClassYet = ViewBindings.findChildViewById(rootView, id);
      if (llNoClassYet == null) {
        break missingId;
      }

      id = R.id.rv_calender;
      RecyclerView rvCalender = ViewBindings.findChildViewById(rootView, id);
      if (rvCalender == null) {
        break missingId;
      }

      id = R.id.rv_class_schedule;
      RecyclerView rvClassSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvClassSchedule == null) {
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

      // An androidx.appcompat Toolbar is expected; the framework android.widget.Toolbar is a
      // different class and would fail the assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_batch;
      TextView tvCreateBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBatch == null) {
        break missingId;
      }

      id = R.id.tv_current_date;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_no_class;
      TextView tvNoClass = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClass == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view, in the order they appear above.
      return new BatchTimingsCalendarBinding((ConstraintLayout) rootView, fabBatch, ivArrowDown,
          ivCalenderView, ivDivideLine, layoutSearch, layoutSearchContainer, llNoClassYet, rvCalender,
          rvClassSchedule, searchView, swipeRefreshLayout, toolbar, tvCreateBatch, tvCurrentDate,
          tvNoClass, tvSearch);
    }
    // getResourceName yields the package:type/entry form, so an absent floating button reports an
    // entry of id/fab_batch.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: callers never receive null or a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
