/*
 * Binds the show-all-filters screen, a RelativeLayout with a toolbar, a header row, a recipient
 * list with a select-all label, a search overlay include and a done button in a card, to typed
 * final fields. inflate builds R.layout.activity_show_all_filters and passes it to bind. bind
 * walks the children in a fixed order, wraps the search include in a SearchOverlayBinding, and
 * returns the binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ShowAllFiltersBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout root;

    public final CardView buttonCardview;

    public final Button doneButton;

    public final LinearLayout headerLl;

    public final RecyclerView recipientsRecyclerview;

    public final TextView selectAllRecipients;

    /**
     * A nested binding built from the included search view, not that View itself.
     */
    public final SearchOverlayBinding svRecipient;

    public final Toolbar toolbar;

    public final TextView tvBatchesLabel;

    public ShowAllFiltersBinding(
            RelativeLayout root,
            CardView buttonCardview,
            Button doneButton,
            LinearLayout headerLl,
            RecyclerView recipientsRecyclerview,
            TextView selectAllRecipients,
            SearchOverlayBinding svRecipient,
            Toolbar toolbar,
            TextView tvBatchesLabel) {
        this.root = root;
        this.buttonCardview = buttonCardview;
        this.doneButton = doneButton;
        this.headerLl = headerLl;
        this.recipientsRecyclerview = recipientsRecyclerview;
        this.selectAllRecipients = selectAllRecipients;
        this.svRecipient = svRecipient;
        this.toolbar = toolbar;
        this.tvBatchesLabel = tvBatchesLabel;
    }

    public static ShowAllFiltersBinding bind(View view) {
        // id is reassigned before every lookup so the throw after the nested ifs names the child
        // that came back null. Example: if button_cardview is present but done_button is not, id
        // equals R.id.done_button when the message is built.
        int id = R.id.button_cardview;
        CardView buttonCardview = (CardView) ViewBindings.findChildViewById(view, R.id.button_cardview);
        if (buttonCardview != null) {
            id = R.id.done_button;
            Button doneButton = (Button) ViewBindings.findChildViewById(view, R.id.done_button);
            if (doneButton != null) {
                id = R.id.header_ll;
                LinearLayout headerLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header_ll);
                if (headerLl != null) {
                    id = R.id.recipients_recyclerview;
                    RecyclerView recipientsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recipients_recyclerview);
                    if (recipientsRecyclerview != null) {
                        id = R.id.select_all_recipients;
                        TextView selectAllRecipients = (TextView) ViewBindings.findChildViewById(view, R.id.select_all_recipients);
                        if (selectAllRecipients != null) {
                            id = R.id.sv_recipient;
                            // The include is found as a plain View and then passed to
                            // SearchOverlayBinding.bind; an exception from that call skips the
                            // toolbar and tv_batches_label checks.
                            View svRecipientView = ViewBindings.findChildViewById(view, R.id.sv_recipient);
                            if (svRecipientView != null) {
                                SearchOverlayBinding svRecipient = SearchOverlayBinding.bind(svRecipientView);
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.tv_batches_label;
                                    TextView tvBatchesLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_batches_label);
                                    if (tvBatchesLabel != null) {
                                        // Reached only when all eight children were found; the
                                        // root cast throws ClassCastException unless view is a
                                        // RelativeLayout.
                                        return new ShowAllFiltersBinding((RelativeLayout) view, buttonCardview, doneButton, headerLl, recipientsRecyclerview, selectAllRecipients, svRecipient, toolbar, tvBatchesLabel);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its package:type/entry name so the message is
        // readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ShowAllFiltersBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given container-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static ShowAllFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root that bind expects. A non-null
        // parent still shapes its layout parameters.
        View root = inflater.inflate(R.layout.activity_show_all_filters, parent, false);
        if (attachToParent) {
            // Attaching is done here instead, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
