/*
 * Binds the student-payment-details screen, whose RelativeLayout root holds a profile image, a
 * filter row, a transaction list inside a SwipeRefreshLayout, a toolbar and four text views.
 * Either inflate form builds the tree and ends in bind. bind resolves the nine children by id in
 * declared order, casts each and constructs the binding. When a lookup yields null, bind jumps to
 * the throw with that id and reports its resource name. Every field is final and non-null once
 * construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.stan.xxnzg.R;

/**
 * ViewBinding for R.layout.activity_student_payment_details
 */
@SuppressWarnings("unused")
public final class ActivityStudentPaymentDetailsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view bind was called with, cast to RelativeLayout; any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Declared as ImageView, so any ImageView subclass in the layout passes the cast in bind.
   */
  @NonNull
  public final ImageView civStudentDp;

  @NonNull
  public final LinearLayout llFilterType;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * Held as a separate field from rvTransactions; both are looked up from the root by their own
   * ids.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final TextView tvOutstandingAmount;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvStudentName;

  public ActivityStudentPaymentDetailsBinding(@NonNull RelativeLayout root,
      @NonNull ImageView civStudentDp, @NonNull LinearLayout llFilterType,
      @NonNull RecyclerView rvTransactions, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoTransactions,
      @NonNull TextView tvOutstandingAmount, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvStudentName) {
    this.root = root;
    this.civStudentDp = civStudentDp;
    this.llFilterType = llFilterType;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvNoTransactions = tvNoTransactions;
    this.tvOutstandingAmount = tvOutstandingAmount;
    this.tvPaidAmount = tvPaidAmount;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStudentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: a null parent means no layout params come from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentPaymentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labelled block lets every lookup share one exit; id is overwritten before each find, so
    // after a break it holds the failing id. If only tv_paid_amount is absent, the eight earlier
    // lookups succeed and the message names tv_paid_amount.
    missingId:
    {
      id = R.id.civ_student_dp;
      ImageView civStudentDp = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (civStudentDp == null) {
        break missingId;
      }

      id = R.id.ll_filter_type;
      LinearLayout llFilterType = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llFilterType == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      // The cast to SwipeRefreshLayout requires that library class, or a subclass, at this id.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_transactions;
      TextView tvNoTransactions = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_outstanding_amount;
      TextView tvOutstandingAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      id = R.id.tv_paid_amount;
      TextView tvPaidAmount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      // The constructor receives the views in the same order they were looked up; reordering the
      // lookups does not change this call, but the arguments must still match the constructor's
      // order.
      return new ActivityStudentPaymentDetailsBinding((RelativeLayout) rootView, civStudentDp,
          llFilterType, rvTransactions, swipeRefreshLayout, toolbar, tvNoTransactions,
          tvOutstandingAmount, tvPaidAmount, tvStudentName);
    }
    // getResourceName turns the failing id into its resource name for the exception; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
