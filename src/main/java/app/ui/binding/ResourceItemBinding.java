/*
 * Binds the views of one item whose root is a LinearLayout: a card, five images, two inner rows
 * and six text views. inflate builds the tree from R.layout.item_resources and feeds its root to
 * bind. bind then checks fourteen children in a fixed order and throws on the first missing one. A
 * finished instance holds only final references, and contentRoot and rootView point to the same
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ResourceItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CardView cardView;

  public final ImageView ivPlay;

  public final ImageView ivShare;

  public final ImageView ivTag;

  public final ImageView ivVideoOptions;

  public final ImageView ivVideoThumbnail;

  /**
   * Same object as rootView, because bind fills both from the root.
   */
  public final LinearLayout contentRoot;

  public final LinearLayout llVideoOptions;

  public final LinearLayout llVideoTags;

  public final TextView tvInactive;

  public final TextView tvTags;

  public final TextView tvVideoBy;

  public final TextView tvVideoDuration;

  public final TextView tvVideoLive;

  public final TextView tvVideoTitle;

  /**
   * Assigns the references unchecked; go through bind so that all are non-null and contentRoot
   * equals rootView.
   */
  public ResourceItemBinding(LinearLayout rootView, CardView cardView, ImageView ivPlay,
      ImageView ivShare, ImageView ivTag, ImageView ivVideoOptions, ImageView ivVideoThumbnail,
      LinearLayout contentRoot, LinearLayout llVideoOptions, LinearLayout llVideoTags,
      TextView tvInactive, TextView tvTags, TextView tvVideoBy, TextView tvVideoDuration,
      TextView tvVideoLive, TextView tvVideoTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivTag = ivTag;
    this.ivVideoOptions = ivVideoOptions;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.contentRoot = contentRoot;
    this.llVideoOptions = llVideoOptions;
    this.llVideoTags = llVideoTags;
    this.tvInactive = tvInactive;
    this.tvTags = tvTags;
    this.tvVideoBy = tvVideoBy;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoLive = tvVideoLive;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resources, parent, false);
    if (attachToParent) {
      // addView runs before bind, so a layout that lacks a required child throws after it has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_view;
      @Nullable CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_play;
      @Nullable ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivShare;
      @Nullable ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      @Nullable ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_video_options;
      @Nullable ImageView ivVideoOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoOptions == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      @Nullable ImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup. A non-LinearLayout root causes a ClassCastException
      // here, but only after the card and five image lookups succeed.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.ll_video_options;
      @Nullable LinearLayout llVideoOptions = ViewBindings.findChildViewById(rootView, id);
      if (llVideoOptions == null) {
        break missingId;
      }

      id = R.id.ll_video_tags;
      @Nullable LinearLayout llVideoTags = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTags == null) {
        break missingId;
      }

      id = R.id.tv_inactive;
      @Nullable TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      @Nullable TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_video_by;
      @Nullable TextView tvVideoBy = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBy == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      @Nullable TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_live;
      @Nullable TextView tvVideoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLive == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      @Nullable TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new ResourceItemBinding((LinearLayout) rootView, cardView, ivPlay, ivShare, ivTag,
          ivVideoOptions, ivVideoThumbnail, contentRoot, llVideoOptions, llVideoTags, tvInactive,
          tvTags, tvVideoBy, tvVideoDuration, tvVideoLive, tvVideoTitle);
    }
    // getResourceName gives the package-qualified name, such as package:id/tv_video_title, for the
    // id that was current at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
