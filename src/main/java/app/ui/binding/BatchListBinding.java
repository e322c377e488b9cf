/*
 * Binds the batch list layout, whose root is itself a SwipeRefreshLayout. Its one looked-up child,
 * layout_batch, is handed to LayoutBatchBinding.bind, so the nested layout gets its own typed
 * binding, stored in layoutBatch. Only the three-argument inflate exists, so callers always choose
 * a parent, or null, and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class BatchListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutBatchBinding layoutBatch;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public BatchListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutBatchBinding layoutBatch, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layoutBatch = layoutBatch;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchListBinding bind(@NonNull View rootView) {
    View layoutBatch;
    // With a single lookup the id is used directly, with no labelled block or id variable.
    layoutBatch = ViewBindings.findChildViewById(rootView, R.id.layout_batch);
    if (layoutBatch == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.layout_batch)));
    }
    // The nested binding is built from the found child before this binding exists.
    LayoutBatchBinding binding_layoutBatch = LayoutBatchBinding.bind(layoutBatch);
    // The root is cast, not looked up, so refreshLayout and rootView are the same object; a root
    // of another type throws ClassCastException here.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
    return new BatchListBinding((SwipeRefreshLayout) rootView, binding_layoutBatch, refreshLayout);
  }
}
