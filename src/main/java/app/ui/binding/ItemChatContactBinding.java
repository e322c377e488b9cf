/*
 * Binds the views of the item_chat_contact layout under a LinearLayout root: a user image, two
 * inner LinearLayouts, two text views and a plain View. inflate builds the tree and passes its
 * root to bind, which checks each child and builds the binding. containerRoot is not looked up but
 * is the root itself, so it and rootView always point to one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemChatContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final LinearLayout layoutConversation;

  @NonNull
  public final LinearLayout layoutImage;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than finding a child.
   */
  @NonNull
  public final LinearLayout containerRoot;

  @NonNull
  public final TextView tvBatches;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so callers get only the base View API on it.
   */
  @NonNull
  public final View view;

  public ItemChatContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewUser,
      @NonNull LinearLayout layoutConversation, @NonNull LinearLayout layoutImage,
      @NonNull LinearLayout containerRoot, @NonNull TextView tvBatches, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.imageViewUser = imageViewUser;
    this.layoutConversation = layoutConversation;
    this.layoutImage = layoutImage;
    this.containerRoot = containerRoot;
    this.tvBatches = tvBatches;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the item's LinearLayout. When attachToParent
    // is false, the parent still supplies layout params without the item being added to it.
    View root = inflater.inflate(R.layout.item_chat_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageViewUser;
      ImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.layoutConversation;
      LinearLayout layoutConversation = ViewBindings.findChildViewById(rootView, id);
      if (layoutConversation == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // This cast runs between the child lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException here, even if tv_batches, tv_name or view is also missing.
      LinearLayout containerRoot = (LinearLayout) rootView;

      id = R.id.tv_batches;
      TextView tvBatches = ViewBindings.findChildViewById(rootView, id);
      if (tvBatches == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same instance already held in
      // containerRoot.
      return new ItemChatContactBinding((LinearLayout) rootView, imageViewUser, layoutConversation,
          layoutImage, containerRoot, tvBatches, tvName, view);
    }
    // id holds the first child not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
