/*
 * Binds the student assignment screen under a CoordinatorLayout root: inflate builds the view
 * tree, and bind finds five children by id, stopping with an exception at the first one that is
 * absent. One child is an included layout, which bind wraps in its own EmptyViewBinding, so
 * callers reach its views through emptyView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.stan.xxnzg.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentAssignmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addToBatchButton;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView assignmentList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public StudentAssignmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addToBatchButton, @NonNull RelativeLayout dataLayout,
      @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView assignmentList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addToBatchButton = addToBatchButton;
    this.dataLayout = dataLayout;
    this.emptyView = emptyView;
    this.assignmentList = assignmentList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root; it is added to
    // parent afterwards only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_student_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentAssignmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddToBatch;
      FloatingActionButton addToBatchButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBatchButton == null) {
        break missingId;
      }

      id = R.id.datalayout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      // The empty view is required like the others; a null here breaks out before any nested
      // binding is tried.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so any failure inside it is
      // thrown ahead of a missing list or refresh view.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.rv_assignment;
      RecyclerView assignmentList = ViewBindings.findChildViewById(rootView, id);
      if (assignmentList == null) {
        break missingId;
      }

      // Each id is set just before its lookup, so the exception below names the view that was
      // missing; for example, a missing refresh layout reports swipe_refresh_layout.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only at the end; a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new StudentAssignmentBinding((CoordinatorLayout) rootView, addToBatchButton, dataLayout,
          binding_emptyView, assignmentList, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
