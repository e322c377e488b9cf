/*
 * Wraps a LinearLayout root and its message text view; bind casts the root, finds
 * tv_no_connection_msg and throws a NullPointerException naming it when that view is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class NoInternetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView message;

  public NoInternetBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView message) {
    this.root = root;
    this.container = container;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast, not looked up, so container and root are the same view; a root of another type
      // throws ClassCastException before the message view is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_no_connection_msg;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new NoInternetBinding((LinearLayout) rootView, container, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
