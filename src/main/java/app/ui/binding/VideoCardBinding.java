/*
 * Holds typed references to the child views of the layout_free_contents_vertical layout, so
 * callers do not repeat findViewById lookups. inflate builds the view tree and hands its root to
 * bind. bind resolves each required child by ID and then calls the constructor, so every public
 * field is set once and is never null afterward. getRoot returns the same ConstraintLayout that
 * bind received. A missing child makes bind throw rather than return a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class VideoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final View hr1;

  @NonNull
  public final ImageView ivContentPreview;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final TextView tvContSubHeading;

  @NonNull
  public final TextView tvContTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvViewCourse;

  public VideoCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull View hr1, @NonNull ImageView ivContentPreview, @NonNull ImageView ivPlayIcon,
      @NonNull TextView tvContSubHeading, @NonNull TextView tvContTitle,
      @NonNull TextView tvDuration, @NonNull TextView tvViewCourse) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.hr1 = hr1;
    this.ivContentPreview = ivContentPreview;
    this.ivPlayIcon = ivPlayIcon;
    this.tvContSubHeading = tvContSubHeading;
    this.tvContTitle = tvContTitle;
    this.tvDuration = tvDuration;
    this.tvViewCourse = tvViewCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for it, while attaching happens separately below, so bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_free_contents_vertical, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing ends up in the exception below.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names the view that failed. For
      // example, if hr_1 is absent, id stays R.id.hr_1 and the message ends in a resource name
      // such as "...:id/hr_1".
      id = R.id.cardView3;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.hr_1;
      View hr1 = ViewBindings.findChildViewById(rootView, id);
      if (hr1 == null) {
        break missingId;
      }

      id = R.id.ivContentPreview;
      ImageView ivContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivContentPreview == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.tvContSubHeading;
      TextView tvContSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvContSubHeading == null) {
        break missingId;
      }

      id = R.id.tvContTitle;
      TextView tvContTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvViewCourse;
      TextView tvViewCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCourse == null) {
        break missingId;
      }

      return new VideoCardBinding((ConstraintLayout) rootView, cardView, hr1, ivContentPreview,
          ivPlayIcon, tvContSubHeading, tvContTitle, tvDuration, tvViewCourse);
    }
    // This runs only after a break, since the success path returns from inside the block.
    // getResourceName gives the package:type/entry form of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
