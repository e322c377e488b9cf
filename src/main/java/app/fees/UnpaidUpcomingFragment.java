package app.fees;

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

import app.base.ui.BasePermissionFragment;
import app.common.utils.ShareHelper;
import app.common.utils.AppUtils;
import app.common.utils.DateTimeUtils;
import app.common.utils.ErrorLogger;
import app.common.utils.TestConstants;
import app.dialog.DatePickerDialogFragment;
import app.ui.binding.FragmentUpcomingPaymentsBinding;

import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.data.model.payments.feerecord.FeeRecord;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.UnpaidSummaryModel;
import co.classplus.app.ui.student.payfee.PayFeeActivity;
import co.classplus.app.ui.tutor.feemanagement.PaymentsActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.installments.PaymentsInstallmentsActivity;
import co.classplus.app.ui.tutor.feemanagement.recordpayment.RecordPaymentActivity;
import co.stan.xxnzg.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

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

/**
 * Fragment displaying unpaid and upcoming fee transactions.
 * Supports search, filtering by batches/dates, and triggering fee-related actions.
 */
public class UnpaidUpcomingFragment extends BasePermissionFragment implements UnpaidFeesView, UpcomingFeesAdapter.UpcomingFeeClickListener {

    /**
     * The host activity must implement this; onAttach enforces it.
     */
    public interface UnpaidFragmentListener {
        /** Notifies the parent activity that the local filter state has changed. */
        void setFilterActive(boolean isActive);

        /** Invoked when the view is fully prepared and ready for interactions. */
        void onViewPrepared();

        /** Initiates full fee payment flow. */
        void onPayFullFees(int transactionId);
    }

    /**
     * Injected in bindViews; null before onCreateView.
     */
    @Inject
    public UnpaidFeesContract<UnpaidFeesView> presenter;

    //region UI Components
    public FragmentUpcomingPaymentsBinding binding;
    public BottomSheetDialog filterBottomSheet;
    public BottomSheetDialog detailsBottomSheet;
    public UpcomingFeesAdapter feeAdapter;
    public BatchSelectionAdapter batchAdapter;
    public UnpaidFragmentListener listener;
    public RecyclerView batchesRecyclerView;
    public TextView viewMoreLessButton;
    public RadioButton allRadioButton;

    public TextView nameText;
    public TextView installmentText;
    public TextView amountText;
    public TextView dateText;
    public TextView dueDateText;
    public TextView notesText;
    public TextView payFeesText;
    public TextView recordPaymentText;
    public TextView sendReminderText;
    public LinearLayout ezCredLayout;

    public View editLayout;

    //endregion

    //region State & Filter Variables
    public HashSet<Integer> selectedBatchIds = new HashSet<>();
    /**
     * Mirrors the adapter's all-selected state and drives the select-all label when the sheet
     * opens.
     */
    public boolean allSelected = false;
    public boolean isStudentParent;
    /**
     * The date option last committed; onFilterSheetShown checks it again.
     */
    public int selectedRadioId;

    /**
     * null means no bound on that side. Radio changes set these before Apply.
     */
    public String startDate = null;
    public String endDate = null;
    private String customStartDate = null;
    private String customEndDate = null;
    public Calendar startCalendar;
    public Calendar endCalendar;
    //endregion

    //region Search Variables
    public Timer searchTimer;
    //endregion

    //region Date Helpers
    public SimpleDateFormat apiDateFormat;
    public SimpleDateFormat displayDateFormat; // yyyy-MM-dd
    //endregion

    public final Handler handler = new Handler();

    /**
     * Creates a new instance of UnpaidUpcomingFragment.
     * @param isStudentParent true for Student/Parent details layout
     */
    public static UnpaidUpcomingFragment newInstance(boolean isStudentParent) {
        Bundle args = new Bundle();
        // The key must match the one read in onViewReady.
        args.putBoolean("param_is_student_parent", isStudentParent);
        UnpaidUpcomingFragment fragment = new UnpaidUpcomingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Prepares the view with necessary initializations, listeners, and data fetching.
     * @param view The root view.
     */
    @Override
    public void onViewReady(View view) {
        // Requires arguments from newInstance; getArguments() is null otherwise. A missing key
        // reads as false.
        isStudentParent = getArguments().getBoolean("param_is_student_parent");

        //region State Initializations
        displayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        // The API timestamps end in a literal 'Z', so the pattern itself carries no zone. Setting
        // GMT here makes parse() read them as UTC. Without it, due dates would be shifted by the
        // device's offset.
        apiDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        apiDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        //endregion

        //region UI Setup
        setupSearch();
        binding.tvTotalLabel.setText(R.string.outstanding_paymment);

        feeAdapter = new UpcomingFeesAdapter(getContext(), new ArrayList<>(), this, true, isStudentParent, presenter);
        binding.rvUnpaidUpcoming.setAdapter(feeAdapter);
        binding.rvUnpaidUpcoming.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(this::loadMoreOnScroll);
        // Nested scrolling is off so the outer scroll view does the scrolling. Paging depends on
        // that view's scroll listener.
        RecyclerViewUtils.setNestedScrolling(binding.rvUnpaidUpcoming, false);

        batchAdapter = new BatchSelectionAdapter();
        // Must run before the next line and before any fetch or reload, because allRadioButton is
        // only assigned inside setupFilterSheet.
        setupFilterSheet();
        selectedRadioId = allRadioButton.getId();
        fetchTransactions(null, null, false);
        setupDetailsSheet();
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        listener.onViewPrepared();
        // The query listener calls searchTimer.cancel(), so a non-empty query arriving before this
        // line would find no timer.
        searchTimer = new Timer();

        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter_color_primary_14dp, 0);
        presenter.loadSummary(presenter.getFeeType());

        setupClickListeners();
        //endregion
    }

    //region Click Listeners

    /**
     * Sets up click listeners for fragment views.
     */
    public final void setupClickListeners() {
        binding.searchLayout.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSearch();
            }
        });
        binding.tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterSheet();
            }
        });
    }
    //endregion

    //region Core Logic (Fetch Transactions)

    /**
     * Fetches the summary and transactions for the given date range based on the fee type.
     * @param dateFrom Start date.
     * @param dateTo End date.
     * @param isFilter True to reset pagination and clear the current list first.
     */
    public final void fetchTransactions(String dateFrom, String dateTo, boolean isFilter) {
        // A filter change drops the loaded pages before refetching, so results from the old range
        // or batches are not mixed in.
        if (isFilter) {
            presenter.resetPagination();
            feeAdapter.clearTransactions();
        }

        // The summary is refetched with every request, including scroll paging, using the same
        // dates and batches.
        presenter.fetchSummary(dateFrom, dateTo, presenter.getFeeType(), selectedBatchIds);
        presenter.fetchTransactions(dateFrom, dateTo, presenter.getFeeType(), selectedBatchIds);
    }
    //endregion

    //region bindViews & onCreateView

    /**
     * Binds the root view for this fragment.
     * @param view The root ViewGroup.
     */
    public final void bindViews(View view) {
        // Injection must come first: presenter is null until inject() runs, and attachView needs
        // it.
        buildComponent().inject(this);
        presenter.attachView(this);
        setParentView2((ViewGroup) view);
    }

    /**
     * Called when the fragment's view is created.
     * @param inflater The LayoutInflater object.
     * @param container The parent ViewGroup.
     * @return The root view of the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUpcomingPaymentsBinding.inflate(inflater, container, false);
        bindViews(binding.getRoot());
        return binding.getRoot();
    }

    //endregion

    //region UI Refresh

    /**
     * Triggers a refresh of transaction data upon user request.
     */
    private void onRefresh() {
        // The spinner is stopped here; showProgressDialog turns it back on while the reload runs.
        binding.swipeRefresh.setRefreshing(false);
        reloadTransactions(true);
    }

    /**
     * Loads more transactions when the user scrolls to the bottom of the list.
     */
    private void loadMoreOnScroll() {
        View view = binding.nestedScrollView.findViewById(R.id.rv_unpaid_upcoming);
        // Zero only when the recycler's bottom edge lines up exactly with the visible bottom of
        // the scroll view. For example, bottom 2400, height 1600 and scrollY 800 gives 0, and the
        // next page is requested. The isLoading/hasMorePages check stops a second request while
        // one is in flight.
        int diff = (view.getBottom() - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY()));
        if (diff == 0) {
            if (!presenter.isLoading() && presenter.hasMorePages()) {
                // isFilter is false, so pagination is not reset and the next page is appended with
                // the current date range.
                fetchTransactions(startDate, endDate, false);
            }
        }
    }
    //endregion

    //region Search Logic

    /**
     * Sets up search functionality with hint updates and query listeners.
     */
    public final void setupSearch() {
        View searchPlate = binding.searchLayout.searchView1.findViewById(androidx.appcompat.R.id.search_plate);
        searchPlate.setBackgroundColor(getResources().getColor(co.stan.xxnzg.R.color.white));

        if (presenter.isCourseSearchEnabled()) {
            binding.searchLayout.tvSearch.setText(R.string.search_by_course_or_name);
        } else {
            binding.searchLayout.tvSearch.setText(R.string.search_by_course);
        }

        binding.searchLayout.searchView1.setOnSearchClickListener(this::onSearchOpened);
        binding.searchLayout.searchView1.setOnCloseListener(this::onSearchClosed);

        binding.searchLayout.searchView1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // false leaves submit to SearchView's default handling; the search itself runs
                // from text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // A cleared query refetches only while the search view has a non-zero width.
                if (TextUtils.isEmpty(query)) {
                    if (binding.searchLayout.searchView1.getWidth() > 0) {
                        presenter.setSearchQuery(null);
                        fetchTransactions(startDate, endDate, true);
                        listener.setFilterActive(false);
                        refreshFeeAdapter();
                    }
                } else {
                    searchTimer.cancel();
                    searchTimer = new Timer();
                    // Debounce: each keystroke cancels the pending search and schedules a new one
                    // 500 ms out, so only the last query within a pause is fetched. A cancelled
                    // java.util.Timer cannot schedule again, which is why a fresh Timer is built
                    // each time.
                    searchTimer.schedule(new TimerTask() {
                        private void performSearch(final String searchString) {
                            presenter.setSearchQuery(searchString);
                            fetchTransactions(startDate, endDate, true);
                            listener.setFilterActive(false);
                            refreshFeeAdapter();
                        }

                        @Override
                        public void run() {
                            // TimerTask.run executes on the Timer's background thread. The search
                            // touches views and the adapter, so it is posted to the fragment's
                            // Handler, which is tied to the looper of the thread that built the
                            // fragment.
                            handler.post(() -> performSearch(query));
                        }
                    }, 500);
                }
                return true;
            }
        });
    }

    /**
     * Hides search hint when search is opened.
     * @param view The search view.
     */
    private void onSearchOpened(View view) {
        binding.searchLayout.tvSearch.setVisibility(View.GONE);
    }

    /**
     * Shows search hint when search is closed.
     * @return false to let the default close action proceed.
     */
    private boolean onSearchClosed() {
        binding.searchLayout.tvSearch.setVisibility(View.VISIBLE);
        // false lets SearchView carry out its normal close.
        return false;
    }

    //endregion

    //region Filter Logic

    /**
     * Shows the filter bottom sheet dialog.
     */
    public void showFilterSheet() {
        if (filterBottomSheet != null) {
            filterBottomSheet.show();
        }
    }

    /**
     * Expands the search view if it is iconified and hides the search hint.
     */
    public void closeSearch() {
        // Only acts while the view is collapsed: it expands it and hides the hint.
        if (binding.searchLayout.searchView1.isIconified()) {
            binding.searchLayout.tvSearch.setVisibility(View.GONE);
            binding.searchLayout.searchView1.setIconified(false);
        }
    }

    /**
     * Closes the details bottom sheet dialog.
     */
    public void dismissDetailsSheet() {
        if (detailsBottomSheet != null) {
            detailsBottomSheet.dismiss();
        }
    }

    /**
     * Resets filters and reloads transactions.
     * @param fetchSummary True to also refresh the summary card.
     */
    public void reloadTransactions(boolean fetchSummary) {
        // Cleared before the summary request, so both the summary and the list come back for all
        // batches.
        selectedBatchIds.clear();
        selectedRadioId = allRadioButton.getId();

        if (fetchSummary) {
            presenter.fetchSummary(null, null, presenter.getFeeType(), selectedBatchIds);
        }

        // If "All" is already checked, no change event will fire, so the dates are cleared here
        // and pagination is reset.
        if (allRadioButton.isChecked()) {
            startDate = null;
            endDate = null;
            fetchTransactions(null, null, true);
        } else {
            allRadioButton.setOnCheckedChangeListener(null);
            // Checking "All" still reaches onDateRangeChanged through the RadioGroup, which nulls
            // startDate and endDate. The button's own listener is cleared, but the group's is not.
            allRadioButton.setChecked(true);
            fetchTransactions(null, null, true);
        }

        listener.setFilterActive(false);
        refreshFeeAdapter();
    }

    //endregion

    //region Filter Sheet Actions

    /**
     * Applies the selected filters from the bottom sheet and fetches filtered transactions.
     * @param radioGroup The radio group in the filter sheet.
     * @param v The button view (R.id.btn_apply_payment_filter).
     */
    private void onApplyFilterClick(RadioGroup radioGroup, View v) {
        // Apply replaces the committed batch set wholesale. It uses the dates onDateRangeChanged
        // already stored, and resets pagination.
        selectedRadioId = radioGroup.getCheckedRadioButtonId();
        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchAdapter.getSelectedIds());
        fetchTransactions(startDate, endDate, true);
        filterBottomSheet.dismiss();
    }

    /**
     * Deselects all batches in the filter adapter.
     */
    private void deselectAllInAdapter() {
        batchAdapter.deselectAll();
    }

    /**
     * Handles the "Select All" / "Deselect All" click in the filter sheet.
     * @param selectAllTv The TextView button (R.id.tv_select_all).
     * @param v The clickable view.
     */
    private void onSelectAllClick(TextView selectAllTv, View v) {
        if (allSelected) {
            // The adapter change is posted to run after this click returns. The label and flag are
            // set immediately, and the adapter's onAllSelectionChanged callback may later
            // overwrite allSelected.
            new Handler().post(UnpaidUpcomingFragment.this::deselectAllInAdapter);
            selectAllTv.setText(R.string.select_all_caps);
            allSelected = false;
        } else {
            new Handler().post(UnpaidUpcomingFragment.this::selectAllInAdapter);
            selectAllTv.setText(R.string.deselect_all_caps);
            allSelected = true;
        }
    }

    /**
     * Selects all batches in the filter adapter.
     */
    private void selectAllInAdapter() {
        batchAdapter.selectAll();
    }

    /**
     * Handles the "Clear All" action in the filter sheet.
     * Clears the batch selection and checks the "All" date option.
     * @param radioGroup The radio group in the filter sheet.
     * @param v The clickable view.
     */
    private void onClearAllClick(RadioGroup radioGroup, View v) {
        // Only the adapter is cleared; selectedBatchIds stays as it was until Apply.
        batchAdapter.clearSelection();

        selectedRadioId = allRadioButton.getId();
        try {
            // Checking "All" clears the dates through onDateRangeChanged. A failure is logged and
            // the sheet stays open.
            radioGroup.check(selectedRadioId);
        } catch (Exception e) {
            ErrorLogger.w(e);
        }
    }

    private void onViewMoreLessClick(View v) {
        // Expanded state is inferred from the label text, so the label and batchAdapter's expanded
        // flag must toggle together.
        if (viewMoreLessButton.getText().toString().equals(getString(R.string.view_more))) {
            viewMoreLessButton.setText(R.string.view_less);
        } else {
            viewMoreLessButton.setText(R.string.view_more);
        }
        batchAdapter.toggleExpanded();
    }

    /**
     * Only fires when the checked id actually changes. The 7- and 14-day options recompute from
     * the current time on each change. Their end date is today in the device zone, e.g. today the
     * 20th gives 13th–20th for 7 days and 6th–20th for 14.
     */
    private void onDateRangeChanged(RadioGroup group, int id) {
        switch (id) {
            case R.id.radio_btn_zero:
                startDate = null;
                endDate = null;
                break;

            case R.id.radio_btn_one:
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -7);
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                startDate = displayDateFormat.format(startCalendar.getTime());
                endDate = displayDateFormat.format(endCalendar.getTime());
                break;

            case R.id.radio_btn_two:
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                startCalendar.add(Calendar.DAY_OF_YEAR, -14);
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                startDate = displayDateFormat.format(startCalendar.getTime());
                endDate = displayDateFormat.format(endCalendar.getTime());
                break;

            // The custom option only closes the sheet here; its dates come from onCustomDateClick
            // and the pickers.
            case R.id.radio_btn_three:
                filterBottomSheet.dismiss();
                break;
        }
    }

    /**
     * Batch picks made in the sheet replace the committed set before the sheet closes, so
     * they apply to the custom-range fetch. v.getId() is the custom option's id, which becomes
     * selectedRadioId once both dates are set.
     */
    private void onCustomDateClick(View v) {
        selectedBatchIds.clear();
        selectedBatchIds.addAll(batchAdapter.getSelectedIds());
        showStartDatePicker(v.getId());
        filterBottomSheet.dismiss();
    }

    /**
     * Syncs the filter sheet UI with current state upon opening.
     * @param selectAllButton The select all button in the sheet.
     * @param dateRangeGroup The date range radio group.
     * @param filterCountTextView The batch counter text view.
     */
    private void onFilterSheetShown(TextView selectAllButton,
                                    RadioGroup dateRangeGroup,
                                    TextView filterCountTextView,
                                    DialogInterface dialog) {
        if (allSelected) {
            selectAllButton.setText(R.string.deselect_all_caps);
        } else {
            selectAllButton.setText(R.string.select_all_caps);
        }

        // Restores the adapter from the committed selectedBatchIds, discarding picks that were
        // never applied. The list is also collapsed so it matches the "view more" label reset
        // below.
        batchAdapter.clearSelection();
        batchAdapter.setSelectedBatches(selectedBatchIds);
        if (batchAdapter.getExpanded()) {
            batchAdapter.toggleExpanded();
        }

        restoreCommittedDateRange(dateRangeGroup);

        viewMoreLessButton.setText(R.string.view_more);
        filterCountTextView.setText(AppUtils.formatBatchCount(requireContext(), selectedBatchIds.size()));
    }

    /**
     * Re-checks the committed date option, on showing the sheet and on closing it, so a date
     * option chosen but not applied does not stay in startDate and endDate.
     */
    private void restoreCommittedDateRange(RadioGroup dateRangeGroup) {
        try {
            // If it differs from the group's current one, this also runs onDateRangeChanged,
            // except for the custom option, whose committed dates are restored directly.
            if (selectedRadioId == R.id.radio_btn_three) {
                dateRangeGroup.setOnCheckedChangeListener(null);
                dateRangeGroup.check(selectedRadioId);
                dateRangeGroup.setOnCheckedChangeListener(this::onDateRangeChanged);
                startDate = customStartDate;
                endDate = customEndDate;
            } else {
                dateRangeGroup.check(selectedRadioId);
            }
        } catch (Exception e) {
            ErrorLogger.w(e);
        }
    }

    /**
     * Closes the filter bottom sheet.
     * @param v The clickable view.
     */
    private void onCloseFilterClick(View v) {
        filterBottomSheet.dismiss();
    }

    //endregion

    //region Setup & Click Implementations (Details & Actions)

    /**
     * Sets up the initial state of the filter bottom sheet.
     * Binds listeners and view references.
     */
    public final void setupFilterSheet() {
        filterBottomSheet = new BottomSheetDialog(getContext());
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_payment_filters, null);

        TextView headingText = view.findViewById(R.id.tv_heading);
        TextView batchesText = view.findViewById(R.id.tv_batches_count);
        TextView applyButton = view.findViewById(R.id.btn_apply_payment_filter);
        TextView selectAllButton = view.findViewById(R.id.tv_select_all);
        TextView clearAllButton = view.findViewById(R.id.tv_clear_all);
        RadioGroup dateRangeGroup = view.findViewById(R.id.radio_group);
        ImageView closeButton = view.findViewById(R.id.iv_close);
        LinearLayout batchFilterLayout = view.findViewById(R.id.ll_batches_filter);

        // The batch section is hidden when batch filtering is off or there is only one batch.
        if (presenter.isBatchFilterHidden() || presenter.isSingleBatch()) {
            batchFilterLayout.setVisibility(View.GONE);
        } else {
            batchFilterLayout.setVisibility(View.VISIBLE);
        }

        selectAllButton.setOnClickListener(v -> onSelectAllClick(selectAllButton, v));
        clearAllButton.setOnClickListener(v -> onClearAllClick(dateRangeGroup, v));

        batchAdapter.setListener(new BatchSelectionAdapter.SelectionListener() {
            @Override
            public void onSelectedCountChanged(int count) {
                batchesText.setText(AppUtils.formatBatchCount(requireContext(), count));
            }

            @Override
            public void onAllSelectionChanged(boolean isAllSelected) {
                allSelected = isAllSelected;
                if (isAllSelected) {
                    selectAllButton.setText(R.string.deselect_all_caps);
                } else {
                    selectAllButton.setText(R.string.select_all_caps);
                }
            }
        });

        batchesRecyclerView = view.findViewById(R.id.rv_batches);
        batchesRecyclerView.setNestedScrollingEnabled(false);
        batchesRecyclerView.setAdapter(batchAdapter);

        viewMoreLessButton = view.findViewById(R.id.tv_view_more_less);
        viewMoreLessButton.setOnClickListener(this::onViewMoreLessClick);

        allRadioButton = view.findViewById(R.id.radio_btn_zero);
        RadioButton oneRadioButton = view.findViewById(R.id.radio_btn_one);
        RadioButton twoRadioButton = view.findViewById(R.id.radio_btn_two);
        RadioButton threeRadioButton = view.findViewById(R.id.radio_btn_three);

        headingText.setText(R.string.filter);
        allRadioButton.setText(R.string.all);
        oneRadioButton.setText(R.string.last_7_days);
        twoRadioButton.setText(R.string.last_14_days);
        threeRadioButton.setText(R.string.custom_date);

        dateRangeGroup.setOnCheckedChangeListener(this::onDateRangeChanged);
        // Custom range is handled by a click listener rather than in onDateRangeChanged. A
        // checked-change does not fire when the option is already checked, so a click lets the
        // user pick a new custom range again.
        threeRadioButton.setOnClickListener(this::onCustomDateClick);

        filterBottomSheet.setOnShowListener(dialog -> onFilterSheetShown(selectAllButton, dateRangeGroup, batchesText, dialog));
        filterBottomSheet.setOnDismissListener(dialog -> restoreCommittedDateRange(dateRangeGroup));
        closeButton.setOnClickListener(this::onCloseFilterClick);
        applyButton.setOnClickListener(v -> onApplyFilterClick(dateRangeGroup, v));

        filterBottomSheet.setContentView(view);
    }

    /**
     * Inflates the transaction details bottom sheet and binds its views.
     */
    public final void setupDetailsSheet() {
        detailsBottomSheet = new BottomSheetDialog(getContext());
        View bsView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_unpaid_upcoming_details, null);

        nameText = bsView.findViewById(R.id.tv_name);
        editLayout = bsView.findViewById(R.id.ll_edit);
        installmentText = bsView.findViewById(R.id.tv_installment);
        dateText = bsView.findViewById(R.id.tv_date);
        amountText = bsView.findViewById(R.id.tv_amount);
        dueDateText = bsView.findViewById(R.id.tv_due_date);
        notesText = bsView.findViewById(R.id.tv_notes);
        recordPaymentText = bsView.findViewById(R.id.tv_record_payment);
        sendReminderText = bsView.findViewById(R.id.tv_send_reminder);
        payFeesText = bsView.findViewById(R.id.tv_pay_fees);
        ezCredLayout = bsView.findViewById(R.id.ll_pay_fees_with_ez_cred);

        detailsBottomSheet.setContentView(bsView);
    }

    /**
     * Handles the chosen end date and applies the custom date range.
     * @param radioBtnId The selected radio button ID.
     */
    private void onEndDateSet(final int radioBtnId, int year, int month, int day) {
        // The month is zero-based, as Calendar and the picker use it. The time of day keeps
        // whatever the calendar last held.
        endCalendar.set(Calendar.YEAR, year);
        endCalendar.set(Calendar.MONTH, month);
        endCalendar.set(Calendar.DAY_OF_MONTH, day);
        // Both dates are formatted only once the end date is chosen. Backing out of either picker
        // leaves startDate and endDate as they were.
        startDate = displayDateFormat.format(startCalendar.getTime());
        endDate = displayDateFormat.format(endCalendar.getTime());
        customStartDate = startDate;
        customEndDate = endDate;
        selectedRadioId = radioBtnId;

        fetchTransactions(startDate, endDate, true);
    }

    /**
     * Handles the chosen start date and opens the end date picker.
     * @param radioBtnId The selected radio button ID.
     */
    private void onStartDateSet(final int radioBtnId, int year, int month, int day) {
        startCalendar.set(Calendar.YEAR, year);
        startCalendar.set(Calendar.MONTH, month);
        startCalendar.set(Calendar.DAY_OF_MONTH, day);
        showEndDatePicker(radioBtnId);
    }

    //endregion

    //region Simple Getters / Setters / Dismissals

    @Override
    public void showSummary(UnpaidSummaryModel unpaidSummary) {
        ShareHelper common = ShareHelper.Companion.getInstance2();
        String formattedAmount = common.formatCurrency(String.valueOf(unpaidSummary.getUnpaidSummary().getAmount()), 0);
        binding.tvTotalAmount.setText(formattedAmount);
    }

    /**
     * Called when attached to an activity.
     * @param context The context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement UnpaidFragmentListener; attaching to any other context throws.
        if (context instanceof UnpaidFragmentListener) {
            listener = (UnpaidFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Cleans up resources on destruction.
     */
    @Override
    public void onDestroy() {
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        // Drops debounced searches already posted but not yet run. They call the listener, which
        // is null from the line above.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setFilterActive(boolean isActive) {
        listener.setFilterActive(isActive);
    }

    @Override
    public void onPauseAction() {
        presenter.fetchSummary(null, null, presenter.getFeeType(), selectedBatchIds);
        // Checking "All" clears the date range through the group listener. The summary above is
        // fetched with no dates but with the current batches.
        allRadioButton.setChecked(true);

        setPermissionRequested(true);
    }

    @Override
    public void onBatchesLoaded(List<? extends BatchList> batchList) {
        batchAdapter.setBatches(batchList);
        // The toggle appears only above five batches: 5 hides it, 6 shows it.
        viewMoreLessButton.setVisibility(batchList.size() > 5 ? View.VISIBLE : View.GONE);
        viewMoreLessButton.setText(R.string.view_more);
    }

    public void refreshFeeAdapter() {
        feeAdapter.clearSelection();
        feeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressDialog() {
        if (!binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Returns the list of currently selected transactions for bulk actions.
     * @return List of selected FeeTransactions.
     */
    public ArrayList<FeeTransaction> getSelectedTransactions() {
        return feeAdapter.getSelectedTransactions();
    }
    //endregion

    //region UnpaidFeesView Implementations

    /**
     * Displays transaction details in the bottom sheet.
     * @param data The transaction to show.
     */
    @Override
    public void showDetails(final FeeTransaction data) {
        if (detailsBottomSheet != null) {
            try {
                // isStudentParent is fixed per instance from the arguments, so only one binder
                // ever runs on a given sheet. Views one binder hides are never re-shown by the
                // other.
                if (!isStudentParent) {
                    bindInstallmentDetails(data);
                } else {
                    bindEzEmiDetails(data);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            detailsBottomSheet.show();
        }
    }

    @Override
    public void onTransactionsLoaded(ArrayList<FeeTransaction> transactions) {
        feeAdapter.addTransactions(transactions);

        // The empty state shows only when the adapter holds zero rows.
        if (feeAdapter.getItemCount() < 1) {
            binding.tvNoTransactions.setVisibility(View.VISIBLE);
            binding.rvUnpaidUpcoming.setVisibility(View.GONE);
        } else {
            binding.tvNoTransactions.setVisibility(View.GONE);
            binding.rvUnpaidUpcoming.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region Date Picker Helpers & Binders

    /**
     * Displays the date picker for end date selection.
     * @param radioBtnId The selected radio button ID.
     */
    public final void showEndDatePicker(final int radioBtnId) {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setTitle(getString(R.string.end_date));
        Calendar cal = Calendar.getInstance();
        // Both pickers open on today and allow dates from the epoch up to now, so no future date
        // can be chosen.
        datePickerDialogFragment.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialogFragment.setMinDate(0L);
        datePickerDialogFragment.setMaxDate(System.currentTimeMillis());
        datePickerDialogFragment.setListener((year, month, day) -> UnpaidUpcomingFragment.this.onEndDateSet(radioBtnId, year, month, day));
        datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * Displays the date picker for start date selection.
     * @param radioBtnId The selected radio button ID.
     */
    public final void showStartDatePicker(final int radioBtnId) {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setTitle(getString(R.string.start_date));
        Calendar cal = Calendar.getInstance();
        datePickerDialogFragment.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialogFragment.setMinDate(0L);
        datePickerDialogFragment.setMaxDate(System.currentTimeMillis());
        datePickerDialogFragment.setListener((year, month, day) -> UnpaidUpcomingFragment.this.onStartDateSet(radioBtnId, year, month, day));
        datePickerDialogFragment.show(getFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * Binds installment transaction details to the bottom sheet UI.
     * @param transaction The transaction to display.
     * @throws ParseException if date parsing fails.
     */
    @SuppressLint("StringFormatMatches")
    public final void bindInstallmentDetails(FeeTransaction transaction) throws ParseException {
        nameText.setText(transaction.getStudent().getName());
        installmentText.setText(getString(R.string.installment_name_number, transaction.getTransactionName(), transaction.getInstalmentNumber()));
        // Throws ParseException unless the due date matches apiDateFormat exactly. DAY_IN_MILLIS
        // makes the text read in whole days, such as "in 3 days".
        dateText.setText(DateUtils.getRelativeTimeSpanString(apiDateFormat.parse(transaction.getDueDate()).getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS));

        // The tutor view taxes with the presenter's rate; the student view uses the transaction's
        // own tax value.
        double amt = AppUtils.calculateTaxedAmount(transaction.getDiscountedAmount(), transaction.getTaxType(), presenter.getTaxRate());
        amountText.setText(ShareHelper.Companion.getInstance2().formatNumber(String.valueOf(amt)));
        dueDateText.setText(DateTimeUtils.INSTANCE.convertFromGmt(transaction.getDueDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd/MM/yyyy"));

        if (!TextUtils.isEmpty(transaction.getRemarks())) {
            notesText.setVisibility(View.VISIBLE);
            notesText.setText(String.format(Locale.getDefault(), "%s%s", getString(R.string.notes_with_colon), transaction.getRemarks()));
        } else {
            notesText.setVisibility(View.GONE);
        }

        editLayout.setOnClickListener(v -> onInstallmentsClick(transaction, v));
        recordPaymentText.setOnClickListener(v -> onRecordPaymentClick(transaction, v));
        sendReminderText.setOnClickListener(v -> onSendReminderClick(transaction, v));

        payFeesText.setVisibility(View.GONE);
    }

    /**
     * Binds EzEMI transaction details to the bottom sheet UI.
     * @param transaction The transaction to display.
     */
    public final void bindEzEmiDetails(FeeTransaction transaction) {
        nameText.setText(transaction.getTransactionName());
        installmentText.setText(String.format(Locale.getDefault(),
                getString(R.string.installment_number),
                transaction.getInstalmentNumber()));
        dateText.setVisibility(View.GONE);

        double amt = AppUtils.calculateTaxedAmount(transaction.getDiscountedAmount(), transaction.getTaxType(), transaction.getTaxValue());
        amountText.setText(ShareHelper.Companion.getInstance2().formatNumber(String.valueOf(amt)));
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

        payFeesText.setVisibility(View.VISIBLE);
        payFeesText.setText(R.string.pay_fees);

        // With EMI active, the main button becomes "pay full fees" and the EzCred row is shown.
        // Tapping that row delegates to the host by transaction id, but only for active
        // instalments.
        if (transaction.getEzEMIActive() == TestConstants.YesNo.YES.getValue()) {
            payFeesText.setText(R.string.pay_full_fees);
            ezCredLayout.setVisibility(View.VISIBLE);
            ezCredLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailsBottomSheet.dismiss();
                    if (transaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {
                        listener.onPayFullFees(transaction.getId());
                    } else {
                        onFeatureAction(R.string.you_can_pay_fees_active_instalments_only);
                    }
                }
            });
        } else {
            ezCredLayout.setVisibility(View.GONE);
        }

        payFeesText.setOnClickListener(v -> onPayFeeClick(transaction, v));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes must match startActivityForResult: 13222 for installments, 4521 for record
        // payment, 776 for pay fee.
        if (requestCode == 13222) {
            if (resultCode == Activity.RESULT_OK) {
                reloadTransactions(true);
            }

        } else if (requestCode == 4521) {
            if (resultCode == Activity.RESULT_OK) {
                reloadTransactions(true);
            }
        } else if (requestCode == 776) {
            if (resultCode == Activity.RESULT_OK) {
                // The host must be a PaymentsActivity, or this cast throws.
                PaymentsActivity activity = (PaymentsActivity) getActivity();
                activity.onFeePaymentSuccess();
            }
        }
    }
    //endregion

    //region Adapter & Action Triggers

    /**
     * Triggers a full payment flow for the given transaction.
     * @param feeTransaction The transaction to pay.
     * @param view The button view.
     */
    private void onPayFeeClick(FeeTransaction feeTransaction, View view) {
        if (feeTransaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {//to verify if it is active, not EZ Pay active
            Intent intent = new Intent(getActivity(), PayFeeActivity.class);
            // The extra takes a list, so a single transaction is wrapped in one.
            ArrayList<FeeTransaction> feeTransactions = new ArrayList<>();
            feeTransactions.add(feeTransaction);
            intent.putParcelableArrayListExtra("PARAM_TRANSACTIONS", feeTransactions);
            startActivityForResult(intent, 776);
        } else {
            onFeatureAction(R.string.you_can_pay_fees_active_instalments_only);
        }
        detailsBottomSheet.dismiss();
    }

    /**
     * Opens the activity to edit or view installments for a transaction.
     * @param feeTransaction The transaction.
     * @param v View.
     */
    private void onInstallmentsClick(final FeeTransaction feeTransaction, View v) {
        FeeRecord feeRecord = new FeeRecord();
        // Only the fee record id is set; it comes from the transaction's userFeeId.
        feeRecord.setId(feeTransaction.getUserFeeId());
        Intent intent = new Intent(getActivity(), PaymentsInstallmentsActivity.class);
        intent.putExtra("param_fee_record", feeRecord);
        startActivityForResult(intent, 13222);
        detailsBottomSheet.dismiss();
    }

    /**
     * Opens the screen to record an offline payment.
     * @param feeTransaction The transaction.
     * @param v View.
     */
    private void onRecordPaymentClick(FeeTransaction feeTransaction, View v) {
        if (feeTransaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {
            Intent intent = new Intent(getActivity(), RecordPaymentActivity.class);
            intent.putExtra("param_fee_transaction", feeTransaction);
            startActivityForResult(intent, 4521);
        } else {
            onFeatureAction(R.string.make_instalment_active);
        }
        detailsBottomSheet.dismiss();
    }

    /**
     * Sends a payment reminder for the given transaction.
     * @param feeTransaction The transaction.
     * @param v View.
     */
    private void onSendReminderClick(FeeTransaction feeTransaction, View v) {
        if (feeTransaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {
            presenter.sendReminder(feeTransaction.getUserFeeId(), feeTransaction.getId(), presenter.getFeeType());
        } else {
            onFeatureAction(R.string.make_instalment_active);
        }
        detailsBottomSheet.dismiss();
    }

    //endregion
}
