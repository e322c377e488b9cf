/*
 * Holds typed references to a list header's views under a LinearLayout root: a banner, a total
 * count, a filter area and a sort control. bind looks each one up by id once on the given root and
 * keeps them in final fields. getRoot returns the root it was given.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** View binding of an included part of a layout. */
public final class TestListSectionBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout banner;
  public final TextView tvTotal;
  public final LinearLayout layoutFilter;
  public final LinearLayout llSort;
  public final TextView tvSort;

  private TestListSectionBinding(LinearLayout rootView, LinearLayout banner, TextView tvTotal, LinearLayout layoutFilter, LinearLayout llSort, TextView tvSort) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvTotal = tvTotal;
    this.layoutFilter = layoutFilter;
    this.llSort = llSort;
    this.tvSort = tvSort;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * The root must itself be a LinearLayout or the cast throws. Ids absent from the layout give
   * null fields.
   */
  public static TestListSectionBinding bind(View root) {
    return new TestListSectionBinding((LinearLayout) root,
        root.findViewById(R.id.banner),
        root.findViewById(R.id.tv_total),
        root.findViewById(R.id.layout_filter),
        root.findViewById(R.id.ll_sort),
        root.findViewById(R.id.tv_sort));
  }
}
