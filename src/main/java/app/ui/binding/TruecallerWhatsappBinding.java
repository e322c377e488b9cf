/*
 * Binds an already-inflated login-options section: a heading, two login cards with a label, an
 * alternative-login ConstraintLayout, the plain views line1 and line2, and texts for verifying or
 * using another method. Only bind is provided, so the view has to come from a layout inflated
 * elsewhere. bind looks up all ten children in a fixed order, casts the root to LinearLayout and
 * returns a binding only when every lookup succeeds. The first absent id ends the search and is
 * named in the thrown exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class TruecallerWhatsappBinding implements ViewBinding {
    public final ConstraintLayout clAlternativeLogin;

    public final CardView cvTruecallerLogin;

    public final CardView cvWhatsappLogin;

    public final TextView label1;

    /**
     * Typed as plain View because bind asks for nothing more specific, so any view type under
     * line_1 is accepted; line2 works the same way.
     */
    public final View line1;

    public final View line2;

    public final LinearLayout root;

    public final TextView tvLoginHeading;

    public final TextView tvTruecallerLogin;

    public final TextView tvUseAnotherMethod;

    public final TextView tvVerify;

    /**
     * Many parameters share the TextView or CardView type, so bind's argument order must match
     * this list exactly; a swap would compile and bind the wrong view.
     */
    public TruecallerWhatsappBinding(LinearLayout root,
        ConstraintLayout clAlternativeLogin, CardView cvTruecallerLogin,
        CardView cvWhatsappLogin, TextView label1, View line1,
        View line2, TextView tvLoginHeading, TextView tvTruecallerLogin,
        TextView tvUseAnotherMethod, TextView tvVerify) {
        this.root = root;
        this.clAlternativeLogin = clAlternativeLogin;
        this.cvTruecallerLogin = cvTruecallerLogin;
        this.cvWhatsappLogin = cvWhatsappLogin;
        this.label1 = label1;
        this.line1 = line1;
        this.line2 = line2;
        this.tvLoginHeading = tvLoginHeading;
        this.tvTruecallerLogin = tvTruecallerLogin;
        this.tvUseAnotherMethod = tvUseAnotherMethod;
        this.tvVerify = tvVerify;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run from cl_alternative_login to tv_verify. For example, with both cards present but
     * label_1 missing, id holds R.id.label_1 and the six lookups after it never run.
     */
    public static TruecallerWhatsappBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cl_alternative_login;
            ConstraintLayout clAlternativeLogin = ViewBindings.findChildViewById(rootView, id);
            if (clAlternativeLogin == null) {
                break missingId;
            }

            id = R.id.cv_truecaller_login;
            CardView cvTruecallerLogin = ViewBindings.findChildViewById(rootView, id);
            if (cvTruecallerLogin == null) {
                break missingId;
            }

            id = R.id.cv_whatsapp_login;
            CardView cvWhatsappLogin = ViewBindings.findChildViewById(rootView, id);
            if (cvWhatsappLogin == null) {
                break missingId;
            }

            id = R.id.label_1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.line_1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.tv_login_heading;
            TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginHeading == null) {
                break missingId;
            }

            id = R.id.tv_truecaller_login;
            TextView tvTruecallerLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvTruecallerLogin == null) {
                break missingId;
            }

            id = R.id.tv_use_another_method;
            TextView tvUseAnotherMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvUseAnotherMethod == null) {
                break missingId;
            }

            id = R.id.tv_verify;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            // The root is cast only here, after all ten lookups, so a root that isn't a
            // LinearLayout, with every child present, fails with ClassCastException rather than
            // with the missing-id message.
            return new TruecallerWhatsappBinding((LinearLayout) rootView, clAlternativeLogin,
                cvTruecallerLogin, cvWhatsappLogin, label1, line1, line2, tvLoginHeading,
                tvTruecallerLogin, tvUseAnotherMethod, tvVerify);
        }
        // Turns the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
