/*
 * Checks a batch's student list and its Accept all action for a tutor and for a student, counting
 * batch 1's studentIds in the server's store. The tutor's Accept all grows the batch from two
 * students to three. The student's attempt gets a refusal toast, and the count stays at two.
 */
package app.tests;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.testing.TestServer;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: a batch's students, paged from the server; join requests answered; refused students shown on the error sheet (BatchPeopleTest). */
@RunWith(RobolectricTestRunner.class)
public class StudentsTest extends PartTest {

    private int students() { return server.store.find("batches", 1).getAsJsonArray("studentIds").size(); }

    @Test
    public void tutorSeesTheBatchStudentsAndAcceptsAllJoinRequests() throws Exception {
        signIn("9000000001");
        Activity list = openLink("SCREEN_BATCH_STUDENTS", "MATH10");
        assertEquals("Meera Iyer", row(list, 0));
        assertEquals("Kabir Shah", row(list, 1));
        action(list, "Accept all");
        // The store's count is awaited before reading row 2, where the accepted student appears.
        TestServer.waitFor(() -> students() == 3);
        assertEquals("Zoya Khan", row(list, 2));
    }

    @Test
    public void aStudentCannotAnswerJoinRequests() throws Exception {
        signIn("9000000003");
        Activity list = openLink("SCREEN_BATCH_STUDENTS", "MATH10");
        action(list, "Accept all");
        // Waits for any toast, then checks that it holds the server's refusal.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Only the batch's tutors can answer join requests", ShadowToast.getTextOfLatestToast());
        assertEquals(2, students());
    }
}
