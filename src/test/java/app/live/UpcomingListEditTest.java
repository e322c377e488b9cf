package app.live;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.testing.ScrollTo;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;

/** On the list of upcoming live classes a tutor's touch on her class moves it, a student's edits nothing, and a refused move shows the server's words. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingListEditTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** The drawer's Upcoming live classes, whose list's Quadratic equations is touched at its name. */
    private RecyclerView touchTheClass(String mobile) {
        ClassplusApplication.getInstance().getDataManager().clearSession(); // who was signed in has signed out
        Activity upcoming = User.fromDrawer(User.signInHome(server, mobile), "Upcoming live classes");
        RecyclerView list = upcoming.findViewById(R.id.rv_upcoming_classes);
        Touch.tap(ScrollTo.words(list, "Quadratic equations"));
        return list;
    }

    /** Picks the day and time on the pickers that the touch opened. */
    private static void pick(Calendar when) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.getDatePicker().updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        Touch.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        Touch.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aTutorsTouchMovesHerClass_aStudentsEditsNothing() {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 2);
        when.set(Calendar.HOUR_OF_DAY, 16);
        when.set(Calendar.MINUTE, 45);
        when.set(Calendar.SECOND, 0);
        when.set(Calendar.MILLISECOND, 0);
        RecyclerView list = touchTheClass("9000000001");
        pick(when);
        WaitToSee.words(list, "04:45 PM");
        assertEquals(when.getTimeInMillis(), server.store.first("liveClasses",
            c -> "Quadratic equations".equals(c.get("title").getAsString())).get("scheduleTime").getAsLong());

        Dialog asha = ShadowDialog.getLatestDialog();
        touchTheClass("9000000003"); // Meera's
        assertEquals(asha, ShadowDialog.getLatestDialog()); // no picker opens
    }

    @Test
    public void aClassPastItsEditTimeShowsTheServersWords() {
        // it starts in 4 minutes: its edit time (till 5 minutes before its start) has ended
        server.store.first("liveClasses", c -> "Quadratic equations".equals(c.get("title").getAsString())).addProperty("startsInMinutes", 4);
        touchTheClass("9000000001");
        pick(Calendar.getInstance());
        TestServer.waitFor(() -> "You can't edit this class".equals(ShadowToast.getTextOfLatestToast()));
    }
}
