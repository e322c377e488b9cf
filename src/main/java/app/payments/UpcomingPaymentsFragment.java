/*
 * Shows upcoming fee instalments in a paged list with a total, for either a tutor or a
 * student/parent view chosen by a creation argument, and lets the user filter, search and act on
 * single instalments. The presenter fetches pages and the summary; results come back through the
 * view callbacks, which append to the adapter and update the total. The filter sheet edits pending
 * choices; Apply or the custom date pickers copy them into selectedBatchIds, startDate and
 * endDate, which every fetch reads. Tapping a row fills a shared details sheet whose buttons start
 * other screens, and their results trigger delayed reloads or a host refresh.
 */
package app.payments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.payments.feerecord.FeeRecord;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.UpcomingSummaryModel;
import co.classplus.app.ui.student.payfee.PayFeeActivity;
import co.classplus.app.ui.tutor.feemanagement.PaymentsActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.stan.xxnzg.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.ui.BaseFragment;

import app.common.utils.ShareHelper;
import app.common.utils.AppUtils;
import app.common.utils.DateTimeUtils;
import app.common.utils.ErrorLogger;
import app.common.utils.TestConstants;

import app.dialog.DatePickerDialogFragment;

import app.ui.binding.FragmentUpcomingPaymentsBinding;

import app.common.ui.RecyclerViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import payment.filter.BatchSelectionAdapter;
import payment.filter.UpcomingFeesAdapter;

import androidx.core.content.ContextCompat;

public class UpcomingPaymentsFragment extends BaseFragment implements UpcomingPaymentsView, UpcomingFeesAdapter.UpcomingFeeClickListener {

    /**
     * The view binding is created in onCreateView and used by every UI method after that, so none
     * of them may run before the view exists.
     */
    public FragmentUpcomingPaymentsBinding binding;
    public View editLayout;
    public TextView nameText;
    public TextView installmentText;
    public TextView dateText;
    public TextView amountText;
    public TextView dueDateText;
    public TextView notesText;
    public TextView recordPaymentText;
    public TextView sendReminderText;
    public TextView payFeesText;
    /**
     * Only shown for student/parent transactions with the EMI flag set to YES; it routes payment
     * through the host listener instead of opening a payment screen.
     */
    public LinearLayout payWithEzCredLayout;
    public TextView viewMoreLessText;
    public RecyclerView batchesRecyclerView;
    public BottomSheetDialog filterSheet;
    public BottomSheetDialog detailsSheet;
    public UpcomingFeesAdapter upcomingAdapter;


    /**
     * requestDateFormat builds the yyyy-MM-dd strings sent as date bounds; serverDateFormat parses
     * due dates returned by the server.
     */
    public SimpleDateFormat requestDateFormat, serverDateFormat;

    /**
     * Working calendars for the date filters; the radio handlers and the pickers overwrite them
     * before each use.
     */
    public Calendar startCalendar, endCalendar;
    /**
     * Debounce timer for search typing; it is swapped for a new one on each keystroke because a
     * cancelled Timer cannot schedule again.
     */
    public Timer searchTimer;

    /**
     * The host activity, set in onAttach and cleared in onDestroy; it receives loading state and
     * EMI full-fee payment requests.
     */
    public PaymentActionListener listener;
    /**
     * Id of the date radio that was last applied; the sheet returns to this button when shown or
     * dismissed, so unapplied radio taps are undone.
     */
    public int checkedRadioId;

    @Inject
    public UpcomingPaymentsPresenter<UpcomingPaymentsView> feePresenter;
    /**
     * True for the student/parent view, false for tutors; it selects the details binder and is
     * passed to the list adapter.
     */
    public boolean isStudentParent;
    /**
     * Batch ids that have been applied and are sent with every fetch; the sheet's adapter holds
     * the pending selection until Apply or custom date copies it here.
     */
    public HashSet<Integer> selectedBatchIds = new HashSet<>();
    /**
     * Mirrors whether every batch in the sheet is selected and decides what the select-all label
     * does next.
     */
    public boolean allSelected = false;

    public RadioButton allRadioButton;
    public BatchSelectionAdapter batchAdapter;

    /**
     * Applied date bounds in yyyy-MM-dd form; null on both means no date limit, as for the All
     * radio.
     */
    public String startDate = null, endDate = null;
    /**
     * Created with the fragment, so its posts run on the thread that built the fragment; search
     * results and delayed reloads go through it so they can be cancelled in onDestroy.
     */
    public final Handler handler = new Handler();
    /**
     * Stores the role flag in the arguments bundle, where onViewReady reads it back, so the value
     * is still there when the fragment is recreated.
     */
    public static UpcomingPaymentsFragment newInstance(boolean isStudentParent) {
        Bundle args = new Bundle();
        args.putBoolean("param_is_student_parent", isStudentParent);
        UpcomingPaymentsFragment fragment = new UpcomingPaymentsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void setBatches(List<? extends BatchList> batches) {
        batchAdapter.setBatches(batches);
        viewMoreLessText.setVisibility(batches.size() > 5 ? View.VISIBLE : View.GONE);
        viewMoreLessText.setText(R.string.view_more);
    }

    /**
     * Empties the adapter and redraws, leaving the list blank until the next page arrives through
     * showTransactions.
     */
    public void refreshUpcomingList() {
        upcomingAdapter.clearTransactions();
        upcomingAdapter.notifyDataSetChanged();
    }

    public void dismissDetails() {
        if (detailsSheet != null)
            detailsSheet.dismiss();
    }


    /**
     * Returns the adapter's own list field, so callers see and change the same list the adapter
     * draws.
     */
    public ArrayList<FeeTransaction> getUpcomingTransactions() {
        return upcomingAdapter.transactions;
    }

    /**
     * With refresh, pagination resets and rows are cleared first, so the next result starts a new
     * list from the first page; without it, the next page is appended. The list and the summary
     * are both requested with the same dates, filter type and batch ids, so the total matches the
     * filter.
     */
    public final void loadTransactions(String startDate, String endDate, boolean refresh) {
        if (refresh) {
            feePresenter.resetPagination();
            upcomingAdapter.clearTransactions();
        }
        feePresenter.fetchUpcomingFees(startDate, endDate, feePresenter.getFilterType(), selectedBatchIds);
        feePresenter.fetchUpcomingSummary(startDate, endDate, feePresenter.getFilterType(),selectedBatchIds);
    }

    @Override
    public void onPauseAction() {
        feePresenter.fetchUpcomingFees(null, null, feePresenter.getFilterType(), selectedBatchIds);
        allRadioButton.setChecked(true);
        setPermissionRequested(true);
    }

    @Override
    public void onViewReady(View view) {
        isStudentParent = getArguments().getBoolean("param_is_student_parent");
        requestDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        serverDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));

        setupSearch();

        binding.tvTotalLabel.setText(R.string.upcoming_payment);

        // The adapter starts empty and is filled page by page through showTransactions.
        upcomingAdapter = new UpcomingFeesAdapter(getContext(), new ArrayList<>(), this,
                false, isStudentParent, feePresenter);
        binding.rvUnpaidUpcoming.setAdapter(upcomingAdapter);
        binding.rvUnpaidUpcoming.setLayoutManager(new LinearLayoutManager(getContext()));
        // Paging is driven by the outer scroll view because nested scrolling is turned off for the
        // list, so the list itself does not scroll.
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            onListScrolled();
        });
        RecyclerViewUtils.setNestedScrollingEnabled(binding.rvUnpaidUpcoming, false);

        batchAdapter = new BatchSelectionAdapter();
        setupFilterSheet();
        checkedRadioId = allRadioButton.getId();

        // First load uses no date bounds and no refresh, matching the All radio that
        // checkedRadioId now points to.
        loadTransactions(null, null, false);

        setupDetailsSheet();

        binding.swipeRefresh.setOnRefreshListener(this::onRefreshed);

        // Created here so the search listener always has a timer to cancel before it schedules a
        // new one.
        searchTimer = new Timer();

        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_color_primary_14dp, 0);

        // Starts the presenter's own first load with the current filter type, next to the fetches
        // already started above.
        feePresenter.loadInitialData(feePresenter.getFilterType());
        setupClickListeners();

    }


    @Override
    public void setLoading(boolean loading) {
        listener.setLoading(loading);
    }

    @Override
    public void showTransactions(ArrayList<FeeTransaction> transactions) {

        upcomingAdapter.addTransactions(transactions);
        if (upcomingAdapter.getItemCount() < 1) {
            binding.tvNoTransactions.setVisibility(View.VISIBLE);
            binding.rvUnpaidUpcoming.setVisibility(View.GONE);
        } else {
            binding.tvNoTransactions.setVisibility(View.GONE);
            binding.rvUnpaidUpcoming.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onTransactionSelected(FeeTransaction transaction) {
        if (detailsSheet != null) {
            try {
                if (!isStudentParent)
                    bindTutorDetails(transaction);
                else
                    bindStudentDetails(transaction);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            detailsSheet.show();
        }
    }


    public void showFilterSheet() {
        if (filterSheet != null)
            filterSheet.show();
    }

    /**
     * Contract the host activity must meet; onAttach throws if it does not.
     */
    public interface PaymentActionListener {
        void setLoading(boolean loading);

        void payFullFees(int installmentId);
    }

    private void onSearchClicked(View view) {
        binding.searchLayout.tvSearch.setVisibility(View.GONE);
    }

    public void expandSearch() {
        // Only opens the search field when it is collapsed, hiding the placeholder text so it does
        // not overlap the field.
        if (binding.searchLayout.searchView1.isIconified()) {
            binding.searchLayout.tvSearch.setVisibility(View.GONE);
            binding.searchLayout.searchView1.setIconified(false);
        }
    }

    /**
     * The gap is zero when the scroll view's visible bottom reaches the list's bottom, e.g. list
     * bottom 2400, view height 1800, scrollY 600 gives 2400 - (1800 + 600) = 0. A new page is
     * requested only when the presenter is idle and reports more pages, so repeated scroll events
     * at the bottom do not queue duplicate fetches.
     */
    private void onListScrolled() {

        // Load the next page once the list's bottom is reached
        if (binding.nestedScrollView.findViewById(R.id.rv_unpaid_upcoming)
                .getBottom() - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY()) == 0) {
            if (!feePresenter.isLoading() && feePresenter.hasMorePages()) {
                loadTransactions(startDate, endDate, false);
            }
        }
    }

    /**
     * Brings back the placeholder; returning false lets the SearchView run its default close
     * handling too.
     */
    private boolean onSearchClosed() {
        binding.searchLayout.tvSearch.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * When All is already checked the dates are cleared here; otherwise checking All makes the
     * radio listener clear them. The list is then reloaded from the first page and the adapter is
     * emptied again, and the host's loading flag is turned off.
     */
    public void reloadTransactions(boolean feeCategory) {
        if (allRadioButton.isChecked()) {

            startDate = null;
            endDate = null;
        } else {
            allRadioButton.setChecked(true);
        }
        loadTransactions(startDate, endDate, true);
        listener.setLoading(false);

        refreshUpcomingList();
    }

    /**
     * The pull spinner is stopped at once; progress after that is shown through
     * showProgressDialog.
     */
    private void onRefreshed() {
        binding.swipeRefresh.setRefreshing(false);
        reloadTransactions(true);
    }

    public final void setupClickListeners() {
        binding.tvFilter.setOnClickListener(v -> showFilterSheet());
        binding.searchLayout.layoutSearch.setOnClickListener(v -> expandSearch());
    }

    /**
     * Combines the chosen end day with the start day kept from the first picker, formats both as
     * yyyy-MM-dd and reloads from the first page.
     */
    private void onEndDateSet(int year, int monthOfYear, int dayOfMonth) {
        endCalendar.set(Calendar.YEAR, year);
        endCalendar.set(Calendar.MONTH, monthOfYear);
        endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        startDate = requestDateFormat.format(startCalendar.getTime());
        endDate = requestDateFormat.format(endCalendar.getTime());
        loadTransactions(startDate, endDate, true);
    }

    /**
     * Keeps the start day in startCalendar and opens the end picker, so a date range is applied
     * only once both days are picked.
     */
    private void onStartDateSet(int year, int monthOfYear, int dayOfMonth) {
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, monthOfYear);
        startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        showEndDatePicker();
    }

    /**
     * Only active instalments open the payment screen; the transaction is sent as a one-item list
     * under the key the payment screen reads. The details sheet closes in both cases.
     */
    private void onPayFeesClicked(FeeTransaction transaction, View v) {
        if (transaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {
            Intent intent = new Intent(getActivity(), PayFeeActivity.class);
            ArrayList<FeeTransaction> feeTransactionList = new ArrayList<>();
            feeTransactionList.add(transaction);
            intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", feeTransactionList);
            startActivityForResult(intent, 776);
        } else {
            onFeatureAction(R.string.you_can_pay_fees_active_instalments_only);
        }
        detailsSheet.dismiss();
    }

    /**
     * Only active instalments can be recorded; request code 4521 makes onActivityResult reload
     * after a successful record.
     */
    private void onRecordPaymentClicked(FeeTransaction transaction, View v) {
        if (transaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {
            Intent intent1 = new Intent(getActivity(), RecordPaymentActivity.class);
            intent1.putExtra("param_fee_transaction", transaction);
            startActivityForResult(intent1, 4521);
        } else {
            onFeatureAction(R.string.make_instalment_active);
        }
        detailsSheet.dismiss();
    }

    /**
     * Sends the reminder through the presenter with the fee record id and the instalment id;
     * inactive instalments get a message instead.
     */
    private void onSendReminderClicked(FeeTransaction transaction, View v) {
        if (transaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {
            feePresenter.sendReminder(transaction.getUserFeeId(), transaction.getId(), feePresenter.getFilterType());
        } else {
            onFeatureAction(R.string.make_instalment_active);
        }
        detailsSheet.dismiss();
    }

    /**
     * Passes a fee record that has only its id set, enough for the instalments screen to load it;
     * there is no active check here, unlike the other actions.
     */
    private void onEditInstallmentClicked(FeeTransaction transaction, View v) {
        FeeRecord feeRecord = new FeeRecord();
        feeRecord.setId(transaction.getUserFeeId());

        Intent intent = new Intent(getActivity(), PaymentsInstallmentsActivity.class);
        intent.putExtra("param_fee_record", feeRecord);
        startActivityForResult(intent, 13222);
        detailsSheet.dismiss();
    }

    @Override
    public void showSummary(UpcomingSummaryModel upcomingSummaryModel)
    {
        binding.tvTotalAmount.setText(ShareHelper.Companion.getInstance().formatCurrency(String.valueOf(upcomingSummaryModel.getUpcomingSummary().getAmount()),0));
    }

    /**
     * Resets only the sheet's pending state: batch selection is cleared and the radio goes back to
     * All, which also clears the date fields through the radio listener. Nothing is reloaded and
     * selectedBatchIds stays as it was until Apply.
     */
    private void clearFilters(RadioGroup datesRadioGroup, View v) {
        batchAdapter.clearSelection();
        checkedRadioId = allRadioButton.getId();
        try {
            datesRadioGroup.check(checkedRadioId);
        } catch (Exception e) {
            ErrorLogger.warn(e);
        }
    }

    /**
     * Must run before onViewReady, which uses the injected presenter; attaching the view lets the
     * presenter deliver results to the callbacks here.
     */
    public final void injectAndBind(View view) {
        getActivityComponent().inject(this);
        feePresenter.attachView(this);
        setParentView2((ViewGroup) view);
    }

    @Override
    public void showProgressDialog() {
        if (!binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(true);
        }
    }

    /**
     * Builds the filter sheet once; the views found here are captured by the listeners, and
     * allRadioButton, viewMoreLessText and batchesRecyclerView are kept as fields for use
     * elsewhere.
     */
    public final void setupFilterSheet() {
        filterSheet = new BottomSheetDialog(getContext());
        View layout = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_payment_filters, null);

        TextView headingText = layout.findViewById(R.id.tv_heading);
        TextView selectedBatchCount = layout.findViewById(R.id.tv_batches_count);
        TextView filterApplyButton = layout.findViewById(R.id.btn_apply_payment_filter);
        TextView selectAllText = layout.findViewById(R.id.tv_select_all);
        TextView clearAllText = layout.findViewById(R.id.tv_clear_all);
        RadioGroup radioGroup = layout.findViewById(R.id.radio_group);

        ImageView closeButton = layout.findViewById(R.id.iv_close);
        LinearLayout hideLayout = layout.findViewById(R.id.ll_batches_filter);

        // The batch section is shown only when neither the batch filter nor the course filter is
        // hidden; if either is hidden, the whole section is gone.
        if (!feePresenter.isBatchFilterHidden() && !feePresenter.isCourseFilterHidden()) {
            hideLayout.setVisibility(View.VISIBLE);
        } else {
            hideLayout.setVisibility(View.GONE);
        }

        // The label and allSelected change at once, while the adapter change is posted to run
        // after this click handler returns.
        selectAllText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (allSelected) {
                    new Handler().post(() -> deselectAllBatches());
                    selectAllText.setText(R.string.select_all_caps);
                    allSelected = false;
                } else {
                    new Handler().post(() -> selectAllBatches());
                    selectAllText.setText(R.string.deselect_all_caps);
                    allSelected = true;
                }
            }

            private void selectAllBatches() {
                batchAdapter.selectAll();
            }

            private void deselectAllBatches() {
                batchAdapter.deselectAll();
            }
        });

        clearAllText.setOnClickListener(v -> clearFilters(radioGroup, v));

        // Keeps the label and allSelected in step when single batch taps make the selection full
        // or not full, and updates the selected-count text.
        batchAdapter.setListener(new BatchSelectionAdapter.SelectionListener() {
            @Override
            public void onAllSelectionChanged(boolean allSelected) {
                UpcomingPaymentsFragment.this.allSelected = allSelected;
                if (allSelected) {
                    selectAllText.setText(R.string.deselect_all_caps);
                } else {
                    selectAllText.setText(R.string.select_all_caps);
                }
            }

            @Override
            public void onSelectedCountChanged(int count) {
                selectedBatchCount.setText(AppUtils.formatBatchCount(requireContext(), count));
            }
        });
        batchesRecyclerView = layout.findViewById(R.id.rv_batches);
        batchesRecyclerView.setNestedScrollingEnabled(false);
        batchesRecyclerView.setAdapter(batchAdapter);

        viewMoreLessText = layout.findViewById(R.id.tv_view_more_less);
        viewMoreLessText.setOnClickListener(v -> toggleViewMore(v));

        allRadioButton = layout.findViewById(R.id.radio_btn_zero);
        TextView sevenDaysRadio = layout.findViewById(R.id.radio_btn_one);
        TextView fourteenDayRadio = layout.findViewById(R.id.radio_btn_two);
        RadioButton customDateRadio = layout.findViewById(R.id.radio_btn_three);

        headingText.setText(R.string.filter);
        allRadioButton.setText(R.string.all);
        sevenDaysRadio.setText(R.string.last_7_days);
        fourteenDayRadio.setText(R.string.last_14_days);
        customDateRadio.setText(R.string.custom_date);

        // Preset radios only compute startDate and endDate; nothing loads until Apply, and the
        // custom radio dismisses the sheet.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onDateRangeChanged(group, checkedId));

        customDateRadio.setOnClickListener(v -> onCustomDateClicked(v));

        // Each opening reloads the sheet from the applied state, so edits from a sheet closed
        // without Apply are dropped.
        filterSheet.setOnShowListener(dialog -> {
            onFilterSheetShown(selectAllText, radioGroup, selectedBatchCount, dialog);
        });

        // Closing the sheet in any way puts the date radio back to the applied one, so an
        // unapplied date choice does not stay in startDate and endDate.
        filterSheet.setOnDismissListener(dialog -> {
            try {
                radioGroup.check(checkedRadioId);
            } catch (Exception e) {
                ErrorLogger.warn(e);
            }
        });


        closeButton.setOnClickListener(view -> onFilterCloseClicked(view));

        // Apply is the only path in the sheet that commits both the radio and the batch set and
        // reloads.
        filterApplyButton.setOnClickListener(d -> onApplyFilterClicked(radioGroup, d));

        filterSheet.setContentView(layout);

    }


    /**
     * Whitens the search field's inner plate and picks the placeholder text by whether the
     * presenter allows name search.
     */
    public final void setupSearch() {
        binding.searchLayout.searchView1.findViewById(androidx.appcompat.R.id.search_plate).
                setBackgroundColor(getResources().getColor(co.stan.xxnzg.R.color.white));
        if (feePresenter.isNameSearchEnabled()) {
            binding.searchLayout.tvSearch.setText(R.string.search_by_course_or_name);
        } else {
            binding.searchLayout.tvSearch.setText(R.string.search_by_course);
        }
        binding.searchLayout.searchView1.setOnSearchClickListener(v -> onSearchClicked(v));
        binding.searchLayout.searchView1.setOnCloseListener(() ->
                onSearchClosed());
        binding.searchLayout.searchView1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // An empty query clears the search and reloads only while the search view has a
                // nonzero width.
                if (TextUtils.isEmpty(query)) {
                    if (binding.searchLayout.searchView1.getWidth() > 0) {
                        feePresenter.setSearchQuery(null);
                        reloadTransactions(false);
                    }
                } else {
                    // Debounce typing before applying the query
                    searchTimer.cancel();
                    searchTimer = new Timer();
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the timer's background thread, so the presenter
                            // call and reload are posted to the handler's thread.
                            handler.post(() -> applySearch(query));
                        }
                        private void applySearch(String query) {
                            feePresenter.setSearchQuery(query);
                            reloadTransactions(false);
                        }
                    }, 500);
                }
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });
    }

    /**
     * Builds one details sheet that is refilled on each row tap; the bind methods reuse the views
     * kept here.
     */
    public final void setupDetailsSheet() {
        detailsSheet = new BottomSheetDialog(getContext());
        View unpaidSheet = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null);

        nameText = unpaidSheet.findViewById(R.id.tv_name);
        editLayout = unpaidSheet.findViewById(R.id.ll_edit);
        installmentText = unpaidSheet.findViewById(R.id.tv_installment);
        dateText = unpaidSheet.findViewById(R.id.tv_date);
        amountText = unpaidSheet.findViewById(R.id.tv_amount);
        dueDateText = unpaidSheet.findViewById(R.id.tv_due_date);
        notesText = unpaidSheet.findViewById(R.id.tv_notes);
        recordPaymentText = unpaidSheet.findViewById(R.id.tv_record_payment);
        sendReminderText = unpaidSheet.findViewById(R.id.tv_send_reminder);
        payFeesText = unpaidSheet.findViewById(R.id.tv_pay_fees);
        payWithEzCredLayout = unpaidSheet.findViewById(R.id.ll_pay_fees_with_ez_cred);

        detailsSheet.setContentView(unpaidSheet);
    }

    /**
     * Presets take today's time and subtract days for the start, e.g. Last 7 days on day 20 of the
     * year gives a start on day 13 and an end on day 20. Both calendars are reset from the current
     * time first, so earlier picker choices do not leak in.
     */
    private void onDateRangeChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_btn_zero:
                startDate = null;
                endDate = null;
                break;
            case R.id.radio_btn_one:
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -7);
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                startDate = requestDateFormat.format(startCalendar.getTime());
                endDate = requestDateFormat.format(endCalendar.getTime());
                break;
            case R.id.radio_btn_two:
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -14);
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                startDate = requestDateFormat.format(startCalendar.getTime());
                endDate = requestDateFormat.format(endCalendar.getTime());
                break;
            case R.id.radio_btn_three:
                filterSheet.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Batch ids selected in the sheet replace the applied set before it closes. The flow then
     * runs start picker, end picker, and onEndDateSet, which reloads.
     */
    private void onCustomDateClicked(View view) {
        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchAdapter.getSelectedIds());
        showStartDatePicker();
        filterSheet.dismiss();
    }

    /**
     * Restores the sheet from applied state: the label follows allSelected, the adapter selection
     * is rebuilt from selectedBatchIds, an expanded list is collapsed to match the view-more
     * label, and the radio returns to checkedRadioId.
     */
    private void onFilterSheetShown(TextView selectAllText, RadioGroup group, TextView batchesCountText, DialogInterface dialogInterface) {
        if (allSelected) {
            selectAllText.setText(R.string.deselect_all_caps);
        } else {
            selectAllText.setText(R.string.select_all_caps);
        }
        batchAdapter.clearSelection();
        batchAdapter.setSelectedBatches(selectedBatchIds);
        if (batchAdapter.getExpanded()) {
            batchAdapter.toggleExpanded();
        }

        try {
            group.check(checkedRadioId);
        } catch (Exception e) {
            ErrorLogger.warn(e);
        }
        viewMoreLessText.setText(R.string.view_more);
        batchesCountText.setText(AppUtils.formatBatchCount(requireContext(), selectedBatchIds.size()));
    }

    private void onFilterCloseClicked(View v) {
        filterSheet.dismiss();
    }

    /**
     * Takes the checked radio and the pending batches as the new applied filter. The dates were
     * already set by the radio listener when the radio was tapped, so they are used as they stand.
     */
    private void onApplyFilterClicked(RadioGroup radioGroup, View d) {
        checkedRadioId = radioGroup.getCheckedRadioButtonId();
        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchAdapter.getSelectedIds());
        loadTransactions(startDate, endDate, true);
        filterSheet.dismiss();
    }

    /**
     * The displayed label is the only toggle state kept here, so it must stay in step with the
     * adapter's expanded flag, which onFilterSheetShown also resets.
     */
    private void toggleViewMore(View v) {
        if ((viewMoreLessText.getText().toString()).equals(getString(R.string.view_more))) {
            viewMoreLessText.setText(R.string.view_less);
        } else {
            viewMoreLessText.setText(R.string.view_more);
        }
        batchAdapter.toggleExpanded();
    }

    public final void showEndDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setTitle(getString(R.string.end_date));
        Calendar calendar = Calendar.getInstance();
        datePickerDialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Both pickers open on today. The end picker blocks dates before the chosen start date.
        datePickerDialogFragment.setMinDate(startCalendar.getTimeInMillis());
        datePickerDialogFragment.setListener((year, month, day) ->
                onEndDateSet(year, month, day));
        datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * The start picker opens on today and allows no earlier day.
     */
    public final void showStartDatePicker() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setTitle(getString(R.string.start_date));
        Calendar calendar = Calendar.getInstance();
        datePickerDialogFragment.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialogFragment.setMinDate(System.currentTimeMillis());
        datePickerDialogFragment.setListener((year, month, day) ->
                onStartDateSet(year, month, day));
        datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * The date line and the tutor actions are hidden for students/parents. The amount is computed
     * from the discounted amount with the transaction's own tax type and value, and the GMT due
     * date is shown as dd/MM/yyyy.
     */
    public final void bindStudentDetails(final FeeTransaction transaction) {
        nameText.setText(transaction.getTransactionName());
        installmentText.setText(getString(R.string.installment_number, transaction.getInstalmentNumber()));
        dateText.setVisibility(View.GONE);
        final double amount = AppUtils.calculateDiscountedAmount(transaction.getDiscountedAmount(),
                transaction.getTaxType(), transaction.getTaxValue());
        amountText.setText(ShareHelper.Companion.getInstance().formatNumber(String.valueOf(amount)));
        dueDateText.setText(DateTimeUtils.INSTANCE.convertFromGmt(transaction.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            notesText.setVisibility(View.VISIBLE);
            notesText.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.getRemarks()));
        } else {
            notesText.setVisibility(View.GONE);
        }
        editLayout.setVisibility(View.GONE);
        recordPaymentText.setVisibility(View.GONE);
        sendReminderText.setVisibility(View.GONE);

        payFeesText.setText(R.string.pay_fees);
        // The pay button label is reset first, so a previous EMI transaction's label does not stay
        // on a later non-EMI one. The click listeners are set on each bind, so they act on the
        // transaction now shown.
        if (transaction.getEzEMIActive() == TestConstants.YesNo.YES.getValue()) {
            payFeesText.setText(R.string.pay_full_fees);
            payWithEzCredLayout.setVisibility(View.VISIBLE);
            payWithEzCredLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailsSheet.dismiss();
                    if (transaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {
                        listener.payFullFees(transaction.getId());
                    } else {
                        onFeatureAction(R.string.you_can_pay_fees_active_instalments_only);
                    }
                }
            });
        } else {
            payWithEzCredLayout.setVisibility(View.GONE);
        }
        payFeesText.setVisibility(View.VISIBLE);
        payFeesText.setOnClickListener(v -> onPayFeesClicked(transaction, v));
    }

    @SuppressLint("StringFormatMatches")
    public final void bindTutorDetails(FeeTransaction transaction) throws ParseException {
        nameText.setText(transaction.getStudent().getName());
        installmentText.setText(getString(R.string.installment_name_number,
                transaction.getTransactionName(), transaction.getInstalmentNumber()));

        dateText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorSecondaryText));
        dateText.setText(DateUtils.getRelativeTimeSpanString(serverDateFormat.parse(transaction.getDueDate()).getTime(),
                System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS));

        final double finalAmount = AppUtils.calculateDiscountedAmount(
                transaction.getDiscountedAmount(), transaction.getTaxType(), feePresenter.getTaxValue());
        amountText.setText(ShareHelper.Companion.getInstance().formatNumber(String.valueOf(finalAmount)));
        dueDateText.setText(DateTimeUtils.INSTANCE.convertFromGmt(transaction.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));
        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            notesText.setVisibility(View.VISIBLE);
            notesText.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.getRemarks()));
        } else {
            notesText.setVisibility(View.GONE);
        }
        editLayout.setOnClickListener(v -> onEditInstallmentClicked(transaction, v));
        recordPaymentText.setOnClickListener(v -> onRecordPaymentClicked(transaction, v));
        sendReminderText.setOnClickListener(v -> onSendReminderClicked(transaction, v));
        payFeesText.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13222) {
            if (resultCode == Activity.RESULT_OK) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadTransactions(true);
                    }
                }, 750);
            }
        } else if (requestCode == 4521) {
            if (resultCode == Activity.RESULT_OK) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadTransactions(true);
                    }
                }, 750);
            }
        } else if (requestCode == 776) {
            if (resultCode == Activity.RESULT_OK) {
                ((PaymentsActivity) getActivity()).refreshPayments();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentActionListener) {
            listener = (PaymentActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUpcomingPaymentsBinding.inflate(inflater, container, false);
        injectAndBind(binding.getRoot());
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        if (feePresenter != null) {
            feePresenter.detachView();
        }
        listener = null;
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        // Clears debounced search posts and delayed reloads still queued on the handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
