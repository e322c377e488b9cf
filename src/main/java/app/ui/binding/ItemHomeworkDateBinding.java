/*
 * Holds one homework row's text views and its included divider, all looked up once in the private
 * constructor that inflate calls. The lookups are not checked, so a view absent from the layout
 * leaves its field null instead of failing.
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

/** One homework row (layout item_homework_date): topic, status, tutor, due date, divider. */
public final class ItemHomeworkDateBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvTopic;
  public final TextView tvStatus;
  public final TextView tvStatusAlt;
  public final TextView tvTutorName;
  public final TextView tvSubmissionDate;
  public final DividerBinding layoutDivider;

  private ItemHomeworkDateBinding(LinearLayout rootView) {
    this.rootView = rootView;
    tvTopic = ViewBindings.findChildViewById(rootView, R.id.tv_topic);
    tvStatus = ViewBindings.findChildViewById(rootView, R.id.tv_status);
    tvStatusAlt = ViewBindings.findChildViewById(rootView, R.id.tv_status_alt);
    tvTutorName = ViewBindings.findChildViewById(rootView, R.id.tv_tutor_name);
    tvSubmissionDate = ViewBindings.findChildViewById(rootView, R.id.tv_submission_date);
    // The divider is found with the root's own findViewById and wrapped by DividerBinding.bind,
    // which receives whatever that search returns.
    layoutDivider = DividerBinding.bind(rootView.findViewById(R.id.layout_divider));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHomeworkDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homework_date, parent, false);
    if (attachToParent) parent.addView(root);
    // This is the only way to build the binding; the cast requires item_homework_date's root to be
    // a LinearLayout.
    return new ItemHomeworkDateBinding((LinearLayout) root);
  }
}
