/*
 * Binds the OTP verification bottom-sheet layout: an OTP input, a back icon, a verify control of
 * the LoadingButton type, and text views for the heading, contact line, error and resend prompts.
 * The only inflate overload inflates the layout detached, adds it to parent if asked, and passes
 * it to bind. bind casts the root to ConstraintLayout first, then finds the eight children in
 * order and throws on the first one missing. The root is stored twice, as rootView and as
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.common.view.LoadingButton;
import co.stan.xxnzg.R;

public final class FragmentOtpBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout mainLayout;

    public final EditText etEnterOtp;

    public final ImageView ivClose;

    public final LoadingButton llVerifyOtp;

    public final TextView tvSubtitle;

    public final TextView tvErrorInfo;

    public final TextView tvTitle;

    public final TextView tvResend;

    public final TextView tvResendTimer;

    /**
     * bind passes one object for both rootView and container, so the two fields refer to the same
     * ConstraintLayout.
     */
    public FragmentOtpBinding(final ConstraintLayout rootView,
            final ConstraintLayout container, final EditText etOtp, final ImageView ivVerifyBack,
            final LoadingButton verifyButton, final TextView tvEnterNumberEmail,
            final TextView tvErrorInfo, final TextView tvLoginHeading, final TextView tvResendCta,
            final TextView tvSendAgain) {
        this.rootView = rootView;
        this.mainLayout = container;
        this.etEnterOtp = etOtp;
        this.ivClose = ivVerifyBack;
        this.llVerifyOtp = verifyButton;
        this.tvSubtitle = tvEnterNumberEmail;
        this.tvErrorInfo = tvErrorInfo;
        this.tvTitle = tvLoginHeading;
        this.tvResend = tvResendCta;
        this.tvResendTimer = tvSendAgain;
    }

    /**
     * parent may be null only when attachToParent is false. When parent is non-null, the inflater
     * uses it only to build the root's layout parameters, and attachment is left to addView.
     */
    public static FragmentOtpBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.bottomsheet_otp_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOtpBinding bind(final View rootView) {

        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child is present. container is this cast root, not a
        // view found separately.
        final ConstraintLayout container = (ConstraintLayout) rootView;

        // etOtp is filled from the et_enter_otp ID. The field and ID names differ, so search the
        // layout for et_enter_otp when changing this view.
        final int idEtOtp = R.id.et_enter_otp;
        final EditText etOtp = ViewBindings.findChildViewById(rootView, idEtOtp);
        if (etOtp == null) {
            final String missingId = rootView.getResources().getResourceName(idEtOtp);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idIvVerifyBack = R.id.iv_verify_back;
        final ImageView ivVerifyBack = ViewBindings.findChildViewById(rootView, idIvVerifyBack);
        if (ivVerifyBack == null) {
            final String missingId = rootView.getResources().getResourceName(idIvVerifyBack);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The LoadingButton field is found under ll_verify_otp. The view with that ID must be a
        // LoadingButton or a subclass, or the assignment throws ClassCastException.
        final int idVerifyButton = R.id.ll_verify_otp;
        final LoadingButton verifyButton = ViewBindings.findChildViewById(rootView, idVerifyButton);
        if (verifyButton == null) {
            final String missingId = rootView.getResources().getResourceName(idVerifyButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTvEnterNumberEmail = R.id.tv_enter_number_email;
        final TextView tvEnterNumberEmail = ViewBindings.findChildViewById(rootView,
            idTvEnterNumberEmail);
        if (tvEnterNumberEmail == null) {
            final String missingId = rootView.getResources()
                .getResourceName(idTvEnterNumberEmail);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTvErrorInfo = R.id.tv_error_info;
        final TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, idTvErrorInfo);
        if (tvErrorInfo == null) {
            final String missingId = rootView.getResources().getResourceName(idTvErrorInfo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTvLoginHeading = R.id.tv_login_heading;
        final TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, idTvLoginHeading);
        if (tvLoginHeading == null) {
            final String missingId = rootView.getResources().getResourceName(idTvLoginHeading);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTvResendCta = R.id.tv_resend_cta;
        final TextView tvResendCta = ViewBindings.findChildViewById(rootView, idTvResendCta);
        if (tvResendCta == null) {
            final String missingId = rootView.getResources().getResourceName(idTvResendCta);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final int idTvSendAgain = R.id.tv_send_again;
        final TextView tvSendAgain = ViewBindings.findChildViewById(rootView, idTvSendAgain);
        if (tvSendAgain == null) {
            final String missingId = rootView.getResources().getResourceName(idTvSendAgain);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // container fills both the root slot and the container slot, so getRoot and the container
        // field always return the same instance.
        return new FragmentOtpBinding(container, container,
                etOtp, ivVerifyBack, verifyButton, tvEnterNumberEmail, tvErrorInfo, tvLoginHeading,
                tvResendCta, tvSendAgain);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
