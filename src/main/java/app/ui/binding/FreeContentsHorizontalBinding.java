/*
 * Binds the views of one horizontal free-content item, rooted in a ConstraintLayout, to typed
 * final fields. inflate builds the layout with the given parent for layout params and passes the
 * root to bind; bind finds six children in a fixed order and builds the object only when all are
 * present, otherwise it throws naming the first absent id.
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

public final class FreeContentsHorizontalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the id cardView3, so renaming that view in the layout means changing the lookup
   * in bind as well.
   */
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ImageView contentPreview;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView showContentText;

  /**
   * Stores the views unchecked; only the path through bind ensures they are non-null.
   */
  public FreeContentsHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView contentCard, @NonNull ImageView contentPreview,
      @NonNull ImageView playIcon, @NonNull TextView contentTitle, @NonNull TextView durationText,
      @NonNull TextView showContentText) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.contentPreview = contentPreview;
    this.playIcon = playIcon;
    this.contentTitle = contentTitle;
    this.durationText = durationText;
    this.showContentText = showContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeContentsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_free_contents_horizontal, parent, false);
    // attachToParent true requires a non-null parent because addView is called on it; the root is
    // added after inflation so that bind still gets the item's root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeContentsHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each null result breaks out of the block with id still set to the failing lookup, which the
    // code after the block turns into the message.
    missingId: {
      id = R.id.cardView3;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.ivContentPreview;
      ImageView contentPreview = ViewBindings.findChildViewById(rootView, id);
      if (contentPreview == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvShowContent;
      TextView showContentText = ViewBindings.findChildViewById(rootView, id);
      if (showContentText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException even after
      // every child is found.
      return new FreeContentsHorizontalBinding((ConstraintLayout) rootView, contentCard,
          contentPreview, playIcon, contentTitle, durationText, showContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
