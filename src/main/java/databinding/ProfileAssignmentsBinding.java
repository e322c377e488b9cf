/*
 * Binds the profile's Assignments tab from profile_assignments: a SwipeRefreshLayout root around
 * the list and the empty state (its image and message).
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/**
 * getRoot and swipeRefreshLayout are one field, so there is no separate root reference; inflate is
 * the only way to build this binding.
 */
public final class ProfileAssignmentsBinding implements ViewBinding {
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final RecyclerView recyclerView;
  /**
   * Holds the included empty-state container and its two views as their own binding, reached as
   * layoutEmptyState.ivEmptyState and layoutEmptyState.tvEmptyMessage.
   */
  @NonNull public final EmptyState layoutEmptyState;

  private ProfileAssignmentsBinding(SwipeRefreshLayout root, RecyclerView recyclerView, EmptyState emptyState) {
    this.swipeRefreshLayout = root;
    this.recyclerView = recyclerView;
    this.layoutEmptyState = emptyState;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return swipeRefreshLayout;
  }

  @NonNull
  public static ProfileAssignmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_assignments, parent, false);
    if (attachToParent) parent.addView(root);
    // The view found as layoutEmptyState is taken as a LinearLayout, so another type throws
    // ClassCastException here, and a missing one makes the EmptyState constructor fail at its
    // first lookup despite @NonNull.
    return new ProfileAssignmentsBinding((SwipeRefreshLayout) root, root.findViewById(R.id.recyclerView),
        new EmptyState(root.findViewById(R.id.layoutEmptyState)));
  }

  /** The empty state: an image above a message. */
  public static final class EmptyState implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView ivEmptyState;
    @NonNull public final TextView tvEmptyMessage;

    /**
     * Looks up its two views inside the container rather than the whole layout, so views with the
     * same ids elsewhere in the profile layout are not picked up.
     */
    EmptyState(LinearLayout root) {
      this.root = root;
      this.ivEmptyState = root.findViewById(R.id.ivEmptyState);
      this.tvEmptyMessage = root.findViewById(R.id.tvEmptyMessage);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
