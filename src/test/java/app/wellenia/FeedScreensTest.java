package app.wellenia;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cysanix.UpcomingLiveClassesActivity;
import app.soldanix.SoldaNixSettingsActivity;
import app.testing.TestServer;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static app.wellenia.FeedTest.layout;
import static app.wellenia.FeedTest.open;
import static app.wellenia.FeedTest.shows;
import static org.junit.Assert.assertEquals;

/** The tutor's screens of the part: a batch's tab order, the upcoming live classes. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
    }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void tabOrderIsDraggedSwitchedAndSaved() {
        SoldaNixSettingsActivity screen = open(SoldaNixSettingsActivity.class, "BATCH_TABS_SETTINGS", "MATH10");
        RecyclerView list = screen.findViewById(R.id.rv_tabs_order);
        TestServer.waitFor(() -> { layout(list); return list.getChildCount() == 5; });
        // Attendance (last, off) is switched on and dragged above Students.
        ((Switch) list.getChildAt(4).findViewById(R.id.switch_batch_tab)).setChecked(true);
        screen.getAdapter().onItemMove(list.findViewHolderForAdapterPosition(4), list.findViewHolderForAdapterPosition(1));
        screen.save();
        TestServer.waitFor(screen::isFinishing);
        JsonArray tabs = server.store.first("batchTabsOrder", o -> "MATH10".equals(o.get("batchCode").getAsString())).getAsJsonArray("tabs");
        assertEquals("Attendance", tabs.get(1).getAsJsonObject().get("label").getAsString());
        assertEquals(1, tabs.get(1).getAsJsonObject().get("isActive").getAsInt());
        assertEquals("Students", tabs.get(2).getAsJsonObject().get("label").getAsString());
    }

    @Test
    public void upcomingLiveClassesAreListed() {
        UpcomingLiveClassesActivity screen = open(UpcomingLiveClassesActivity.class, "UPCOMING_LIVE_CLASSES", null);
        View root = screen.getWindow().getDecorView();
        TestServer.waitFor(() -> { layout(root); return shows(root, "Quadratic equations"); });
        TestServer.waitFor(() -> { layout(root); return shows(root, "Chemical bonding"); });
    }
}
