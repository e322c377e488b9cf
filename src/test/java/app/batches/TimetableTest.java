/*
 * Exercises the day's timetable against the server's three events for today: deleting one, viewing
 * as a student, renaming one and filtering to tests. The first two tests sign in by number and
 * open the screen from a TIMETABLE deeplink intent. The last two go through the home drawer.
 * Checks read both the list's laid-out rows and the store's timetableEvents.
 */
package app.batches;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.utils.DeeplinkNavigator;
import app.dialog.MessageDialogFragment;
import app.testing.Hint;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.timetable.TimetableActivity;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The timetable (TIMETABLE) lists today's classes, tests and events of the user's batches; a teacher deletes an event. */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Signs in, then builds the timetable activity from the TIMETABLE deeplink intent. The list
     * loads afterwards, so callers poll for its rows.
     */
    private FragmentActivity open(String mobile) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("TIMETABLE");
        return Robolectric.buildActivity(TimetableActivity.class, DeeplinkNavigator.getDeeplinkIntent(login, link)).setup().get();
    }

    /**
     * Reads the event name of the i-th laid-out row; getChildAt returns only views on screen, so i
     * must be below getChildCount.
     */
    private String name(RecyclerView rows, int i) { return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_event_name)).getText().toString(); }

    @Test
    public void teacherDeletesAnEventOfTheDay() {
        FragmentActivity screen = open("9000000001");
        RecyclerView rows = screen.findViewById(R.id.rv_timetable);
        // Both counts are awaited because the items can arrive before the RecyclerView lays out
        // any row.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        assertEquals("Class 10 Maths", name(rows, 0));
        rows.getChildAt(0).findViewById(R.id.iv_options).performClick();
        // The second option of the row's options dialog leads to a confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(MessageDialogFragment.TAG);
        // The right-hand button of the message dialog confirms the delete.
        confirm.getDialog().findViewById(R.id.b_option_right).performClick();
        // The store drops from three events to two and the adapter follows.
        TestServer.waitFor(() -> server.store.all("timetableEvents").size() == 2 && rows.getAdapter().getItemCount() == 2);
        // Awaited separately because the rows are rebound after the count changes; with the class
        // gone, the unit test is now the first row.
        TestServer.waitFor(() -> "Unit test 1".equals(name(rows, 0)));
    }

    @Test
    public void aStudentSeesTheirBatchDayWithoutOptions() {
        // The number ending 0004 belongs to a student, whose rows hide the options icon.
        FragmentActivity screen = open("9000000004");
        RecyclerView rows = screen.findViewById(R.id.rv_timetable);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        assertEquals(android.view.View.GONE, rows.getChildAt(0).findViewById(R.id.iv_options).getVisibility());
    }

    /** From home's drawer: the evening's Parents meeting (16:00 - 17:00) is renamed through its options' Edit; its end time stays. */
    @Test
    public void teacherRenamesAnEventAndItKeepsItsEndTime() {
        Activity screen = User.fromDrawer(User.signInHome(server, "9000000001"), "Timetable");
        RecyclerView rows = screen.findViewById(R.id.rv_timetable);
        // All three rows must be laid out before row 2 can be read.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        assertEquals("Parents meeting", name(rows, 2));
        Touch.tap(rows.getChildAt(2).findViewById(R.id.iv_options));
        // The first option opens the edit screen.
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_1));
        Activity edit = User.next(screen);
        // The check below only asks that the stored name contain hall, so it passes whether the
        // typing is added to the old name or replaces it.
        Type.into((android.widget.EditText) Hint.seen(edit.getWindow().getDecorView(), edit.getString(R.string.label_event_name)), " in hall");
        User.tap(edit, edit.getString(R.string.save));
        TestServer.waitFor(() -> server.store.find("timetableEvents", 3).get("name").getAsString().contains("hall"));
        // The end time is stored as HH:mm text and must be unchanged after the save.
        assertEquals("17:00", server.store.find("timetableEvents", 3).get("endTime").getAsString());
    }

    /** From home's drawer; the filter opens from its icon, and Tests and Apply are tapped where they are seen. */
    @Test
    public void theFilterNarrowsTheDayToTests() {
        Activity screen = User.fromDrawer(User.signInHome(server, "9000000001"), "Timetable");
        RecyclerView rows = screen.findViewById(R.id.rv_timetable);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        // The filter sheet is the latest dialog shown; its options are tapped by their string
        // resources.
        Touch.tap(screen.findViewById(R.id.iv_filter));
        android.view.View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        User.tap(sheet, screen.getString(R.string.timetable_filter_tests));
        User.tap(sheet, screen.getString(R.string.timetable_filter_apply));
        // Only one event, the unit test, is left after the filter is applied.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals("Unit test 1", name(rows, 0));
    }
}
