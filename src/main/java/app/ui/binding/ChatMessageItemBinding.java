/*
 * Holds typed references to the views of the chat message item layout, so callers reach each child
 * without repeated id lookups. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. Otherwise it passes the root and all children to the constructor. The
 * resulting object only stores those references in final fields, and getRoot returns the root bind
 * was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, so the
 * references reflect the view tree as it was at bind time, and views swapped into the tree later
 * are not picked up.
 */
public final class ChatMessageItemBinding implements ViewBinding {
  /**
   * The very object handed to bind, cast to RelativeLayout, so it is the layout root and not one
   * of its children.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from R.id.date; like every child field here it is searched for below the root, so an id
   * carried by the root view itself would not match.
   */
  @NonNull
  public final TextView date;

  /**
   * Bound from R.id.delete_image, while deleteImageRight comes from R.id.delete_image_right; field
   * names and ids do not follow one rule, so check bind before renaming either.
   */
  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView deleteImageRight;

  /**
   * Bound from R.id.imageSentStatus_right, an id that mixes camel case and an underscore suffix.
   */
  @NonNull
  public final ImageView imageSentStatusRight;

  @NonNull
  public final LinearLayout imageTextContainerLeft;

  @NonNull
  public final LinearLayout imageTextContainerRight;

  @NonNull
  public final ImageView ivMetaLeft;

  @NonNull
  public final ImageView ivMetaRight;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivUserImage;

  /**
   * Bound from R.id.layoutImage_left.
   */
  @NonNull
  public final RelativeLayout layoutImageLeft;

  @NonNull
  public final LinearLayout llMessageLeft;

  @NonNull
  public final LinearLayout llMessageRight;

  @NonNull
  public final LinearLayout llMetaTextLeft;

  @NonNull
  public final LinearLayout llMetaTextRight;

  @NonNull
  public final LinearLayout llReplyChatLeft;

  @NonNull
  public final LinearLayout llReplyChatRight;

  @NonNull
  public final LinearLayout messageContainerLeft;

  @NonNull
  public final LinearLayout messageContainerRight;

  /**
   * A LinearLayout, while its right-hand counterpart messageLayoutRight is a RelativeLayout; each
   * declared type must match the class used in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout messageLayoutLeft;

  @NonNull
  public final RelativeLayout messageLayoutRight;

  @NonNull
  public final TextView messageLeft;

  @NonNull
  public final TextView messageRight;

  @NonNull
  public final RelativeLayout rlMetaLayoutLeft;

  @NonNull
  public final RelativeLayout rlMetaLayoutRight;

  @NonNull
  public final TextView senderLeft;

  /**
   * Bound from R.id.textViewTapToResend, whose id matches the field name exactly.
   */
  @NonNull
  public final TextView textViewTapToResend;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeRight;

  @NonNull
  public final TextView tvMetaDescriptionLeft;

  @NonNull
  public final TextView tvMetaDescriptionRight;

  @NonNull
  public final TextView tvMetaTitleLeft;

  @NonNull
  public final TextView tvMetaTitleRight;

  @NonNull
  public final TextView tvMetaUrlLeft;

  @NonNull
  public final TextView tvMetaUrlRight;

  @NonNull
  public final TextView tvParentMessageLeft;

  @NonNull
  public final TextView tvParentMessageRight;

  @NonNull
  public final TextView tvParentMessageUserLeft;

  @NonNull
  public final TextView tvParentMessageUserRight;

  /**
   * Bound from R.id.tvSeenRight; tvUnreadCount below is the last view bind looks up.
   */
  @NonNull
  public final TextView tvSeenRight;

  @NonNull
  public final TextView tvUnreadCount;

  public ChatMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView deleteImage, @NonNull ImageView deleteImageRight,
      @NonNull ImageView imageSentStatusRight, @NonNull LinearLayout imageTextContainerLeft,
      @NonNull LinearLayout imageTextContainerRight, @NonNull ImageView ivMetaLeft,
      @NonNull ImageView ivMetaRight, @NonNull ImageView ivOnlineStatus,
      @NonNull ImageView ivUserImage, @NonNull RelativeLayout layoutImageLeft,
      @NonNull LinearLayout llMessageLeft, @NonNull LinearLayout llMessageRight,
      @NonNull LinearLayout llMetaTextLeft, @NonNull LinearLayout llMetaTextRight,
      @NonNull LinearLayout llReplyChatLeft, @NonNull LinearLayout llReplyChatRight,
      @NonNull LinearLayout messageContainerLeft, @NonNull LinearLayout messageContainerRight,
      @NonNull LinearLayout messageLayoutLeft, @NonNull RelativeLayout messageLayoutRight,
      @NonNull TextView messageLeft, @NonNull TextView messageRight,
      @NonNull RelativeLayout rlMetaLayoutLeft, @NonNull RelativeLayout rlMetaLayoutRight,
      @NonNull TextView senderLeft, @NonNull TextView textViewTapToResend,
      @NonNull TextView timeLeft, @NonNull TextView timeRight,
      @NonNull TextView tvMetaDescriptionLeft, @NonNull TextView tvMetaDescriptionRight,
      @NonNull TextView tvMetaTitleLeft, @NonNull TextView tvMetaTitleRight,
      @NonNull TextView tvMetaUrlLeft, @NonNull TextView tvMetaUrlRight,
      @NonNull TextView tvParentMessageLeft, @NonNull TextView tvParentMessageRight,
      @NonNull TextView tvParentMessageUserLeft, @NonNull TextView tvParentMessageUserRight,
      @NonNull TextView tvSeenRight, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.date = date;
    this.deleteImage = deleteImage;
    this.deleteImageRight = deleteImageRight;
    this.imageSentStatusRight = imageSentStatusRight;
    this.imageTextContainerLeft = imageTextContainerLeft;
    this.imageTextContainerRight = imageTextContainerRight;
    this.ivMetaLeft = ivMetaLeft;
    this.ivMetaRight = ivMetaRight;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivUserImage = ivUserImage;
    this.layoutImageLeft = layoutImageLeft;
    this.llMessageLeft = llMessageLeft;
    this.llMessageRight = llMessageRight;
    this.llMetaTextLeft = llMetaTextLeft;
    this.llMetaTextRight = llMetaTextRight;
    this.llReplyChatLeft = llReplyChatLeft;
    this.llReplyChatRight = llReplyChatRight;
    this.messageContainerLeft = messageContainerLeft;
    this.messageContainerRight = messageContainerRight;
    this.messageLayoutLeft = messageLayoutLeft;
    this.messageLayoutRight = messageLayoutRight;
    this.messageLeft = messageLeft;
    this.messageRight = messageRight;
    this.rlMetaLayoutLeft = rlMetaLayoutLeft;
    this.rlMetaLayoutRight = rlMetaLayoutRight;
    this.senderLeft = senderLeft;
    this.textViewTapToResend = textViewTapToResend;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
    this.tvMetaDescriptionLeft = tvMetaDescriptionLeft;
    this.tvMetaDescriptionRight = tvMetaDescriptionRight;
    this.tvMetaTitleLeft = tvMetaTitleLeft;
    this.tvMetaTitleRight = tvMetaTitleRight;
    this.tvMetaUrlLeft = tvMetaUrlLeft;
    this.tvMetaUrlRight = tvMetaUrlRight;
    this.tvParentMessageLeft = tvParentMessageLeft;
    this.tvParentMessageRight = tvParentMessageRight;
    this.tvParentMessageUserLeft = tvParentMessageUserLeft;
    this.tvParentMessageUserRight = tvParentMessageUserRight;
    this.tvSeenRight = tvSeenRight;
    this.tvUnreadCount = tvUnreadCount;
  }

  /**
   * Fulfils ViewBinding with the narrower RelativeLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * added to it directly.
   */
  @NonNull
  public static ChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than parent; parent is still passed so the root gets layout params generated by
    // parent.
    View root = inflater.inflate(co.stan.xxnzg.R.layout.layout_chat_message_item, parent, false);
    // Attaching happens here, before bind runs, so if a required child is missing the root has
    // already been added to parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so inflate never hands back a partial one.
    return bind(root);
  }

  /**
   * Performs no inflation and adds nothing to any parent, so it can be used on a tree that was
   * inflated elsewhere, as long as every id below exists under rootView.
   */
  @NonNull
  public static ChatMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any break jumps straight to the error path after it, leaving id at the lookup
    // that failed, and only the return at the block's end skips that path. Example: if date is
    // found but delete_image is not, the break leaves id equal to R.id.delete_image, and that is
    // the name reported.
    missingId: {
      id = R.id.date;
      // findChildViewById searches the root's descendants depth first, so if two views share an id
      // the one found first is bound; its generic result is cast to TextView at this assignment
      // and throws ClassCastException if the view is of another class.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.delete_image_right;
      ImageView deleteImageRight = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageRight == null) {
        break missingId;
      }

      id = R.id.imageSentStatus_right;
      ImageView imageSentStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (imageSentStatusRight == null) {
        break missingId;
      }

      id = R.id.image_text_container_left;
      LinearLayout imageTextContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageTextContainerLeft == null) {
        break missingId;
      }

      id = R.id.image_text_container_right;
      LinearLayout imageTextContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (imageTextContainerRight == null) {
        break missingId;
      }

      id = R.id.iv_meta_left;
      ImageView ivMetaLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMetaLeft == null) {
        break missingId;
      }

      id = R.id.iv_meta_right;
      ImageView ivMetaRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMetaRight == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // The id's letter case differs from the field name, so search the layout by id, not by field
      // name.
      id = R.id.layoutImage_left;
      RelativeLayout layoutImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageLeft == null) {
        break missingId;
      }

      id = R.id.ll_message_left;
      LinearLayout llMessageLeft = ViewBindings.findChildViewById(rootView, id);
      if (llMessageLeft == null) {
        break missingId;
      }

      id = R.id.ll_message_right;
      LinearLayout llMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (llMessageRight == null) {
        break missingId;
      }

      id = R.id.ll_meta_text_left;
      LinearLayout llMetaTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (llMetaTextLeft == null) {
        break missingId;
      }

      id = R.id.ll_meta_text_right;
      LinearLayout llMetaTextRight = ViewBindings.findChildViewById(rootView, id);
      if (llMetaTextRight == null) {
        break missingId;
      }

      id = R.id.ll_reply_chat_left;
      LinearLayout llReplyChatLeft = ViewBindings.findChildViewById(rootView, id);
      if (llReplyChatLeft == null) {
        break missingId;
      }

      id = R.id.ll_reply_chat_right;
      LinearLayout llReplyChatRight = ViewBindings.findChildViewById(rootView, id);
      if (llReplyChatRight == null) {
        break missingId;
      }

      id = R.id.message_container_left;
      LinearLayout messageContainerLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageContainerLeft == null) {
        break missingId;
      }

      id = R.id.message_container_right;
      LinearLayout messageContainerRight = ViewBindings.findChildViewById(rootView, id);
      if (messageContainerRight == null) {
        break missingId;
      }

      id = R.id.message_layout_left;
      LinearLayout messageLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutLeft == null) {
        break missingId;
      }

      id = R.id.message_layout_right;
      // Assigned as RelativeLayout, unlike message_layout_left above, which is read as
      // LinearLayout.
      RelativeLayout messageLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutRight == null) {
        break missingId;
      }

      id = R.id.message_left;
      TextView messageLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLeft == null) {
        break missingId;
      }

      id = R.id.message_right;
      TextView messageRight = ViewBindings.findChildViewById(rootView, id);
      if (messageRight == null) {
        break missingId;
      }

      id = R.id.rl_meta_layout_left;
      RelativeLayout rlMetaLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlMetaLayoutLeft == null) {
        break missingId;
      }

      id = R.id.rl_meta_layout_right;
      RelativeLayout rlMetaLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (rlMetaLayoutRight == null) {
        break missingId;
      }

      id = R.id.sender_left;
      TextView senderLeft = ViewBindings.findChildViewById(rootView, id);
      if (senderLeft == null) {
        break missingId;
      }

      // Unlike most ids here, this one is written in camel case.
      id = R.id.textViewTapToResend;
      TextView textViewTapToResend = ViewBindings.findChildViewById(rootView, id);
      if (textViewTapToResend == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.time_right;
      TextView timeRight = ViewBindings.findChildViewById(rootView, id);
      if (timeRight == null) {
        break missingId;
      }

      id = R.id.tv_meta_description_left;
      TextView tvMetaDescriptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaDescriptionLeft == null) {
        break missingId;
      }

      id = R.id.tv_meta_description_right;
      TextView tvMetaDescriptionRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaDescriptionRight == null) {
        break missingId;
      }

      id = R.id.tv_meta_title_left;
      TextView tvMetaTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_meta_title_right;
      TextView tvMetaTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_meta_url_left;
      TextView tvMetaUrlLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaUrlLeft == null) {
        break missingId;
      }

      id = R.id.tv_meta_url_right;
      TextView tvMetaUrlRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaUrlRight == null) {
        break missingId;
      }

      id = R.id.tv_parent_message_left;
      TextView tvParentMessageLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvParentMessageLeft == null) {
        break missingId;
      }

      id = R.id.tv_parent_message_right;
      TextView tvParentMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (tvParentMessageRight == null) {
        break missingId;
      }

      id = R.id.tv_parent_message_user_left;
      TextView tvParentMessageUserLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvParentMessageUserLeft == null) {
        break missingId;
      }

      id = R.id.tv_parent_message_user_right;
      TextView tvParentMessageUserRight = ViewBindings.findChildViewById(rootView, id);
      if (tvParentMessageUserRight == null) {
        break missingId;
      }

      id = R.id.tvSeenRight;
      TextView tvSeenRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenRight == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id resolved.
      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another class surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ChatMessageItemBinding((RelativeLayout) rootView, date, deleteImage,
          deleteImageRight, imageSentStatusRight, imageTextContainerLeft, imageTextContainerRight,
          ivMetaLeft, ivMetaRight, ivOnlineStatus, ivUserImage, layoutImageLeft, llMessageLeft,
          llMessageRight, llMetaTextLeft, llMetaTextRight, llReplyChatLeft, llReplyChatRight,
          messageContainerLeft, messageContainerRight, messageLayoutLeft, messageLayoutRight,
          messageLeft, messageRight, rlMetaLayoutLeft, rlMetaLayoutRight, senderLeft,
          textViewTapToResend, timeLeft, timeRight, tvMetaDescriptionLeft, tvMetaDescriptionRight,
          tvMetaTitleLeft, tvMetaTitleRight, tvMetaUrlLeft, tvMetaUrlRight, tvParentMessageLeft,
          tvParentMessageRight, tvParentMessageUserLeft, tvParentMessageUserRight, tvSeenRight,
          tvUnreadCount);
    }
    // Reached only through a break; getResourceName renders id as package:type/entry, such as
    // <package>:id/delete_image, and throws Resources.NotFoundException itself if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull result honest; only the first
    // missing id is named, so several absent views show up one run at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
