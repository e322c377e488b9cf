/*
 * Loads a student's attendance in a batch for one month, a page at a time, through DataManager and
 * hands each page to the view. The student must be set before fetching, and the selected month is
 * used when set; otherwise the current month is used. The paging state is isLoading, hasMore and
 * offset; a refresh resets it before the request reads it. Results reach the view only while it is
 * attached, and errors go to the base presenter's handleError. submitFeedback sends a class rating
 * and reloads the list when it succeeds.
 */
package app.attendance

import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import co.classplus.app.data.model.attendance.StudentAttendance
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * A student's attendance in a batch, a month at a time and paged: totals, this month's share and the
 * classes; the student rates a class they attended.
 */
open class AttendancePresenter<V : AttendanceView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable) {

    /**
     * True from the start of a page request until its result or error arrives.
     */
    var isLoading = false
    private var hasMore = true
    private var offset = 0
    private var student: StudentBaseModel? = null
    private var selectedDate: Calendar? = null

    fun setStudent(student: StudentBaseModel) { this.student = student }
    fun getSelectedDate(): Calendar? = selectedDate
    fun setSelectedDate(date: Calendar) { selectedDate = date }
    fun hasMoreData(): Boolean = hasMore

    fun isTeacher(): Boolean = getDataManager().getUserType() == TestConstants.UserRole.TUTOR.value
    fun isParent(): Boolean = getDataManager().getUserType() == TestConstants.UserRole.PARENT.value
    /** Only the student rates their classes. */
    fun canSubmitFeedback(): Boolean = getDataManager().getUserType() == TestConstants.UserRole.STUDENT.value

    /** "2026-12-01" as "01 Dec 2026, Tue"; other text is shown as it is. */
    fun formatDate(date: String?): String? = try {
        // The server date is parsed with the US locale and shown in the device's locale. A null
        // date parses as "", which fails, so the result is null.
        SimpleDateFormat("dd MMM yyyy, EEE", Locale.getDefault()).format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date ?: "")!!)
    } catch (e: Exception) { date }

    /** The selected month's page; refresh starts the month again. */
    fun fetchAttendance(batchId: Int, refresh: Boolean) {
        // Without a student, nothing is requested and the view is not told.
        val studentId = student?.studentId ?: return
        if (refresh) {
            offset = 0
            hasMore = true
        }
        isLoading = true
        // The month is sent as "yyyy-MM", taking the selected date's year and month.
        val month = SimpleDateFormat("yyyy-MM", Locale.US).format((selectedDate ?: Calendar.getInstance()).time)
        getView().startRefreshing()
        getCompositeDisposable().add(getDataManager().getStudentAttendance(getDataManager().getAccessToken(), batchId, studentId, month, PAGE_SIZE, offset)
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({
                isLoading = false
                val page = it.data?.studentAttendances?.size ?: 0
                offset += page
                // A full page of 20 means more may follow, and offset goes from 0 to 20. A page of
                // 7 after it makes offset 27 and stops further paging.
                hasMore = page == PAGE_SIZE
                // The view may have been detached before the response arrives.
                if (isViewAttached()) {
                    getView().stopRefreshing()
                    getView().onDataFetched(it.data, refresh)
                }
            }, {
                isLoading = false
                if (isViewAttached()) getView().stopRefreshing()
                handleError(it)
            }))
    }

    /** The student's rating (1 to 5) and words on a class; the list reloads after. */
    fun submitFeedback(attendance: StudentAttendance, rating: Int, feedback: String) {
        // The body is a JSON object such as {"rating": 4, "feedback": "..."}.
        val body = JsonObject()
        body.addProperty("rating", rating)
        body.addProperty("feedback", feedback)
        getCompositeDisposable().add(getDataManager().submitAttendanceFeedback(getDataManager().getAccessToken(), attendance.id, body)
            .subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui())
            .subscribe({ if (isViewAttached()) getView().refresh() }, { handleError(it) }))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
