/*
 * Binds the item_attachment_detail_ui layout, a single row with an attachment icon, an options
 * icon, a folder container, a progress bar and three text labels. inflate creates the row without
 * attaching it, adds it to parent only when asked, and then calls bind. bind checks the seven
 * children in a fixed order and throws a NullPointerException that names the first missing id. The
 * fields are resolved once and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttachmentIcon;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final LinearLayout llFolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderOwner;

  @NonNull
  public final TextView tvTags;

  public AttachmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAttachmentIcon, @NonNull ImageView ivOptions,
      @NonNull LinearLayout llFolder, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFolderName, @NonNull TextView tvFolderOwner,
      @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.ivAttachmentIcon = ivAttachmentIcon;
    this.ivOptions = ivOptions;
    this.llFolder = llFolder;
    this.progressBar = progressBar;
    this.tvFolderName = tvFolderName;
    this.tvFolderOwner = tvFolderOwner;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource read here is item_attachment_detail_ui, whose name does not follow the
    // class name.
    View root = inflater.inflate(R.layout.item_attachment_detail_ui, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order; when several views are absent, the error names the earliest
      // one in this sequence.
      id = R.id.iv_attachment_icon;
      ImageView ivAttachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentIcon == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.ll_folder;
      LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_owner;
      TextView tvFolderOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderOwner == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout has a different root
      // type.
      return new AttachmentItemBinding((LinearLayout) rootView, ivAttachmentIcon, ivOptions,
          llFolder, progressBar, tvFolderName, tvFolderOwner, tvTags);
    }
    // getResourceName turns the failing id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
