/*
 * Holds direct references to every child of the chat window layout, so callers can reach them
 * without repeated tree searches. Building goes one way: an inflate overload creates the tree from
 * the layout resource, then bind walks a fixed list of ids and constructs the instance only when
 * every child exists. The message-editor area is an included layout, wrapped in its own
 * ChatInputBinding that bind creates partway through the walk. A single absent child aborts the
 * whole bind with an exception naming it, so no partially filled instance is ever returned.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ActivityChatWindowBinding implements ViewBinding {
    /**
     * Outermost view of the tree, typed LinearLayout because bind casts its argument to that
     * class. getRoot returns this same reference.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clPinnedMessageMediaView;

    @NonNull
    public final ConstraintLayout containerPinnedChat;

    @NonNull
    public final CardView cvThumbnail;

    @NonNull
    public final ImageView icClosePinnedMessage;

    @NonNull
    public final ImageView icPinnedMessage;

    @NonNull
    public final ImageView imageViewInfo;

    @NonNull
    public final ImageView ivBack;

    /**
     * Declared as AppCompatImageView rather than ImageView. The view at iv_chat must be that class
     * or a subclass, otherwise the typed assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivChat;

    @NonNull
    public final ImageView ivOnlineStatus;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final ImageView ivThumbnailVideo;

    @NonNull
    public final ImageView ivUserImage;

    @NonNull
    public final LinearLayout layoutBackImage;

    @NonNull
    public final RelativeLayout layoutImage;

    /**
     * A nested binding for the included editor layout rather than a view. bind builds it from the
     * view found at layoutMessageEditor, and the editor's children are reached through it.
     */
    @NonNull
    public final ChatInputBinding layoutMessageEditor;

    @NonNull
    public final RelativeLayout layoutNameAndStatus;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llContentContainer;

    @NonNull
    public final LinearLayout llHeaderContainer;

    @NonNull
    public final LinearLayout llPinMessageForText;

    @NonNull
    public final ImageView pinnedMediaDownload;

    @NonNull
    public final TextView pinnedMediaFileName;

    @NonNull
    public final ImageView pinnedMediaImageView;

    @NonNull
    public final TextView pinnedMediaType;

    @NonNull
    public final TextView pinnedMessageText;

    @NonNull
    public final ProgressBar progressBarChat;

    @NonNull
    public final RecyclerView recyclerViewMessagesChat;

    @NonNull
    public final RelativeLayout rlNoMessages;

    @NonNull
    public final RelativeLayout rlThumbnail;

    @NonNull
    public final ImageView scrollTopToBottom;

    @NonNull
    public final NestedScrollView scrollViewForText;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutChatWindow;

    @NonNull
    public final TextView textViewChatsSubTitle;

    @NonNull
    public final TextView textViewChatsTitle;

    @NonNull
    public final TextView textViewInternetBanner;

    /**
     * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar. A platform toolbar at
     * that id would fail the typed assignment in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDisappearingGroupExpiresAtText;

    @NonNull
    public final TextView tvNameText;

    @NonNull
    public final TextView tvNoMessages;

    @NonNull
    public final TextView tvPinnedMessageHeading;

    @NonNull
    public final TextView tvPinnedReadMore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTutorText;

    @NonNull
    public final TextView tvVideoDuration;

    /**
     * Typed only as View, so a widget of any class at view_separator's id satisfies the lookup.
     */
    @NonNull
    public final View viewSeparator;

    /**
     * Takes every reference by position. Many neighbouring parameters share a type (fourteen
     * TextViews and twelve ImageViews), so swapping two of them still compiles and silently
     * mislabels fields. bind passes them in field declaration order.
     */
    public ActivityChatWindowBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clPinnedMessageMediaView,
            @NonNull ConstraintLayout containerPinnedChat, @NonNull CardView cvThumbnail,
            @NonNull ImageView icClosePinnedMessage, @NonNull ImageView icPinnedMessage,
            @NonNull ImageView imageViewInfo, @NonNull ImageView ivBack,
            @NonNull AppCompatImageView ivChat, @NonNull ImageView ivOnlineStatus,
            @NonNull ImageView ivPlay, @NonNull ImageView ivThumbnail,
            @NonNull ImageView ivThumbnailVideo, @NonNull ImageView ivUserImage,
            @NonNull LinearLayout layoutBackImage, @NonNull RelativeLayout layoutImage,
            @NonNull ChatInputBinding layoutMessageEditor,
            @NonNull RelativeLayout layoutNameAndStatus, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llContentContainer, @NonNull LinearLayout llHeaderContainer,
            @NonNull LinearLayout llPinMessageForText, @NonNull ImageView pinnedMediaDownload,
            @NonNull TextView pinnedMediaFileName, @NonNull ImageView pinnedMediaImageView,
            @NonNull TextView pinnedMediaType, @NonNull TextView pinnedMessageText,
            @NonNull ProgressBar progressBarChat, @NonNull RecyclerView recyclerViewMessagesChat,
            @NonNull RelativeLayout rlNoMessages, @NonNull RelativeLayout rlThumbnail,
            @NonNull ImageView scrollTopToBottom, @NonNull NestedScrollView scrollViewForText,
            @NonNull SwipeRefreshLayout swipeRefreshLayoutChatWindow,
            @NonNull TextView textViewChatsSubTitle, @NonNull TextView textViewChatsTitle,
            @NonNull TextView textViewInternetBanner, @NonNull Toolbar toolbar,
            @NonNull TextView tvDisappearingGroupExpiresAtText, @NonNull TextView tvNameText,
            @NonNull TextView tvNoMessages, @NonNull TextView tvPinnedMessageHeading,
            @NonNull TextView tvPinnedReadMore, @NonNull TextView tvTime,
            @NonNull TextView tvTutorText, @NonNull TextView tvVideoDuration,
            @NonNull View viewSeparator) {
        // Plain assignments with no null checks. The NonNull annotations only inform tools, so the
        // guarantee rests on bind having found each view first.
        this.rootView = rootView;
        this.clPinnedMessageMediaView = clPinnedMessageMediaView;
        this.containerPinnedChat = containerPinnedChat;
        this.cvThumbnail = cvThumbnail;
        this.icClosePinnedMessage = icClosePinnedMessage;
        this.icPinnedMessage = icPinnedMessage;
        this.imageViewInfo = imageViewInfo;
        this.ivBack = ivBack;
        this.ivChat = ivChat;
        this.ivOnlineStatus = ivOnlineStatus;
        this.ivPlay = ivPlay;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnailVideo = ivThumbnailVideo;
        this.ivUserImage = ivUserImage;
        this.layoutBackImage = layoutBackImage;
        this.layoutImage = layoutImage;
        this.layoutMessageEditor = layoutMessageEditor;
        this.layoutNameAndStatus = layoutNameAndStatus;
        this.llContent = llContent;
        this.llContentContainer = llContentContainer;
        this.llHeaderContainer = llHeaderContainer;
        this.llPinMessageForText = llPinMessageForText;
        this.pinnedMediaDownload = pinnedMediaDownload;
        this.pinnedMediaFileName = pinnedMediaFileName;
        this.pinnedMediaImageView = pinnedMediaImageView;
        this.pinnedMediaType = pinnedMediaType;
        this.pinnedMessageText = pinnedMessageText;
        this.progressBarChat = progressBarChat;
        this.recyclerViewMessagesChat = recyclerViewMessagesChat;
        this.rlNoMessages = rlNoMessages;
        this.rlThumbnail = rlThumbnail;
        this.scrollTopToBottom = scrollTopToBottom;
        this.scrollViewForText = scrollViewForText;
        this.swipeRefreshLayoutChatWindow = swipeRefreshLayoutChatWindow;
        this.textViewChatsSubTitle = textViewChatsSubTitle;
        this.textViewChatsTitle = textViewChatsTitle;
        this.textViewInternetBanner = textViewInternetBanner;
        this.toolbar = toolbar;
        this.tvDisappearingGroupExpiresAtText = tvDisappearingGroupExpiresAtText;
        this.tvNameText = tvNameText;
        this.tvNoMessages = tvNoMessages;
        this.tvPinnedMessageHeading = tvPinnedMessageHeading;
        this.tvPinnedReadMore = tvPinnedReadMore;
        this.tvTime = tvTime;
        this.tvTutorText = tvTutorText;
        this.tvVideoDuration = tvVideoDuration;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
        // without casting.
        return rootView;
    }

    @NonNull
    public static ActivityChatWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload. A null parent with false means the tree gets no layout params from
        // a parent and is never attached, so the null never reaches addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attach set it returns parent rather
        // than the layout's root, and bind must receive that root. Attachment, when requested,
        // happens through addView afterward. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_chat_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a child is missing, the exception is thrown with the new
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityChatWindowBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            // Every step sets id before searching, so on a break id still holds the one that
            // failed. Lookups follow alphabetical field order, which decides what is reported when
            // several children are absent. For example, if both iv_back and toolbar are missing,
            // the message names iv_back because it is checked first.
            id = R.id.clPinnedMessageMediaView;
            // The generic result is cast to ConstraintLayout at this assignment. A view of another
            // class at this id throws ClassCastException, not the missing-view exception.
            ConstraintLayout clPinnedMessageMediaView = ViewBindings.findChildViewById(rootView, id);
            if (clPinnedMessageMediaView == null) {
                break missingId;
            }

            id = R.id.containerPinnedChat;
            ConstraintLayout containerPinnedChat = ViewBindings.findChildViewById(rootView, id);
            if (containerPinnedChat == null) {
                break missingId;
            }

            // The resource id is snake_case while the field is camelCase: cv_thumbnail is stored
            // as cvThumbnail. Searching the layout for the field name will not find the view.
            id = R.id.cv_thumbnail;
            CardView cvThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (cvThumbnail == null) {
                break missingId;
            }

            id = R.id.icClosePinnedMessage;
            ImageView icClosePinnedMessage = ViewBindings.findChildViewById(rootView, id);
            if (icClosePinnedMessage == null) {
                break missingId;
            }

            id = R.id.icPinnedMessage;
            ImageView icPinnedMessage = ViewBindings.findChildViewById(rootView, id);
            if (icPinnedMessage == null) {
                break missingId;
            }

            id = R.id.imageViewInfo;
            ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewInfo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_chat;
            AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_online_status;
            ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivOnlineStatus == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail_video;
            ImageView ivThumbnailVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnailVideo == null) {
                break missingId;
            }

            id = R.id.iv_user_image;
            ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.layoutBackImage;
            LinearLayout layoutBackImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutBackImage == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutImage == null) {
                break missingId;
            }

            id = R.id.layoutMessageEditor;
            // Found as a plain View because the include's root class is left to ChatInputBinding.
            // A null here means the include itself is absent, not one of its inner views.
            View layoutMessageEditor = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessageEditor == null) {
                break missingId;
            }
            // Wrapping happens immediately, before layoutNameAndStatus is searched, so any failure
            // from ChatInputBinding.bind surfaces at this point. The constructor receives this
            // wrapper, not the raw view.
            ChatInputBinding layoutMessageEditorBinding = ChatInputBinding.bind(layoutMessageEditor);

            id = R.id.layoutNameAndStatus;
            RelativeLayout layoutNameAndStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutNameAndStatus == null) {
                break missingId;
            }

            // llContent and llContentContainer are separate ids. findChildViewById searches child
            // subtrees in order and returns the first match, so if an id were repeated under the
            // root, the earliest occurrence would be bound.
            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llContentContainer;
            LinearLayout llContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContentContainer == null) {
                break missingId;
            }

            id = R.id.llHeaderContainer;
            LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderContainer == null) {
                break missingId;
            }

            id = R.id.llPinMessageForText;
            LinearLayout llPinMessageForText = ViewBindings.findChildViewById(rootView, id);
            if (llPinMessageForText == null) {
                break missingId;
            }

            // The five pinned-media lookups from here through pinnedMessageText are all required.
            // A layout that omits any one of them fails the entire bind, not just the pinned area.
            id = R.id.pinnedMediaDownload;
            ImageView pinnedMediaDownload = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMediaDownload == null) {
                break missingId;
            }

            id = R.id.pinnedMediaFileName;
            TextView pinnedMediaFileName = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMediaFileName == null) {
                break missingId;
            }

            id = R.id.pinnedMediaImageView;
            ImageView pinnedMediaImageView = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMediaImageView == null) {
                break missingId;
            }

            id = R.id.pinnedMediaType;
            TextView pinnedMediaType = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMediaType == null) {
                break missingId;
            }

            id = R.id.pinnedMessageText;
            TextView pinnedMessageText = ViewBindings.findChildViewById(rootView, id);
            if (pinnedMessageText == null) {
                break missingId;
            }

            id = R.id.progressBarChat;
            ProgressBar progressBarChat = ViewBindings.findChildViewById(rootView, id);
            if (progressBarChat == null) {
                break missingId;
            }

            id = R.id.recyclerViewMessagesChat;
            RecyclerView recyclerViewMessagesChat = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMessagesChat == null) {
                break missingId;
            }

            // rl_no_messages and tv_no_messages are bound independently by their own ids. Finding
            // the container does not confirm that the text view sits inside it, and each must
            // exist somewhere under the root.
            id = R.id.rl_no_messages;
            RelativeLayout rlNoMessages = ViewBindings.findChildViewById(rootView, id);
            if (rlNoMessages == null) {
                break missingId;
            }

            id = R.id.rl_thumbnail;
            RelativeLayout rlThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (rlThumbnail == null) {
                break missingId;
            }

            id = R.id.scrollTopToBottom;
            ImageView scrollTopToBottom = ViewBindings.findChildViewById(rootView, id);
            if (scrollTopToBottom == null) {
                break missingId;
            }

            id = R.id.scrollViewForText;
            NestedScrollView scrollViewForText = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewForText == null) {
                break missingId;
            }

            // Being found here only proves the refresh layout lies somewhere under the root.
            // Nothing checks that it wraps recyclerViewMessagesChat or any other particular child.
            id = R.id.swipeRefreshLayoutChatWindow;
            SwipeRefreshLayout swipeRefreshLayoutChatWindow = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayoutChatWindow == null) {
                break missingId;
            }

            id = R.id.textViewChatsSubTitle;
            TextView textViewChatsSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewChatsSubTitle == null) {
                break missingId;
            }

            id = R.id.textViewChatsTitle;
            TextView textViewChatsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewChatsTitle == null) {
                break missingId;
            }

            id = R.id.textViewInternetBanner;
            TextView textViewInternetBanner = ViewBindings.findChildViewById(rootView, id);
            if (textViewInternetBanner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvDisappearingGroupExpiresAtText;
            TextView tvDisappearingGroupExpiresAtText = ViewBindings.findChildViewById(rootView, id);
            if (tvDisappearingGroupExpiresAtText == null) {
                break missingId;
            }

            id = R.id.tvNameText;
            TextView tvNameText = ViewBindings.findChildViewById(rootView, id);
            if (tvNameText == null) {
                break missingId;
            }

            id = R.id.tv_no_messages;
            TextView tvNoMessages = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMessages == null) {
                break missingId;
            }

            id = R.id.tvPinnedMessageHeading;
            TextView tvPinnedMessageHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvPinnedMessageHeading == null) {
                break missingId;
            }

            id = R.id.tvPinnedReadMore;
            TextView tvPinnedReadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvPinnedReadMore == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTutorText;
            TextView tvTutorText = ViewBindings.findChildViewById(rootView, id);
            if (tvTutorText == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            // This is the last of forty-six lookups. Passing this check means every child and the
            // nested editor binding exist.
            id = R.id.viewSeparator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here. If the root were not a ViewGroup at all,
            // findChildViewById would already have returned null at the first step, and the error
            // would name clPinnedMessageMediaView instead.
            return new ActivityChatWindowBinding((LinearLayout) rootView, clPinnedMessageMediaView,
                    containerPinnedChat, cvThumbnail, icClosePinnedMessage, icPinnedMessage,
                    imageViewInfo, ivBack, ivChat, ivOnlineStatus, ivPlay, ivThumbnail,
                    ivThumbnailVideo, ivUserImage, layoutBackImage, layoutImage,
                    layoutMessageEditorBinding, layoutNameAndStatus, llContent, llContentContainer,
                    llHeaderContainer, llPinMessageForText, pinnedMediaDownload, pinnedMediaFileName,
                    pinnedMediaImageView, pinnedMediaType, pinnedMessageText, progressBarChat,
                    recyclerViewMessagesChat, rlNoMessages, rlThumbnail, scrollTopToBottom,
                    scrollViewForText, swipeRefreshLayoutChatWindow, textViewChatsSubTitle,
                    textViewChatsTitle, textViewInternetBanner, toolbar, tvDisappearingGroupExpiresAtText,
                    tvNameText, tvNoMessages, tvPinnedMessageHeading, tvPinnedReadMore, tvTime,
                    tvTutorText, tvVideoDuration, viewSeparator);
        }
        // Reachable only through a break. getResourceName expands the numeric id into
        // package:type/entry form. For example, an absent tvTime yields a message ending in
        // id/tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's NonNull return true on every path that
        // completes normally.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
