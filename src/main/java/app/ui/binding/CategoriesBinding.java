/*
 * Gathers the views of the categories layout into one object, so callers reach each child through
 * a typed final field instead of repeated id lookups. Callers start from inflate, which builds the
 * layout and passes its root to bind, or they call bind directly on a root they already have. bind
 * looks up twelve children beneath the root in a fixed order, wraps the tv_category child in its
 * own CategoryTitleBinding, and only then calls the constructor. A missing child stops binding
 * with an exception that names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.button.MaterialButton;

public final class CategoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addCategoriesButton;

  @NonNull
  public final ImageView addCategoriesIcon;

  @NonNull
  public final ImageView addSubCategoriesIcon;

  @NonNull
  public final RelativeLayout categoriesLayout;

  @NonNull
  public final RelativeLayout subCategoriesLayout;

  @NonNull
  public final RecyclerView subCategoryList;

  /**
   * Holds a nested binding built from the view with id tv_category, not a view, so the title's
   * inner views are reached through this object.
   */
  @NonNull
  public final CategoryTitleBinding categoryTitle;

  @NonNull
  public final TextView emptyCategoriesText;

  @NonNull
  public final TextView emptySubcategoriesText;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final TextView titleCategoryText;

  @NonNull
  public final TextView titleSubCategoryText;

  public CategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addCategoriesButton, @NonNull ImageView addCategoriesIcon,
      @NonNull ImageView addSubCategoriesIcon, @NonNull RelativeLayout categoriesLayout,
      @NonNull RelativeLayout subCategoriesLayout, @NonNull RecyclerView subCategoryList,
      @NonNull CategoryTitleBinding categoryTitle, @NonNull TextView emptyCategoriesText,
      @NonNull TextView emptySubcategoriesText, @NonNull TextView removeText,
      @NonNull TextView titleCategoryText, @NonNull TextView titleSubCategoryText) {
    this.rootView = rootView;
    this.addCategoriesButton = addCategoriesButton;
    this.addCategoriesIcon = addCategoriesIcon;
    this.addSubCategoriesIcon = addSubCategoriesIcon;
    this.categoriesLayout = categoriesLayout;
    this.subCategoriesLayout = subCategoriesLayout;
    this.subCategoryList = subCategoryList;
    this.categoryTitle = categoryTitle;
    this.emptyCategoriesText = emptyCategoriesText;
    this.emptySubcategoriesText = emptySubcategoriesText;
    this.removeText = removeText;
    this.titleCategoryText = titleCategoryText;
    this.titleSubCategoryText = titleSubCategoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // layout params but the returned view is the new layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_categories, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so the code after the
    // block runs with id holding the view that was not found; if btn_add_categories is found but
    // iv_add_categories is not, id is left at R.id.iv_add_categories and that name is reported.
    missingId: {
      id = R.id.btn_add_categories;
      // findChildViewById searches only beneath rootView and never matches the root itself, so
      // none of these ids may belong to the root.
      MaterialButton addCategoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (addCategoriesButton == null) {
        break missingId;
      }

      id = R.id.iv_add_categories;
      ImageView addCategoriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (addCategoriesIcon == null) {
        break missingId;
      }

      id = R.id.iv_add_sub_categories;
      ImageView addSubCategoriesIcon = ViewBindings.findChildViewById(rootView, id);
      if (addSubCategoriesIcon == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      RelativeLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.ll_sub_categories;
      RelativeLayout subCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCategoriesLayout == null) {
        break missingId;
      }

      id = R.id.rv_sub_category;
      RecyclerView subCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryList == null) {
        break missingId;
      }

      id = R.id.tv_category;
      View categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }
      // CategoryTitleBinding.bind runs as soon as its view is found, before the remaining lookups
      // below.
      CategoryTitleBinding binding_categoryTitle = CategoryTitleBinding.bind(categoryTitle);

      id = R.id.tv_empty_categories;
      TextView emptyCategoriesText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCategoriesText == null) {
        break missingId;
      }

      id = R.id.tv_empty_subcategories;
      TextView emptySubcategoriesText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubcategoriesText == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.tv_title_category;
      TextView titleCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (titleCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_title_sub_category;
      TextView titleSubCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (titleSubCategoryText == null) {
        break missingId;
      }

      // The cast comes after every lookup succeeds, so a root of another type with all children
      // present fails here with a ClassCastException rather than the missing-view error.
      return new CategoriesBinding((LinearLayout) rootView, addCategoriesButton, addCategoriesIcon,
          addSubCategoriesIcon, categoriesLayout, subCategoriesLayout, subCategoryList,
          binding_categoryTitle, emptyCategoriesText, emptySubcategoriesText, removeText,
          titleCategoryText, titleSubCategoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
