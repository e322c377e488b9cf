/*
 * Binds one notice-history entry built from item_notice_history: an announcement container, an
 * attachment status area, an image container and two text views. inflate inflates without
 * attaching, optionally adds the view to the parent, then calls bind. bind checks each required
 * child in a fixed order and throws on the first one absent, so a returned binding has no null
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class RecentAnnouncementBinding implements ViewBinding {
    public final LinearLayout announcementContainer;

    public final LinearLayout attachmentStatusLayout;

    public final LinearLayout imageContainer;

    public final LinearLayout root;

    /**
     * Holds the same object as root, because bind passes its root variable for both arguments;
     * changes made through either field affect one view.
     */
    public final LinearLayout noticeHistoryLayout;

    public final TextView tvAnnouncementDetails;

    public final TextView tvAnnouncementText;

    /**
     * Takes root and noticeHistoryLayout as separate parameters even though bind supplies the same
     * view for both, so direct callers decide for themselves whether they match.
     */
    public RecentAnnouncementBinding(LinearLayout root,
        LinearLayout announcementContainer, LinearLayout attachmentStatusLayout,
        LinearLayout imageContainer, LinearLayout noticeHistoryLayout,
        TextView tvAnnouncementDetails, TextView tvAnnouncementText) {
        this.root = root;
        this.announcementContainer = announcementContainer;
        this.attachmentStatusLayout = attachmentStatusLayout;
        this.imageContainer = imageContainer;
        this.noticeHistoryLayout = noticeHistoryLayout;
        this.tvAnnouncementDetails = tvAnnouncementDetails;
        this.tvAnnouncementText = tvAnnouncementText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RecentAnnouncementBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notice_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecentAnnouncementBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ll_announcement_container;
            LinearLayout announcementContainer = ViewBindings.findChildViewById(rootView, id);
            if (announcementContainer == null) {
                break missingId;
            }

            id = R.id.ll_attachment_status;
            LinearLayout attachmentStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachmentStatusLayout == null) {
                break missingId;
            }

            id = R.id.ll_image_container;
            LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            // Casting here, after three lookups, means a root that isn't a LinearLayout fails with
            // ClassCastException only when ll_announcement_container, ll_attachment_status and
            // ll_image_container all exist.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_announcement_details;
            TextView tvAnnouncementDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementDetails == null) {
                break missingId;
            }

            id = R.id.tv_announcement_text;
            TextView tvAnnouncementText = ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementText == null) {
                break missingId;
            }

            return new RecentAnnouncementBinding(root, announcementContainer,
                attachmentStatusLayout, imageContainer, root, tvAnnouncementDetails,
                tvAnnouncementText);
        }
        // id was last set by the lookup that returned null; for example, with tv_announcement_text
        // absent but every earlier view present, the message names tv_announcement_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
