/*
 * Holds the views of a screen made of a toolbar, a credit info list and a credit terms text view
 * under a RelativeLayout root. inflate expands activity_credit_info and passes its root to bind.
 * bind requires all three children and throws NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ActivityCreditInfoBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * Found by id recycler_credit_info, so look for that name in the layout, not an rv_ prefix.
     */
    public final RecyclerView rvCreditInfo;

    public final Toolbar toolbar;

    public final TextView tvCreditTerms;

    public ActivityCreditInfoBinding(RelativeLayout rootView2, RecyclerView rvCreditInfo2, Toolbar toolbar2, TextView tvCreditTerms2) {
        this.root = rootView2;
        this.rvCreditInfo = rvCreditInfo2;
        this.toolbar = toolbar2;
        this.tvCreditTerms = tvCreditTerms2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static ActivityCreditInfoBinding inflate(LayoutInflater inflater) {
        // Produces a root with no parent, which the caller must attach itself.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ActivityCreditInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_credit_info, parent, false);
        // The view is inflated unattached and added here only on request, so a null parent with
        // attachToParent true throws.
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ActivityCreditInfoBinding bind(View rootView2) {
        View view = rootView2;
        int id = R.id.recycler_credit_info;
        RecyclerView rvCreditInfo2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvCreditInfo2 != null) {
            id = R.id.toolbar;
            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar2 != null) {
                id = R.id.tv_credit_terms;
                TextView tvCreditTerms2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvCreditTerms2 != null) {
                    // Casts the root to RelativeLayout; any other root type throws
                    // ClassCastException.
                    return new ActivityCreditInfoBinding((RelativeLayout) rootView2, rvCreditInfo2, toolbar2, tvCreditTerms2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
