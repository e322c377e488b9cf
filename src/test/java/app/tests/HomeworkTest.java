/*
 * Runs the homework flow through Robolectric screens against the in-process server, then reads the
 * server's store to confirm what each action changed. The first test signs in a student and
 * attaches a cached text file by answering the picker. It then submits and runs the upload service
 * by hand, switches to the tutor and follows the submission row into its own screen. The second
 * test signs in the tutor, approves submitted work and checks that only the submitted record
 * changes. status reads a submission's state from the store rather than the screen.
 */
package app.tests;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import app.homework.student.AssignmentStudentActivity;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.attachment.AttachmentUploadService;
import co.classplus.app.ui.student.batchdetails.homework.StudentHomeworkDetailActivity;
import co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: homework submitted in the background by a student with a file, seen, approved and marked by the tutor. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends PartTest {

    private String status(int studentId) {
        // Takes the first submission record for homework 1 and the given student; the tests pass
        // student ids 1 and 2.
        JsonObject s = server.store.first("hwSubmissions", o -> o.get("homeworkId").getAsInt() == 1 && o.get("studentId").getAsInt() == studentId);
        return s.get("status").getAsString();
    }

    @Test
    public void studentSubmitsHomeworkWithAFileThatTheTutorSees() throws Exception {
        signIn("9000000004");
        Activity detail = open(StudentHomeworkDetailActivity.class, new Intent().putExtra("PARAM_HOMEWORK_ID", 1));
        // Waits until the title has text, so the homework has loaded before the Attach action is
        // used.
        TestServer.waitFor(() -> ((android.widget.TextView) detail.findViewById(R.id.tv_list_title)).length() > 0);
        action(detail, "Attach");
        File file = new File(detail.getCacheDir(), "answers.txt");
        Files.writeString(file.toPath(), "x = 4");
        // The Attach action started a picker for a result; returning RESULT_OK with the file's URI
        // acts as the user choosing that file.
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("answers.txt", row(detail, 0));
        action(detail, "Submit");
        // Submit only queues the upload service's intent, and Robolectric does not run started
        // services on its own.
        Intent upload = shadowOf(ClassplusApplication.getInstance()).getNextStartedService();
        // The test builds the service from the queued intent and calls startCommand itself;
        // without this the submission would never reach the server.
        Robolectric.buildService(AttachmentUploadService.class, upload).create().startCommand(0, 1);
        // Student 2's record turning "submitted" shows the upload was saved on the server side.
        TestServer.waitFor(() -> status(2).equals("submitted"));
        TestServer.waitFor(() -> AttachmentUploadService.getLastState() == 2);
        assertEquals(detail.getString(R.string.sent_successfully), AttachmentUploadService.getLastMessage());
        // the tutor's phone: Kabir's submission, opened from the homework's students, holds the file
        ClassplusApplication.getInstance().getDataManager().clearSession();
        // The session was cleared just before this, so the same app instance signs in again as the
        // tutor.
        signIn("9000000001");
        Activity homework = open(HomeworkDetailActivity.class, new Intent().putExtra("PARAM_HOMEWORK_ID", 1));
        assertEquals("Kabir Shah - submitted", row(homework, 1));
        ((RecyclerView) homework.findViewById(R.id.rv_list_rows)).getChildAt(1).performClick();
        // The row click only records a started intent, so the submission screen is built from that
        // intent to read its file row.
        Activity submission = Robolectric.buildActivity(AssignmentStudentActivity.class, shadowOf(homework).getNextStartedActivity()).setup().get();
        assertEquals("answers.txt", row(submission, 0));
    }

    @Test
    public void tutorApprovesSubmittedHomework() {
        signIn("9000000001");
        Activity detail = open(HomeworkDetailActivity.class, new Intent().putExtra("PARAM_HOMEWORK_ID", 1));
        assertEquals("Meera Iyer - submitted", row(detail, 0));
        action(detail, "Approve submitted");
        TestServer.waitFor(() -> status(1).equals("approved"));
        // Each test gets a freshly started server from PartTest, so student 2's record is still
        // pending and approval left it untouched.
        assertEquals("pending", status(2));
    }
}
