/*
 * Three tests, each against a fresh server, reach homework from home: a student attaches a file
 * and submits, a parent sees his child's status on the list, and a tutor deletes a homework in a
 * 360 dp window. attachAndSubmit is shared with HomeworkDueDateTest; it picks a file by handing
 * the detail a result, then runs the upload that Submit starts.
 */
package app.tests;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.attachment.AttachmentUploadService;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A student's submitted homework, a parent's homework list; a tutor's delete at 360 dp; each reached from home (the due date: HomeworkDueDateTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeworkStatesTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** Runs the upload service that the screen started, as the phone runs it in the background. */
    private static void runUpload() {
        // Robolectric does not start services by itself, so the upload runs only here.
        Intent upload = shadowOf(ClassplusApplication.getInstance()).getNextStartedService();
        Robolectric.buildService(AttachmentUploadService.class, upload).create().startCommand(0, 1);
    }

    /** The student taps Attach, picks answers.txt, and taps Submit; the upload runs. */
    static void attachAndSubmit(Activity detail) throws Exception {
        // Attach starts a picker for a result, which the step below answers.
        Touch.tap(WaitToSee.words(detail, "Attach"));
        // The file is put in the app's own cache directory and given as a file URI.
        File file = new File(detail.getCacheDir(), "answers.txt");
        Files.writeString(file.toPath(), "x = 4");
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Waiting for the name ensures the pick has been taken in before Submit is tapped.
        WaitToSee.words(detail, "answers.txt");
        Touch.tap(WaitToSee.words(detail, "Submit"));
        runUpload();
    }

    /**
     * Waits until the screen's subtitle contains the words, for example "pending" or "submitted".
     */
    private static void subtitleHas(Activity screen, String words) {
        TextView subtitle = screen.findViewById(R.id.tv_list_subtitle);
        TestServer.waitFor(() -> subtitle.getText().toString().contains(words));
    }

    @Test
    public void aSubmittedHomeworksDetailShowsItSubmittedWithItsFiles() throws Exception {
        // Student 1's seeded submission is set to pending so the detail offers Attach and Submit.
        server.store.first("hwSubmissions", s -> s.get("studentId").getAsInt() == 1).addProperty("status", "pending");
        Activity list = User.batchHomework(server, "9000000003", "My batches", "Class 10 Maths");
        Touch.tap(WaitToSee.words(list, "Quadratic equations worksheet"));
        Activity detail = User.next(list);
        subtitleHas(detail, "pending");
        attachAndSubmit(detail);
        subtitleHas(detail, "submitted");
        WaitToSee.words(detail, "answers.txt");
        // Once the homework is submitted, Attach and Submit are gone.
        assertFalse(WaitToSee.seen(detail, "Attach"));
        assertFalse(WaitToSee.seen(detail, "Submit"));
    }

    @Test
    public void aParentsHomeworkListShowsHisChildsStatus() {
        Activity list = User.batchHomework(server, "9000000006", "My batches", "Class 10 Maths");
        WaitToSee.words(list, "Quadratic equations worksheet");
        WaitToSee.words(list, "submitted"); // Meera's, not the batch's "1 submitted"
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the buttons' words measured as on a phone
    public void aTutorDeletesAHomeworkFromItsDetailInANarrowWindow() {
        Activity list = User.batchHomework(server, "9000000001", "Batches", "1 asked to join");
        Touch.tap(WaitToSee.words(list, "Quadratic equations worksheet"));
        Activity detail = User.next(list);
        // Under native graphics the button's words are measured as on a phone, so the single line
        // holds in a 360 dp window.
        assertEquals(1, WaitToSee.words(detail, "Mark done").getLineCount());
        Touch.tap(WaitToSee.words(detail, "Delete"));
        // Delete closes the detail once the server answers.
        TestServer.waitFor(detail::isFinishing);
        // The detail's result is handed to the list so the list reloads without the homework.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        WaitToSee.words(list, "No assignment");
        assertFalse(WaitToSee.seen(list, "Quadratic equations worksheet"));
        // Meera's list is read from the same server, so the deletion shows there too.
        Activity meeras = User.batchHomework(server, "9000000003", "My batches", "Class 10 Maths");
        WaitToSee.words(meeras, "No assignment");
        assertFalse(WaitToSee.seen(meeras, "Quadratic equations worksheet"));
    }
}
