/*
 * Connects the record-payment screen's layout to typed fields for its views. These include the
 * done button and its container, two checkboxes, a notes field, a payment-mode spinner, a toolbar
 * and four text views. inflate delegates to inflateInto, which inflates the layout unattached and
 * passes it to bind. bind checks for eleven required views in a fixed order. A successful bind
 * returns a binding whose fields never change. If a view is missing, bind throws an exception
 * naming it, and no partial binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.classplus.app.ui.custom.NoDefaultSpinner;
import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecordPaymentBinding implements ViewBinding {

    /**
     * This is the view given to bind, cast to LinearLayout. getRoot returns it unchanged.
     */
    public final LinearLayout root;

    public final Button btnDone;
    public final CheckBox cbSendInvoiceReceipt;
    public final CheckBox cbSendSmsPaymentMode;
    public final EditText etNotes;
    public final LinearLayout llBtnDone;
    /**
     * This field's type is NoDefaultSpinner, so bind returns it only if the view with that ID
     * really is a NoDefaultSpinner. Any other view class fails with a ClassCastException when the
     * found view is assigned.
     */
    public final NoDefaultSpinner spinnerPaymentMode;
    public final Toolbar toolbar;
    public final TextView tvDueDate;
    public final TextView tvReceiptDate;
    public final TextView tvSelectPaymentMode;
    public final TextView tvTotalAmount;

    public RecordPaymentBinding(LinearLayout root, Button btnDone, CheckBox cbSendInvoiceReceipt,
                                CheckBox cbSendSmsPaymentMode, EditText etNotes, LinearLayout llBtnDone,
                                NoDefaultSpinner spinnerPaymentMode, Toolbar toolbar, TextView tvDueDate,
                                TextView tvReceiptDate, TextView tvSelectPaymentMode, TextView tvTotalAmount) {
        this.root = root;
        this.btnDone = btnDone;
        this.cbSendInvoiceReceipt = cbSendInvoiceReceipt;
        this.cbSendSmsPaymentMode = cbSendSmsPaymentMode;
        this.etNotes = etNotes;
        this.llBtnDone = llBtnDone;
        this.spinnerPaymentMode = spinnerPaymentMode;
        this.toolbar = toolbar;
        this.tvDueDate = tvDueDate;
        this.tvReceiptDate = tvReceiptDate;
        this.tvSelectPaymentMode = tvSelectPaymentMode;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A null parent with no attaching means the returned root has no parent and no
     * parent-generated layout parameters until the caller adds it somewhere.
     */
    public static RecordPaymentBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    /**
     * attachToParent set to true with a null parent throws from addView. The parent argument must
     * therefore be non-null in that case.
     */
    public static RecordPaymentBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating unattached keeps the layout's own root as the return value. That is the view
        // bind needs, not the parent group.
        View root = inflater.inflate(R.layout.activity_record_payment, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static RecordPaymentBinding bind(View root) {
        // The field is named btnDone, but the ID looked up is b_done. An error message about this
        // view therefore mentions b_done. Before each lookup, id is set to the ID being searched
        // for, so when any check fails it still holds the failing ID.
        int id = R.id.b_done;
        Button btnDone = ViewBindings.findChildViewById(root, R.id.b_done);
        if (btnDone != null) {
            id = R.id.cb_send_invoice_receipt;
            CheckBox cbSendInvoiceReceipt = ViewBindings.findChildViewById(root, R.id.cb_send_invoice_receipt);
            if (cbSendInvoiceReceipt != null) {
                id = R.id.cb_send_sms_payment_mode;
                CheckBox cbSendSmsPaymentMode = ViewBindings.findChildViewById(root, R.id.cb_send_sms_payment_mode);
                if (cbSendSmsPaymentMode != null) {
                    id = R.id.et_notes;
                    EditText etNotes = ViewBindings.findChildViewById(root, R.id.et_notes);
                    if (etNotes != null) {
                        id = R.id.ll_btn_done;
                        LinearLayout llBtnDone = ViewBindings.findChildViewById(root, R.id.ll_btn_done);
                        if (llBtnDone != null) {
                            id = R.id.spinner_payment_mode;
                            NoDefaultSpinner spinnerPaymentMode = ViewBindings.findChildViewById(root, R.id.spinner_payment_mode);
                            if (spinnerPaymentMode != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.tv_due_date;
                                    TextView tvDueDate = ViewBindings.findChildViewById(root, R.id.tv_due_date);
                                    if (tvDueDate != null) {
                                        id = R.id.tv_receipt_date;
                                        TextView tvReceiptDate = ViewBindings.findChildViewById(root, R.id.tv_receipt_date);
                                        if (tvReceiptDate != null) {
                                            id = R.id.tv_select_payment_mode;
                                            TextView tvSelectPaymentMode = ViewBindings.findChildViewById(root, R.id.tv_select_payment_mode);
                                            if (tvSelectPaymentMode != null) {
                                                id = R.id.tv_total_amount;
                                                TextView tvTotalAmount = ViewBindings.findChildViewById(root, R.id.tv_total_amount);
                                                if (tvTotalAmount != null) {
                                                    // This point is reached only after all eleven
                                                    // lookups succeed. The two CheckBox parameters and
                                                    // the four TextView parameters share types, so their
                                                    // order must match the constructor exactly or views
                                                    // end up in the wrong fields.
                                                    return new RecordPaymentBinding((LinearLayout) root, btnDone,
                                                            cbSendInvoiceReceipt, cbSendSmsPaymentMode, etNotes,
                                                            llBtnDone, spinnerPaymentMode, toolbar, tvDueDate,
                                                            tvReceiptDate, tvSelectPaymentMode, tvTotalAmount);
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
        // For example, if tv_receipt_date is absent, the nested checks stop at that lookup, id
        // holds R.id.tv_receipt_date, and the message ends with that view's full resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
