/*
 * Wraps the homework attachment layout, whose root is a LinearLayout, in final fields for its
 * child views. inflate creates the layout and delegates to bind. bind checks the children in a
 * fixed order and throws naming the first absent id, or else builds the binding. The constructor
 * only stores the references, and getRoot returns the root bind was handed.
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

public final class HomeworkAttachmentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.iv_attachment; the four image fields drop the iv_ prefix of their ids, while
   * llOptions, pbDownloading, tvAttachment and tvAttachmentFailed keep their prefixes.
   */
  @NonNull
  public final ImageView attachment;

  @NonNull
  public final ImageView attachmentType;

  @NonNull
  public final ImageView downloadAttachment;

  @NonNull
  public final ImageView removeAttachment;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * Declared as ProgressBar, so the layout's pb_downloading view must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar pbDownloading;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvAttachmentFailed;

  /**
   * Stores the references only; bind is the path that ensures none is null.
   */
  public HomeworkAttachmentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachment,
      @NonNull ImageView attachmentType, @NonNull ImageView downloadAttachment,
      @NonNull ImageView removeAttachment, @NonNull LinearLayout llOptions,
      @NonNull ProgressBar pbDownloading, @NonNull TextView tvAttachment,
      @NonNull TextView tvAttachmentFailed) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentType = attachmentType;
    this.downloadAttachment = downloadAttachment;
    this.removeAttachment = removeAttachment;
    this.llOptions = llOptions;
    this.pbDownloading = pbDownloading;
    this.tvAttachment = tvAttachment;
    this.tvAttachmentFailed = tvAttachmentFailed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, while parent still supplies
    // its layout params.
    View root = inflater.inflate(co.stan.xxnzg.R.layout.layout_homework_attachments, parent, false);
    // parent must be non-null here; the root is added before bind runs, so it stays attached even
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkAttachmentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; for example, a missing pb_downloading after four
    // found views reports R.id.pb_downloading.
    missingId: {
      id = R.id.iv_attachment;
      ImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.iv_attachment_type;
      ImageView attachmentType = ViewBindings.findChildViewById(rootView, id);
      if (attachmentType == null) {
        break missingId;
      }

      id = R.id.iv_download_attachment;
      ImageView downloadAttachment = ViewBindings.findChildViewById(rootView, id);
      if (downloadAttachment == null) {
        break missingId;
      }

      id = R.id.iv_remove_attachment;
      ImageView removeAttachment = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachment == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.pb_downloading;
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment_failed;
      TextView tvAttachmentFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentFailed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found.
      return new HomeworkAttachmentsBinding((LinearLayout) rootView, attachment, attachmentType,
          downloadAttachment, removeAttachment, llOptions, pbDownloading, tvAttachment,
          tvAttachmentFailed);
    }
    // getResourceName renders the id as package:type/entry and throws Resources.NotFoundException
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
