/*
 * Binds an already-inflated header view. There is no inflate method, so callers pass a root
 * obtained elsewhere to bind. bind resolves five children in a fixed order and stores them
 * together with the ConstraintLayout root. It throws naming the first id it cannot find.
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

public final class PortraitHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView pollsText;

  @NonNull
  public final TextView courseText;

  /**
   * A plain View taken from the child with id view3. bind checks only that this child exists, not
   * its type.
   */
  @NonNull
  public final View divider;

  /**
   * Stores the references without any checks; bind is the path that guarantees they come from one
   * tree.
   */
  public PortraitHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull TextView headerText, @NonNull TextView pollsText,
      @NonNull TextView courseText, @NonNull View divider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.headerText = headerText;
    this.pollsText = pollsText;
    this.courseText = courseText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortraitHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivLiveSessionPortraitClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionChatHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionChatPolls;
      TextView pollsText = ViewBindings.findChildViewById(rootView, id);
      if (pollsText == null) {
        break missingId;
      }

      id = R.id.tvLiveSessionCourse;
      TextView courseText = ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The child found under view3 is stored as divider. The cast requires the supplied root to
      // be a ConstraintLayout.
      return new PortraitHeaderBinding((ConstraintLayout) rootView, closeIcon, headerText, pollsText,
          courseText, view3);
    }
    // If the close icon is absent, id still holds R.id.ivLiveSessionPortraitClose, so that
    // resource name ends the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
