/*
 * Holds the four texts of one item_multiple_validity view: a validity title, a promotion label,
 * and edit and delete texts. inflate builds the view from the layout and hands it to bind. bind
 * resolves each text by ID and then wraps them around the ConstraintLayout root. One absent text
 * fails the whole bind with a NullPointerException that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class MultipleValidityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * deleteText and editText are found under tv_delete and tv_edit. editText is a plain TextView,
   * not an input field.
   */
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView tvPromotionLabel;

  @NonNull
  public final TextView tvValidityTitle;

  public MultipleValidityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteText, @NonNull TextView editText,
      @NonNull TextView tvPromotionLabel, @NonNull TextView tvValidityTitle) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.editText = editText;
    this.tvPromotionLabel = tvPromotionLabel;
    this.tvValidityTitle = tvValidityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleValidityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than parent because false is passed, and parent
    // contributes only layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleValidityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Within this block the IDs mix snake_case and camelCase, as in tv_delete next to
      // tvPromotionLabel, and each must match the layout exactly as spelled.
      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // If tv_delete and tv_edit are found but tvPromotionLabel is not, id stays at
      // tvPromotionLabel, the message names it, and tvValidityTitle is never searched.
      id = R.id.tvPromotionLabel;
      TextView tvPromotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionLabel == null) {
        break missingId;
      }

      id = R.id.tvValidityTitle;
      TextView tvValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all four
      // texts were found.
      return new MultipleValidityItemBinding((ConstraintLayout) rootView, deleteText, editText,
          tvPromotionLabel, tvValidityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
