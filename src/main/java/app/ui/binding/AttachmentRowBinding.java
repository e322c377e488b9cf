/*
 * Gives callers direct references to the views of one attachment row, so they can reach each view
 * without searching for it again. inflateInto inflates the row layout, may add it to a parent, and
 * then passes the inflated view to bind. bind looks up seven required child views in a fixed
 * order. It either builds the binding or throws an exception that names the first view it could
 * not find. After the constructor sets the fields, nothing changes them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttachmentRowBinding implements ViewBinding {

    /**
     * This is the inflated row itself. bind casts the view it receives to LinearLayout, so this is
     * the same object that was passed to bind.
     */
    public final LinearLayout root;

    public final ImageView ivAttachment;
    public final ImageView ivAttachmentType;
    public final ImageView ivDownloadAttachment;
    public final ImageView ivRemoveAttachment;
    public final LinearLayout llOptions;
    public final ProgressBar pbDownloading;
    public final TextView tvAttachment;

    public AttachmentRowBinding(LinearLayout root, ImageView ivAttachment, ImageView ivAttachmentType,
                                ImageView ivDownloadAttachment, ImageView ivRemoveAttachment,
                                LinearLayout llOptions, ProgressBar pbDownloading, TextView tvAttachment) {
        this.root = root;
        this.ivAttachment = ivAttachment;
        this.ivAttachmentType = ivAttachmentType;
        this.ivDownloadAttachment = ivDownloadAttachment;
        this.ivRemoveAttachment = ivRemoveAttachment;
        this.llOptions = llOptions;
        this.pbDownloading = pbDownloading;
        this.tvAttachment = tvAttachment;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it. When
     * it is false, parent is still passed to inflate, but the row is left unattached.
     */
    public static AttachmentRowBinding inflateInto(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating with attachToRoot set to false makes inflate return the row itself rather than
        // the parent, and bind needs the row. The next line then does any attaching by hand.
        View root = inflater.inflate(R.layout.row_attachments, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AttachmentRowBinding bind(View root) {
        // id always holds the ID of the view being searched for at that moment. When a lookup
        // returns null, the code skips the remaining nested checks and the exception at the end
        // reports that ID. For example, if the first two lookups succeed and
        // iv_download_attachment is absent, id stays at R.id.iv_download_attachment.
        int id = R.id.iv_attachment;
        ImageView ivAttachment = ViewBindings.findChildViewById(root, R.id.iv_attachment);
        if (ivAttachment != null) {
            id = R.id.iv_attachment_type;
            ImageView ivAttachmentType = ViewBindings.findChildViewById(root, R.id.iv_attachment_type);
            if (ivAttachmentType != null) {
                id = R.id.iv_download_attachment;
                ImageView ivDownloadAttachment = ViewBindings.findChildViewById(root, R.id.iv_download_attachment);
                if (ivDownloadAttachment != null) {
                    id = R.id.iv_remove_attachment;
                    ImageView ivRemoveAttachment = ViewBindings.findChildViewById(root, R.id.iv_remove_attachment);
                    if (ivRemoveAttachment != null) {
                        id = R.id.ll_options;
                        LinearLayout llOptions = ViewBindings.findChildViewById(root, R.id.ll_options);
                        if (llOptions != null) {
                            id = R.id.pb_downloading;
                            ProgressBar pbDownloading = ViewBindings.findChildViewById(root, R.id.pb_downloading);
                            if (pbDownloading != null) {
                                id = R.id.tv_attachment;
                                TextView tvAttachment = ViewBindings.findChildViewById(root, R.id.tv_attachment);
                                if (tvAttachment != null) {
                                    // This line runs only when all seven lookups succeed. The cast
                                    // throws ClassCastException if root is not a LinearLayout.
                                    return new AttachmentRowBinding((LinearLayout) root, ivAttachment,
                                            ivAttachmentType, ivDownloadAttachment, ivRemoveAttachment, llOptions,
                                            pbDownloading, tvAttachment);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name in package:type/entry form, so the message names
        // the missing view instead of showing a bare integer.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
