/*
 * Gives typed access to the views under an existing LinearLayout root: an EditText, four
 * ImageViews, four LinearLayouts, a ConstraintLayout, two TextViews and a plain View. Instances
 * come only from bind, which takes an already inflated root and looks up its thirteen children by
 * id in field order. It builds the binding once all are present. A missing child makes bind throw
 * with that child's resource name, and a child of the wrong type throws ClassCastException at its
 * assignment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ChatInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView dismissReplyLayoutImage;

    /**
     * Typed as View, so any view type under dividerForReplyingText satisfies bind.
     */
    @NonNull
    public final View dividerForReplyingText;

    /**
     * The only EditText here; a plain TextView under editTextChatWindow would fail the cast during
     * bind.
     */
    @NonNull
    public final EditText editTextChatWindow;

    @NonNull
    public final ImageView ivSendMessage;

    /**
     * Typed ImageView, so the view under layoutAttachment must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView layoutAttachment;

    @NonNull
    public final LinearLayout layoutRepliesToggler;

    /**
     * layoutSendChatMessage and layoutSendVoiceNote are separate LinearLayouts, and bind requires
     * both.
     */
    @NonNull
    public final LinearLayout layoutSendChatMessage;

    @NonNull
    public final LinearLayout layoutSendVoiceNote;

    @NonNull
    public final LinearLayout llMessageEditor;

    @NonNull
    public final TextView parentTextReplyingTo;

    @NonNull
    public final TextView parentTextUserName;

    /**
     * A ConstraintLayout nested inside the LinearLayout root; bind requires that type or a
     * subclass.
     */
    @NonNull
    public final ConstraintLayout replyLayout;

    /**
     * Filled from the id spelled replyMetaImgaePreview, which differs from this field's name, so a
     * text search for the field name will not find the id.
     */
    @NonNull
    public final ImageView replyMetaImagePreview;

    public ChatInputBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dismissReplyLayoutImage, @NonNull View dividerForReplyingText,
            @NonNull EditText editTextChatWindow, @NonNull ImageView ivSendMessage,
            @NonNull ImageView layoutAttachment, @NonNull LinearLayout layoutRepliesToggler,
            @NonNull LinearLayout layoutSendChatMessage, @NonNull LinearLayout layoutSendVoiceNote,
            @NonNull LinearLayout llMessageEditor, @NonNull TextView parentTextReplyingTo,
            @NonNull TextView parentTextUserName, @NonNull ConstraintLayout replyLayout,
            @NonNull ImageView replyMetaImagePreview) {
        this.rootView = rootView;
        this.dismissReplyLayoutImage = dismissReplyLayoutImage;
        this.dividerForReplyingText = dividerForReplyingText;
        this.editTextChatWindow = editTextChatWindow;
        this.ivSendMessage = ivSendMessage;
        this.layoutAttachment = layoutAttachment;
        this.layoutRepliesToggler = layoutRepliesToggler;
        this.layoutSendChatMessage = layoutSendChatMessage;
        this.layoutSendVoiceNote = layoutSendVoiceNote;
        this.llMessageEditor = llMessageEditor;
        this.parentTextReplyingTo = parentTextReplyingTo;
        this.parentTextUserName = parentTextUserName;
        this.replyLayout = replyLayout;
        this.replyMetaImagePreview = replyMetaImagePreview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Each null check below breaks to the throw after the block; only a full run of thirteen
        // lookups reaches the return.
        missingId: {
            id = R.id.dismissReplyLayoutImage;
            // findChildViewById looks through the root's children and their subtrees and returns
            // the first match in child order, or null.
            ImageView dismissReplyLayoutImage = ViewBindings.findChildViewById(rootView, id);
            if (dismissReplyLayoutImage == null) {
                break missingId;
            }

            id = R.id.dividerForReplyingText;
            View dividerForReplyingText = ViewBindings.findChildViewById(rootView, id);
            if (dividerForReplyingText == null) {
                break missingId;
            }

            id = R.id.editTextChatWindow;
            EditText editTextChatWindow = ViewBindings.findChildViewById(rootView, id);
            if (editTextChatWindow == null) {
                break missingId;
            }

            // iv_send_message and ll_message_editor use snake_case while the other ids here are
            // camelCase; each lookup must use the spelling the resource defines.
            id = R.id.iv_send_message;
            ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivSendMessage == null) {
                break missingId;
            }

            id = R.id.layoutAttachment;
            ImageView layoutAttachment = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachment == null) {
                break missingId;
            }

            id = R.id.layoutRepliesToggler;
            LinearLayout layoutRepliesToggler = ViewBindings.findChildViewById(rootView, id);
            if (layoutRepliesToggler == null) {
                break missingId;
            }

            id = R.id.layoutSendChatMessage;
            LinearLayout layoutSendChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendChatMessage == null) {
                break missingId;
            }

            id = R.id.layoutSendVoiceNote;
            LinearLayout layoutSendVoiceNote = ViewBindings.findChildViewById(rootView, id);
            if (layoutSendVoiceNote == null) {
                break missingId;
            }

            id = R.id.ll_message_editor;
            LinearLayout llMessageEditor = ViewBindings.findChildViewById(rootView, id);
            if (llMessageEditor == null) {
                break missingId;
            }

            id = R.id.parentTextReplyingTo;
            TextView parentTextReplyingTo = ViewBindings.findChildViewById(rootView, id);
            if (parentTextReplyingTo == null) {
                break missingId;
            }

            id = R.id.parentTextUserName;
            TextView parentTextUserName = ViewBindings.findChildViewById(rootView, id);
            if (parentTextUserName == null) {
                break missingId;
            }

            id = R.id.replyLayout;
            ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
            if (replyLayout == null) {
                break missingId;
            }

            id = R.id.replyMetaImgaePreview;
            ImageView replyMetaImagePreview = ViewBindings.findChildViewById(rootView, id);
            if (replyMetaImagePreview == null) {
                break missingId;
            }

            // Only now is the root cast to LinearLayout, so a root of another type fails with
            // ClassCastException after all children were found.
            return new ChatInputBinding((LinearLayout) rootView, dismissReplyLayoutImage,
                    dividerForReplyingText, editTextChatWindow, ivSendMessage, layoutAttachment,
                    layoutRepliesToggler, layoutSendChatMessage, layoutSendVoiceNote,
                    llMessageEditor, parentTextReplyingTo, parentTextUserName, replyLayout,
                    replyMetaImagePreview);
        }
        // If dismissReplyLayoutImage and replyLayout are both missing, the message names
        // dismissReplyLayoutImage, the earlier lookup.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps callers from ever receiving a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
