/*
 * A hand-written view binding for fragment_announcements. inflate builds the layout, and the
 * constructor finds each view by id under the SwipeRefreshLayout root. The search bar and help
 * video views are grouped into nested holder classes that search the same root. The lookups are
 * plain findViewById calls. A missing id leaves its field null instead of failing when the binding
 * is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** Binding of fragment_announcements (announcement.AnnouncementFragment): help video, search, list, and the empty state with its create button. */
public final class AnnouncementsBinding implements ViewBinding {

    /** The search bar: a header text that gives way to the SearchView when it opens. */
    public static final class SearchLayout {
        public final LinearLayout searchContainer;
        public final TextView searchHeader;
        public final SearchView searchView;

        /**
         * findViewById searches the whole tree under root, not only its direct children.
         */
        SearchLayout(View root) {
            searchContainer = root.findViewById(R.id.search_container);
            searchHeader = root.findViewById(R.id.search_header);
            searchView = root.findViewById(R.id.search_view);
        }
    }

    /** The help video button. */
    public static final class HelpVideoLayout {
        public final LinearLayout helpVideoContainer;
        public final TextView helpVideoButtonText;

        HelpVideoLayout(View root) {
            helpVideoContainer = root.findViewById(R.id.help_video_container);
            helpVideoButtonText = root.findViewById(R.id.help_video_button_text);
        }
    }

    private final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SearchLayout searchLayout;
    public final HelpVideoLayout helpVideoLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyStateLayout;
    public final TextView emptyTitle;
    public final TextView emptySubtitle;
    public final Button createButton;

    private AnnouncementsBinding(SwipeRefreshLayout root) {
        this.root = root;
        // The same object as root, so getRoot and this field return one view.
        swipeRefreshLayout = root;
        // Built after root is set, since each holder searches it.
        searchLayout = new SearchLayout(root);
        helpVideoLayout = new HelpVideoLayout(root);
        recyclerView = root.findViewById(R.id.recycler_view);
        emptyStateLayout = root.findViewById(R.id.empty_state_layout);
        emptyTitle = root.findViewById(R.id.empty_title);
        emptySubtitle = root.findViewById(R.id.empty_subtitle);
        createButton = root.findViewById(R.id.create_button);
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() { return root; }

    /**
     * Always inflates unattached and adds the view by hand only when attachToParent is true; in
     * that case parent must not be null, or addView throws.
     */
    public static AnnouncementsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If the layout's root is not a SwipeRefreshLayout, this cast throws ClassCastException.
        SwipeRefreshLayout root = (SwipeRefreshLayout) inflater.inflate(R.layout.fragment_announcements, parent, false);
        if (attachToParent) parent.addView(root);
        return new AnnouncementsBinding(root);
    }
}
