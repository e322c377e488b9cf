/*
 * Keeps the views of layout course_updates, looked up by id once in the private constructor, so
 * the feed reaches its counts, Refresh button, list and empty and first-load views as fields. The
 * root is a SwipeRefreshLayout and serves as both getRoot and swipeRefresh; inflate is the only
 * way to build this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** Binding of course_updates: the course updates feed (counts, Refresh, the list, its empty and first-load views). */
public final class CourseUpdatesBinding implements ViewBinding {
    private final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Wraps refresh_view in its own holder class, so callers reach it as
     * refreshLayout.refreshView.
     */
    public final RefreshLayout refreshLayout;
    public final View emptyLayout;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout layoutContent;
    public final TextView tvLastUpdated;
    public final TextView tvVideos;
    public final TextView tvFiles;
    public final TextView tvTests;
    public final Button btnRefresh;
    public final RecyclerView rvContentUpdates;

    /** The view shown until the first page arrives. */
    public static final class RefreshLayout {
        public final View refreshView;

        RefreshLayout(View refreshView) { this.refreshView = refreshView; }
    }

    private CourseUpdatesBinding(SwipeRefreshLayout root) {
        this.root = root;
        // The root itself is the swipe layout, so no lookup is needed and both fields hold one
        // view.
        swipeRefresh = root;
        refreshLayout = new RefreshLayout(root.findViewById(R.id.refresh_view));
        emptyLayout = root.findViewById(R.id.empty_layout);
        nestedScrollView = root.findViewById(R.id.nested_scroll_view);
        layoutContent = root.findViewById(R.id.layout_content);
        tvLastUpdated = root.findViewById(R.id.tv_last_updated);
        tvVideos = root.findViewById(R.id.tv_videos);
        tvFiles = root.findViewById(R.id.tv_files);
        tvTests = root.findViewById(R.id.tv_tests);
        btnRefresh = root.findViewById(R.id.btn_refresh);
        rvContentUpdates = root.findViewById(R.id.rv_content_updates);
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() { return root; }

    public static CourseUpdatesBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast throws ClassCastException unless the layout's root is a SwipeRefreshLayout;
        // parent only lends layout params here and is added to by hand below, so it must be
        // non-null when attachToParent is true despite @Nullable.
        SwipeRefreshLayout root = (SwipeRefreshLayout) inflater.inflate(R.layout.course_updates, parent, false);
        if (attachToParent) parent.addView(root);
        return new CourseUpdatesBinding(root);
    }
}
