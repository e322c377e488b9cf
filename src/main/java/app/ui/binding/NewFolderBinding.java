/*
 * Gives typed access to the views of the new folder layout. inflate builds the tree from that
 * layout, and bind looks up the five required children by id. It returns a binding over the
 * LinearLayout root, or throws with the name of the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewFolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etFolderName;

  @NonNull
  public final LinearLayout llSelectCategory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvCategory;

  /**
   * Stores the references as given with no checks. bind is what ensures each one was found under
   * rootView.
   */
  public NewFolderBinding(@NonNull LinearLayout rootView, @NonNull EditText etFolderName,
      @NonNull LinearLayout llSelectCategory, @NonNull Toolbar toolbar,
      @NonNull TextView tvCategories, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.etFolderName = etFolderName;
    this.llSelectCategory = llSelectCategory;
    this.toolbar = toolbar;
    this.tvCategories = tvCategories;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToRoot is false so the layout's own
    // root comes back, and attaching, which needs a non-null parent, is done just below.
    View root = inflater.inflate(R.layout.activity_new_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so if both tv_categories and tv_category are missing only
    // tv_categories is named.
    missingId: {
      id = R.id.et_folder_name;
      // A view found under et_folder_name that is not an EditText fails the assignment with a
      // ClassCastException instead of the missing-view error.
      EditText etFolderName = ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_categories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout, and it is checked only after all five
      // children were found.
      return new NewFolderBinding((LinearLayout) rootView, etFolderName, llSelectCategory, toolbar,
          tvCategories, tvCategory);
    }
    // Reached only through a break. It yields a full resource name, such as one ending in
    // id/tv_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
