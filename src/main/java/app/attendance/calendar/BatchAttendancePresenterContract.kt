/*
 * Declares the attendance calendar presenter's core calls: view attachment, the selected day,
 * timings, filters, paging and loading state. Default methods map the screen's own names onto
 * those calls, and each only forwards to one core call. An implementer supplies just the abstract
 * members. isCurrentUser is the one default that computes anything, comparing a user id with the
 * data manager's.
 */
package app.attendance.calendar

import android.os.Bundle
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import java.util.Calendar
import java.util.Date

/**
 * The attendance calendar's presenter contract; the screen calls it by its own names (fetchEvents,
 * getEvents, getMarkedDays, getDaysSince, setFilterType, ...), which lead to the presenter's.
 */
interface BatchAttendancePresenterContract<V : BatchAttendanceView> {
    fun attachView(view: V)
    fun detachView()
    fun getDataManager(): DataManager

    fun getSelectedDay(): VerticalDayModelSelected?
    fun setSelectedDay(instance: VerticalDayModelSelected)
    fun getTimings(): ArrayList<Timing>
    fun findSelectedDayIndex(days: ArrayList<VerticalDayModelSelected>): Int
    fun parseToCalendar(date: String?, format: String): Calendar
    fun handleFetchEvent(bundle: Bundle?, action: String?)
    fun fetchTimings(batchId: Int, resetDates: Boolean, clearPaging: Boolean, search: String?)
    fun getSelectedDates(): ArrayList<String>
    fun setFilterId(id: String)
    fun formatDisplayDate(date: String): String
    fun getAttendanceDays(batchStartDate: Date): ArrayList<VerticalDayModelSelected>
    fun isCurrentBatch(batchId: Int): Boolean
    fun hasMore(): Boolean
    fun isLoading(): Boolean
    fun setLoading(loading: Boolean)

    /**
     * Arguments pass by position, so showCommonProgressLoader becomes resetDates and isRefresh
     * becomes clearPaging; for example, (id, true, false, q) resets the dates without clearing
     * paging.
     */
    fun fetchEvents(batchId: Int, showCommonProgressLoader: Boolean, isRefresh: Boolean, searchQuery: String?) =
        fetchTimings(batchId, showCommonProgressLoader, isRefresh, searchQuery)
    fun getEvents(): ArrayList<Timing> = getTimings()
    fun getMarkedDays(): ArrayList<String> = getSelectedDates()
    fun getDaysSince(batchStartDate: Date): ArrayList<VerticalDayModelSelected> = getAttendanceDays(batchStartDate)
    fun setFilterType(id: String) = setFilterId(id)
    fun getDisplayDate(date: String): String = formatDisplayDate(date)
    fun getSelectedDayPosition(days: ArrayList<VerticalDayModelSelected>): Int = findSelectedDayIndex(days)
    fun parseCalendar(date: String?, format: String): Calendar = parseToCalendar(date, format)
    /** Whether the user id is the signed-in user's (the batch's owner, for its permissions). */
    fun isCurrentUser(userId: Int): Boolean = getDataManager().getUserId() == userId
}
