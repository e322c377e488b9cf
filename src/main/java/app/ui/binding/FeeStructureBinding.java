/*
 * Binds the fee-structure screen, a RelativeLayout holding installment, fee-amount, template, tax,
 * batch and credit-option controls, to 22 typed final fields plus the root. inflate builds
 * R.layout.activity_fee_structure and passes the result to bind. bind looks up every child in one
 * fixed chain of nested checks and builds the binding only when all are present. The credit
 * learn-more include becomes a nested ZenteLixLearnMoreBinding rather than a View. Any missing
 * child ends binding with a NullPointerException naming the first absent ID, and a view of the
 * wrong type ends it with a ClassCastException at its cast.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FeeStructureBinding implements ViewBinding {
    /**
     * The same view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout root;

    public final Button btnCreateInstallments;

    public final CheckBox cbAllowEzCred;

    public final EditText etFeeAmount;

    public final EditText etNumInstallments;

    public final EditText etTemplateName;

    public final ImageView ivZentelix;

    /**
     * The scrolling container, found by ID among the root's descendants and not the root itself.
     */
    public final ScrollView layoutStructure;

    public final LinearLayout llBatches;

    public final LinearLayout llCheckboxContainer;

    public final LinearLayout llCreateInstallments;

    public final LinearLayout llZenteLixContainer;

    /**
     * Holds a nested ZenteLixLearnMoreBinding built from the included view, not a LinearLayout;
     * the included view is that binding's root.
     */
    public final ZenteLixLearnMoreBinding llZenteLixLearnMore;

    public final LinearLayout llTaxOption;

    public final Spinner spinnerInstallmentNumber;

    public final SwitchCompat swAutoFeeStructure;

    public final Toolbar toolbar;

    public final TextView tvBatches;

    public final TextView tvEmiSchemes;

    public final TextView tvEzCredStatus;

    public final TextView tvInstallmentNumberLabel;

    public final TextView tvTaxOption;

    public final TextView tvTotalAmount;

    /**
     * Arguments are assigned strictly by position. Neighbouring parameters share types (three
     * EditTexts, five LinearLayouts, six TextViews), so a reordered call still compiles but puts
     * views into the wrong fields. The single call in bind matches this order.
     */
    public FeeStructureBinding(
            RelativeLayout root,
            Button btnCreateInstallments,
            CheckBox cbAllowEzCred,
            EditText etFeeAmount,
            EditText etNumInstallments,
            EditText etTemplateName,
            ImageView ivZentelix,
            ScrollView layoutStructure,
            LinearLayout llBatches,
            LinearLayout llCheckboxContainer,
            LinearLayout llCreateInstallments,
            LinearLayout llZenteLixContainer,
            ZenteLixLearnMoreBinding llZenteLixLearnMore,
            LinearLayout llTaxOption,
            Spinner spinnerInstallmentNumber,
            SwitchCompat swAutoFeeStructure,
            Toolbar toolbar,
            TextView tvBatches,
            TextView tvEmiSchemes,
            TextView tvEzCredStatus,
            TextView tvInstallmentNumberLabel,
            TextView tvTaxOption,
            TextView tvTotalAmount) {
        this.root = root;
        this.btnCreateInstallments = btnCreateInstallments;
        this.cbAllowEzCred = cbAllowEzCred;
        this.etFeeAmount = etFeeAmount;
        this.etNumInstallments = etNumInstallments;
        this.etTemplateName = etTemplateName;
        this.ivZentelix = ivZentelix;
        this.layoutStructure = layoutStructure;
        this.llBatches = llBatches;
        this.llCheckboxContainer = llCheckboxContainer;
        this.llCreateInstallments = llCreateInstallments;
        this.llZenteLixContainer = llZenteLixContainer;
        this.llZenteLixLearnMore = llZenteLixLearnMore;
        this.llTaxOption = llTaxOption;
        this.spinnerInstallmentNumber = spinnerInstallmentNumber;
        this.swAutoFeeStructure = swAutoFeeStructure;
        this.toolbar = toolbar;
        this.tvBatches = tvBatches;
        this.tvEmiSchemes = tvEmiSchemes;
        this.tvEzCredStatus = tvEzCredStatus;
        this.tvInstallmentNumberLabel = tvInstallmentNumberLabel;
        this.tvTaxOption = tvTaxOption;
        this.tvTotalAmount = tvTotalAmount;
    }

    public static FeeStructureBinding bind(View view) {
        // id is set before every lookup so that, when a lookup returns null, the throw after the
        // chain names that child. Example: if et_fee_amount and tv_total_amount are both missing,
        // the chain stops at et_fee_amount with id equal to R.id.et_fee_amount, and
        // tv_total_amount is never reached.
        int id = R.id.btn_create_installments;
        Button btnCreateInstallments = (Button) ViewBindings.findChildViewById(view, R.id.btn_create_installments);
        if (btnCreateInstallments != null) {
            // The IDs keep the layout's own spelling, camelCase for some and snake_case for
            // others. Each step uses its constant twice, once for id and once for the lookup, so a
            // renamed ID must change both or the error message names the wrong view.
            id = R.id.cbAllowEzCred;
            CheckBox cbAllowEzCred = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbAllowEzCred);
            if (cbAllowEzCred != null) {
                id = R.id.et_fee_amount;
                EditText etFeeAmount = (EditText) ViewBindings.findChildViewById(view, R.id.et_fee_amount);
                if (etFeeAmount != null) {
                    id = R.id.et_num_installments;
                    EditText etNumInstallments = (EditText) ViewBindings.findChildViewById(view, R.id.et_num_installments);
                    if (etNumInstallments != null) {
                        id = R.id.et_template_name;
                        EditText etTemplateName = (EditText) ViewBindings.findChildViewById(view, R.id.et_template_name);
                        if (etTemplateName != null) {
                            id = R.id.ivZentelix;
                            ImageView ivZentelix = (ImageView) ViewBindings.findChildViewById(view, R.id.ivZentelix);
                            if (ivZentelix != null) {
                                id = R.id.layout_structure;
                                // The cast throws ClassCastException if the view with this ID is
                                // not a ScrollView; the same holds for every typed lookup in the
                                // chain.
                                ScrollView layoutStructure = (ScrollView) ViewBindings.findChildViewById(view, R.id.layout_structure);
                                if (layoutStructure != null) {
                                    id = R.id.ll_batches;
                                    LinearLayout llBatches = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_batches);
                                    if (llBatches != null) {
                                        id = R.id.ll_checkbox_container;
                                        LinearLayout llCheckboxContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_checkbox_container);
                                        if (llCheckboxContainer != null) {
                                            id = R.id.ll_create_installments;
                                            LinearLayout llCreateInstallments = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_create_installments);
                                            if (llCreateInstallments != null) {
                                                id = R.id.llZenteLixContainer;
                                                LinearLayout llZenteLixContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llZenteLixContainer);
                                                if (llZenteLixContainer != null) {
                                                    id = R.id.llZenteLixLearnMore;
                                                    // An included layout is looked up as a plain View
                                                    // and only then passed to
                                                    // ZenteLixLearnMoreBinding.bind. An exception from
                                                    // that call propagates out of this bind, leaving
                                                    // ll_tax_option and every later ID unchecked.
                                                    View llZenteLixLearnMoreView = ViewBindings.findChildViewById(view, R.id.llZenteLixLearnMore);
                                                    if (llZenteLixLearnMoreView != null) {
                                                        ZenteLixLearnMoreBinding llZenteLixLearnMore = ZenteLixLearnMoreBinding.bind(llZenteLixLearnMoreView);
                                                        id = R.id.ll_tax_option;
                                                        LinearLayout llTaxOption = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_tax_option);
                                                        if (llTaxOption != null) {
                                                            id = R.id.spinner_installment_number;
                                                            Spinner spinnerInstallmentNumber = (Spinner) ViewBindings.findChildViewById(view, R.id.spinner_installment_number);
                                                            if (spinnerInstallmentNumber != null) {
                                                                id = R.id.sw_auto_fee_structure;
                                                                SwitchCompat swAutoFeeStructure = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sw_auto_fee_structure);
                                                                if (swAutoFeeStructure != null) {
                                                                    id = R.id.toolbar;
                                                                    // R.id.toolbar is a shared ID name, but the lookup
                                                                    // searches only under view, so it finds the toolbar
                                                                    // inside this layout.
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        id = R.id.tv_batches;
                                                                        TextView tvBatches = (TextView) ViewBindings.findChildViewById(view, R.id.tv_batches);
                                                                        if (tvBatches != null) {
                                                                            id = R.id.tvEmiSchemes;
                                                                            TextView tvEmiSchemes = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmiSchemes);
                                                                            if (tvEmiSchemes != null) {
                                                                                id = R.id.tvEzCredStatus;
                                                                                TextView tvEzCredStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvEzCredStatus);
                                                                                // The last five lookups are all TextViews, so the ID
                                                                                // alone tells them apart; matching each constant to
                                                                                // the right local is what keeps the fields correct.
                                                                                if (tvEzCredStatus != null) {
                                                                                    id = R.id.tv_installment_number_label;
                                                                                    TextView tvInstallmentNumberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_installment_number_label);
                                                                                    if (tvInstallmentNumberLabel != null) {
                                                                                        id = R.id.tv_tax_option;
                                                                                        TextView tvTaxOption = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tax_option);
                                                                                        if (tvTaxOption != null) {
                                                                                            id = R.id.tv_total_amount;
                                                                                            TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total_amount);
                                                                                            if (tvTotalAmount != null) {
                                                                                                // Reached only after all 22 lookups succeeded; the
                                                                                                // root cast requires view to be a RelativeLayout.
                                                                                                return new FeeStructureBinding((RelativeLayout) view, btnCreateInstallments, cbAllowEzCred, etFeeAmount, etNumInstallments, etTemplateName, ivZentelix, layoutStructure, llBatches, llCheckboxContainer, llCreateInstallments, llZenteLixContainer, llZenteLixLearnMore, llTaxOption, spinnerInstallmentNumber, swAutoFeeStructure, toolbar, tvBatches, tvEmiSchemes, tvEzCredStatus, tvInstallmentNumberLabel, tvTaxOption, tvTotalAmount);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored numeric ID into its package:type/entry name for the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root gets no container-derived layout parameters and is
     * left unattached.
     */
    public static FeeStructureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeeStructureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root rather than parent, which bind
        // needs. A non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_fee_structure, parent, false);
        if (attachToParent) {
            // Attaching is done here instead; this requires a non-null parent whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
