/*
 * Wraps an empty-state FrameLayout with an image, a title, a subtitle and an action element typed
 * as TextView. Callers inflate and pass the root to bind, which checks four ids in order. It
 * either builds the binding or throws an exception naming the first id that was null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.stan.xxnzg.R;

public final class EmptyStateBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootView;

  /**
   * Declared as TextView, so empty_button may be a Button or any other TextView subclass in the
   * layout.
   */
  public final TextView button;

  public final ImageView image;

  public final TextView subtitleText;

  public final TextView titleText;

  public EmptyStateBinding(FrameLayout rootView, TextView button, ImageView image,
      TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmptyStateBinding bind(View rootView) {
    int id;
    missingId: {
      // The order is empty_button, empty_imageView, empty_subtitle_text, then empty_title_text.
      // The id reported on failure depends on this order when several views are missing.
      id = R.id.empty_button;
      TextView button = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.empty_imageView;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.empty_subtitle_text;
      TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all four children resolve, so a wrong root type
      // appears as ClassCastException rather than the missing-view message.
      return new EmptyStateBinding((FrameLayout) rootView, button, image, subtitleText, titleText);
    }
    // Reached only by break, with id set to the failing lookup. Its resource name makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
