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

/** Job 10: a batch's students, paged from the server; join requests answered; refused students shown on the error sheet. */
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
        TestServer.waitFor(() -> students() == 3);
        assertEquals("Zoya Khan", row(list, 2));
    }

    @Test
    public void aStudentCannotAnswerJoinRequests() throws Exception {
        signIn("9000000003");
        Activity list = openLink("SCREEN_BATCH_STUDENTS", "MATH10");
        action(list, "Accept all");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Only the batch's tutors can answer join requests", ShadowToast.getTextOfLatestToast());
        assertEquals(2, students());
    }

    @Test
    public void studentsTheServerRefusesAreShownOnTheErrorSheet() {
        signIn("9000000001");
        android.content.Intent intent = new android.content.Intent().putExtra("PARAM_ADD_AS", "students").putExtra("PARAM_BATCH_ID", "MATH10");
        co.classplus.app.ui.common.pickcontact.PickContactActivity picker = open(co.classplus.app.ui.common.pickcontact.PickContactActivity.class, intent);
        java.util.ArrayList<co.classplus.app.data.model.contact.ContactModel> picked = new java.util.ArrayList<>();
        picked.add(new co.classplus.app.data.model.contact.ContactModel("Ravi Rao", "12345", null));
        picker.onContactsSelected(picked);
        TestServer.waitFor(() -> picker.getSupportFragmentManager().findFragmentByTag("StudentErrorBottomSheet") != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View sheet = ((androidx.fragment.app.DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("StudentErrorBottomSheet")).getView();
        assertEquals("1 students couldn't be added", ((android.widget.TextView) sheet.findViewById(R.id.tv_heading)).getText().toString());
    }
}
