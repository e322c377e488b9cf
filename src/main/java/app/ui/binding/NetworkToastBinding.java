/*
 * Binds the live session's network toast (include_network_toast): a ConstraintLayout root. Only
 * bind is offered, since the live-session layout holds it through an <include>.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NetworkToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NetworkToastBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkToastBinding bind(@NonNull View rootView) {
    return new NetworkToastBinding((ConstraintLayout) rootView);
  }
}
