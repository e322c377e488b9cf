/*
 * Holds direct references to the views of the fragment_batch_timings layout, so callers skip
 * repeated lookups. inflate builds the view tree and hands it to bind. bind finds each required
 * child by ID, wraps the included empty layout in its own binding and builds the instance. A
 * missing child ends in a NullPointerException naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BatchTimingsBinding implements ViewBinding {
  /**
   * The root view; bind passes the same SwipeRefreshLayout here and as swipeRefresh, so in a bound
   * instance both fields refer to one object.
   */
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final FloatingActionButton fabAddBatch;

  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public BatchTimingsBinding(@NonNull SwipeRefreshLayout root,
      @NonNull FloatingActionButton fabAddBatch, @NonNull EmptyLayoutBinding emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.fabAddBatch = fabAddBatch;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static BatchTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent is used only to build layout params;
    // attaching happens below when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_batch_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchTimingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and breaks out of this block when the view is absent,
    // so the code after the block reports exactly the first missing view.
    missingId: {
      id = R.id.fab_add_batch_time;
      FloatingActionButton fabAddBatch = ViewBindings.findChildViewById(rootView, id);
      if (fabAddBatch == null) {
        break missingId;
      }

      id = R.id.ll_empty_layout;
      View llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }
      EmptyLayoutBinding emptyLayout = EmptyLayoutBinding.bind(llEmptyLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new BatchTimingsBinding((SwipeRefreshLayout) rootView, fabAddBatch, emptyLayout,
          recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
