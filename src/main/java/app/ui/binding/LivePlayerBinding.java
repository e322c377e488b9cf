/*
 * Holds typed references to the views of a player control layout rooted at a ConstraintLayout,
 * including a media3 DefaultTimeBar for progress. bind is the only factory here and there is no
 * inflate method, so the caller must already hold the view tree. bind looks up each id in a fixed
 * order, throws naming the first one missing, and otherwise passes all thirty-two views to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * All fields are final and assigned once, so an instance stays tied to the tree it was bound from.
 */
public final class LivePlayerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a virtual helper that positions views against the views it
   * references rather than drawing content.
   */
  public final Barrier barrier;

  public final ConstraintLayout chatPollNotificationContainer;

  public final ConstraintLayout constraintLayout;

  /**
   * Progress bar from the media3 UI library, found under the id exo_progress.
   */
  public final DefaultTimeBar exoProgress;

  public final ImageView ivAspectRatio;

  public final ImageView ivBack;

  public final ImageView ivBackButton;

  public final ImageView ivChatSignifier;

  public final ImageView ivDots;

  public final ImageView ivForward;

  public final ImageView ivMuteStatus;

  public final ImageView ivNetworkStrength;

  /**
   * Declared as TextView while the other iv-prefixed fields are ImageView; bind looks it up as a
   * TextView, so the layout element must be a TextView or a subclass.
   */
  public final TextView ivNewEndCall;

  public final ImageView ivPlayPause;

  public final ImageView ivPollSignifier;

  public final ImageView ivRotateCamera;

  public final ImageView ivShareLiveClass;

  public final ImageView ivSpeaker;

  public final ImageView ivVideoQuality;

  public final ImageView ivVideoStatus;

  public final LinearLayout llPlayControls;

  public final TextView tvAspectRatio;

  public final TextView tvDuration;

  public final TextView tvDuration1;

  public final TextView tvGoLiveTag;

  public final TextView tvLiveClassName;

  public final TextView tvLiveTag;

  public final TextView tvMessageCount;

  public final TextView tvPollSignifier;

  public final TextView tvTotalParticipantCount;

  public final TextView tvWifiQuality;

  /**
   * Stores references without checks; only bind verifies that they exist.
   */
  public LivePlayerBinding(ConstraintLayout rootView, Barrier barrier,
      ConstraintLayout chatPollNotificationContainer,
      ConstraintLayout constraintLayout, DefaultTimeBar exoProgress,
      ImageView ivAspectRatio, ImageView ivBack,
      ImageView ivBackButton, ImageView ivChatSignifier,
      ImageView ivDots, ImageView ivForward, ImageView ivMuteStatus,
      ImageView ivNetworkStrength, TextView ivNewEndCall,
      ImageView ivPlayPause, ImageView ivPollSignifier,
      ImageView ivRotateCamera, ImageView ivShareLiveClass,
      ImageView ivSpeaker, ImageView ivVideoQuality,
      ImageView ivVideoStatus, LinearLayout llPlayControls,
      TextView tvAspectRatio, TextView tvDuration, TextView tvDuration1,
      TextView tvGoLiveTag, TextView tvLiveClassName, TextView tvLiveTag,
      TextView tvMessageCount, TextView tvPollSignifier,
      TextView tvTotalParticipantCount, TextView tvWifiQuality) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chatPollNotificationContainer = chatPollNotificationContainer;
    this.constraintLayout = constraintLayout;
    this.exoProgress = exoProgress;
    this.ivAspectRatio = ivAspectRatio;
    this.ivBack = ivBack;
    this.ivBackButton = ivBackButton;
    this.ivChatSignifier = ivChatSignifier;
    this.ivDots = ivDots;
    this.ivForward = ivForward;
    this.ivMuteStatus = ivMuteStatus;
    this.ivNetworkStrength = ivNetworkStrength;
    this.ivNewEndCall = ivNewEndCall;
    this.ivPlayPause = ivPlayPause;
    this.ivPollSignifier = ivPollSignifier;
    this.ivRotateCamera = ivRotateCamera;
    this.ivShareLiveClass = ivShareLiveClass;
    this.ivSpeaker = ivSpeaker;
    this.ivVideoQuality = ivVideoQuality;
    this.ivVideoStatus = ivVideoStatus;
    this.llPlayControls = llPlayControls;
    this.tvAspectRatio = tvAspectRatio;
    this.tvDuration = tvDuration;
    this.tvDuration1 = tvDuration1;
    this.tvGoLiveTag = tvGoLiveTag;
    this.tvLiveClassName = tvLiveClassName;
    this.tvLiveTag = tvLiveTag;
    this.tvMessageCount = tvMessageCount;
    this.tvPollSignifier = tvPollSignifier;
    this.tvTotalParticipantCount = tvTotalParticipantCount;
    this.tvWifiQuality = tvWifiQuality;
  }

  /**
   * Returns the narrower ConstraintLayout type, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Once every lookup succeeds, the cast to ConstraintLayout runs; a root of another type throws
   * ClassCastException at that point, not the missing-view error.
   */
  public static LivePlayerBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the error code below with id still set to the
    // view that was not found; the return inside is reached only when all lookups pass.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns null when no descendant of rootView has the id; its generic
      // result is cast to the declared type, so a mismatched widget class throws
      // ClassCastException on this line.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clChatPollNotificationContainer;
      // The field name drops the cl prefix of its id, so search the layout by
      // clChatPollNotificationContainer, not by the field name.
      ConstraintLayout chatPollNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPollNotificationContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.ivAspectRatio;
      ImageView ivAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivAspectRatio == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivChatSignifier;
      ImageView ivChatSignifier = ViewBindings.findChildViewById(rootView, id);
      if (ivChatSignifier == null) {
        break missingId;
      }

      id = R.id.ivDots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivMuteStatus;
      ImageView ivMuteStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteStatus == null) {
        break missingId;
      }

      id = R.id.ivNetworkStrength;
      ImageView ivNetworkStrength = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkStrength == null) {
        break missingId;
      }

      id = R.id.ivNewEndCall;
      // Looked up as a TextView to match the field type, even though its name uses the iv prefix.
      TextView ivNewEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ivNewEndCall == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPollSignifier;
      ImageView ivPollSignifier = ViewBindings.findChildViewById(rootView, id);
      if (ivPollSignifier == null) {
        break missingId;
      }

      id = R.id.ivRotateCamera;
      ImageView ivRotateCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateCamera == null) {
        break missingId;
      }

      id = R.id.ivShareLiveClass;
      ImageView ivShareLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLiveClass == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ivVideoQuality;
      ImageView ivVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoQuality == null) {
        break missingId;
      }

      id = R.id.ivVideoStatus;
      ImageView ivVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStatus == null) {
        break missingId;
      }

      id = R.id.llPlayControls;
      LinearLayout llPlayControls = ViewBindings.findChildViewById(rootView, id);
      if (llPlayControls == null) {
        break missingId;
      }

      id = R.id.tvAspectRatio;
      TextView tvAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectRatio == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDuration1;
      TextView tvDuration1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration1 == null) {
        break missingId;
      }

      id = R.id.tvGoLiveTag;
      TextView tvGoLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLiveTag == null) {
        break missingId;
      }

      id = R.id.tvLiveClassName;
      TextView tvLiveClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveClassName == null) {
        break missingId;
      }

      id = R.id.tvLiveTag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvPollSignifier;
      TextView tvPollSignifier = ViewBindings.findChildViewById(rootView, id);
      if (tvPollSignifier == null) {
        break missingId;
      }

      id = R.id.tvTotalParticipantCount;
      TextView tvTotalParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParticipantCount == null) {
        break missingId;
      }

      id = R.id.tvWifiQuality;
      TextView tvWifiQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiQuality == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly; many share a type, so a
      // swap would compile but store the wrong view in a field.
      return new LivePlayerBinding((ConstraintLayout) rootView, barrier, chatPollNotificationContainer,
          constraintLayout, exoProgress, ivAspectRatio, ivBack, ivBackButton, ivChatSignifier,
          ivDots, ivForward, ivMuteStatus, ivNetworkStrength, ivNewEndCall, ivPlayPause,
          ivPollSignifier, ivRotateCamera, ivShareLiveClass, ivSpeaker, ivVideoQuality,
          ivVideoStatus, llPlayControls, tvAspectRatio, tvDuration, tvDuration1, tvGoLiveTag,
          tvLiveClassName, tvLiveTag, tvMessageCount, tvPollSignifier, tvTotalParticipantCount,
          tvWifiQuality);
    }
    // id is the last value set before the break, so it names the first absent view. Example: if
    // only ivBack were absent, the five lookups before it pass, id becomes R.id.ivBack, the break
    // fires, and getResourceName reports its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers need not declare or catch it; a layout mismatch
    // surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
