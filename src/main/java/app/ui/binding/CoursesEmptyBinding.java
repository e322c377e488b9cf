/*
 * Holds typed references to the image, two text views and button of an empty-courses layout, plus
 * its LinearLayout root. Only bind is offered, so the caller must pass a view tree that is already
 * inflated. bind resolves every child before the constructor runs, and getRoot hands back the same
 * root object it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CoursesEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coursesEmptyImageView;

  @NonNull
  public final TextView coursesEmptySubtitleText;

  @NonNull
  public final TextView coursesEmptyTitleText;

  @NonNull
  public final Button emptyButton;

  /**
   * Only stores the references as passed and checks nothing, so a caller other than bind must
   * supply a consistent set itself.
   */
  public CoursesEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coursesEmptyImageView, @NonNull TextView coursesEmptySubtitleText,
      @NonNull TextView coursesEmptyTitleText, @NonNull Button emptyButton) {
    this.rootView = rootView;
    this.coursesEmptyImageView = coursesEmptyImageView;
    this.coursesEmptySubtitleText = coursesEmptySubtitleText;
    this.coursesEmptyTitleText = coursesEmptyTitleText;
    this.emptyButton = emptyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursesEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the return and reach the error path, with id
    // still holding the resource that could not be found.
    missingId: {
      id = R.id.courses_empty_imageView;
      ImageView coursesEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptyImageView == null) {
        break missingId;
      }

      id = R.id.courses__empty_subtitle_text;
      TextView coursesEmptySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptySubtitleText == null) {
        break missingId;
      }

      id = R.id.courses_empty_title_text;
      TextView coursesEmptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptyTitleText == null) {
        break missingId;
      }

      id = R.id.empty_button;
      Button emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      // The cast runs only after all four children are found; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new CoursesEmptyBinding((LinearLayout) rootView, coursesEmptyImageView,
          coursesEmptySubtitleText, coursesEmptyTitleText, emptyButton);
    }
    // getResourceName yields the "package:type/entry" form, so a missing button is reported as
    // something like "<package>:id/empty_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
