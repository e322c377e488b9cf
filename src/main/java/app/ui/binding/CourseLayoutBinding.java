/*
 * Binds a LinearLayout root that holds a loading progress bar. bind casts the root, looks up
 * pb_loading and throws a NullPointerException naming it when it is absent. There is no inflate
 * method, so callers supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CourseLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  public CourseLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so bind makes root and container one view; the cast fails
      // before any lookup if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CourseLayoutBinding((LinearLayout) rootView, container, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
