package app.fees;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel;
import payment.filter.UpcomingFeesAdapter;

/** The unpaid fees tab as its presenter and its rows see it; their names lead to the tab's own. */
public interface UnpaidFeesView extends UpcomingFeesAdapter.UpcomingFeeClickListener {
    Context getContext();

    void showProgressDialog();

    void dismissProgressDialog();

    void showSummary(UnpaidSummaryModel summary);

    void onTransactionsLoaded(ArrayList<FeeTransaction> transactions);

    void onBatchesLoaded(List<? extends BatchList> batches);

    void showDetails(FeeTransaction transaction);

    /** Tells the host whether a filter is on. */
    void setFilterActive(boolean isActive);

    default void showLoading() {
        showProgressDialog();
    }

    default void hideLoading() {
        dismissProgressDialog();
    }

    default void showUnpaidSummary(UnpaidSummaryModel summary) {
        showSummary(summary);
    }

    default void showTransactions(ArrayList<FeeTransaction> transactions) {
        onTransactionsLoaded(transactions);
    }

    default void showBatches(List<? extends BatchList> batches) {
        onBatchesLoaded(batches);
    }

    default void showToast(int resId) {
        if (getContext() != null) Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    default void onTransactionClicked(FeeTransaction transaction) {
        showDetails(transaction);
    }

    /** Leaving the selection of rows needs nothing more here: the rows redraw themselves. */
    @Override
    default void onSelectionModeChanged(boolean isEnabled) {
    }
}
