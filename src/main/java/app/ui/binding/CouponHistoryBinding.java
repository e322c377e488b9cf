/*
 * Binds the coupon-history screen: a RelativeLayout root with a collapsing app bar, a toolbar,
 * coupon and amount texts, a credits header and a history list. The no-parent inflate forwards to
 * the full one, which inflates coupon_history unattached, adds it to the parent only on request,
 * and calls bind. bind checks eight ids in a fixed order and returns a binding only when all are
 * present. Otherwise the first missing id is reported through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CouponHistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView couponCode;

    /**
     * Filled from the view with id layout_credits_header.
     */
    @NonNull
    public final LinearLayout creditsHeader;

    @NonNull
    public final RecyclerView recyclerHistory;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtCredits;

    public CouponHistoryBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView amountText,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull TextView couponCode,
            @NonNull LinearLayout creditsHeader,
            @NonNull RecyclerView recyclerHistory,
            @NonNull Toolbar toolbar,
            @NonNull TextView txtCredits) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.couponCode = couponCode;
        this.creditsHeader = creditsHeader;
        this.recyclerHistory = recyclerHistory;
        this.toolbar = toolbar;
        this.txtCredits = txtCredits;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the inflated root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so inflate returns the layout's root instead of the parent.
        final View root = inflater.inflate(R.layout.coupon_history, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponHistoryBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.amountText;
        final TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText != null) {
            id = R.id.app_bar_layout;
            // The AppBarLayout and CollapsingToolbarLayout come from the Material library; the
            // found views must be of those types, or the assignments fail with a
            // ClassCastException.
            final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.collapsing_toolbar;
                final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
                if (collapsingToolbar != null) {
                    id = R.id.couponCode;
                    final TextView couponCode = ViewBindings.findChildViewById(rootView, id);
                    if (couponCode != null) {
                        id = R.id.layout_credits_header;
                        final LinearLayout layoutCreditsHeader = ViewBindings.findChildViewById(rootView, id);
                        if (layoutCreditsHeader != null) {
                            id = R.id.recycler_history;
                            final RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerHistory != null) {
                                id = R.id.toolbar;
                                // Only descendants of this root are searched, so a toolbar
                                // elsewhere with the same id is never picked up.
                                final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.txt_credits;
                                    final TextView txtCredits = ViewBindings.findChildViewById(rootView, id);
                                    if (txtCredits != null) {
                                        // The root is cast to RelativeLayout only once all
                                        // children exist; a different root type fails here with a
                                        // ClassCastException.
                                        return new CouponHistoryBinding((RelativeLayout) rootView, amountText,
                                                appBarLayout, collapsingToolbar, couponCode, layoutCreditsHeader,
                                                recyclerHistory, toolbar, txtCredits);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the failed lookup, so if app_bar_layout is missing, the message names it and
        // the six later ids are not checked.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
