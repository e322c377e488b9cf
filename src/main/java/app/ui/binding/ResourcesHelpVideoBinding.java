/*
 * Wraps an inflated LinearLayout and looks up the help-video container and its text once, in bind,
 * keeping them as fields beside the root that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of the help-video button of fragment_video_resources. */
public final class ResourcesHelpVideoBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout llHelpVideoContainer;
  public final TextView tvHelpVideo;

  private ResourcesHelpVideoBinding(LinearLayout rootView, LinearLayout llHelpVideoContainer, TextView tvHelpVideo) {
    this.rootView = rootView;
    this.llHelpVideoContainer = llHelpVideoContainer;
    this.tvHelpVideo = tvHelpVideo;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * A missing id yields a null field rather than an exception, and a root that is not a
   * LinearLayout throws ClassCastException.
   */
  public static ResourcesHelpVideoBinding bind(View root) {
    return new ResourcesHelpVideoBinding((LinearLayout) root,
        root.findViewById(R.id.ll_help_video_container),
        root.findViewById(R.id.tv_help_video));
  }
}

