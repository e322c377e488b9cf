/*
 * Binds an existing view tree, rooted in a ConstraintLayout, to its logo image and message text.
 * There is no inflate method, so the caller must already have the tree. bind fails with a
 * NullPointerException naming the first missing view.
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

public final class StudentLoaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id ivLogo; the field name differs from the id.
   */
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView messageText;

  public StudentLoaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentLoaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error below.
    int id;
    // If ivLogo is present but tvMessage is not, id holds R.id.tvMessage at the break and the
    // error names that view.
    missingId: {
      id = R.id.ivLogo;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new StudentLoaderBinding((ConstraintLayout) rootView, logoView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
