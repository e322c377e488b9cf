package app.timetable

import android.os.Bundle
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.data.model.timetable.TimetableEvent
import java.util.HashSet

/**
 * The timetable's presenter contract. The screen calls it by its own names (fetchEvents, formatDate,
 * deleteTimetableEvent, ...), which lead to the presenter's (fetchTimetable, formatDayLabel, deleteEvent).
 */
interface MvpPresenter<V : TimetableScreen> {
    fun attachView(view: V)
    fun detachView()
    fun getDataManager(): DataManager

    fun onReceiveResult(resultData: Bundle?, requestCode: String?)
    fun isDateBefore(date: String?, format: String?): Boolean
    fun deleteEvent(id: Int)
    fun isSlotActive(date: String?, startTime: String?, endTime: String?, startDate: String?, endDate: String?, format: String?, hasTime: Boolean): Boolean
    /** A day's page of events; format carries the search text, isLive the filters and courseId the my/all mode, as the call sends them. */
    fun fetchTimetable(date: String?, format: String?, isLive: HashSet<Int>?, courseId: Int, isPullToRefresh: Boolean)
    fun formatDayLabel(date: String?): String
    fun isSameDay(date: String?, format: String?): Boolean
    fun hasMoreItems(): Boolean
    fun isLoading(): Boolean
    fun fetchTestLink(test: TestBaseModel)

    fun isTutor(): Boolean = getDataManager().getUserType() == TestConstants.UserRole.TUTOR.value
    fun isParent(): Boolean = getDataManager().getUserType() == TestConstants.UserRole.PARENT.value
    fun isTeacher(): Boolean = isTutor()

    fun fetchEvents(date: String?, search: String?, filters: HashSet<Int>, filterMode: Int, clear: Boolean) =
        fetchTimetable(date, search, filters, filterMode, clear)
    fun formatDate(date: String?): String = formatDayLabel(date)
    fun deleteTimetableEvent(event: TimetableEvent) = deleteEvent(event.id)
    fun canLoadMore(): Boolean = hasMoreItems()
    fun hasMorePages(): Boolean = hasMoreItems()
    /** Nothing is asked for before the first page. */
    fun isFirstLoad(): Boolean = false
    fun getHelpVideos(): ArrayList<HelpVideoData>? = ArrayList(getDataManager().getHelpVideos())
}
