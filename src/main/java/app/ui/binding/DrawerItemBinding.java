/*
 * Gives typed references to the item_drawer layout: a LinearLayout root with an image, a
 * RelativeLayout and two text views. inflate creates the tree, and bind resolves the four children
 * by id before constructing, throwing with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class DrawerItemBinding implements ViewBinding {

  public final LinearLayout root;

  public final ImageView ivOption;

  public final RelativeLayout rlBadge;

  public final TextView tvCount;

  public final TextView tvOption;

  public DrawerItemBinding(LinearLayout root, ImageView ivOption, RelativeLayout rlBadge,
      TextView tvCount, TextView tvOption) {
    this.root = root;
    this.ivOption = ivOption;
    this.rlBadge = rlBadge;
    this.tvCount = tvCount;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row's own root comes back; attaching, when requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the order iv_option, rl_badge, tv_count, tv_option, and id holds whichever
    // one failed when the block is left early.
    missingId: {
      id = R.id.iv_option;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.rl_badge;
      RelativeLayout rlBadge = ViewBindings.findChildViewById(rootView, id);
      if (rlBadge == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Only reached with all four views found; the root must be a LinearLayout for this cast.
      return new DrawerItemBinding((LinearLayout) rootView, ivOption, rlBadge, tvCount, tvOption);
    }
    // Turns the failing id into a name such as one ending in id/tv_count, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
