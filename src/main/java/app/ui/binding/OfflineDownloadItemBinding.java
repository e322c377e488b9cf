/*
 * Typed holder for an offline download row built from item_offline_download_pdf: an icon card, a
 * delete button, a thumbnail, an info layout and a title. inflate creates the row and passes it to
 * bind, which resolves the five children in order and constructs the immutable binding only when
 * all exist.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class OfflineDownloadItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView title;

  public OfflineDownloadItemBinding(@NonNull ConstraintLayout root, @NonNull CardView iconCard,
      @NonNull ImageView deleteButton, @NonNull ImageView thumbnail,
      @NonNull LinearLayout infoLayout, @NonNull TextView title) {
    this.root = root;
    this.iconCard = iconCard;
    this.deleteButton = deleteButton;
    this.thumbnail = thumbnail;
    this.infoLayout = infoLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfflineDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params; with
    // attachToParent true the explicit addView attaches the row, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offline_download_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineDownloadItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id still set to that lookup's ID; for example,
    // a row without iv_thumbnail fails after cv_icon and iv_delete_button were found, and the
    // message names iv_thumbnail.
    missingId: {
      id = R.id.cv_icon;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.iv_delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a top view other than a ConstraintLayout throws
      // ClassCastException here.
      return new OfflineDownloadItemBinding((ConstraintLayout) rootView, iconCard, deleteButton,
          thumbnail, infoLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
