package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;

/** A tutor opens a batch from its deeplink and sees its details, fetched from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BatchDetailsTest {
    private Server server;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
    }

    @After
    public void tearDown() { server.stop(); }

    private Activity open(String code) {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("BATCH_DETAILS");
        link.setParamOne(code);
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(login, link);
        assertEquals(BatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
    }

    private String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void ownerUnarchivesAnArchivedBatchFromItsDoneButton() {
        server.store.find("batches", 1).addProperty("isArchived", 1);
        Activity screen = open("MATH10");
        TestServer.waitFor(() -> "Unarchive batch".equals(text(screen, R.id.b_done)));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.tv_archive_label).getVisibility());
        screen.findViewById(R.id.b_done).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_done).performClick();
        TestServer.waitFor(() -> server.store.find("batches", 1).get("isArchived").getAsInt() == 0);
    }

    @Test
    public void tutorSeesTheBatchNameCodeAndStudents() {
        Activity screen = open("MATH10");
        TestServer.waitFor(() -> "Class 10 Maths".equals(text(screen, R.id.tv_batch_name)));
        assertEquals("MATH10", text(screen, R.id.tv_batch_code));
        assertEquals("2 students", text(screen, R.id.tv_total_students));
    }
}
