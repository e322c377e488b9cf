/*
 * Holds the views of layout item_free_test as public fields, found once by id in bind, so a list
 * row reaches the name, attempts and time rows, start button and icons directly. Both inflate
 * overloads inflate without attaching, add the root to parent only when asked, and bind it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** View binding of layout item_free_test. */
public final class TestItemBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvName;
  /**
   * The attempts and time rows are each held as both container and text, so a caller can hide a
   * whole row or set just its text.
   */
  public final LinearLayout layoutAttempts;
  public final TextView tvAttempts;
  public final LinearLayout layoutTime;
  public final TextView tvTime;
  public final TextView btnStart;
  public final ImageView ivStats;
  public final ImageView ivMoreOptions;

  private TestItemBinding(LinearLayout rootView, TextView tvName, LinearLayout layoutAttempts, TextView tvAttempts, LinearLayout layoutTime, TextView tvTime, TextView btnStart, ImageView ivStats, ImageView ivMoreOptions) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.layoutAttempts = layoutAttempts;
    this.tvAttempts = tvAttempts;
    this.layoutTime = layoutTime;
    this.tvTime = tvTime;
    this.btnStart = btnStart;
    this.ivStats = ivStats;
    this.ivMoreOptions = ivMoreOptions;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  public static TestItemBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static TestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_test, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static TestItemBinding bind(View root) {
    // The root must be a LinearLayout or the cast throws, and an id missing from the layout leaves
    // its field null.
    return new TestItemBinding((LinearLayout) root,
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.layout_attempts),
        root.findViewById(R.id.tv_attempts),
        root.findViewById(R.id.layout_time),
        root.findViewById(R.id.tv_time),
        root.findViewById(R.id.btn_start),
        root.findViewById(R.id.iv_stats),
        root.findViewById(R.id.iv_more_options));
  }
}
