/*
 * Connects the profile-editing screen's layout to typed fields for its views. The editable inputs,
 * the picture, the two section containers, the toolbar and the read-only text views each get a
 * field. inflate and inflateInto both end in bind. bind looks up twelve required views one after
 * another and stops at the first one that is missing, throwing an exception that names that view.
 * A successful bind returns an object whose references never change afterwards. The root view must
 * be a LinearLayout for the cast in bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditProfileBinding implements ViewBinding {

    /**
     * This is the same object that was passed to bind, after a cast to LinearLayout. getRoot
     * returns it for use as the content view.
     */
    public final LinearLayout root;

    public final EditText etAccountNo;
    public final EditText etBeneficiaryName;
    public final EditText etBio;
    public final EditText etIfscCode;
    public final EditText etName;
    public final ImageView ivDp;
    public final LinearLayout layoutPersonalDetails;
    public final LinearLayout llBankDetails;
    public final Toolbar toolbar;
    public final TextView tvChangeDp;
    public final TextView tvEmail;
    public final TextView tvMobileNo;

    public EditProfileBinding(LinearLayout root, EditText etAccountNo, EditText etBeneficiaryName,
                              EditText etBio, EditText etIfscCode, EditText etName, ImageView ivDp,
                              LinearLayout layoutPersonalDetails, LinearLayout llBankDetails, Toolbar toolbar,
                              TextView tvChangeDp, TextView tvEmail, TextView tvMobileNo) {
        this.root = root;
        this.etAccountNo = etAccountNo;
        this.etBeneficiaryName = etBeneficiaryName;
        this.etBio = etBio;
        this.etIfscCode = etIfscCode;
        this.etName = etName;
        this.ivDp = ivDp;
        this.layoutPersonalDetails = layoutPersonalDetails;
        this.llBankDetails = llBankDetails;
        this.toolbar = toolbar;
        this.tvChangeDp = tvChangeDp;
        this.tvEmail = tvEmail;
        this.tvMobileNo = tvMobileNo;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent, so the inflated layout's root gets no layout parameters from a parent
     * and is not attached to anything. The caller is expected to attach the returned root.
     */
    public static EditProfileBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attachToParent is false. When attachToParent is true,
     * the addView call needs a real ViewGroup.
     */
    public static EditProfileBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // The layout is always inflated unattached so that inflate returns the layout's own root
        // rather than parent. Attaching is a separate, explicit step.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EditProfileBinding bind(View root) {
        // Before each lookup, id is set to the ID being searched for, so it always names the view
        // that failed. For example, if et_bio is missing, the third check fails, the nested
        // branches are skipped, and id still holds R.id.et_bio when the exception is built.
        // findChildViewById searches the root's descendants, not the root itself.
        int id = R.id.et_account_no;
        EditText etAccountNo = ViewBindings.findChildViewById(root, R.id.et_account_no);
        if (etAccountNo != null) {
            id = R.id.et_beneficiary_name;
            EditText etBeneficiaryName = ViewBindings.findChildViewById(root, R.id.et_beneficiary_name);
            if (etBeneficiaryName != null) {
                id = R.id.et_bio;
                EditText etBio = ViewBindings.findChildViewById(root, R.id.et_bio);
                if (etBio != null) {
                    id = R.id.et_ifsc_code;
                    EditText etIfscCode = ViewBindings.findChildViewById(root, R.id.et_ifsc_code);
                    if (etIfscCode != null) {
                        id = R.id.et_name;
                        EditText etName = ViewBindings.findChildViewById(root, R.id.et_name);
                        if (etName != null) {
                            id = R.id.iv_dp;
                            ImageView ivDp = ViewBindings.findChildViewById(root, R.id.iv_dp);
                            if (ivDp != null) {
                                id = R.id.layout_personal_details;
                                LinearLayout layoutPersonalDetails = ViewBindings.findChildViewById(root, R.id.layout_personal_details);
                                if (layoutPersonalDetails != null) {
                                    id = R.id.ll_bank_details;
                                    LinearLayout llBankDetails = ViewBindings.findChildViewById(root, R.id.ll_bank_details);
                                    if (llBankDetails != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                                        if (toolbar != null) {
                                            id = R.id.tv_change_dp;
                                            TextView tvChangeDp = ViewBindings.findChildViewById(root, R.id.tv_change_dp);
                                            if (tvChangeDp != null) {
                                                id = R.id.tv_email;
                                                TextView tvEmail = ViewBindings.findChildViewById(root, R.id.tv_email);
                                                if (tvEmail != null) {
                                                    id = R.id.tv_mobile_no;
                                                    TextView tvMobileNo = ViewBindings.findChildViewById(root, R.id.tv_mobile_no);
                                                    if (tvMobileNo != null) {
                                                        // This point is reached only when all twelve views
                                                        // were found. The constructor's argument order must
                                                        // match its parameter list, because several
                                                        // parameters share the same type and a swap would
                                                        // not cause a compile error.
                                                        return new EditProfileBinding((LinearLayout) root, etAccountNo,
                                                                etBeneficiaryName, etBio, etIfscCode, etName, ivDp,
                                                                layoutPersonalDetails, llBankDetails, toolbar,
                                                                tvChangeDp, tvEmail, tvMobileNo);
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
        // Resolves the integer ID to its resource name in package:type/entry form, so the
        // exception message says which view is missing from the layout.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
