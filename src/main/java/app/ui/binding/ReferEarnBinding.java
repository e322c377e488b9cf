/*
 * Wraps the inflated refer-and-earn layout with typed references to its button, its done-button
 * row and its toolbar, so callers never look them up by ID. Both inflate overloads go through
 * bind, which finds every child before it builds the instance, so a returned binding always has
 * all fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ReferEarnBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public final Button btnReferEarn;

    public final LinearLayout llBtnDone;

    public final Toolbar toolbar;

    /**
     * Stores the given references as they are, with no checks; bind is the path that ensures each
     * one is present.
     */
    public ReferEarnBinding(final RelativeLayout rootView, final Button btnReferEarn,
            final LinearLayout llBtnDone, final Toolbar toolbar) {
        this.rootView = rootView;
        this.btnReferEarn = btnReferEarn;
        this.llBtnDone = llBtnDone;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not applied and the view is
     * returned detached for the caller to place.
     */
    public static ReferEarnBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReferEarnBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // The inflater is always told not to attach. Attachment happens below through addView, so
        // bind always receives the layout root rather than the parent. When attachToParent is
        // true, parent must be non-null or addView throws.
        final View root = inflater.inflate(R.layout.activity_refer_earn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReferEarnBinding bind(final View rootView) {

        final int idBtnReferEarn = R.id.btn_refer_earn;
        final Button btnReferEarn = ViewBindings.findChildViewById(rootView, idBtnReferEarn);
        if (btnReferEarn == null) {
            // Each lookup fails fast: the first absent child stops binding with its resource name
            // in the message, and later lookups never run.
            final String missingId = rootView.getResources().getResourceName(idBtnReferEarn);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idLlBtnDone = R.id.ll_btn_done;
        final LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, idLlBtnDone);
        if (llBtnDone == null) {
            final String missingId = rootView.getResources().getResourceName(idLlBtnDone);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idToolbar = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, idToolbar);
        if (toolbar == null) {
            final String missingId = rootView.getResources().getResourceName(idToolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout root is a RelativeLayout. Any other root type throws
        // ClassCastException, and only after all three children were found.
        return new ReferEarnBinding((RelativeLayout) rootView, btnReferEarn, llBtnDone, toolbar);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
