/*
 * Holds final references to the views of the item_transaction_student layout: a CardView, an edit
 * image, a header LinearLayout, five TextViews and a divider View under a LinearLayout root.
 * inflate creates the layout and forwards its root to bind, which can also be called on an already
 * inflated root. bind checks the nine child ids one after another before calling the constructor.
 * A missing child aborts the whole bind with an exception naming it, so a returned binding never
 * holds null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class TransactionStudentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CardView cvInstalment;

    @NonNull
    public final ImageView ivEditInstallment;

    @NonNull
    public final LinearLayout llItemHeader;

    @NonNull
    public final TextView tvDateHeading;

    @NonNull
    public final TextView tvInstallmentName;

    @NonNull
    public final TextView tvInstalmentStatus;

    @NonNull
    public final TextView tvReceiptDate;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * Typed only as View, so bind accepts any kind of view under view_divider_1.
     */
    @NonNull
    public final View viewDivider1;

    public TransactionStudentBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvInstalment, @NonNull ImageView ivEditInstallment,
            @NonNull LinearLayout llItemHeader, @NonNull TextView tvDateHeading,
            @NonNull TextView tvInstallmentName, @NonNull TextView tvInstalmentStatus,
            @NonNull TextView tvReceiptDate, @NonNull TextView tvTotalAmount,
            @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.cvInstalment = cvInstalment;
        this.ivEditInstallment = ivEditInstallment;
        this.llItemHeader = llItemHeader;
        this.tvDateHeading = tvDateHeading;
        this.tvInstallmentName = tvInstallmentName;
        this.tvInstalmentStatus = tvInstalmentStatus;
        this.tvReceiptDate = tvReceiptDate;
        this.tvTotalAmount = tvTotalAmount;
        this.viewDivider1 = viewDivider1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root parent-based layout params
        // while still returning the root itself, not parent.
        View root = inflater.inflate(R.layout.item_transaction_student, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is invoked on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionStudentBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Each break below skips straight to the throw; the return at the block's end runs only
        // when all nine lookups succeeded.
        missingId: {
            id = R.id.cv_instalment;
            // The lookup's generic result is checked against the variable's type, so a
            // non-CardView under cv_instalment throws ClassCastException rather than breaking out.
            CardView cvInstalment = ViewBindings.findChildViewById(rootView, id);
            if (cvInstalment == null) {
                break missingId;
            }

            id = R.id.iv_edit_installment;
            ImageView ivEditInstallment = ViewBindings.findChildViewById(rootView, id);
            if (ivEditInstallment == null) {
                break missingId;
            }

            id = R.id.ll_item_header;
            LinearLayout llItemHeader = ViewBindings.findChildViewById(rootView, id);
            if (llItemHeader == null) {
                break missingId;
            }

            id = R.id.tv_date_heading;
            TextView tvDateHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvDateHeading == null) {
                break missingId;
            }

            // tv_installment_name and tv_instalment_status spell their shared stem differently;
            // each field is bound only to the id written in its own lookup.
            id = R.id.tv_installment_name;
            TextView tvInstallmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentName == null) {
                break missingId;
            }

            id = R.id.tv_instalment_status;
            TextView tvInstalmentStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvInstalmentStatus == null) {
                break missingId;
            }

            id = R.id.tv_receipt_date;
            TextView tvReceiptDate = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptDate == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.view_divider_1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast fails only after all nine children were
            // found.
            return new TransactionStudentBinding((LinearLayout) rootView, cvInstalment,
                    ivEditInstallment, llItemHeader, tvDateHeading, tvInstallmentName,
                    tvInstalmentStatus, tvReceiptDate, tvTotalAmount, viewDivider1);
        }
        // With several children missing, only the first checked is named, e.g. cv_instalment
        // before view_divider_1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
