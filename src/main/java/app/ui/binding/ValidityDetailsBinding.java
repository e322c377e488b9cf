/*
 * Exposes the views of the layout_validity_details layout: under a LinearLayout root, two
 * LinearLayouts, a RecyclerView, two ImageButtons and four TextViews. inflate builds the layout
 * and passes the root to bind, and bind may also be called on a root inflated elsewhere. bind
 * resolves the nine children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws with the resource name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ValidityDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llStudentPriceDetails;

    @NonNull
    public final LinearLayout llValidity;

    /**
     * A RecyclerView reference only; nothing here attaches an adapter or layout manager to it.
     */
    @NonNull
    public final RecyclerView rvPriceDetails;

    /**
     * stepOneArrowDown and stepOneArrowUp are separate ImageButtons, each required by bind.
     */
    @NonNull
    public final ImageButton stepOneArrowDown;

    @NonNull
    public final ImageButton stepOneArrowUp;

    @NonNull
    public final TextView tvPromoted;

    @NonNull
    public final TextView tvStudentAmountPayable;

    @NonNull
    public final TextView tvStudentAmountPayableAmount;

    @NonNull
    public final TextView tvValidity;

    public ValidityDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llStudentPriceDetails, @NonNull LinearLayout llValidity,
            @NonNull RecyclerView rvPriceDetails, @NonNull ImageButton stepOneArrowDown,
            @NonNull ImageButton stepOneArrowUp, @NonNull TextView tvPromoted,
            @NonNull TextView tvStudentAmountPayable,
            @NonNull TextView tvStudentAmountPayableAmount, @NonNull TextView tvValidity) {
        this.rootView = rootView;
        this.llStudentPriceDetails = llStudentPriceDetails;
        this.llValidity = llValidity;
        this.rvPriceDetails = rvPriceDetails;
        this.stepOneArrowDown = stepOneArrowDown;
        this.stepOneArrowUp = stepOneArrowUp;
        this.tvPromoted = tvPromoted;
        this.tvStudentAmountPayable = tvStudentAmountPayable;
        this.tvStudentAmountPayableAmount = tvStudentAmountPayableAmount;
        this.tvValidity = tvValidity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValidityDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the call returns the new root, not parent, and bind
        // receives it.
        View root = inflater.inflate(R.layout.layout_validity_details, parent, false);
        // When attachToParent is true, parent cannot be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValidityDetailsBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // All checks below break to the throw at the end; the constructor runs only if none does.
        missingId: {
            // Ids mix styles, camelCase llStudentPriceDetails beside snake_case ll_validity; each
            // field is bound to exactly the id written in its lookup.
            id = R.id.llStudentPriceDetails;
            LinearLayout llStudentPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (llStudentPriceDetails == null) {
                break missingId;
            }

            id = R.id.ll_validity;
            LinearLayout llValidity = ViewBindings.findChildViewById(rootView, id);
            if (llValidity == null) {
                break missingId;
            }

            id = R.id.rvPriceDetails;
            RecyclerView rvPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceDetails == null) {
                break missingId;
            }

            // The lookup result must be an ImageButton; a plain ImageView under this id throws
            // ClassCastException here.
            id = R.id.stepOneArrowDown;
            ImageButton stepOneArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (stepOneArrowDown == null) {
                break missingId;
            }

            id = R.id.stepOneArrowUp;
            ImageButton stepOneArrowUp = ViewBindings.findChildViewById(rootView, id);
            if (stepOneArrowUp == null) {
                break missingId;
            }

            id = R.id.tv_promoted;
            TextView tvPromoted = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoted == null) {
                break missingId;
            }

            // tvStudentAmountPayable and tvStudentAmountPayableAmount are distinct ids; swapping
            // the two lookups would still compile but bind each field to the other's view.
            id = R.id.tvStudentAmountPayable;
            TextView tvStudentAmountPayable = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentAmountPayable == null) {
                break missingId;
            }

            id = R.id.tvStudentAmountPayableAmount;
            TextView tvStudentAmountPayableAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentAmountPayableAmount == null) {
                break missingId;
            }

            id = R.id.tv_validity;
            TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvValidity == null) {
                break missingId;
            }

            // The LinearLayout cast of the root comes last, so a wrong root type is detected only
            // after all nine children were found.
            return new ValidityDetailsBinding((LinearLayout) rootView, llStudentPriceDetails,
                    llValidity, rvPriceDetails, stepOneArrowDown, stepOneArrowUp, tvPromoted,
                    tvStudentAmountPayable, tvStudentAmountPayableAmount, tvValidity);
        }
        // If llStudentPriceDetails and tv_validity are both missing, the message names
        // llStudentPriceDetails, the earlier lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
