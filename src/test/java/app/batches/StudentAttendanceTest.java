/*
 * Seeds two attendance records dated today for student 1 in batch 1, one present and one absent.
 * It then signs the student in and goes from their batches screen to the attendance screen through
 * a row's options. The attended and total counts are checked against the seeds. The present class
 * is then rated through the feedback sheet, and the test waits for the rating to appear on that
 * same store record. Each next activity is built by hand from the intent the previous screen
 * recorded.
 */
package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import app.userprofile.batch.UserBatchesActivity;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity;
import co.stan.xxnzg.R;
import server.Server;
import ui.feedback.PostFeedbackFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A student opens their attendance in a batch from their Batches tab, sees the totals and rates a class they attended. */
@RunWith(RobolectricTestRunner.class)
public class StudentAttendanceTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Inserts one attendance record with isPresent 1 or 0 and returns the object the store gives
     * back. The rating check later polls that same object, so it relies on the store updating it
     * in place.
     */
    private JsonObject mark(int classId, int present) {
        JsonObject a = new JsonObject();
        a.addProperty("batchId", 1);
        a.addProperty("studentId", 1);
        // The date is today's date in the default time zone, as ISO text such as 2024-05-01.
        a.addProperty("date", LocalDate.now().toString());
        a.addProperty("classId", classId);
        a.addProperty("isPresent", present);
        return server.store.insert("attendance", a);
    }

    private String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void studentSeesTheirAttendanceAndRatesAClass() {
        // Class 1 attended and class 2 missed, giving 1 of 2.
        JsonObject attended = mark(1, 1);
        mark(2, 0);
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000003", null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("USER_BATCHES");
        Activity batches = Robolectric.buildActivity(UserBatchesActivity.class, DeeplinkNavigator.getDeeplinkIntent(login, link)).setup().get();
        // Waits until the list exists and holds exactly one batch row.
        TestServer.waitFor(() -> batches.findViewById(R.id.rv_batch_progress) != null && ((RecyclerView) batches.findViewById(R.id.rv_batch_progress)).getChildCount() == 1);
        ((RecyclerView) batches.findViewById(R.id.rv_batch_progress)).getChildAt(0).findViewById(R.id.ivOptions).performClick();
        // The first option of the row's options dialog opens the attendance screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_1).performClick();

        Intent next = shadowOf(batches).getNextStartedActivity();
        FragmentActivity screen = Robolectric.buildActivity(StudentAttendanceActivity.class, next).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_attendance);
        // One row for each seeded record.
        TestServer.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("1", text(screen, R.id.tv_num_classes_attended));
        assertEquals("2", text(screen, R.id.tv_num_total_classes));

        // The attended row has its absent label GONE. Picking the row by that label keeps the test
        // from depending on the order of the two rows.
        int row = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_absent)).getVisibility() == android.view.View.GONE ? 0 : 1;
        rows.getChildAt(row).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The sheet sits in the child fragment manager of the screen's first fragment. The idle
        // above lets it commit before it is found by its TAG.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(PostFeedbackFragment.TAG);
        ((RatingBar) sheet.getDialog().findViewById(R.id.rating_bar)).setRating(4f);
        sheet.getDialog().findViewById(R.id.b_done).performClick();
        // The rating lands on the attended class's record, as the 4 set on the bar.
        TestServer.waitFor(() -> attended.has("rating") && attended.get("rating").getAsInt() == 4);
    }
}
