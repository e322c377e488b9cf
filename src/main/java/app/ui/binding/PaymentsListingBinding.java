/*
 * Binds the two required children of activity_payments_listing, a RecyclerView and a Toolbar,
 * under a LinearLayout root. inflate creates the tree and hands it to bind. bind looks up
 * rvInstalments and then toolbar, and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * View binding for activity_payments_listing.xml; getRoot() returns the root layout view.
 */
public final class PaymentsListingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Bound from R.id.rvInstalments.
     */
    @NonNull
    public final RecyclerView instalmentsList;

    @NonNull
    public final Toolbar toolbar;

    public PaymentsListingBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView instalmentsList,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.instalmentsList = instalmentsList;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaymentsListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; parent, when given, only
        // supplies layout params, and attachToParent true requires it to be non-null.
        View root = inflater.inflate(R.layout.activity_payments_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsListingBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        missingId: {
            // Checked first, so if both ids are missing the message names rvInstalments.
            id = R.id.rvInstalments;
            RecyclerView instalmentsList = ViewBindings.findChildViewById(rootView, id);
            if (instalmentsList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The LinearLayout cast happens after both lookups, so a root of another type throws
            // ClassCastException here.
            return new PaymentsListingBinding((LinearLayout) rootView, instalmentsList, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
