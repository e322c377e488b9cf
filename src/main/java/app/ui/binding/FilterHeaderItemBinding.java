/*
 * Binds one item_filter_header view: a header text, two option header texts placed below and to
 * the right, and a RecyclerView of filters. inflate builds the view from the layout and calls
 * bind. bind uses the LinearLayout root as both rootView and linearLayout, then resolves the four
 * children by ID. A missing child raises a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FilterHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, the root cast a second time, not a separate child view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOptionHeaderBelow;

  @NonNull
  public final TextView tvOptionHeaderRight;

  public FilterHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvFilters,
      @NonNull TextView tvHeader, @NonNull TextView tvOptionHeaderBelow,
      @NonNull TextView tvOptionHeaderRight) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rvFilters = rvFilters;
    this.tvHeader = tvHeader;
    this.tvOptionHeaderBelow = tvOptionHeaderBelow;
    this.tvOptionHeaderRight = tvOptionHeaderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the filter header root is returned rather than
    // parent. Attaching is done below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup because findChildViewById never matches the root
      // itself. The cast is also the only step before id is first assigned, and that is allowed
      // because every break comes after an assignment.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The four children are then searched in sorted ID order, so the first absent one in that
      // order is the one reported.
      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_option_header_below;
      TextView tvOptionHeaderBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeaderBelow == null) {
        break missingId;
      }

      id = R.id.tv_option_header_right;
      TextView tvOptionHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeaderRight == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as linearLayout.
      return new FilterHeaderItemBinding((LinearLayout) rootView, linearLayout, rvFilters,
          tvHeader, tvOptionHeaderBelow, tvOptionHeaderRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
