/*
 * Holds direct references to the 38 child views of the multimedia chat message row layout and to
 * its RelativeLayout root, so callers can reach each view without repeated id searches. A caller
 * gets an instance from inflate, which inflates the layout and hands the root to bind, or from
 * bind alone when the view tree already exists. bind looks up every id in a fixed order and builds
 * the object only when all of them are found; otherwise it throws with the resource name of the
 * first id it could not find. Every field is final, so nothing is reassigned after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import co.stan.xxnzg.R;

/**
 * Implements ViewBinding, so generic code can call getRoot without knowing the concrete type; the
 * public constructor performs no lookups or checks and leaves that work to bind.
 */
public final class ChatMessageMultimediaItemBinding implements ViewBinding {
  /**
   * The layout root itself, which is not found by id: bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * First id that bind looks up, so a view that lacks every id is reported by this one.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView deletedMsgLeft;

  @NonNull
  public final TextView deletedMsgRight;

  /**
   * The element carrying this id must be a FloatingActionButton or a subclass, because the generic
   * lookup in bind casts on assignment.
   */
  @NonNull
  public final FloatingActionButton fabDoodleLeft;

  @NonNull
  public final FloatingActionButton fabDoodleRight;

  @NonNull
  public final ImageView imageViewDownloadLeft;

  @NonNull
  public final ImageView imageViewDownloadRight;

  @NonNull
  public final ImageView imageViewMessageLeft;

  @NonNull
  public final ImageView imageViewMessageRight;

  /**
   * Looked up separately from ivReplyImageRight, by R.id.ivReplyImage and R.id.ivReplyImageRight,
   * so either one can be missing on its own.
   */
  @NonNull
  public final ImageView ivReplyImage;

  @NonNull
  public final ImageView ivReplyImageRight;

  @NonNull
  public final ImageView ivUserImage;

  /**
   * Typed ConstraintLayout, as is llReplyLayoutRight; if the element type in the layout changes
   * and this field does not, bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final ConstraintLayout llReplyLayout;

  @NonNull
  public final ConstraintLayout llReplyLayoutRight;

  /**
   * A LinearLayout, while messageLayoutRight below is a RelativeLayout, so code that treats both
   * sides alike must go through a common supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayout messageLayoutLeft;

  @NonNull
  public final LinearLayout messageLayoutResendClickLeft;

  @NonNull
  public final LinearLayout messageLayoutResendClickRight;

  @NonNull
  public final RelativeLayout messageLayoutRight;

  @NonNull
  public final TextView messageLeft;

  @NonNull
  public final TextView messageRight;

  /**
   * The inner wrappers on both sides are RelativeLayouts and the outer ones are LinearLayouts;
   * each is looked up on its own, so bind does not check that an outer one contains its inner one.
   */
  @NonNull
  public final RelativeLayout messageWidthChangeLayoutLeftInner;

  @NonNull
  public final LinearLayout messageWidthChangeLayoutLeftOuter;

  @NonNull
  public final RelativeLayout messageWidthChangeLayoutRightInner;

  @NonNull
  public final LinearLayout messageWidthChangeLayoutRightOuter;

  @NonNull
  public final ProgressBar progressBarLeft;

  @NonNull
  public final ProgressBar progressBarRight;

  @NonNull
  public final TextView senderLeft;

  @NonNull
  public final TextView textViewTapToResend;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeRight;

  @NonNull
  public final TextView tvMetaTitle;

  @NonNull
  public final TextView tvMetaTitleRight;

  @NonNull
  public final TextView tvParentTextUserName;

  @NonNull
  public final TextView tvParentTextUserNameRight;

  @NonNull
  public final TextView tvParentUserText;

  @NonNull
  public final TextView tvParentUserTextRight;

  @NonNull
  public final TextView tvSeenRight;

  /**
   * Last id checked, so it is reported only when all 37 earlier lookups have succeeded.
   */
  @NonNull
  public final TextView tvUnreadCount;

  public ChatMessageMultimediaItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView date, @NonNull TextView deletedMsgLeft, @NonNull TextView deletedMsgRight,
      @NonNull FloatingActionButton fabDoodleLeft, @NonNull FloatingActionButton fabDoodleRight,
      @NonNull ImageView imageViewDownloadLeft, @NonNull ImageView imageViewDownloadRight,
      @NonNull ImageView imageViewMessageLeft, @NonNull ImageView imageViewMessageRight,
      @NonNull ImageView ivReplyImage, @NonNull ImageView ivReplyImageRight,
      @NonNull ImageView ivUserImage, @NonNull ConstraintLayout llReplyLayout,
      @NonNull ConstraintLayout llReplyLayoutRight, @NonNull LinearLayout messageLayoutLeft,
      @NonNull LinearLayout messageLayoutResendClickLeft,
      @NonNull LinearLayout messageLayoutResendClickRight,
      @NonNull RelativeLayout messageLayoutRight, @NonNull TextView messageLeft,
      @NonNull TextView messageRight, @NonNull RelativeLayout messageWidthChangeLayoutLeftInner,
      @NonNull LinearLayout messageWidthChangeLayoutLeftOuter,
      @NonNull RelativeLayout messageWidthChangeLayoutRightInner,
      @NonNull LinearLayout messageWidthChangeLayoutRightOuter,
      @NonNull ProgressBar progressBarLeft, @NonNull ProgressBar progressBarRight,
      @NonNull TextView senderLeft, @NonNull TextView textViewTapToResend,
      @NonNull TextView timeLeft, @NonNull TextView timeRight, @NonNull TextView tvMetaTitle,
      @NonNull TextView tvMetaTitleRight, @NonNull TextView tvParentTextUserName,
      @NonNull TextView tvParentTextUserNameRight, @NonNull TextView tvParentUserText,
      @NonNull TextView tvParentUserTextRight, @NonNull TextView tvSeenRight,
      @NonNull TextView tvUnreadCount) {
    // Assignments only; the root is kept as passed, so getRoot returns the exact view that was
    // given to bind.
    this.rootView = rootView;
    this.date = date;
    this.deletedMsgLeft = deletedMsgLeft;
    this.deletedMsgRight = deletedMsgRight;
    this.fabDoodleLeft = fabDoodleLeft;
    this.fabDoodleRight = fabDoodleRight;
    this.imageViewDownloadLeft = imageViewDownloadLeft;
    this.imageViewDownloadRight = imageViewDownloadRight;
    this.imageViewMessageLeft = imageViewMessageLeft;
    this.imageViewMessageRight = imageViewMessageRight;
    this.ivReplyImage = ivReplyImage;
    this.ivReplyImageRight = ivReplyImageRight;
    this.ivUserImage = ivUserImage;
    this.llReplyLayout = llReplyLayout;
    this.llReplyLayoutRight = llReplyLayoutRight;
    this.messageLayoutLeft = messageLayoutLeft;
    this.messageLayoutResendClickLeft = messageLayoutResendClickLeft;
    this.messageLayoutResendClickRight = messageLayoutResendClickRight;
    this.messageLayoutRight = messageLayoutRight;
    this.messageLeft = messageLeft;
    this.messageRight = messageRight;
    this.messageWidthChangeLayoutLeftInner = messageWidthChangeLayoutLeftInner;
    this.messageWidthChangeLayoutLeftOuter = messageWidthChangeLayoutLeftOuter;
    this.messageWidthChangeLayoutRightInner = messageWidthChangeLayoutRightInner;
    this.messageWidthChangeLayoutRightOuter = messageWidthChangeLayoutRightOuter;
    this.progressBarLeft = progressBarLeft;
    this.progressBarRight = progressBarRight;
    this.senderLeft = senderLeft;
    this.textViewTapToResend = textViewTapToResend;
    this.timeLeft = timeLeft;
    this.timeRight = timeRight;
    this.tvMetaTitle = tvMetaTitle;
    this.tvMetaTitleRight = tvMetaTitleRight;
    this.tvParentTextUserName = tvParentTextUserName;
    this.tvParentTextUserNameRight = tvParentTextUserNameRight;
    this.tvParentUserText = tvParentUserText;
    this.tvParentUserTextRight = tvParentUserTextRight;
    this.tvSeenRight = tvSeenRight;
    this.tvUnreadCount = tvUnreadCount;
  }

  /**
   * Returns the RelativeLayout root, narrowing the View return type of ViewBinding.getRoot so that
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false, since
   * the attach step calls parent.addView directly.
   */
  @NonNull
  public static ChatMessageMultimediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // passing parent still lets the inflater build layout params suited to it. Passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.layout_chat_message_multimedia_item, parent, false);
    // Attaching is done by hand after inflation, so the returned binding wraps the layout root
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id in the freshly inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Finds each required child by id below rootView and builds the binding only if all 38 are
   * present. Lookups run in field order, and the first one that returns null ends the search, so
   * at most one missing id is reported per call.
   */
  @NonNull
  public static ChatMessageMultimediaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: every break jumps past the return to the error path, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.date;
      // findChildViewById returns null instead of throwing when the id is absent, which lets each
      // check below route to the error path.
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deletedMsgLeft;
      TextView deletedMsgLeft = ViewBindings.findChildViewById(rootView, id);
      if (deletedMsgLeft == null) {
        break missingId;
      }

      id = R.id.deletedMsgRight;
      TextView deletedMsgRight = ViewBindings.findChildViewById(rootView, id);
      if (deletedMsgRight == null) {
        break missingId;
      }

      id = R.id.fabDoodleLeft;
      FloatingActionButton fabDoodleLeft = ViewBindings.findChildViewById(rootView, id);
      if (fabDoodleLeft == null) {
        break missingId;
      }

      id = R.id.fabDoodleRight;
      FloatingActionButton fabDoodleRight = ViewBindings.findChildViewById(rootView, id);
      if (fabDoodleRight == null) {
        break missingId;
      }

      id = R.id.imageView_download_left;
      ImageView imageViewDownloadLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownloadLeft == null) {
        break missingId;
      }

      id = R.id.imageView_download_right;
      ImageView imageViewDownloadRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownloadRight == null) {
        break missingId;
      }

      id = R.id.imageView_message_left;
      ImageView imageViewMessageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessageLeft == null) {
        break missingId;
      }

      id = R.id.imageView_message_right;
      ImageView imageViewMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessageRight == null) {
        break missingId;
      }

      id = R.id.ivReplyImage;
      ImageView ivReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.ivReplyImageRight;
      ImageView ivReplyImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImageRight == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.llReplyLayout;
      ConstraintLayout llReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReplyLayout == null) {
        break missingId;
      }

      id = R.id.llReplyLayoutRight;
      ConstraintLayout llReplyLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (llReplyLayoutRight == null) {
        break missingId;
      }

      id = R.id.message_layout_left;
      LinearLayout messageLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutLeft == null) {
        break missingId;
      }

      id = R.id.message_layout_resend_click_left;
      LinearLayout messageLayoutResendClickLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutResendClickLeft == null) {
        break missingId;
      }

      id = R.id.message_layout_resend_click_right;
      LinearLayout messageLayoutResendClickRight = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutResendClickRight == null) {
        break missingId;
      }

      id = R.id.message_layout_right;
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

      id = R.id.message_width_change_layout_left_inner;
      RelativeLayout messageWidthChangeLayoutLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (messageWidthChangeLayoutLeftInner == null) {
        break missingId;
      }

      id = R.id.message_width_change_layout_left_outer;
      LinearLayout messageWidthChangeLayoutLeftOuter = ViewBindings.findChildViewById(rootView, id);
      if (messageWidthChangeLayoutLeftOuter == null) {
        break missingId;
      }

      id = R.id.message_width_change_layout_right_inner;
      RelativeLayout messageWidthChangeLayoutRightInner = ViewBindings.findChildViewById(rootView, id);
      if (messageWidthChangeLayoutRightInner == null) {
        break missingId;
      }

      id = R.id.message_width_change_layout_right_outer;
      LinearLayout messageWidthChangeLayoutRightOuter = ViewBindings.findChildViewById(rootView, id);
      if (messageWidthChangeLayoutRightOuter == null) {
        break missingId;
      }

      id = R.id.progress_bar_left;
      ProgressBar progressBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLeft == null) {
        break missingId;
      }

      id = R.id.progress_bar_right;
      ProgressBar progressBarRight = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRight == null) {
        break missingId;
      }

      id = R.id.sender_left;
      TextView senderLeft = ViewBindings.findChildViewById(rootView, id);
      if (senderLeft == null) {
        break missingId;
      }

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

      id = R.id.tvMetaTitle;
      TextView tvMetaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaTitle == null) {
        break missingId;
      }

      id = R.id.tvMetaTitleRight;
      TextView tvMetaTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaTitleRight == null) {
        break missingId;
      }

      id = R.id.tvParentTextUserName;
      TextView tvParentTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTextUserName == null) {
        break missingId;
      }

      id = R.id.tvParentTextUserNameRight;
      TextView tvParentTextUserNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTextUserNameRight == null) {
        break missingId;
      }

      id = R.id.tvParentUserText;
      TextView tvParentUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvParentUserText == null) {
        break missingId;
      }

      id = R.id.tvParentUserTextRight;
      TextView tvParentUserTextRight = ViewBindings.findChildViewById(rootView, id);
      if (tvParentUserTextRight == null) {
        break missingId;
      }

      id = R.id.tvSeenRight;
      TextView tvSeenRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSeenRight == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the root is not checked before this cast, so
      // a root that is not a RelativeLayout throws ClassCastException here, after every lookup.
      return new ChatMessageMultimediaItemBinding((RelativeLayout) rootView, date, deletedMsgLeft,
          deletedMsgRight, fabDoodleLeft, fabDoodleRight, imageViewDownloadLeft,
          imageViewDownloadRight, imageViewMessageLeft, imageViewMessageRight, ivReplyImage,
          ivReplyImageRight, ivUserImage, llReplyLayout, llReplyLayoutRight, messageLayoutLeft,
          messageLayoutResendClickLeft, messageLayoutResendClickRight, messageLayoutRight,
          messageLeft, messageRight, messageWidthChangeLayoutLeftInner,
          messageWidthChangeLayoutLeftOuter, messageWidthChangeLayoutRightInner,
          messageWidthChangeLayoutRightOuter, progressBarLeft, progressBarRight, senderLeft,
          textViewTapToResend, timeLeft, timeRight, tvMetaTitle, tvMetaTitleRight,
          tvParentTextUserName, tvParentTextUserNameRight, tvParentUserText, tvParentUserTextRight,
          tvSeenRight, tvUnreadCount);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For example,
    // if date and deletedMsgLeft are found but deletedMsgRight is not, id still holds
    // R.id.deletedMsgRight and the message ends with id/deletedMsgRight.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
