/*
 * Holds typed references to an enquiry detail layout: five LinearLayout sections and eight
 * TextViews, with the LinearLayout root exposed twice, as rootView and rootLayout. Only bind is
 * offered, so the view must already be inflated elsewhere. bind resolves each child by id in a
 * fixed order and either returns a complete instance or throws NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class EnquiryDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addToBatchText;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final TextView enquiryBatchDataText;

  @NonNull
  public final LinearLayout enquiryBatchDataLayout;

  @NonNull
  public final LinearLayout enquiryEditLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView leadText;

  /**
   * Same object as rootView, because bind passes the cast root for both, so changes made through
   * either reference affect the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView subjectText;

  /**
   * All LinearLayouts come before all TextViews in the parameters, which differs from the field
   * order. Positional arguments must follow this signature, since swapping two TextViews compiles
   * but binds the wrong view.
   */
  public EnquiryDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactLayout,
      @NonNull LinearLayout enquiryBatchDataLayout, @NonNull LinearLayout enquiryEditLayout,
      @NonNull LinearLayout historyLayout, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout messageLayout, @NonNull TextView addToBatchText,
      @NonNull TextView dotText, @NonNull TextView enquiryBatchDataText, @NonNull TextView leadText,
      @NonNull TextView mobileText, @NonNull TextView nameText, @NonNull TextView sourceText,
      @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.enquiryBatchDataLayout = enquiryBatchDataLayout;
    this.enquiryEditLayout = enquiryEditLayout;
    this.historyLayout = historyLayout;
    this.rootLayout = rootLayout;
    this.messageLayout = messageLayout;
    this.addToBatchText = addToBatchText;
    this.dotText = dotText;
    this.enquiryBatchDataText = enquiryBatchDataText;
    this.leadText = leadText;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.sourceText = sourceText;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method exists here, so rootView must come from a layout the caller has already
   * inflated.
   */
  @NonNull
  public static EnquiryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_contact;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.ll_enquiry_batchdata;
      LinearLayout enquiryBatchDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (enquiryBatchDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_enquiry_edit;
      LinearLayout enquiryEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (enquiryEditLayout == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      // The root is taken directly, without an id lookup, so it can never trigger the missing-view
      // path. If the root is not a LinearLayout, the cast throws ClassCastException instead.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // id is reassigned here after the root cast so that a later failure still reports the
      // correct id.
      id = R.id.ll_message;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_to_batch;
      TextView addToBatchText = ViewBindings.findChildViewById(rootView, id);
      if (addToBatchText == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView dotText = ViewBindings.findChildViewById(rootView, id);
      if (dotText == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_batchdata;
      TextView enquiryBatchDataText = ViewBindings.findChildViewById(rootView, id);
      if (enquiryBatchDataText == null) {
        break missingId;
      }

      id = R.id.tv_lead;
      TextView leadText = ViewBindings.findChildViewById(rootView, id);
      if (leadText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      // rootLayout appears twice in the arguments: first as rootView, then as the rootLayout
      // field.
      return new EnquiryDetailBinding(rootLayout, contactLayout, enquiryBatchDataLayout,
          enquiryEditLayout, historyLayout, rootLayout, messageLayout, addToBatchText, dotText,
          enquiryBatchDataText, leadText, mobileText, nameText, sourceText, subjectText);
    }
    // This line is reached only through a break, so id holds the last id assigned before the
    // failed lookup. For example, it is R.id.tv_mobile when mobileText was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
