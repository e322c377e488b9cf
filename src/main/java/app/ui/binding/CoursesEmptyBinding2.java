/*
 * Gives typed access to an empty-state view tree that the caller has already inflated. There are
 * no inflate methods, so bind is the only way to get an instance. bind looks up the image, the two
 * texts and the action view in that order, then uses the root itself as emptyContainer. A missing
 * child raises a NullPointerException carrying its resource name.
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

public final class CoursesEmptyBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as TextView, so the view with id empty_button must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView actionButton;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  public CoursesEmptyBinding2(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView actionButton,
      @NonNull LinearLayout emptyContainer) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesEmptyBinding2 bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id for the error message.
    int id;
    // id follows the current lookup, so if courses_empty_title_text is absent, the break leaves id
    // on that resource and empty_button is never searched.
    missingId: {
      id = R.id.courses_empty_imageView;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.courses__empty_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.courses_empty_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.empty_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Both emptyContainer and the rootView argument come from casting the same root, so they are
      // always identical. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout emptyContainer = (LinearLayout) rootView;

      return new CoursesEmptyBinding2((LinearLayout) rootView, emptyImage, subtitleText, titleText,
          actionButton, emptyContainer);
    }
    // Only reached through a break; the name comes from the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
