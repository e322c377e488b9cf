package app.payments;

import android.os.Bundle;

import java.util.HashSet;

import app.common.utils.TestConstants;
import co.classplus.app.data.DataManager;

/**
 * The upcoming payments tab's presenter: the upcoming total and instalments (20 a page) for a
 * search text, dates and batches, reminders and the batches to filter by. The tab's names for the
 * calls lead to the presenter's own.
 */
public interface UpcomingPaymentsPresenter<V extends UpcomingPaymentsView> extends payment.filter.TaxSettings {
    DataManager getDataManager();

    void attachView(V view);

    void detachView();

    void setCenterId(String centerId);

    void retryApiCall(Bundle bundle, String tag);

    void loadSummary(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds);

    void loadTransactions(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds);

    void sendReminder(int recordId, int installmentId, int tutorId);

    void fetchBatches(int tutorId);

    boolean getHasMorePages();

    boolean getFiltersApplied();

    void resetTransactionOffset();

    /** Tutors see every student's fees, filtered by tutor and batches; students and parents see their own. */
    default boolean isTutorFilterEnabled() {
        return getDataManager().getUserType() == TestConstants.UserRole.TUTOR.getValue();
    }

    default void fetchUpcomingFees(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds) {
        loadTransactions(startDate, endDate, tutorId, batchIds);
    }

    default void fetchUpcomingSummary(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds) {
        loadSummary(startDate, endDate, tutorId, batchIds);
    }

    default void loadInitialData(int tutorId) {
        fetchBatches(tutorId);
    }

    /** The tutor whose students' fees are listed: the caretaker tutor, or -1 for the signed-in one's own. */
    default int getFilterType() {
        return getDataManager().getCaretakerTutorId();
    }

    default double getTaxValue() {
        return getDataManager().getFeeTaxRate();
    }

    default double getDefaultTaxValue() {
        return getDataManager().getFeeTaxRate();
    }

    default boolean hasMorePages() {
        return getHasMorePages();
    }

    default boolean isLoading() {
        return getFiltersApplied();
    }

    default void resetPagination() {
        resetTransactionOffset();
    }

    default void setSearchQuery(String query) {
        setCenterId(query);
    }

    default boolean isBatchFilterHidden() {
        return !isTutorFilterEnabled();
    }

    /** Fees are filtered by batch, not by course. */
    default boolean isCourseFilterHidden() {
        return true;
    }

    default boolean isNameSearchEnabled() {
        return isTutorFilterEnabled();
    }
}
