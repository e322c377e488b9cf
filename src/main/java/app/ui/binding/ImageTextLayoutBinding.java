/*
 * Wraps an already inflated view whose ConstraintLayout root holds an image and two texts. Only
 * bind exists, so callers must supply the view themselves. bind uses the root as cst, finds
 * imageView2, textView6 and textView8 by ID, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ImageTextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, stored a second time under this field.
   */
  @NonNull
  public final ConstraintLayout cst;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  public ImageTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cst, @NonNull ImageView imageView2, @NonNull TextView textView6,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.cst = cst;
    this.imageView2 = imageView2;
    this.textView6 = textView6;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than searched, since findChildViewById looks only below the root.
      // A root that is not a ConstraintLayout fails here with ClassCastException before any
      // lookup.
      ConstraintLayout cst = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // If imageView2 and textView6 are found but textView8 is not, id still holds textView8 when
      // the break runs, and the message names it.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cst.
      return new ImageTextLayoutBinding((ConstraintLayout) rootView, cst, imageView2, textView6,
          textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
