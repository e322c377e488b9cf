/*
 * Binds a poster layout rooted in a ConstraintLayout that holds a LinearLayout row and five text
 * views. It has only bind and no inflate; EditPosterBinding calls it on the view found under
 * poster_without_logo. bind checks six ids below the root in a fixed order and throws a
 * NullPointerException naming the first missing one. That exception then propagates out of
 * EditPosterBinding.bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class PosterWithoutLogoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llWhatsappWithoutLogo;

    @NonNull
    public final TextView tvHeadingWithoutLogo;

    @NonNull
    public final TextView tvOrgNameWithoutLogo;

    @NonNull
    public final TextView tvTitle1WithoutLogo;

    @NonNull
    public final TextView tvTitle2WithoutLogo;

    @NonNull
    public final TextView tvWhatsappWithoutLogo;

    public PosterWithoutLogoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llWhatsappWithoutLogo,
            @NonNull TextView tvHeadingWithoutLogo,
            @NonNull TextView tvOrgNameWithoutLogo,
            @NonNull TextView tvTitle1WithoutLogo,
            @NonNull TextView tvTitle2WithoutLogo,
            @NonNull TextView tvWhatsappWithoutLogo) {
        this.rootView = rootView;
        this.llWhatsappWithoutLogo = llWhatsappWithoutLogo;
        this.tvHeadingWithoutLogo = tvHeadingWithoutLogo;
        this.tvOrgNameWithoutLogo = tvOrgNameWithoutLogo;
        this.tvTitle1WithoutLogo = tvTitle1WithoutLogo;
        this.tvTitle2WithoutLogo = tvTitle2WithoutLogo;
        this.tvWhatsappWithoutLogo = tvWhatsappWithoutLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is the poster's own root, so the lookups search only inside this poster, not the
     * surrounding screen.
     */
    @NonNull
    public static PosterWithoutLogoBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.ll_whatsapp_without_logo;
        // Views are found below rootView, not rootView itself, so the first id must belong to a
        // descendant.
        final LinearLayout llWhatsappWithoutLogo = ViewBindings.findChildViewById(rootView, id);
        if (llWhatsappWithoutLogo != null) {
            id = R.id.tv_heading_without_logo;
            final TextView tvHeadingWithoutLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingWithoutLogo != null) {
                id = R.id.tv_orgName_without_logo;
                final TextView tvOrgNameWithoutLogo = ViewBindings.findChildViewById(rootView, id);
                if (tvOrgNameWithoutLogo != null) {
                    id = R.id.tv_title1_without_logo;
                    final TextView tvTitle1WithoutLogo = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle1WithoutLogo != null) {
                        id = R.id.tv_title2_without_logo;
                        final TextView tvTitle2WithoutLogo = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle2WithoutLogo != null) {
                            id = R.id.tv_whatsapp_without_logo;
                            // This is the last lookup; reaching it means the five views before it
                            // all exist.
                            final TextView tvWhatsappWithoutLogo = ViewBindings.findChildViewById(rootView, id);
                            if (tvWhatsappWithoutLogo != null) {
                                // The root is cast to ConstraintLayout only after all six children
                                // are found; a different root type fails with a
                                // ClassCastException.
                                return new PosterWithoutLogoBinding((ConstraintLayout) rootView, llWhatsappWithoutLogo,
                                        tvHeadingWithoutLogo, tvOrgNameWithoutLogo, tvTitle1WithoutLogo, tvTitle2WithoutLogo,
                                        tvWhatsappWithoutLogo);
                            }
                        }
                    }
                }
            }
        }
        // If tv_title1_without_logo is missing, for example, the message names it and the last two
        // lookups never run.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
