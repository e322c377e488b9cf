/*
 * Holds the state for a batch attendance screen and loads class timings from the data manager one
 * page at a time. fetchTimings sends the selected day, the filter id, the page size and the
 * offset. On success it replaces the timings, replaces or merges the dates, and moves the offset
 * forward after a full page. On failure it packs its arguments into a Bundle for handleApiError
 * under the same keys and action that handleFetchEvent reads. Call setSelectedDay and setFilterId
 * before fetching, since both feed the request.
 */
package app.attendance.calendar

import android.os.Bundle
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import app.common.utils.DateTimeUtils
import app.common.utils.ErrorLogger
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import co.classplus.app.data.DataManager

class BatchAttendancePresenter<V : BatchAttendanceView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchAttendancePresenterContract<V> {

    /**
     * This day's date is sent with every fetch and anchors findSelectedDayIndex and
     * getAttendanceDays; it stays null until setSelectedDay runs, and then a null date is sent.
     */
    private var selectedDay: VerticalDayModelSelected? = null
    /**
     * Paging offset for the next request; it grows by pageSize only after a full page arrives, and
     * resetPaging puts it back to 0.
     */
    private var offset = 0
    private var loading = false
    private var timings = ArrayList<Timing>()
    /**
     * Dates from responses, either replaced or merged without duplicates, depending on resetDates.
     */
    private var selectedDates = ArrayList<String>()
    /**
     * Sent with every request; it stays "0" until setFilterId changes it.
     */
    private var filterId = "0"
    private val pageSize = 50
    private var hasMorePages = true

    override fun getSelectedDay(): VerticalDayModelSelected? {
        return selectedDay
    }

    override fun setSelectedDay(instance: VerticalDayModelSelected) {
        this.selectedDay = instance
    }

    override fun getTimings(): ArrayList<Timing> {
        return timings
    }

    override fun findSelectedDayIndex(days: ArrayList<VerticalDayModelSelected>): Int {
        // Last matching position wins; 0 when nothing matches
        var selectedIndex = 0
        days.forEachIndexed { index, day ->
            if (day.date == selectedDay?.date) {
                selectedIndex = index
            }
        }
        return selectedIndex
    }

    /**
     * On a null or unparsable date the exception is caught and the calendar keeps the current
     * time, so callers always get a Calendar.
     */
    override fun parseToCalendar(date: String?, format: String): Calendar {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        try {
            calendar.time = SimpleDateFormat(format, Locale.getDefault()).parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return calendar
    }

    override fun handleFetchEvent(bundle: Bundle?, action: String?) {
        when (action) {
            "FETCH_CLASS_EVENTS" -> {
                // With a null bundle the defaults are batch -1, reset dates true and search
                // "true". This path always clears paging.
                val batchId = bundle?.getInt("PARAM_BATCH_ID") ?: -1
                val resetDates = bundle?.getBoolean("PARAM_RESET_DATES") ?: true
                val search = bundle?.getString("PARAM_SEARCH") ?: "true"

                fetchTimings(batchId, resetDates, true, search)
            }
        }
    }


    // Method to fetch timings from API
    override fun fetchTimings(batchId: Int, resetDates: Boolean, clearPaging: Boolean, search: String?) {
        view.showLoading()
        setLoading(true)

        // Without clearing, the request reuses the offset left by earlier full pages, e.g. 100
        // after two pages of 50.
        if (clearPaging) {
            resetPaging()
        }

        compositeDisposable.add(
            dataManager.getClassTimings(dataManager.getAccessToken(), batchId, selectedDay?.date, filterId, pageSize, offset, search)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Skips every update if the view detached while the request was running.
                    if (!isViewAttached) return@subscribe

                    view.hideLoading()
                    setLoading(false)

                    val data = it.data
                    // With resetDates false, [a, b] merged with [b, c] becomes [a, b, c], because
                    // distinct keeps first-seen order.
                    if (resetDates) {
                        selectedDates = data?.selectedDates ?: arrayListOf()
                    } else {
                        selectedDates.addAll(data?.selectedDates ?: arrayListOf())
                        selectedDates = ArrayList(selectedDates.distinct())
                    }

                    // Both counts fall back to -1 when the response carries no data.
                    val totalStudentCount = data?.totalStudentCount ?: -1
                    val totalStudentInBatch = data?.totalStudentInBatch ?: -1

                    // With no timings list, the stored timings and paging stay as they were and
                    // only the counts are shown.
                    if (data?.timings == null) {
                        view.showStudentCounts(totalStudentCount, totalStudentInBatch, false)
                    } else {
                        timings = data?.timings ?: arrayListOf()

                        // A short page ends paging. A full page of 50 moves the offset forward so
                        // the next call fetches the following 50.
                        if (timings.size < pageSize) {
                            setHasMore(false)
                        } else {
                            setHasMore(true)
                            offset += pageSize
                        }

                        // clearPaging is passed on so the view can tell a fresh first page from an
                        // appended one.
                        view.showTimings(clearPaging, totalStudentCount, totalStudentInBatch)
                    }
                }, {
                    if (!isViewAttached) return@subscribe

                    // Shows -1 counts with the flag set to true, where the success path passes
                    // false.
                    view.showStudentCounts(-1, -1, true)
                    setLoading(false)

                    // These keys and values match what handleFetchEvent reads, so the same fetch
                    // can be run again from this bundle.
                    val bundle = Bundle().apply {
                        putInt("PARAM_BATCH_ID", batchId)
                        putBoolean("PARAM_RESET_DATES", resetDates)
                        putString("PARAM_SEARCH", search)
                    }

                    handleApiError(it as? RetrofitException, bundle, "FETCH_CLASS_EVENTS")

                    view.hideLoading()
                })
        )
    }

    override fun getSelectedDates(): ArrayList<String> {
        return selectedDates
    }

    override fun setFilterId(id: String) {
        this.filterId = id
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMorePages = hasMore
    }

    override fun formatDisplayDate(date: String): String {
        // Input must be yyyy-MM-dd. The output pattern is built from a resource that takes a
        // weekday pattern and DateTimeUtils.DATE_FORMAT.
        return DateTimeUtils.convertDateFormat(date, "yyyy-MM-dd", String.format(Locale.getDefault(), ClassplusApplication.context.getString(
            R.string.comma_separated_full_day_full_date), "EEEE", DateTimeUtils.DATE_FORMAT)
        ) ?: ""
    }

    override fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected> {
        // Starts from the selected day, or from now if none is set or its date fails to parse, and
        // passes the known dates and the batch start along.
        val calendar = parseToCalendar(selectedDay?.date, "yyyy-MM-dd")
        return ErrorLogger.getAttendanceDaysList(calendar, 7, selectedDates, batchStartDate)
    }

    override fun isCurrentBatch(batchId: Int): Boolean {
        return batchId == dataManager.getCurrentBatchId()
    }

    override fun hasMore(): Boolean {
        return hasMorePages
    }

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this@BatchAttendancePresenter.loading = loading
    }

    /**
     * Needed before reloading from the first page; otherwise both the offset and a false hasMore
     * flag would carry over.
     */
    fun resetPaging() {
        offset = 0
        setHasMore(true)
    }

    companion object
}
