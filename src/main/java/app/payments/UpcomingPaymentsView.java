package app.payments;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel;
import payment.filter.UpcomingFeesAdapter;

/**
 * The upcoming payments tab as its presenter and its rows see it. The presenter's names for the
 * calls (showLoading, showBatches, a row's onTransactionClicked) lead to the tab's own.
 */
public interface UpcomingPaymentsView extends UpcomingFeesAdapter.UpcomingFeeClickListener {
    Context getContext();

    void showProgressDialog();

    void dismissProgressDialog();

    void setBatches(List<? extends BatchList> batches);

    void showSummary(UpcomingSummaryModel summary);

    void showTransactions(ArrayList<FeeTransaction> transactions);

    void onTransactionSelected(FeeTransaction transaction);

    /** The host's busy state while the tab loads. */
    void setLoading(boolean loading);

    default void showLoading() {
        showProgressDialog();
    }

    default void hideLoading() {
        dismissProgressDialog();
    }

    default void showBatches(List<? extends BatchList> batches) {
        setBatches(batches);
    }

    default void showToast(String message) {
        if (getContext() != null) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    default void onTransactionClicked(FeeTransaction transaction) {
        onTransactionSelected(transaction);
    }

    /** Leaving the selection of rows needs nothing more here: the rows redraw themselves. */
    @Override
    default void onSelectionModeChanged(boolean isEnabled) {
    }
}
