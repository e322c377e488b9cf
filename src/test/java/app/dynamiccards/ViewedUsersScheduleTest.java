package app.dynamiccards;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.ui.MainTabActivity;
import app.testing.ScrollTo;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertFalse;

/** Home's schedule cards and the upcoming classes are those of the viewed user's batches: a student's own, a parent's child's. */
@RunWith(RobolectricTestRunner.class)
public class ViewedUsersScheduleTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() {
        server.stop();
        ClassplusApplication.getInstance().getDataManager().clearSession();
    }

    private static RecyclerView feed(MainTabActivity home) {
        RecyclerView[] cards = new RecyclerView[1]; // home's feed comes with its page
        TestServer.waitFor(() -> (cards[0] = home.findViewById(R.id.rv_cards)) != null && cards[0].getAdapter() != null && cards[0].getAdapter().getItemCount() > 10);
        return cards[0];
    }

    /** Home's schedule card, as it is bound now. */
    private static View scheduleCard(MainTabActivity home) {
        View card = WaitToSee.words(home, "Your schedule");
        while (card != null && !(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        return card;
    }

    /** Whether the schedule card's entries show the words. */
    private static boolean scheduleShows(MainTabActivity home, String words) {
        View card = scheduleCard(home);
        return card != null && WaitToSee.seen(card.findViewById(R.id.adjustable_view_pager), words);
    }

    /** Home's Upcoming live classes card's View all, once the list is in (its first class shown). */
    private static Activity upcomingList(MainTabActivity home, RecyclerView cards, String first) {
        Touch.tap(ScrollTo.row(cards, "Upcoming live classes", R.id.viewAll));
        Activity upcoming = User.next(home);
        ScrollTo.row(upcoming.findViewById(R.id.rv_upcoming_classes), first, R.id.tv_upcoming_live_date);
        return upcoming;
    }

    @Test
    public void zoyasCardsCountsAndUpcomingListAreOfHerChemistryBatch() {
        MainTabActivity home = User.signInHome(server, "9000000005"); // Zoya: Class 12 Chemistry only
        RecyclerView cards = feed(home);
        ScrollTo.row(cards, "Chemical bonding", R.id.rl_thumbnail); // Up next: her class, not Class 10 Maths's sooner one
        ScrollTo.words(cards, "Nothing scheduled for Today"); // Your schedule's Today: Class 10 Maths's events are not hers
        ScrollTo.words(cards, "Live classes: 1"); // At a glance
        assertFalse(WaitToSee.seen(upcomingList(home, cards, "Chemical bonding"), "Quadratic equations"));
    }

    @Test
    public void aParentViewingMeeraGetsOnlyHerMathsClasses() {
        MainTabActivity home = User.signInHome(server, "9000000006"); // viewing Meera: Class 10 Maths
        RecyclerView cards = feed(home);
        ScrollTo.row(cards, "Your schedule", R.id.adjustable_view_pager);
        TestServer.waitFor(() -> scheduleShows(home, "Class 10 Maths")); // Today's
        Touch.tap(User.text(scheduleCard(home), "Live classes"));
        TestServer.waitFor(() -> scheduleShows(home, "Quadratic equations"));
        assertFalse(scheduleShows(home, "Chemical bonding"));
        assertFalse(WaitToSee.seen(upcomingList(home, cards, "Quadratic equations"), "Chemical bonding"));
    }
}
