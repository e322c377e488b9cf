package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.attendance.AttendanceActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;

/** A tutor marks a batch's attendance, then corrects it; the server stand-in's store keeps the marks. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private Server server;
    private Activity sheet;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
        // Batch 1 (Class 10 Maths) of the seed has students 1 and 2.
        Intent intent = new Intent(login, AttendanceActivity.class).putExtra("PARAM_BATCH_ID", 1).putExtra("PARAM_DATE", "2026-12-01");
        sheet = Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
        TestServer.waitFor(() -> rows().getAdapter().getItemCount() == 2 && rows().getChildCount() == 2);
    }

    @After
    public void tearDown() { server.stop(); }

    private RecyclerView rows() { return sheet.findViewById(R.id.rv_attendance); }

    private void tap(int row, int id) { rows().getChildAt(row).findViewById(id).performClick(); }

    private int mark(int studentId) {
        JsonObject a = server.store.first("attendance", o -> o.get("studentId").getAsInt() == studentId && o.get("date").getAsString().equals("2026-12-01"));
        return a == null ? -1 : a.get("isPresent").getAsInt();
    }

    @Test
    public void tutorMarksAStudentAbsentAndSaves() {
        tap(1, R.id.radio_button_absent);
        sheet.findViewById(R.id.btn_save_attendance).performClick();
        TestServer.waitFor(() -> mark(2) != -1);
        assertEquals(1, mark(1));
        assertEquals(0, mark(2));
    }

    @Test
    public void presentOnOneAndAbsentOnAnotherStoresExactlyThat() {
        tap(0, R.id.radio_button_present);
        tap(1, R.id.radio_button_absent);
        tap(1, R.id.radio_button_absent);
        sheet.findViewById(R.id.btn_save_attendance).performClick();
        TestServer.waitFor(() -> mark(2) != -1);
        assertEquals(1, mark(1));
        assertEquals(0, mark(2));
    }

    @Test
    public void aSecondSaveUpdatesTheMarks() {
        sheet.findViewById(R.id.btn_save_attendance).performClick();
        TestServer.waitFor(() -> mark(1) == 1 && mark(2) == 1);
        tap(0, R.id.radio_button_absent);
        sheet.findViewById(R.id.btn_save_attendance).performClick();
        TestServer.waitFor(() -> mark(1) == 0);
        assertEquals(1, mark(2));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_save_attendance).getVisibility());
    }
}
