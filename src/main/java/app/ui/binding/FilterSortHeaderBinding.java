/*
 * Binds a header row whose root is a LinearLayout, exposing the heading, the filter label and icon
 * with their container, and the sort type label with its container. bind resolves six children in
 * a fixed order and returns an instance only when all are present; otherwise it throws, naming the
 * first missing id. There is no inflate helper, so the caller supplies an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FilterSortHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind passes the root twice, once as the ViewBinding root
   * and once as this field.
   */
  @NonNull
  public final LinearLayout rootSelf;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSortType;

  public FilterSortHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootSelf,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSortType, @NonNull TextView tvFilter, @NonNull TextView tvHeading,
      @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.rootSelf = rootSelf;
    this.ivFilter = ivFilter;
    this.llFilter = llFilter;
    this.llSortType = llSortType;
    this.tvFilter = tvFilter;
    this.tvHeading = tvHeading;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSortHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child would be reported.
      LinearLayout rootSelf = (LinearLayout) rootView;

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      return new FilterSortHeaderBinding((LinearLayout) rootView, rootSelf, ivFilter, llFilter,
          llSortType, tvFilter, tvHeading, tvSortType);
    }
    // Reached only through a break, when id holds the first absent child. Example: id is
    // tv_heading if iv_filter, ll_filter, ll_sort_type and tv_filter were all found but tv_heading
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
