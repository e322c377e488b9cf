/*
 * Binds the offline-downloads screen: an app bar with toolbar, a search include, an empty-state
 * include, a swipe-to-refresh list, and count and sort labels. inflate builds
 * R.layout.activity_offline_download_files and passes it to bind. bind checks each child in a
 * fixed order, wraps the two includes in their own bindings, and builds the instance only when
 * everything is present. root and contentRoot are the same LinearLayout object, so either field
 * reaches the outermost view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;

public final class OfflineDownloadFilesBinding implements ViewBinding {
    public final LinearLayout root;

    public final AppBarLayout appBarLayout;

    /**
     * A nested binding built from the included search view; its root is that included view.
     */
    public final SearchViewBinding commonSearchUi;

    /**
     * A nested binding for the empty-state include, built the same way.
     */
    public final EmptyStateBinding2 llEmptyState;

    /**
     * Always the same object as root, because bind passes one cast view for both arguments.
     */
    public final LinearLayout contentRoot;

    public final RecyclerView offlineDownloadFilesRecyclerview;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final Toolbar toolbar;

    public final TextView tvCount;

    public final TextView tvSort;

    /**
     * Assigns arguments by position; the two LinearLayout parameters receive the same view when
     * called from bind.
     */
    public OfflineDownloadFilesBinding(
            LinearLayout root,
            AppBarLayout appBarLayout,
            SearchViewBinding commonSearchUi,
            EmptyStateBinding2 llEmptyState,
            LinearLayout contentRoot,
            RecyclerView offlineDownloadFilesRecyclerview,
            SwipeRefreshLayout swipeRefreshLayout,
            Toolbar toolbar,
            TextView tvCount,
            TextView tvSort) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.commonSearchUi = commonSearchUi;
        this.llEmptyState = llEmptyState;
        this.contentRoot = contentRoot;
        this.offlineDownloadFilesRecyclerview = offlineDownloadFilesRecyclerview;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvCount = tvCount;
        this.tvSort = tvSort;
    }

    public static OfflineDownloadFilesBinding bind(View view) {
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            id = R.id.common_search_ui;
            // Included layouts are found as plain Views and then bound; an exception from
            // SearchViewBinding.bind or EmptyStateBinding2.bind propagates and skips the remaining
            // checks.
            View commonSearchUiView = ViewBindings.findChildViewById(view, R.id.common_search_ui);
            if (commonSearchUiView != null) {
                SearchViewBinding commonSearchUi = SearchViewBinding.bind(commonSearchUiView);
                id = R.id.ll_empty_state;
                View llEmptyStateView = ViewBindings.findChildViewById(view, R.id.ll_empty_state);
                if (llEmptyStateView != null) {
                    EmptyStateBinding2 llEmptyState = EmptyStateBinding2.bind(llEmptyStateView);
                    // The root needs no lookup or null check because it is the argument itself.
                    // The cast runs here, before the recycler view is checked, so a
                    // non-LinearLayout root throws ClassCastException at this point.
                    LinearLayout contentRoot = (LinearLayout) view;
                    id = R.id.offline_download_files_recyclerview;
                    RecyclerView offlineDownloadFilesRecyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.offline_download_files_recyclerview);
                    if (offlineDownloadFilesRecyclerview != null) {
                        id = R.id.swipe_refresh_layout;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                        if (swipeRefreshLayout != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.tv_count;
                                TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                                if (tvCount != null) {
                                    id = R.id.tv_sort;
                                    TextView tvSort = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sort);
                                    if (tvSort != null) {
                                        // contentRoot fills both the root and contentRoot
                                        // parameters, giving the two fields one shared object.
                                        return new OfflineDownloadFilesBinding(contentRoot, appBarLayout, commonSearchUi, llEmptyState, contentRoot, offlineDownloadFilesRecyclerview, swipeRefreshLayout, toolbar, tvCount, tvSort);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first child missing in check order. Example: with tv_count and tv_sort both
        // absent, binding stops at tv_count and only that ID appears in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static OfflineDownloadFilesBinding inflate(LayoutInflater inflater) {
        // No parent: no container-derived layout parameters and no attaching.
        return inflate(inflater, null, false);
    }

    public static OfflineDownloadFilesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root for bind; attaching is done
        // by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_offline_download_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
