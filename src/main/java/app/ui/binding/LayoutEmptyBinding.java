/*
 * Gives typed access to an empty-state view: an image, a title, a subtitle and a LinearLayout
 * inside a FrameLayout root. Unlike the other bindings, it offers only bind and no inflate. The
 * caller must therefore hand it a view already inflated from the matching layout. bind checks the
 * four children and throws with the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView emptySubtitleText;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final LinearLayout llEmptyView;

  public LayoutEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyImageView,
      @NonNull TextView emptySubtitleText, @NonNull TextView emptyTitleText,
      @NonNull LinearLayout llEmptyView) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
    this.emptySubtitleText = emptySubtitleText;
    this.emptyTitleText = emptyTitleText;
    this.llEmptyView = llEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to create this binding. rootView must be the FrameLayout at the top of the
   * empty-state tree, not one of its children, or the root cast below fails.
   */
  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Ids are checked in this order: image, subtitle, title, then the LinearLayout. A tree missing
    // both texts reports empty_subtitle_text because it comes first.
    missingId: {
      id = R.id.empty_imageView;
      ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageView == null) {
        break missingId;
      }

      id = R.id.empty_subtitle_text;
      TextView emptySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleText == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.ll_emptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a view of another type passed to bind throws
      // ClassCastException after every lookup has succeeded.
      return new LayoutEmptyBinding((FrameLayout) rootView, emptyImageView, emptySubtitleText,
          emptyTitleText, llEmptyView);
    }
    // Only reached by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
