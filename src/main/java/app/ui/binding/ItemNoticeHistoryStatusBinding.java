/*
 * Builds a rejected-notice row from its layout and keeps its text, details, attachment and status
 * views. The constructor resolves the four children once with findViewById and keeps null for any
 * that are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** Binding of item_notice_history_status: a rejected notice with its status line. */
public final class ItemNoticeHistoryStatusBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView tvAnnouncementText;
    public final TextView tvAnnouncementDetails;
    public final LinearLayout llAttachmentStatus;
    public final TextView tvStatus;

    private ItemNoticeHistoryStatusBinding(LinearLayout root) {
        this.root = root;
        tvAnnouncementText = root.findViewById(R.id.tv_announcement_text);
        tvAnnouncementDetails = root.findViewById(R.id.tv_announcement_details);
        llAttachmentStatus = root.findViewById(R.id.ll_attachment_status);
        // tvStatus is the one view beyond the three this row shares, by the same IDs, with the
        // announcement row.
        tvStatus = root.findViewById(R.id.tv_status);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() { return root; }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static ItemNoticeHistoryStatusBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_notice_history_status, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemNoticeHistoryStatusBinding(root);
    }
}
