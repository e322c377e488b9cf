/*
 * Binds a homework group header: two flanking views and the count text under a LinearLayout root.
 * inflate is the only entry point. The constructor looks each child up once without checking, so a
 * missing one stays null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** A homework group header (layout item_homework_group): the group and its count between two lines. */
public final class ItemHomeworkGroupBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View leadingView;
  public final TextView tvCategoryCount;
  public final View trailingView;

  private ItemHomeworkGroupBinding(LinearLayout rootView) {
    this.rootView = rootView;
    leadingView = ViewBindings.findChildViewById(rootView, R.id.leading_view);
    tvCategoryCount = ViewBindings.findChildViewById(rootView, R.id.tv_category_count);
    trailingView = ViewBindings.findChildViewById(rootView, R.id.trailing_view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view is attached to parent only on request, after inflation with attach false. A null
   * parent with attachToParent true throws NullPointerException.
   */
  public static ItemHomeworkGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_group, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemHomeworkGroupBinding((LinearLayout) root);
  }
}
