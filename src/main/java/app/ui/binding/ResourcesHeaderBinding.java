/*
 * Wraps an already inflated LinearLayout header and exposes its header row, subtitle text and
 * add-resource container as fields, each looked up once in bind. Callers hold the binding and read
 * the fields, and getRoot returns the wrapped layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of the add-resource header of fragment_video_resources. */
public final class ResourcesHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout llItemAnnouncementsHeader;
  public final TextView tvHeaderSubtitle;
  public final LinearLayout llAddResource;

  private ResourcesHeaderBinding(LinearLayout rootView, LinearLayout llItemAnnouncementsHeader, TextView tvHeaderSubtitle, LinearLayout llAddResource) {
    this.rootView = rootView;
    this.llItemAnnouncementsHeader = llItemAnnouncementsHeader;
    this.tvHeaderSubtitle = tvHeaderSubtitle;
    this.llAddResource = llAddResource;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * Uses plain findViewById, which searches the root and all its descendants. An absent id leaves
   * that field null instead of throwing, and a root that is not a LinearLayout throws
   * ClassCastException.
   */
  public static ResourcesHeaderBinding bind(View root) {
    return new ResourcesHeaderBinding((LinearLayout) root,
        root.findViewById(R.id.ll_item_announcements_header),
        root.findViewById(R.id.tv_header_subtitle),
        root.findViewById(R.id.ll_add_resource));
  }
}

