/*
 * Opens a student's batch list by deeplink and checks its one row, then taps that row and checks
 * the batch code it passes on. It then makes two join attempts through the list fragment's dialog.
 * The wrong code is entered first and the server's toast is awaited; then a valid code is entered,
 * and the server's joinRequests store confirms the request. Finally it checks that the study
 * material button starts a deeplink for the free study material screen.
 */
package app.tests;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.student.batches.StudentBatchesFragment;
import app.testing.TestServer;
import co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: a student's batches; opening one; joining another by its code (a wrong code gets the server's message). */
@RunWith(RobolectricTestRunner.class)
public class StudentBatchesTest extends PartTest {

    @Test
    public void studentSeesOpensAndJoinsBatches() throws Exception {
        signIn("9000000003");
        Activity host = openLink("SCREEN_STUDENT_BATCHES", null);
        RecyclerView list = host.findViewById(R.id.rv_batches);
        // The signed-in student belongs to one batch.
        TestServer.waitFor(() -> list.getChildCount() == 1);
        assertEquals("Class 10 Maths", ((TextView) list.getChildAt(0).findViewById(R.id.tv_batch_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(StudentBatchDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("MATH10", open.getStringExtra("PARAM_BATCH_CODE"));

        // The join dialog is a child fragment of this list fragment, so the fragment is fetched
        // from its container.
        StudentBatchesFragment batches = (StudentBatchesFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fl_tests_container);
        for (String code : new String[]{"NOPE99", "CHEM12"}) {
            host.findViewById(R.id.b_join_batch).performClick();
            // Idling runs the pending transaction, so the dialog fragment is added before index 0
            // is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) batches.getChildFragmentManager().getFragments().get(0);
            ((EditText) dialog.getDialog().findViewById(R.id.et_input)).setText(code);
            dialog.getDialog().findViewById(R.id.b_option_right).performClick();
            // Only the wrong code's toast is awaited; the valid code is confirmed by the store
            // check after the loop.
            if (code.equals("NOPE99")) TestServer.waitFor(() -> "No batch with this code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The request links batch 2 to student 1, the batch joined by the valid code and the
        // signed-in student.
        TestServer.waitFor(() -> server.store.first("joinRequests", j -> j.get("batchId").getAsInt() == 2 && j.get("studentId").getAsInt() == 1) != null);
        host.findViewById(R.id.b_view_study_material).performClick();
        assertEquals("FREE_STUDY_MATERIAL", ((co.classplus.app.data.model.common.deeplink.DeeplinkModel) shadowOf(host).getNextStartedActivity()
                .getSerializableExtra(app.common.utils.DeeplinkNavigator.PARAM_DEEPLINK_MODEL)).getScreen());
    }
}
