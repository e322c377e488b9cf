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

import app.calsalor.DashboardActivity;
import app.studentselect.StudentSelectActivity;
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

/** The tutor dashboard from its deeplink: the counts of the tutor's batches; recharge only for the account's owner. And the student picker of a batch. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    private DashboardActivity open(String mobile, String batches) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("TUTOR_DASHBOARD");
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null);
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        TestServer.waitFor(() -> batches.contentEquals(((TextView) screen.findViewById(R.id.tv_num_batches)).getText()));
        while (shadowOf(screen).getNextStartedActivity() != null) { } // home, started by the sign-in
        return screen;
    }

    @Test
    public void theOwnerSeesHerCountsAndRecharges() {
        DashboardActivity screen = open("9000000001", "1");
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_total_students)).getText().toString());
        screen.findViewById(R.id.layout_sms).performClick();
        assertEquals(SmsRechargeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.layout_live).performClick();
        assertEquals(true, shadowOf(screen).getNextStartedActivity().getBooleanExtra("live", false));
        screen.findViewById(R.id.tv_profile).performClick();
        assertEquals("co.classplus.app.ui.common.userprofile.UserProfileActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCoOwnerCannotRecharge() {
        DashboardActivity screen = open("9000000002", "2");
        screen.findViewById(R.id.layout_sms).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void studentsOfABatchArePicked() {
        open("9000000001", "1");
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("BATCH_STUDENT_PICKER");
        link.setParamOne("MATH10");
        StudentSelectActivity picker = Robolectric.buildActivity(StudentSelectActivity.class,
                DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null)).setup().get();
        TestServer.waitFor(() -> {
            RecyclerView rv = picker.findViewById(R.id.rv_items);
            if (rv == null) return false;
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 1000);
            return rv.getChildCount() == 2;
        });
        RecyclerView rv = picker.findViewById(R.id.rv_items);
        ((CheckBox) rv.getChildAt(1)).setChecked(true);
        picker.findViewById(R.id.btn_save).performClick();
        assertEquals(java.util.Arrays.asList(2), shadowOf(picker).getResultIntent().getIntegerArrayListExtra(StudentSelectActivity.PARAM_STUDENT_IDS));
    }
}
