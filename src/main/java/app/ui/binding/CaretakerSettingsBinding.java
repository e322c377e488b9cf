/*
 * Gives typed, non-null access to the views of the activity_caretaker_settings layout. Both
 * inflate methods end in bind, which looks up each required child by ID. It builds the binding
 * only once all six children are found and otherwise throws, so every field of a returned instance
 * points at a view in one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** Binding for activity_caretaker_settings.xml */
public final class CaretakerSettingsBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot returns; bind fills it by casting the view it was
     * given, so that view must itself be a LinearLayout.
     */
    public final LinearLayout root;
    public final LinearLayout layoutHeader;
    public final RelativeLayout ownerLayout;
    public final RecyclerView caretakersList;
    public final Toolbar toolbar;
    public final TextView addCaretakerText;
    public final TextView caretakersText;

    /**
     * Stores its arguments as given, with no null checks; bind calls it only after every lookup
     * has succeeded.
     */
    public CaretakerSettingsBinding(LinearLayout root, LinearLayout header, RelativeLayout owner,
                                    RecyclerView rvCaretakers, Toolbar toolbar,
                                    TextView addCaretaker, TextView caretakers) {
        this.root = root;
        this.layoutHeader = header;
        this.ownerLayout = owner;
        this.caretakersList = rvCaretakers;
        this.toolbar = toolbar;
        this.addCaretakerText = addCaretaker;
        this.caretakersText = caretakers;
    }

    @Override public LinearLayout getRoot() { return root; }

    public static CaretakerSettingsBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated layout stays detached and gets no layout
        // params from a parent.
        return inflateAndAttach(inflater, null, false);
    }

    public static CaretakerSettingsBinding inflateAndAttach(LayoutInflater inflater, ViewGroup root, boolean attach) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from it
        // without adding the view. Adding happens on the next line only when attach is true, so
        // attach true needs a non-null root.
        View v = inflater.inflate(R.layout.activity_caretaker_settings, root, false);
        if (attach) root.addView(v);
        return bind(v);
    }

    public static CaretakerSettingsBinding bind(View rootView) {
        // missingId holds the view being looked up; it is reported if that view is absent
        int missingId;
        // Each lookup sets missingId before searching, so a break leaves it naming the view that
        // failed. For example, if layout_header is found but rl_owner is not, the exception names
        // rl_owner, and the remaining four IDs are never searched.
        lookup: {
            missingId = R.id.layout_header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, R.id.layout_header);
            if (header == null) break lookup;
            missingId = R.id.rl_owner;
            RelativeLayout owner = ViewBindings.findChildViewById(rootView, R.id.rl_owner);
            if (owner == null) break lookup;
            missingId = R.id.rv_caretakers;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv_caretakers);
            if (rv == null) break lookup;
            missingId = R.id.toolbar;
            Toolbar tb = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (tb == null) break lookup;
            missingId = R.id.tv_add_caretaker;
            TextView add = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_caretaker);
            if (add == null) break lookup;
            missingId = R.id.tv_caretakers;
            TextView ct = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_caretakers);
            if (ct == null) break lookup;
            LinearLayout root = (LinearLayout) rootView;
            return new CaretakerSettingsBinding(root, header, owner, rv, tb, add, ct);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
