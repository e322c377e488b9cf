/*
 * Wraps the all-filters screen layout in typed, final view references, either by inflating the
 * layout or by binding a view tree that already exists. Both inflate paths end in bind, which
 * looks up five required child views in a fixed order. It returns a fully populated instance only
 * when every lookup succeeds, and otherwise throws naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class AllFiltersBinding implements ViewBinding {

    public final LinearLayout root;
    public final Button doneButton;
    public final LinearLayout doneLayout;
    public final RecyclerView allFiltersRecycler;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final Toolbar toolbar;

    /**
     * Stores the references as given, with no null or type checks; instances built by bind never
     * hold null, because bind calls this only after every lookup has succeeded.
     */
    public AllFiltersBinding(LinearLayout root, Button doneButton, LinearLayout doneLayout,
            RecyclerView allFiltersRecycler, SwipeRefreshLayout swipeRefreshLayout,
            Toolbar toolbar) {
        this.root = root;
        this.doneButton = doneButton;
        this.doneLayout = doneLayout;
        this.allFiltersRecycler = allFiltersRecycler;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static AllFiltersBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so no container supplies layout parameters for the inflated root and
        // nothing is attached; the caller must add getRoot() to a view hierarchy itself.
        return inflateWithParent(inflater, null, false);
    }

    public static AllFiltersBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so parent only supplies layout parameters
        // and addView below does the actual attaching; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_all_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AllFiltersBinding bind(View view) {
        // id is updated before each lookup, so when one returns null the exception names that
        // view; e.g. if btn_done is found but ll_btn_done is not, the message names ll_btn_done.
        int id = R.id.btn_done;
        Button doneButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_done);
        if (doneButton != null) {
            id = R.id.ll_btn_done;
            LinearLayout doneLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_btn_done);
            if (doneLayout != null) {
                id = R.id.rvAllFilters;
                RecyclerView allFiltersRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAllFilters);
                if (allFiltersRecycler != null) {
                    id = R.id.swipeRefreshLayoutAllFilters;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefreshLayoutAllFilters);
                    if (swipeRefreshLayout != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // The root passed in must itself be a LinearLayout, or this cast
                            // throws ClassCastException after all lookups have passed.
                            return new AllFiltersBinding((LinearLayout) view, doneButton,
                                    doneLayout, allFiltersRecycler, swipeRefreshLayout, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
