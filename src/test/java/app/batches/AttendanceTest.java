package app.batches;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import app.testing.User;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;

/** A tutor marks a batch's attendance (from home: Batches, the batch, Mark), then corrects it; the server stand-in's store keeps the marks. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private Server server;
    private Activity sheet;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        // Home, the drawer's Batches, the batch's name, then its Mark (today's attendance).
        Activity list = User.fromDrawer(User.signInHome(server, "9000000001"), "Batches");
        TestServer.waitFor(() -> seen(list, "Class 10 Maths"));
        User.tap(list, "Class 10 Maths");
        Activity details = User.next(list);
        // Mark once the batch's details are in (its two students), as a user finds it when the loading ends.
        TestServer.waitFor(() -> seen(details, "2 students") && seen(details, "Mark"));
        User.tap(details, "Mark");
        sheet = User.next(details);
        // Batch 1 (Class 10 Maths) of the seed has students 1 and 2.
        TestServer.waitFor(() -> rows().getAdapter().getItemCount() == 2 && rows().getChildCount() == 2);
    }

    @After
    public void tearDown() { server.stop(); }

    private static boolean seen(Activity screen, String words) {
        try { return User.text(screen.getWindow().getDecorView(), words) != null; } catch (AssertionError notYet) { return false; }
    }

    private RecyclerView rows() { return sheet.findViewById(R.id.rv_attendance); }

    /** Taps the row's radio of that word; the row then shows that radio alone checked. */
    private void tap(int row, String word) {
        User.tap(rows().getChildAt(row), word);
        RadioButton present = rows().getChildAt(row).findViewById(R.id.radio_button_present);
        RadioButton absent = rows().getChildAt(row).findViewById(R.id.radio_button_absent);
        assertEquals(word.equals("Present"), present.isChecked());
        assertEquals(word.equals("Absent"), absent.isChecked());
    }

    private void save() { User.tap(sheet, "Save"); }

    private int mark(int studentId) {
        JsonObject a = server.store.first("attendance", o -> o.get("studentId").getAsInt() == studentId && o.get("batchId").getAsInt() == 1);
        return a == null ? -1 : a.get("isPresent").getAsInt();
    }

    @Test
    public void tutorMarksAStudentAbsentAndSaves() {
        tap(1, "Absent");
        save();
        TestServer.waitFor(() -> mark(2) != -1);
        assertEquals(1, mark(1));
        assertEquals(0, mark(2));
    }

    @Test
    public void presentOnOneAndAbsentOnAnotherStoresExactlyThat() {
        tap(0, "Present");
        tap(1, "Absent");
        tap(1, "Absent");
        save();
        TestServer.waitFor(() -> mark(2) != -1);
        assertEquals(1, mark(1));
        assertEquals(0, mark(2));
    }

    @Test
    public void aSecondSaveUpdatesTheMarks() {
        save();
        TestServer.waitFor(() -> mark(1) == 1 && mark(2) == 1);
        tap(0, "Absent");
        save();
        TestServer.waitFor(() -> mark(1) == 0);
        assertEquals(1, mark(2));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.btn_save_attendance).getVisibility());
    }
}
