/*
 * Binds the custom player controls layout, R.layout.custom_exo_controls_b, to typed fields for its
 * nineteen looked-up children plus the root. inflate builds the layout, attaches it only when
 * asked and calls bind. bind first casts the root to ConstraintLayout as container, then finds
 * each child by id in a fixed order; the binding is built only when all are present, otherwise an
 * exception names the first absent id. The fields mix text views, image views, an ImageButton and
 * a media3 DefaultTimeBar, and each lookup's result type comes from the field it fills.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, held under a second name; bind fills it by casting the root, not
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  /**
   * Typed as ImageButton, unlike the ImageView fields beside it, so the view under exo_play_pause
   * must be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * Held as the media3 DefaultTimeBar type, so callers reach its own methods without a cast.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final LinearLayout llFullscreen;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDcrVal;

  @NonNull
  public final TextView tvFullscreenState;

  @NonNull
  public final TextView tvIncrVal;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Assigns without checks; rootView and container are expected to be the same view, as bind
   * passes them.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView exoDuration,
      @NonNull ImageView exoFfwd, @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRew, @NonNull ImageView ivBack,
      @NonNull ImageView ivFullscreen, @NonNull LinearLayout llFullscreen,
      @NonNull LinearLayout llQuality, @NonNull LinearLayout llSpeed, @NonNull TextView tv1,
      @NonNull TextView tvDcrVal, @NonNull TextView tvFullscreenState, @NonNull TextView tvIncrVal,
      @NonNull TextView tvLeftTime, @NonNull TextView tvSpeed, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.container = container;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.ivBack = ivBack;
    this.ivFullscreen = ivFullscreen;
    this.llFullscreen = llFullscreen;
    this.llQuality = llQuality;
    this.llSpeed = llSpeed;
    this.tv1 = tv1;
    this.tvDcrVal = tvDcrVal;
    this.tvFullscreenState = tvFullscreenState;
    this.tvIncrVal = tvIncrVal;
    this.tvLeftTime = tvLeftTime;
    this.tvSpeed = tvSpeed;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout params
   * are not built for any parent.
   */
  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent, while the attach step stays in the check below; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.custom_exo_controls_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out with id holding the failed lookup's id, and the later lookups are
    // skipped. For example, if ll_quality is absent, nine lookups succeed before it, id stays
    // R.id.ll_quality, and the message ends with a name of the form package:id/ll_quality.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children are present; container needs no null check
      // because rootView is non-null.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.exo_duration;
      // A view of the wrong type under an id throws ClassCastException at its assignment, not the
      // missing-view exception below.
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_fullscreen;
      LinearLayout llFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (llFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_quality;
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_dcr_val;
      TextView tvDcrVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDcrVal == null) {
        break missingId;
      }

      id = R.id.tv_fullscreen_state;
      TextView tvFullscreenState = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreenState == null) {
        break missingId;
      }

      id = R.id.tv_incr_val;
      TextView tvIncrVal = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrVal == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; it can no longer fail, because the cast for container
      // already succeeded.
      return new PlayerControlsBinding((ConstraintLayout) rootView, container, exoDuration,
          exoFfwd, exoPlayPause, exoPosition, exoProgress, exoRew, ivBack, ivFullscreen,
          llFullscreen, llQuality, llSpeed, tv1, tvDcrVal, tvFullscreenState, tvIncrVal, tvLeftTime,
          tvSpeed, tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every @NonNull field populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
