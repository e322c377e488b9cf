/*
 * Builds and holds typed handles to the views of the paid layout, whose root is a
 * SwipeRefreshLayout, including a nested binding for an included search section. inflate creates
 * the tree from R.layout.fragment_paid and passes it to bind. bind finds each required child by id
 * and throws on the first one absent. Otherwise it returns an instance whose final fields never
 * change.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaidBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvPaid;

  /**
   * A binding object rather than a view: bind finds the included section's root by id and wraps it
   * with CommonSearchBinding.bind.
   */
  @NonNull
  public final CommonSearchBinding searchLayout;

  /**
   * The root itself, the same object as rootView, not a separate child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardAmount;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCashAmount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Parameters follow field order. Several adjacent ones share the TextView or ImageView type, so
   * misordered arguments compile and bind the wrong views.
   */
  public PaidBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView ivCard,
      @NonNull ImageView ivCash, @NonNull LinearLayout llHeader,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvPaid,
      @NonNull CommonSearchBinding searchLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvCard, @NonNull TextView tvCardAmount, @NonNull TextView tvCash,
      @NonNull TextView tvCashAmount, @NonNull TextView tvFilter,
      @NonNull TextView tvNoTransactions, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivCash = ivCash;
    this.llHeader = llHeader;
    this.nestedScrollView = nestedScrollView;
    this.rvPaid = rvPaid;
    this.searchLayout = searchLayout;
    this.refreshLayout = refreshLayout;
    this.tvCard = tvCard;
    this.tvCardAmount = tvCardAmount;
    this.tvCash = tvCash;
    this.tvCashAmount = tvCashAmount;
    this.tvFilter = tvFilter;
    this.tvNoTransactions = tvNoTransactions;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. When attachToParent is
    // true the view is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first absent id. A view found under an id but
   * of another class fails with ClassCastException at its assignment.
   */
  @NonNull
  public static PaidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_cash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_paid;
      RecyclerView rvPaid = ViewBindings.findChildViewById(rootView, id);
      if (rvPaid == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Found as a plain View, because its children are exposed through its own binding type and
      // not as one widget.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so it never receives null. Any exception it throws
      // ends this bind before the TextView lookups below.
      CommonSearchBinding binding_searchLayout = CommonSearchBinding.bind(searchLayout);

      // Casting the root throws ClassCastException if it is not a SwipeRefreshLayout; this happens
      // after the search section binds, so errors from those earlier steps are reported first.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_amount;
      TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_cash_amount;
      TextView tvCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmount == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_transactions;
      TextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Passes the wrapped search binding, not the found View, to match the field's type.
      return new PaidBinding((SwipeRefreshLayout) rootView, ivCard, ivCash, llHeader,
          nestedScrollView, rvPaid, binding_searchLayout, refreshLayout, tvCard, tvCardAmount,
          tvCash, tvCashAmount, tvFilter, tvNoTransactions, tvTotalAmount);
    }
    // Resolves the id left by the break to a name such as package:id/tv_filter, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
