/*
 * Binds the item_card_download_folders layout: a CardView root holding two images, a
 * ConstraintLayout container, a heading layout and two text views. inflate creates it unattached,
 * adds it to parent if asked, and calls bind. bind casts the root first and then checks six child
 * IDs in order, building the binding only when all are present.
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

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * When built by bind, rootView and cardView always refer to the same object.
 */
public final class DownloadFolderCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Duplicates rootView under a second name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView addCategoryIcon;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * The view under ll_container must be a ConstraintLayout for bind's cast to pass.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout headingLayout;

  @NonNull
  public final TextView subHeading;

  @NonNull
  public final TextView folderTitle;

  /**
   * Stores the references as given. addCategoryIcon and backgroundImage, and subHeading and
   * folderTitle, share types, so their order must match bind's call.
   */
  public DownloadFolderCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView addCategoryIcon,
      @NonNull ImageView backgroundImage, @NonNull ConstraintLayout container,
      @NonNull LinearLayout headingLayout, @NonNull TextView subHeading,
      @NonNull TextView folderTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.addCategoryIcon = addCategoryIcon;
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.headingLayout = headingLayout;
    this.subHeading = subHeading;
    this.folderTitle = folderTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFolderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView root. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_card_download_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFolderCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The root is cast before id is first assigned, which is allowed because no break precedes
    // that assignment. A non-CardView root therefore fails with ClassCastException before any
    // child is checked.
    missingId: {
      // The root view is also the card itself.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_add_sub_categories;
      ImageView addCategoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addCategoryIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_heading_layout;
      LinearLayout headingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView subHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.tv_title_folder;
      TextView folderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      // The same cardView reference fills both the rootView and the cardView slots.
      return new DownloadFolderCardBinding(cardView, cardView, addCategoryIcon,
          backgroundImage, container, headingLayout, subHeading, folderTitle);
    }
    // Example: if tv_title_folder is the only missing child, five lookups succeed and id is
    // R.id.tv_title_folder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
