/*
 * Typed holder for the item_view_course_overview_bundle layout: a thumbnail, a title, a type label
 * and a share text inside a ConstraintLayout. inflate creates the tree and passes it to bind,
 * which resolves the four children in order. The instance exists only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class OverviewBundleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView shareButton;

  public OverviewBundleBinding(@NonNull ConstraintLayout root, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull TextView type, @NonNull TextView shareButton) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.title = title;
    this.type = type;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OverviewBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only shapes layout params; attaching happens in the next
    // step when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_course_overview_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewBundleBinding bind(@NonNull View rootView) {
    int id;
    // Searching stops at the first null result, so when tv_course_bundle_type and tv_course_share
    // are both absent, only tv_course_bundle_type is reported.
    missingId: {
      id = R.id.iv_course_bundle_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_course_bundle_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_course_bundle_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.tv_course_share;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a top view that is not a ConstraintLayout throws
      // ClassCastException.
      return new OverviewBundleBinding((ConstraintLayout) rootView, thumbnail, title, type,
          shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
