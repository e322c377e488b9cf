package app.batches;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.shared.Phone;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Meera's profile, opened by her tutor from Class 10 Maths's students, goes behind the screens it opens and comes back whole; Zoya's, opened by Ravi, takes her out of a batch and adds her back. */
@RunWith(RobolectricTestRunner.class)
public class CoveredProfileTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** Taps the profile's tab of that name; gives the words on its page once its page stands in sight (the pager slides as frames are drawn; a touch while it slides only stops it). Its page stands where the pager has scrolled: the pager places its pages from the first one it laid out, which is the Payments tab that the profile opens on when its tabs come before the pager's first layout. */
    private static TextView onTab(Activity profile, String name, String words) {
        Touch.tap(WaitToSee.words(profile, name)); // once the profile's tabs are in
        ViewPager pager = profile.findViewById(R.id.view_pager);
        TextView[] seen = new TextView[1];
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pager.computeScroll();
            seen[0] = WaitToSee.seen(profile, words) ? User.text(profile.getWindow().getDecorView(), words) : null;
            View page = seen[0];
            while (page != null && page.getParent() != pager) page = page.getParent() instanceof View ? (View) page.getParent() : null;
            return page != null && page.getLeft() == pager.getScrollX() && seen[0].getGlobalVisibleRect(new Rect());
        });
        return seen[0];
    }

    @Test
    public void meerasProfileComesBackWithItsSixTabsFromTheBatchAndHome() {
        Phone phone = new Phone(server, "9000000001");
        Touch.tap(WaitToSee.words(phone.fromDrawer("Batches"), "1 asked to join"));
        Touch.tap(WaitToSee.words(phone.next(), "Meera and Kabir"));
        Touch.tap(WaitToSee.words(phone.next(), "Meera Iyer"));
        Activity profile = phone.next();
        TabLayout tabs = profile.findViewById(R.id.tab_layout);
        TestServer.waitFor(() -> tabs.getTabCount() == 6);

        Touch.tap(onTab(profile, "Batches", "Class 10 Maths"));
        WaitToSee.words(phone.next(), "2 students"); // the batch, over the profile, is in
        assertEquals(profile, phone.back());
        assertEquals(6, tabs.getTabCount());

        phone.homeButtonAndBack();
        onTab(profile, "Performance", "2 Tests");
        assertEquals(6, tabs.getTabCount());
    }

    @Test
    public void raviRemovesZoyaFromClass12ChemistryAndAddsHerBackOnHerProfile() {
        Phone phone = new Phone(server, "9000000002");
        Touch.tap(WaitToSee.words(phone.fromDrawer("Batches"), "Class 12 Chemistry"));
        Touch.tap(WaitToSee.words(phone.next(), "Kabir and Zoya"));
        Touch.tap(WaitToSee.words(phone.next(), "Zoya Khan"));
        Activity profile = phone.next();
        View row = onTab(profile, "Batches", "Class 12 Chemistry");
        while (row.findViewById(R.id.ivOptions) == null) row = (View) row.getParent();
        Touch.tap(row.findViewById(R.id.ivOptions));
        User.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove from batch");
        User.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Okay");
        WaitToSee.words(profile, "Zoya Khan is not added to any batch");
        Touch.tap(WaitToSee.words(profile, "Add to batch"));
        TestServer.waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null); // the selector opens once Ravi's batches are in
        Activity picker = phone.next();
        Touch.tap(WaitToSee.words(picker, "Class 12 Chemistry"));
        User.tap(picker, "Done");
        TestServer.waitFor(picker::isFinishing);
        shadowOf(profile).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(profile, phone.back());
        TestServer.waitFor(() -> server.store.find("batches", 2).getAsJsonArray("studentIds").contains(new JsonPrimitive(3))); // Zoya, student 3, is in it again
        WaitToSee.words(profile.findViewById(R.id.rv_batch_progress), "Class 12 Chemistry");

        phone.back();
        Touch.tap(WaitToSee.words(phone.top(), "Zoya Khan"));
        onTab(phone.next(), "Batches", "Class 12 Chemistry");
    }
}
