/*
 * Binds a share button row: bind casts the root to ConstraintLayout, then looks up the icon, the
 * button container and its label. It throws a NullPointerException naming the first missing ID.
 * The same root reference fills both rootLayout and contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

public final class ShareWhatsappBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView ivShare;

    public final LinearLayout llShareWhatsAppButton;

    public final TextView tvShareWhatsapp;

    public ShareWhatsappBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            ImageView ivShare,
            LinearLayout llShareWhatsAppButton,
            TextView tvShareWhatsapp) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.ivShare = ivShare;
        this.llShareWhatsAppButton = llShareWhatsAppButton;
        this.tvShareWhatsapp = tvShareWhatsapp;
    }

    public static ShareWhatsappBinding bind(View rootView) {
            int id;
            missingId:
            {
                // The cast comes first, so a root of another type throws ClassCastException before
                // any lookup, and no ID is set for it.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                id = R.id.ivShare;
                ImageView ivShare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (ivShare == null) {
                    break missingId;
                }

                id = R.id.llShareWhatsAppButton;
                LinearLayout llShareWhatsAppButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llShareWhatsAppButton == null) {
                    break missingId;
                }

                id = R.id.tv_share_whatsapp;
                TextView tvShareWhatsapp = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvShareWhatsapp == null) {
                    break missingId;
                }

                // The root itself is passed for both the root field and the content field.
                return new ShareWhatsappBinding(
                        contentLayout,
                        contentLayout,
                        ivShare,
                        llShareWhatsAppButton,
                        tvShareWhatsapp);
            }
            // This is reached only through a break, after id has been set to the missing child's
            // ID.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
