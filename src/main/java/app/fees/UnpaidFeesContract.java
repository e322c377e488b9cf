package app.fees;

import android.os.Bundle;

import java.util.HashSet;

import app.common.utils.TestConstants;
import co.classplus.app.data.DataManager;

/**
 * The unpaid fees tab's presenter: the unpaid total and instalments (20 a page) for a search text,
 * dates and batches, reminders and the batches to filter by. The tab's names lead to its own.
 */
public interface UnpaidFeesContract<V extends UnpaidFeesView> extends payment.filter.TaxSettings {
    DataManager getDataManager();

    void attachView(V view);

    void detachView();

    void setSearchText(String searchText);

    void fetchSummary(String startDate, String endDate, int caretakerId, HashSet<Integer> selectedBatches);

    void fetchTransactions(String startDate, String endDate, int caretakerId, HashSet<Integer> selectedBatches);

    void fetchBatches(int caretakerId);

    void sendReminder(int recordId, int installmentId, int tutorId);

    boolean getHasMore();

    boolean getTransactionsBusy();

    void retryRequest(Bundle bundle, String apiTag);

    void resetOffset();

    /** A tutor sees the fees of the tutor's students, by batch; students and parents their own. */
    default boolean isCaretaker() {
        return getDataManager().getUserType() == TestConstants.UserRole.TUTOR.getValue();
    }

    /** The tutor whose students' fees are listed: the caretaker tutor, or -1 for the signed-in one's own. */
    default int getFeeType() {
        return getDataManager().getCaretakerTutorId();
    }

    default void loadSummary(int caretakerId) {
        fetchBatches(caretakerId);
    }

    default double getTaxRate() {
        return getDataManager().getFeeTaxRate();
    }

    default double getDefaultTaxValue() {
        return getDataManager().getFeeTaxRate();
    }

    default boolean hasMorePages() {
        return getHasMore();
    }

    default boolean isLoading() {
        return getTransactionsBusy();
    }

    default void resetPagination() {
        resetOffset();
    }

    default void setSearchQuery(String query) {
        setSearchText(query);
    }

    default boolean isBatchFilterHidden() {
        return !isCaretaker();
    }

    default boolean isCourseSearchEnabled() {
        return isCaretaker();
    }

    /** Opened from one batch, the tab shows that batch only. */
    default boolean isSingleBatch() {
        return getDataManager().getSelectedBatchId() != -1;
    }
}
