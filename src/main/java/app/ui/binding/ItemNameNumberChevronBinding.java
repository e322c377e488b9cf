/*
 * Holds one row from item_name_number_chevron_new under a LinearLayout root: the dummy_view View,
 * a chevron icon, an image, and name and number text views. inflate inflates detached and passes
 * the root to bind. bind checks the five IDs in a fixed order and builds the holder only if all
 * are found; otherwise it throws a NullPointerException that names the first missing one.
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

public final class ItemNameNumberChevronBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView chevronRightIcon;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  public ItemNameNumberChevronBinding(@NonNull LinearLayout rootView, @NonNull View dummyView,
      @NonNull ImageView chevronRightIcon, @NonNull ImageView itemImage,
      @NonNull TextView nameText, @NonNull TextView numberText) {
    this.rootLayout = rootView;
    this.dummyView = dummyView;
    this.chevronRightIcon = chevronRightIcon;
    this.itemImage = itemImage;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNameNumberChevronBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_name_number_chevron_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, despite parent
    // being marked @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameNumberChevronBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dummy_view;
      // No cast is applied, so a view of any type with this ID passes; only its absence fails.
      View dummyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.iv_chevron_right;
      // Checked before iv_image, so if both are absent the error names iv_chevron_right.
      ImageView chevronRightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chevronRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView itemImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new ItemNameNumberChevronBinding((LinearLayout) rootView, dummyView, chevronRightIcon,
          itemImage, nameText, numberText);
    }
    // id still holds the last ID tried, which is the first one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
