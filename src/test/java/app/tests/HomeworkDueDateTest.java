/*
 * A tutor adds two homeworks through the add form, and the due date picked in its date and time
 * dialogs is checked on the form, in the server's store and on every list and detail where it
 * shows: the tutor's, then Meera's and her parent's. For each save, the test runs the upload
 * service itself and hands the form's result back to the list so that the list shows the new date.
 * The parent's tests change the store's seeded submission of student 1 before signing in, then
 * check what his detail shows and the toast that carries the server's refusal. setUp starts a
 * fresh server for each test and tearDown stops it, so one test's store changes never reach
 * another.
 */
package app.tests;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.testing.Hint;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.attachment.AttachmentUploadService;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The due date that the tutor picks, on every list and detail; a parent's homework detail is his child's. Long notes leave Done in reach, and the detail's students and buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDueDateTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** Runs the upload service that the screen started, as the phone runs it in the background. */
    private static void runUpload() {
        // Takes the service intent that the screen queued; Robolectric does not run started
        // services on its own, so without this step the upload and its request to the server never
        // happen.
        Intent upload = shadowOf(ClassplusApplication.getInstance()).getNextStartedService();
        // One command per call, with flags 0 and start id 1.
        Robolectric.buildService(AttachmentUploadService.class, upload).create().startCommand(0, 1);
    }

    /**
     * Opens a topic's detail from the list and waits until its subtitle holds every given word;
     * the returned detail is the phone's top screen.
     */
    private static Activity detailHas(Activity list, String topic, String... words) {
        Touch.tap(WaitToSee.words(list, topic));
        Activity detail = User.next(list);
        TextView subtitle = detail.findViewById(R.id.tv_list_subtitle);
        // Each word gets its own wait, and the words must appear in the subtitle itself, not
        // anywhere else on the screen.
        for (String w : words) TestServer.waitFor(() -> subtitle.getText().toString().contains(w));
        return detail;
    }

    /**
     * Moves daysAhead days ahead, then forward to the given weekday, where 0 means any day. For
     * example, with today a Monday, day(2, MONDAY, 9) lands on Wednesday, then moves five more
     * days to the next Monday, 7 days out. Because the second date is at least two days ahead, it
     * never equals tomorrow's date.
     */
    private static Calendar day(int daysAhead, int weekday, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysAhead);
        while (weekday != 0 && c.get(Calendar.DAY_OF_WEEK) != weekday) c.add(Calendar.DAY_OF_MONTH, 1);
        // Minutes, seconds and milliseconds are zeroed so the time matches the picker's minute 0
        // and the server's millisecond string compares exactly.
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a narrow phone, where 30 lines of notes still leave Done, and the details' buttons, in reach of a touch
    public void theDueDatesThatTheTutorPicksShowOnEachListAndDetail() throws Exception {
        StringBuilder longNotes = new StringBuilder("Read chapter 7");
        for (int line = 2; line <= 30; line++) longNotes.append("\nQuestion ").append(line);
        String[] topics = {"Linear equations", "Coordinate geometry"}, notes = {"Exercise 4.1", longNotes.toString()};
        Calendar[] due = {day(1, 0, 18), day(2, Calendar.MONDAY, 9)}; // tomorrow 18:00, next Monday 09:00
        String[] dates = new String[2];
        Activity list = User.batchHomework(server, "9000000001", "Batches", "1 asked to join");
        for (int i = 0; i < 2; i++) {
            Calendar when = due[i];
            // The default locale's month name, as the list and detail write the date.
            dates[i] = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(when.getTime());
            Touch.tap(WaitToSee.words(list, "Add homework"));
            Activity add = User.next(list);
            Type.into((EditText) Hint.seen(add.getWindow().getDecorView(), "Topic"), topics[i]);
            Type.into((EditText) Hint.seen(add.getWindow().getDecorView(), "Notes"), notes[i]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the form's scroll to the typed line ends (a touch while it runs only stops it)
            User.tap(add, "Change");
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Calendar.MONTH is 0-based, which is the form that DatePicker expects.
            date.getDatePicker().updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
            Touch.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // Minute 0, matching the minute that day() set.
            time.updateTime(when.get(Calendar.HOUR_OF_DAY), 0);
            Touch.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
            // The form shows a 12-hour clock, so 18 becomes 06:00 PM and 9 becomes 09:00 AM.
            WaitToSee.words(add, "Due " + dates[i] + " at " + (i == 0 ? "06:00 PM" : "09:00 AM"));
            User.tap(add, "Done");
            // Done started the upload service, and the homework reaches the server only once that
            // service runs.
            runUpload();
            String topic = topics[i];
            // The topic is copied into a local variable so the lambda can use it; the wait ends
            // once the server has stored a homework with that topic.
            TestServer.waitFor(() -> server.store.first("homework", h -> topic.equals(h.get("topic").getAsString())) != null);
            SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The stored date is the chosen local time written in GMT; for example, 18:00 in a
            // zone five and a half hours ahead of GMT is stored as 12:30:00.000Z.
            assertEquals(gmt.format(when.getTime()), server.store.first("homework", h -> topic.equals(h.get("topic").getAsString())).get("submissionDate").getAsString());
            // The form's result is handed to the list as the phone would hand it on, so the list
            // reloads.
            shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), null);
            WaitToSee.words(list, dates[i]);
        }
        Activity detail = null;
        // After the loop, detail is the second homework's detail, the one with the long notes.
        for (int i = 0; i < 2; i++) detail = detailHas(list, topics[i], notes[i], dates[i]);
        // the 30 lines of notes leave the detail's students and buttons in reach
        WaitToSee.words(detail, "Meera Iyer - pending");
        // getGlobalVisibleRect is true only when part of the view lies on screen.
        assertTrue(WaitToSee.words(detail, "Delete").getGlobalVisibleRect(new Rect())); // where a touch reaches it (a tap would take the homework from Meera)
        Touch.tap(WaitToSee.words(detail, "Mark done"));
        TestServer.waitFor(() -> "Marked".equals(ShadowToast.getTextOfLatestToast()));
        Touch.tap(WaitToSee.words(detail, "Submissions"));
        // No one has submitted the new homework yet.
        WaitToSee.words(User.next(detail), "0 submitted");
        for (String mobile : new String[]{"9000000003", "9000000006"}) { // Meera's and her parent's
            Activity theirs = User.batchHomework(server, mobile, "My batches", "Class 10 Maths");
            for (int i = 0; i < 2; i++) {
                WaitToSee.words(theirs, dates[i]);
                detail = detailHas(theirs, topics[i], notes[i], dates[i]);
            }
            // Only Meera submits; her parent's pass ends after the checks.
            if (!mobile.equals("9000000003")) continue;
            // detail here is the long-notes homework, the last one opened.
            HomeworkStatesTest.attachAndSubmit(detail); // Meera submits the long one, a file attached
            TextView status = detail.findViewById(R.id.tv_list_subtitle);
            TestServer.waitFor(() -> status.getText().toString().endsWith("submitted"));
        }
    }

    @Test
    public void aParentsDetailIsOfHisChildsSubmission() {
        // Student 1's seeded submission gets a file before the parent signs in, so his detail
        // should list it.
        server.store.first("hwSubmissions", s -> s.get("studentId").getAsInt() == 1)
            .add("attachments", JsonParser.parseString("[{\"fileName\": \"meeras-answers.pdf\", \"url\": \"http://localhost/v2/uploads/meeras-answers.pdf\", \"isUploaded\": 1}]"));
        Activity detail = detailHas(User.batchHomework(server, "9000000006", "My batches", "Class 10 Maths"), "Quadratic equations worksheet", "submitted");
        WaitToSee.words(detail, "meeras-answers.pdf");
        // The parent has no Attach or Submit, even though he can see the file.
        assertFalse(WaitToSee.seen(detail, "Attach"));
        assertFalse(WaitToSee.seen(detail, "Submit"));
    }

    @Test
    public void aParentsRefusedSubmitShowsTheServersWords() {
        // Pending, so that the parent's detail shows Submit.
        server.store.first("hwSubmissions", s -> s.get("studentId").getAsInt() == 1).addProperty("status", "pending");
        Activity detail = detailHas(User.batchHomework(server, "9000000006", "My batches", "Class 10 Maths"), "Quadratic equations worksheet", "pending");
        Touch.tap(WaitToSee.words(detail, "Submit"));
        // Submit starts the upload service; the server's answer comes only once it runs.
        runUpload();
        TestServer.waitFor(() -> "Only students submit homework".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the stored status unchanged.
        assertEquals("pending", server.store.first("hwSubmissions", s -> s.get("studentId").getAsInt() == 1).get("status").getAsString());
    }
}
