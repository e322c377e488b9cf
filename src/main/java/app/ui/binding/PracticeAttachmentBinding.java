/*
 * Binds item_practice_test_attachment, rooted at a LinearLayout, to typed references for an
 * attachment card, its inner layout, the type and remove icons, the name text and a separator.
 * inflate creates the row unattached and hands it to bind. bind looks up each of the six children
 * by id and either builds the binding or throws, naming the first one missing.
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

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PracticeAttachmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView attachmentCard;

  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final ImageView ivAttachmentType;

  @NonNull
  public final ImageView ivRemoveAttachment;

  @NonNull
  public final TextView tvAttachmentName;

  @NonNull
  public final View viewSeparator;

  /**
   * Fields are assigned as passed; several share a type, so the arguments must follow the
   * parameter list.
   */
  public PracticeAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView attachmentCard, @NonNull LinearLayout attachmentLayout,
      @NonNull ImageView ivAttachmentType, @NonNull ImageView ivRemoveAttachment,
      @NonNull TextView tvAttachmentName, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.attachmentCard = attachmentCard;
    this.attachmentLayout = attachmentLayout;
    this.ivAttachmentType = ivAttachmentType;
    this.ivRemoveAttachment = ivRemoveAttachment;
    this.tvAttachmentName = tvAttachmentName;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the row root that bind
    // expects; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_practice_test_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeAttachmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id carries out of the labeled block. For example, if only viewSeparator is missing, the five
    // earlier lookups succeed, id ends as viewSeparator, and that name appears in the exception.
    missingId: {
      id = R.id.attachmentCard;
      CardView attachmentCard = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCard == null) {
        break missingId;
      }

      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.iv_attachment_type;
      ImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      id = R.id.iv_remove_attachment;
      ImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after all children resolve, so a root of
      // the wrong type fails here rather than at the first lookup.
      return new PracticeAttachmentBinding((LinearLayout) rootView, attachmentCard,
          attachmentLayout, ivAttachmentType, ivRemoveAttachment, tvAttachmentName, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
