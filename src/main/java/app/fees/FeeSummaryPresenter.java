/*
 * Loads the unpaid-fee summary, a paged list of unpaid fee transactions and the batch list for a
 * view, and sends fee reminders. Each request runs on the io scheduler, delivers on the ui
 * scheduler and is added to the composite disposable, and every callback drops its result if the
 * view has detached. The summary and transaction loads share one loader: each sets its own flag,
 * and hideLoaderIfDone hides the loader only after both have finished. Failed Retrofit requests
 * pass their arguments to handleError in a tagged Bundle, and retryRequest reads the same keys
 * back to replay the call. Transaction paging keeps its offset, hasMore and busy flag here.
 */
package app.fees;

import android.os.Bundle;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.batch.list.TotalBatchesModel;
import co.classplus.app.data.model.payments.SendReminderModel;
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel;
import co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.xxnzg.R;

import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

import app.common.utils.AppUtils;
import app.common.utils.TestConstants;
import co.classplus.app.data.DataManager;
import io.reactivex.Observable;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class FeeSummaryPresenter<V extends UnpaidFeesView> extends BasePresenter<V> implements UnpaidFeesContract<V> {

    /**
     * searchText is applied to both the summary and the transaction queries, so set it before
     * fetching either.
     */
    public String searchText;
    /**
     * True while a summary request is in flight. Together with transactionsLoading, it decides
     * when hideLoaderIfDone may hide the shared loader.
     */
    public boolean summaryLoading;
    public boolean transactionsLoading;
    /**
     * Start index of the next transaction page, advanced by 20 only after a full page arrives.
     */
    public int offset = 0;
    public boolean hasMore = true;
    /**
     * True from the start of a transaction fetch until its result or error is handled;
     * getTransactionsBusy exposes it to the view.
     */
    public boolean transactionsBusy = false;

    @Inject
    public FeeSummaryPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable subscriptionContainer) {
        super(dataManager, schedulerProvider, subscriptionContainer);
    }

    @Override
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void fetchSummary(final String startDate, final String endDate, final int caretakerId, final HashSet<Integer> selectedBatches) {
        summaryLoading = true;
        getView().showLoading();
        // Caretakers query with their caretakerId and the selected batch ids formatted by
        // AppUtils, while others use the tutor id held by the data manager. In both cases -1 is
        // sent as null.
        Observable<UnpaidSummaryModel> observable = isCaretaker() ?
                getDataManager().getUnpaidSummaryWithBatches(
                        getDataManager().getAccessToken(),
                        searchText, startDate, endDate, caretakerId != -1 ? caretakerId : null,
                        AppUtils.formatIds(selectedBatches)
                ) :
                getDataManager().getUnpaidSummary(getDataManager().getAccessToken(), searchText, startDate, endDate, getDataManager().getTutorId() != -1 ? getDataManager().getTutorId() : null);
        getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        this::onSummaryLoaded,
                        throwable -> onSummaryError(startDate, endDate, caretakerId, selectedBatches, throwable)
                ));
    }

    @Override
    public void fetchBatches(int caretakerId) {
        getView().showLoading();
        // A caretakerId of -1 is sent as null, otherwise as its decimal string.
        getCompositeDisposable().add(getDataManager().getBatches(getDataManager().getAccessToken(), caretakerId == -1 ? null : String.valueOf(caretakerId), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        this::onBatchesLoaded,
                        this::onBatchesError
                ));
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public boolean getTransactionsBusy() {
        return transactionsBusy;
    }

    public void setTransactionsBusy(boolean transactionsBusy) {
        this.transactionsBusy = transactionsBusy;
    }

    @Override
    public void retryRequest(Bundle bundle, String apiTag) {
        // Each tag matches the one its error handler used and reads back the keys that handler
        // wrote. getInt gives 0 for a missing key, and unknown tags do nothing.
        switch (apiTag) {
            case "API_SUMMARY":
                fetchSummary(
                        bundle.getString("PARAM_START_DATE"),
                        bundle.getString("PARAM_END_DATE"),
                        bundle.getInt("CARETAKER_TUTOR_ID"),
                        (HashSet<Integer>) bundle.getSerializable("SELECTED_BATCH_IDS")
                );
                break;
            case "API_TRANSACTIONS":
                fetchTransactions(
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
            default:
                break;
        }
    }

    private void onSummaryLoaded(UnpaidSummaryModel unpaidSummaryModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().showUnpaidSummary(unpaidSummaryModel);
        summaryLoading = false;
        hideLoaderIfDone();
    }

    private void onSummaryError(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        // The flag is cleared before the error is handled, so the loader can hide even when the
        // request fails.
        summaryLoading = false;
        hideLoaderIfDone();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_START_DATE", startDate);
        bundle.putString("PARAM_END_DATE", endDate);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        bundle.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);
        // Only Retrofit errors reach handleError; any other throwable just ends the loading state.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle,
                    "API_SUMMARY");
        }
    }

    /**
     * Hides the loader only when neither request is still running. If the summary returns first,
     * the loader stays until the transactions also finish.
     */
    public final void hideLoaderIfDone() {
        if (!transactionsLoading && !summaryLoading)
            getView().hideLoading();
    }

    @Override
    public void fetchTransactions(final String startDate, final String endDate, final int caretakerId, final HashSet<Integer> selectedBatches) {
        transactionsLoading = true;
        getView().showLoading();
        setTransactionsBusy(true);
        // Asks for 20 unpaid transactions at the current offset, with the same caretaker and tutor
        // rules as fetchSummary.
        Observable<FeeTransactionModel> observable = isCaretaker() ?
                getDataManager().getFeeTransactionsWithBatches(
                        getDataManager().getAccessToken(), TestConstants.FeeStatus.UNPAID.getValue(), searchText, 20, offset, startDate,
                        endDate, caretakerId != -1 ? caretakerId : null, AppUtils.formatIds(selectedBatches)
                ) :
                getDataManager().getFeeTransactions(getDataManager().getAccessToken(), TestConstants.FeeStatus.UNPAID.getValue(),
                        searchText, 20, offset, startDate, endDate, getDataManager().getTutorId() != -1 ? getDataManager().getTutorId() : null);
        getCompositeDisposable().add(observable.subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        this::onTransactionsLoaded,
                        throwable -> onTransactionsError(startDate, endDate, caretakerId, selectedBatches, throwable)
                ));
    }

    private void onTransactionsLoaded(FeeTransactionModel feeTransactionModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        // A short page ends paging. A page of 20 rows moves offset from 0 to 20 and keeps hasMore
        // true, while a page of 7 sets hasMore false and leaves offset as it was.
        if (feeTransactionModel.getTransactionList().size() < 20) {
            setHasMore(false);
        } else {
            setHasMore(true);
            offset += 20;
        }
        transactionsLoading = false;
        hideLoaderIfDone();
        // Busy clears before showTransactions, so the view sees the presenter as idle while it
        // adds the rows.
        setTransactionsBusy(false);
        getView().showTransactions(feeTransactionModel.getTransactionList());
    }

    private void onTransactionsError(String startDate, String endDate, int tutorId, HashSet<Integer> selectedBatchIds, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        transactionsLoading = false;
        hideLoaderIfDone();
        // The offset is not advanced on failure, so a retry requests the same page again.
        setTransactionsBusy(false);
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_START_DATE", startDate);
        bundle.putString("PARAM_END_DATE", endDate);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        bundle.putSerializable("SELECTED_BATCH_IDS", selectedBatchIds);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle,
                    "API_TRANSACTIONS");
        }
    }

    @Override
    public void sendReminder(int recordId, int installmentId, int tutorId) {
        // The reminder shows and hides the loader directly, without the two loading flags.
        getView().showLoading();
        // A tutorId of -1 is sent as null.
        getCompositeDisposable().add(getDataManager().sendFeeReminder(getDataManager().getAccessToken(), recordId, installmentId, tutorId == -1 ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onReminderSent, throwable -> onReminderError(recordId, installmentId, tutorId, throwable)));
    }

    private void onReminderSent(SendReminderModel sendReminderModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().showToast(R.string.reminder_sent_successfully_double_exclamation);
        getView().hideLoading();
    }

    private void onReminderError(int recordId, int installmentId, int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_RECORD_ID", recordId);
        bundle.putInt("PARAM_INSTALLMENT_ID", installmentId);
        // The same tutorId goes back under CARETAKER_TUTOR_ID, so an API_REMINDER retry replays
        // it.
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle,
                    "API_REMINDER");
        }
    }

    /**
     * Orders names case-insensitively by lowercasing both with the default locale before
     * comparing, so Algebra sorts before biology.
     */
    public static int compareByName(BatchList o1, BatchList o2) {
        return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
    }

    private void onBatchesLoaded(TotalBatchesModel totalBatchesModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // Any of these levels may be null; if one is, the loader still hides but the view gets no
        // batches.
        if (totalBatchesModel != null && totalBatchesModel.getTotalBatches() != null &&
                totalBatchesModel.getTotalBatches().getBatchesList() != null) {
            // Sorts the list inside the model in place, then hands that same list to the view.
            Collections.sort(totalBatchesModel.getTotalBatches().getBatchesList(), (o1, o2) -> compareByName(o1, o2));
            getView().showBatches(totalBatchesModel.getTotalBatches().getBatchesList());
        }
    }

    private void onBatchesError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        // Only the loader is hidden; batch errors do not go to handleError and have no
        // retryRequest tag.
        getView().hideLoading();
    }

    @Override
    public void resetOffset() {
        // Call this before a new search or filter, so the next fetchTransactions starts from the
        // first page. hasMore is left as it is.
        offset = 0;
    }
}
