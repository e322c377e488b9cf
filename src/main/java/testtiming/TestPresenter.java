package testtiming;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import co.classplus.app.data.DataManager;
import co.classplus.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/** Date and time rules and texts of a test's timing step. */
public class TestPresenter<V> extends BasePresenter<V> {

    private boolean nextStep = true;

    @Inject
    public TestPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /** Whether another step (the chapter) follows timing; an offline test goes on to its chapter. */
    public boolean hasNextStep() {
        return nextStep;
    }

    public void setHasNextStep(boolean nextStep) {
        this.nextStep = nextStep;
    }

    /** True when the given day at hour:minute is already past; no day counts as today. */
    public boolean isTimeInPast(Calendar date, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTimeInMillis(date.getTimeInMillis());
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.before(Calendar.getInstance());
    }

    public boolean isBeforeNow(Calendar time) {
        return time == null || time.before(Calendar.getInstance());
    }

    public boolean isEndAfterStart(Calendar start, Calendar end) {
        // Whole minutes are compared: picked times keep the clock's seconds from getInstance.
        return start != null && end != null && end.getTimeInMillis() / 60000 > start.getTimeInMillis() / 60000;
    }

    /** A server date (GMT, ISO) in millis; 0 when missing or unreadable. */
    public long parseDateMillis(String gmtDate) {
        if (gmtDate == null) return 0;
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        in.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return in.parse(gmtDate).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public String formatDate(Calendar c) {
        return format(c, "dd MMM yyyy");
    }

    public String formatTime(Calendar c) {
        return format(c, "hh:mm a");
    }

    public String formatDateTime(Calendar c) {
        return format(c, "dd MMM yyyy, hh:mm a");
    }

    public String getDateTimeText(Calendar c) {
        return formatDateTime(c);
    }

    private static String format(Calendar c, String pattern) {
        return c == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }
}
