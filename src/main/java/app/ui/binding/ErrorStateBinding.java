/*
 * Wraps an already-built error-state view whose root is a LinearLayout, exposing its title,
 * description, image and two text-view buttons as final fields. bind is the only entry point, as
 * there is no inflate. bind checks the required children and builds the instance, or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonOffline;

  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final ImageView ivErrorState;

  /**
   * Always the same object as rootView, because bind passes the root in for both.
   */
  @NonNull
  public final LinearLayout llErrorState;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public ErrorStateBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonOffline,
      @NonNull TextView buttonRetry, @NonNull ImageView ivErrorState,
      @NonNull LinearLayout llErrorState, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOffline = buttonOffline;
    this.buttonRetry = buttonRetry;
    this.ivErrorState = ivErrorState;
    this.llErrorState = llErrorState;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must supply a view that is already inflated, since nothing here inflates one.
   */
  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup. For example, if button_offline and button_retry
    // exist but iv_error_state does not, the message names iv_error_state.
    missingId: {
      id = R.id.button_offline;
      TextView buttonOffline = ViewBindings.findChildViewById(rootView, id);
      if (buttonOffline == null) {
        break missingId;
      }

      id = R.id.button_retry;
      TextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.iv_error_state;
      ImageView ivErrorState = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorState == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only descendants and would
      // never return the root. This cast runs between lookups, so a root that is not a
      // LinearLayout throws ClassCastException even when tv_description or tv_title is also
      // missing.
      LinearLayout llErrorState = (LinearLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ErrorStateBinding((LinearLayout) rootView, buttonOffline, buttonRetry,
          ivErrorState, llErrorState, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
