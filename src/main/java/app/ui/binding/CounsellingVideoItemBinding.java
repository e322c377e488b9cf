/*
 * Binds one counselling video card whose root is a CardView holding a thumbnail container, share
 * and thumbnail images, and three text views. inflate builds the card and passes it to bind, which
 * checks the children in a fixed order. The result exposes the root twice, as rootView and as
 * cardContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CounsellingVideoItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RelativeLayout thumbnailContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * The same object as rootView. bind takes it from a cast of the root rather than a lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  public CounsellingVideoItemBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout thumbnailContainer, @NonNull ImageView shareIcon,
      @NonNull ImageView thumbnailImage, @NonNull CardView cardContainer,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull TextView durationText) {
    this.rootView = rootView;
    this.thumbnailContainer = thumbnailContainer;
    this.shareIcon = shareIcon;
    this.thumbnailImage = thumbnailImage;
    this.cardContainer = cardContainer;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CounsellingVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach fixed to false gives the root layout params from parent.
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_counselling_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounsellingVideoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container_thumbnail;
      RelativeLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // No break can happen here, so the id left over from iv_thumbnail is never reported for this
      // step. If the root is not a CardView, the cast throws ClassCastException before tv_desc is
      // checked.
      CardView cardContainer = (CardView) rootView;

      id = R.id.tv_desc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      return new CounsellingVideoItemBinding((CardView) rootView, thumbnailContainer, shareIcon,
          thumbnailImage, cardContainer, descriptionText, titleText, durationText);
    }
    // Reached only through a break. If only tv_video_duration is missing, every earlier lookup
    // passed and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
