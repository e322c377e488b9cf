/*
 * Robolectric tests on a tutor's home that find a card or tile, tap it, and check which activity
 * starts. The schedule card is located by walking the feed's adapter positions until a bound card
 * holds a pager with pages, and one of its entries is tapped. The Live classes tile opens a screen
 * whose pager and list must show their labels, and Join there must start the live session
 * activity. seen turns User.text's AssertionError into false so that it can serve as a polling
 * condition.
 */
package app.dynamiccards;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.ui.MainTabActivity;
import app.upcomingclasses.UpcomingLiveClassesActivity;
import app.testing.TestServer;
import app.testing.User;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tutor's home: an entry of the schedule card opens its screen; the Live classes tile lists the classes, labelled, and Join opens one. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAndUpcomingClassesTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    private static boolean seen(View root, String words) {
        // Only AssertionError is caught, so any other failure from User.text still ends the test.
        try { return User.text(root, words) != null; } catch (AssertionError notYet) { return false; }
    }

    @Test
    public void aScheduleEntryOpensTheTimetable() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        // A one-element array lets the waiting lambda keep the pager once found, across later
        // passes.
        ViewPager[] entries = new ViewPager[1];
        // The schedule card lies down the feed: scroll to it as a user does, until today's entries are in.
        TestServer.waitFor(() -> {
            RecyclerView cards = home.findViewById(R.id.rv_cards);
            // The guards cover a feed that is not created or not yet given its adapter, and the
            // loop stops at the first match.
            for (int i = 0; cards != null && cards.getAdapter() != null && i < cards.getAdapter().getItemCount() && entries[0] == null; i++) {
                cards.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                // A position that is not bound after scrolling gives null, and that position is
                // skipped.
                RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(i);
                ViewPager pager = card == null ? null : card.itemView.findViewById(R.id.adjustable_view_pager);
                // The first bound card holding an adjustable pager with at least one page is taken
                // as the schedule.
                if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0) entries[0] = pager;
            }
            return entries[0] != null && seen(entries[0], "Class 10 Maths");
        });
        User.tap(entries[0], "Class 10 Maths");
        assertEquals(app.timetable.TimetableActivity.class, User.next(home).getClass());
    }

    @Test
    public void upcomingClassesShowLiveNowAndScheduledAndJoinOpensTheClass() {
        // Sets the class to start in 0 minutes before sign-in, so the upcoming screen lists it as
        // live.
        server.store.first("liveClasses", c -> "Quadratic equations".equals(c.get("title").getAsString())).addProperty("startsInMinutes", 0);
        MainTabActivity home = User.signInHome(server, "9000000001");
        View feed = home.getWindow().getDecorView();
        TestServer.waitFor(() -> seen(feed, "Live classes"));
        User.tap(home, "Live classes");
        Activity upcoming = User.next(home);
        assertEquals(UpcomingLiveClassesActivity.class, upcoming.getClass());
        ViewGroup pager = upcoming.findViewById(R.id.vp_upcoming_classes);
        View list = upcoming.findViewById(R.id.rv_upcoming_classes);
        TestServer.waitFor(() -> seen(pager, "Quadratic equations") && seen(pager, "Live now") && seen(list, "Scheduled"));
        User.text(list, "Trial");
        User.tap(pager, "Join");
        // Reads the intent that Robolectric recorded for the next started activity, so the live
        // session screen is not actually run.
        Intent opened = shadowOf(upcoming).getNextStartedActivity();
        assertEquals(app.livesession.LiveSessionActivity.class.getName(), opened.getComponent().getClassName());
    }
}
