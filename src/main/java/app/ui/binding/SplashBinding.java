/*
 * Binds the activity_splash layout. bind finds the logo image and the retry section, wraps the
 * retry section in an ErrorStateBinding, and builds the result with the root cast to
 * ConstraintLayout. A missing child ends bind with a NullPointerException naming its resource.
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

public final class SplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ErrorStateBinding retryLayout;

  /**
   * Always the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout container;

  public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull ErrorStateBinding retryLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.retryLayout = retryLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params; the addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id for the error message.
    int id;
    // Only two ids are checked, logo first; whichever lookup fails leaves its id in id for the
    // message.
    missingId: {
      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_retry_layout_new;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // The retry view is kept as an ErrorStateBinding rather than a raw View.
      ErrorStateBinding errorStateBinding = ErrorStateBinding.bind(retryLayout);

      // container is not looked up by id, so it can never be the missing view; if the root is not
      // a ConstraintLayout, this cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SplashBinding((ConstraintLayout) rootView, logoImage, errorStateBinding, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
