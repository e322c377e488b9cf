/*
 * Drives the batch co-owner settings screen under Robolectric against a test server that is
 * started before each test and stopped after it. Each outcome is checked in the server's store,
 * not on the screen. Each test signs a user in by mobile number through open, which builds the
 * settings screen for a batch that has only its code set. Expected changes are polled for with
 * TestServer.waitFor because the screen's requests finish later. Things that must not happen are
 * checked by waiting a fixed second and then reading the store.
 */
package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.testing.TestServer;
import app.testing.Touch;
import co.classplus.app.data.model.batch.list.BatchList;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The owner manages batch 1 (Class 10 Maths, co-owned by user 2); the store keeps what changed. */
@RunWith(RobolectricTestRunner.class)
public class BatchSettingsTest {
    /**
     * A new server is made in setUp for every test; its store holds the batch records the tests
     * read back.
     */
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Signs in with the given number, then opens the settings screen with a batch whose code is
     * MATH10, passed under the param_batch_details extra. It returns once the archive button
     * exists.
     */
    private Activity open(String mobile) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        BatchList batch = new BatchList();
        batch.setBatchCode("MATH10");
        Intent intent = new Intent(login, CownerDetailsActivity.class).putExtra("param_batch_details", batch);
        Activity screen = Robolectric.buildActivity(CownerDetailsActivity.class, intent).setup().get();
        // The button can be missing right after setup, so it is polled for; without this, callers'
        // findViewById calls could return null.
        TestServer.waitFor(() -> screen.findViewById(R.id.btn_archive_batch) != null);
        return screen;
    }

    /**
     * Looks batch 1 up in the server's store on every call, so the waitFor lambdas see each saved
     * change.
     */
    private JsonObject batch() { return server.store.find("batches", 1); }

    @Test
    public void ownerTogglesAPermissionRemovesTheCoownerAndArchives() {
        // The number ending 0001 is the owner. The switch is found by its view tag, searched from
        // the root of the settings title's view tree.
        Activity screen = open("9000000001");
        ((Switch) screen.findViewById(R.id.tv_settings_title).getRootView().findViewWithTag("batchEditPermission")).setChecked(true);
        // The store keeps each permission as an int, so a checked switch reads as 1 once its
        // request has been saved.
        TestServer.waitFor(() -> batch().getAsJsonObject("coownerPermissions").get("batchEditPermission").getAsInt() == 1);
        // The remove control is tagged with the co-owner's user id, 2. Removing that co-owner
        // leaves coownerTutorIds empty.
        screen.findViewById(R.id.tv_settings_title).getRootView().findViewWithTag("remove_2").performClick();
        TestServer.waitFor(() -> batch().getAsJsonArray("coownerTutorIds").size() == 0);
        screen.findViewById(R.id.btn_archive_batch).performClick();
        // An archived batch is stored with isArchived set to 1.
        TestServer.waitFor(() -> batch().get("isArchived").getAsInt() == 1);
    }

    /** Batch editing is given to co-owners; then the server can't be reached as attendance is taken back: only that switch goes back. */
    @Test
    public void aFailedToggleLeavesTheOneSavedBeforeAsSaved() {
        Activity screen = open("9000000001");
        Touch.tap(screen.findViewById(R.id.tv_settings_title).getRootView().findViewWithTag("batchEditPermission"));
        TestServer.waitFor(() -> batch().getAsJsonObject("coownerPermissions").get("batchEditPermission").getAsInt() == 1);
        // After the first save is seen, a fixed second passes before the server is stopped for the
        // next tap.
        long saved = System.currentTimeMillis();
        TestServer.waitFor(() -> System.currentTimeMillis() - saved > 1000);
        server.stop();
        Switch attendance = (Switch) screen.findViewById(R.id.tv_settings_title).getRootView().findViewWithTag("attendancePermission");
        Touch.tap(attendance);
        // Waits until the view tagged attendancePermission is a different Switch instance from the
        // one tapped, that is, until the rows have been rebuilt after the failed request.
        TestServer.waitFor(() -> screen.findViewById(R.id.tv_settings_title).getRootView().findViewWithTag("attendancePermission") != attendance);
        // The attendance switch is checked again: the failed tap that would have turned it off did
        // not stick.
        assertTrue(((Switch) screen.findViewById(R.id.tv_settings_title).getRootView().findViewWithTag("attendancePermission")).isChecked());
        // Batch editing was saved before the server stopped, so it stays on and is not reverted
        // along with attendance.
        assertTrue(((Switch) screen.findViewById(R.id.tv_settings_title).getRootView().findViewWithTag("batchEditPermission")).isChecked());
    }

    @Test
    public void aCoownerCannotArchiveOrDeleteTheBatch() {
        // The number ending 0002 signs in as the co-owner, user 2.
        Activity screen = open("9000000002");
        screen.findViewById(R.id.btn_archive_batch).performClick();
        // ShadowToast counts the toasts shown during this test; the refused archive must show at
        // least one.
        TestServer.waitFor(() -> ShadowToast.shownToastCount() >= 1);
        assertEquals("Only the owner can archive this batch", ShadowToast.getTextOfLatestToast());
        // Delete gives no toast to wait for, so a fixed second is allowed for any request before
        // the store is checked.
        screen.findViewById(R.id.btn_delete_batch).performClick();
        long asked = System.currentTimeMillis();
        TestServer.waitFor(() -> System.currentTimeMillis() - asked > 1000);
        // Exactly one batch with id 1 is still in the store.
        assertEquals(1, server.store.where("batches", b -> b.get("id").getAsInt() == 1).size());
        assertEquals(0, batch().get("isArchived").getAsInt());
        // The refused actions do not close the screen.
        assertFalse(screen.isFinishing());
    }
}
