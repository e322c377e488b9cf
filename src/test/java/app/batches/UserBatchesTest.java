/*
 * Robolectric tests of the profile Batches screen, each opened through the USER_BATCHES deeplink
 * after signing in on the login screen against the test server started before every test. One test
 * walks a tutor through marking a student inactive and checks both the server's stored batch and
 * the row's label. The other empties a batch in the server's store first, so the signed-in student
 * reaches the empty state, then files a join request by code through the input dialog. Each test's
 * server is stopped after it, so the store's edits never reach the next test.
 */
package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.utils.DeeplinkNavigator;
import app.dialog.InputDialogFragment;
import app.testing.TestServer;
import app.userprofile.batch.UserBatchesActivity;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;

/** A profile's Batches tab (USER_BATCHES): a tutor manages a student's batch; a student with none asks to join one by code. */
@RunWith(RobolectricTestRunner.class)
public class UserBatchesTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Signs in on a fresh login activity, then builds the deeplink intent for USER_BATCHES with
     * the profile id as its first param and starts that screen from it.
     */
    private FragmentActivity open(String mobile, String userId) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("USER_BATCHES");
        link.setParamOne(userId);
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(login, link);
        return Robolectric.buildActivity(UserBatchesActivity.class, intent).setup().get();
    }

    @Test
    public void tutorMakesAStudentInactiveInTheirBatch() {
        FragmentActivity screen = open("9000000001", "3");
        TestServer.waitFor(() -> screen.findViewById(R.id.rv_batch_progress) != null);
        RecyclerView list = screen.findViewById(R.id.rv_batch_progress);
        // The list is added after the screen's data answers, so the test waits for exactly one
        // bound row before reading its name.
        TestServer.waitFor(() -> list.getChildCount() == 1);
        assertEquals("Class 10 Maths", ((TextView) list.getChildAt(0).findViewById(R.id.tvBatchName)).getText().toString());
        // The row's options sheet, then its second option, then the confirming dialog's done
        // button; each step reads the newest dialog, so the order matters.
        list.getChildAt(0).findViewById(R.id.ivOptions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        // Gson's compact toString gives "[1]" for a one-element array, so this holds only when
        // student id 1 alone is in the batch's inactive list.
        TestServer.waitFor(() -> server.store.find("batches", 1).has("inactiveStudentIds")
                && server.store.find("batches", 1).getAsJsonArray("inactiveStudentIds").toString().equals("[1]"));
        TestServer.waitFor(() -> list.getChildAt(0).findViewById(R.id.tv_inactive_label).getVisibility() == View.VISIBLE);
    }

    @Test
    public void studentWithoutBatchesRequestsToJoinByCode() {
        // Removes the element at index 1 of batch 2's studentIds before the screen opens, so the
        // signed-in student has no batch and the empty state can show.
        server.store.find("batches", 2).getAsJsonArray("studentIds").remove(1);
        FragmentActivity screen = open("9000000005", "5");
        TestServer.waitFor(() -> screen.findViewById(R.id.empty_batches_button) != null);
        TextView button = screen.findViewById(R.id.empty_batches_button);
        // The button's text is set once data arrives, so an empty text means the screen has not
        // decided yet.
        TestServer.waitFor(() -> button.getText().length() > 0);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Request to join", button.getText().toString());
        button.performClick();
        // Runs the main looper's queued work so the dialog fragment the click shows is committed
        // before it is looked up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The input dialog is not on the activity's manager but in the child fragment manager of
        // the activity's first fragment.
        DialogFragment input = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag(InputDialogFragment.TAG);
        ((EditText) input.getDialog().findViewById(R.id.et_input)).setText("MATH10");
        input.getDialog().findViewById(R.id.b_option_right).performClick();
        // Polls the join requests for one that names batch 1 and student id 3; a request with any
        // other pair does not end the wait.
        TestServer.waitFor(() -> server.store.first("joinRequests", j -> j.get("batchId").getAsInt() == 1 && j.get("studentId").getAsInt() == 3) != null);
    }
}
