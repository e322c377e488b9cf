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

    @Test
    public void storeErrorScreenRetries() {
        server.stop();
        app.store.ui.StoreActivity store = open(app.store.ui.StoreActivity.class, "SCREEN_STORE", null);
        View root = store.getWindow().getDecorView();
        TestServer.waitFor(() -> root.findViewById(R.id.layout_error_new).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.button_offline).getVisibility());
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        Server stopped = server;
        try { server = Server.start(port); } catch (java.io.IOException e) { throw new AssertionError(e); }
        stopped.store.all("sessions").forEach(session -> server.store.insert("sessions", session)); // still signed in
        root.findViewById(R.id.button_retry).performClick();
        TestServer.waitFor(() -> ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.viewPager)).getAdapter() != null);
    }

    @Test
    public void upgradeDialogShowsTheServersContentAndKeepsItsGate() {
        co.classplus.app.ClassplusApplication.getInstance().getDataManager().fetchUpgradeToPro().blockingFirst();
        app.store.ui.StoreActivity host = open(app.store.ui.StoreActivity.class, "SCREEN_STORE", null);
        app.premium.upgrade.UpgradeToProDialog dialog = new app.premium.upgrade.UpgradeToProDialog();
        dialog.show(host.getSupportFragmentManager(), app.premium.upgrade.UpgradeToProDialog.TAG);
        TestServer.waitFor(() -> dialog.binding != null && "Upgrade to Pro".contentEquals(dialog.binding.title.getText()));
        assertEquals("Contact sales", dialog.binding.contactSales.getText().toString());
        assertEquals("CONTACT_SALES", dialog.deepLink.getScreen());
        dialog.binding.tvDoLater.performClick();
        TestServer.waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void requiredUpdateSheetAsksToInstallAndCannotBeClosed() {
        app.store.ui.StoreActivity host = open(app.store.ui.StoreActivity.class, "SCREEN_STORE", null);
        int[] asked = {0};
        app.apkinstall.ApkInstallListener listener = new app.apkinstall.ApkInstallListener() {
            @Override public void onApkUpdateRequested() { asked[0]++; }
            @Override public void onApkUpdateDismissed() { }
            @Override public void onInstallClicked() { onApkUpdateRequested(); }
            @Override public void onCloseClicked() { onApkUpdateDismissed(); }
        };
        app.apkinstall.ApkInstallBottomSheet sheet = app.update.AppUpdateHelper.INSTANCE.buildUpdateDialog(1, host, listener, false);
        sheet.showSheet("update", host);
        TestServer.waitFor(() -> sheet.getView() != null);
        assertEquals(host.getString(R.string.app_update_req), ((android.widget.TextView) sheet.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.close_button).getVisibility());
        sheet.getView().findViewById(R.id.tv_btn_save).performClick();
        assertEquals(1, asked[0]);
    }
}
