/*
 * Binds one video-resource row: inflate creates the row, or bind takes one already inflated, and
 * either way bind finds the twelve child views by id. The three-argument inflate inflates
 * unattached and adds the row itself when asked, so every path meets in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of layout item_video_resource: one folder or video row of the video resources. */
public final class VideoResourceRowBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * Each field is final and set once; the binding holds no row data, so showing a new item in the
   * row means writing these views again.
   */
  public final ImageView leftIcon;
  public final TextView resourceTitle;
  public final TextView createdBy;
  public final LinearLayout orientation;
  public final TextView tagLabel;
  public final TextView duration;
  public final TextView canLive;
  public final TextView hiddenLabel;
  public final ImageView options;
  public final LinearLayout radioButtonLy;
  public final ImageView radioButton;
  public final ImageView playPauseButton;

  private VideoResourceRowBinding(LinearLayout rootView, ImageView leftIcon, TextView resourceTitle, TextView createdBy, LinearLayout orientation, TextView tagLabel, TextView duration, TextView canLive, TextView hiddenLabel, ImageView options, LinearLayout radioButtonLy, ImageView radioButton, ImageView playPauseButton) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.resourceTitle = resourceTitle;
    this.createdBy = createdBy;
    this.orientation = orientation;
    this.tagLabel = tagLabel;
    this.duration = duration;
    this.canLive = canLive;
    this.hiddenLabel = hiddenLabel;
    this.options = options;
    this.radioButtonLy = radioButtonLy;
    this.radioButton = radioButton;
    this.playPauseButton = playPauseButton;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent and no attach, so the layout_ attributes on the row's root are not
   * applied.
   */
  public static VideoResourceRowBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * parent must be non-null when attachToParent is true, as addView is called on it.
   */
  public static VideoResourceRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_resource, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Root must be a LinearLayout or the cast throws; an id missing from the row leaves its field
   * null.
   */
  public static VideoResourceRowBinding bind(View root) {
    return new VideoResourceRowBinding((LinearLayout) root,
        root.findViewById(R.id.left_icon),
        root.findViewById(R.id.resource_title),
        root.findViewById(R.id.created_by),
        root.findViewById(R.id.orientation),
        root.findViewById(R.id.tag_label),
        root.findViewById(R.id.duration),
        root.findViewById(R.id.can_live),
        root.findViewById(R.id.hidden_label),
        root.findViewById(R.id.options),
        root.findViewById(R.id.radio_button_ly),
        root.findViewById(R.id.radio_button),
        root.findViewById(R.id.play_pause_button));
  }
}

