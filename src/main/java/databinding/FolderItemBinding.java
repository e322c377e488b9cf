/*
 * Holds the views of layout item_free_test_folder as fields, found once by id in bind; both
 * inflate overloads inflate without attaching, add the root to parent only when asked, then bind
 * it.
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

/** View binding of layout item_free_test_folder. */
public final class FolderItemBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView ivFolder;
  public final TextView tvName;
  public final TextView tvSummary;
  public final ImageView ivPrimary;
  public final ImageView ivOptions;

  private FolderItemBinding(LinearLayout rootView, ImageView ivFolder, TextView tvName, TextView tvSummary, ImageView ivPrimary, ImageView ivOptions) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
    this.ivPrimary = ivPrimary;
    this.ivOptions = ivOptions;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * The one-argument form passes no parent and never attaches, so the root gets no layout params
   * from a parent.
   */
  public static FolderItemBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static FolderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_free_test_folder, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FolderItemBinding bind(View root) {
    // The root must be a LinearLayout or the cast throws; an id absent from the layout leaves its
    // field null.
    return new FolderItemBinding((LinearLayout) root,
        root.findViewById(R.id.iv_folder),
        root.findViewById(R.id.tv_name),
        root.findViewById(R.id.tv_summary),
        root.findViewById(R.id.iv_primary),
        root.findViewById(R.id.iv_options));
  }
}
