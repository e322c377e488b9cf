/*
 * Signs a tutor and then a student into home against a local test server, taps words inside feed
 * cards, and checks that each tap starts the expected screen. feed waits for the home feed to
 * fill, and opens taps a view and reads the started intent's class from Robolectric's record.
 */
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
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Home's cards whose tap target holds their word: a touch on the word opens the card's screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedCardWordsTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    private static RecyclerView feed(MainTabActivity home) {
        RecyclerView[] cards = new RecyclerView[1]; // home's feed comes with its page
        // The wait ends only once the feed has an adapter holding more than ten cards; the found
        // view is kept in the array for the return.
        TestServer.waitFor(() -> (cards[0] = home.findViewById(R.id.rv_cards)) != null && cards[0].getAdapter() != null && cards[0].getAdapter().getItemCount() > 10);
        return cards[0];
    }

    /** Touches the view and returns the class name of the screen that it opened. */
    private static String opens(Activity home, View view) {
        Touch.tap(view);
        // Takes the next started intent from Robolectric's record; if the tap started nothing,
        // this is null and getComponent throws.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aTutorsShareAndNextClassCardsOpenTheirScreens() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        RecyclerView cards = feed(home);
        assertEquals(co.classplus.app.ui.common.pickcontact.PickContactActivity.class.getName(), opens(home, ScrollTo.words(cards, "Add students")));
        // Two different cards, the one above and the one below, both open the store.
        assertEquals(app.store.ui.StoreActivity.class.getName(), opens(home, ScrollTo.words(cards, "Your store")));
        assertEquals(app.store.ui.StoreActivity.class.getName(), opens(home, ScrollTo.words(cards, "Share your store")));
        // Finds the row that holds both the text and the thumbnail view; the tap then goes to the
        // text inside that row.
        View nextClass = ScrollTo.row(cards, "Quadratic equations", R.id.rl_thumbnail);
        assertEquals(app.upcomingclasses.UpcomingLiveClassesActivity.class.getName(), opens(home, User.text(nextClass, "Quadratic equations")));
    }

    @Test
    public void aStudentsPracticeFeedbackAndCourseCardsOpenTheirScreens() {
        MainTabActivity home = User.signInHome(server, "9000000003");
        RecyclerView cards = feed(home);
        assertEquals(co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity.class.getName(),
            opens(home, ScrollTo.words(cards, "Start")));
        assertEquals(app.overview.CourseOverviewActivity.class.getName(), opens(home, ScrollTo.words(cards, "I like it")));
        // The see-all view is looked up in the row titled Your courses, so the tap goes to that
        // card's own link.
        assertEquals(app.studentcourses.StudentCoursesActivity.class.getName(),
            opens(home, ScrollTo.row(cards, "Your courses", R.id.tv_see_all)));
        assertEquals(app.course.adapter.CourseListActivity.class.getName(),
            opens(home, ScrollTo.row(cards, "Popular courses", R.id.tv_see_all)));
    }
}
