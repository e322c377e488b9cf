/*
 * Binds the fragment_student_performance_child layout. Its root is a SwipeRefreshLayout containing
 * a RelativeLayout, a RecyclerView and an empty-state child wrapped in LayoutEmptyBinding. inflate
 * builds the tree and passes the root to bind. bind checks each child, wraps the empty-state view,
 * and builds the binding, or throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentStudentPerformanceChildBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout datalayout;

  /**
   * Binding for the child with id empty_view, built by LayoutEmptyBinding.bind after the null
   * check in bind.
   */
  @NonNull
  public final LayoutEmptyBinding emptyViewBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView; bind sets both by casting the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentStudentPerformanceChildBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout datalayout, @NonNull LayoutEmptyBinding emptyViewBinding,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.datalayout = datalayout;
    this.emptyViewBinding = emptyViewBinding;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentPerformanceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_performance_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentPerformanceChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.datalayout;
      RelativeLayout datalayout = ViewBindings.findChildViewById(rootView, id);
      if (datalayout == null) {
        break missingId;
      }

      // Fetched as a plain View so that a missing one reports R.id.empty_view here, before
      // LayoutEmptyBinding.bind ever runs on it.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyBinding emptyViewBinding = LayoutEmptyBinding.bind(emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after the three child lookups and again in the constructor call, so a
      // root of the wrong type fails only once every child is present.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentStudentPerformanceChildBinding((SwipeRefreshLayout) rootView, datalayout,
          emptyViewBinding, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
