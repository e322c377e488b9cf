/*
 * Binds the leaderboard fragment layout, whose root is a SwipeRefreshLayout, to a filter row and
 * its label, the leaderboard list, and an empty-state block with its message. The only inflate
 * overload takes a parent and an attach flag, inflates detached, adds the root to parent if asked,
 * and hands it to bind. bind casts the root first, then finds the five children in order and
 * throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class LeaderBoardBinding2 implements ViewBinding {

    public final SwipeRefreshLayout rootView;

    public final SwipeRefreshLayout container;

    public final LinearLayout llFilters;

    public final LinearLayout llNoStudents;

    public final RecyclerView rvLeaderboard;

    public final TextView tvEmptyMsg;

    public final TextView tvFilters;

    /**
     * bind always passes the same SwipeRefreshLayout as rootView and container; the other five
     * arguments are found children.
     */
    public LeaderBoardBinding2(final SwipeRefreshLayout rootView,
            final SwipeRefreshLayout container, final LinearLayout llFilters,
            final LinearLayout llNoStudents, final RecyclerView rvLeaderboard,
            final TextView tvEmptyMsg, final TextView tvFilters) {
        this.rootView = rootView;
        this.container = container;
        this.llFilters = llFilters;
        this.llNoStudents = llNoStudents;
        this.rvLeaderboard = rvLeaderboard;
        this.tvEmptyMsg = tvEmptyMsg;
        this.tvFilters = tvFilters;
    }

    /**
     * A null parent is allowed only when attachToParent is false. The inflater itself is never
     * told to attach, so the view passed to bind is always the inflated root, not the parent.
     */
    public static LeaderBoardBinding2 inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LeaderBoardBinding2 bind(final View rootView) {

        // Casting first means a root of another type fails with ClassCastException before any
        // child lookup. container is this cast root, not a child that was looked up.
        final SwipeRefreshLayout container = (SwipeRefreshLayout) rootView;

        final int idLlFilters = R.id.ll_filters;
        final LinearLayout llFilters = ViewBindings.findChildViewById(rootView, idLlFilters);
        if (llFilters == null) {
            // For example, a layout without ll_filters stops here with a message ending in
            // id/ll_filters, and the remaining four lookups never run.
            final String missingId = rootView.getResources().getResourceName(idLlFilters);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idLlNoStudents = R.id.ll_no_students;
        final LinearLayout llNoStudents = ViewBindings.findChildViewById(rootView, idLlNoStudents);
        if (llNoStudents == null) {
            final String missingId = rootView.getResources().getResourceName(idLlNoStudents);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idRvLeaderboard = R.id.rv_leaderboard;
        final RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, idRvLeaderboard);
        if (rvLeaderboard == null) {
            final String missingId = rootView.getResources().getResourceName(idRvLeaderboard);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTvEmptyMsg = R.id.tv_empty_msg;
        final TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, idTvEmptyMsg);
        if (tvEmptyMsg == null) {
            final String missingId = rootView.getResources().getResourceName(idTvEmptyMsg);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // tv_filters and ll_filters are separate IDs; the label and its row are found
        // independently and both must exist.
        final int idTvFilters = R.id.tv_filters;
        final TextView tvFilters = ViewBindings.findChildViewById(rootView, idTvFilters);
        if (tvFilters == null) {
            final String missingId = rootView.getResources().getResourceName(idTvFilters);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The same SwipeRefreshLayout fills rootView and container, so refresh-state calls made
        // through either field act on one view.
        return new LeaderBoardBinding2(container,
                container, llFilters, llNoStudents, rvLeaderboard, tvEmptyMsg,
                tvFilters);
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
