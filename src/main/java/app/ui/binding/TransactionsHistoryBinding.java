/*
 * Binds the transactions history screen from activity_transactions_history, whose root is a
 * ConstraintLayout. inflate builds the tree and passes the root to bind. bind finds the
 * empty-state include, the transactions list and the toolbar by id. The empty-state view is
 * wrapped in a NoTransactionsBinding, so callers reach its children through that object rather
 * than through a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TransactionsHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This is a nested binding for the ll_no_transactions include, not the include's view itself.
   */
  @NonNull
  public final NoTransactionsBinding llNoTransactions;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final Toolbar toolbar;

  public TransactionsHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull NoTransactionsBinding llNoTransactions, @NonNull RecyclerView rvTransactions,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.llNoTransactions = llNoTransactions;
    this.rvTransactions = rvTransactions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the return value, and attaching happens by
    // hand only when requested, with parent then required to be non-null.
    View root = inflater.inflate(R.layout.activity_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_no_transactions;
      View llNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llNoTransactions == null) {
        break missingId;
      }
      // The include is wrapped only after its null check passes. Any exception from
      // NoTransactionsBinding.bind escapes directly instead of reaching the missing-view message.
      NoTransactionsBinding binding_llNoTransactions = NoTransactionsBinding.bind(llNoTransactions);

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once the include, the list and the toolbar are all
      // found.
      return new TransactionsHistoryBinding((ConstraintLayout) rootView, binding_llNoTransactions,
          rvTransactions, toolbar);
    }
    // Example: if rv_transactions is absent, the already-built nested binding is discarded and the
    // message names rv_transactions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
