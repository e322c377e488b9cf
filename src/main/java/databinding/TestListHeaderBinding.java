/*
 * Holds the views of an included header section, found by id under its root in bind;
 * FragmentTestListBinding.bind calls it with the view whose id is layout_header.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

/** View binding of an included part of a layout. */
public final class TestListHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final FrameLayout iconContainer;
  public final ImageView ivIcon;
  public final TextView tvDescription;
  public final TextView btnAdd;
  public final LinearLayout llItemAnnouncementsHeader;

  private TestListHeaderBinding(LinearLayout rootView, FrameLayout iconContainer, ImageView ivIcon, TextView tvDescription, TextView btnAdd, LinearLayout llItemAnnouncementsHeader) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.btnAdd = btnAdd;
    this.llItemAnnouncementsHeader = llItemAnnouncementsHeader;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * There is no inflate, so the section is bound only inside an already inflated layout. The root
   * must be a LinearLayout, and a null root fails at its first lookup.
   */
  public static TestListHeaderBinding bind(View root) {
    return new TestListHeaderBinding((LinearLayout) root,
        root.findViewById(R.id.icon_container),
        root.findViewById(R.id.iv_icon),
        root.findViewById(R.id.tv_description),
        root.findViewById(R.id.btn_add),
        root.findViewById(R.id.ll_item_announcements_header));
  }
}
