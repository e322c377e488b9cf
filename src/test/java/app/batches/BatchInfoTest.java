/*
 * Creates a batch from the drawer's batch list against a test server that each test starts and
 * stops. The test types a name and checks the code made from it. It then waits for the code check
 * to finish, taps done and polls the store until the saved batch appears.
 */
package app.batches;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;

/** A tutor creates a batch from the batch list's Create batch: the code made from the name is checked, then saved. */
@RunWith(RobolectricTestRunner.class)
public class BatchInfoTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void tutorCreatesABatchWithAFreeCode() {
        Activity list = User.fromDrawer(User.signInHome(server, "9000000001"), "Batches");
        User.tap(list, "Create batch");
        Activity form = User.next(list);
        ((EditText) form.findViewById(R.id.et_batch_name)).setText("Physics 11");
        EditText code = form.findViewById(R.id.et_batch_code);
        // The code is derived as the name typed: "Physics 11" becomes lower case with the space
        // dropped, "physics11".
        assertEquals("physics11", code.getText().toString());
        // A visible tick with the spinner gone means the code check has answered "free". Tapping
        // done before that would race the check.
        TestServer.waitFor(() -> form.findViewById(R.id.iv_tick).getVisibility() == View.VISIBLE && form.findViewById(R.id.rl_progress_bar).getVisibility() == View.GONE);
        Touch.tap(form.findViewById(R.id.b_done));
        // The save is asynchronous, so the store is polled until a batch with that code exists.
        TestServer.waitFor(() -> server.store.first("batches", b -> b.get("batchCode").getAsString().equals("physics11")) != null);
        assertEquals("Physics 11", server.store.first("batches", b -> b.get("batchCode").getAsString().equals("physics11")).get("name").getAsString());
    }
}
