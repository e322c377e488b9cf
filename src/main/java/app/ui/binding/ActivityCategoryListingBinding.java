/*
 * Binds the activity_category_listing screen: an empty-state container, a category list, an
 * included search overlay and a toolbar. The one-argument inflate passes a null parent and false,
 * so it returns a detached root. bind checks each child in the order the fields are declared, and
 * wraps the search overlay's root in its own binding before it continues.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ActivityCategoryListingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * svCategoryListing is a nested binding whose getRoot is the view found under
   * sv_category_listing.
   */
  @NonNull
  public final SearchOverlayBinding svCategoryListing;

  @NonNull
  public final Toolbar toolbar;

  public ActivityCategoryListingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvCategories,
      @NonNull SearchOverlayBinding svCategoryListing, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvCategories = rvCategories;
    this.svCategoryListing = svCategoryListing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_listing, parent, false);
    // attachToParent true with a null parent would throw at addView, which is why the one-argument
    // form always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.sv_category_listing;
      View svCategoryListing = ViewBindings.findChildViewById(rootView, id);
      if (svCategoryListing == null) {
        break missingId;
      }
      // SearchOverlayBinding.bind may throw for its own missing views, and such a failure surfaces
      // before toolbar is checked.
      SearchOverlayBinding binding_svCategoryListing = SearchOverlayBinding.bind(svCategoryListing);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCategoryListingBinding((LinearLayout) rootView, llNoData, rvCategories,
          binding_svCategoryListing, toolbar);
    }
    // This line is reached only through a break, with id left at the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
