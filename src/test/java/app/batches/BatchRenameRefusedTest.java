package app.batches;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.testing.WaitToSee;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;

/** Issue 59 (2): a co-owner renames the batch after its owner has taken away his leave to edit it: the refusal is told in the server's words. */
@RunWith(RobolectricTestRunner.class)
public class BatchRenameRefusedTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void aCoOwnersRefusedRenameShowsTheServersWords() {
        JsonObject permissions = new JsonObject(); // Ravi, co-owner of Class 10 Maths, may edit it when he opens it
        permissions.addProperty("batchEditPermission", 1);
        server.store.find("batches", 1).add("coownerPermissions", permissions);
        Activity batches = User.fromDrawer(User.signInHome(server, "9000000002"), "Batches");
        Touch.tap(WaitToSee.words(batches, "Class 10 Maths"));
        Activity batch = User.next(batches);
        WaitToSee.words(batch, "Start date"); // its details are in (his leave to edit comes with them)
        Touch.tap(WaitToSee.words(batch, "Edit batch timings"));
        Activity form = User.next(batch);
        permissions.addProperty("batchEditPermission", 0); // and Asha, its owner, takes that away while his form is open
        EditText name = form.findViewById(R.id.et_batch_name);
        name.getText().clear();
        Type.into(name, "Class 10 Maths A");
        TestServer.waitFor(() -> form.findViewById(R.id.iv_tick).getVisibility() == View.VISIBLE); // its code is his batch's own
        Touch.tap(form.findViewById(R.id.b_done));
        TestServer.waitFor(() -> "You can edit only your batches, as their owner or a co-owner allowed to edit them".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Class 10 Maths", server.store.find("batches", 1).get("name").getAsString());
    }
}
