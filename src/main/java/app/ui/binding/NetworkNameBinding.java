/*
 * Wraps an existing ConstraintLayout that contains a tvNetworkName text view, exposing the layout
 * and that text view. There is no inflate method, so the view must already exist before bind is
 * called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class NetworkNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, because bind passes the one cast view for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView networkNameText;

  public NetworkNameBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView,
      @NonNull TextView networkNameText) {
    this.root = root;
    this.rootView = rootView;
    this.networkNameText = networkNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NetworkNameBinding bind(@NonNull View rootView) {
    // Casting first means a root of any other type fails with ClassCastException before the lookup
    // runs.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    int id = R.id.tvNetworkName;
    TextView networkNameText = ViewBindings.findChildViewById(rootView, id);
    if (networkNameText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NetworkNameBinding(rootView_, rootView_, networkNameText);
  }
}
