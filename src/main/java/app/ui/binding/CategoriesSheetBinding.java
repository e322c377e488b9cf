/*
 * Binds the views of the bottom_sheet_categories layout into one holder of final references.
 * inflate builds the layout and passes its root to bind, which finds nine required descendants by
 * id and hands them, with the root, to the constructor. Callers then use the public fields instead
 * of repeated lookups, and use getRoot to attach or show the sheet. If any required id is absent
 * from the tree, bind throws rather than return a partly filled holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CategoriesSheetBinding implements ViewBinding {
  /**
   * The layout's top view and the object getRoot returns; bind fills it by casting the inflated
   * root to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  public CategoriesSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView closeButton, @NonNull LinearLayout llSave, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvCategories, @NonNull TextView tvSubCategory,
      @NonNull TextView tvTitle, @NonNull View viewDivider, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.llSave = llSave;
    this.llTitle = llTitle;
    this.rvCategories = rvCategories;
    this.tvSubCategory = tvSubCategory;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can still supply the root's layout
    // params; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.bottom_sheet_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each null check breaks out of this labelled block and skips the return, so the code after it
    // runs only when a lookup failed. Because id still holds that lookup's id, the first missing
    // view in this order is the one reported. For example, if tv_title is absent but all earlier
    // views exist, the message names tv_title.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_sub_category;
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new CategoriesSheetBinding((LinearLayout) rootView, btnSave, closeButton, llSave,
          llTitle, rvCategories, tvSubCategory, tvTitle, viewDivider, viewDivider1);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // This local may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
