/*
 * Holds typed references to the views of the instalments layout: a LinearLayout root with a
 * toolbar, a header, a done button, an instalment list, and fee, discount and tax text views.
 * inflate builds the hierarchy and hands it to bind. bind looks up each child by ID in a fixed
 * order and either returns a fully populated instance or throws on the first missing view. bind
 * can also be called directly on a view inflated elsewhere, and every field is final and non-null
 * after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FeeRecordInstalmentsBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;

    public final Button btnDone;

    public final LinearLayout layoutHeader;

    public final RecyclerView rvFeeRecordInstalments;

    public final Toolbar toolbar;

    public final TextView tvFeeRecordAddInstalment;

    public final TextView tvFeeRecordAmountPaid;

    public final TextView tvFeeRecordDiscount;

    public final TextView tvFeeRecordDiscountedAmount;

    public final TextView tvFeeRecordName;

    public final TextView tvFeeRecordStudentName;

    public final TextView tvFeeRecordTaxHeading;

    public final TextView tvFeeRecordTaxValue;

    public final TextView tvFeeRecordTotalFee;

    public final TextView tvFeeRecordTotalStructureFee;

    /**
     * bind reaches this only after every lookup has returned a non-null view, so each field it
     * fills is non-null.
     */
    public FeeRecordInstalmentsBinding(LinearLayout rootView, Button btnDone,
            LinearLayout layoutHeader, RecyclerView rvFeeRecordInstalments, Toolbar toolbar,
            TextView tvFeeRecordAddInstalment, TextView tvFeeRecordAmountPaid,
            TextView tvFeeRecordDiscount, TextView tvFeeRecordDiscountedAmount,
            TextView tvFeeRecordName, TextView tvFeeRecordStudentName,
            TextView tvFeeRecordTaxHeading, TextView tvFeeRecordTaxValue,
            TextView tvFeeRecordTotalFee, TextView tvFeeRecordTotalStructureFee) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.layoutHeader = layoutHeader;
        this.rvFeeRecordInstalments = rvFeeRecordInstalments;
        this.toolbar = toolbar;
        this.tvFeeRecordAddInstalment = tvFeeRecordAddInstalment;
        this.tvFeeRecordAmountPaid = tvFeeRecordAmountPaid;
        this.tvFeeRecordDiscount = tvFeeRecordDiscount;
        this.tvFeeRecordDiscountedAmount = tvFeeRecordDiscountedAmount;
        this.tvFeeRecordName = tvFeeRecordName;
        this.tvFeeRecordStudentName = tvFeeRecordStudentName;
        this.tvFeeRecordTaxHeading = tvFeeRecordTaxHeading;
        this.tvFeeRecordTaxValue = tvFeeRecordTaxValue;
        this.tvFeeRecordTotalFee = tvFeeRecordTotalFee;
        this.tvFeeRecordTotalStructureFee = tvFeeRecordTotalStructureFee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeeRecordInstalmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeeRecordInstalmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attachToRoot as false and uses the parent only for layout
        // parameters. The root is then added separately, so bind still receives the layout's own
        // root rather than the parent, which inflate would return when attaching.
        View root = inflater.inflate(R.layout.activity_payments_installments, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeeRecordInstalmentsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives a break and names the
        // view that was missing.
        int id;
        missingId: {
            // Each step sets id before the lookup. findChildViewById searches the root's
            // descendants, and the first null result breaks out, so only the first absent view in
            // this order is reported.
            id = R.id.b_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.rv_fee_record_instalments;
            RecyclerView rvFeeRecordInstalments = ViewBindings.findChildViewById(rootView, id);
            if (rvFeeRecordInstalments == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_add_instalment;
            TextView tvFeeRecordAddInstalment = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordAddInstalment == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_amount_paid;
            TextView tvFeeRecordAmountPaid = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordAmountPaid == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_discount;
            TextView tvFeeRecordDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordDiscount == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_discounted_amount;
            TextView tvFeeRecordDiscountedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordDiscountedAmount == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_name;
            TextView tvFeeRecordName = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordName == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_student_name;
            TextView tvFeeRecordStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordStudentName == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_tax_heading;
            TextView tvFeeRecordTaxHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordTaxHeading == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_tax_value;
            TextView tvFeeRecordTaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordTaxValue == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_total_fee;
            TextView tvFeeRecordTotalFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordTotalFee == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_total_structure_fee;
            TextView tvFeeRecordTotalStructureFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordTotalStructureFee == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here even though every child was found.
            return new FeeRecordInstalmentsBinding((LinearLayout) rootView, btnDone, layoutHeader,
                    rvFeeRecordInstalments, toolbar, tvFeeRecordAddInstalment, tvFeeRecordAmountPaid,
                    tvFeeRecordDiscount, tvFeeRecordDiscountedAmount, tvFeeRecordName,
                    tvFeeRecordStudentName, tvFeeRecordTaxHeading, tvFeeRecordTaxValue,
                    tvFeeRecordTotalFee, tvFeeRecordTotalStructureFee);
        }
        // Reached only through a break. For example, if b_done through tv_fee_record_amount_paid
        // are found but tv_fee_record_discount is not, id still holds that ID. The message then
        // ends with its full resource name, of the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked, so a missing required view surfaces when bind runs instead of later as
        // a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
