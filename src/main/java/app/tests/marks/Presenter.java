/*
 * Pages through a batch test's student stats for two screens that share one set of paging fields:
 * offset, loading and hasMore. A first-page call resets offset to 0 and hasMore to true. Each
 * successful page advances offset by the number of students returned and clears hasMore when that
 * number is below PAGE_SIZE. forMarks routes the result to showStudents or onStudentsLoaded, and
 * errors to showError or onFetchError. formatTime turns server time strings into display text.
 */
package app.tests.marks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import app.common.utils.TestConstants;
import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.data.model.tests.stats.BatchStats;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * Loads a batch test's stats and its students' marks page by page (20 a page), for the marks-entry
 * screen (fetchBatchStats → showStudents) and the stats screen (fetchStudents → onStudentsLoaded).
 */
public class Presenter<V extends StatsView> extends BasePresenter<V> {

    /**
     * Sent as the page limit, and also the threshold that decides whether more pages exist.
     */
    public static final int PAGE_SIZE = 20;

    private TestBaseModel test;
    private int offset = 0;
    /**
     * True from the start of a request until its response or error, whether or not a view is
     * attached.
     */
    private boolean loading = false;
    private boolean hasMore = true;

    @Inject
    public Presenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public TestBaseModel getTest() {
        return test;
    }

    public void setTest(TestBaseModel test) {
        this.test = test;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean hasMoreItems() {
        return hasMore;
    }

    public boolean isMoreAvailable() {
        return hasMore;
    }

    public boolean isTutor() {
        return getDataManager().getUserType() == TestConstants.UserRole.TUTOR.getValue();
    }

    /** Marks entry: refresh starts again from the first page. */
    public void fetchBatchStats(boolean refresh, int batchTestId, String sortKey, boolean ascending, int onlineTestType) {
        fetch(refresh, batchTestId, sortKey, ascending, onlineTestType, true);
    }

    /** Stats: firstPage starts again from the first page. */
    public void fetchStudents(boolean firstPage, int batchTestId, String sortKey, Boolean ascending, int onlineTestType) {
        // A null ascending counts as ascending.
        fetch(firstPage, batchTestId, sortKey, ascending == null || ascending, onlineTestType, false);
    }

    private void fetch(boolean firstPage, int batchTestId, String sortKey, boolean ascending, int onlineTestType, boolean forMarks) {
        // The reset happens before the request, so a first page is always asked for at offset 0.
        if (firstPage) {
            offset = 0;
            hasMore = true;
        }
        loading = true;
        if (isViewAttached()) getMvpView().onLoadingChanged(true);
        getCompositeDisposable().add(getDataManager()
                .getBatchTestStats(getDataManager().getAccessToken(), batchTestId, PAGE_SIZE, offset, sortKey,
                        ascending ? 1 : 0, onlineTestType)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    // Cleared before the attached check, so isLoading reads false once the call
                    // ends even with no view.
                    loading = false;
                    if (!isViewAttached()) return;
                    getMvpView().onLoadingChanged(false);
                    BatchStats stats = response.getData();
                    // No data leaves offset and hasMore unchanged.
                    if (stats == null) {
                        getMvpView().onEmptyStats();
                        return;
                    }
                    // A page of 20 keeps hasMore true and moves offset from 0 to 20, while a page
                    // of 7 ends paging. A full last page of exactly 20 leaves hasMore true until
                    // the next call returns 0 students.
                    hasMore = stats.getStudents().size() >= PAGE_SIZE;
                    offset += stats.getStudents().size();
                    // firstPage tells the view whether to replace its list or append to it.
                    if (forMarks) getMvpView().showStudents(stats, firstPage);
                    else getMvpView().onStudentsLoaded(stats, firstPage);
                }, throwable -> {
                    // Offset and hasMore are untouched on error, so the same page can be asked for
                    // again.
                    loading = false;
                    if (!isViewAttached()) return;
                    getMvpView().onLoadingChanged(false);
                    if (forMarks) getMvpView().showError();
                    else getMvpView().onFetchError();
                }));
    }

    /** A server time (GMT, ISO) as the app shows it, e.g. "05 Mar 2026, 10:30 AM". */
    public String formatTime(String gmtTime) {
        // A null time shows as an empty string.
        if (gmtTime == null) return "";
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The trailing Z is matched as literal text, so GMT must be set for the input to be read
        // as GMT.
        in.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = in.parse(gmtTime);
            // Output uses the device's default locale and time zone. For example, 05:00 GMT shows
            // as 10:30 AM in a GMT+5:30 zone.
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            // Text that does not parse is shown unchanged.
            return gmtTime;
        }
    }
}
