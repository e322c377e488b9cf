/*
 * Gives typed access to the views of the fragment_unpaid_upcoming layout. inflate builds the view
 * tree and then calls bind, and callers that already hold a root call bind directly, so the same
 * checks run on both paths. bind looks up each required child by id and passes every reference to
 * the constructor, which stores them in final fields. The root must be a SwipeRefreshLayout and
 * appears twice, as rootView and as swipeRefresh. The search_layout child is wrapped in its own
 * SearchLayoutBinding instead of being kept as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentUpcomingPaymentsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvUnpaidUpcoming;

  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Stores the given references without checking them; bind is the path that confirms each one was
   * found before calling this.
   */
  public FragmentUpcomingPaymentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvUnpaidUpcoming, @NonNull SearchLayoutBinding searchLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvFilter,
      @NonNull TextView tvNoTransactions, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.nestedScrollView = nestedScrollView;
    this.rvUnpaidUpcoming = rvUnpaidUpcoming;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvFilter = tvFilter;
    this.tvNoTransactions = tvNoTransactions;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the root comes back unattached, while parent is still passed
    // so the inflater can build layout params for the root from it. Attaching is done by hand on
    // the next line, so a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_unpaid_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingPaymentsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is declared outside the labeled block, so after a break it still holds the id of the view
    // that was not found, and the error names that id. Lookups run in field order, so only the
    // first missing view is reported.
    missingId: {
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

      id = R.id.rv_unpaid_upcoming;
      RecyclerView rvUnpaidUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (rvUnpaidUpcoming == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The included view goes through SearchLayoutBinding.bind, so the field exposes that nested
      // binding and its children rather than the bare view.
      SearchLayoutBinding binding_searchLayout = SearchLayoutBinding.bind(searchLayout);

      // swipeRefresh is the root itself, not a child lookup, so it needs no null check; a root of
      // any other type fails here with a ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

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

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      return new FragmentUpcomingPaymentsBinding((SwipeRefreshLayout) rootView, llHeader,
          nestedScrollView, rvUnpaidUpcoming, binding_searchLayout, swipeRefresh, tvFilter,
          tvNoTransactions, tvTotalAmount, tvTotalLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
