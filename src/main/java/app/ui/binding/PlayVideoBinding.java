/*
 * Gives typed access to the video playback screen inflated from R.layout.activity_play_video: a
 * play/pause image, a controls layout, a seek bar, a YouTubePlayerView and a nested
 * WhatsAppShareBarBinding. inflate creates the tree and passes its root to bind, which looks up
 * each required child and throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import co.stan.xxnzg.R;

import com.google.android.youtube.player.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayVideoBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Not a separate child. bind sets it to the root itself, so in a binding from bind contentLayout
   * and rootView are the same object.
   */
  public final RelativeLayout contentLayout;

  public final ImageView playPauseButton;

  public final LinearLayout layoutControls;

  public final SeekBar seekBar;

  public final WhatsAppShareBarBinding whatsAppShareBar;

  public final YouTubePlayerView youtubePlayerView;

  public PlayVideoBinding(RelativeLayout rootView, RelativeLayout contentLayout,
      ImageView playPauseButton, LinearLayout layoutControls, SeekBar seekBar,
      WhatsAppShareBarBinding whatsAppShareBar, YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.playPauseButton = playPauseButton;
    this.layoutControls = layoutControls;
    this.seekBar = seekBar;
    this.whatsAppShareBar = whatsAppShareBar;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PlayVideoBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // at once, before any missing-id check.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.iv_play_pause;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.whatsAppShareBar;
      View whatsAppShareBar = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppShareBar == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent whatsAppShareBar reports its own id rather
      // than failing inside WhatsAppShareBarBinding.bind.
      WhatsAppShareBarBinding binding_whatsAppShareBar = WhatsAppShareBarBinding.bind(whatsAppShareBar);

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new PlayVideoBinding((RelativeLayout) rootView, contentLayout, playPauseButton,
          layoutControls, seekBar, binding_whatsAppShareBar, youtubePlayerView);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, it is
    // youtube_player_view if that is the only absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PlayVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
