/*
 * Holds references to every required view of the edit-poster screen, including three included
 * sub-layouts that are wrapped in their own bindings. The one-argument inflate forwards to the
 * three-argument one with no parent. That overload inflates activity_edit_poster unattached, adds
 * it to the parent only when asked, and passes the root to bind. bind looks up ten ids below the
 * root in a fixed order, binding each include as soon as its root is found, and throws a
 * NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class EditPosterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cvPoster;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final LinearLayout llShareWhatsapp;

    @NonNull
    public final OrgLogoHeaderBinding posterWithLogo;

    @NonNull
    public final WhatsappTipsBinding posterWithTips;

    @NonNull
    public final PosterWithoutLogoBinding posterWithoutLogo;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvShareWhatsapp;

    @NonNull
    public final View viewDivider;

    public EditPosterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cvPoster,
            @NonNull LinearLayout llEdit,
            @NonNull LinearLayout llShareWhatsapp,
            @NonNull OrgLogoHeaderBinding posterWithLogo,
            @NonNull WhatsappTipsBinding posterWithTips,
            @NonNull PosterWithoutLogoBinding posterWithoutLogo,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvEdit,
            @NonNull TextView tvShareWhatsapp,
            @NonNull View viewDivider) {
        this.rootView = rootView;
        this.cvPoster = cvPoster;
        this.llEdit = llEdit;
        this.llShareWhatsapp = llShareWhatsapp;
        this.posterWithLogo = posterWithLogo;
        this.posterWithTips = posterWithTips;
        this.posterWithoutLogo = posterWithoutLogo;
        this.toolbar = toolbar;
        this.tvEdit = tvEdit;
        this.tvShareWhatsapp = tvShareWhatsapp;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditPosterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container against which to build layout
        // parameters for the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditPosterBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards makes inflate return the layout's own root
        // rather than the parent, which is what bind needs.
        final View root = inflater.inflate(R.layout.activity_edit_poster, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, addView throws a NullPointerException
            // here, so a parent is required whenever attachment is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditPosterBinding bind(@NonNull View rootView) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.cv_poster;
        // findChildViewById searches below rootView, not rootView itself, so every id here must
        // belong to a descendant.
        final CardView cvPoster = ViewBindings.findChildViewById(rootView, id);
        if (cvPoster != null) {
            id = R.id.ll_edit;
            final LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit != null) {
                id = R.id.ll_share_whatsapp;
                final LinearLayout llShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
                if (llShareWhatsapp != null) {
                    id = R.id.poster_with_logo;
                    // Included layouts are found as plain Views; their inner views are reached
                    // only through the binding built from them.
                    final View posterWithLogo = ViewBindings.findChildViewById(rootView, id);
                    if (posterWithLogo != null) {
                        // The include is bound immediately; an exception from its bind leaves this
                        // method before any later id is checked.
                        final OrgLogoHeaderBinding binding_posterWithLogo = OrgLogoHeaderBinding.bind(posterWithLogo);
                        id = R.id.poster_with_tips;
                        final View posterWithTips = ViewBindings.findChildViewById(rootView, id);
                        if (posterWithTips != null) {
                            final WhatsappTipsBinding binding_posterWithTips = WhatsappTipsBinding.bind(posterWithTips);
                            id = R.id.poster_without_logo;
                            final View posterWithoutLogo = ViewBindings.findChildViewById(rootView, id);
                            if (posterWithoutLogo != null) {
                                final PosterWithoutLogoBinding binding_posterWithoutLogo = PosterWithoutLogoBinding.bind(posterWithoutLogo);
                                id = R.id.toolbar;
                                // Only this root's descendants are searched, so a toolbar with the
                                // same id in another layout is never picked up.
                                final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.tv_edit;
                                    final TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
                                    if (tvEdit != null) {
                                        id = R.id.tv_share_whatsapp;
                                        final TextView tvShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
                                        if (tvShareWhatsapp != null) {
                                            id = R.id.viewDivider;
                                            final View viewDivider = ViewBindings.findChildViewById(rootView, id);
                                            if (viewDivider != null) {
                                                // The root is cast only after every child has been
                                                // found, so a root that is not a ConstraintLayout
                                                // fails with a ClassCastException rather than the
                                                // missing-view message.
                                                return new EditPosterBinding((ConstraintLayout) rootView, cvPoster,
                                                        llEdit, llShareWhatsapp, binding_posterWithLogo, binding_posterWithTips,
                                                        binding_posterWithoutLogo, toolbar, tvEdit, tvShareWhatsapp, viewDivider);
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
        // id holds the failed lookup; for example, if tv_edit is missing, the message names it and
        // tv_share_whatsapp and viewDivider are never looked up.
        final String resourceName = rootView.getResources().getResourceName(id);
        final String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
