/*
 * Opens the payment students screen from the intent that the deeplink navigator builds for
 * PAYMENT_STUDENTS, signed in as the owner. The test then works the screen's fragment directly: it
 * reads the fragment's binding and batches fields, types into its search view and clicks a row.
 * Each step is polled with TestServer.waitFor because the list fills from the server later.
 */
package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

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
import server.Server;

import static org.junit.Assert.assertEquals;

/** The owner of batch 1 lists its students for payments (PAYMENT_STUDENTS) and searches them by name. */
@RunWith(RobolectricTestRunner.class)
public class BatchStudentsTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void tutorSeesTheirBatchesStudentsAndSearches() {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("PAYMENT_STUDENTS");
        // The link carries only its screen name; the navigator turns that name into the activity
        // intent.
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(login, link);
        Activity screen = Robolectric.buildActivity(BatchStudentsActivity.class, intent).setup().get();
        // The fragment is looked up by its TAG, so the activity must have added it during setup.
        BatchStudentsFragment fragment = (BatchStudentsFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentByTag(BatchStudentsFragment.TAG);
        RecyclerView list = fragment.binding.studentsRecyclerView;
        // Before searching there are two students from one batch.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2 && fragment.batches.size() == 1);
        SearchView search = fragment.binding.searchLayout.searchView1;
        search.setQuery("kab", false);
        // Both the adapter count and the laid-out children are awaited, so getChildAt(0) has a
        // view to read. The lower-case query still matches the name starting with Kab.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("Kabir Shah", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        list.getChildAt(0).performClick();
        // Clicking the row starts the student profile; Robolectric records the intent instead of
        // launching it.
        Intent profile = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(app.ui.studentprofile.StudentProfileActivity.class.getName(), profile.getComponent().getClassName());
    }
}
