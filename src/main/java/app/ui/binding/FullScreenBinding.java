/*
 * Wraps a full-screen layout whose only tracked child is a background ImageView under a
 * RelativeLayout root. inflate builds the layout and passes it to bind, which returns the wrapper
 * or throws naming iv_fs_background if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FullScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFsBackground;

  public FullScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFsBackground) {
    this.rootView = rootView;
    this.ivFsBackground = ivFsBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root gets no layout params from inflation; whoever later adds it supplies
   * them.
   */
  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent must be non-null when attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.iv_fs_background;
      ImageView ivFsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivFsBackground == null) {
        break missingId;
      }

      // The only way out with a value; the root must be a RelativeLayout, or the cast throws.
      return new FullScreenBinding((RelativeLayout) rootView, ivFsBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
