/*
 * Signs a user into the home screen against a local test server and checks what the card feed
 * shows. One test reads the pages that the web cards load on the default and Free content tabs,
 * and checks that the adapter's list holds no feedback rating card for a user without courses. The
 * other checks that the schedule pager leaves little blank space under its page, that text on
 * coloured labels is white, and that text on pale grounds is not. Each test gets a fresh server,
 * and tearDown clears the stored session so the next sign-in starts signed out.
 */
package app.dynamiccards;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.base.ui.MainTabActivity;
import app.common.utils.TestConstants.DynamicCardType;
import app.testing.Scroll;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's cards show something, and what they show reads clearly. */
@RunWith(RobolectricTestRunner.class)
public class CardsShownTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() {
        server.stop();
        // Clears the app's stored session; without this, the user signed in here would still be
        // signed in when the next test signs in.
        ClassplusApplication.getInstance().getDataManager().clearSession();
    }

    /** The feed's card that shows the view. */
    private static View cardOf(View view) {
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // Returns the row that is a direct child of the feed; a null view gives null.
        return view;
    }

    /** The page that the web card under the title loaded, as the stand-in serves it. */
    private static String pageUnder(TextView title) throws Exception {
        WebView web = cardOf(title).findViewById(R.id.webView);
        // The card loads its page only after it is bound, so this waits until Robolectric records
        // a loaded URL.
        TestServer.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Reads the body from the server at that URL rather than from the WebView, and decodes it
        // as UTF-8.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    @Test
    public void aStudentWithoutCoursesGetsNoEmptyCard_andTheWebCardsShowTheInstitutesPage() throws Exception {
        MainTabActivity home = User.signInHome(server, "9000000005"); // she bought no course
        assertTrue(pageUnder(Scroll.to(home, "About the institute")).contains("<h1>Bright Minds Academy</h1>"));
        // The row's parent is the feed itself, whose adapter holds every card model, shown or not.
        RecyclerView cards = (RecyclerView) cardOf(WaitToSee.words(home, "About the institute")).getParent();
        // Checks the models rather than the visible rows, so a rating card anywhere in the list
        // fails the test.
        assertFalse(((DynamicCardsAdapter) cards.getAdapter()).getCards().stream().anyMatch(c -> c.getType() == DynamicCardType.FEEDBACK_CONTENT_RATING));

        Touch.tap(WaitToSee.words(home, "Free content"));
        assertTrue(pageUnder(Scroll.to(home, "From the institute")).contains("<h1>Bright Minds Academy</h1>"));
    }

    @Test
    public void homeCardsReadClearly() {
        MainTabActivity home = User.signInHome(server, "9000000003");
        Scroll.to(home, "Your schedule");
        // A one-slot array is used because the lambda below must write what it found, and a
        // captured local must be effectively final.
        View[] pager = new View[1]; // the card is bound anew once its entries are in
        TestServer.waitFor(() -> {
            // The card is looked up again on each poll, since a rebind can replace the views found
            // on an earlier poll.
            View schedule = cardOf(WaitToSee.words(home, "Your schedule"));
            pager[0] = schedule == null ? null : schedule.findViewById(R.id.adjustable_view_pager);
            return pager[0] != null && WaitToSee.seen(pager[0], "Class 10 Maths");
        });
        View page = User.text(pager[0], "Class 10 Maths");
        while (page.getId() != R.id.layout_card) page = (View) page.getParent();
        float dp = home.getResources().getDisplayMetrics().density;
        // The allowed gap scales with density: at density 2, 8 dp is 16 px. The page's bottom is
        // measured in its parent's coordinates.
        assertTrue("no blank space under the schedule's page", pager[0].getHeight() - page.getBottom() < 8 * dp);

        View recent = cardOf(Scroll.to(home, "Recently added"));
        assertEquals(Color.WHITE, User.text(recent, "Use SAVE10: 10% off").getCurrentTextColor()); // on the label's orange
        assertNotEquals(Color.WHITE, Scroll.to(home, "See the courses").getCurrentTextColor()); // on the card's pale ground

        Touch.tap(WaitToSee.words(home, "Free content"));
        // The later lookups search only this feed, so matches in the other tab's feed are left
        // out.
        View free = (View) cardOf(WaitToSee.words(home, "Free for everyone")).getParent(); // the Free content tab's cards: its first, at their top, once its content is in
        TextView view = Scroll.to(free, "View course"); // the free course's
        // The cast requires the button's background to be a ColorDrawable; any other drawable ends
        // the test with a ClassCastException.
        assertEquals(Color.WHITE, ((ColorDrawable) view.getBackground()).getColor());
        assertNotEquals(Color.WHITE, view.getCurrentTextColor());
        assertEquals(Color.WHITE, WaitToSee.words(cardOf(Scroll.to(free, "Free lessons")), "Free").getCurrentTextColor()); // its lesson's label, on the picture's dark band
    }
}
