/*
 * Binds an empty courses state layout whose LinearLayout root holds an image, a title, a subtitle
 * and a button. Only bind is provided, so the caller must already have the view. bind finds the
 * four children by id and throws, naming the first one that is missing.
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

/**
 * A view binding for the empty courses state layout.
 */
public final class CoursesEmptyStateBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView coursesEmptyImageView;

  @NonNull
  public final TextView coursesEmptySubtitleText;

  @NonNull
  public final TextView coursesEmptyTitleText;

  @NonNull
  public final Button emptyButton;

  /**
   * Fields are set as passed; bind is the path that ensures none of them is missing.
   */
  public CoursesEmptyStateBinding2(@NonNull LinearLayout root,
      @NonNull ImageView coursesEmptyImageView,
      @NonNull TextView coursesEmptySubtitleText, @NonNull TextView coursesEmptyTitleText,
      @NonNull Button emptyButton) {
    this.root = root;
    this.coursesEmptyImageView = coursesEmptyImageView;
    this.coursesEmptySubtitleText = coursesEmptySubtitleText;
    this.coursesEmptyTitleText = coursesEmptyTitleText;
    this.emptyButton = emptyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoursesEmptyStateBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the code after this block can name the missing view; if the
    // title text is absent, for instance, the exception names R.id.courses_empty_title_text.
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

      // rootView must itself be a LinearLayout for this cast.
      return new CoursesEmptyStateBinding2((LinearLayout) rootView, coursesEmptyImageView,
          coursesEmptySubtitleText, coursesEmptyTitleText, emptyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
