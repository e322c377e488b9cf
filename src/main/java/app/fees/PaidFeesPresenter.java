/*
 * Loads the data for the paid fees tab: a summary, paged paid transactions, and the batch list for
 * the filter. Each load is an Rx call that runs on the io scheduler and reports to the view on the
 * ui scheduler. The search text, offset, hasMore and loading values are kept here between calls,
 * so a fresh search needs setSearchQuery and resetPagination before loadPayments. Every failure
 * goes through onFailed, which clears loading and passes handleError a tag naming the API.
 */
package app.fees;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;

import javax.inject.Inject;

import app.common.utils.AppUtils;
import app.common.utils.TestConstants;
import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.batch.list.TotalBatchesModel;
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel;
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import permissions.PermissionRequest;
import schedulers.SchedulerProvider;

/**
 * The paid fees tab: the paid total (all, cash, card) and the paid instalments 20 at a time, for
 * a search text, a date range and batches; the batches to filter by.
 */
public class PaidFeesPresenter<V extends PaidFeesView> extends BasePresenter<V> {
    /**
     * Both the request size and the full-page test in onPaymentsLoaded use this value.
     */
    private static final int PAGE_SIZE = 20;

    private String searchText;
    /**
     * The number of transactions already loaded, sent as the next request's offset.
     */
    private int offset = 0;
    private boolean hasMore = true;
    /**
     * True from a payments request until its result or failure; isLoading exposes it.
     */
    private boolean loading = false;

    @Inject
    public PaidFeesPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** The tutor whose students' fees are shown: the caretaker tutor, or -1 for the signed-in tutor's own. */
    public int getCurrentPage() {
        return getDataManager().getCaretakerTutorId();
    }

    public boolean isTutor() {
        // Compares the stored user type with the tutor role's value.
        return getDataManager().getUserType() == TestConstants.UserRole.TUTOR.getValue();
    }

    /** Opened from one batch, the tab shows that batch only. */
    public boolean isSingleBatchMode() {
        return getDataManager().getSelectedBatchId() != -1;
    }

    /** Only tutors filter by batch. */
    public boolean isBatchSelectionLocked() {
        return !isTutor();
    }

    public void setSearchQuery(String query) {
        searchText = query;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean canLoadMore() {
        return hasMore;
    }

    public void resetPagination() {
        offset = 0;
        hasMore = true;
    }

    public PermissionRequest[] getUngrantedPermissions(String permission) {
        return new PermissionRequest[]{PermissionRequest.fromManifestPermission(permission)};
    }

    public void loadSummary(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds) {
        getView().showProgressDialog();
        // A tutorId of -1 is sent as null, and the batch ids are joined into one parameter by
        // AppUtils.joinIds.
        getCompositeDisposable().add(getDataManager().getPaidSummary(getDataManager().getAccessToken(), searchText, startDate, endDate,
                        tutorId == -1 ? null : tutorId, AppUtils.joinIds(batchIds))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onSummaryLoaded, throwable -> onFailed(throwable, "API_PAID_SUMMARY")));
    }

    private void onSummaryLoaded(PaidSummaryModel model) {
        // A result that arrives after the view has detached is dropped.
        if (!isViewAttached()) return;
        getView().dismissProgressDialog();
        getView().showSummary(model);
    }

    public void loadPayments(String startDate, String endDate, int tutorId, HashSet<Integer> batchIds) {
        loading = true;
        getView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().getFeeTransactionsWithBatches(getDataManager().getAccessToken(),
                        TestConstants.FeeStatus.PAID.getValue(), searchText, PAGE_SIZE, offset, startDate, endDate,
                        tutorId == -1 ? null : tutorId, AppUtils.joinIds(batchIds))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onPaymentsLoaded, throwable -> onFailed(throwable, "API_PAID_TRANSACTIONS")));
    }

    private void onPaymentsLoaded(FeeTransactionModel model) {
        // loading is cleared before the attach check, so a late result cannot leave it set.
        loading = false;
        if (!isViewAttached()) return;
        // A full page means there may be more; the next page starts after it.
        hasMore = model.getTransactionList().size() >= PAGE_SIZE;
        if (hasMore) offset += PAGE_SIZE;
        getView().dismissProgressDialog();
        getView().showPayments(model.getTransactionList());
    }

    /** The batches to filter by, in name order. */
    public void loadPage(int tutorId) {
        getCompositeDisposable().add(getDataManager().getBatches(getDataManager().getAccessToken(), tutorId == -1 ? null : String.valueOf(tutorId), null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onBatchesLoaded, throwable -> onFailed(throwable, "API_BATCHES")));
    }

    private void onBatchesLoaded(TotalBatchesModel model) {
        // If either level of the response is missing, the view keeps the batches it already had.
        if (!isViewAttached() || model.getTotalBatches() == null || model.getTotalBatches().getBatchesList() == null) return;
        // Sorts the response list in place, ignoring case, before handing it to the view.
        Collections.sort(model.getTotalBatches().getBatchesList(), (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        getView().setBatches(model.getTotalBatches().getBatchesList());
    }

    private void onFailed(Throwable throwable, String tag) {
        loading = false;
        if (!isViewAttached()) return;
        getView().dismissProgressDialog();
        // A new empty bundle goes with the tag.
        handleError(throwable, new Bundle(), tag);
    }
}
