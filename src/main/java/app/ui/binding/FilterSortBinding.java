/*
 * Wraps a LinearLayout row that carries filter, select and sort controls: three LinearLayout
 * groups, a RelativeLayout, two icons and three labels. Only bind is offered, so callers inflate
 * the view themselves and pass its root. bind checks nine ids in a fixed order, and the first null
 * result aborts with an exception naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.stan.xxnzg.R;

public final class FilterSortBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind casts the root itself rather than
   * looking up a child.
   */
  public final LinearLayout container;

  public final ImageView filterIcon;

  public final ImageView sortTypeIcon;

  public final LinearLayout filterLayout;

  public final LinearLayout selectLayout;

  public final LinearLayout sortTypeLayout;

  public final RelativeLayout selectedLayout;

  public final TextView filterText;

  public final TextView selectText;

  public final TextView sortTypeText;

  public FilterSortBinding(LinearLayout rootView, LinearLayout container, ImageView filterIcon,
      ImageView sortTypeIcon, LinearLayout filterLayout, LinearLayout selectLayout,
      LinearLayout sortTypeLayout, RelativeLayout selectedLayout, TextView filterText,
      TextView selectText, TextView sortTypeText) {
    this.rootView = rootView;
    this.container = container;
    this.filterIcon = filterIcon;
    this.sortTypeIcon = sortTypeIcon;
    this.filterLayout = filterLayout;
    this.selectLayout = selectLayout;
    this.sortTypeLayout = sortTypeLayout;
    this.selectedLayout = selectedLayout;
    this.filterText = filterText;
    this.selectText = selectText;
    this.sortTypeText = sortTypeText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FilterSortBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast first, before any id check. A root that is not a LinearLayout fails immediately with
      // ClassCastException, even if every child id would resolve.
      LinearLayout container = (LinearLayout) rootView;

      // Each step overwrites id before checking it, so id always names the most recent check. If
      // iv_filter is null the loop stops at once, and the message names iv_filter with none of the
      // later ids tried.
      id = R.id.iv_filter;
      ImageView filterIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.iv_sortType;
      ImageView sortTypeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sortTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout filterLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout selectLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout sortTypeLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sortTypeLayout == null) {
        break missingId;
      }

      id = R.id.rl_selected;
      // rl_selected must be a RelativeLayout or subclass; any other view type makes this cast
      // throw.
      RelativeLayout selectedLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView filterText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView selectText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView sortTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sortTypeText == null) {
        break missingId;
      }

      // The constructor's parameter order matches its own signature, not the field order above.
      // Any new view must be added consistently to the fields, constructor and this call.
      return new FilterSortBinding((LinearLayout) rootView, container, filterIcon, sortTypeIcon,
          filterLayout, selectLayout, sortTypeLayout, selectedLayout, filterText, selectText,
          sortTypeText);
    }
    // Only break statements reach here. id holds the first id whose result was null, and
    // Resources.getResourceName turns it into a name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
