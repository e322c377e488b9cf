/*
 * Wraps the profile picture screen's layout: a LinearLayout root holding one ImageView found under
 * R.id.civUserImage. inflate builds R.layout.activity_profile_picture_viewing and passes it to
 * bind. bind returns the holder when that image view is present and otherwise throws, naming the
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * A view binding for the layout file activity_profile_picture_viewing.xml.
 */
public final class ActivityProfilePictureViewingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView civUserImage;

  public ActivityProfilePictureViewingBinding(@NonNull LinearLayout root,
      @NonNull ImageView civUserImage) {
    this.root = root;
    this.civUserImage = civUserImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityProfilePictureViewingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePictureViewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_picture_viewing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePictureViewingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civUserImage;
      ImageView civUserImage = ViewBindings.findChildViewById(rootView, id);
      if (civUserImage == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout, while the image view is
      // searched for beneath it.
      return new ActivityProfilePictureViewingBinding((LinearLayout) rootView, civUserImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
