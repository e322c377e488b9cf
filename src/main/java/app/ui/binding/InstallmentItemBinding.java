/*
 * Holds direct references to every view of an installment list item, so callers need no lookups of
 * their own. inflate builds the item layout and hands its root to bind. bind finds each required
 * child by id in a fixed order and either returns a fully populated instance or throws naming the
 * first id it could not find. The fields are final and set only through the constructor, so a
 * binding returned by bind always has every view present. The root itself must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The public constructor only assigns, so passing it views from different trees yields a binding
 * whose fields do not belong to getRoot; inflate and bind avoid that by taking every view from one
 * root.
 */
public final class InstallmentItemBinding implements ViewBinding {
  /**
   * The item's outermost view; getRoot hands it out typed as LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInstallmentDetails;

  @NonNull
  public final LinearLayout llItemHeader;

  @NonNull
  public final LinearLayout llPayViaEzCredAvailable;

  @NonNull
  public final TextView tvInstalmentDelete;

  @NonNull
  public final TextView tvInstalmentDownload;

  @NonNull
  public final TextView tvInstalmentDueDate;

  @NonNull
  public final TextView tvInstalmentDueDateHeading;

  @NonNull
  public final TextView tvInstalmentEdit;

  @NonNull
  public final TextView tvInstalmentFeeAmount;

  @NonNull
  public final TextView tvInstalmentIsPaid;

  @NonNull
  public final TextView tvInstalmentName;

  @NonNull
  public final TextView tvInstalmentTaxAmount;

  @NonNull
  public final TextView tvInstalmentTaxHeading;

  @NonNull
  public final TextView tvInstalmentTotalAmount;

  @NonNull
  public final TextView tvInstalmentViewNotes;

  /**
   * The dividers are held as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewVerticalDivider;

  public InstallmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInstallmentDetails, @NonNull LinearLayout llItemHeader,
      @NonNull LinearLayout llPayViaEzCredAvailable, @NonNull TextView tvInstalmentDelete,
      @NonNull TextView tvInstalmentDownload, @NonNull TextView tvInstalmentDueDate,
      @NonNull TextView tvInstalmentDueDateHeading, @NonNull TextView tvInstalmentEdit,
      @NonNull TextView tvInstalmentFeeAmount, @NonNull TextView tvInstalmentIsPaid,
      @NonNull TextView tvInstalmentName, @NonNull TextView tvInstalmentTaxAmount,
      @NonNull TextView tvInstalmentTaxHeading, @NonNull TextView tvInstalmentTotalAmount,
      @NonNull TextView tvInstalmentViewNotes, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewVerticalDivider) {
    // No null checks happen here, so the @NonNull promise on each field rests on the caller; bind
    // keeps it by throwing before it ever constructs.
    this.rootView = rootView;
    this.llInstallmentDetails = llInstallmentDetails;
    this.llItemHeader = llItemHeader;
    this.llPayViaEzCredAvailable = llPayViaEzCredAvailable;
    this.tvInstalmentDelete = tvInstalmentDelete;
    this.tvInstalmentDownload = tvInstalmentDownload;
    this.tvInstalmentDueDate = tvInstalmentDueDate;
    this.tvInstalmentDueDateHeading = tvInstalmentDueDateHeading;
    this.tvInstalmentEdit = tvInstalmentEdit;
    this.tvInstalmentFeeAmount = tvInstalmentFeeAmount;
    this.tvInstalmentIsPaid = tvInstalmentIsPaid;
    this.tvInstalmentName = tvInstalmentName;
    this.tvInstalmentTaxAmount = tvInstalmentTaxAmount;
    this.tvInstalmentTaxHeading = tvInstalmentTaxHeading;
    this.tvInstalmentTotalAmount = tvInstalmentTotalAmount;
    this.tvInstalmentViewNotes = tvInstalmentViewNotes;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  /**
   * Returns the same instance on every call; the LinearLayout return type narrows the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates detached and attaches by hand afterwards, so the view passed to bind is the
   * item's own root, never the parent. When attachToParent is true, parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static InstallmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflated root gets layout params built for that parent
    // type, even though it is not attached here.
    View root = inflater.inflate(R.layout.item_payment_installment, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned binding pointing at the new item rather than
      // at parent.
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, not rootView itself. Example: if
   * tv_instalment_due_date is absent, the first five lookups succeed, id still holds
   * R.id.tv_instalment_due_date when the block is left, and the exception names that resource. No
   * later id is searched.
   */
  @NonNull
  public static InstallmentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the missing view.
    int id;
    // Leaving this labeled block is the only path to the throw below; a complete match returns
    // from inside it.
    missingId: {
      id = R.id.ll_installment_details;
      LinearLayout llInstallmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentDetails == null) {
        break missingId;
      }

      id = R.id.ll_item_header;
      LinearLayout llItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemHeader == null) {
        break missingId;
      }

      id = R.id.llPayViaEzCredAvailable;
      LinearLayout llPayViaEzCredAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llPayViaEzCredAvailable == null) {
        break missingId;
      }

      id = R.id.tv_instalment_delete;
      TextView tvInstalmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDelete == null) {
        break missingId;
      }

      id = R.id.tv_instalment_download;
      TextView tvInstalmentDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDownload == null) {
        break missingId;
      }

      id = R.id.tv_instalment_due_date;
      TextView tvInstalmentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDueDate == null) {
        break missingId;
      }

      id = R.id.tv_instalment_due_date_heading;
      TextView tvInstalmentDueDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDueDateHeading == null) {
        break missingId;
      }

      id = R.id.tv_instalment_edit;
      TextView tvInstalmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentEdit == null) {
        break missingId;
      }

      id = R.id.tv_instalment_fee_amount;
      TextView tvInstalmentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_instalment_is_paid;
      TextView tvInstalmentIsPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentIsPaid == null) {
        break missingId;
      }

      id = R.id.tv_instalment_name;
      TextView tvInstalmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentName == null) {
        break missingId;
      }

      id = R.id.tv_instalment_tax_amount;
      TextView tvInstalmentTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_instalment_tax_heading;
      TextView tvInstalmentTaxHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTaxHeading == null) {
        break missingId;
      }

      id = R.id.tv_instalment_total_amount;
      TextView tvInstalmentTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_instalment_view_notes;
      TextView tvInstalmentViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentViewNotes == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // The root cast runs only after all eighteen lookups succeed, so a wrongly typed root
      // surfaces as ClassCastException, not as a missing id.
      return new InstallmentItemBinding((LinearLayout) rootView, llInstallmentDetails, llItemHeader,
          llPayViaEzCredAvailable, tvInstalmentDelete, tvInstalmentDownload, tvInstalmentDueDate,
          tvInstalmentDueDateHeading, tvInstalmentEdit, tvInstalmentFeeAmount, tvInstalmentIsPaid,
          tvInstalmentName, tvInstalmentTaxAmount, tvInstalmentTaxHeading, tvInstalmentTotalAmount,
          tvInstalmentViewNotes, viewDivider1, viewDivider2, viewVerticalDivider);
    }
    // Turns the id held at the break into its package:type/name form for the message; this String
    // is separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
