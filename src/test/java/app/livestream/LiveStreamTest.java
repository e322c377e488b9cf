/*
 * Opens a batch's live-stream recordings screen the way a LIVE_RECORDINGS deeplink does, after
 * signing in on the login screen. openRecordings builds the deeplink intent with the batch id as
 * its first param and starts LiveStreamActivity from it through a controller. The tests cover a
 * tutor searching, viewing details of and deleting a recording, and a student who sees the rows
 * without their menus. Two more tests show what the empty state's Go live does with the org's live
 * plan, using newBatchWithLivePlan to add batch 30 and set org 1's credits. A fresh server starts
 * before each test and stops after it.
 */
package app.livestream;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.utils.DeeplinkNavigator;
import app.livestream.ui.LiveStreamActivity;
import app.testing.TestServer;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8 of the live part: a batch's live-stream recordings (LIVE_RECORDINGS), from sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamTest {
    private Server server;
    private Activity login;
    /**
     * Held in a field so a test can build the screen again, as the plan test does.
     */
    private org.robolectric.android.controller.ActivityController<LiveStreamActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        // One login activity per test; it is the context for sign-in and for building the deeplink
        // intent.
        login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
    }

    @After
    public void tearDown() { server.stop(); }

    private Activity openRecordings(String mobile, int batchId) {
        TestServer.signIn(login, server, mobile, null);
        // Pops each intent the sign-in started, so none stays queued on the login activity; the
        // empty body is all the loop needs.
        while (org.robolectric.Shadows.shadowOf(login).getNextStartedActivity() != null) { } // home, opened by sign-in
        DeeplinkModel model = new DeeplinkModel();
        model.setScreen("LIVE_RECORDINGS");
        // The batch id goes in as the deeplink's first param, as a string.
        model.setParamOne(String.valueOf(batchId));
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(login, model);
        // visible() attaches the screen to a window, so its views can show and take clicks.
        controller = Robolectric.buildActivity(LiveStreamActivity.class, intent).setup().visible();
        return controller.get();
    }

    private static RecyclerView list(Activity a) { return a.findViewById(R.id.rv_list); }

    @Test
    public void tutorSearchesSeesDetailsAndDeletesARecording() {
        Activity screen = openRecordings("9000000001", 1);
        // Batch 1 starts with three recordings, and the total text matches that count.
        TestServer.waitFor(() -> list(screen).getAdapter().getItemCount() == 3);
        assertEquals("Total: 3", ((TextView) screen.findViewById(R.id.tv_total_count)).getText().toString());

        ((SearchView) screen.findViewById(R.id.search_view)).setQuery("triangle", false);
        TestServer.waitFor(() -> list(screen).getAdapter().getItemCount() == 1);

        // The row's menu: view details, then delete (confirmed) through the options sheet
        list(screen).measure(0, 0);
        list(screen).layout(0, 0, 1000, 2000);
        View row = list(screen).getChildAt(0);
        row.findViewById(R.id.iv_menu_option).performClick();
        // The first option of the row's sheet opens the details; they load asynchronously, so the
        // test waits for their dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_1).performClick();
        TestServer.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.findViewById(R.id.tv_live_class_name) != null;
        });
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Triangles and similarity", ((TextView) details.findViewById(R.id.tv_live_class_name)).getText().toString());
        // The details give attendance as attended over the batch's students, 1 of 2 here.
        assertEquals("1 of 2 students attended", ((TextView) details.findViewById(R.id.tv_student_info_text)).getText().toString());

        // The same row view is reused for the second action, since the list has not changed yet.
        row.findViewById(R.id.iv_menu_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_2).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.b_option_right) != null);
        // The right button of the confirm dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.b_option_right).performClick();
        // The store drops from 3 to 2 recordings; the filtered list, which held only this row,
        // falls to 0.
        TestServer.waitFor(() -> server.store.all("liveRecordings").size() == 2);
        TestServer.waitFor(() -> list(screen).getAdapter().getItemCount() == 0);
        assertTrue(server.store.first("liveRecordings", r -> r.get("name").getAsString().startsWith("Triangles")) == null);
    }

    /** A batch of the tutor's with no students or recordings yet, and the org's live plan and minutes. */
    private void newBatchWithLivePlan(int eligible, int minutesLeft) {
        // Batch 30 of org 1, owned by tutor 1, with an empty student list.
        com.google.gson.JsonObject batch = new com.google.gson.JsonObject();
        batch.addProperty("id", 30);
        batch.addProperty("orgId", 1);
        batch.addProperty("name", "New batch");
        batch.addProperty("ownerTutorId", 1);
        batch.add("studentIds", new com.google.gson.JsonArray());
        server.store.insert("batches", batch);
        // The org's credit row is changed through the object the store returns, before any screen
        // opens.
        com.google.gson.JsonObject credits = server.store.first("liveCredits", c -> c.get("orgId").getAsInt() == 1);
        credits.addProperty("eligible", eligible);
        credits.addProperty("minutesLeft", minutesLeft);
    }

    private static String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString();
    }

    @Test
    public void goLiveWithNoCreditsLeftPromptsARechargeInsteadOfTheClass() {
        // On the plan but with 0 minutes left, so Go live must ask for a recharge.
        newBatchWithLivePlan(1, 0);
        Activity screen = openRecordings("9000000001", 30);
        TextView info = screen.findViewById(R.id.text_info);
        // The info text appears only after the screen has loaded the plan, so it is polled for.
        TestServer.waitFor(() -> info.getVisibility() == View.VISIBLE && info.getText().toString().contains("credits are exhausted"));

        screen.findViewById(R.id.btn_go_live_empty_state).performClick();
        assertEquals("Live credits exhausted", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        // Done on the dialog starts the credits screen, passing the exhausted message as an extra.
        Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(app.credits.CreditsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("PARAM_CREDIT_EXHAUST_MESSAGE"));
    }

    @Test
    public void goLiveOutsideThePlanShowsThePlanSheetAndAnEligibleOrgGoesLive() {
        // Minutes remain (600) but the org is off the plan, so eligibility alone blocks Go live.
        newBatchWithLivePlan(0, 600);
        Activity screen = openRecordings("9000000001", 30);
        View goLive = screen.findViewById(R.id.btn_go_live_empty_state);
        TestServer.waitFor(() -> goLive.getVisibility() == View.VISIBLE);
        goLive.performClick();
        TextView sheetText = ShadowDialog.getLatestDialog().findViewById(R.id.description_tv);
        assertEquals("Live classes are not part of your plan", sheetText.getText().toString());
        // Only the plan sheet appears; no activity is started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());

        server.store.first("liveCredits", c -> c.get("orgId").getAsInt() == 1).addProperty("eligible", 1);
        // In this test the changed plan is seen only once the screen is opened anew with the same
        // intent.
        controller = Robolectric.buildActivity(LiveStreamActivity.class, screen.getIntent()).setup().visible(); // the screen opened again
        Activity again = controller.get();
        // Go live is clicked only after the refresh ends, so it acts on the loaded plan.
        TestServer.waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) again.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        again.findViewById(R.id.btn_go_live_empty_state).performClick();
        // Peek waits without taking the intent; getNextStartedActivity then takes it for the
        // check.
        TestServer.waitFor(() -> org.robolectric.Shadows.shadowOf(again).peekNextStartedActivity() != null);
        Intent next = org.robolectric.Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals(app.livesession.LiveSessionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStudentOfTheBatchSeesTheRecordingsButCannotDeleteThem() {
        Activity screen = openRecordings("9000000003", 1);
        TestServer.waitFor(() -> list(screen).getAdapter().getItemCount() == 3);
        // Measured and laid out by hand, for the same reason as in the tutor's test.
        list(screen).measure(0, 0);
        list(screen).layout(0, 0, 1000, 2000);
        // A student's rows have no menu, so there is nothing to delete from.
        assertEquals(View.GONE, list(screen).getChildAt(0).findViewById(R.id.iv_menu_option).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_go_live_empty_state).getVisibility());
    }
}
