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

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
    }

    @After
    public void tearDown() { server.stop(); }

    private Activity openRecordings(String mobile, int batchId) {
        TestServer.signIn(login, server, mobile, null);
        DeeplinkModel model = new DeeplinkModel();
        model.setScreen("LIVE_RECORDINGS");
        model.setParamOne(String.valueOf(batchId));
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(login, model);
        return Robolectric.buildActivity(LiveStreamActivity.class, intent).setup().visible().get();
    }

    private static RecyclerView list(Activity a) { return a.findViewById(R.id.rv_list); }

    @Test
    public void tutorSearchesSeesDetailsAndDeletesARecording() {
        Activity screen = openRecordings("9000000001", 1);
        TestServer.waitFor(() -> list(screen).getAdapter().getItemCount() == 3);
        assertEquals("Total: 3", ((TextView) screen.findViewById(R.id.tv_total_count)).getText().toString());

        ((SearchView) screen.findViewById(R.id.search_view)).setQuery("triangle", false);
        TestServer.waitFor(() -> list(screen).getAdapter().getItemCount() == 1);

        // The row's menu: view details, then delete (confirmed) through the options sheet
        list(screen).measure(0, 0);
        list(screen).layout(0, 0, 1000, 2000);
        View row = list(screen).getChildAt(0);
        row.findViewById(R.id.iv_menu_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_1).performClick();
        TestServer.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.findViewById(R.id.tv_live_class_name) != null;
        });
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Triangles and similarity", ((TextView) details.findViewById(R.id.tv_live_class_name)).getText().toString());
        assertEquals("1 of 2 students attended", ((TextView) details.findViewById(R.id.tv_student_info_text)).getText().toString());

        row.findViewById(R.id.iv_menu_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_2).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.b_option_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.b_option_right).performClick();
        TestServer.waitFor(() -> server.store.all("liveRecordings").size() == 2);
        TestServer.waitFor(() -> list(screen).getAdapter().getItemCount() == 0);
        assertTrue(server.store.first("liveRecordings", r -> r.get("name").getAsString().startsWith("Triangles")) == null);
    }
}
