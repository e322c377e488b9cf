/*
 * Binds an existing hierarchy whose ConstraintLayout root holds a background view, an image, a
 * seek bar and a container layout. Only bind is offered, so callers supply a view that is already
 * inflated or included. bind looks up each id in order and returns a populated binding, or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SeekBarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView imgMusicNote;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarContainer;

  /**
   * The constructor stores the references unchecked. bind supplies them only after all four
   * lookups succeed.
   */
  public SeekBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView imgMusicNote, @NonNull AppCompatSeekBar seekBar,
      @NonNull LinearLayout seekBarContainer) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imgMusicNote = imgMusicNote;
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All lookups run before the root cast at the return. A missing child is therefore reported
   * ahead of any ClassCastException for a root that is not a ConstraintLayout.
   */
  @NonNull
  public static SeekBarLayoutBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // For example, if bgView and img_music_note exist but seekBar does not, the third break leaves
    // id at R.id.seekBar. That name then appears in the exception message.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.img_music_note;
      ImageView imgMusicNote = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicNote == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarContainer;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      return new SeekBarLayoutBinding((ConstraintLayout) rootView, bgView, imgMusicNote, seekBar,
          seekBarContainer);
    }
    // getResourceName gives the failing id's package:type/entry name. An id unknown to these
    // resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
