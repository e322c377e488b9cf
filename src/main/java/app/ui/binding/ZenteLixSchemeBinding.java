/*
 * Exposes the views of the layout_item_zentelix_scheme layout, whose root is a CardView holding an
 * expand image, a bottom LinearLayout, a RelativeLayout header and nine TextViews. inflate creates
 * the layout and hands the root to bind. bind looks up the twelve children in the order the fields
 * are declared and calls the constructor only after every one was found. The first missing child
 * stops bind with an exception, and a child of the wrong type fails its cast, so no partly filled
 * binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ZenteLixSchemeBinding implements ViewBinding {
    /**
     * Declared as CardView, so bind's final cast requires the inflated root to be a CardView.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ImageView ivExpandCollapse;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final TextView tvDownpayment;

    @NonNull
    public final TextView tvEffectiveTenure;

    @NonNull
    public final TextView tvInstallmentName;

    @NonNull
    public final TextView tvMaxPrice;

    @NonNull
    public final TextView tvMinPrice;

    @NonNull
    public final TextView tvProcessingFee;

    @NonNull
    public final TextView tvScheme;

    @NonNull
    public final TextView tvSubventionCharges;

    @NonNull
    public final TextView tvTotalEmi;

    public ZenteLixSchemeBinding(@NonNull CardView rootView, @NonNull ImageView ivExpandCollapse,
            @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlHeader,
            @NonNull TextView tvDownpayment, @NonNull TextView tvEffectiveTenure,
            @NonNull TextView tvInstallmentName, @NonNull TextView tvMaxPrice,
            @NonNull TextView tvMinPrice, @NonNull TextView tvProcessingFee,
            @NonNull TextView tvScheme, @NonNull TextView tvSubventionCharges,
            @NonNull TextView tvTotalEmi) {
        this.rootView = rootView;
        this.ivExpandCollapse = ivExpandCollapse;
        this.llBottom = llBottom;
        this.rlHeader = rlHeader;
        this.tvDownpayment = tvDownpayment;
        this.tvEffectiveTenure = tvEffectiveTenure;
        this.tvInstallmentName = tvInstallmentName;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMinPrice = tvMinPrice;
        this.tvProcessingFee = tvProcessingFee;
        this.tvScheme = tvScheme;
        this.tvSubventionCharges = tvSubventionCharges;
        this.tvTotalEmi = tvTotalEmi;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ZenteLixSchemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, while attach false keeps the return value the new card
        // rather than parent.
        View root = inflater.inflate(R.layout.layout_item_zentelix_scheme, parent, false);
        // parent must be non-null when attachToParent is true, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZenteLixSchemeBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // A break from any check below jumps past the return to the throw at the end.
        missingId: {
            id = R.id.ivExpandCollapse;
            // Ids here are camelCase names such as ivExpandCollapse, and each must exist as a
            // resource id for this code to compile.
            ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (ivExpandCollapse == null) {
                break missingId;
            }

            id = R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            // rlHeader must be a RelativeLayout; another type under that id throws
            // ClassCastException at this assignment instead of breaking out.
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            // The nine TextView lookups from here on share one pattern; if tvMaxPrice were
            // missing, tvMinPrice through tvTotalEmi would stay unchecked and the message would
            // name tvMaxPrice.
            id = R.id.tvDownpayment;
            TextView tvDownpayment = ViewBindings.findChildViewById(rootView, id);
            if (tvDownpayment == null) {
                break missingId;
            }

            id = R.id.tvEffectiveTenure;
            TextView tvEffectiveTenure = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectiveTenure == null) {
                break missingId;
            }

            id = R.id.tvInstallmentName;
            TextView tvInstallmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentName == null) {
                break missingId;
            }

            id = R.id.tvMaxPrice;
            TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxPrice == null) {
                break missingId;
            }

            id = R.id.tvMinPrice;
            TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvMinPrice == null) {
                break missingId;
            }

            id = R.id.tvProcessingFee;
            TextView tvProcessingFee = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessingFee == null) {
                break missingId;
            }

            id = R.id.tvScheme;
            TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
            if (tvScheme == null) {
                break missingId;
            }

            id = R.id.tvSubventionCharges;
            TextView tvSubventionCharges = ViewBindings.findChildViewById(rootView, id);
            if (tvSubventionCharges == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all twelve children were found.
            id = R.id.tvTotalEmi;
            TextView tvTotalEmi = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalEmi == null) {
                break missingId;
            }

            // The root cast to CardView happens only here, after every child was found, so a root
            // of another type fails late with ClassCastException.
            return new ZenteLixSchemeBinding((CardView) rootView, ivExpandCollapse, llBottom, rlHeader,
                    tvDownpayment, tvEffectiveTenure, tvInstallmentName, tvMaxPrice, tvMinPrice,
                    tvProcessingFee, tvScheme, tvSubventionCharges, tvTotalEmi);
        }
        // getResourceName maps the id of the failed lookup to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
