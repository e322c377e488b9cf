/*
 * Presenter for the upcoming fee payments screen: it loads a summary and a paged list of upcoming
 * transactions, sends fee reminders and fetches the batch list used for filtering. Each of these
 * is an RxJava chain that runs on the io scheduler and delivers its result on the ui scheduler.
 * The summary and transactions requests can run together and share one loader, so each sets its
 * own in-progress flag and clears it through hideLoadingIfIdle. Paging state and filtersApplied
 * live in fields that the view reads through getters. Failures pack their arguments into a Bundle
 * under a tag for handleError, and retryApiCall reads the same tags and keys to repeat the
 * request.
 */
package app.payments;

import android.os.Bundle;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.batch.list.TotalBatchesModel;
import co.classplus.app.data.model.payments.SendReminderModel;
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel;
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.xxnzg.R;

import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

import app.common.utils.TestConstants;
import app.common.utils.AppUtils;

import co.classplus.app.data.DataManager;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class FeesPresenter<V extends UpcomingPaymentsView> extends BasePresenter<V> implements UpcomingPaymentsPresenter<V>  {

    /**
     * Sent with every summary and transaction request, so setCenterId must be called before those
     * loads or null is sent.
     */
    public String centerId;
    /**
     * Each of this flag and the next is set when its request starts and cleared in both its
     * success and error callbacks; hideLoadingIfIdle needs both to be false.
     */
    public boolean transactionsInProgress;
    public boolean summaryInProgress;
    /**
     * Offset of the next transaction page; it advances by 20 only after a full page and goes back
     * to 0 only in resetTransactionOffset.
     */
    public int transactionOffset = 0;
    public boolean hasMorePages = true;
    /**
     * True only while a transactions request is pending: loadTransactions sets it and both of its
     * callbacks clear it.
     */
    public boolean filtersApplied = false;

    @Inject
    public FeesPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Case-insensitive name order used to sort batches; "alpha" sorts before "Beta" because both
     * are compared in lowercase.
     */
    public static int compareBatchNames(BatchList first, BatchList second) {
        return first.getName().toLowerCase().compareTo(second.getName().toLowerCase());
    }

    @Override
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    @Override
    public void retryApiCall(Bundle bundle, String tag) {
        // The keys and tags match those the error handlers store; the batch id set is put in as a
        // Serializable HashSet, hence the cast back. Unknown tags do nothing.
        switch (tag) {
            case "API_TRANSACTIONS":
                loadTransactions(
                        bundle.getString("PARAM_START_DATE"),
                        bundle.getString("PARAM_END_DATE"),
                        bundle.getInt("CARETAKER_TUTOR_ID"),
                        (HashSet<Integer>) bundle.getSerializable("SELECTED_BATCH_IDS")
                );
                break;
            case "API_REMINDER":
                sendReminder(
                        bundle.getInt("PARAM_RECORD_ID"),
                        bundle.getInt("PARAM_INSTALLMENT_ID"),
                        bundle.getInt("CARETAKER_TUTOR_ID")
                );
                break;

            case "API_SUMMARY":
                loadSummary(bundle.getString("PARAM_START_DATE"),
                        bundle.getString("PARAM_END_DATE"),
                        bundle.getInt("CARETAKER_TUTOR_ID"),
                        (HashSet<Integer>) bundle.getSerializable("SELECTED_BATCH_IDS")
                );
                break;
        }
    }

    @Override
    public void loadSummary(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds) {
        summaryInProgress = true;
        getMvpView().showLoading();
        // With the tutor filter on, the request uses the tutorId argument and the joined batch
        // ids; otherwise it uses the stored caretaker tutor id and ignores both arguments. A tutor
        // id of -1 is sent as null.
        getCompositeDisposable().add(isTutorFilterEnabled() ?
                getDataManager().getUpcomingSummaryForTutor(getDataManager().getAccessToken(), centerId, startDate, endDate, (tutorId == -1 ? null : tutorId), AppUtils.joinIds(selectedBatchIds))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> onSummaryLoaded(response),
                                throwable -> onSummaryError(startDate, endDate,tutorId, selectedBatchIds, throwable))
                :
                getDataManager().getUpcomingSummary(getDataManager().getAccessToken(),
                        centerId,
                        startDate,
                        endDate,
                        (getDataManager().getCaretakerTutorId() == -1 ? null : getDataManager().getCaretakerTutorId())
                )
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> onSummaryLoaded(response),
                                throwable -> onSummaryError(startDate, endDate,tutorId,selectedBatchIds,throwable))
        );
    }

    private void onSummaryLoaded(UpcomingSummaryModel response) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().showSummary(response);
        // The flag is cleared before hideLoadingIfIdle so that the check sees this request as
        // finished; the loader stays up if transactions are still loading.
        summaryInProgress = false;
        hideLoadingIfIdle();
    }

    private void onSummaryError(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        summaryInProgress = false;
        hideLoadingIfIdle();
        // Stores the original arguments, including those the untutored branch ignores, so that a
        // retry repeats the call with the same inputs.
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_START_DATE", startDate);
        bundle.putString("PARAM_END_DATE", endDate);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        bundle.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);
        handleError((RetrofitException) throwable, bundle, "API_SUMMARY");
    }

    // Hides the loader only once neither the summary nor the transactions request is running.
    public final void hideLoadingIfIdle() {
        if (!transactionsInProgress
                && !summaryInProgress)
            getMvpView().hideLoading();
    }

    @Override
    public void loadTransactions(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds) {
        // Uses the current transactionOffset unchanged, so a load meant to start from the first
        // page needs resetTransactionOffset first; the tutor and batch filters follow the same
        // rule as loadSummary.
        transactionsInProgress = true;
        getMvpView().showLoading();
        setFiltersApplied(true);

        // Transactions are requested in pages of 20 starting at transactionOffset.
        getCompositeDisposable().add(isTutorFilterEnabled() ?
                getDataManager().getFeeTransactionsForTutor(
                        getDataManager().getAccessToken(),
                        TestConstants.StatusType.UPCOMING.getValue(),
                        centerId,
                        20,
                        transactionOffset,
                        startDate,
                        endDate,
                        (tutorId == -1 ? null : tutorId),
                        AppUtils.joinIds(selectedBatchIds))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> onTransactionsLoaded(response),
                                throwable -> onTransactionsError(startDate, endDate, tutorId, selectedBatchIds, throwable))
                :
                getDataManager().getFeeTransactions(
                        getDataManager().getAccessToken(),
                        TestConstants.StatusType.UPCOMING.getValue(),
                        centerId,
                        20,
                        transactionOffset,
                        startDate,
                        endDate,
                        (getDataManager().getCaretakerTutorId() == -1 ? null : getDataManager().getCaretakerTutorId()))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> onTransactionsLoaded(response),
                                throwable -> onTransactionsError(startDate, endDate, tutorId, selectedBatchIds, throwable))
        );
    }

    private void onTransactionsLoaded(FeeTransactionModel response) throws Exception {
        if (!isViewAttached())
            return;
        // A page shorter than 20 is the last one. If the pages at offsets 0 and 20 are full and
        // the third holds 7 rows, hasMorePages becomes false and the offset stays at 40. A full
        // page moves the offset on by 20 for the next call.
        if (response.getTransactionList().size() < 20) {
            setHasMorePages(false);
        } else {
            setHasMorePages(true);
            transactionOffset += 20;
        }
        // Cleared before the idle check, as in onSummaryLoaded, so the loader hides only if the
        // summary is also done.
        transactionsInProgress = false;
        hideLoadingIfIdle();
        // Cleared before showTransactions, so getFiltersApplied already reads false by the time
        // the view receives the list.
        setFiltersApplied(false);
        getMvpView().showTransactions(response.getTransactionList());
    }

    private void onTransactionsError(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        // Same cleanup as on success, but the offset and hasMorePages are left unchanged, so a
        // retry asks for the same page.
        transactionsInProgress = false;
        hideLoadingIfIdle();
        setFiltersApplied(false);
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_START_DATE", startDate);
        bundle.putString("PARAM_END_DATE", endDate);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        bundle.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);
        handleError((RetrofitException) throwable, bundle, "API_TRANSACTIONS");
    }

    @Override
    public void sendReminder(int recordId, int installmentId, int tutorId) {
        getMvpView().showLoading();
        // A tutor id of -1 goes out as null, while the raw id is kept for the retry bundle.
        getCompositeDisposable().add(getDataManager().sendFeeReminder(getDataManager().getAccessToken(), recordId, installmentId, (tutorId == -1 ? null : tutorId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(sendReminderModelResponse -> onReminderSent(sendReminderModelResponse), throwable -> onReminderError(recordId, installmentId, tutorId, throwable)));
    }

    /**
     * Hides the loader directly rather than through hideLoadingIfIdle, and takes the success text
     * from the application context.
     */
    private void onReminderSent(SendReminderModel response) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().showToast(ClassplusApplication.getContext().getString(R.string.reminder_sent_successfully));
        getMvpView().hideLoading();
    }

    private void onReminderError(int recordId, int installmentId, int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_RECORD_ID", recordId);
        bundle.putInt("PARAM_INSTALLMENT_ID", installmentId);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, bundle, "API_REMINDER");
    }

    @Override
    public void fetchBatches(int tutorId) {
        getMvpView().showLoading();
        // The tutor id is sent as a string, or as null for -1; the last filter argument is always
        // null.
        getCompositeDisposable().add(getDataManager().getBatches(getDataManager().getAccessToken(),
                (tutorId == -1 ? null : String.valueOf(tutorId)), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onBatchesLoaded(response),
                        throwable -> onBatchesError(throwable))
        );
    }

    private void onBatchesLoaded(TotalBatchesModel response) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideLoading();
        // Batches are shown only when every level of the response is non-null; otherwise only the
        // loader is hidden.
        if (response != null
                && response.getTotalBatches() != null
                && response.getTotalBatches().getBatchesList() != null) {
            // Sorts the response's own list in place before passing it to the view.
            Collections.sort(response.getTotalBatches().getBatchesList(), (b1, b2) -> compareBatchNames(b1, b2));
            getMvpView().showBatches(response.getTotalBatches().getBatchesList());
        }
    }

    /**
     * A batch failure only hides the loader, with no message and no retry bundle.
     */
    private void onBatchesError(Throwable throwable) throws Exception {
        if (!isViewAttached())
            return;
        getMvpView().hideLoading();
    }

    @Override
    public boolean getHasMorePages() {
        return hasMorePages;
    }

    public void setHasMorePages(boolean hasMorePages) {
        this.hasMorePages = hasMorePages;
    }

    @Override
    public boolean getFiltersApplied() {
        return filtersApplied;
    }

    public void setFiltersApplied(boolean filtersApplied) {
        this.filtersApplied = filtersApplied;
    }

    @Override
    public void resetTransactionOffset() {
        // Call this before a load that should start from the first page, since loadTransactions
        // never resets the offset itself.
        transactionOffset = 0;
    }
}
