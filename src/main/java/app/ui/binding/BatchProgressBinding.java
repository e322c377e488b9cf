/*
 * Binds the batch progress fragment from fragment_batch_progress, whose root is a
 * SwipeRefreshLayout. The single inflate overload builds the tree and calls bind. bind wraps the
 * empty-batches include in an EmptyBatchesBinding and finds the data layout and the progress list
 * by id. The root view serves as both the root and the swipe-refresh reference.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for fragment_batch_progress.xml.
 */
public final class BatchProgressBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final EmptyBatchesBinding batchesEmptyView;

  @NonNull
  public final RelativeLayout datalayout;

  @NonNull
  public final RecyclerView rvBatchProgress;

  /**
   * This is the same object as rootView, because bind passes the root for both. There is no
   * separate child view with its own id behind it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public BatchProgressBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyBatchesBinding batchesEmptyView, @NonNull RelativeLayout datalayout,
      @NonNull RecyclerView rvBatchProgress, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.batchesEmptyView = batchesEmptyView;
    this.datalayout = datalayout;
    this.rvBatchProgress = rvBatchProgress;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists here, so callers must always give a parent, which may
   * be null, and the attach flag.
   */
  @NonNull
  public static BatchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the SwipeRefreshLayout root is returned directly, and attaching is
    // left to the manual addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_batch_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.batches_empty_view;
      View batchesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (batchesEmptyView == null) {
        break missingId;
      }
      // The include is wrapped only after it is found. An exception from EmptyBatchesBinding.bind
      // propagates out without reaching the message below.
      EmptyBatchesBinding binding_batchesEmptyView = EmptyBatchesBinding.bind(batchesEmptyView);

      id = R.id.datalayout;
      RelativeLayout datalayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (datalayout == null) {
        break missingId;
      }

      id = R.id.rv_batch_progress;
      RecyclerView rvBatchProgress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBatchProgress == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it can never take the missing-view path. A
      // root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new BatchProgressBinding((SwipeRefreshLayout) rootView, binding_batchesEmptyView,
          datalayout, rvBatchProgress, swipeRefresh);
    }
    // Example: if datalayout is missing, id is R.id.datalayout, and the nested empty-view
    // binding already made is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
