/*
 * Holds typed references to every view of the fee record screen, so callers reach them through
 * fields instead of repeated id lookups. There are two ways in: inflate builds
 * R.layout.activity_fee_record and hands the tree to bind, or a caller calls bind directly on a
 * tree it already has. bind finds each required child by id, wraps two included sub-layouts in
 * their own binding types, and passes everything to the constructor. The first id that cannot be
 * found stops binding with a NullPointerException naming that resource, so a returned instance
 * always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * All fields are final and point into the one view tree that was bound, so a re-inflated layout
 * needs a new binding rather than this one.
 */
public final class FeeRecordBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout, so a layout whose top element has
     * another type fails in bind with ClassCastException.
     */
    public final LinearLayout rootView;

    public final Button bDone;

    /**
     * This view is bound from id ll_btn_done, so the field name and the resource id differ; search
     * by id, not by field name, when changing the layout.
     */
    public final LinearLayout btnDoneContainer;

    public final CheckBox cbAllowZenteLix;

    /**
     * This view is bound from id ll_checkbox_container.
     */
    public final LinearLayout checkboxContainer;

    public final EditText etDiscount;

    public final EditText etTransactionName;

    /**
     * This view is bound from id llZenteLixContainer.
     */
    public final LinearLayout zenteLixContainer;

    /**
     * Holds a binding built by ZenteLixLearnMoreBinding.bind from the view with id
     * llZenteLixLearnMore, not the view itself.
     */
    public final ZenteLixLearnMoreBinding zenteLixLearnMore;

    public final ImageView ivZentelix;

    public final LinearLayout llDiscount;

    /**
     * Holds a binding built by HelpVideosBinding.bind from the view with id ll_help_videos.
     */
    public final HelpVideosBinding llHelpVideos;

    public final LinearLayout llSelectFeeStructure;

    public final LinearLayout llSelectStudent;

    public final LinearLayout llTransactionName;

    public final Spinner spinnerHandlingCharge;

    public final Toolbar toolbar;

    public final TextView tvDiscountAdjustment;

    public final TextView tvEmiSchemes;

    public final TextView tvEzCredStatus;

    public final TextView tvFeeStructure;

    public final TextView tvGstLabel;

    public final TextView tvGstType;

    public final TextView tvSelectDate;

    public final TextView tvStudentName;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order. Eight
     * LinearLayout and eight TextView parameters share types, so swapped arguments still compile
     * but leave fields pointing at the wrong views.
     */
    public FeeRecordBinding(LinearLayout rootView, Button bDone, CheckBox cbAllowZenteLix,
            EditText etDiscount, EditText etTransactionName, ImageView ivZentelix,
            LinearLayout btnDoneContainer, LinearLayout checkboxContainer,
            LinearLayout llDiscount, LinearLayout zenteLixContainer,
            ZenteLixLearnMoreBinding zenteLixLearnMore, HelpVideosBinding llHelpVideos,
            LinearLayout llSelectFeeStructure, LinearLayout llSelectStudent,
            LinearLayout llTransactionName, Spinner spinnerHandlingCharge, Toolbar toolbar,
            TextView tvDiscountAdjustment, TextView tvEmiSchemes, TextView tvEzCredStatus,
            TextView tvFeeStructure, TextView tvGstLabel, TextView tvGstType,
            TextView tvSelectDate, TextView tvStudentName) {
        this.rootView = rootView;
        this.bDone = bDone;
        this.cbAllowZenteLix = cbAllowZenteLix;
        this.etDiscount = etDiscount;
        this.etTransactionName = etTransactionName;
        this.ivZentelix = ivZentelix;
        this.btnDoneContainer = btnDoneContainer;
        this.checkboxContainer = checkboxContainer;
        this.llDiscount = llDiscount;
        this.zenteLixContainer = zenteLixContainer;
        this.zenteLixLearnMore = zenteLixLearnMore;
        this.llHelpVideos = llHelpVideos;
        this.llSelectFeeStructure = llSelectFeeStructure;
        this.llSelectStudent = llSelectStudent;
        this.llTransactionName = llTransactionName;
        this.spinnerHandlingCharge = spinnerHandlingCharge;
        this.toolbar = toolbar;
        this.tvDiscountAdjustment = tvDiscountAdjustment;
        this.tvEmiSchemes = tvEmiSchemes;
        this.tvEzCredStatus = tvEzCredStatus;
        this.tvFeeStructure = tvFeeStructure;
        this.tvGstLabel = tvGstLabel;
        this.tvGstType = tvGstType;
        this.tvSelectDate = tvSelectDate;
        this.tvStudentName = tvStudentName;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to that container, while
        // false stops it from attaching. Attaching here instead would make inflate return the
        // parent rather than the layout root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_fee_record, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeeRecordBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one leaves the block with its id.
        int id;
        missingId: {
            // id is reassigned before every lookup, so at any break it names the view that was
            // just not found. For example, if et_discount is absent, b_done and cbAllowZenteLix
            // were found, id holds R.id.et_discount, and the message ends in the
            // package:id/et_discount form.
            id = R.id.b_done;
            Button bDone = ViewBindings.findChildViewById(
                rootView,
                id);
            if (bDone == null) {
                break missingId;
            }

            id = R.id.cbAllowZenteLix;
            CheckBox cbAllowZenteLix = ViewBindings.findChildViewById(
                rootView,
                id);
            if (cbAllowZenteLix == null) {
                break missingId;
            }

            id = R.id.et_discount;
            EditText etDiscount = ViewBindings.findChildViewById(
                rootView,
                id);
            if (etDiscount == null) {
                break missingId;
            }

            id = R.id.et_transaction_name;
            EditText etTransactionName = ViewBindings.findChildViewById(
                rootView,
                id);
            if (etTransactionName == null) {
                break missingId;
            }

            id = R.id.ivZentelix;
            ImageView ivZentelix = ViewBindings.findChildViewById(
                rootView,
                id);
            if (ivZentelix == null) {
                break missingId;
            }

            id = R.id.ll_btn_done;
            LinearLayout btnDoneContainer = ViewBindings.findChildViewById(
                rootView,
                id);
            if (btnDoneContainer == null) {
                break missingId;
            }

            id = R.id.ll_checkbox_container;
            LinearLayout checkboxContainer = ViewBindings.findChildViewById(
                rootView,
                id);
            if (checkboxContainer == null) {
                break missingId;
            }

            id = R.id.ll_discount;
            LinearLayout llDiscount = ViewBindings.findChildViewById(
                rootView,
                id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.llZenteLixContainer;
            LinearLayout zenteLixContainer = ViewBindings.findChildViewById(
                rootView,
                id);
            if (zenteLixContainer == null) {
                break missingId;
            }

            id = R.id.llZenteLixLearnMore;
            View zenteLixLearnMore = ViewBindings.findChildViewById(
                rootView,
                id);
            if (zenteLixLearnMore == null) {
                break missingId;
            }
            // The include is wrapped only after its own null check, so
            // ZenteLixLearnMoreBinding.bind never receives null from here. Any exception it throws
            // leaves this method unchanged, since nothing here catches it.
            ZenteLixLearnMoreBinding binding_zenteLixLearnMore = ZenteLixLearnMoreBinding.bind(zenteLixLearnMore);

            id = R.id.ll_help_videos;
            View llHelpVideos = ViewBindings.findChildViewById(
                rootView,
                id);
            if (llHelpVideos == null) {
                break missingId;
            }
            // Wrapped after the null check, the same way as the include above.
            HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

            id = R.id.ll_select_fee_structure;
            LinearLayout llSelectFeeStructure = ViewBindings.findChildViewById(
                rootView,
                id);
            if (llSelectFeeStructure == null) {
                break missingId;
            }

            id = R.id.ll_select_student;
            LinearLayout llSelectStudent = ViewBindings.findChildViewById(
                rootView,
                id);
            if (llSelectStudent == null) {
                break missingId;
            }

            id = R.id.ll_transaction_name;
            LinearLayout llTransactionName = ViewBindings.findChildViewById(
                rootView,
                id);
            if (llTransactionName == null) {
                break missingId;
            }

            id = R.id.spinner_handling_charge;
            Spinner spinnerHandlingCharge = ViewBindings.findChildViewById(
                rootView,
                id);
            if (spinnerHandlingCharge == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(
                rootView,
                id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDiscountAdjustment;
            TextView tvDiscountAdjustment = ViewBindings.findChildViewById(
                rootView,
                id);
            if (tvDiscountAdjustment == null) {
                break missingId;
            }

            id = R.id.tvEmiSchemes;
            TextView tvEmiSchemes = ViewBindings.findChildViewById(
                rootView,
                id);
            if (tvEmiSchemes == null) {
                break missingId;
            }

            id = R.id.tvEzCredStatus;
            TextView tvEzCredStatus = ViewBindings.findChildViewById(
                rootView,
                id);
            if (tvEzCredStatus == null) {
                break missingId;
            }

            id = R.id.tv_fee_structure;
            TextView tvFeeStructure = ViewBindings.findChildViewById(
                rootView,
                id);
            if (tvFeeStructure == null) {
                break missingId;
            }

            id = R.id.tv_gst_label;
            TextView tvGstLabel = ViewBindings.findChildViewById(
                rootView,
                id);
            if (tvGstLabel == null) {
                break missingId;
            }

            id = R.id.tv_gst_type;
            TextView tvGstType = ViewBindings.findChildViewById(
                rootView,
                id);
            if (tvGstType == null) {
                break missingId;
            }

            id = R.id.tv_select_date;
            TextView tvSelectDate = ViewBindings.findChildViewById(
                rootView,
                id);
            if (tvSelectDate == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = ViewBindings.findChildViewById(
                rootView,
                id);
            if (tvStudentName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast here is the only check on the
            // root's own type.
            return new FeeRecordBinding((LinearLayout) rootView, bDone, cbAllowZenteLix, etDiscount,
                etTransactionName, ivZentelix, btnDoneContainer, checkboxContainer, llDiscount,
                zenteLixContainer, binding_zenteLixLearnMore, binding_llHelpVideos, llSelectFeeStructure,
                llSelectStudent, llTransactionName, spinnerHandlingCharge, toolbar,
                tvDiscountAdjustment, tvEmiSchemes, tvEzCredStatus, tvFeeStructure, tvGstLabel,
                tvGstType, tvSelectDate, tvStudentName);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // package:type/entry name, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
