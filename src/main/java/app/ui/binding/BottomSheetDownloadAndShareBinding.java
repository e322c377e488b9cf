/*
 * Binds the download-and-share bottom sheet, a CardView holding close, download, Facebook,
 * WhatsApp and more-options image views, two text views and a divider. inflate produces
 * R.layout.bottom_sheet_download_and_share and passes it to bind. There is no single-argument
 * inflate, so callers always supply a parent choice and an attach flag. bind searches for each id
 * in order and builds the holder only when all eight views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * A view binding for the layout file bottom_sheet_download_and_share.xml.
 */
public final class BottomSheetDownloadAndShareBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView moreOption;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView tvWhatsAppShare;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ImageView whatsApp;

  /**
   * Stores the views in the order given; bind passes them in its lookup order.
   */
  public BottomSheetDownloadAndShareBinding(@NonNull CardView root,
      @NonNull ImageView closeButton, @NonNull ImageView download, @NonNull ImageView facebook,
      @NonNull ImageView moreOption, @NonNull TextView shareText,
      @NonNull TextView tvWhatsAppShare, @NonNull View viewDivider, @NonNull ImageView whatsApp) {
    this.root = root;
    this.closeButton = closeButton;
    this.download = download;
    this.facebook = facebook;
    this.moreOption = moreOption;
    this.shareText = shareText;
    this.tvWhatsAppShare = tvWhatsAppShare;
    this.viewDivider = viewDivider;
    this.whatsApp = whatsApp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetDownloadAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, and the optional addView follows; it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_download_and_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDownloadAndShareBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor, and id then names the view that was not
    // found. For example, if close, download and Facebook were found but more_option was not, the
    // exception names R.id.more_option.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.more_option;
      ImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppShare;
      TextView tvWhatsAppShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppShare == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      ImageView whatsApp = ViewBindings.findChildViewById(rootView, id);
      if (whatsApp == null) {
        break missingId;
      }

      // The root must be a CardView for this cast.
      return new BottomSheetDownloadAndShareBinding((CardView) rootView, closeButton, download,
          facebook, moreOption, shareText, tvWhatsAppShare, viewDivider, whatsApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
