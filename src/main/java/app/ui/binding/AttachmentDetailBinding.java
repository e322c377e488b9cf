/*
 * Holds typed references to the views of one attachment row, so callers reach them without
 * repeated id lookups. inflate builds the row from its layout, adds it to a parent if asked, and
 * hands the new view to bind. bind looks up every required child and fails on the first one it
 * cannot find. The constructor only stores what bind found, the fields never change afterwards,
 * and getRoot returns the same RelativeLayout that container refers to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class AttachmentDetailBinding implements ViewBinding {
    /**
     * The same object as root, because bind passes the root view for both of these constructor
     * parameters.
     */
    public final RelativeLayout container;

    public final ImageView ivAttachmentIcon;
    public final ImageView ivDownloadAttachment;
    public final ImageView ivRemove;
    public final LinearLayout llAttach;
    public final ProgressBar progressBar;
    public final RelativeLayout root;
    public final TextView tvAttachmentFailed;
    public final TextView tvAttachmentName;

    /**
     * The parameters arrive in the order bind passes them, not in field declaration order. Several
     * share a type, so swapping two of them would still compile but would bind the wrong view to a
     * field.
     */
    public AttachmentDetailBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, ProgressBar progressBar2, RelativeLayout relativeLayout2, TextView textView, TextView textView2) {
        this.root = relativeLayout;
        this.ivAttachmentIcon = imageView;
        this.ivDownloadAttachment = imageView2;
        this.ivRemove = imageView3;
        this.llAttach = linearLayout;
        this.progressBar = progressBar2;
        this.container = relativeLayout2;
        this.tvAttachmentFailed = textView;
        this.tvAttachmentName = textView2;
    }

    public static AttachmentDetailBinding bind(View view) {
        // i always holds the id of the lookup in progress, so the exception at the end names the
        // exact view that was missing. For example, if iv_remove is absent, i was set to
        // R.id.iv_remove just before that lookup returned null.
        int i = R.id.iv_attachment_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_attachment_icon);
        if (imageView != null) {
            i = R.id.iv_download_attachment;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_download_attachment);
            if (imageView2 != null) {
                i = R.id.iv_remove;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_remove);
                if (imageView3 != null) {
                    i = R.id.ll_attach;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_attach);
                    if (linearLayout != null) {
                        // This id comes from a different R class than the other ids here, so the
                        // layout must declare that same id for the lookup to succeed.
                        i = co.stan.xxnzg.R.id.progress_bar;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, co.stan.xxnzg.R.id.progress_bar);
                        // The root is cast only after the first five children have been found. A
                        // root that is not a RelativeLayout therefore fails here with
                        // ClassCastException, not with the missing-view message.
                        if (progressBar2 != null) {
                            // the root view also serves as the container
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            i = R.id.tv_attachment_failed;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_attachment_failed);
                            if (textView != null) {
                                i = R.id.tv_attachment_name;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_attachment_name);
                                if (textView2 != null) {
                                    return new AttachmentDetailBinding(relativeLayout, imageView, imageView2, imageView3, linearLayout, progressBar2, relativeLayout, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id in i
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AttachmentDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the row itself rather than the parent, which
        // is the view bind expects. The parent still supplies layout params. When z is true,
        // viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.item_homework_attachment_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
