/*
 * Binds the views of a list row that shows an image, a name, a number and a chevron on a
 * LinearLayout root. inflate builds the row and bind resolves five child IDs in order. A row is
 * built only when every lookup returns a view, and the first absent ID is reported by name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameNumberChevronItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, with no cast, when it is found in bind.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  public NameNumberChevronItemBinding(@NonNull LinearLayout rootView, @NonNull View dummyView,
      @NonNull ImageView chevronImage, @NonNull ImageView image, @NonNull TextView nameText,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.dummyView = dummyView;
    this.chevronImage = chevronImage;
    this.image = image;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameNumberChevronItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other item bindings, parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_name_number_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameNumberChevronItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Each break leaves id set to the ID that failed, because id is assigned just before each
    // lookup.
    missingId: {
      id = R.id.dummy_view;
      // This lookup is first, so a row missing dummy_view reports that ID even if later views are
      // missing too.
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.iv_chevron_right;
      ImageView chevronImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new NameNumberChevronItemBinding((LinearLayout) rootView, dummyView, chevronImage,
          image, nameText, numberText);
    }
    // For example, if dummy_view and iv_chevron_right are found but iv_image is not, the message
    // names R.id.iv_image and tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
