/*
 * Drives a timetable screen: loads events page by page, deletes events, fetches test links and
 * answers date and slot questions for the view. Network calls run on the io scheduler and report
 * on the ui scheduler; loading is hidden only while the view is still attached. Failed link and
 * delete calls hand a bundle and request code to handleError, and onReceiveResult reads the same
 * codes and keys to run the call again. fetchTimetable advances the paging fields and resetPaging
 * rewinds them.
 */
package app.timetable

import android.os.Bundle
import schedulers.SchedulerProvider
import app.common.utils.AppUtils
import app.common.utils.DateTimeUtils
import app.common.utils.ErrorLogger
import co.classplus.app.data.DataManager
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.base.TestBaseModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.stan.xxnzg.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject

class TimetablePresenter<V : TimetableScreen>   @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), MvpPresenter<V> {

    /**
     * Offset of the next page to request; it moves on only after a full page arrives.
     */
    private var offset: Int = 0
    private var isLoading: Boolean = false
    private var hasMoreItems = true

    override fun onReceiveResult(resultData: Bundle?, requestCode: String?) {
        if (requestCode == "TEST_LINK_API") {
            // Each branch reads back the key its error path stored; any other request code is
            // ignored.
            resultData?.getParcelable<TestBaseModel>("param_batch_test")?.let { fetchTestLink(it) }
        } else if (requestCode == "DELETE_EVENT_API") {
            resultData?.let {
                deleteEvent(it.getInt("PARAM_EVENT_ID"))
            }
        }

    }

    override fun fetchTestLink(test: TestBaseModel) {

        mvpView.showLoading()

        compositeDisposable.add(
            dataManager.getTestLink(dataManager.accessToken, test.batchTestId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({


                    if (!isViewAttached()) {
                        return@subscribe
                    }

                    mvpView.hideLoading()

                    mvpView.openTestLink(it.testLink, test)

                }, {
                    if (!isViewAttached()) {
                        return@subscribe
                    }

                    mvpView.hideLoading()

                    val bundle = Bundle()
                    bundle.putParcelable("param_batch_test", test)
                    // Only a RetrofitException reaches handleError; any other failure just hides
                    // loading.
                    if (it is RetrofitException) {
                        handleError(it, bundle, "TEST_LINK_API")
                    }


                })
        )
    }
    override fun isDateBefore(date : String?, format: String?): Boolean {
        // Both sides are parsed with the same format, so only the fields that format holds are
        // compared; with yyyy-MM-dd, an earlier time today is not before.
        return AppUtils.parseDate(date, format).before(AppUtils.parseDate(ErrorLogger.formatCurrentDate(format), format))
    }
    override fun deleteEvent(id: Int) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.deleteTimetableEvent(dataManager.accessToken, id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.onEventDeleted()
                }, {
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    val bundle = Bundle().apply {
                        putInt("PARAM_EVENT_ID", id)
                    }
                    if (it is RetrofitException) {
                        handleError(it, bundle, "DELETE_EVENT_API")
                    }

                })
        )
    }

    override fun isSlotActive(
        date: String?,
        startTime: String?, endTime: String?, startDate: String?,
        endDate: String?,
        format: String?, hasTime: Boolean
    ): Boolean {
        return try {
            if (hasTime) {
                // Time-based check
                if (startTime == null || endTime == null) return false // Early exit if times are null

                val currentTime =
                    SimpleDateFormat(DateTimeUtils.TIME_FORMAT, Locale.getDefault()).format(Date())
                // Dropping colons turns times into numbers, so start, end and current time must
                // share one layout; with 09:30 and 10:15 the slot runs from 930 up to but not
                // including 1015.
                val currentTimeLong = currentTime.replace(":", "").toLong()

                val startTimeLong = startTime.replace(":", "").toLong()
                val endTimeLong = endTime.replace(":", "").toLong()

                currentTimeLong in startTimeLong..<endTimeLong
            } else {
                // Date-based check
                val dateParsed = AppUtils.parseDate(date, format)
                val startDateParsed = AppUtils.parseDate(startDate, format)
                // The date must lie between startDate and endDate, both ends included, and the
                // recursive call then checks the current time, so null times also make a date slot
                // inactive.
                val endDateParsed = AppUtils.parseDate(endDate, format)

                // Confirm date range and time slot activity
                !dateParsed.before(startDateParsed) && !dateParsed.after(endDateParsed) &&
                        isSlotActive(date, startTime, endTime, startDate, endDate, format, true)
            }
        } catch (e: Exception) {
            // Log the exception and treat the slot as inactive
            e.printStackTrace()
            // Any parse or number error, such as a time that is not all digits once colons are
            // removed, makes the slot inactive.
            false
        }
    }

    override fun fetchTimetable(
        date: String?,
        format: String?,
        isLive: HashSet<Int>?,
        courseId: Int,
        isPullToRefresh: Boolean
    ) {
        mvpView.showLoading()

        if (isPullToRefresh) {
            resetPaging()
        }

        val limit = 30
        isLoading = true

        // Only a parent who is not a tutor sends the selected child id; everyone else sends null.
        val batchCourseId: Int? = if (!isTutor() && isParent()) {
            val batch = dataManager.selectedChildId
            batch
        } else null

        // An empty isLive set is sent as null, and a non-empty one as its toString text, such as
        // [1, 2].
        compositeDisposable.add(
            dataManager.getTimetableEvents(
                dataManager.accessToken,
                date,
                batchCourseId,
                limit,
                offset,
                format,
                if (isLive != null && isLive.isEmpty()) null else "$isLive",
                courseId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Cleared before the attach check, so a detached view does not leave isLoading
                    // stuck true.
                    isLoading = false

                    if (!isViewAttached()) {

                        return@subscribe
                    }
                    mvpView.hideLoading()

                    // A null response or event list hides loading but sends the view nothing and
                    // leaves paging as it was.
                    if (it != null && it.events != null && it.events.timetableEvents != null) {
                        // With limit 30, pages of 30 and then 12 leave offset at 30 and
                        // hasMoreItems false.
                        if (it.events.timetableEvents.size < limit) {
                            hasMoreItems = false
                        } else {
                            hasMoreItems = true
                            offset += limit
                        }

                        // Every response clears isLoading, with or without an event list.
                        isLoading = false // Set loading to false when data is fetched successfully

                        mvpView.onTimetableFetched(it.events.timetableEvents, date, isPullToRefresh)

                    }
                }, {
                    // Errors keep offset and hasMoreItems, so the next call asks for the same
                    // page.
                    isLoading = false
                    if (!isViewAttached()) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.showError(it.message)
                })
        )
    }

    override fun formatDayLabel(date: String?): String {

        // Reads the date as yyyy-MM-dd and writes it with a pattern made by filling the resource
        // string with EEEE, the full weekday name, and DateTimeUtils.DATE_FORMAT; a null result
        // becomes an empty string.
        return DateTimeUtils.convertDateFormat(
            date,
            "yyyy-MM-dd",
            String.format(
                Locale.getDefault(),
                ClassplusApplication.context.getString(R.string.comma_separated_full_day_full_date),
                "EEEE", DateTimeUtils.DATE_FORMAT
            )
        ) ?: ""
    }

    override fun isSameDay(date : String?, format: String?): Boolean {
        // A plain string match, so date must be written exactly as formatCurrentDate writes it for
        // that format.
        return (ErrorLogger.formatCurrentDate(format) == date)
    }

    override fun hasMoreItems(): Boolean {
        return hasMoreItems
    }

    override fun isLoading(): Boolean {
        return isLoading
    }

    fun resetPaging() {
        offset = 0
        hasMoreItems = true // Reset hasMoreItems when reloading
    }
}
