/*
 * Shows a paged list of paid fee transactions, a summary of paid totals, and bottom sheets for
 * filtering the list and for the details of one payment. onCreateView inflates the binding,
 * injects the presenter and attaches this fragment as its view, and onViewReady then builds the
 * adapters, the search box and both sheets before the first fetch. The batch ids, the applied date
 * radio and the start and end date strings are kept in fields and shared by the filter sheet, the
 * date pickers, paging, search and clearFilters, and every reload goes through fetchPayments. The
 * presenter answers through showPayments, showSummary, setBatches and the progress callbacks.
 * Search text is debounced on a Timer thread and posted back through handler before it touches the
 * presenter or the views.
 */
package app.fees;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.ui.BasePermissionFragment;
import app.common.utils.ShareHelper;
import app.common.utils.AppUtils;
import app.common.utils.DateTimeUtils;
import app.common.utils.ErrorLogger;
import app.common.ui.RecyclerViewUtils;
import app.dialog.DatePickerDialogFragment;
import app.ui.binding.PaidBinding;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.payments.feerecord.FeeRecord;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.PaidSummaryModel;
import co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService;
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.stan.xxnzg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import payment.filter.BatchSelectionAdapter;

public class PaidFeesFragment extends BasePermissionFragment implements PaidFeesView,
        FeeTransactionAdapter.OnTransactionClickListener {

    /**
     * Request code for the installments screen; onActivityResult reloads the list only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_TRANSACTIONS = 13222;
    /**
     * Argument key written by newInstance and read in onViewReady, which relies on those arguments
     * being present.
     */
    private static final String EXTRA_IS_STUDENT_PARENT = "param_is_student_parent";

    // ================= VIEW BINDINGS =================
    public PaidBinding binding;

    // ================= ADAPTERS =================
    public FeeTransactionAdapter paymentsAdapter;
    /**
     * Holds the batch rows in the filter sheet; its selection reaches selectedBatchIds only in
     * applyFilters and pickStartDate, never on a tap alone.
     */
    public BatchSelectionAdapter batchAdapter;

    // ================= PRESENTER =================
    @Inject
    public PaidFeesPresenter<PaidFeesView> paidFeesPresenter;

    // ================= BOTTOM SHEETS =================
    public BottomSheetDialog filterSheet;
    /**
     * Built once in setupPaidDetailsSheet; bindPaidDetails refills the same views for each tapped
     * transaction before it is shown.
     */
    public BottomSheetDialog paidDetailsSheet;

    // ================= SHEET VIEWS =================
    public RadioButton allRadioButton;
    /**
     * Assigned in setupFilterSheet, together with allRadioButton and viewMoreButton, so those
     * fields are null until that method has run.
     */
    public RecyclerView batchesRecyclerView;
    /**
     * setBatches writes to this view, so batches must not be delivered before setupFilterSheet has
     * run.
     */
    public TextView viewMoreButton;

    /**
     * The detail views below are looked up once from the paid details layout and rewritten by
     * bindPaidDetails on every tap.
     */
    public TextView nameView;
    public TextView installmentView;
    public TextView paymentModeView;
    public TextView amountView;
    public TextView receiptDateView;
    public TextView notesView;
    public TextView downloadReceiptView;
    public TextView viewRecordView;

    // ================= FILTER STATE =================
    public HashSet<Integer> selectedBatchIds = new HashSet<>();
    /**
     * Id of the date radio that was last applied; showing or dismissing the filter sheet checks
     * this radio again, which undoes a date choice that was never applied.
     */
    public int checkedRadioId;
    /**
     * Mirrors the select-all state of the batch list; it is set both by the select-all toggle and
     * by the adapter's onAllSelectionChanged callback.
     */
    public boolean allSelected = false;

    // ================= DATE FILTER =================
    public String startDate = null;
    public String endDate = null;
    /**
     * Locale.US keeps the formatted digits and field order the same on every device locale.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Reused for every range; the custom picker sets only year, month and day, so the time of day
     * is left from the last setting.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;

    // ================= SEARCH =================
    public final Handler handler = new Handler();
    /**
     * Replaced on every non-empty query change; cancelling the old Timer drops its pending task,
     * which is what gives the 500 ms debounce.
     */
    public Timer timer;

    /**
     * Chooses which name the details sheet shows and whether the view-record action appears.
     */
    public boolean isStudentParent;

    // ================= LIFE CYCLE =================
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with attachToParent false; initView then injects the presenter, which must
        // happen before any presenter call in this class.
        binding = PaidBinding.inflate(inflater, container, false);
        initView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isResultGiven) {
        // Code 3 is the one used by downloadReceipt; a refusal shows a message, and a grant starts
        // nothing, so the user taps download again.
        if (requestCode == 3 && !isResultGiven) {
            onProgressAction(R.string.storage_permission_required_for_download);
        }
    }

    @Override
    public void onPauseAction() {
        // Reloads the summary with no date bounds but with the current batch ids and page.
        // Checking All below fires the date group's listener when the radio changes, which clears
        // startDate and endDate, while checkedRadioId keeps its value.
        paidFeesPresenter.loadSummary(
                null,
                null,
                paidFeesPresenter.getCurrentPage(),
                selectedBatchIds
        );
        allRadioButton.setChecked(true);
        setPermissionRequested(true);
    }

    @Override
    public void onViewReady(View view) {
        // Depends on the arguments set by newInstance.
        this.isStudentParent = getArguments().getBoolean(EXTRA_IS_STUDENT_PARENT);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        // setupSearch calls presenter.isTutor(), so it relies on the injection done in initView.
        setupSearch();

        // The adapter starts empty; each page arrives through showPayments and is appended.
        paymentsAdapter = new FeeTransactionAdapter(getContext(), new ArrayList<>(), this, isStudentParent);
        binding.rvPaid.setAdapter(paymentsAdapter);
        binding.rvPaid.setLayoutManager(new LinearLayoutManager(getContext()));

        // Every scroll of the outer NestedScrollView checks whether the list's bottom has been
        // reached. With the list's own nested scrolling turned off on the next line, the outer
        // view does all the scrolling and the list lays out every row.
        binding.nestedScrollView.getViewTreeObserver()
                .addOnScrollChangedListener(this::loadMoreIfNeeded);

        RecyclerViewUtils.setNestedScrollingEnabled(binding.rvPaid, false);

        // Created before setupFilterSheet, which sets its listener and attaches it to the batches
        // RecyclerView.
        batchAdapter = new BatchSelectionAdapter();

        // Must run before the next line, which reads allRadioButton that this call assigns.
        setupFilterSheet();

        /* DEFAULT FILTER STATE */
        checkedRadioId = allRadioButton.getId();
        // First load with no date bounds; removeOldItems is false because the list is still empty.
        fetchPayments(null, null, false);

        /* UI SETUP */
        setupPaidDetailsSheet();

        // The spinner is stopped at once and clearFilters reloads from the first page;
        // showProgressDialog can turn it back on while loading.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(false);
            clearFilters();
        });

        // The query listener registered in setupSearch cancels this Timer, so it has to exist
        // before any text is typed.
        timer = new Timer();

        // Filter Icon
        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(0,
                0,
                R.drawable.ic_filter_color_primary_14dp,
                0
        );

        paidFeesPresenter.loadPage(paidFeesPresenter.getCurrentPage());
        setupClickListeners();
    }

    // ================= BATCHES =================
    @Override
    public void setBatches(List<? extends BatchList> batches) {
        // More than five batches shows the toggle, e.g. six batches makes it visible and five
        // hides it; the label is reset to view more each time.
        batchAdapter.setBatches(batches);
        viewMoreButton.setVisibility(
                batches.size() > 5 ? View.VISIBLE : View.GONE
        );
        viewMoreButton.setText(R.string.view_more);
    }

    // ================= PAYMENTS =================

    public final void fetchPayments(String sDate, String eDate, boolean removeOldItems){

        // With removeOldItems true, paging restarts and the shown rows are dropped, so the results
        // replace the list; with false, the next page is appended under the current rows.
        if(removeOldItems){
            paidFeesPresenter.resetPagination();
            paymentsAdapter.clearTransactions();
        }
        // Summary and payments are both asked for with the same dates, page and batch ids, read
        // after any pagination reset above.
        paidFeesPresenter.loadSummary(sDate, eDate, paidFeesPresenter.getCurrentPage(), selectedBatchIds);
        paidFeesPresenter.loadPayments(sDate, eDate, paidFeesPresenter.getCurrentPage(), selectedBatchIds);
    }

    @Override
    public void showPayments(ArrayList<FeeTransaction> transactions) {
        // The empty state depends on the adapter's total count, not on this page, so an empty
        // later page leaves the earlier rows and the header showing.
        paymentsAdapter.addTransactions(transactions);
        if (paymentsAdapter.getItemCount() < 1) {
            binding.tvNoTransactions.setVisibility(View.VISIBLE);
            binding.llHeader.setVisibility(View.GONE);
        } else {
            binding.tvNoTransactions.setVisibility(View.GONE);
            binding.llHeader.setVisibility(View.VISIBLE);
        }
    }

    private void loadMoreIfNeeded() {
        // Distance from the bottom of the visible window to the bottom of the list; e.g. a list
        // bottom of 2400 with a height of 800 and scrollY of 1600 gives 0, which means the end has
        // been reached.
        int diff = (binding.nestedScrollView.findViewById(R.id.rv_paid).getBottom() - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY()));

        if (diff == 0) {
            // Skips a request while one is running and stops when the presenter has no further
            // page; paging keeps the current date bounds.
            if (!paidFeesPresenter.isLoading()) {
                // call paginated API
                if (paidFeesPresenter.canLoadMore()) {
                    fetchPayments(startDate, endDate, false);
                }
            }
        }
    }

    // ================= FILTER SHEET =================
    public final void setupFilterSheet() {
        // The sheet and its views are built once; the lambdas below capture these local views.
        filterSheet = new BottomSheetDialog(getContext());

        View sheet = getLayoutInflater().inflate(
                R.layout.layout_bottom_sheet_payment_filters,
                null
        );

        TextView heading = sheet.findViewById(R.id.tv_heading);
        TextView batchesCount = sheet.findViewById(R.id.tv_batches_count);
        TextView filterBtn = sheet.findViewById(R.id.btn_apply_payment_filter);
        TextView selectAll = sheet.findViewById(R.id.tv_select_all);
        TextView clearAll = sheet.findViewById(R.id.tv_clear_all);
        RadioGroup dateGroup = sheet.findViewById(R.id.radio_group);
        LinearLayout batchFilterLayout = sheet.findViewById(R.id.ll_batches_filter);

        // The batch section is hidden when the presenter is in single batch mode or has batch
        // selection locked; the date radios stay usable either way.
        if(paidFeesPresenter.isSingleBatchMode() || paidFeesPresenter.isBatchSelectionLocked())
            batchFilterLayout.setVisibility(View.GONE);
        else
            batchFilterLayout.setVisibility(View.VISIBLE);

        ImageView close = sheet.findViewById(R.id.iv_close);

        // The label and allSelected change at once, while the adapter's select or deselect is
        // posted to the main looper to run after this click.
        selectAll.setOnClickListener(v -> {
            if (allSelected) {
                new Handler().post(() -> batchAdapter.deselectAll());
                selectAll.setText(R.string.select_all_caps);
                allSelected = false;
            } else {
                new Handler().post(() -> batchAdapter.selectAll());
                selectAll.setText(R.string.deselect_all_caps);
                allSelected = true;
            }
        });

        // Clears the adapter's batch selection and writes All into checkedRadioId right away, so
        // closing the sheet without applying still restores All, while selectedBatchIds keeps the
        // old batches until applied.
        clearAll.setOnClickListener(v -> {
            batchAdapter.clearSelection();
            checkedRadioId = allRadioButton.getId();
            // An exception thrown while checking the radio is logged and ignored so the sheet
            // keeps working.
            try {
                dateGroup.check(checkedRadioId);
            } catch (Exception e) {
                ErrorLogger.w(e);
            }
        });

        // Keeps the count label and the select-all label in step with taps in the batch list.
        batchAdapter.setListener(new BatchSelectionAdapter.SelectionListener() {
            @Override
            public void onSelectedCountChanged(int count) {
                batchesCount.setText(
                        AppUtils.formatBatchCount(requireContext(), count)
                );
            }

            @Override
            public void onAllSelectionChanged(boolean isAllSelected) {
                allSelected = isAllSelected;

                if (isAllSelected) {
                    selectAll.setText(R.string.deselect_all_caps);
                } else {
                    selectAll.setText(R.string.select_all_caps);
                }
            }
        });

        // Nested scrolling is off so the batch list moves with the sheet rather than scrolling on
        // its own.
        batchesRecyclerView = sheet.findViewById(R.id.rv_batches);
        batchesRecyclerView.setNestedScrollingEnabled(false);
        batchesRecyclerView.setAdapter(batchAdapter);

        // The label is flipped by comparing its text to the view_more string, and then the
        // adapter's expanded state is flipped; onFilterSheetShown puts both back to collapsed.
        viewMoreButton = sheet.findViewById(R.id.tv_view_more_less);
        viewMoreButton.setOnClickListener(v -> {

            if (viewMoreButton.getText().toString().equals(getString(R.string.view_more))) {
                viewMoreButton.setText(R.string.view_less);
            } else {
                viewMoreButton.setText(R.string.view_more);
            }

            batchAdapter.toggleExpanded();
        });

        // The four radios are All, last 7 days, last 14 days and custom date, matching the cases
        // in onDateRangeSelected.
        allRadioButton = sheet.findViewById(R.id.radio_btn_zero);
        RadioButton last7 = sheet.findViewById(R.id.radio_btn_one);
        RadioButton last14 = sheet.findViewById(R.id.radio_btn_two);
        RadioButton custom = sheet.findViewById(R.id.radio_btn_three);

        heading.setText(R.string.filter);

        allRadioButton.setText(R.string.all);
        last7.setText(R.string.last_7_days);
        last14.setText(R.string.last_14_days);
        custom.setText(R.string.custom_date);

        // A date choice updates startDate and endDate at once, but checkedRadioId changes only
        // when the filter is applied.
        dateGroup.setOnCheckedChangeListener((group, checked) ->
                onDateRangeSelected(group, checked)
        );

        // The click listener also fires when custom is already checked, when the checked-change
        // listener would not, so the pickers open on every tap.
        custom.setOnClickListener(v -> pickStartDate(v));

        // Each time the sheet opens, its controls are reset from the applied filter state.
        filterSheet.setOnShowListener(dialog -> onFilterSheetShown(
                selectAll,
                dateGroup,
                batchesCount,
                dialog
        ));

        // Closing the sheet in any way puts the date radio back to the last applied one, so an
        // unapplied date choice does not stay in startDate and endDate.
        filterSheet.setOnDismissListener(dialog -> {
            try {
                dateGroup.check(checkedRadioId);
            } catch (Exception e) {
                ErrorLogger.w(e);
            }
        });

        // Closing only dismisses; the dismiss listener restores the date radio and no fetch
        // happens.
        close.setOnClickListener(v -> onFilterClose(v));
        // Applying reads the date group passed in, so the radio checked at that moment becomes the
        // applied one.
        filterBtn.setOnClickListener((v)-> applyFilters(dateGroup, v));
        filterSheet.setContentView(sheet);
    }

    /**
     * Rebuilds the sheet from the applied state: the labels, the adapter's selection from
     * selectedBatchIds, a collapsed list, the applied radio and the applied batch count.
     */
    private void onFilterSheetShown(TextView selectAllTv, RadioGroup dateGroup, TextView batchCountTv, DialogInterface dialog) {

        /* ================= SELECT / DESELECT ALL ================= */

        if (allSelected) {
            selectAllTv.setText(R.string.deselect_all_caps);
        } else {
            selectAllTv.setText(R.string.select_all_caps);
        }

        // Clearing first leaves exactly the stored set, e.g. a stale pick of {2} with stored {4,
        // 9} ends as {4, 9}.
        batchAdapter.clearSelection();
        batchAdapter.setSelectedBatches(selectedBatchIds);

        /* ================= VIEW MORE / VIEW LESS ================= */
        if (batchAdapter.getExpanded()) {
            batchAdapter.toggleExpanded();
        }

        /* ================= DATE RANGE ================= */
        try {
            dateGroup.check(checkedRadioId);
        } catch (Exception e) {
            ErrorLogger.w(e);
        }

        viewMoreButton.setText(R.string.view_more);

        /* ================= BATCH COUNT ================= */
        batchCountTv.setText(
                AppUtils.formatBatchCount(
                        requireContext(),
                        selectedBatchIds.size()
                )
        );
    }

    private void applyFilters(RadioGroup dateGroup, View v) {
        // Stores the checked radio as the applied one and replaces the batch ids with the sheet's
        // selection; startDate and endDate were already set when the radio changed.
        checkedRadioId = dateGroup.getCheckedRadioButtonId();

        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchAdapter.getSelectedIds());

        // removeOldItems is true, so paging restarts and the list is replaced with the filtered
        // results.
        fetchPayments(startDate, endDate, true);

        // Dismissing fires the dismiss listener, which checks the radio just stored, so nothing
        // changes.
        filterSheet.dismiss();
    }

    private void onFilterClose(View v) {
        filterSheet.dismiss();
    }

    /**
     * Calendar.add on DAY_OF_YEAR carries across month and year boundaries, and the yyyy-MM-dd
     * format drops the time of day, so each bound is a whole day from now back 7 or 14 days.
     */
    private void onDateRangeSelected(RadioGroup group, int checkedId) {
        switch (checkedId) {

            case R.id.radio_btn_zero: // All
                startDate = null;
                endDate = null;
                break;

            case R.id.radio_btn_one: { // Last 7 days
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -7);
                endCalendar.setTimeInMillis(System.currentTimeMillis());

                startDate = dateFormat.format(startCalendar.getTime());
                endDate = dateFormat.format(endCalendar.getTime());
                break;
            }

            case R.id.radio_btn_two: { // Last 14 days

                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -14);
                endCalendar.setTimeInMillis(System.currentTimeMillis());

                startDate = dateFormat.format(startCalendar.getTime());
                endDate = dateFormat.format(endCalendar.getTime());
                break;
            }

            // Choosing custom closes the sheet; the dismiss listener then checks the applied radio
            // again, which can reset startDate and endDate until onEndDateSet writes the picked
            // range.
            case R.id.radio_btn_three: // Custom range
                filterSheet.dismiss();
                break;
        }
    }

    /**
     * Opens the start picker and closes the sheet; the end picker and the fetch follow from
     * onStartDateSet.
     */
    private void pickStartDate(View v) {
        // Replaces the stored set with the sheet's current selection, so the custom range fetch
        // uses those batches.
        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchAdapter.getSelectedIds());
        showStartDatePicker();
        filterSheet.dismiss();
    }

    // ================= SEARCH =================
    public final void setupSearch() {
        // The search plate inside the SearchView gets a white background.
        binding.searchLayout.searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundColor(getResources().getColor(co.stan.xxnzg.R.color.white));
        // Tutors see a hint that mentions searching by name as well as by course.
        if(paidFeesPresenter.isTutor())
            binding.searchLayout.searchHintView.setText(R.string.search_by_course_or_name);
        else
            binding.searchLayout.searchHintView.setText(R.string.search_by_course);
        binding.searchLayout.searchView.setOnSearchClickListener(this::onSearchOpened);
        binding.searchLayout.searchView.setOnCloseListener(this::onSearchClosed);
        binding.searchLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // An empty query acts only when the SearchView has been laid out with a width,
                // then clears the presenter's query and reloads.
                if (TextUtils.isEmpty(query)) {
                    if (binding.searchLayout.searchView.getWidth() > 0) {
                        paidFeesPresenter.setSearchQuery(null);
                        clearFilters();
                    }
                } else {
                    // Each key cancels the pending search, so typing a and then b within 500 ms
                    // runs only the search for ab, 500 ms after the last key; the task posts to
                    // handler because TimerTask runs on the Timer's own thread.
                    timer.cancel();
                    timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(() -> {
                                paidFeesPresenter.setSearchQuery(query);
                                clearFilters();
                            });
                        }
                    };
                    timer.schedule(timerTask, 500);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
    }

    private void onSearchOpened(View v) {
        binding.searchLayout.searchHintView.setVisibility(View.GONE);
    }

    /**
     * Returning false lets the SearchView carry out its own close behaviour.
     */
    private boolean onSearchClosed() {
        binding.searchLayout.searchHintView.setVisibility(View.VISIBLE);
        return false;
    }

    // ================= UI SETUP =================

    public static PaidFeesFragment newInstance(boolean isStudentParent) {
        // The flag goes into the fragment arguments, where onViewReady reads it.
        PaidFeesFragment fragment = new PaidFeesFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_STUDENT_PARENT, isStudentParent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The sheet exists only after onViewReady, so an earlier call does nothing.
     */
    public void showFilterSheet() {
        if(filterSheet != null)
            filterSheet.show();
    }

    public void expandSearch() {
        // Acts only while the search is collapsed; the hint is hidden first so it does not overlap
        // the open search field.
        if (binding.searchLayout.searchView.isIconified()) {
            binding.searchLayout.searchHintView.setVisibility(View.GONE);
            binding.searchLayout.searchView.setIconified(false);
        }
    }

    /**
     * Clears the date bounds and reloads from the first page but keeps selectedBatchIds. The
     * summary is asked for here with the current page, and again inside fetchPayments after
     * pagination is reset.
     */
    public final void clearFilters() {
        paidFeesPresenter.loadSummary(
                null,
                null,
                paidFeesPresenter.getCurrentPage(),
                selectedBatchIds
        );
        // When All is already checked, the list is reloaded here with no date bounds. Otherwise,
        // checking All fires the date group's listener, which clears startDate and endDate, and
        // the list is then reloaded with no date bounds.
        checkedRadioId = allRadioButton.getId();
        if (allRadioButton.isChecked()) {
            startDate = null;
            endDate = null;

            fetchPayments(null,
                    null,
                    true
            );

        } else {
            allRadioButton.setChecked(true);
            fetchPayments(null, null, true);
        }
    }

    public final void setupClickListeners() {
        // Both actions live in the fragment's own layout rather than in the sheets.
        binding.searchLayout.searchIconView.setOnClickListener(view -> expandSearch());
        binding.tvFilter.setOnClickListener(view -> showFilterSheet());
    }

    public final void initView(View view) {
        // Injection must come before attachView, since paidFeesPresenter is null until injected.
        getFragmentComponent().inject(this);
        paidFeesPresenter.attachView(this);
        setParentView2((ViewGroup)view);
    }

    public final void setupPaidDetailsSheet() {
        // The detail views are kept in fields because bindPaidDetails refills them on every tap,
        // rather than inflating a new sheet.
        paidDetailsSheet = new BottomSheetDialog(getContext());

        View view = getLayoutInflater().inflate(
                R.layout.layout_bottom_sheet_paid_details,
                null
        );

        nameView = view.findViewById(R.id.tv_name);
        installmentView = view.findViewById(R.id.tv_installment);
        paymentModeView = view.findViewById(R.id.tv_payment_mode);
        amountView = view.findViewById(R.id.tv_amount);
        receiptDateView = view.findViewById(R.id.tv_receipt_date);
        notesView = view.findViewById(R.id.tv_notes);
        downloadReceiptView = view.findViewById(R.id.tv_download_receipt);
        viewRecordView = view.findViewById(R.id.tv_view_record);

        paidDetailsSheet.setContentView(view);
    }

    // ================= DATE PICKER =================
    public final void showStartDatePicker() {
        // Opens on today, with a range from epoch 0 up to now, so a future start day cannot be
        // picked.
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setTitle(getString(R.string.start_date));

        Calendar calendar = Calendar.getInstance();
        fragment.setDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        fragment.setMinDate(0);
        fragment.setMaxDate(System.currentTimeMillis());
        fragment.setListener(this::onStartDateSet);
        fragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * Only the day fields change, then the end picker opens; if that picker is never completed, no
     * fetch happens.
     */
    private void onStartDateSet(int year, int month, int dayOfMonth) {
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);
        startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        showEndDatePicker();
    }

    public final void showEndDatePicker() {
        // Same bounds as the start picker, defaulting to today.
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setTitle(getString(R.string.end_date));

        Calendar calendar = Calendar.getInstance();
        fragment.setDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        fragment.setMinDate(0);
        fragment.setMaxDate(System.currentTimeMillis());
        fragment.setListener(this::onEndDateSet);
        fragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * Both bounds are formatted only here, after the end day is picked, and the list is replaced
     * with the custom range.
     */
    private void onEndDateSet(int year, int month, int dayOfMonth) {
        endCalendar.set(Calendar.YEAR, year);
        endCalendar.set(Calendar.MONTH, month);
        endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        startDate = dateFormat.format(startCalendar.getTime());
        endDate = dateFormat.format(endCalendar.getTime());

        fetchPayments(startDate,
                endDate,
                true
        );
    }

    @Override
    public void onTransactionClick(FeeTransaction transaction) {
        if (paidDetailsSheet != null) {
            bindPaidDetails(transaction);
            paidDetailsSheet.show();
        }
    }

    public final void downloadReceipt(FeeTransaction transaction) {
        // A missing receipt URL shows a message. Storage permission is asked for only below
        // Android 10 (Q) when not yet granted; from Q on, the download service starts without
        // asking.
        if (!TextUtils.isEmpty(transaction.getReceiptUrl())) {
            if (!isPermissionGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q
            ) {

                requestPermissionsLegacy(
                        3,
                        paidFeesPresenter.getUngrantedPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                );

            } else {

                // The service gets the receipt URL inside a bundle stored under param_bundle.
                Intent intent = new Intent(getActivity(), DownloadPaymentReceiptService.class);
                Bundle bundle = new Bundle();
                bundle.putString("param_download_url", transaction.getReceiptUrl());
                intent.putExtra("param_bundle", bundle);
                getActivity().startService(intent);
                onProgressAction(R.string.receipt_being_downloaded_check_notification);
            }
        } else {
            onFeatureAction(R.string.receipt_not_available_currently);
        }
    }

    /**
     * A student or parent sees the transaction name and installment number, while a tutor sees the
     * student's name and an installment label built from the transaction name and number.
     */
    public final void bindPaidDetails(FeeTransaction transaction) {
        if(isStudentParent) {
            nameView.setText(transaction.getTransactionName());
            installmentView.setText(String.format(Locale.getDefault(), getString(R.string.installment_number), transaction.getInstalmentNumber()));
        } else {
            nameView.setText(transaction.getStudent().getName());
            installmentView.setText(String.format(Locale.getDefault(), getString(R.string.installment_name_number), transaction.getTransactionName(), transaction.getInstalmentNumber()));
        }

        paymentModeView.setText(String.format(Locale.getDefault(), getString(R.string.paid_by_paymentmode), transaction.getPaymentMode()));

        // The shown amount is the discounted amount with the transaction's tax type and value
        // applied, and is then formatted by ShareHelper.
        double amount = AppUtils.getAmountWithTax(transaction.getDiscountedAmount(),transaction.getTaxType(),transaction.getTaxValue());
        ShareHelper commonUtils = ShareHelper.Companion.getInstance();
        amountView.setText(commonUtils.formatNumber(String.valueOf(amount)));

        // The receipt date is parsed from an ISO-style GMT timestamp and shown as dd/MM/yyyy.
        receiptDateView.setText(DateTimeUtils.INSTANCE.convertFromGmt(transaction.getReceiptDate(),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'","dd/MM/yyyy"));

        // The notes row is shown only when remarks are present.
        if(!TextUtils.isEmpty(transaction.getRemarks())) {
            notesView.setVisibility(View.VISIBLE);
            notesView.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.getRemarks()));
        } else
            notesView.setVisibility(View.GONE);

        // Listeners are set again on every bind so they capture the transaction being shown, not
        // an earlier one.
        downloadReceiptView.setOnClickListener((v)-> onDownloadReceiptClicked(transaction,v));

        if(isStudentParent)
            viewRecordView.setVisibility(View.GONE);
        else {
            viewRecordView.setVisibility(View.VISIBLE);
            viewRecordView.setOnClickListener((v)-> onViewRecordClicked(transaction,v));
        }
    }

    /**
     * The sheet is dismissed after the download or permission request starts.
     */
    private void onDownloadReceiptClicked(FeeTransaction transaction, View view) {
        if(paidFeesPresenter.isTutor()) {
            downloadReceipt(transaction);
        } else {
            downloadReceipt(transaction);
        }
        paidDetailsSheet.dismiss();
    }

    private void onViewRecordClicked(FeeTransaction transaction, View view) {

        // Only the user fee id is filled in; the installments screen receives the record under
        // param_fee_record.
        FeeRecord feeRecord = new FeeRecord();
        feeRecord.setId(transaction.getUserFeeId());

        //Navigate
        String EXTRA_FEE_RECORD = "param_fee_record";
        Intent intent = new Intent(getActivity(), PaymentsInstallmentsActivity.class);
        intent.putExtra(EXTRA_FEE_RECORD, feeRecord);
        // The result comes back to onActivityResult under REQUEST_CODE_TRANSACTIONS.
        startActivityForResult(intent, REQUEST_CODE_TRANSACTIONS);
        paidDetailsSheet.dismiss();
    }

    // ================= BASE =================
    @Override
    public void showProgressDialog() {
        // Loading is shown with the pull-to-refresh spinner; the checks avoid setting a state the
        // spinner already has.
        if (!binding.refreshLayout.isRefreshing())
            binding.refreshLayout.setRefreshing(true);
    }

    @Override
    public void showSummary(PaidSummaryModel model) {
        // The total, cash and card amounts are each formatted as currency with two decimal places.
        binding.tvTotalAmount.setText(ShareHelper.Companion.getInstance().formatCurrency(String.valueOf(model.getPaidSummary().getTotalAmount()), 2));
        binding.tvCashAmount.setText(ShareHelper.Companion.getInstance().formatCurrency(String.valueOf(model.getPaidSummary().getCashAmount()), 2));
        binding.tvCardAmount.setText(ShareHelper.Companion.getInstance().formatCurrency(String.valueOf(model.getPaidSummary().getCardAmount()), 2));
    }

    @Override
    public void dismissProgressDialog() {
        if (binding.refreshLayout.isRefreshing())
            binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        // Detaching stops the presenter from calling back into a destroyed fragment.
        if (paidFeesPresenter != null) {
            paidFeesPresenter.detachView();
        }
        // Stops the debounce timer and drops any debounced search post that is still pending, so
        // it cannot run after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the installments screen reloads the list with filters cleared, since
        // payments there may have changed.
        if(requestCode == REQUEST_CODE_TRANSACTIONS && resultCode == Activity.RESULT_OK)
            clearFilters();
    }
}
