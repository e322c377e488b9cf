/*
 * Binds the activity_all_batches layout, rooted in a SwipeRefreshLayout, to an included batch
 * section held as a LayoutBatchBinding and to a toolbar. inflate builds a detached tree,
 * inflateInto also accepts a parent, and both end in bind. bind fails with a NullPointerException
 * naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ActivityAllBatchesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutBatchBinding layoutBatch;

  /**
   * Same object as rootView, taken from the root by a cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbarAllBatches;

  public ActivityAllBatchesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutBatchBinding layoutBatch, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbarAllBatches) {
    this.rootView = rootView;
    this.layoutBatch = layoutBatch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarAllBatches = toolbarAllBatches;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attach set to false, so the root comes back unattached and this path
   * never reaches parent.addView.
   */
  @NonNull
  public static ActivityAllBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityAllBatchesBinding inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_batches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllBatchesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_batch;
      View layoutBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatch == null) {
        break missingId;
      }
      // The included layout is bound as a unit right after its container is found.
      LayoutBatchBinding binding_layoutBatch = LayoutBatchBinding.bind(layoutBatch);

      // The root is the refresh layout, so it is cast rather than looked up; findChildViewById
      // searches only below rootView.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar_all_batches;
      Toolbar toolbarAllBatches = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAllBatches == null) {
        break missingId;
      }

      return new ActivityAllBatchesBinding((SwipeRefreshLayout) rootView, binding_layoutBatch,
          swipeRefreshLayout, toolbarAllBatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
