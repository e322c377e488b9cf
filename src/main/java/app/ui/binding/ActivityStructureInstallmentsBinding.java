/*
 * Gives typed access to the installment structure screen: a header container, a RecyclerView, a
 * toolbar and six text views for fee, installment count, tax amount and its label, template name
 * and total. inflate builds R.layout.activity_structure_installments and passes it to bind. bind
 * looks up the nine children in a fixed order and constructs the holder only if every one is
 * found. The first absent id ends the search and is named in a NullPointerException, so bind never
 * returns a holder with a view missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * A view binding for the layout file activity_structure_installments.xml.
 */
public final class ActivityStructureInstallmentsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView rvStructureInstallments;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFeeAmount;

  @NonNull
  public final TextView tvNumInstallments;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxAmountLabel;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Public, so it can be called directly, but then nothing checks the arguments; bind is what
   * performs the lookups.
   */
  public ActivityStructureInstallmentsBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout layoutHeader, @NonNull RecyclerView rvStructureInstallments,
      @NonNull Toolbar toolbar, @NonNull TextView tvFeeAmount, @NonNull TextView tvNumInstallments,
      @NonNull TextView tvTaxAmount, @NonNull TextView tvTaxAmountLabel,
      @NonNull TextView tvTemplateName, @NonNull TextView tvTotalAmount) {
    this.root = root;
    this.layoutHeader = layoutHeader;
    this.rvStructureInstallments = rvStructureInstallments;
    this.toolbar = toolbar;
    this.tvFeeAmount = tvFeeAmount;
    this.tvNumInstallments = tvNumInstallments;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxAmountLabel = tvTaxAmountLabel;
    this.tvTemplateName = tvTemplateName;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStructureInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStructureInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_structure_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStructureInstallmentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first miss. Because id is set before each one, a
    // layout lacking both tv_tax_amount and tv_total_amount reports tv_tax_amount.
    missingId: {
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rv_structure_installments;
      RecyclerView rvStructureInstallments = ViewBindings.findChildViewById(rootView, id);
      if (rvStructureInstallments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_num_installments;
      TextView tvNumInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumInstallments == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_label;
      TextView tvTaxAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ActivityStructureInstallmentsBinding((LinearLayout) rootView, layoutHeader,
          rvStructureInstallments, toolbar, tvFeeAmount, tvNumInstallments, tvTaxAmount,
          tvTaxAmountLabel, tvTemplateName, tvTotalAmount);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
