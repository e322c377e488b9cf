/*
 * Drives a RecyclerView chat list from one shared, in-place list of MessageV2 in which index 0 is
 * the newest message, since addMessage inserts there and the "seen" label is only drawn at index
 * 0. Each item picks one of two layouts from its message type, and each binder then splits on
 * whether the message's user id equals currentUserId, drawing the right-side views for the current
 * user and the left-side views for everyone else. The presenter supplies time and date formatting,
 * attachment types, stored local paths, downloads and file opening. The holders read the adapter's
 * messages list at tap time and route links through openDeeplink. Unread-divider state
 * (unreadCount, unreadPosition, unreadSentCount, unreadDividerShown) is written by setMessages and
 * onUnreadUpdated and advanced by both binders while they bind, so it depends on bind order.
 */
package app.chat.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.data.model.chatV2.MessageStatus;
import co.classplus.app.data.model.chatV2.MessageV2;
import co.classplus.app.data.model.chatV2.ParentMessageDetails;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowView;
import co.classplus.app.ui.common.chat.chatwindow.LiveClassHelper;
import co.classplus.app.ui.common.pdfview.PdfViewerActivity;
import co.stan.xxnzg.R;

import app.base.ui.PermissionViewHolder;
import app.ui.binding.ChatMessageItemBinding;
import app.ui.binding.ChatMessageMultimediaItemBinding;
import app.common.utils.DeeplinkNavigator;
import app.common.utils.DocumentHelper;
import app.common.utils.ErrorLogger;
import app.common.utils.FileUtils;
import app.common.utils.PermissionState;
import app.common.utils.TestConstants;
import app.common.utils.ViewUtils;

import callbacks.DownloadCallback;

import helpers.ValueHelper;

import store.TempStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context for inflating rows, toasts, string lookups, starting activities and the
     * storage-permission holder; it must be set before any row is created.
     */
    public BaseActivity activity;
    /**
     * One-based index of the unread divider counted from index 0: the divider is drawn on the item
     * at unreadPosition - 1. setMessages seeds it with the unread count, and both binders add one
     * for each of the current user's messages they bind before the divider has been drawn.
     */
    public int unreadPosition;
    /**
     * Held by reference, not copied, so every add, remove, clear or trim here also changes the
     * caller's list, and the reverse. Index 0 is the newest message.
     */
    public ArrayList<MessageV2> messages;
    public TempStore tempStore;
    /**
     * Ids of the messages whose row gets the activated foreground tint. setSelectedIds replaces
     * this reference and clearSelection empties whichever list is current.
     */
    public List<String> selectedIds = new ArrayList<>();
    /**
     * ONE_2_ONE hides the avatar and sender name on every row, while GROUP shows them unless the
     * next message is from the same other user.
     */
    public TestConstants.ChatType chatType;
    public LiveClassHelper<ChatWindowView> presenter;
    /**
     * Starts at -1, which means no count has been set. The divider is drawn only while this is
     * above zero, and onUnreadUpdated resets it to 0 to hide the divider.
     */
    public int unreadCount = -1;
    /**
     * Number of the current user's messages counted by the binders before the divider was drawn.
     * Once the divider is shown, onUnreadUpdated adds this back so the divider stays below those
     * messages.
     */
    public int unreadSentCount;
    /**
     * Fixed once in the full constructor from presenter.getUserId(). Comparing a message's user id
     * with this picks the right-side (own) or left-side (others) views.
     */
    public int currentUserId;
    /**
     * Set by either binder when it draws the divider. From then on, binding the current user's
     * messages no longer moves unreadPosition.
     */
    public boolean unreadDividerShown = false;
    /**
     * While true, addMessage skips the refresh for received messages and onUnreadUpdated skips its
     * refresh entirely.
     */
    public boolean suppressRefresh = false;
    /**
     * Holder for the multimedia layout (view type 1022) and used for both sides, despite its name.
     * Left-side views carry other users' messages and right-side views carry the current user's.
     * It extends PermissionViewHolder so a tap can request storage permission and resume the
     * download in openAppSettings.
     */
    public class SentMessageViewHolder extends PermissionViewHolder{
        public ChatMessageMultimediaItemBinding binding;
        /**
         * Listeners are wired once per holder and never rebound. Each handler reads
         * getAbsoluteAdapterPosition() when tapped, so a recycled holder acts on whatever message
         * it currently shows. Bubble and reply taps open the deeplink, left download/inner taps go
         * to the document flow, right download/inner taps go to the image flow, and both doodle
         * buttons open the local file.
         */
        public SentMessageViewHolder(ChatMessageMultimediaItemBinding b) {
            super(activity, b.getRoot());
            binding = b;
            binding.messageLayoutLeft.setOnClickListener(this::onBodyTapped);
            binding.messageLayoutRight.setOnClickListener(this::onTitleTapped);
            binding.messageLayoutResendClickLeft.setOnClickListener(this::onReplyBodyTapped);
            binding.messageLayoutResendClickRight.setOnClickListener(this::onReplyTitleTapped);
            binding.imageViewDownloadLeft.setOnClickListener(this::onAttachmentTapped);
            binding.messageWidthChangeLayoutLeftInner.setOnClickListener(this::onAttachmentIconTapped);
            binding.imageViewDownloadRight.setOnClickListener(this::onMediaTapped);
            binding.messageWidthChangeLayoutRightInner.setOnClickListener(this::onMediaIconTapped);
            binding.fabDoodleRight.setOnClickListener(this::onFileTapped);
            binding.fabDoodleLeft.setOnClickListener(this::onFileIconTapped);

        }

        public ChatMessageMultimediaItemBinding getBinding() {
            return binding;
        }


        private void onBodyTapped(View view) { openMessageDeeplink();
        }

        private void onTitleTapped(View view) {
            openMessageDeeplink();
        }

        private void onReplyBodyTapped(View view) {
            openMessageDeeplink();
        }

        private void onReplyTitleTapped(View view) {
            openMessageDeeplink();
        }

        /**
         * Taps on other users' attachment views (left side) go to the document download flow.
         */
        private void onAttachmentTapped(View view) {
             onDownloadDocumentTapped();
        }

        private void onAttachmentIconTapped(View view) {
             onDownloadDocumentTapped();
        }

        /**
         * Taps on the current user's attachment views (right side) go to the image download flow,
         * which has no viewer fallback on failure.
         */
        private void onMediaTapped(View view) {
             onDownloadImageTapped();
        }

        private void onMediaIconTapped(View view) {
            onDownloadImageTapped();
        }

        /**
         * The doodle buttons are only made visible once an image file exists locally, so this
         * normally opens a file that is already present.
         */
        private void onFileTapped(View view) {
             openAttachment();
        }

        private void onFileIconTapped(View view) {
             openAttachment();
        }


        /**
         * Downloads the left-side attachment of the message at pos through the presenter. The
         * index is captured now and the callbacks read messages.get(pos) when they run, so they
         * act on whatever sits at that index then. On success an image is loaded from disk, the
         * path is stored under the message id so later binds and openAttachment find it, and the
         * row is rebound. On failure the download icon returns and the URL opens in
         * PdfViewerActivity, whatever the file type.
         */
        public final void openDocument(int pos){
            String fileUrl = messages.get(pos).getMessageAttachmentUrl();
            presenter.downloadDocument(fileUrl, new DownloadCallback() {
                @Override
                public void onSuccess(String filePath) {
                        String attachmentType = presenter.getAttachmentType(messages.get(pos));
                        if(attachmentType != null && FileUtils.isImage(attachmentType)){
                            ViewUtils.loadLocalImage(binding.imageViewMessageLeft, filePath);
                        }
                        presenter.saveAttachmentPath(messages.get(pos).getMessageId(), filePath);
                        binding.progressBarLeft.setVisibility(View.GONE);
                        notifyItemChanged(pos);
                }

                @Override
                public void onFailure(String message) {
                    binding.progressBarLeft.setVisibility(View.GONE);
                    binding.imageViewDownloadLeft.setVisibility(View.VISIBLE);
                    Intent pdfViewerActivity = new Intent(activity, PdfViewerActivity.class);
                    pdfViewerActivity.putExtra("PARAM_DOC_URL", fileUrl);
                    activity.startActivity(pdfViewerActivity);
                }

            });
            // The progress bar replaces the download icon while the download runs.
            // onDownloadDocumentTapped and openAttachment read these visibilities as the
            // in-progress state.
            binding.progressBarLeft.setVisibility(View.VISIBLE);
            binding.imageViewDownloadLeft.setVisibility(View.GONE);
        }

        /**
         * Right-side counterpart of openDocument for the current user's attachments. The only
         * difference is that a failure just restores the download icon and opens nothing.
         */
        public final void loadImage(int pos){
            String imageUrl = messages.get(pos).getMessageAttachmentUrl();
            presenter.downloadDocument(imageUrl, new DownloadCallback() {
                @Override
                public void onSuccess(String filePath) {
                        String attachmentType = presenter.getAttachmentType(messages.get(pos));
                        if(attachmentType != null && FileUtils.isImage(attachmentType)){
                            ViewUtils.loadLocalImage(binding.imageViewMessageRight, filePath);
                        }
                        binding.progressBarRight.setVisibility(View.GONE);
                        presenter.saveAttachmentPath(messages.get(pos).getMessageId(), filePath);
                        notifyItemChanged(pos);
                }

                @Override
                public void onFailure(String message) {
                    binding.progressBarRight.setVisibility(View.GONE);
                    binding.imageViewDownloadRight.setVisibility(View.VISIBLE);
                }
            });
            binding.progressBarRight.setVisibility(View.VISIBLE);
            binding.imageViewDownloadRight.setVisibility(View.GONE);
        }

        /**
         * Opens the attachment of the current row from the first source whose file exists. The
         * order is the message's own local path, then the path the presenter saved after a
         * download, then the resolver's file for the remote URL. A visible progress bar on either
         * side means a download is running, so it shows a toast instead. NO_POSITION (-1) returns
         * at once.
         */
        public void openAttachment() {
            int position = getAbsoluteAdapterPosition();
            if (position == -1) return;

            if (binding.progressBarLeft.getVisibility() == View.VISIBLE || binding.progressBarRight.getVisibility() == View.VISIBLE) {
                Toast.makeText(activity, R.string.in_progress_with_dots, Toast.LENGTH_SHORT).show();
                return;
            }

            String imageUrl = messages.get(position).getMessageAttachmentUrl();
            String localUrl = messages.get(position).getMessageAttachmentLocalPath();
            String localAttachmentPath = presenter.getAttachmentPath(messages.get(position).getMessageId());
            if (localUrl != null && !TextUtils.isEmpty(localUrl) && new File(localUrl).exists()) {
                presenter.openFile(localUrl);
            }else if (localAttachmentPath != null && !TextUtils.isEmpty(localAttachmentPath) && new File(localAttachmentPath).exists()) {
                presenter.openFile(localAttachmentPath);
            }else if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
                Attachment attachment = new Attachment();
                attachment.setUrl(imageUrl);
                // Resolves where a download of this URL would be stored locally. A null result
                // opens nothing.
                File file = (File) DocumentHelper.AttachmentResolver.resolve(activity, attachment);
                if(file != null) {
                    presenter.openFile(file.getAbsolutePath());
                }
            }
        }

        /**
         * Picks the action from the left-side view state. A visible download icon means the file
         * is not local yet, so it downloads: on Android Q (API 29) and above without a permission
         * check, below that only if write-storage is granted, otherwise it requests it and the
         * result comes back through openAppSettings. A visible progress bar only toasts. Any other
         * state hands the message to presenter.openMessage. Deleted messages are ignored.
         */
        public void onDownloadDocumentTapped(){
            int pos = getAbsoluteAdapterPosition();
            if (pos == -1) return;
            if(messages.get(pos).isDeleted() == TestConstants.YesNo.YES.getValue()) return;
            if (binding.imageViewDownloadLeft.getVisibility() == View.VISIBLE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    openDocument(pos);
                } else {
                    requestPermissions(new PermissionState.DocumentPermission(1004, ErrorLogger.toPermissionArray("android.permission.WRITE_EXTERNAL_STORAGE")));
                }
            }
            else if(binding.progressBarLeft.getVisibility() == View.VISIBLE){
                Toast.makeText(activity, R.string.downloading, Toast.LENGTH_SHORT).show();
            }
            else {
                presenter.openMessage(messages.get(pos));
            }
        }

        /**
         * Same decision as onDownloadDocumentTapped, but on the right-side views, using loadImage
         * and the ImagePermission state.
         */
        public void onDownloadImageTapped(){
            int pos = getAbsoluteAdapterPosition();
            if (pos == -1) return;
            if(messages.get(pos).isDeleted() == TestConstants.YesNo.YES.getValue()) return;
            if (binding.imageViewDownloadRight.getVisibility() == View.VISIBLE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    loadImage(pos);
                } else {
                    requestPermissions(new PermissionState.ImagePermission(1011, ErrorLogger.toPermissionArray("android.permission.WRITE_EXTERNAL_STORAGE")));
                }
            }
            else if(binding.progressBarRight.getVisibility() == View.VISIBLE){
                Toast.makeText(activity, R.string.downloading, Toast.LENGTH_SHORT).show();
            }
            else {
                presenter.openMessage(messages.get(pos));
            }
        }
        /**
         * The position is read at tap time. If the holder has no position, messages.get(-1) throws
         * and the catch only logs it, as it does for any failure while navigating.
         */
        public void openMessageDeeplink() {
            try {
                // Deleted messages do not open their deeplink
                if (messages.get(getAbsoluteAdapterPosition()).isDeleted() == TestConstants.YesNo.YES.getValue()) {
                    return;
                }

                DeeplinkModel deeplink = messages.get(getAbsoluteAdapterPosition()).getDeeplink();
                openDeeplink(deeplink, itemView.getContext());
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }

        /**
         * Resumes the action a permission request was for, at the holder's current position: a
         * granted DocumentPermission runs openDocument and a granted ImagePermission runs
         * loadImage, while a denial of either toasts that storage permission is needed. Both
         * checks are separate ifs, and the superclass handler always runs afterwards.
         */
        @Override
        public void openAppSettings(PermissionState permission) {
            if(permission instanceof  PermissionState.DocumentPermission) {
                if (permission.isGranted()) {
                    openDocument(getAbsoluteAdapterPosition());
                }
                else{
                    showToast(activity.getString(R.string.storage_permission_required));
                }
            }
            if(permission instanceof  PermissionState.ImagePermission) {
                if (permission.isGranted()) {
                    loadImage(getAbsoluteAdapterPosition());
                }
                else{
                    showToast(activity.getString(R.string.storage_permission_required));
                }
            }
            super.openAppSettings(permission);
        }
    }

    /**
     * Holder for the text layout (view type 1011), used for both sides despite its name. It is a
     * plain ViewHolder with no permission handling, so it only opens deeplinks.
     */
    public class ReceivedMessageViewHolder extends RecyclerView.ViewHolder {
        public ChatMessageItemBinding binding;

        public ReceivedMessageViewHolder(ChatMessageItemBinding b) {
            super(b.getRoot());
            binding = b;
            binding.messageLayoutLeft.setOnClickListener(this::onTextTapped);
            binding.messageLayoutRight.setOnClickListener(this::onReplyTapped);

        }

        public ChatMessageItemBinding getBinding() {
            return binding;
        }

        private void onTextTapped(View view) {
            openMessageDeeplink();
        }

        private void onReplyTapped(View view) {
            openMessageDeeplink();
        }

        /**
         * Behaves the same as the multimedia holder's version: deleted messages are skipped and
         * errors, including a missing position, are only logged.
         */
        public void openMessageDeeplink() {
            try {
                // Deleted messages do not open their deeplink
                if (messages.get(getAbsoluteAdapterPosition()).isDeleted() == TestConstants.YesNo.YES.getValue()) {
                    return;
                }

                DeeplinkModel deeplink = messages.get(getAbsoluteAdapterPosition()).getDeeplink();
                openDeeplink(deeplink, itemView.getContext());
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        }
    }
    /**
     * Clears the shared list in place, so the caller's list is emptied too.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Collects matches first and removes them afterwards, so the list is not changed while it is
     * being iterated. For example, ids ["a","x"] against messages a, b removes a and refreshes
     * once. Ids with no match cause no refresh. Every id must be non-null, because equals is
     * called on it.
     */
    public void removeMessagesById(List<String> messageIds) {
        List<MessageV2> messagesToRemove = new ArrayList<>();
        for (String messageId : messageIds) {
            for (MessageV2 message : messages) {
                if (messageId.equals(message.getMessageId())) {
                    messagesToRemove.add(message);
                }
            }
        }
        messages.removeAll(messagesToRemove);
        if(messagesToRemove.size()>0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps indices 0..adapterPosition and drops everything after. For example, size 10 and
     * position 3 clears subList(4, 10), leaving 4 items. Position size - 1 removes nothing, -1 is
     * ignored, and a position of size or more throws. It does not notify, so the caller must
     * refresh.
     */
    public void trimMessagesAfter(int adapterPosition) {
        if (adapterPosition > -1) {
            messages.subList(adapterPosition + 1, messages.size()).clear();
        }
    }

    /**
     * Binds the multimedia layout. Because holders are recycled, every view whose visibility or
     * content varies is set on each branch, including hiding the other side's bubble. The current
     * user's messages fill the right-side views with a send-progress bar and "seen" label, others
     * fill the left-side views with a sender name. Then the unread divider, date header, sender
     * grouping, avatar and selection tint are applied for both sides.
     */
    @SuppressLint({"RestrictedApi", "NewApi"})
    public final void bindSentMessage(RecyclerView.ViewHolder holder, int position) {
        final SentMessageViewHolder h = (SentMessageViewHolder) holder;
        MessageV2 m = messages.get(position);
        if(m.getUserId() == currentUserId){
            // Each bind of one of the current user's messages before the divider is drawn pushes
            // the divider one item further. For example, with unreadCount 2 and unreadPosition 2,
            // binding an own message at index 0 makes unreadPosition 3, so the divider lands on
            // index 2. Re-binding the same row before the divider appears counts it again.
            if(!unreadDividerShown){
                unreadPosition++; unreadSentCount++;}
            h.getBinding().messageLayoutLeft.setVisibility(View.GONE);
            // The right progress bar marks a message that is still NOT_SENT. updateSentMessage
            // later sets SENT and rebinds the row.
            if (m.getMessageStatus() == MessageStatus.NOT_SENT.getStatus())
                h.getBinding().progressBarRight.setVisibility(View.VISIBLE);
            else
                h.getBinding().progressBarRight.setVisibility(View.GONE);

            h.getBinding().fabDoodleRight.setVisibility(View.GONE);
            // The "seen" label only goes on the newest item, index 0, and only when its status is
            // READ. markFirstMessageRead sets that status.
            if(position == 0 && m.getMessageStatus() == (MessageStatus.READ.getStatus())){
                h.getBinding().tvSeenRight.setVisibility(View.VISIBLE);
            }
            else{
                h.getBinding().tvSeenRight.setVisibility(View.GONE);
            }

            // A file already on this device takes priority over the remote URL. The presenter's
            // saved path is used first, falling back to the message's own local path, and its
            // extension picks the display. Images are cropped and get the doodle button, documents
            // and audio get a padded type icon, video gets a fixed 240x125 dp frame with the
            // remote URL loaded, and anything else gets the unknown-file icon. No download icon is
            // shown in any of these cases.
            if (presenter.hasLocalAttachment(m)) {
                String savedPath = presenter.getAttachmentPath(m.getMessageId());

                if (TextUtils.isEmpty(savedPath)) {
                    savedPath = m.getMessageAttachmentLocalPath();
                }

                String fileType = presenter.getFileExtension(savedPath);

                if (FileUtils.isImage(fileType)) {
                    h.getBinding().imageViewMessageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    h.getBinding().imageViewMessageRight.setPadding(0, 0, 0, 0);
                    File img = new File(savedPath);
                    ViewUtils.loadLocalImage(h.getBinding().imageViewMessageRight, img.getAbsolutePath());
                    h.getBinding().fabDoodleRight.setVisibility(View.VISIBLE);
                } else if (FileUtils.isDocument(fileType) || FileUtils.isAudio(fileType)) {
                    h.getBinding().imageViewMessageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h.getBinding().imageViewMessageRight.setPadding(20, 20, 20, 20);
                    h.getBinding().imageViewMessageRight.setImageResource(FileUtils.getFileIcon(fileType));
                } else if (FileUtils.isVideo(fileType)) {
                    // Replaces the inner container's layout params with a fixed size. The image,
                    // document and unknown branches never set params, so a recycled holder keeps
                    // whatever size was last applied.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(240.0F), ViewUtils.dpToPx(125.0F));
                    h.getBinding().messageWidthChangeLayoutRightInner.setLayoutParams(params);
                    h.getBinding().imageViewMessageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    h.getBinding().imageViewMessageRight.setPadding(0, 0, 0, 0);
                    ViewUtils.loadImage(h.getBinding().imageViewMessageRight, m.getMessageAttachmentUrl(), null);
                    h.getBinding().imageViewDownloadRight.setVisibility(View.GONE);

                } else {
                    h.getBinding().imageViewMessageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h.getBinding().imageViewMessageRight.setPadding(20, 20, 20, 20);
                    h.getBinding().imageViewMessageRight.setImageResource(R.drawable.ic_unknown_file);
                }

                h.getBinding().messageWidthChangeLayoutRightInner.setVisibility(View.VISIBLE);
                h.getBinding().imageViewDownloadRight.setVisibility(View.GONE);

            } else if(presenter.hasAttachment(m)){
                String fileURL = m.getMessageAttachmentUrl();
                String fileType = presenter.getAttachmentType(m);

                Attachment a = new Attachment();
                a.setUrl(fileURL);
                File downloadedFile = (File) DocumentHelper.AttachmentResolver.resolve(activity, a);

                if (fileType != null && FileUtils.isImage(fileType)) {
                    h.getBinding().imageViewMessageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    h.getBinding().imageViewMessageRight.setPadding(0, 0, 0, 0);
                    if (downloadedFile != null && downloadedFile.exists()) {
                        ViewUtils.loadLocalImage(h.getBinding().imageViewMessageRight, downloadedFile.getAbsolutePath());
                        h.getBinding().imageViewDownloadRight.setVisibility(View.GONE);
                        h.getBinding().fabDoodleRight.setVisibility(View.VISIBLE);

                    } else {
                        String imgThumb = presenter.getThumbnailUrl(fileURL);
                        ViewUtils.loadImageWithPlaceholder(
                                h.getBinding().imageViewMessageRight,
                                imgThumb,
                                ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.notification_placeholder)
                        );
                        h.getBinding().imageViewDownloadRight.setVisibility(View.VISIBLE);
                    }
                } else if (fileType != null && (FileUtils.isDocument(fileType) || FileUtils.isAudio(fileType))) {
                    h.getBinding().imageViewMessageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h.getBinding().imageViewMessageRight.setPadding(20, 20, 20, 20);
                    h.getBinding().imageViewMessageRight.setImageResource(FileUtils.getFileIcon(fileType));
                    if (downloadedFile != null && downloadedFile.exists()) {
                        h.getBinding().imageViewDownloadRight.setVisibility(View.GONE);
                    } else {
                        h.getBinding().imageViewDownloadRight.setVisibility(View.VISIBLE);
                    }
                } else if (fileType != null && FileUtils.isVideo(fileType)) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(240.0F), ViewUtils.dpToPx(125.0F));
                    h.getBinding().messageWidthChangeLayoutRightInner.setLayoutParams(params);
                    h.getBinding().imageViewMessageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    h.getBinding().imageViewMessageRight.setPadding(0, 0, 0, 0);
                    ViewUtils.loadImage(h.getBinding().imageViewMessageRight, fileURL, null);
                    h.getBinding().imageViewDownloadRight.setVisibility(View.GONE);
                }
                else {
                    h.getBinding().imageViewMessageRight.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h.getBinding().imageViewMessageRight.setPadding(20, 20, 20, 20);
                    h.getBinding().imageViewMessageRight.setImageResource(R.drawable.ic_unknown_file);
                    if (downloadedFile != null && downloadedFile.exists()) {
                        h.getBinding().imageViewDownloadRight.setVisibility(View.GONE);
                    } else {
                        h.getBinding().imageViewDownloadRight.setVisibility(View.VISIBLE);

                    }
                }
                h.getBinding().messageWidthChangeLayoutRightInner.setVisibility(View.VISIBLE);
            }else{
                h.getBinding().messageWidthChangeLayoutRightInner.setVisibility(View.GONE);
            }

            // Text is shown trimmed. The click listener is set only for a live message with a
            // deeplink and explicitly cleared otherwise, because a recycled holder would keep the
            // previous message's listener.
            if (m.getMessageText() != null && !TextUtils.isEmpty(String.valueOf(m.getMessageText()))) {
                h.getBinding().messageRight.setText(m.getMessageText().trim());
                h.getBinding().messageRight.setVisibility(View.VISIBLE);
                if(m.getDeeplink()!= null  && m.isDeleted()!=TestConstants.YesNo.YES.getValue()){
                    h.getBinding().messageRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            openDeeplink(m.getDeeplink(), activity);

                        }
                    });
                } else {
                    h.getBinding().messageRight.setOnClickListener(null);
                }
            } else {
                h.getBinding().messageRight.setVisibility(View.GONE);
            }

            h.getBinding().timeRight.setText(presenter.formatTime(m.getMessageTime()));
            // Deleted messages show their text in the deleted-message view
            if(m.isDeleted() == TestConstants.YesNo.YES.getValue()){
                h.getBinding().messageLayoutRight.setVisibility(View.GONE);
                h.getBinding().deletedMsgRight.setVisibility(View.VISIBLE);
                h.getBinding().deletedMsgRight.setText(m.getMessageText().trim());
            }else{
                h.getBinding().deletedMsgRight.setVisibility(View.GONE);
                h.getBinding().messageLayoutRight.setVisibility(View.VISIBLE);
            }

            // A reply preview is shown only when the parent has a non-empty id and this message is
            // not deleted. The parent's sender is labelled "you" when its id equals this message's
            // user id, which on this branch is the current user.
            ParentMessageDetails details = m.getParentMessageDetails();
            if (details != null && ValueHelper.isNotEmpty(details.get_messageId())) {
                if (m.isDeleted() == TestConstants.YesNo.YES.getValue()) {
                    h.getBinding().llReplyLayoutRight.setVisibility(View.GONE);
                } else {
                    h.getBinding().llReplyLayoutRight.setVisibility(View.VISIBLE);
                    if (ValueHelper.isNotEmpty(details.getMessageAttachmentUrl())) {
                        h.getBinding().ivReplyImageRight.setVisibility(View.VISIBLE);
                        String mediaUrl = details.getMessageAttachmentUrl();
                        String icon = presenter.getFileExtension(mediaUrl);
                        h.getBinding().ivReplyImageRight.setImageResource(FileUtils.getParentFileIcon(icon));
                    } else {
                        h.getBinding().ivReplyImageRight.setVisibility(View.GONE);
                    }

                    if (details.getSenderUserId() != null && details.getSenderUserId().equals(m.getUserId())) {
                        h.getBinding().tvParentTextUserNameRight.setText(activity.getString(R.string.reply_you));
                    } else {
                        h.getBinding().tvParentTextUserNameRight.setText(details.getSenderUserName());
                    }

                    h.getBinding().tvParentUserTextRight.setText(details.getMessageText());

                    // The click passes the position captured at bind time, not the live adapter
                    // position, together with the parent's id and this message's id.
                    h.getBinding().llReplyLayoutRight.setOnClickListener(v -> onSentReplyTapped(position, details, m, v));
                }
            } else {
                h.getBinding().llReplyLayoutRight.setVisibility(View.GONE);
            }

        }else {
            // Other users' messages: the right bubble is hidden and the doodle button is reset
            // before the attachment checks decide whether to show it again.
            h.getBinding().messageLayoutRight.setVisibility(View.GONE);
            h.getBinding().fabDoodleLeft.setVisibility(View.GONE);

            if(presenter.hasAttachment(m)){
                String fileURL = m.getMessageAttachmentUrl();
                String fileType = presenter.getAttachmentType(m);

                Attachment a = new Attachment();
                a.setUrl(fileURL);
                File downloadedFile = (File) DocumentHelper.AttachmentResolver.resolve(activity, a);

                // Same attachment decision as the right side, except that a local path is never
                // used. Only the resolver's file for the remote URL is checked, and an image that
                // is not yet downloaded shows its thumbnail with the left download icon.
                if (fileType != null && FileUtils.isImage(fileType)) {
                    h.getBinding().imageViewMessageLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    h.getBinding().imageViewMessageLeft.setPadding(0, 0, 0, 0);
                    h.getBinding().progressBarLeft.setVisibility(View.GONE);
                    if (downloadedFile != null && downloadedFile.exists()) {
                        ViewUtils.loadLocalImage(h.getBinding().imageViewMessageLeft, downloadedFile.getAbsolutePath());
                        h.getBinding().imageViewDownloadLeft.setVisibility(View.GONE);
                        h.getBinding().fabDoodleLeft.setVisibility(View.VISIBLE);

                    } else {
                        String imgThumb = presenter.getThumbnailUrl(fileURL);
                        ViewUtils.loadImageWithPlaceholder(
                                h.getBinding().imageViewMessageLeft,
                                imgThumb,
                                ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.notification_placeholder)
                        );
                        h.getBinding().imageViewDownloadLeft.setVisibility(View.VISIBLE);
                    }
                } else if (fileType != null && (FileUtils.isDocument(fileType) || FileUtils.isAudio(fileType))) {
                    h.getBinding().imageViewMessageLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h.getBinding().imageViewMessageLeft.setPadding(20, 20, 20, 20);
                    h.getBinding().imageViewMessageLeft.setImageResource(FileUtils.getFileIcon(fileType));
                    if (downloadedFile != null && downloadedFile.exists()) {
                        h.getBinding().imageViewDownloadLeft.setVisibility(View.GONE);
                    } else {
                        h.getBinding().imageViewDownloadLeft.setVisibility(View.VISIBLE);
                    }
                } else if (fileType != null && FileUtils.isVideo(fileType)) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dpToPx(240.0F), ViewUtils.dpToPx(125.0F));
                    h.getBinding().messageWidthChangeLayoutLeftInner.setLayoutParams(params);
                    h.getBinding().imageViewMessageLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    h.getBinding().imageViewMessageLeft.setPadding(0, 0, 0, 0);
                    ViewUtils.loadImage(h.getBinding().imageViewMessageLeft, fileURL, null);
                    h.getBinding().imageViewDownloadLeft.setVisibility(View.GONE);
                }
                else {
                    h.getBinding().imageViewMessageLeft.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h.getBinding().imageViewMessageLeft.setPadding(20, 20, 20, 20);
                    h.getBinding().progressBarLeft.setVisibility(View.GONE);
                    h.getBinding().imageViewMessageLeft.setImageResource(R.drawable.ic_unknown_file);
                    if (downloadedFile != null && downloadedFile.exists()) {
                        h.getBinding().imageViewDownloadLeft.setVisibility(View.GONE);
                    } else {
                        h.getBinding().imageViewDownloadLeft.setVisibility(View.VISIBLE);
                    }
                }
                h.getBinding().messageWidthChangeLayoutLeftInner.setVisibility(View.VISIBLE);
            }else{
                h.getBinding().messageWidthChangeLayoutLeftInner.setVisibility(View.GONE);
            }

            // The visibility chosen here is overwritten by the grouping block further down, which
            // sets senderLeft for every row.
            h.getBinding().senderLeft.setText(presenter.formatSenderName(m.getUserName()));
            if (chatType == TestConstants.ChatType.GROUP) {
                h.getBinding().senderLeft.setVisibility(View.VISIBLE);
            } else {
                h.getBinding().senderLeft.setVisibility(View.GONE);
            }

            if (m.getMessageText() != null && !TextUtils.isEmpty(String.valueOf(m.getMessageText()))) {
                h.getBinding().messageLeft.setText(m.getMessageText().trim());
                h.getBinding().messageLeft.setVisibility(View.VISIBLE);
                if(m.getDeeplink()!=null && m.isDeleted()!=TestConstants.YesNo.YES.getValue()){
                    h.getBinding().messageLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            openDeeplink(m.getDeeplink(), activity);

                        }
                    });
                } else {
                    h.getBinding().messageLeft.setOnClickListener(null);
                }
            } else {
                h.getBinding().messageLeft.setVisibility(View.GONE);
            }
            h.getBinding().timeLeft.setText(presenter.formatTime(m.getMessageTime()));
            // Deleted messages show their text in the deleted-message view
            if(m.isDeleted() == TestConstants.YesNo.YES.getValue()){
                h.getBinding().messageLayoutLeft.setVisibility(View.GONE);
                h.getBinding().deletedMsgLeft.setVisibility(View.VISIBLE);
                h.getBinding().deletedMsgLeft.setText(m.getMessageText().trim());
            }else{
                h.getBinding().deletedMsgLeft.setVisibility(View.GONE);
                h.getBinding().messageLayoutLeft.setVisibility(View.VISIBLE);
            }
            // Left-side reply preview, with the same rules as the right side: hidden for deleted
            // messages, and "you" when the parent sender's id equals this message's user id.
            ParentMessageDetails details = m.getParentMessageDetails();
            if (details != null && ValueHelper.isNotEmpty(details.get_messageId())) {
                if (m.isDeleted() == TestConstants.YesNo.YES.getValue()) {
                    h.getBinding().llReplyLayout.setVisibility(View.GONE);
                } else {
                    h.getBinding().llReplyLayout.setVisibility(View.VISIBLE);
                    if (ValueHelper.isNotEmpty(details.getMessageAttachmentUrl())) {
                        h.getBinding().ivReplyImage.setVisibility(View.VISIBLE);
                        String mediaUrl = details.getMessageAttachmentUrl();
                        String icon = presenter.getFileExtension(mediaUrl);
                        h.getBinding().ivReplyImage.setImageResource(FileUtils.getParentFileIcon(icon));
                    } else {
                        h.getBinding().ivReplyImage.setVisibility(View.GONE);
                    }

                    if (details.getSenderUserId() != null && details.getSenderUserId().equals(m.getUserId())) {
                        h.getBinding().tvParentTextUserName.setText(activity.getString(R.string.reply_you));
                    } else {
                        h.getBinding().tvParentTextUserName.setText(details.getSenderUserName());
                    }

                    h.getBinding().tvParentUserText.setText(details.getMessageText());

                    h.getBinding().llReplyLayout.setOnClickListener(v -> onReceivedReplyTapped(position, details, m, v));
                }
            } else {
                h.getBinding().llReplyLayout.setVisibility(View.GONE);
            }

        }

        // Draws the plural "x unread messages" divider on the item at index unreadPosition - 1,
        // and only while unreadCount is above zero. For example, unreadCount 3 with one own
        // message bound first gives unreadPosition 4 and the divider on index 3. Drawing it sets
        // unreadDividerShown, which freezes unreadPosition against further own-message binds.
        if(unreadCount > 0 && (unreadPosition - 1 == position)){

            unreadDividerShown = true;
            h.getBinding().tvUnreadCount.setText(activity.getResources().getQuantityString(R.plurals.x_unread_messages, unreadCount, unreadCount));
            h.getBinding().tvUnreadCount.setVisibility(View.VISIBLE);
        }else{
            h.getBinding().tvUnreadCount.setVisibility(View.GONE);
        }

        // Compares this message's day key with the message at the next index. The header is hidden
        // when both share a day and shown when they differ, and the last index always shows it.
        h.getBinding().date.setText(presenter.formatDate(m.getMessageTime()));
        if (position != messages.size() - 1) {
            MessageV2 m2 = messages.get(position + 1);
            String dayMessage = presenter.getDateKey(m.getMessageTime());
            String dayMessage2 = presenter.getDateKey(m2.getMessageTime());
            if (dayMessage.equals(dayMessage2)) {
                h.getBinding().date.setVisibility(View.GONE);
            } else {
                h.getBinding().date.setVisibility(View.VISIBLE);
            }

            // Hide the sender details when the next message is from the same other user
            if (m2.getUserId() == m.getUserId() && m.getUserId() != currentUserId) {
                if(chatType == TestConstants.ChatType.ONE_2_ONE) {
                    h.getBinding().ivUserImage.setVisibility(View.GONE);

                }else{
                    h.getBinding().ivUserImage.setVisibility(View.INVISIBLE);
                }
                h.getBinding().senderLeft.setVisibility(View.GONE);
            } else {
                if(chatType == TestConstants.ChatType.ONE_2_ONE) {
                    h.getBinding().senderLeft.setVisibility(View.GONE);
                    h.getBinding().ivUserImage.setVisibility(View.GONE);
                }else{
                    h.getBinding().senderLeft.setVisibility(View.VISIBLE);
                    h.getBinding().ivUserImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if(chatType == TestConstants.ChatType.ONE_2_ONE) {
                h.getBinding().senderLeft.setVisibility(View.GONE);
                h.getBinding().ivUserImage.setVisibility(View.GONE);
            }else{
                h.getBinding().senderLeft.setVisibility(View.VISIBLE);
                h.getBinding().ivUserImage.setVisibility(View.VISIBLE);
            }
            h.getBinding().date.setVisibility(View.VISIBLE);
        }
        ViewUtils.loadUserImage(h.getBinding().ivUserImage, m.getUserImageUrl(), m.getUserName());

        // The foreground is set in both branches so a recycled row never keeps the tint of a
        // previously selected message.
        if (selectedIds.contains(m.getMessageId())) {
            h.itemView.setForeground(new ColorDrawable(ContextCompat.getColor(activity, R.color.colorControlActivated)));
        } else {
            h.itemView.setForeground(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        }
    }

    /**
     * Reports a tap on the reply preview of a multimedia row to the presenter, with the bind-time
     * position, the parent message id and this message's id.
     */
    private void onSentReplyTapped(int position, ParentMessageDetails details, MessageV2 m, View v) {
        presenter.onParentMessageTapped(position, details.get_messageId(), m.getMessageId());
    }

    /**
     * Text-layout counterpart of onSentReplyTapped, attached to the right-side preview in
     * bindReceivedMessage.
     */
    private void onSentParentTapped(int position, ParentMessageDetails details, MessageV2 m, View v) {
        presenter.onParentMessageTapped(position, details.get_messageId(), m.getMessageId());
    }

    /**
     * Binds the text layout. The current user's messages use the right bubble: white text on the
     * right-hand shape, or the deleted styling, plus a not-sent icon and the "seen" label. Other
     * users' messages use the left bubble with avatar and name. Both sides share one preview area
     * that shows either a reply to a parent message or a link preview built from title,
     * description and image. The divider, date, grouping and selection steps match
     * bindSentMessage.
     */
    public final void bindReceivedMessage(RecyclerView.ViewHolder holder, int position) {
        final ReceivedMessageViewHolder h = (ReceivedMessageViewHolder) holder;
        MessageV2 m = messages.get(position);
        // Own messages advance the unread divider here too, under the same rule as in
        // bindSentMessage.
        if(m.getUserId() == currentUserId) {
            if(!unreadDividerShown){
                unreadPosition++; unreadSentCount++;}
            h.getBinding().messageLayoutLeft.setVisibility(View.GONE);
            // A live message with text gets white-on-right-shape styling. Otherwise the text is
            // cleared and the same styling applied, and a deleted message is restyled further
            // down, after the preview area is chosen.
            if (!TextUtils.isEmpty(m.getMessageText()) && m.isDeleted() != TestConstants.YesNo.YES.getValue()) {
                h.getBinding().messageRight.setText(m.getMessageText().trim());

                h.getBinding().llMessageRight.setBackground(ContextCompat.getDrawable(activity, R.drawable.chat_message_shape_right));
                h.getBinding().timeRight.setTextColor(ContextCompat.getColor(activity, co.stan.xxnzg.R.color.white));
                h.getBinding().messageRight.setTextColor(ContextCompat.getColor(activity, co.stan.xxnzg.R.color.white));
                h.getBinding().deleteImageRight.setVisibility(View.GONE);
                if(m.getDeeplink()!= null){
                    h.getBinding().messageRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            openDeeplink(m.getDeeplink(), activity);

                        }
                    });
                } else {
                    h.getBinding().messageRight.setOnClickListener(null);
                }

            } else {
                h.getBinding().messageRight.setText("");
                h.getBinding().messageRight.setOnClickListener(null);
                h.getBinding().llMessageRight.setBackground(ContextCompat.getDrawable(activity, R.drawable.chat_message_shape_right));
                h.getBinding().timeRight.setTextColor(ContextCompat.getColor(activity, co.stan.xxnzg.R.color.white));
                h.getBinding().messageRight.setTextColor(ContextCompat.getColor(activity, co.stan.xxnzg.R.color.white));
                h.getBinding().deleteImageRight.setVisibility(View.GONE);
            }
            ParentMessageDetails details = m.getParentMessageDetails();
            // Chooses the preview area. A reply preview is used when the parent has an id and the
            // message is not deleted, and it hides the title line. Otherwise a link preview is
            // used when title and description are both set and there is no parent. Otherwise the
            // whole area is hidden.
            if ((details != null && ValueHelper.isNotEmpty(details.get_messageId())) && !ValueHelper.isDeleted(m.isDeleted())) {
                h.getBinding().tvMetaTitleRight.setVisibility(View.GONE);
                h.getBinding().rlMetaLayoutRight.setVisibility(View.VISIBLE);
                h.getBinding().imageTextContainerLeft.setVisibility(View.VISIBLE);
                if (details.getSenderUserId() != null && details.getSenderUserId() == m.getUserId()) {
                    h.getBinding().tvMetaDescriptionRight.setText(activity.getString(R.string.reply_you));
                } else {
                    h.getBinding().tvMetaDescriptionRight.setText(details.getSenderUserName());
                }
                h.getBinding().tvMetaUrlRight.setText(details.getMessageText());
                if (ValueHelper.isNotEmpty(details.getMessageAttachmentUrl())) {
                    h.getBinding().ivMetaRight.setVisibility(View.VISIBLE);
                    String mediaUrl = details.getMessageAttachmentUrl();
                    String icon = presenter.getFileExtension(mediaUrl);
                    h.getBinding().ivMetaRight.setImageResource(FileUtils.getParentFileIcon(icon));
                } else {
                    h.getBinding().ivMetaRight.setVisibility(View.GONE);
                }
                h.getBinding().rlMetaLayoutRight.setOnClickListener(v -> onSentParentTapped(position, details, m, v));
            }else if (ValueHelper.isNotEmpty(m.getTitle()) && ValueHelper.isNotEmpty(m.getDescription()) && m.getParentMessageDetails() == null) {
                h.getBinding().rlMetaLayoutRight.setVisibility(View.VISIBLE);
                h.getBinding().imageTextContainerLeft.setVisibility(View.VISIBLE);
                if (ValueHelper.isNotEmpty(m.getImageUrl())) {
                    h.getBinding().ivMetaRight.setVisibility(View.VISIBLE);
                    ViewUtils.loadPreviewImage(h.getBinding().ivMetaRight, m.getImageUrl(), null);
                } else {
                    h.getBinding().ivMetaRight.setVisibility(View.GONE);
                }

                h.getBinding().tvMetaDescriptionRight.setText(m.getMessageText());
                h.getBinding().tvMetaUrlRight.setText(m.getDescription());
                h.getBinding().tvMetaTitleRight.setVisibility(View.VISIBLE);
                h.getBinding().tvMetaTitleRight.setText(m.getTitle());
            } else {
                h.getBinding().rlMetaLayoutRight.setVisibility(View.GONE);
                h.getBinding().imageTextContainerLeft.setVisibility(View.GONE);
                h.getBinding().tvMetaTitleRight.setVisibility(View.GONE);
            }

            // Must run after the preview step, because it overrides it: a deleted message gets the
            // left-hand shape, italic black text, the trash icon and a hidden preview. Message
            // text that is empty skips this restyle.
            if (!TextUtils.isEmpty(m.getMessageText()) && m.isDeleted() == TestConstants.YesNo.YES.getValue()) {
                h.getBinding().llMessageRight.setBackground(
                        ContextCompat.getDrawable(activity, R.drawable.chat_message_shape_left)
                );
                SpannableString spanString = new SpannableString(m.getMessageText().trim());
                spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spanString.length(), 0);
                h.getBinding().messageRight.setText(spanString);
                h.getBinding().timeRight.setTextColor(ContextCompat.getColor(activity, co.stan.xxnzg.R.color.black));
                h.getBinding().messageRight.setTextColor(ContextCompat.getColor(activity, co.stan.xxnzg.R.color.black));
                h.getBinding().deleteImageRight.setVisibility(View.VISIBLE);
                h.getBinding().rlMetaLayoutRight.setVisibility(View.GONE);
            }

            h.getBinding().timeRight.setText(presenter.formatTime(m.getMessageTime()));
            h.getBinding().messageLayoutRight.setVisibility(View.VISIBLE);

            // The not-sent icon stays until updateSentMessage marks the message SENT.
            if(m.getMessageStatus() == MessageStatus.NOT_SENT.getStatus()){
                h.getBinding().imageSentStatusRight.setVisibility(View.VISIBLE);
            }
            else{
                h.getBinding().imageSentStatusRight.setVisibility(View.GONE);
            }
            // Same "seen" rule as the multimedia layout: index 0 only, when its status is READ.
            if(position == 0 && m.getMessageStatus() == (MessageStatus.READ.getStatus())){
                h.getBinding().tvSeenRight.setVisibility(View.VISIBLE);
            }
            else{
                h.getBinding().tvSeenRight.setVisibility(View.GONE);
            }
        }
        else
        {
            // Other users' messages: the avatar loads before the grouping block decides its
            // visibility, and the sender name is set only when non-empty, though grouping may hide
            // it again.
            h.getBinding().messageLayoutRight.setVisibility(View.GONE);
            ViewUtils.loadUserImage(h.getBinding().ivUserImage, m.getUserImageUrl(), m.getUserName());
            if (!TextUtils.isEmpty(m.getUserName())) {
                h.getBinding().senderLeft.setVisibility(View.VISIBLE);
                h.getBinding().senderLeft.setText(m.getUserName());
            } else {
                h.getBinding().senderLeft.setVisibility(View.GONE);
            }

            // A live message with text shows it trimmed, with a deeplink listener only when a
            // deeplink exists. Otherwise the text and listener are cleared, and a deleted message
            // gets its italic text further down.
            if (!TextUtils.isEmpty(m.getMessageText()) && m.isDeleted() != TestConstants.YesNo.YES.getValue()) {
                h.getBinding().messageLeft.setText(m.getMessageText().trim());
                h.getBinding().deleteImage.setVisibility(View.GONE);

                if(m.getDeeplink()!= null){
                    h.getBinding().messageLeft.setOnClickListener(v -> onDeeplinkTapped(m, v));
                } else {
                    h.getBinding().messageLeft.setOnClickListener(null);
                }
            } else {
                h.getBinding().messageLeft.setText("");
                h.getBinding().messageLeft.setOnClickListener(null);
                h.getBinding().deleteImage.setVisibility(View.GONE);
            }
            h.getBinding().timeLeft.setText(presenter.formatTime(m.getMessageTime()));
            ParentMessageDetails details = m.getParentMessageDetails();

            // Left-side reply preview: the URL line is hidden, and the parent sender is labelled
            // "you" when its id matches currentUserId.
            if ((details != null && ValueHelper.isNotEmpty(details.get_messageId()) && !ValueHelper.isDeleted(m.isDeleted()))) {
                h.getBinding().tvMetaUrlLeft.setVisibility(View.GONE);
                h.getBinding().rlMetaLayoutLeft.setVisibility(View.VISIBLE);
                h.getBinding().imageTextContainerRight.setVisibility(View.VISIBLE);
                if (details.getSenderUserId() != null && currentUserId == details.getSenderUserId()) {
                    h.getBinding().tvMetaTitleLeft.setText(activity.getString(R.string.reply_you));
                } else {
                    h.getBinding().tvMetaTitleLeft.setText(details.getSenderUserName());
                }

                h.getBinding().tvParentMessageLeft.setText(details.getMessageText());
                if (ValueHelper.isNotEmpty(details.getMessageAttachmentUrl())) {
                    h.getBinding().ivMetaLeft.setVisibility(View.VISIBLE);
                    String mediaUrl = details.getMessageAttachmentUrl();
                    String icon = presenter.getFileExtension(mediaUrl);
                    h.getBinding().ivMetaLeft.setImageResource(FileUtils.getParentFileIcon(icon));
                } else {
                    h.getBinding().ivMetaLeft.setVisibility(View.GONE);
                }
                h.getBinding().rlMetaLayoutLeft.setOnClickListener(v -> onReceivedParentTapped(position, details, m, v));
            } else if (ValueHelper.isNotEmpty(m.getTitle()) && ValueHelper.isNotEmpty(m.getDescription()) && m.getParentMessageDetails() == null) {
                h.getBinding().rlMetaLayoutLeft.setVisibility(View.VISIBLE);
                h.getBinding().imageTextContainerRight.setVisibility(View.VISIBLE);

                if (ValueHelper.isNotEmpty(m.getImageUrl())) {
                    h.getBinding().ivMetaLeft.setVisibility(View.VISIBLE);
                    ViewUtils.loadPreviewImage(h.getBinding().ivMetaLeft, m.getImageUrl(), null);
                } else {
                    h.getBinding().ivMetaLeft.setVisibility(View.GONE);
                }

                h.getBinding().tvMetaTitleLeft.setText(m.getMessageText());
                h.getBinding().tvParentMessageLeft.setText(m.getDescription());
                h.getBinding().tvMetaUrlLeft.setVisibility(View.VISIBLE);
                h.getBinding().tvMetaUrlLeft.setText(m.getTitle());
            } else {
                h.getBinding().rlMetaLayoutLeft.setVisibility(View.GONE);
                h.getBinding().imageTextContainerRight.setVisibility(View.GONE);
                h.getBinding().ivMetaLeft.setVisibility(View.GONE);
                h.getBinding().tvMetaUrlLeft.setVisibility(View.GONE);
            }
            h.getBinding().messageLayoutLeft.setVisibility(View.VISIBLE);

            // Must follow the preview step: a deleted message gets italic text, the trash icon and
            // a hidden preview.
            if (!TextUtils.isEmpty(m.getMessageText()) && m.isDeleted() == TestConstants.YesNo.YES.getValue()) {
                SpannableString spanString = new SpannableString(m.getMessageText().trim());
                spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spanString.length(), 0);
                h.getBinding().messageLeft.setText(spanString);
                h.getBinding().deleteImage.setVisibility(View.VISIBLE);
                h.getBinding().rlMetaLayoutLeft.setVisibility(View.GONE);
            }
            // Hides the preview again for messages with no parent and an incomplete
            // title/description pair, after the deleted styling has run.
            if (m.getParentMessageDetails() == null && (ValueHelper.isEmpty(m.getTitle()) || ValueHelper.isEmpty(m.getDescription()))) {
                h.getBinding().rlMetaLayoutLeft.setVisibility(View.GONE);
                h.getBinding().ivMetaLeft.setVisibility(View.GONE);
                h.getBinding().tvMetaUrlLeft.setVisibility(View.GONE);
            }
        }


        // Same unread-divider rule as in bindSentMessage: drawn at unreadPosition - 1 while
        // unreadCount is above zero.
        if(unreadCount > 0 && (unreadPosition - 1 == position)){
            unreadDividerShown = true;
            h.getBinding().tvUnreadCount.setText(activity.getResources().getQuantityString(R.plurals.x_unread_messages, unreadCount, unreadCount));
            h.getBinding().tvUnreadCount.setVisibility(View.VISIBLE);
        }else{
            h.getBinding().tvUnreadCount.setVisibility(View.GONE);
        }

        // Date header and sender grouping use the same next-index comparison as the multimedia
        // layout.
        h.getBinding().date.setText(presenter.formatDate(m.getMessageTime()));
        if (position != messages.size() - 1) {
            MessageV2 m2 = messages.get(position + 1);
            String dayMessage = presenter.getDateKey(m.getMessageTime());
            String dayMessage2 = presenter.getDateKey(m2.getMessageTime());
            if (dayMessage.equals(dayMessage2)) {
                h.getBinding().date.setVisibility(View.GONE);
            } else {
                h.getBinding().date.setVisibility(View.VISIBLE);
            }

            // Hide the sender details when the next message is from the same other user
            if (m2.getUserId() == m.getUserId() && m.getUserId() != currentUserId) {
                if(chatType == TestConstants.ChatType.ONE_2_ONE) {
                    h.getBinding().ivUserImage.setVisibility(View.GONE);

                }else{
                    h.getBinding().ivUserImage.setVisibility(View.INVISIBLE);
                }
                h.getBinding().senderLeft.setVisibility(View.GONE);
            } else {
                if(chatType == TestConstants.ChatType.ONE_2_ONE) {
                    h.getBinding().senderLeft.setVisibility(View.GONE);
                    h.getBinding().ivUserImage.setVisibility(View.GONE);
                }else{
                    h.getBinding().senderLeft.setVisibility(View.VISIBLE);
                    h.getBinding().ivUserImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if(chatType == TestConstants.ChatType.ONE_2_ONE) {
                h.getBinding().senderLeft.setVisibility(View.GONE);
                h.getBinding().ivUserImage.setVisibility(View.GONE);
            }else{
                h.getBinding().senderLeft.setVisibility(View.VISIBLE);
                h.getBinding().ivUserImage.setVisibility(View.VISIBLE);
            }
            h.getBinding().date.setVisibility(View.VISIBLE);
        }

        if (selectedIds.contains(m.getMessageId())) {
            h.itemView.setForeground(new ColorDrawable(ContextCompat.getColor(activity, R.color.colorControlActivated)));
        } else {
            h.itemView.setForeground(new ColorDrawable(ContextCompat.getColor(activity, android.R.color.transparent)));
        }
    }

    /**
     * Reports a tap on the left-side reply preview of a text row with the bind-time position.
     */
    private void onReceivedParentTapped(int position, ParentMessageDetails details, MessageV2 m, View v) {
        presenter.onParentMessageTapped(position, details.get_messageId(), m.getMessageId());
    }

    /**
     * Reports a tap on the left-side reply preview of a multimedia row.
     */
    private void onReceivedReplyTapped(int position, ParentMessageDetails details, MessageV2 m, View v) {
        presenter.onParentMessageTapped(position, details.get_messageId(), m.getMessageId());
    }


    /**
     * Opens the deeplink of a live text message from another user; openDeeplink ignores a null
     * link.
     */
    private void onDeeplinkTapped(MessageV2 m, View v) {
        openDeeplink(m.getDeeplink(), activity);
    }

    /**
     * Returns null for an out-of-range index or a null list instead of throwing, so callers can
     * probe any position.
     */
    public MessageV2 getMessageAt(int position) {
        if (messages != null && position >= 0 && position < messages.size()) {
            return messages.get(position);
        }
        return null;
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass the adapter's refresh
     * calls.
     */
    public ArrayList<MessageV2> getMessages() {
        return messages;
    }

    /**
     * Navigates only for a non-null deeplink, passing null as the navigator's third argument.
     */
    public final void openDeeplink(DeeplinkModel deeplink, Context context) {
        if (deeplink != null) {
            DeeplinkNavigator.Companion.navigate(context, deeplink, null);
        }
    }


    /**
     * Only index 0, the newest message, is checked, because the "seen" label is only drawn there.
     * That message's id must be non-null, since equals is called on it.
     */
    public void markFirstMessageRead(String messageId) {
            if(messages != null && messages.size() > 0 && messages.get(0).getMessageId().equals(messageId)) {

                messages.get(0).setMessageStatus(MessageStatus.READ.getStatus());
                notifyDataSetChanged();
            }
    }

    /**
     * Empties the current selection list in place, so a list handed to setSelectedIds is cleared
     * as well.
     */
    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // messages must already be set. The no-argument constructor leaves it null.
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Message types 1 and -1 use the text layout, all others the multimedia layout
        if ((messages.get(position).getMessageType() == 1)|| (messages.get(position).getMessageType() == -1))
            return 1011;
        else
            return 1022;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, so each binder's cast matches the holder
        // created for that type.
        if (holder.getItemViewType() == 1011) {
            bindReceivedMessage(holder, position);
        } else {
            bindSentMessage(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater and attachToRoot false, because the RecyclerView
        // attaches rows itself.
        LayoutInflater li = LayoutInflater.from(activity);
        RecyclerView.ViewHolder holder;
        if (viewType == 1011) {
            ChatMessageItemBinding b = ChatMessageItemBinding.inflate(li, parent, false);
            holder = new ReceivedMessageViewHolder(b);
        } else {
            ChatMessageMultimediaItemBinding b = ChatMessageMultimediaItemBinding.inflate(li, parent, false);
            holder = new SentMessageViewHolder(b);
        }
        return holder;
    }
    /**
     * Maps 1 to ONE_2_ONE and 2 to GROUP. Any other value leaves chatType unchanged but still
     * refreshes every row.
     */
    public void setChatType(int groupType) {
        switch (groupType) {
            case 1:
                chatType = TestConstants.ChatType.ONE_2_ONE;
                break;
            case 2:
                chatType = TestConstants.ChatType.GROUP;
                break;
        }
        notifyDataSetChanged();
    }


    /**
     * Inserts at index 0 as the newest message. The refresh is skipped only when suppressRefresh
     * is true and source is exactly "SOURCE_MESSAGE_RECIEVED", spelled as here. With suppression
     * on, source must be non-null, because equals is then called on it. Unread values are not
     * touched here.
     */
    public void addMessage(MessageV2 message, String source) {

        messages.add(0,message);
        // Only refresh if not suppressed or if the message was not received from others
        if (!suppressRefresh || !source.equals("SOURCE_MESSAGE_RECIEVED")) {
            notifyDataSetChanged();
        }
    }

    /**
     * Adds the batch after the existing items at the highest indices, then refreshes every row.
     */
    public void appendMessages(ArrayList<MessageV2> messages1) {
        messages.addAll(messages1);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents in place, keeping the same list object. The unread values change only
     * for a count above zero: count 5 sets unreadCount and unreadPosition to 5, so the divider
     * starts at index 4 before own messages push it down. A count of zero or less keeps the
     * previous values. unreadDividerShown and unreadSentCount are not reset.
     */
    public void setMessages(ArrayList<MessageV2> messages1,int unreadMessageCount) {
        this.messages.clear();
        this.messages.addAll(messages1);
        if(unreadMessageCount > 0){
            unreadCount = unreadMessageCount;
            unreadPosition = unreadMessageCount;

        }
        notifyDataSetChanged();
    }

   /**
    * Keeps the caller's list by reference, so later changes to it affect which rows are tinted on
    * the next bind.
    */
   public void setSelectedIds(List<String> ids) {
        selectedIds = ids;
        notifyDataSetChanged();
    }

    /**
     * Leaves activity, messages and presenter null and currentUserId at 0. These public fields
     * must be assigned before the adapter is counted or bound.
     */
    public ChatMessagesAdapter() {
    }

    /**
     * Keeps the caller's message list by reference and reads currentUserId from the presenter
     * once, so the side split uses that id for the adapter's whole life.
     */
    public ChatMessagesAdapter(BaseActivity activity, ArrayList<MessageV2> messages,
                               TestConstants.ChatType chatType, LiveClassHelper<ChatWindowView> presenter) {
        this.activity = activity;
        this.messages = messages;
        tempStore = new TempStore();
        this.chatType = chatType;
        this.presenter = presenter;
        this.currentUserId = presenter.getUserId();
    }
    /**
     * A new message from another user while the count is nonzero adds one and moves the divider to
     * the new count, plus unreadSentCount if the divider is already shown. For example, count 3
     * with one own message already counted and the divider shown gives count 4, position 5,
     * divider at index 4. From the initial -1 the count becomes 0, so no divider appears. An own
     * message or a zero count resets the count to 0, hiding the divider.
     */
    public void onUnreadUpdated(boolean fromCurrentUser) {
        if(!fromCurrentUser && unreadCount != 0) {
            unreadCount++;
            unreadPosition = unreadCount;
            if(unreadDividerShown){
                unreadPosition += unreadSentCount;
            }
        }else{
            unreadCount = 0;
        }
        if(!suppressRefresh) {
            notifyDataSetChanged();
        }
    }
    /**
     * Only changes the flag. Refreshes already skipped are not replayed when it is turned off.
     */
    public void setSuppressRefresh(boolean suppress) {
        this.suppressRefresh = suppress;
    }

    /**
     * Finds the pending copy of a sent message by identifier key, case-insensitively, and updates
     * only the first match. It takes the server id, SENT status and server time. For a type-2
     * message with an attachment URL it also takes the URL and stores the local path under the new
     * id. The id is set first because saveAttachmentPath keys on it, and binders and
     * openAttachment look the path up by that id. No match changes nothing.
     */
    public void updateSentMessage(MessageV2 sentMsg) {
        for (int i = 0; i < messages.size(); i++) {
            MessageV2 internalMessage = this.messages.get(i);

            if (internalMessage.getMessageIdentifierKey() != null && sentMsg.getMessageIdentifierKey() != null
                    && (internalMessage.getMessageIdentifierKey().equalsIgnoreCase(sentMsg.getMessageIdentifierKey()))) {
                internalMessage.setMessageId(sentMsg.getMessageId());
                internalMessage.setMessageStatus(MessageStatus.SENT.getStatus());
                internalMessage.setMessageTime(sentMsg.getMessageTime());

                // Also update the attachment URL and remember the local path for media messages
                if (internalMessage.getMessageType() == 2 && !TextUtils.isEmpty(sentMsg.getMessageAttachmentUrl())) {
                    internalMessage.setMessageAttachmentUrl(sentMsg.getMessageAttachmentUrl());
                    if (internalMessage.getMessageAttachmentLocalPath() != null && !TextUtils.isEmpty(internalMessage.getMessageAttachmentLocalPath())) {
                        presenter.saveAttachmentPath(internalMessage.getMessageId(), internalMessage.getMessageAttachmentLocalPath());
                    }
                }

                // Rebinds only the matched row, which hides its not-sent indicator.
                notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * Marks every message whose id matches as deleted and replaces its text with the localized
     * "message was deleted" string. The binders then show that text in the deleted views, and they
     * require non-null text. Every entry in ids must be non-null. Any non-empty ids list refreshes
     * all rows, even when nothing matched.
     */
    public void markMessagesDeleted(List<String> ids) {
        if (ids == null || ids.isEmpty()) return;

        if (messages != null && !messages.isEmpty()) {
            for (String id : ids) {
                for (int i = 0; i < messages.size(); i++) {
                    if (id.equals(messages.get(i).getMessageId())) {
                        messages.get(i).setDeleted(1);
                        messages.get(i).setMessageText(activity.getString(R.string.this_message_was_deleted));
                    }
                }
            }
            if (ids.size() > 0) {
                notifyDataSetChanged();
            }
        }
    }

}
