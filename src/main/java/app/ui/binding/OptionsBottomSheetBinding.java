/*
 * Maps the fragment_options_bottom_sheet layout, whose root is a RelativeLayout, to ten typed
 * views: a header, a category list, a progress bar and an apply button inside a card. inflate
 * creates the view tree, attaching it only when asked, and then passes the root to bind. bind
 * finds the nine children by id in a fixed order, stops at the first one missing, and throws
 * NullPointerException with that id's resource name. When every lookup succeeds, the constructor
 * stores the references, with no further checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * View binding for the {@code fragment_options_bottom_sheet} layout.
 */
public final class OptionsBottomSheetBinding implements ViewBinding {
  /**
   * The layout root, which bind reaches through a cast and not through an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final CardView buttonCardview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public OptionsBottomSheetBinding(@NonNull RelativeLayout root,
      @NonNull Button btnApplyFilter, @NonNull CardView buttonCardview, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHeader,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvCategories,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.root = root;
    this.btnApplyFilter = btnApplyFilter;
    this.buttonCardview = buttonCardview;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.llHeader = llHeader;
    this.progressBar = progressBar;
    this.rvCategories = rvCategories;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params; attaching is left to the explicit addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_options_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up, so a break leaves the id of the failing view for
    // the error message.
    int id;
    missingId: {
      id = R.id.btn_apply_filter;
      // Lookups run in field order. A view that is missing stops the search, so the views after it
      // are never looked up.
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.button_cardview;
      CardView buttonCardview = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardview == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Written with a fully qualified name, yet it refers to the same R class as the imported
      // one, so it resolves to the same title id.
      id = co.stan.xxnzg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. Any other root type throws ClassCastException
      // even after every child was found.
      return new OptionsBottomSheetBinding((RelativeLayout) rootView, btnApplyFilter, buttonCardview,
          ivBack, llContent, llHeader, progressBar, rvCategories, subTitle, title);
    }
    // For example, if rvCategories is missing, the lookups up to progressBar have succeeded and
    // the message carries the rvCategories resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
