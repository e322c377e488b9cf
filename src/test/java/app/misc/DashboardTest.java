/*
 * Signs in, opens the tutor dashboard through its deeplink, and waits for the batch count that was
 * passed in, which shows that the account's data has loaded. The open helper then drains the
 * recorded started intents, so each later check sees only what a dashboard click started. The
 * owner's tiles start the recharge, live and profile screens, while a co-owner's recharge tile
 * starts nothing. The last test reaches the batch tests screen by deeplink, starts a new test,
 * picks both students in the picker, hands its result back by hand and checks the selection on the
 * form.
 */
package app.misc;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.tutordashboard.DashboardActivity;
import android.view.ViewGroup;
import app.test.BatchTestsActivity;
import app.test.create.CreateTestActivity;
import app.test.create.CreateTestFragment;
import co.classplus.app.ui.tutor.createtest.assignTest.AssignTestToStudentsActivity;
import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The tutor dashboard from its deeplink: the counts of the tutor's batches; recharge only for the account's owner. And a batch's student picker, picking the students of a new test. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * batches is the expected text of the batch counter, and matching it confirms that this
     * account's counts have arrived.
     */
    private DashboardActivity open(String mobile, String batches) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("TUTOR_DASHBOARD");
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null);
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        TestServer.waitFor(() -> batches.contentEquals(((TextView) screen.findViewById(R.id.tv_num_batches)).getText()));
        // Drains every recorded intent; the loop ends when none is left.
        while (shadowOf(screen).getNextStartedActivity() != null) { } // home, started by the sign-in
        return screen;
    }

    @Test
    public void theOwnerSeesHerCountsAndRecharges() {
        // The owner's account shows 1 batch and 2 students.
        DashboardActivity screen = open("9000000001", "1");
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_total_students)).getText().toString());
        screen.findViewById(R.id.layout_sms).performClick();
        assertEquals(SmsRechargeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.layout_live).performClick();
        // The extra defaults to false when absent, so true shows the live tile set it.
        assertEquals(true, shadowOf(screen).getNextStartedActivity().getBooleanExtra("live", false));
        screen.findViewById(R.id.tv_profile).performClick();
        // The profile screen is compared by class name as a string.
        assertEquals("co.classplus.app.ui.common.userprofile.UserProfileActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCoOwnerCannotRecharge() {
        DashboardActivity screen = open("9000000002", "2");
        screen.findViewById(R.id.layout_sms).performClick();
        // null means the click started no screen, so the co-owner reaches no recharge.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPairPickedForANewTestReachesIt() {
        open("9000000001", "1");
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("SCREEN_BATCH_TESTS");
        link.setParamOne("1");
        Activity tests = Robolectric.buildActivity(BatchTestsActivity.class, DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null)).setup().get();
        RecyclerView cards = tests.findViewById(R.id.rv_list_rows);
        // Counts the attached child views, not the adapter's items.
        TestServer.waitFor(() -> cards.getChildCount() == 4); // the batch and its tests are in
        ViewGroup actions = tests.findViewById(R.id.ll_list_actions);
        // The create action is found by its text matching the create_test string, and every child
        // with that text is clicked.
        for (int k = 0; k < actions.getChildCount(); k++)
            if (tests.getString(R.string.create_test).contentEquals(((TextView) actions.getChildAt(k)).getText())) actions.getChildAt(k).performClick();
        // The create screen is started for a result, so it is read from the for-result queue.
        CreateTestActivity create = Robolectric.buildActivity(CreateTestActivity.class, shadowOf(tests).getNextStartedActivityForResult().intent).setup().get();
        create.findViewById(R.id.iv_students_test).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        AssignTestToStudentsActivity picker = Robolectric.buildActivity(AssignTestToStudentsActivity.class, pick).setup().get();
        // The picker's list may not exist until the students load, hence the null check.
        // measure(0, 0) passes an UNSPECIFIED spec for both sides, then the list is laid out in a
        // fixed 1000 by 1000 box.
        TestServer.waitFor(() -> {
            RecyclerView rv = picker.findViewById(R.id.rv_items); // the picker's list comes once the batch's students are in
            if (rv == null) return false;
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 1000);
            // Two children are the batch's two students.
            return rv.getChildCount() == 2;
        });
        RecyclerView rv = picker.findViewById(R.id.rv_items);
        ((CheckBox) rv.getChildAt(0)).setChecked(true);
        ((CheckBox) rv.getChildAt(1)).setChecked(true);
        picker.findViewById(R.id.btn_save).performClick();
        // The picker's result intent is handed back to the create screen by hand, paired with the
        // intent of the same request.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        CreateTestFragment form = (CreateTestFragment) create.getSupportFragmentManager().findFragmentById(R.id.fl_tests_container);
        // Both students are selected, with ids 1 and 2 in this order.
        assertEquals(java.util.Arrays.asList(1, 2), form.test.getSelectedIds());
        assertEquals(2, form.studentCount);
    }
}
