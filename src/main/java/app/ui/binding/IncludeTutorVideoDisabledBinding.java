/*
 * Wraps a ConstraintLayout that holds a logo image and a message text and gives callers typed
 * access to both. There is no inflate method, so a caller must pass an already inflated view to
 * bind. bind finds the two children, logo first, and throws with the first one missing.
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

public final class IncludeTutorVideoDisabledBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTutorLogo;

  @NonNull
  public final TextView tvMessages;

  public IncludeTutorVideoDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTutorLogo, @NonNull TextView tvMessages) {
    this.rootView = rootView;
    this.ivTutorLogo = ivTutorLogo;
    this.tvMessages = tvMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTutorVideoDisabledBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so if both children are absent the exception names
    // ivTutorLogo.
    missingId: {
      id = R.id.ivTutorLogo;
      ImageView ivTutorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorLogo == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new IncludeTutorVideoDisabledBinding((ConstraintLayout) rootView, ivTutorLogo,
          tvMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
