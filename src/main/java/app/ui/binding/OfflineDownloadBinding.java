/*
 * Gives typed access to the views of the offline download screen. inflate builds
 * R.layout.activity_offline_download and passes it to bind. bind finds each required child by id,
 * wraps three included sub-layouts in their own binding types, and constructs the holder. The
 * first id that cannot be found stops binding with a NullPointerException naming that resource, so
 * a returned instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;

public final class OfflineDownloadBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout; any other root type fails in bind
     * with ClassCastException.
     */
    public final LinearLayout rootView;

    public final AppBarLayout appBarLayout;

    /**
     * This view is bound from id ll_empty_state.
     */
    public final LinearLayout emptyStateContainer;

    /**
     * This view is bound from id iv_empty.
     */
    public final ImageView emptyImageView;

    /**
     * Holds a binding built by EmptyStateBinding.bind from the view with id
     * ll_download_content_not_found.
     */
    public final EmptyStateBinding contentNotFound;

    /**
     * This view is bound from id rv_content and is a RelativeLayout; the list itself is
     * offlineDownloadRecyclerview.
     */
    public final RelativeLayout contentContainer;

    /**
     * Holds a binding built by SearchViewBinding.bind from the view with id
     * layout_search_container.
     */
    public final SearchViewBinding searchContainer;

    public final RecyclerView offlineDownloadRecyclerview;

    /**
     * Holds a binding built by ActionRequiredBinding.bind from the view with id
     * ll_actions_required.
     */
    public final ActionRequiredBinding actionsRequired;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    public final TextView emptyDescriptionText;

    public final TextView emptyTitleText;

    public final TextView msgText;

    /**
     * Parameters follow the lookup order in bind, not the field order. The three trailing TextView
     * parameters share a type, so swapping them still compiles but mislabels views.
     */
    public OfflineDownloadBinding(LinearLayout rootView, AppBarLayout appBarLayout,
            ImageView emptyImageView, SearchViewBinding searchContainer,
            ActionRequiredBinding actionsRequired, EmptyStateBinding contentNotFound,
            LinearLayout emptyStateContainer, RecyclerView offlineDownloadRecyclerview,
            RelativeLayout contentContainer, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
            TextView emptyDescriptionText, TextView emptyTitleText, TextView msgText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.emptyImageView = emptyImageView;
        this.searchContainer = searchContainer;
        this.actionsRequired = actionsRequired;
        this.contentNotFound = contentNotFound;
        this.emptyStateContainer = emptyStateContainer;
        this.offlineDownloadRecyclerview = offlineDownloadRecyclerview;
        this.contentContainer = contentContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.emptyDescriptionText = emptyDescriptionText;
        this.emptyTitleText = emptyTitleText;
        this.msgText = msgText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params. Attaching is done separately so that bind
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_offline_download, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineDownloadBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            // id always names the most recent lookup. For example, if rv_content is missing, the
            // seven lookups before it succeeded, id holds R.id.rv_content, and the three nested
            // bindings already built are dropped when the exception is thrown.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(
                rootView,
                id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView emptyImageView = ViewBindings.findChildViewById(
                rootView,
                id);
            if (emptyImageView == null) {
                break missingId;
            }

            id = R.id.layout_search_container;
            View searchContainer = ViewBindings.findChildViewById(
                rootView,
                id);
            if (searchContainer == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so SearchViewBinding.bind never receives
            // null from here.
            SearchViewBinding binding_searchContainer = SearchViewBinding.bind(searchContainer);

            id = R.id.ll_actions_required;
            View actionsRequired = ViewBindings.findChildViewById(
                rootView,
                id);
            if (actionsRequired == null) {
                break missingId;
            }
            ActionRequiredBinding binding_actionsRequired = ActionRequiredBinding.bind(actionsRequired);

            id = R.id.ll_download_content_not_found;
            View contentNotFound = ViewBindings.findChildViewById(
                rootView,
                id);
            if (contentNotFound == null) {
                break missingId;
            }
            EmptyStateBinding binding_contentNotFound = EmptyStateBinding.bind(contentNotFound);

            id = R.id.ll_empty_state;
            LinearLayout emptyStateContainer = ViewBindings.findChildViewById(
                rootView,
                id);
            if (emptyStateContainer == null) {
                break missingId;
            }

            id = R.id.offline_download_recyclerview;
            RecyclerView offlineDownloadRecyclerview = ViewBindings.findChildViewById(
                rootView,
                id);
            if (offlineDownloadRecyclerview == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(
                rootView,
                id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(
                rootView,
                id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(
                rootView,
                id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_empty_description;
            TextView emptyDescriptionText = ViewBindings.findChildViewById(
                rootView,
                id);
            if (emptyDescriptionText == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView emptyTitleText = ViewBindings.findChildViewById(
                rootView,
                id);
            if (emptyTitleText == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView msgText = ViewBindings.findChildViewById(
                rootView,
                id);
            if (msgText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast is the only check on the root's
            // own type.
            return new OfflineDownloadBinding((LinearLayout) rootView, appBarLayout, emptyImageView,
                binding_searchContainer, binding_actionsRequired, binding_contentNotFound,
                emptyStateContainer, offlineDownloadRecyclerview, contentContainer,
                swipeRefreshLayout, toolbar, emptyDescriptionText, emptyTitleText, msgText);
        }
        // Reached only through a break. The numeric id is turned into its resource name so the
        // message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
