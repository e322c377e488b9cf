/*
 * Checks a tutor's batch list as reached from home's drawer. The test inserts a second batch with
 * no students, then signs in on the second seeded mobile and opens Batches. It waits until the
 * adapter holds three items and all three are laid out. It then taps each batch by name and checks
 * that the started intent targets the details screen with that batch's code as its extra.
 */
package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import app.testing.User;
import batches.BatchListActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tutor's batches (owned and co-owned) from home's drawer; a tap on a batch's name opens the batch. */
@RunWith(RobolectricTestRunner.class)
public class BatchListTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void coownerSeesHisBatchesAndOpensEachByItsName() {
        // A batch that the co-owner has just created: no students yet.
        JsonObject created = new JsonObject();
        // Org 1's batch, built with the same fields the store's records are read by.
        created.addProperty("orgId", 1);
        created.addProperty("name", "Physics 11");
        created.addProperty("batchCode", "PHY11");
        created.addProperty("subject", "");
        created.addProperty("createdAt", "2026-08-01T09:00:00Z");
        // Owned by tutor 2, with empty co-owner and student lists.
        created.addProperty("ownerTutorId", 2);
        created.add("coownerTutorIds", new JsonArray());
        created.add("studentIds", new JsonArray());
        created.addProperty("isArchived", 0);
        // Inserted before sign-in, so the list's first fetch already includes it.
        server.store.insert("batches", created);
        Activity list = User.fromDrawer(User.signInHome(server, "9000000002"), "Batches");
        assertEquals(BatchListActivity.class, list.getClass());
        // Takes the recycler as the first child of the content view's first child, so a change to
        // that layout nesting breaks this cast.
        RecyclerView recycler = (RecyclerView) ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Both counts must reach three: the adapter's items and the laid-out children, so taps can
        // find every row.
        TestServer.waitFor(() -> recycler.getAdapter().getItemCount() == 3 && recycler.getChildCount() == 3);
        // The batch without students shows an Add students prompt in its row.
        User.text(recycler, "Add students");
        for (String[] batch : new String[][]{{"Class 10 Maths", "MATH10"}, {"Physics 11", "PHY11"}}) {
            User.tap(recycler, batch[0]);
            // Taking the intent clears it, so each loop pass checks only its own tap.
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(BatchDetailsActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(batch[1], opened.getStringExtra(BatchDetailsActivity.PARAM_BATCH_CODE));
        }
    }
}
