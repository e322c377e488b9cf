/*
 * Wraps an inflated LinearLayout and resolves, once in bind, the banner, the total text, and the
 * filter and sort controls with their icon and label. The fields are fixed after bind, and getRoot
 * returns the wrapped layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of the total, filter and sort bar of fragment_video_resources. */
public final class ResourcesSectionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout banner;
  public final TextView tvTotal;
  public final LinearLayout llFilter;
  public final ImageView ivFilter;
  public final LinearLayout llSort;
  public final TextView tvSort;

  private ResourcesSectionBinding(LinearLayout rootView, LinearLayout banner, TextView tvTotal, LinearLayout llFilter, ImageView ivFilter, LinearLayout llSort, TextView tvSort) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvTotal = tvTotal;
    this.llFilter = llFilter;
    this.ivFilter = ivFilter;
    this.llSort = llSort;
    this.tvSort = tvSort;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * The six lookups all use findViewById, so an id missing from the layout leaves its field null
   * instead of failing. Each view that is found must match its field's type, or a
   * ClassCastException is thrown.
   */
  public static ResourcesSectionBinding bind(View root) {
    return new ResourcesSectionBinding((LinearLayout) root,
        root.findViewById(R.id.banner),
        root.findViewById(R.id.tv_total),
        root.findViewById(R.id.ll_filter),
        root.findViewById(R.id.iv_filter),
        root.findViewById(R.id.ll_sort),
        root.findViewById(R.id.tv_sort));
  }
}

