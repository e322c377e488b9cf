/*
 * Binds the included layout common_footer2: a LinearLayout root. Only bind is offered, since the
 * layout is inflated through the <include> of the screen that holds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonFooterBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommonFooterBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFooterBinding2 bind(@NonNull View rootView) {
    return new CommonFooterBinding2((LinearLayout) rootView);
  }
}
