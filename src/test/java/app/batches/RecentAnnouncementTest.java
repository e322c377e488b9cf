package app.batches;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tutor makes an announcement from Class 10 Maths's menu; the batch's details, as its student sees them, show it as the recent one. */
@RunWith(RobolectricTestRunner.class)
public class RecentAnnouncementTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void aNewAnnouncementIsTheRecentOneOnTheBatchsDetails() {
        Activity batches = User.fromDrawer(User.signInHome(server, "9000000001"), "Batches");
        Touch.tap(WaitToSee.words(batches, "1 asked to join"));
        Activity batch = User.next(batches);
        WaitToSee.words(batch, "2 students"); // its details are in (the menu's screens get the batch's id from them)
        ArrayList<View> more = new ArrayList<>();
        batch.getWindow().getDecorView().findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Touch.tap(more.get(0));
        Touch.tap(WaitToSee.words(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView(), "Announcements"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // a menu's row takes its tap once the press has shown
        Activity notices = User.next(batch);
        WaitToSee.words(notices, "Chapter 3 test this Friday"); // the batch's notices (and its students) are in
        Touch.tap(WaitToSee.words(notices, "Make announcement"));
        Activity compose = User.next(notices);
        Type.into(compose.findViewById(R.id.et_message), "Extra class on Sunday");
        Touch.tap(WaitToSee.words(compose, "Send"));
        TestServer.waitFor(compose::isFinishing);

        // Meera, of the batch, opens it from her drawer's My batches (a batch's tutors see no recent announcement)
        ClassplusApplication.getInstance().getDataManager().clearSession();
        Activity mine = User.fromDrawer(User.signInHome(server, "9000000003"), "My batches");
        Touch.tap(WaitToSee.words(mine, "Class 10 Maths"));
        Activity details = User.next(mine);
        TextView[] recent = new TextView[1];
        TestServer.waitFor(() -> details.findViewById(R.id.layout_recent_announcement) != null // the details' page is in
            && (recent[0] = details.findViewById(R.id.layout_recent_announcement).findViewById(R.id.tv_announcement_text)).isShown() && recent[0].length() > 0); // under Recent announcements
        assertEquals("Extra class on Sunday", recent[0].getText().toString());
    }
}
