/*
 * Runs a tutor's screens against a local test server; setUp signs the tutor in before each test.
 * The tab order test opens a batch, reaches its tab settings through the menu, switches a tab on,
 * moves it up and saves, then reads the order the server stored. The other tests check the
 * upcoming live classes list, that the store's error screen reloads after the server starts again
 * on its port, and that a co-owner without fee records reaches the Upgrade to Pro sheet and closes
 * it.
 */
package app.dynamiccards;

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
import org.robolectric.shadows.ShadowDialog;

import app.upcomingclasses.UpcomingLiveClassesActivity;
import app.batch.tabs.BatchTabsSettingsActivity;
import app.testing.ScrollTo;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static app.dynamiccards.FeedTest.layout;
import static app.dynamiccards.FeedTest.open;
import static app.dynamiccards.FeedTest.shows;
import static org.junit.Assert.assertEquals;

/** The tutor's screens of the part: a batch's tab order, the upcoming live classes. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {
    private Server server;
    private android.content.Intent home;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
        home = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
    }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void tabOrderIsDraggedSwitchedAndSaved() {
        // The batch's menu opens its tab order (its last entry).
        Activity batch = open(co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity.class, "BATCH_DETAILS", "MATH10");
        TestServer.waitFor(() -> batch.findViewById(R.id.tv_batch_name) != null // added once the batch's settings answer
                && "Class 10 Maths".contentEquals(((android.widget.TextView) batch.findViewById(R.id.tv_batch_name)).getText()));
        org.robolectric.Shadows.shadowOf(batch).clickMenuItem(co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity.MENU_FIRST + 11);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(batch).getNextStartedActivity();
        assertEquals(BatchTabsSettingsActivity.class.getName(), next.getComponent().getClassName());
        // Builds the settings screen from the intent the menu started, since Robolectric only
        // records the start.
        BatchTabsSettingsActivity screen = Robolectric.buildActivity(BatchTabsSettingsActivity.class, next).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_tabs_order);
        // Lays the list out on each poll until its five rows exist as children.
        TestServer.waitFor(() -> { layout(list); return list.getChildCount() == 5; });
        // Attendance (last, off) is switched on and dragged above Students.
        ((Switch) list.getChildAt(4).findViewById(R.id.switch_batch_tab)).setChecked(true);
        // Calls the adapter's move directly with the holders, as a drag would, moving the row from
        // position 4 to position 1.
        screen.getAdapter().onItemMove(list.findViewHolderForAdapterPosition(4), list.findViewHolderForAdapterPosition(1));
        screen.save();
        // save finishes the screen; the wait lets it finish before the server's record is read.
        TestServer.waitFor(screen::isFinishing);
        JsonArray tabs = server.store.first("batchTabsOrder", o -> "MATH10".equals(o.get("batchCode").getAsString())).getAsJsonArray("tabs");
        // Attendance now sits at index 1 and is active, and Students has moved down to index 2.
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

    @Test
    public void storeErrorScreenRetries() {
        // Stopping the server first makes the store's first load fail.
        server.stop();
        app.store.ui.StoreActivity store = open(app.store.ui.StoreActivity.class, "SCREEN_STORE", null);
        View root = store.getWindow().getDecorView();
        TestServer.waitFor(() -> root.findViewById(R.id.layout_error_new).getVisibility() == View.VISIBLE);
        // The error layout shows, but without the offline button.
        assertEquals(View.GONE, root.findViewById(R.id.button_offline).getVisibility());
        // Takes the port digits from a base URL that ends in a colon, the port and a slash; for
        // example, :8080/ gives 8080.
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        Server stopped = server;
        // Starts a new server on the same port, so the app's configured address reaches it again.
        try { server = Server.start(port); } catch (java.io.IOException e) { throw new AssertionError(e); }
        stopped.store.all("sessions").forEach(session -> server.store.insert("sessions", session)); // still signed in
        // Retry reloads the store; the pager gaining an adapter means the tabs came back.
        root.findViewById(R.id.button_retry).performClick();
        TestServer.waitFor(() -> ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.viewPager)).getAdapter() != null);
    }

    @Test
    public void upgradeDialogShowsTheServersContentAndKeepsItsGate() {
        server.store.removeWhere("feeRecords", f -> f.get("studentUserId").getAsInt() == 4); // Kabir has no payments
        co.classplus.app.ClassplusApplication.getInstance().getDataManager().clearSession(); // a co-owner, without the fee records plan
        app.base.ui.MainTabActivity main = User.signInHome(server, "9000000002");
        // the store (home's Featured courses, View all) takes the org's Upgrade-to-Pro content
        TestServer.waitFor(() -> main.findViewById(R.id.rv_cards) != null); // home's list comes with its page
        Touch.tap(ScrollTo.row(main.findViewById(R.id.rv_cards), "Featured courses", R.id.viewAll)); // its card's, once its courses are in: the first "View all" may be another card's until then
        Activity store = User.next(main);
        TestServer.waitFor(() -> ((androidx.viewpager.widget.ViewPager) store.findViewById(R.id.viewPager)).getAdapter() != null);
        // Opens a student's profile through a helper from the fees tests.
        Activity profile = app.fees.FeesTest.kabirsProfile(main);
        User.tap(profile, "Payments");
        TestServer.waitFor(() -> app.fees.FeesTest.seen(profile, "Add payment record"));
        User.tap(profile, "Add payment record");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && app.fees.FeesTest.seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Upgrade to Pro"));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        User.text(sheet, "Ask the owner");
        // Maybe later closes the sheet; the wait ends when the latest dialog is no longer showing.
        User.tap(sheet, "Maybe later");
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
