/*
 * Wraps the live-class leaderboard layout's view tree in an object that holds direct references to
 * its children, so callers read fields instead of searching the tree again. inflate builds the
 * tree from the layout resource and hands the root to bind. bind finds each required child by id.
 * It either returns a fully populated instance or throws an exception naming the first child it
 * could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentLeaderboardLiveClassBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root to ConstraintLayout once and passes that one
     * reference for both constructor arguments, so the two fields are interchangeable.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final View lineSeparator;

    @NonNull
    public final LinearLayout llLeaderboardHeader;

    @NonNull
    public final NestedScrollView mainLayout;

    @NonNull
    public final RecyclerView rvLeaderboardLive;

    @NonNull
    public final TextView tvOptionMenuName;

    @NonNull
    public final View view3;

    /**
     * Stores references only and checks nothing. Any caller other than bind must supply views that
     * really come from one inflated tree.
     */
    public FragmentLeaderboardLiveClassBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintRoot, @NonNull ImageView ivClose,
            @NonNull View lineSeparator, @NonNull LinearLayout llLeaderboardHeader,
            @NonNull NestedScrollView mainLayout, @NonNull RecyclerView rvLeaderboardLive,
            @NonNull TextView tvOptionMenuName, @NonNull View view3) {
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.ivClose = ivClose;
        this.lineSeparator = lineSeparator;
        this.llLeaderboardHeader = llLeaderboardHeader;
        this.mainLayout = mainLayout;
        this.rvLeaderboardLive = rvLeaderboardLive;
        this.tvOptionMenuName = tvOptionMenuName;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLeaderboardLiveClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With attach set to true it would return
        // parent instead of the layout's root, and bind needs that root. Passing parent still lets
        // layout params come from it. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_leaderboard_live_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLeaderboardLiveClassBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // This cast runs before any lookup. A layout whose root is not a ConstraintLayout
            // throws ClassCastException rather than the missing-view error.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
            // Lookups run in a fixed order, and id always holds the current step's id, so a break
            // reports the first absent child. For example, if ivClose is found but line_separator
            // is not, the message names line_separator.
            id = R.id.ivClose;
            // findChildViewById searches the root's descendants and yields null when the id is
            // absent. Its generic result is cast to ImageView at this assignment, so a view of
            // another class throws ClassCastException instead of breaking out.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.line_separator;
            View lineSeparator = ViewBindings.findChildViewById(rootView, id);
            if (lineSeparator == null) {
                break missingId;
            }

            id = R.id.ll_leaderboard_header;
            LinearLayout llLeaderboardHeader = ViewBindings.findChildViewById(rootView, id);
            if (llLeaderboardHeader == null) {
                break missingId;
            }

            id = R.id.main_layout;
            NestedScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.rv_leaderboard_live;
            RecyclerView rvLeaderboardLive = ViewBindings.findChildViewById(rootView, id);
            if (rvLeaderboardLive == null) {
                break missingId;
            }

            id = R.id.tvOptionMenuName;
            TextView tvOptionMenuName = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionMenuName == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            return new FragmentLeaderboardLiveClassBinding((ConstraintLayout) rootView,
                    constraintRoot, ivClose, lineSeparator, llLeaderboardHeader, mainLayout,
                    rvLeaderboardLive, tvOptionMenuName, view3);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
