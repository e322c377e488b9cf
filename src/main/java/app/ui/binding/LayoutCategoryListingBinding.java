/*
 * Holds the category title text view of layout_category_listing together with its LinearLayout
 * root. inflate inflates detached, so the returned view is the layout root, and adds it to parent
 * only when attachToParent is true. It then calls bind, which throws a NullPointerException naming
 * tv_title_category if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

public final class LayoutCategoryListingBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView categoryTitleText;

  public LayoutCategoryListingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTitleText) {
    this.rootLayout = rootView;
    this.categoryTitleText = categoryTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title_category;
      // The TextView cast runs before the null check, so a view with this ID that is not a
      // TextView throws ClassCastException instead of the missing-view error.
      TextView categoryTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      return new LayoutCategoryListingBinding((LinearLayout) rootView, categoryTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
