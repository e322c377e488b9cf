package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.batch.info.BatchInfoActivity;
import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;

/** A tutor creates a batch from the batch list's Create batch: the code made from the name is checked, then saved. */
@RunWith(RobolectricTestRunner.class)
public class BatchInfoTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void tutorCreatesABatchWithAFreeCode() {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("BATCHES");
        Activity list = Robolectric.buildActivity(batches.BatchListActivity.class, DeeplinkNavigator.getDeeplinkIntent(login, link)).setup().get();
        org.robolectric.Shadows.shadowOf(list).clickMenuItem(R.id.menu_create_batch);
        Intent intent = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(BatchInfoActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_batch_name)).setText("Physics 11");
        EditText code = form.findViewById(R.id.et_batch_code);
        assertEquals("physics11", code.getText().toString());
        TestServer.waitFor(() -> form.findViewById(R.id.iv_tick).getVisibility() == View.VISIBLE && form.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE);
        form.findViewById(R.id.b_done).performClick();
        TestServer.waitFor(() -> server.store.first("batches", b -> b.get("batchCode").getAsString().equals("physics11")) != null);
        assertEquals("Physics 11", server.store.first("batches", b -> b.get("batchCode").getAsString().equals("physics11")).get("name").getAsString());
    }
}
