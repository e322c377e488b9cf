/*
 * Holds the views of one item_study_material row: folder name, owner and tags texts, an options
 * icon and a chevron, plus the folder and tags containers. inflate creates the row from the layout
 * and calls bind. bind resolves seven children by ID in sorted order and builds the binding only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first ID it could
 * not find.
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

public final class FolderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChevronRight;

  @NonNull
  public final ImageView ivOptions;

  /**
   * A child container found under its own ID and distinct from rootView, though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llFolder;

  /**
   * The tags container and the tvTags text inside this binding are separate views, each found
   * under its own ID.
   */
  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderOwner;

  @NonNull
  public final TextView tvTags;

  public FolderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChevronRight,
      @NonNull ImageView ivOptions, @NonNull LinearLayout llFolder,
      @NonNull LinearLayout llTags, @NonNull TextView tvFolderName,
      @NonNull TextView tvFolderOwner, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.ivChevronRight = ivChevronRight;
    this.ivOptions = ivOptions;
    this.llFolder = llFolder;
    this.llTags = llTags;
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
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the row root is returned instead of parent, and parent is used only
    // for layout params. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_study_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. If the first four IDs are found but tv_folder_name is not, the
    // exception names tv_folder_name, and tv_folder_owner and tv_tags are never searched.
    missingId: {
      id = R.id.iv_chevron_right;
      ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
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

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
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

      // All seven children exist at this point. The cast demands a LinearLayout root and throws
      // ClassCastException for any other type.
      return new FolderItemBinding((LinearLayout) rootView, ivChevronRight, ivOptions, llFolder,
          llTags, tvFolderName, tvFolderOwner, tvTags);
    }
    // Only a break reaches this line, so id always refers to an ID that was searched and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
