/*
 * Drives a batch's attendance calendar, opened from an ATTENDANCE_CALENDAR deeplink for batch code
 * MATH10, against a test server whose batch 1 is given one timing on today's weekday. setUp seeds
 * that timing, and open signs a user in and waits for the single event row. Each test then taps
 * that row. The owner's tap must start the marking screen with the class and today's date, while a
 * co-owner whose attendancePermission is 0 gets no started activity and a refusal toast.
 */
package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import app.attendance.calendar.AttendanceCalendarActivity;
import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.data.model.batch.overview.Timing;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.attendance.AttendanceActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A batch's attendance calendar (ATTENDANCE_CALENDAR) lists today's class; the owner opens its marking, a co-owner without the permission can't. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceCalendarTest {
    /**
     * Started for each test in setUp and stopped in tearDown.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        JsonObject today = new JsonObject();
        today.addProperty("classId", 7);
        // getDayOfWeek().getValue() counts Monday as 1 through Sunday as 7, so on a Wednesday day
        // is 3 and the timing falls on whatever day the test runs.
        today.addProperty("day", LocalDate.now().getDayOfWeek().getValue());
        today.addProperty("start", "00:00");
        today.addProperty("end", "00:01");
        JsonArray timings = new JsonArray();
        timings.add(today);
        server.store.find("batches", 1).add("timings", timings);
    }

    @After
    public void tearDown() { server.stop(); }

    /**
     * screen is a one-slot array so that the opened activity can be set inside the waitFor lambda,
     * which may only read effectively final locals; the caller keeps the same array to inspect
     * started activities.
     */
    private RecyclerView open(Activity[] screen, String mobile) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("ATTENDANCE_CALENDAR");
        link.setParamOne("MATH10");
        screen[0] = Robolectric.buildActivity(AttendanceCalendarActivity.class, DeeplinkNavigator.getDeeplinkIntent(login, link)).setup().get();
        // Waits until the list exists and has laid out exactly one row, the seeded class, so that
        // getChildAt(0) returns that row afterwards.
        TestServer.waitFor(() -> screen[0].findViewById(R.id.rv_events) != null
                && ((RecyclerView) screen[0].findViewById(R.id.rv_events)).getChildCount() == 1);
        // Drains every activity started while the screen loaded, so a later getNextStartedActivity
        // sees only what the row's tap starts; the second test's assertNull depends on this.
        while (shadowOf(screen[0]).getNextStartedActivity() != null) { }
        return screen[0].findViewById(R.id.rv_events);
    }

    @Test
    public void ownerOpensTheMarkingOfTodaysClass() {
        Activity[] screen = new Activity[1];
        RecyclerView rows = open(screen, "9000000001");
        assertEquals("Mark attendance", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), next.getComponent().getClassName());
        // The class id 7 set in setUp must travel inside the Timing parcelable under PARAM_EVENT.
        assertEquals(7, ((Timing) next.getParcelableExtra("PARAM_EVENT")).getClassId());
        assertEquals(LocalDate.now().toString(), next.getStringExtra("PARAM_DATE"));
    }

    @Test
    public void coownerWithoutAttendancePermissionCannotMark() {
        JsonObject permissions = new JsonObject();
        permissions.addProperty("attendancePermission", 0);
        permissions.addProperty("studentManagementPermission", 1);
        permissions.addProperty("batchEditPermission", 0);
        // Added before open, so the batch already holds these permissions when the co-owner's
        // calendar loads it.
        server.store.find("batches", 1).add("coownerPermissions", permissions);
        Activity[] screen = new Activity[1];
        RecyclerView rows = open(screen, "9000000002");
        rows.getChildAt(0).performClick();
        assertNull(shadowOf(screen[0]).getNextStartedActivity());
        assertEquals(screen[0].getString(R.string.you_cant_take_attendance), ShadowToast.getTextOfLatestToast());
    }
}
