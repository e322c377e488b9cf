package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** A homework group header (layout item_homework_status): the group and its count between two lines. */
public final class ItemHomeworkStatusBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final View leadingView;
  public final TextView tvCategoryCount;
  public final View trailingView;

  private ItemHomeworkStatusBinding(LinearLayout rootView) {
    this.rootView = rootView;
    leadingView = ViewBindings.findChildViewById(rootView, R.id.leading_view);
    tvCategoryCount = ViewBindings.findChildViewById(rootView, R.id.tv_category_count);
    trailingView = ViewBindings.findChildViewById(rootView, R.id.trailing_view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHomeworkStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_status, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemHomeworkStatusBinding((LinearLayout) root);
  }
}
