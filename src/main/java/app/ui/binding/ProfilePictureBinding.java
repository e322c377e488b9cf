/*
 * Binds the included layout profile_picture: a LinearLayout root. Only bind is offered, since the
 * layout is inflated through the <include> of the screen that holds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProfilePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProfilePictureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePictureBinding bind(@NonNull View rootView) {
    return new ProfilePictureBinding((LinearLayout) rootView);
  }
}
