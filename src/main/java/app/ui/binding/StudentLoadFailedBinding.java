/*
 * Binds the views of a ConstraintLayout whose children are a nested ConstraintLayout, a logo image
 * and three text views, one of them with id retrySession. There is no inflate method here, so
 * callers pass an already inflated view to bind. bind returns a complete binding or throws with
 * the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentLoadFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomConfigurationMenu;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView retrySession;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvMessage;

  public StudentLoadFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConfigurationMenu, @NonNull ImageView ivLogo,
      @NonNull TextView retrySession, @NonNull TextView tvGoBack, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bottomConfigurationMenu = bottomConfigurationMenu;
    this.ivLogo = ivLogo;
    this.retrySession = retrySession;
    this.tvGoBack = tvGoBack;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run bottomConfigurationMenu, ivLogo, retrySession, tvGoBack, then tvMessage. For
   * example, with retrySession absent, the exception names R.id.retrySession, and the two text
   * views after it are never looked up.
   */
  @NonNull
  public static StudentLoadFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomConfigurationMenu;
      ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.retrySession;
      TextView retrySession = ViewBindings.findChildViewById(rootView, id);
      if (retrySession == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five children are found. A root of
      // another type therefore fails with ClassCastException rather than a missing-view error.
      return new StudentLoadFailedBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
          ivLogo, retrySession, tvGoBack, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
