/*
 * Holds the state and network calls behind a batch's class-timings screen: the selected day and
 * the filter text feed paged timing fetches, and the selected timing feeds single-class deletes
 * through DataManager. Each request runs on the io scheduler, then posts loading followed by
 * success or error to its LiveData on the main thread, and is tracked in the injected
 * CompositeDisposable. Failures also go to ViewModelPresenter, attached in init, which can call
 * onRetryRequested with the API tag so the same request is replayed.
 */
package classtimings

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.batch.overview.Timing
import co.classplus.app.data.model.calendarview.VerticalDayModelSelected
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.ViewModelPresenter
import co.classplus.app.ui.base.BaseViewContract
import co.classplus.app.ui.base.Resource
import co.stan.xxnzg.R
import co.classplus.app.data.DataManager
import app.base.ui.ApiException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import app.common.utils.DateTimeUtils

/**
 * ViewModel that also serves as the view contract for ViewModelPresenter, so the presenter's loading,
 * error and retry callbacks land here.
 */
class ClassTimingsViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: ViewModelPresenter,
    private val application: Application
) : ViewModel(), BaseViewContract {

    // ---------------- UI STATE ----------------
    var batchId = -1
    var selectedIndex = -1
    var selectedDay: VerticalDayModelSelected? = null
    var selectedTiming: Timing? = null

    var filterText: String? = ""

    // ---------------- PAGING ----------------
    var pageCursor = "0"
    private val pageSize = 50
    /**
     * Offset of the next page; only fetchTimings advances it, after a full page, and resetPaging
     * sets it back to 0.
     */
    private var pageOffset = 0
    /**
     * fetchTimings never reads this flag, so callers must check it before asking for another page.
     */
    var hasMore = true

    // ---------------- LIVE DATA ----------------
    private val deleteStatus = MutableLiveData<Resource<Boolean>>()
    /**
     * The pair holds the isFirstPage flag of the request that produced it, then the fetched
     * timings, or null when the response carried none.
     */
    private val timingsStatus = MutableLiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>>()

    val deleteStatusLiveData: LiveData<Resource<Boolean>> get() = deleteStatus
    val timingsStatusLiveData: LiveData<Resource<Pair<Boolean, ArrayList<Timing>?>>> get() = timingsStatus

    // ---------------- INIT ----------------
    init {
        // Registers this ViewModel as the presenter's view so loading, error and retry callbacks
        // reach the overrides below.
        base.attachView(this)
    }

    // ---------------- DATE UTILS ----------------

    fun findSelectedDayIndex(days: ArrayList<VerticalDayModelSelected>): Int {
        // Stays 0 when no day matches; if several days share the date, the loop keeps the last
        // match.
        var index = 0
        days.forEachIndexed { i, day ->
            if (day.date == selectedDay?.date) index = i
        }
        return index
    }

    fun formatFullDate(date: String): String {
        // Converts a yyyy-MM-dd date into a pattern built from a localized resource filled with
        // EEEE and DateTimeUtils.DATE_FORMAT, returning the input unchanged when conversion yields
        // null.
        return DateTimeUtils.convertDateFormat(
            date,
            "yyyy-MM-dd",
            String.format(
                Locale.getDefault(),
                ClassplusApplication.context.getString(R.string.comma_separated_full_day_full_date),
                "EEEE", DateTimeUtils.DATE_FORMAT
            )
        ) ?: date
    }

    // ---------------- APIS ----------------

    fun deleteClass() {
        // With no selectedTiming, the request is sent with classId -1.
        deleteStatus.value = Resource.loading()
        compositeDisposable.add(
            dataManager.deleteClass(dataManager.getAccessToken(), selectedTiming?.classId ?: -1)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    {
                        deleteStatus.value = Resource.success(true)
                    },
                    {
                        // A failure that is not a RetrofitException becomes null here and is still
                        // wrapped and reported.
                        val ex = it as? RetrofitException
                        deleteStatus.value = Resource.error(ApiException(ex))
                        handleApiError(ex, null, DELETE_CLASS_API)
                    }
                )
        )
    }

    fun fetchTimings(isFirstPage: Boolean) {
        // Resetting before the call makes a first-page request read pageOffset 0.
        if (isFirstPage) resetPaging()

        timingsStatus.value = Resource.loading()

        compositeDisposable.add(
            dataManager.getBatchTimings(
                dataManager.getAccessToken(),
                batchId,
                selectedDay?.date,
                pageCursor,
                pageSize,
                pageOffset,
                filterText
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    { response ->
                        val list = response.data?.timings
                        if (response.data != null && list != null) {
                            timingsStatus.value =
                                Resource.success(Pair(isFirstPage, list))

                            // A page shorter than pageSize is treated as the last one: 50 items
                            // move pageOffset from 0 to 50 and keep hasMore true, while 30 items
                            // set hasMore false and leave the offset as it was.
                            if (list.size < pageSize) {
                                hasMore = false
                            } else {
                                hasMore = true
                                pageOffset += pageSize
                            }
                        } else {
                            timingsStatus.value = Resource.success(Pair(isFirstPage, null))
                        }
                    },
                    {
                        val ex = it as? RetrofitException
                        timingsStatus.value = Resource.error(ApiException(ex))
                        handleApiError(ex, null, GET_CLASS_API)
                    }
                )
        )
    }

    // ---------------- HELPERS ----------------

    fun resetPaging() {
        pageOffset = 0
        hasMore = true
    }

    /**
     * A null date makes Calendar.setTime throw, and a bad string makes parse throw; both are
     * caught, so the calendar keeps the current time from getInstance.
     */
    fun parseDate(date: String?, format: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            calendar.time = date?.let { sdf.parse(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    // ---------------- BASE ----------------
    override fun setLoading(b: Boolean) = base.setLoading(b)
    override fun showError(resId: Int?, len: Int?) = base.showError(resId, len)

    override fun handleApiError(
        e: RetrofitException?,
        errorCode: Bundle?,
        apiType: String?
    ) = base.handleApiError(e, errorCode, apiType)

    /**
     * Compares against the same literals as the companion constants. A timings retry always
     * restarts at the first page, and any other tag is ignored.
     */
    override fun onRetryRequested(bundle: Bundle?, apiType: String?) {
        if (apiType == "DELETE_CLASS_API") {
            deleteClass()
        } else if (apiType == "GET_CLASS_API") {
            fetchTimings(true)
        }
    }

    companion object {
        private const val DELETE_CLASS_API = "DELETE_CLASS_API"
        private const val GET_CLASS_API = "GET_CLASS_API"
    }
}
