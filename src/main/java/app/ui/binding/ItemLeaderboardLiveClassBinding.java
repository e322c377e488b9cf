/*
 * Gives typed access to the views of one leaderboard row, built from the
 * item_leaderboard_live_class layout. inflate creates the row and hands its root to bind, which
 * resolves the rank image and four text views by id. bind throws with the name of the first view
 * it cannot find. The container field is never looked up: it is the root itself, so container and
 * rootView always refer to the same LinearLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLeaderboardLiveClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvCorrectAns;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvWrongAns;

  /**
   * Parameters come in a different order from the field declarations, with ivRank ahead of
   * container. Callers must follow this parameter list, not the field order.
   */
  public ItemLeaderboardLiveClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRank, @NonNull LinearLayout container, @NonNull TextView tvCorrectAns,
      @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvWrongAns) {
    this.rootView = rootView;
    this.container = container;
    this.ivRank = ivRank;
    this.tvCorrectAns = tvCorrectAns;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvWrongAns = tvWrongAns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params. Attaching is left to the next step so
    // that bind always receives the row's own root, never the parent.
    View root = inflater.inflate(R.layout.item_leaderboard_live_class, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardLiveClassBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id, and each failure breaks out with id still set. If
    // both the rank image and the name text are absent, the error names iv_leaderboard_rank.
    missingId: {
      id = R.id.iv_leaderboard_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it can never be the missing view. Both
      // this cast and the one in the return need the layout's top view to be a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_leaderboard_correct_ans;
      TextView tvCorrectAns = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAns == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard_wrong_ans;
      TextView tvWrongAns = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAns == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which puts ivRank before container.
      return new ItemLeaderboardLiveClassBinding((LinearLayout) rootView, ivRank, container,
          tvCorrectAns, tvName, tvRank, tvWrongAns);
    }
    // Only reached through a break, with id holding the failed lookup. For example, a row layout
    // without its name view produces a message ending in the resource name of tv_leaderboard_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
