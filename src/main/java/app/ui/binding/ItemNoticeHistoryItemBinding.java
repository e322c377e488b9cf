/*
 * Holds typed references to the views of the item_notice_history_selection layout: a LinearLayout
 * root with two images, four nested LinearLayouts, two TextViews and a plain View. inflate builds
 * that layout and hands its root to bind. bind looks up each child by id in a fixed order and
 * calls the constructor only when every lookup succeeded, so all fields of a returned binding are
 * non-null. A missing child makes bind throw instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemNoticeHistoryItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivAccept;

    @NonNull
    public final ImageView ivReject;

    @NonNull
    public final LinearLayout llAnnouncementContainer;

    @NonNull
    public final LinearLayout llAnnouncementStatus;

    @NonNull
    public final LinearLayout llAttachmentStatus;

    @NonNull
    public final LinearLayout llImageContainer;

    /**
     * Refers to the very same LinearLayout as rootView, since bind fills both from casts of one
     * root view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvAnnouncementDetails;

    @NonNull
    public final TextView tvAnnouncementText;

    @NonNull
    public final View view;

    public ItemNoticeHistoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAccept, @NonNull ImageView ivReject,
            @NonNull LinearLayout llAnnouncementContainer,
            @NonNull LinearLayout llAnnouncementStatus, @NonNull LinearLayout llAttachmentStatus,
            @NonNull LinearLayout llImageContainer, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvAnnouncementDetails, @NonNull TextView tvAnnouncementText,
            @NonNull View view) {
        this.rootView = rootView;
        this.ivAccept = ivAccept;
        this.ivReject = ivReject;
        this.llAnnouncementContainer = llAnnouncementContainer;
        this.llAnnouncementStatus = llAnnouncementStatus;
        this.llAttachmentStatus = llAttachmentStatus;
        this.llImageContainer = llImageContainer;
        this.rootLayout = rootLayout;
        this.tvAnnouncementDetails = tvAnnouncementDetails;
        this.tvAnnouncementText = tvAnnouncementText;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while attach stays false
        // because the attaching overload would return parent instead of the new root that bind
        // needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_notice_history_selection, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeHistoryItemBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Every failed lookup breaks out of this block to the throw below; the only normal exit is
        // the return at its end.
        missingId: {
            id = R.id.iv_accept;
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself, and yields null when no view has the id; a view of another type under the id
            // throws ClassCastException at this assignment instead.
            ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
            if (ivAccept == null) {
                break missingId;
            }

            id = R.id.iv_reject;
            ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
            if (ivReject == null) {
                break missingId;
            }

            id = R.id.ll_announcement_container;
            LinearLayout llAnnouncementContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAnnouncementContainer == null) {
                break missingId;
            }

            id = R.id.ll_announcement_status;
            LinearLayout llAnnouncementStatus = ViewBindings.findChildViewById(rootView, id);
            if (llAnnouncementStatus == null) {
                break missingId;
            }

            id = R.id.ll_attachment_status;
            LinearLayout llAttachmentStatus = ViewBindings.findChildViewById(rootView, id);
            if (llAttachmentStatus == null) {
                break missingId;
            }

            id = R.id.ll_image_container;
            LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (llImageContainer == null) {
                break missingId;
            }

            // The root is taken by cast rather than by lookup, because the child search never
            // matches the root; a root that is not a LinearLayout throws ClassCastException here,
            // after six children were found.
            LinearLayout rootLayout = (LinearLayout) rootView;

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

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ItemNoticeHistoryItemBinding((LinearLayout) rootView, ivAccept, ivReject,
                    llAnnouncementContainer, llAnnouncementStatus, llAttachmentStatus,
                    llImageContainer, rootLayout, tvAnnouncementDetails, tvAnnouncementText, view);
        }
        // Only the first missing view in lookup order is reported: if iv_accept and view are both
        // absent, the message names iv_accept.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers never hold a binding with a missing
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
