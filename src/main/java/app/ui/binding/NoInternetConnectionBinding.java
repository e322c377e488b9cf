/*
 * Binds the included layout no_internet_connection: a LinearLayout root holding llNoInternet,
 * tvNoInternet. Only bind is offered, since the layout is inflated through the <include> of the
 * screen that holds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.stan.xxnzg.R;

/**
 * Unlike the data-binding classes, this one is built only through bind, which checks that both
 * child views exist before constructing it.
 */
public final class NoInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final TextView tvNoInternet;

  private NoInternetConnectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoInternet, @NonNull TextView tvNoInternet) {
    this.rootView = rootView;
    this.llNoInternet = llNoInternet;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetConnectionBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so when the labeled block is left early it still names the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.ll_no_internet;
      // ViewBindings.findChildViewById searches only below rootView and returns null when nothing
      // matches.
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.tv_no_internet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NoInternetConnectionBinding((LinearLayout) rootView, llNoInternet, tvNoInternet);
    }
    // Example: if llNoInternet is found but tv_no_internet is absent, id is left at
    // R.id.tv_no_internet, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
