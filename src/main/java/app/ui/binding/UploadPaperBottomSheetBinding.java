/*
 * Binds the views of the layout_bottomsheet_upload_que_paper layout: texts for adding images,
 * taking pictures, uploading PDFs and sharing, info texts about images and the file count, a close
 * icon, an info container and three dividers. inflate builds the view tree and passes it to bind,
 * which resolves all eleven children by ID before constructing the binding. If any child is
 * absent, bind throws a NullPointerException naming it. Every ID must therefore stay in the
 * layout, even those that belong only to a divider.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class UploadPaperBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Several field names add a Text suffix that the IDs lack: addImagesText is found under
   * add_images, and takePicturesText under take_pictures.
   */
  @NonNull
  public final TextView addImagesText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView takePicturesText;

  /**
   * addImageInfo and filesCountInfo come from the IDs tvAddImageInfo and tv_FilesCountInfo. The
   * fields drop the tv prefix, and the two IDs differ in case style.
   */
  @NonNull
  public final TextView addImageInfo;

  @NonNull
  public final TextView filesCountInfo;

  @NonNull
  public final TextView uploadPdfsText;

  /**
   * The three dividers are plain Views with the IDs viewDivider, viewDivider1 and viewDivider2.
   * Each is required exactly like the interactive views.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Takes the eleven children in the same order as the fields, and the only null checks are the
   * lookups in bind.
   */
  public UploadPaperBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addImagesText, @NonNull ImageView closeButton,
      @NonNull LinearLayout infoLayout, @NonNull TextView shareText,
      @NonNull TextView takePicturesText, @NonNull TextView addImageInfo,
      @NonNull TextView filesCountInfo, @NonNull TextView uploadPdfsText,
      @NonNull View viewDivider, @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.addImagesText = addImagesText;
    this.closeButton = closeButton;
    this.infoLayout = infoLayout;
    this.shareText = shareText;
    this.takePicturesText = takePicturesText;
    this.addImageInfo = addImageInfo;
    this.filesCountInfo = filesCountInfo;
    this.uploadPdfsText = uploadPdfsText;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPaperBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the bottom sheet's root rather than parent, with parent
    // supplying only layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottomsheet_upload_que_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPaperBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The IDs are searched in sorted order, including case and underscores, so tvAddImageInfo
    // comes before tv_FilesCountInfo. If both tvAddImageInfo and upload_pdfs are absent, the break
    // happens at tvAddImageInfo, and upload_pdfs is never searched or reported.
    missingId: {
      id = R.id.add_images;
      TextView addImagesText = ViewBindings.findChildViewById(rootView, id);
      if (addImagesText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.take_pictures;
      TextView takePicturesText = ViewBindings.findChildViewById(rootView, id);
      if (takePicturesText == null) {
        break missingId;
      }

      id = R.id.tvAddImageInfo;
      TextView addImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (addImageInfo == null) {
        break missingId;
      }

      id = R.id.tv_FilesCountInfo;
      TextView filesCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (filesCountInfo == null) {
        break missingId;
      }

      id = R.id.upload_pdfs;
      TextView uploadPdfsText = ViewBindings.findChildViewById(rootView, id);
      if (uploadPdfsText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // At this point all eleven lookups have succeeded. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new UploadPaperBottomSheetBinding((ConstraintLayout) rootView, addImagesText,
          closeButton, infoLayout, shareText, takePicturesText, addImageInfo, filesCountInfo,
          uploadPdfsText, viewDivider, viewDivider1, viewDivider2);
    }
    // The message uses the full resource name of the one ID where the search stopped, not a list
    // of every absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
