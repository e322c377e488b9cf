/*
 * Binds the fragment_student_payments layout, whose SwipeRefreshLayout root holds a data area, an
 * included empty-state view and a payments RecyclerView. inflate leads into bind, which checks
 * three IDs, wraps the empty-state include in its own binding, and reuses the root as the refresh
 * layout.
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

public final class FeesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final EmptyStateBinding emptyView;

  @NonNull
  public final RecyclerView paymentsList;

  /**
   * This is the same object as rootView, because bind passes one reference for both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FeesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout dataLayout, @NonNull EmptyStateBinding emptyView,
      @NonNull RecyclerView paymentsList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.emptyView = emptyView;
    this.paymentsList = paymentsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the SwipeRefreshLayout root itself. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.datalayout;
      RelativeLayout dataLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Only presence is checked before the include is wrapped.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The emptyView field receives this nested binding, not the raw view.
      EmptyStateBinding binding_emptyView = EmptyStateBinding.bind(emptyView);

      id = R.id.rv_payements;
      RecyclerView paymentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentsList == null) {
        break missingId;
      }

      // The root view is also the refresh layout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The root cast above has already succeeded, so from here only a missing child can reach the
      // throw below.
      return new FeesBinding(refreshLayout, dataLayout, binding_emptyView,
          paymentsList, refreshLayout);
    }
    // Example: with datalayout and empty_view present but rv_payements absent, id is
    // R.id.rv_payements when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
