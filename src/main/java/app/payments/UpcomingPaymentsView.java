package app.payments;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel;

/**
 * The upcoming payments tab as its presenter sees it. The presenter's names for the calls
 * (showLoading, showBatches) lead to the tab's own.
 */
public interface UpcomingPaymentsView {
    Context getContext();

    void showProgressDialog();

    void dismissProgressDialog();

    void setBatches(List<? extends BatchList> batches);

    void showSummary(UpcomingSummaryModel summary);

    void showTransactions(ArrayList<FeeTransaction> transactions);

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
}
