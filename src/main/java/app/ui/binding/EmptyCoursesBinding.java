/*
 * Holds typed references to four child views of a FrameLayout root. bind fills them by looking
 * each one up by id and stops at the first that is missing; the constructor only stores its
 * arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class EmptyCoursesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView courseEmptyImageView;

  @NonNull
  public final TextView courseEmptySubtitleText;

  @NonNull
  public final TextView courseEmptyTitleText;

  @NonNull
  public final TextView emptyButton;

  public EmptyCoursesBinding(@NonNull FrameLayout root,
      @NonNull ImageView courseEmptyImageView, @NonNull TextView courseEmptySubtitleText,
      @NonNull TextView courseEmptyTitleText, @NonNull TextView emptyButton) {
    this.root = root;
    this.courseEmptyImageView = courseEmptyImageView;
    this.courseEmptySubtitleText = courseEmptySubtitleText;
    this.courseEmptyTitleText = courseEmptyTitleText;
    this.emptyButton = emptyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyCoursesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this labeled block leaves it
    // naming the first view not found. For example, if only empty_button is absent, the first
    // three lookups pass and the exception names that id.
    missingId: {
      id = R.id.courses_empty_imageView;
      ImageView courseEmptyImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.courses_empty_imageView);
      if (courseEmptyImageView == null) {
        break missingId;
      }

      id = R.id.courses__empty_subtitle_text;
      TextView courseEmptySubtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.courses__empty_subtitle_text);
      if (courseEmptySubtitleText == null) {
        break missingId;
      }

      id = R.id.courses_empty_title_text;
      TextView courseEmptyTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.courses_empty_title_text);
      if (courseEmptyTitleText == null) {
        break missingId;
      }

      id = R.id.empty_button;
      TextView emptyButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_button);
      if (emptyButton == null) {
        break missingId;
      }

      // All four children were found. The cast assumes the root is a FrameLayout and throws
      // ClassCastException otherwise.
      return new EmptyCoursesBinding((FrameLayout) rootView, courseEmptyImageView,
          courseEmptySubtitleText, courseEmptyTitleText, emptyButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
