/*
 * Binds item_student_transaction, a list row for one instalment. The row has a card, a remove
 * icon, a header container with a date heading, four text views for fee, instalment name, status
 * and tutor, and a divider. inflate creates the row detached, adds it to parent only on request,
 * and passes it to bind. bind looks up the nine children in a fixed order; the first lookup that
 * returns null ends the sequence, and its id becomes the exception message. All fields are final
 * references to views inside this one row.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemStudentTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvInstalment;

  @NonNull
  public final ImageView ivRemoveInstallment;

  @NonNull
  public final LinearLayout llItemHeader;

  @NonNull
  public final TextView tvDateHeading;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvInstallmentName;

  @NonNull
  public final TextView tvInstalmentStatus;

  @NonNull
  public final TextView tvTutorName;

  /**
   * viewDivider is typed as plain View, so whatever view class sits at view_divider_1 is accepted
   * without a cast failure.
   */
  @NonNull
  public final View viewDivider;

  public ItemStudentTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvInstalment, @NonNull ImageView ivRemoveInstallment,
      @NonNull LinearLayout llItemHeader, @NonNull TextView tvDateHeading,
      @NonNull TextView tvFeeAmount, @NonNull TextView tvInstallmentName,
      @NonNull TextView tvInstalmentStatus, @NonNull TextView tvTutorName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cvInstalment = cvInstalment;
    this.ivRemoveInstallment = ivRemoveInstallment;
    this.llItemHeader = llItemHeader;
    this.tvDateHeading = tvDateHeading;
    this.tvFeeAmount = tvFeeAmount;
    this.tvInstallmentName = tvInstallmentName;
    this.tvInstalmentStatus = tvInstalmentStatus;
    this.tvTutorName = tvTutorName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to derive layout params. Attaching is done below so
    // that bind always receives the inflated root itself, since an attached inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.item_student_transaction, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order only affects error reporting: if cv_instalment and tv_fee_amount are both
      // missing, only cv_instalment is named.
      id = R.id.cv_instalment;
      CardView cvInstalment = ViewBindings.findChildViewById(rootView, id);
      if (cvInstalment == null) {
        break missingId;
      }

      id = R.id.iv_remove_installment;
      ImageView ivRemoveInstallment = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveInstallment == null) {
        break missingId;
      }

      id = R.id.ll_item_header;
      LinearLayout llItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_date_heading;
      TextView tvDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeading == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_installment_name;
      TextView tvInstallmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentName == null) {
        break missingId;
      }

      id = R.id.tv_instalment_status;
      TextView tvInstalmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentStatus == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tvTutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorName == null) {
        break missingId;
      }

      // The field name drops the _1 of the id view_divider_1, but the lookup must keep the id
      // exactly as it is in the layout.
      id = R.id.view_divider_1;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this throws ClassCastException, which is a different
      // error from the missing-view one.
      return new ItemStudentTransactionBinding((LinearLayout) rootView, cvInstalment,
          ivRemoveInstallment, llItemHeader, tvDateHeading, tvFeeAmount, tvInstallmentName,
          tvInstalmentStatus, tvTutorName, viewDivider);
    }
    // id still holds the value assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
