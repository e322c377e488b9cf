/*
 * Shows the classes of one batch for a single selected day and lets the user open the attendance
 * screen for a class, or for the day with no class. The presenter holds the selected day, the
 * loaded events, paging, loading and filter state. The fragment sends each user choice into it: a
 * day strip tap, the date picker, the filter sheet, debounced search, pull-to-refresh and
 * scrolling to the end. Most of these end in presenter.fetchEvents with the host's batch id and
 * the current search text. Results come back through onEventsLoaded or updateEmptyState, which
 * switch between the class list and the empty view. Bus events only set flags, and onResume turns
 * those flags into a refetch or a rebuild of the day strip.
 */
package app.attendance.calendar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.ui.BasePermissionFragment
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.NameId
import co.classplus.app.data.model.batch.list.BatchCoownerSettings
import co.classplus.app.data.model.batch.list.BatchList
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import co.classplus.app.ui.base.Selectable
import co.classplus.app.ui.common.videostore.editCourse.FilterAdapter
import co.classplus.app.ui.custom.ScrollCenterLayoutManager
import co.classplus.app.ui.tutor.attendance.AttendanceActivity
import app.batches.BatchStudentsFragment.OnFragmentInteractionListener
import co.stan.xxnzg.R
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import app.ui.binding.CalendarFragmentBinding
import app.dialog.DatePickerDialogFragment
import app.dialog.ImageMessageDialog
import app.common.utils.TestConstants
import app.common.utils.AppUtils
import app.common.utils.ViewUtils
import app.common.decoration.SpacingItemDecoration
import app.calendar.ui.DayAdapter
import events.BatchCodeChangedEvent
import events.BatchUpdatedEvent

/**
 * Implements BatchAttendanceView so the presenter can report loaded events, the empty state,
 * errors and progress. It is also set as the TimingAdapter's listener, so class taps arrive in
 * onTimingClicked.
 */
class AttendanceCalendarFragment : BasePermissionFragment(), BatchAttendanceView {
    @Inject
    lateinit var presenter: BatchAttendancePresenterContract<BatchAttendanceView>;
    private lateinit var binding: CalendarFragmentBinding

    /**
     * Created once in onViewReady, with the permission result as it stood at that moment.
     */
    private var timingAdapter: TimingAdapter? = null;
    /**
     * Comes from the arguments in onAttach or from setCoownerSettings. When it is null, only the
     * owner check in hasAttendancePermission and addStudents can grant access.
     */
    private var coownerSettings: BatchCoownerSettings? = null;
    private var subscription: io.reactivex.disposables.Disposable? = null;
    /**
     * Built by setupFilterDialog in onViewReady. onFilterClick, onFilterCloseClick and
     * onFilterSelected all need it to have run first.
     */
    private lateinit var filterBottomSheetDialog: BottomSheetDialog;
    private var host: BatchHost? = null;
    /**
     * Set from eventCount in onEventsLoaded. While false, tapping a class or the empty view button
     * does not open the attendance screen.
     */
    private var hasEvents: Boolean = false;

    /**
     * Set by bus events in onBusEvent and cleared in onResume, so the work waits until the
     * fragment is back in the foreground.
     */
    private var needsRefreshOnResume: Boolean = false;
    private var needsSummaryUpdate: Boolean = false;

    /**
     * Owns the debounced search pipeline. setupSearchView replaces it, and onDestroy disposes it.
     */
    private var searchSubscriptions: io.reactivex.disposables.CompositeDisposable? = null;
    private var searchSubject: io.reactivex.subjects.PublishSubject<String>? = null;

    /**
     * Defaults to false, so onError drops presenter errors until a caller turns this on.
     */
    private var showErrors: Boolean = false;
    private var dayAdapter: DayAdapter? = null;
    private val dayNameFormat = SimpleDateFormat("EEE", Locale.getDefault());
    /**
     * Produces the yyyy-MM-dd form that selected days carry and that parseCalendar reads back in
     * showDatePicker.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Starts true, so before the first load a tap with no events shows the added-after-this-class
     * message instead of the add-students prompt.
     */
    private var hasStudents: Boolean = true;
    /**
     * Holds the trimmed debounced text. An empty value counts as no search in the empty-view
     * wording.
     */
    private var searchQuery: String? = ""

    /**
     * Only the batch owner, or a co-owner whose settings grant student management, reaches the
     * dialog; everyone else gets a toast. With no batch, ownerId falls back to -1 before it is
     * passed to isCurrentUser.
     */
    override fun addStudents() {
        val batchUserId: Int = host?.batch?.ownerId ?: -1;
        if (!presenter.isCurrentUser(batchUserId) && !(coownerSettings?.studentManagementPermission == TestConstants.YesNo.YES.value)) {
            showToast(getString(R.string.you_dont_have_permission_to_add_students_ask_owner));
            return;
        }

        ImageMessageDialog(requireContext(),
            4,
            R.drawable.ic_delete_dialog,
            getString(R.string.no_students_added),
            getString(R.string.there_are_no_students_in_batch_please_add),
            getString(R.string.add_students),
            object : ImageMessageDialog.ImageDialogListener {
                // Confirming hands the flow to the host; cancelling does nothing.
                override fun onConfirm(dialogId: Int) {
                    host?.addStudentsFromDialog();
                }

                override fun onCancel(dialogId: Int) = Unit;
            },
            true,
            getString(R.string.cancel_caps),
        ).show();
    }

    /**
     * Grants access if the current user owns the batch or the co-owner attendance flag equals YES.
     * It is checked again on every tap and once when the adapter is built.
     */
    fun hasAttendancePermission(): Boolean {
        val batchUserId: Int = host?.batch?.ownerId ?: -1;
        return presenter.isCurrentUser(batchUserId) || coownerSettings?.attendancePermission == TestConstants.YesNo.YES.value;
    }

    fun showDatePicker() {
        val dateFragment = DatePickerDialogFragment();
        // Opens the picker on the day already selected. If parsing returns null, the picker keeps
        // its own default date.
        val oldSelectedDate: Calendar? = presenter.parseCalendar(presenter.getSelectedDay()?.date, "yyyy-MM-dd");
        if (oldSelectedDate != null) {
            dateFragment.setDate(oldSelectedDate.get(Calendar.YEAR), oldSelectedDate.get(Calendar.MONTH), oldSelectedDate.get(Calendar.DAY_OF_MONTH));
        }
        // Sets the upper bound one second past now, so today stays selectable while later days are
        // not.
        dateFragment.setMaxDate(Calendar.getInstance().timeInMillis + 1000);

        val batchStartDate: String? = host?.batch?.createdDate
        // The batch creation timestamp sets the earliest pickable day. A creation time in the
        // future is clamped to now. If there is no timestamp or parsing fails, no lower bound is
        // set.
        val batchStartDateObject: Calendar? = presenter.parseCalendar(batchStartDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if (batchStartDateObject != null) {
            if (batchStartDateObject.timeInMillis < Calendar.getInstance().timeInMillis) {
                dateFragment.setMinDate(batchStartDateObject.timeInMillis);
            } else {
                dateFragment.setMinDate(Calendar.getInstance().timeInMillis);
            }
        }
        dateFragment.setListener { y, m ,d -> onDateSelected(y, m ,d) }
        dateFragment.show(childFragmentManager, DatePickerDialogFragment.TAG);
    }

    /**
     * Rebuilds a Calendar from the picked values, keeping the current time of day. The month uses
     * Calendar's zero-based numbering, the same form given to setDate. The new day is stored with
     * its selected flag false.
     */
    private fun onDateSelected(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        val selectedDay = VerticalDayModelSelected(
            dayNameFormat.format(calendar.time),
            calendar.get(Calendar.DAY_OF_MONTH),
            dateFormat.format(calendar.time),
            false
        );
        presenter.setSelectedDay(selectedDay);

        // refreshDayStrip returns null when the strip cannot be built or the day is not in it; in
        // that case nothing scrolls.
        refreshDayStrip()?.let { selectedIndex ->
            binding.rvDays.smoothScrollToPosition(selectedIndex);
        }

        // Performs a refresh fetch with the full-screen loader, so the list is reloaded for the
        // new day instead of appended to.
        presenter.fetchEvents(
            batchId = host?.batch?.batchId ?: -1,
            showCommonProgressLoader = true,
            isRefresh = true,
            searchQuery = searchQuery
        );
    }

    /**
     * Disposing the previous subscription first keeps repeated calls from stacking bus listeners.
     * The bus is read from the application object.
     */
    fun subscribeToEvents() {
        subscription?.dispose();
        subscription = (requireActivity().applicationContext as ClassplusApplication).eventBus().toObservable()
            .subscribe { event -> onBusEvent(event); };
    }

    /**
     * Reacts only to the two event types below; every other event on the bus is ignored.
     */
    private fun onBusEvent(event: Any?) {
        if (event is BatchUpdatedEvent) {
            needsRefreshOnResume = true;
        }
        if (event is BatchCodeChangedEvent) {
            needsSummaryUpdate = true;
        }
    }

    fun setShowErrors(showErrors: Boolean) {
        this.showErrors = showErrors;
    }

    /**
     * Must run before anything touches presenter. onCreateView calls it right after inflating the
     * binding.
     */
    fun initPresenter() {
        getFragmentComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * Reloads the current day, filter and search. The isInitialized guard keeps a call that
     * arrives before injection from throwing on the lateinit presenter.
     */
    override fun onPauseAction() {
        if (::presenter.isInitialized) {
            presenter.fetchEvents(
                batchId = host?.batch?.batchId ?: -1,
                showCommonProgressLoader = true,
                isRefresh = true,
                searchQuery = searchQuery
            );
        }
    }

    /**
     * Offers two options: "my classes" with id 1 and "all classes" with id 0. FilterAdapter
     * reports the chosen id as a String, which onFilterSelected matches against itemId.toString().
     */
    fun setupFilterDialog() {
        filterBottomSheetDialog = BottomSheetDialog(requireContext());
        val view = layoutInflater.inflate(R.layout.layout_attendance_filter_bottom_sheet, null);
        val rvCategories: RecyclerView = view.findViewById(R.id.rv_categories);
        val close: ImageView = view.findViewById(R.id.close);
        val tvTitle = view.findViewById<View>(R.id.tv_title) as TextView;
        tvTitle.text = getString(R.string.filter);

        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        val tabs = ArrayList<Selectable>();
        tabs.add(NameId(getString(R.string.my_classes_caps), 1));
        tabs.add(NameId(getString(R.string.all_classes_caps), 0));
        val filterAdapter = FilterAdapter(context, tabs, false) { id -> onFilterSelected(tabs, id) };
        rvCategories.layoutManager = mLayoutManager;
        rvCategories.adapter = filterAdapter;
        close.setOnClickListener { view -> onFilterCloseClick(view); }
        filterBottomSheetDialog.setContentView(view);
    }

    /**
     * Each text change is pushed into searchSubject. The 750 ms debounce forwards only text that
     * stays unchanged that long, so typing three letters quickly causes one fetch with all three.
     * Results are delivered on the main thread because acceptSearch touches the presenter and
     * views. Any earlier pipeline is disposed before the new one is added.
     */
    fun setupSearchView() {
        val searchPlate: View = binding.searchView.findViewById(androidx.appcompat.R.id.search_plate)
        searchPlate.setBackgroundColor(resources.getColor(co.stan.xxnzg.R.color.white));
        binding.searchIcon.setOnClickListener() { view -> onSearchIconClick(view); }

        // Typed queries are debounced before the class list is reloaded
        searchSubject = io.reactivex.subjects.PublishSubject.create();
        searchSubscriptions?.dispose();
        searchSubscriptions = io.reactivex.disposables.CompositeDisposable();
        searchSubscriptions?.add(
            searchSubject!!
                .debounce(750L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { search -> acceptSearch(search); },
                    { throwable -> acceptSearchError(throwable); }
                )
        );

        binding.searchView.setOnCloseListener { onSearchCloseListener(); }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling; the text has already
            // gone through onQueryTextChange.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null is mapped to an empty string because RxJava 2 subjects reject null items.
                searchSubject?.onNext(newText ?: "");
                return true;
            }
        });
    }

    /**
     * Order matters here: today must be stored as the selected day before refreshDayStrip reads
     * it. The filter dialog is built before its button gets a listener.
     */
    override fun onViewReady(view: View) {
        setupFilterDialog();

        // Setup Day Selector
        val currentDay = Calendar.getInstance();
        var selectedDay = VerticalDayModelSelected(dayNameFormat.format(currentDay.time), currentDay.get(Calendar.DAY_OF_MONTH), dateFormat.format(currentDay.time), false);
        presenter.setSelectedDay(selectedDay);

        // Setup Timings Adapter
        binding.rvClasses.layoutManager = LinearLayoutManager(context);
        // The adapter is given the presenter's event list and is refreshed later through
        // updateTimings.
        timingAdapter = TimingAdapter(requireContext(), presenter.getEvents(), hasAttendancePermission());
        timingAdapter!!.listener = this;
        binding.rvClasses.adapter = timingAdapter;
        binding.rvClasses.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy);
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition();
                val adapter = binding.rvClasses.adapter;
                // Loads the next page once the last row is visible. For example, with 20 rows and
                // the last visible index at 19, 19 + 1 equals 20. onScrolled fires many times per
                // scroll, so isLoading is what keeps overlapping page requests from being sent.
                // isRefresh is false so the new page is appended.
                if (adapter != null && lastVisibleItemPosition + 1 == adapter.itemCount) {
                    if (!presenter.isLoading() && presenter.hasMore()) {
                        presenter.fetchEvents(
                            batchId = host?.batch?.batchId ?: -1,
                            showCommonProgressLoader = false,
                            isRefresh = false,
                            searchQuery = searchQuery
                        );
                    }
                }
            }
        });

        // Setup Days Adapter
        binding.rvDays.setHasFixedSize(true);
        binding.rvDays.layoutManager = ScrollCenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        binding.rvDays.addItemDecoration(SpacingItemDecoration(ViewUtils.dpToPx(16f), 0));
        // Jumps to the selected day without animation on first layout. refreshDayStrip returns
        // null when there is no batch start date.
        refreshDayStrip()?.let { index ->
            binding.rvDays.scrollToPosition(index);
        }

        // Setup click listeners
        binding.pickDate.setOnClickListener() { view -> onPickDateClick(view); }
        binding.filterButton.setOnClickListener() { view -> onFilterClick(view); }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh(); }
        setupSearchView();
        binding.emptyView.ivEmpty.setImageResource(R.drawable.ic_attendance);
        binding.emptyView.tvEmptyTitle.text = getString(R.string.all_empty_here);
        binding.emptyView.tvEmptyDescription.text = getString(R.string.looks_like_you_dont_have_classes);
        binding.emptyView.btnEmptyAction.text = getString(R.string.mark_attendance);
        binding.emptyView.btnEmptyAction.visibility = View.VISIBLE;
        binding.emptyView.btnEmptyAction.setOnClickListener() { view -> onMarkAttendanceClick(view); }

        subscribeToEvents();
        binding.searchContainer.setOnClickListener { view -> onSearchExpandClick(view); }
        binding.searchIcon.setOnClickListener { view -> onSearchReopenClick(view); }
        binding.searchView.setOnSearchClickListener { view -> onSearchOpenClick(view); }
        binding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus -> onSearchFocusChanged(view, hasFocus); }
    }

    /**
     * Losing focus with an empty query collapses search and restores the header. A non-empty query
     * keeps the search open so the filtered list stays in view.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val query = binding.searchView.query.toString();
            if (query.isEmpty()) {
                binding.searchView.onActionViewCollapsed();
                binding.headerLayout.visibility = View.VISIBLE;
            }
        }
    }

    private fun onSearchOpenClick(view: View) {
        binding.headerLayout.visibility = View.GONE;
    }

    /**
     * Acts only while search is collapsed, so tapping an already open search leaves it as it is.
     */
    private fun onSearchReopenClick(view: View) {
        if (binding.searchView.isIconified) {
            binding.headerLayout.visibility = View.GONE;
            binding.searchView.setIconified(false);
        }
    }

    private fun onSearchExpandClick(view: View) {
        if (binding.searchView.isIconified) {
            binding.headerLayout.visibility = View.GONE;
            binding.searchView.setIconified(false);
        }
    }

    /**
     * Builds a new DayAdapter over the days since batch creation and marks the selected day in it.
     * It returns that day's index so callers can scroll to it. With no creation date the adapter
     * is null and the strip is cleared, but the date label is still updated.
     */
    fun refreshDayStrip(): Int? {
        binding.tvSelectedDate.text = presenter.getDisplayDate((presenter.getSelectedDay()?.date ?: ""));
        val batchStartDate: String? = host?.batch?.createdDate
        dayAdapter = if (batchStartDate != null) DayAdapter(this.activity, presenter.getDaysSince(AppUtils.stringToDate(batchStartDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))) else null;
        val selectedPositionIndex: Int? = dayAdapter?.days?.let { days -> presenter.getSelectedDayPosition(days) };
        if (selectedPositionIndex != null) {
            dayAdapter?.setSelectedPosition(selectedPositionIndex);
        }

        dayAdapter?.setPresenter { index -> onDaySelected(index); };
        binding.rvDays.adapter = dayAdapter;
        return selectedPositionIndex;
    }

    /**
     * Clears the loading flag, then hands the events to the adapter. The adapter's row count, not
     * isEmpty, decides whether the list or the empty view is shown. Marked days come from the
     * presenter afterwards.
     */
    override fun onEventsLoaded(isEmpty: Boolean, eventCount: Int?, studentCount: Int?) {
        presenter.setLoading(false);

        binding.emptyView.root.visibility = View.GONE;
        binding.rvClasses.visibility = View.VISIBLE;

        timingAdapter?.updateTimings(presenter.getEvents(), isEmpty);
        // A null count becomes -1 and so reads as none; for example, eventCount 0 makes hasEvents
        // false.
        hasEvents = (eventCount ?: -1) > 0;
        hasStudents = (studentCount ?: -1) > 0;

        binding.emptyView.root.visibility = if ((timingAdapter?.itemCount ?: 0) > 0) View.GONE else View.VISIBLE;
        binding.rvClasses.visibility = if ((timingAdapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE;
        dayAdapter?.notifyDataSetChanged();

        dayAdapter?.setMarkedDates(presenter.getMarkedDays());

        // During a search the empty view reads "no class found" and hides the mark-attendance
        // button.
        if (!TextUtils.isEmpty(searchQuery)) {
            binding.emptyView.btnEmptyAction.visibility = View.GONE;
            binding.emptyView.tvEmptyTitle.text = getString(R.string.no_class_found);
        } else {
            binding.emptyView.tvEmptyTitle.text = getString(R.string.all_empty_here);
            binding.emptyView.btnEmptyAction.visibility = View.VISIBLE;
        }
    }

    /**
     * Always shows the empty view. Only an explicit false lets the wording follow the search
     * state; true or null gives the generic title with no button.
     */
    override fun updateEmptyState(
        icon: Int?,
        iconCaption: Int?,
        iconDescription: Boolean?
    ) {
        binding.emptyView.root.visibility = View.VISIBLE;
        binding.rvClasses.visibility = View.GONE;

        if (iconDescription == false) {
            if (!TextUtils.isEmpty(searchQuery)) {
                binding.emptyView.btnEmptyAction.visibility = View.GONE;
                binding.emptyView.tvEmptyTitle.text = getString(R.string.no_class_found);
            } else {
                binding.emptyView.tvEmptyTitle.text = getString(R.string.all_empty_here);
                binding.emptyView.btnEmptyAction.visibility = View.VISIBLE;
            }
        } else {
            binding.emptyView.tvEmptyTitle.text = getString(R.string.all_empty_here);
            binding.emptyView.btnEmptyAction.visibility = View.GONE;
        }

        dayAdapter?.notifyDataSetChanged();
    }

    /**
     * Does nothing unless the host reports the batch as available. Without permission a toast is
     * shown. With no events the user is pointed at the students, and with no students at all it
     * falls back to addStudents. position indexes the same presenter list the adapter shows.
     */
    override fun onTimingClicked(position: Int, isOneTimeType: Int) {
        if (host?.isBatchAvailable() == true) {
            if (hasAttendancePermission()) {
                if (hasEvents) {
                    val timing: Timing = presenter.getEvents()[position];

                    val intent = Intent(context, AttendanceActivity::class.java);
                    intent.putExtra("PARAM_EVENT", timing);
                    intent.putExtra("PARAM_DATE", presenter.getSelectedDay()?.date);
                    intent.putExtra("param_batch_details", host?.batch);
                    intent.putExtra("param_coowner_settings", coownerSettings);
                    intent.putExtra("PARAM_CAN_TAKE_ATTENDANCE", true);
                    intent.putExtra("PARAM_IS_ONE_TIME_CLASS", isOneTimeType);
                    // Request code 66 is matched in onActivityResult, which triggers the reload.
                    startActivityForResult(intent, 66);
                } else if (hasStudents) {
                    onProgressAction(R.string.you_added_students_after_this_class);
                } else {
                    addStudents();
                }
            } else {
                Toast.makeText(context, R.string.you_dont_have_attendance_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    override fun dismissProgressDialog() {
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.isRefreshing = false;
        }
    }

    fun setCoownerSettings(coownerSettings: BatchCoownerSettings) {
        this.coownerSettings = coownerSettings;
    }

    override fun showProgressDialog() {
        if (binding.swipeRefreshLayout != null) {
            binding.swipeRefreshLayout.isRefreshing = true;
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        when (requestCode) {
            66 -> {
                // Only a RESULT_OK return reloads the day, without the full-screen loader, so
                // newly saved attendance shows up. Other results are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    val batchCode = host?.batch?.batchId ?: -1;
                    presenter.fetchEvents(
                        batchId = batchCode,
                        showCommonProgressLoader = false,
                        isRefresh = true,
                        searchQuery = searchQuery
                    );
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context);
        // The context must implement OnFragmentInteractionListener, or a RuntimeException is
        // thrown. It must also implement BatchHost, or the cast below throws.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener");
        }
        host = context as BatchHost;
        // Reads the settings stored by newInstance. If the key is missing, the value is null.
        arguments?.let { bundle ->
            coownerSettings = bundle.getParcelable("param_coowner_settings");
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CalendarFragmentBinding.inflate(inflater, container, false);
        initPresenter();
        return binding.root;
    }

    /**
     * Detaches the presenter and drops the host reference, then disposes the bus and search
     * subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy();
        presenter.detachView();
        host = null;
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose();
        }
        searchSubscriptions?.dispose();
    }

    override fun onError(resId: String?) {
        if (showErrors) {
            super.onError(resId);
        }
    }

    override fun onResume() {
        super.onResume();
        // Each flag is cleared before it is acted on, so one burst of events causes one refetch or
        // one strip rebuild.
        if (needsRefreshOnResume) {
            needsRefreshOnResume = false;
            presenter.fetchEvents(
                batchId = host?.batch?.batchId ?: -1,
                showCommonProgressLoader = false,
                isRefresh = true,
                searchQuery = searchQuery
            );
        }

        if (needsSummaryUpdate) {
            needsSummaryUpdate = false;
            refreshDayStrip();
        }
    }

    /**
     * Supplies the batch being shown. When batch is null, ids fall back to -1 and no start date is
     * available for the day strip or the picker bounds.
     */
    interface BatchHost {
        val batch: BatchList?;
        fun isBatchAvailable(): Boolean;
        fun addStudentsFromDialog();
    }

    /**
     * Used by the empty view button, with the same gates as onTimingClicked. It opens the
     * attendance screen with no class attached and uses the same request code.
     */
    private fun onMarkAttendanceClick(view: View?) {
        if (host?.isBatchAvailable() == true) {
            if (hasAttendancePermission()) {
                if (hasEvents) {
                    val intent = Intent(context, AttendanceActivity::class.java);
                    intent.putExtra("PARAM_NO_EVENT_ATTENDANCE", true);
                    intent.putExtra("PARAM_DATE", presenter.getSelectedDay()?.date);
                    intent.putExtra("param_batch_details", host?.batch);
                    intent.putExtra("param_coowner_settings", coownerSettings);
                    intent.putExtra("PARAM_CAN_TAKE_ATTENDANCE", hasAttendancePermission());
                    startActivityForResult(intent, 66);
                } else if (hasStudents) {
                    showToast(getString(R.string.you_added_students_after_this_class));
                } else {
                    addStudents();
                }
            } else {
                Toast.makeText(context, getString(R.string.you_dont_have_attendance_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private fun acceptSearch(charSequence: String?) {
        // Trimming makes "  abc " search for "abc", and text of spaces only becomes empty, which
        // counts as no search.
        searchQuery = (charSequence?.trim())
        presenter.fetchEvents(
            batchId = host?.batch?.batchId ?: -1,
            showCommonProgressLoader = false,
            isRefresh = true,
            searchQuery = searchQuery
        );
    }

    private fun acceptSearchError(throwable: Throwable?) {

    }

    private fun onSearchCloseListener(): Boolean {
        binding.headerLayout.visibility = View.VISIBLE;
        // Returning false keeps SearchView's default close behaviour of clearing and collapsing.
        return false;
    }

    private fun onSearchIconClick(view: View) {
        if (binding.searchView.isIconified) {
            binding.headerLayout.visibility = View.GONE;
            binding.searchView.setIconified(false);
        }
    }

    private fun onFilterCloseClick(view: View?) {
        filterBottomSheetDialog.dismiss();
    }

    /**
     * Stores the chosen filter and shows its name as the label, or an empty label if no tab
     * matches. For example, id "1" selects "my classes". It then reloads with the current search.
     */
    private fun onFilterSelected(tabs: ArrayList<Selectable>, id: String) {
        filterBottomSheetDialog.dismiss();
        presenter.setFilterType(id);
        binding.tvFilter.text = tabs.find { tab -> tab.itemId.toString() == id }?.itemName ?: "";
        presenter.fetchEvents(
            batchId = host?.batch?.batchId ?: -1,
            showCommonProgressLoader = false,
            isRefresh = true,
            searchQuery = searchQuery
        );
    }

    private fun onRefresh() {
        presenter.fetchEvents(
            batchId = host?.batch?.batchId ?: -1,
            showCommonProgressLoader = false,
            isRefresh = true,
            searchQuery = searchQuery
        );
    }

    private fun onFilterClick(view: View?) {
        filterBottomSheetDialog.show();
    }

    private fun onPickDateClick(view: View?) {
        showDatePicker();
    }

    /**
     * If the strip has no adapter, the selection stays unchanged and the date label is cleared.
     * The fetch still runs for whichever day the presenter holds.
     */
    private fun onDaySelected(position: Int) {
        val day = dayAdapter?.days?.get(position);
        if (day != null) {
            presenter.setSelectedDay(day);
        }
        binding.rvDays.smoothScrollToPosition(position);
        binding.tvSelectedDate.text = day?.date?.let { dayString -> presenter.getDisplayDate(dayString) };
        presenter.fetchEvents(
            batchId = host?.batch?.batchId ?: -1,
            showCommonProgressLoader = false,
            isRefresh = true,
            searchQuery = searchQuery
        );
    }

    companion object {
        /**
         * Stores the settings under the key that onAttach reads back.
         */
        fun newInstance(coownerSettings: BatchCoownerSettings): AttendanceCalendarFragment {
            val args = Bundle();
            args.putParcelable("param_coowner_settings", coownerSettings);
            val fragment = AttendanceCalendarFragment();
            fragment.arguments = args;
            return fragment;
        }
    }
}
