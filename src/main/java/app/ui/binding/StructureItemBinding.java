/*
 * Binds a LinearLayout row that holds edit and delete icons, a name text, an amount text, a status
 * text and an inner LinearLayout. inflate builds the row from item_payment_settings_structure and
 * passes it to bind. bind looks up six children by id and reuses the root itself as llContainer.
 * rootView and llContainer therefore point to the same object, so a change made through either
 * affects the whole row.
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

public final class StructureItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llZenteLixAvailable;

  /**
   * Always the same object as rootView: bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAutoStructureStatus;

  @NonNull
  public final TextView tvStructureAmountAndEmi;

  @NonNull
  public final TextView tvStructureName;

  public StructureItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llZenteLixAvailable,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAutoStructureStatus,
      @NonNull TextView tvStructureAmountAndEmi, @NonNull TextView tvStructureName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llZenteLixAvailable = llZenteLixAvailable;
    this.llContainer = llContainer;
    this.tvAutoStructureStatus = tvAutoStructureStatus;
    this.tvStructureAmountAndEmi = tvStructureAmountAndEmi;
    this.tvStructureName = tvStructureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StructureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so when attaching is asked for it happens exactly once, below.
    // parent may be null only when attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_payment_settings_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StructureItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is set before each lookup, so the thrown message names the first view in this order that
    // is absent.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llZenteLixAvailable;
      LinearLayout llZenteLixAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixAvailable == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, because the container is the root itself.
      // This step can fail only through the cast, with ClassCastException rather than the
      // missing-view exception.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_auto_structure_status;
      TextView tvAutoStructureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStructureStatus == null) {
        break missingId;
      }

      id = R.id.tvStructureAmountAndEmi;
      TextView tvStructureAmountAndEmi = ViewBindings.findChildViewById(rootView, id);
      if (tvStructureAmountAndEmi == null) {
        break missingId;
      }

      id = R.id.tv_structure_name;
      TextView tvStructureName = ViewBindings.findChildViewById(rootView, id);
      if (tvStructureName == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as llContainer.
      return new StructureItemBinding((LinearLayout) rootView, ivDelete, ivEdit,
          llZenteLixAvailable, llContainer, tvAutoStructureStatus, tvStructureAmountAndEmi,
          tvStructureName);
    }
    // Resolves the last id tried to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
