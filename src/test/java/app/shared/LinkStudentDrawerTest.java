/*
 * Takes a parent through linking a second child, using Phone, which pauses, stops and resumes
 * screens as on a device, along with the Type, Touch and WaitToSee helpers. The drawer's item
 * count is taken on home before opening the search screen and compared after Back. Linking must
 * therefore leave home's drawer options unchanged, while the server store shows the parent now has
 * two children.
 */
package app.shared;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ui.parent.linkstudent.SearchStudentActivity;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The parent links a second child from the drawer's Link student; back on home, his drawer keeps its options. */
@RunWith(RobolectricTestRunner.class)
public class LinkStudentDrawerTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void theParentsDrawerKeepsItsOptionsAfterHeLinksAChild() {
        Phone phone = new Phone(server, "9000000006");
        RecyclerView options = phone.home().getBinding().llCommonDrawer.rvDrawerOptions;
        // Counted before leaving home, so a list that is rebuilt shorter or emptied after Back
        // shows up as a different count.
        int before = options.getAdapter().getItemCount(); // My batches, Payments, Link student, Settings…
        assertTrue(before > 3);
        Activity search = phone.fromDrawer("Link student");
        Type.into((EditText) search.findViewById(androidx.appcompat.R.id.search_src_text), "9000000004");
        Touch.tap(WaitToSee.words(search, "Search"));
        Touch.tap(WaitToSee.words(search, "Kabir Shah"));
        TestServer.waitFor(search::isFinishing);
        assertEquals(2, server.store.find("parents", 1).getAsJsonArray("childUserIds").size());
        // The search screen has already finished itself, so Phone.back sends no back press; it
        // pops that screen and restarts and resumes home.
        phone.back();
        assertEquals(before, phone.home().getBinding().llCommonDrawer.rvDrawerOptions.getAdapter().getItemCount());
        assertTrue(User.fromDrawer(phone.home(), "Link student") instanceof SearchStudentActivity);
    }
}
