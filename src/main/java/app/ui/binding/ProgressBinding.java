/*
 * Binds a LinearLayout that wraps a ProgressBar and exposes the root a second time as llContainer.
 * bind takes an already inflated view and reuses its root for llContainer without a lookup. It
 * fails only if the progressBar child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      // The container is the root itself, so rootView and llContainer are always the same object.
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      // This is the only lookup, so the exception below can only name progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressBinding((LinearLayout) rootView, llContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
