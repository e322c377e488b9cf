/*
 * Binds activity_y_t_player, a ConstraintLayout root that holds a nested share-bar binding and a
 * YouTubePlayerView. inflate builds the tree and hands its root to bind. bind reuses the root as
 * the container field and looks up the two children by id. A missing child makes bind throw a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.common.youtube.player.views.YouTubePlayerView;
import co.stan.xxnzg.R;

public final class YtPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView. bind casts the root instead of looking up a child, so the
   * two fields are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShareTemplateBinding whatsAppShareBar;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  public YtPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ShareTemplateBinding whatsAppShareBar,
      @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.container = container;
    this.whatsAppShareBar = whatsAppShareBar;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout's root, not the parent, is what reaches bind. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_y_t_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtPlayerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // No id lookup happens here, so id is still unassigned. A root that is not a
      // ConstraintLayout throws ClassCastException at this line, before any child is checked.
      ConstraintLayout _container = (ConstraintLayout) rootView;

      id = R.id.whatsAppShareBar;
      // Kept as a plain View because it is wrapped in a ShareTemplateBinding instead of being
      // stored directly.
      View whatsAppShareBar = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppShareBar == null) {
        break missingId;
      }
      ShareTemplateBinding binding_whatsAppShareBar = ShareTemplateBinding.bind(whatsAppShareBar);

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      return new YtPlayerBinding((ConstraintLayout) rootView, _container,
          binding_whatsAppShareBar, youTubePlayerView);
    }
    // Reached only through a break, so id has been assigned: it is R.id.whatsAppShareBar or
    // R.id.youTubePlayerView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
