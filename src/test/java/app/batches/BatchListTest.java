package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import batches.BatchListActivity;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tutor's batches (owned and co-owned) from the BATCHES deeplink; a tap opens the batch. */
@RunWith(RobolectricTestRunner.class)
public class BatchListTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void coownerSeesBothBatchesAndOpensOne() {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000002", null);
        server.store.find("batches", 1).getAsJsonArray("coownerTutorIds").add(2);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("BATCHES");
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(login, link);
        Activity list = Robolectric.buildActivity(BatchListActivity.class, intent).setup().get();
        android.view.ViewGroup frame = (android.view.ViewGroup) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView recycler = (RecyclerView) frame.getChildAt(0);
        TestServer.waitFor(() -> recycler.getAdapter().getItemCount() == 2 && recycler.getChildCount() == 2);
        assertEquals("Class 10 Maths", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_batch_name)).getText().toString());
        assertEquals(2, recycler.getAdapter().getItemCount());
        recycler.getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(BatchDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
