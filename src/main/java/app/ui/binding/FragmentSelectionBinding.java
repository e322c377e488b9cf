/*
 * Holds the views of fragment_selection. inflate inflates the layout, adds it to parent only when
 * asked, and passes the LinearLayout root to the constructor. The constructor builds two nested
 * holders, SearchLayout and HeaderLayout, each of which searches only below its own container
 * view. It then finds the empty view, the list and the done views directly under the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** Binding of fragment_selection: the search bar, header, list, empty view and done button. */
public final class FragmentSelectionBinding implements ViewBinding {

    /** The search bar: a search icon inside a sub layout, and the SearchView that opens from it. */
    public static final class SearchLayout {
        public final LinearLayout searchSubLayout;
        public final ImageView searchButton;
        public final SearchView searchView;

        /**
         * Searches from the search_layout view passed in, so these ids must sit inside that
         * container. A null container here throws a NullPointerException while the binding is
         * being built.
         */
        SearchLayout(View root) {
            searchSubLayout = root.findViewById(R.id.search_sub_layout);
            searchButton = root.findViewById(R.id.search_button);
            searchView = root.findViewById(R.id.search_view);
        }
    }

    /** The optional header line above the list. */
    public static final class HeaderLayout {
        private final LinearLayout root;
        public final TextView tvHeaderText;

        /**
         * root is kept so that getRoot can hand out the whole header line as one view, not just
         * its text.
         */
        HeaderLayout(LinearLayout root) {
            this.root = root;
            tvHeaderText = root.findViewById(R.id.tv_header_text);
        }

        @NonNull
        public LinearLayout getRoot() { return root; }
    }

    private final LinearLayout rootView;
    public final SearchLayout searchLayout;
    public final HeaderLayout headerLayout;
    public final TextView emptyView;
    public final RecyclerView recyclerView;
    public final LinearLayout doneLayout;
    public final Button doneButton;

    private FragmentSelectionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        searchLayout = new SearchLayout(rootView.findViewById(R.id.search_layout));
        // The header_layout view is taken as a LinearLayout to match the HeaderLayout
        // constructor's parameter; a view of another type there fails with a ClassCastException.
        headerLayout = new HeaderLayout(rootView.findViewById(R.id.header_layout));
        emptyView = rootView.findViewById(R.id.empty_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        doneLayout = rootView.findViewById(R.id.done_layout);
        doneButton = rootView.findViewById(R.id.done_button);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new FragmentSelectionBinding((LinearLayout) root);
    }
}
