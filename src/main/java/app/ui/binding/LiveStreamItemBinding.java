/*
 * Binds an existing live-stream item view. There is no inflate method here, so the caller inflates
 * the layout and passes its LinearLayout root to bind. bind looks up a thumbnail and three text
 * views and reuses the root itself as the container. The first missing id ends the lookups with an
 * exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class LiveStreamItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView goLiveText;

  @NonNull
  public final TextView scheduleLiveText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView tvTextLive;

  /**
   * thumbnailImage is the second parameter, unlike the field order. Callers other than bind must
   * follow this parameter order.
   */
  public LiveStreamItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnailImage,
      @NonNull LinearLayout container, @NonNull TextView goLiveText,
      @NonNull TextView scheduleLiveText, @NonNull TextView tvTextLive) {
    this.rootView = rootView;
    this.container = container;
    this.goLiveText = goLiveText;
    this.scheduleLiveText = scheduleLiveText;
    this.thumbnailImage = thumbnailImage;
    this.tvTextLive = tvTextLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_thumbnail_live;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // container needs no lookup and can never be missing, because it is the root itself. After
      // construction, container and rootView are the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_go_live;
      TextView goLiveText = ViewBindings.findChildViewById(rootView, id);
      if (goLiveText == null) {
        break missingId;
      }

      id = R.id.tv_schedule_live;
      TextView scheduleLiveText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLiveText == null) {
        break missingId;
      }

      // This is the last lookup. If any of the four ids is absent, id still names it when control
      // reaches the throw.
      id = R.id.tv_text_live;
      TextView tvTextLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLive == null) {
        break missingId;
      }

      return new LiveStreamItemBinding((LinearLayout) rootView, thumbnailImage, container,
          goLiveText, scheduleLiveText, tvTextLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
