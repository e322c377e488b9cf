/*
 * Binds dialog_full_screen_layout, a ConstraintLayout root with two required image views. inflate
 * creates the tree and passes its root to bind. bind checks both children by id before it builds
 * the binding and otherwise throws a NullPointerException naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class RoadblockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRoadblockImage;

  public RoadblockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRoadblockImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRoadblockImage = ivRoadblockImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadblockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's name differs from the class name, so renaming either one does not affect the
    // other. attach is false so bind receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadblockBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // iv_close is checked before iv_roadblock_image, so if both are absent only iv_close is
      // reported.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_roadblock_image;
      ImageView ivRoadblockImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoadblockImage == null) {
        break missingId;
      }

      return new RoadblockBinding((ConstraintLayout) rootView, ivClose, ivRoadblockImage);
    }
    // id holds whichever of the two ids failed, expanded to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
