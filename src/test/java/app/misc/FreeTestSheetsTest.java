/*
 * Drives the free-tests screen end to end as the seeded tutor: the list is opened through the
 * deeplink hub, the second row's edit option launches the edit screen, and its attempts and
 * schedule are changed through two bottom sheets before the test is saved. After each sheet
 * closes, the test checks the label it updates on screen. After the save, it checks the stored
 * test record. The `sheet` helper idles the main looper before it looks up a dialog fragment by
 * tag, because showing a fragment commits its transaction later.
 */
package app.misc;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.freeresources.freetest.addtests.ImportTestTimelineActivity;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A free test edited from the tutor's free-tests list: attempts and schedule through their sheets, then saved. */
@RunWith(RobolectricTestRunner.class)
public class FreeTestSheetsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server; its `store` is
     * what the assertions read.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        // The server has to be running and the app pointed at it before any activity is built,
        // since sign-in goes through it.
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
    }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Idles the main looper so a sheet shown by the last click has been added; without that,
     * findFragmentByTag returns null and getDialog throws a NullPointerException.
     */
    private static android.app.Dialog sheet(FragmentActivity screen, String tag) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void aFreeTestsAttemptsAndScheduleAreChangedThroughTheSheets() {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("FREE_TESTS");
        // The hub only gives back an intent; the activity class it names is resolved by the
        // `activity` helper below.
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(co.classplus.app.ClassplusApplication.getInstance(), link, null);
        Activity tests = Robolectric.buildActivity(activity(intent), intent).setup().get();
        RecyclerView rows = tests.findViewById(R.id.recycler_view);
        // The list is filled from the server asynchronously, so this waits for both seeded rows
        // before touching them.
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no view holders until measured and laid out; without these two
        // calls, findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_more_options).performClick(); // Mock test 1
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // The popup is never drawn here, so its click listener is invoked directly with the menu
        // item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.option_2)); // edit test
        // Robolectric records the started activity instead of launching it, so the edit screen is
        // built by hand from the recorded intent.
        Intent edit = shadowOf(tests).getNextStartedActivityForResult().intent;
        ImportTestTimelineActivity screen = Robolectric.buildActivity(ImportTestTimelineActivity.class, edit).setup().get();
        // Snapshot taken before any edit, so the end time can be compared after the save.
        JsonObject before = server.store.first("freeTests", t -> "Mock test 1".equals(t.get("name").getAsString()));
        long end = before.get("epochEndTime").getAsLong();
        // Precondition: the seeded test allows unlimited attempts, so the checkbox click below
        // unticks it.
        assertEquals("Unlimited", ((android.widget.TextView) screen.findViewById(R.id.tv_test_ans2)).getText().toString());
        // attempts: from unlimited to 3
        screen.findViewById(R.id.tv_change1).performClick();
        // The attempts sheet is looked up by the tag it was shown with.
        android.app.Dialog attempts = sheet(screen, "FreeTestBottomSheet");
        attempts.findViewById(R.id.cb_unlimited_check).performClick();
        ((EditText) attempts.findViewById(R.id.et_no_of_attempts)).setText("3");
        attempts.findViewById(R.id.btn_save).performClick();
        assertEquals("3", ((android.widget.TextView) screen.findViewById(R.id.tv_test_ans2)).getText().toString());
        // schedule: open from now on (start unticked), the end kept
        screen.findViewById(R.id.tv_change2).performClick();
        android.app.Dialog schedule = sheet(screen, "TestScheduleBottomSheet");
        // Unticking the start option leaves the test open from now, which the screen labels
        // "Anytime".
        schedule.findViewById(R.id.cb_start_date_and_time).performClick();
        schedule.findViewById(R.id.btn_save).performClick();
        assertEquals("Anytime", ((android.widget.TextView) screen.findViewById(R.id.tv_test_time1)).getText().toString());
        // Read before the save click, so a start time stamped while saving is at or after this
        // instant.
        long savedAt = System.currentTimeMillis();
        screen.findViewById(R.id.btn_save_test_details).performClick();
        // The confirmation sheet appears only after the save click has been handled, hence the
        // wait rather than a single looper idle.
        TestServer.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("TestSaveBottomSheet") != null);
        sheet(screen, "TestSaveBottomSheet").findViewById(R.id.tv_add_test).performClick();
        assertTrue(screen.isFinishing());
        JsonObject after = server.store.find("freeTests", before.get("id").getAsInt());
        assertEquals(3, after.get("noOfAttempts").getAsInt());
        assertTrue(after.get("epochStartTime").getAsLong() >= savedAt);
        // The end must stay within one minute of the original: a shift of 59 999 ms passes, one of
        // 60 000 ms fails.
        assertTrue(Math.abs(after.get("epochEndTime").getAsLong() - end) < 60_000);
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activity(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
