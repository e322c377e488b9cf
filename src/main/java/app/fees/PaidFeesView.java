/*
 * Declares what a presenter can do to the paid fees screen: show or dismiss a progress dialog, and
 * hand it the batches to filter by, the fee transactions and a paid summary.
 */
package app.fees;

import java.util.ArrayList;
import java.util.List;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel;

/** The paid fees tab as its presenter sees it. */
public interface PaidFeesView {
    void showProgressDialog();

    void dismissProgressDialog();

    void setBatches(List<? extends BatchList> batches);

    void showPayments(ArrayList<FeeTransaction> transactions);

    void showSummary(PaidSummaryModel model);
}
