/*
 * Signs users in against a local test server and checks what home's cards, and the screens they
 * open, show for that user. For a parent, they follow the child picked in the drawer, and the pick
 * lasts through a new sign-in. For students and tutors, they show their own batches, watermark,
 * schedule, course rows and content. Records are put into or removed from the server's store
 * before sign-in, so the cards load from them. tearDown stops the server, clears the saved session
 * and turns the static watermark flag off, since both would otherwise carry into the next test.
 */
package app.dynamiccards;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.base.ui.MainTabActivity;
import app.testing.Scroll;
import app.testing.ScrollTo;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import app.common.utils.TestConstants.DynamicCardType;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.pdfview.PdfViewerActivity;
import co.classplus.app.utils.RevolveTextView;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Whose home cards a user sees (the child a parent views, the signed-in user's config), and what the cards hold and open. */
@RunWith(RobolectricTestRunner.class)
public class WhoseCardsTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() {
        server.stop();
        ClassplusApplication.getInstance().getDataManager().clearSession(); // the next test's user starts with no config
        // The watermark flag is set through a static method, so it is reset here or the next test
        // would start with it on.
        RevolveTextView.setWatermarkEnabled(false);
    }

    /** The feed's card that shows the view (null once the card is bound anew). */
    private static View cardOf(View view) {
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // Climbs parents up to the view whose parent is the RecyclerView, the card's row; gives
        // null when a parent on the way is null, as for a view a rebind has detached.
        return view;
    }

    /** The schedule card's entries, when they show the words. */
    private static boolean scheduleShows(Activity home, String words) {
        // The schedule card is looked up anew on each call, so polling with waitFor sees the
        // latest binding rather than a stale row.
        View card = cardOf(WaitToSee.words(home, "Your schedule"));
        // adjustable_view_pager holds the card's entries, so words shown only on the card's tabs
        // do not count.
        return card != null && WaitToSee.seen(card.findViewById(R.id.adjustable_view_pager), words);
    }

    /**
     * Builds a homework record in batch 1 for one student. Gson's parser reads the single-quoted
     * names and strings leniently, and the topic is spliced in as it is, so it must hold no single
     * quote.
     */
    private static JsonObject homework(String topic, int studentId) {
        return JsonParser.parseString("{'batchId': 1, 'topic': '" + topic + "', 'tutorName': 'Asha Verma', 'createdAt': '2026-09-02T09:00:00.000Z',"
            + " 'submissionDate': '2026-12-30T09:00:00.000Z', 'category': 'ongoing', 'studentIds': [" + studentId + "]}").getAsJsonObject();
    }

    @Test
    public void aParentSeesTheCardsOfTheChildHePicked_alsoAfterSigningInAgain() {
        // Each child gets a homework of their own, so the feed's contents show which child is
        // being viewed.
        server.store.insert("homework", homework("Poem recital", 1)); // Meera's
        server.store.insert("homework", homework("Essay on forces", 2)); // Kabir's
        MainTabActivity home = User.signInHome(server, "9000000006");
        // Scroll.to fails unless home's feed shows the homework of the child viewed at sign-in.
        Scroll.to(home, "Poem recital");

        // The second child is linked through the drawer's search: setQuery with submit set to true
        // runs the search, and the match's link view is tapped.
        Activity search = User.fromDrawer(home, "Link student");
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("9000000004", true);
        Touch.tap(ScrollTo.row(search.findViewById(R.id.rv_search_results), "Kabir Shah", R.id.ll_link_student));
        // The search screen finishes once the link is made; waiting for this keeps the switch
        // below from running before the child is linked.
        TestServer.waitFor(search::isFinishing);

        // switchChild returns the home screen opened for the chosen child, and its drawer header
        // must name that child.
        MainTabActivity kabirs = User.switchChild(home, "Kabir Shah");
        assertEquals("Currently viewing Kabir Shah", kabirs.getBinding().llCommonDrawer.tvAboutUser.getText().toString());
        Scroll.to(kabirs, "Essay on forces");

        ClassplusApplication.getInstance().getDataManager().clearSession(); // signed out
        // Cleared so the store holds only the code of the coming sign-in.
        server.store.removeWhere("otps", o -> true); // the OTP of the first sign-in
        MainTabActivity again = User.signInHome(server, "9000000006");
        // After signing in again, home still shows the second child's homework: the pick outlives
        // the session.
        Scroll.to(again, "Essay on forces");

        MainTabActivity meeras = User.switchChild(again, "Meera Iyer");
        Scroll.to(meeras, "Poem recital");
    }

    /** Home's "See timetable" shows the day of the child being viewed, by the words of one of its events; gives the screen's words. */
    private static Activity timetableShows(MainTabActivity home, String event) {
        Touch.tap(Scroll.to(home, "See timetable")); // the schedule card's, once its content is in
        Activity timetable = User.next(home);
        // Waits until the timetable screen shows the event, then returns the screen so callers can
        // check what else it shows.
        WaitToSee.words(timetable, event);
        return timetable;
    }

    @Test
    public void aParentsTimetableAndBatchesAreOfTheChildHeViews() {
        // A timetable event dated today in batch 2; LocalDate's toString gives the yyyy-MM-dd form
        // the record holds.
        server.store.insert("timetableEvents", JsonParser.parseString("{'type': 1, 'name': 'Titration lab', 'date': '" + java.time.LocalDate.now()
            + "', 'startTime': '14:00', 'endTime': '15:00', 'batchId': 2, 'tutorUserId': 2}").getAsJsonObject()); // Class 12 Chemistry's: Kabir's, not Meera's
        MainTabActivity home = User.signInHome(server, "9000000006");
        Scroll.to(home, "See timetable"); // home's cards are in (a touch is ignored while they load)
        Activity search = User.fromDrawer(home, "Link student");
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("9000000004", true);
        Touch.tap(ScrollTo.row(search.findViewById(R.id.rv_search_results), "Kabir Shah", R.id.ll_link_student));
        TestServer.waitFor(search::isFinishing);

        MainTabActivity kabirs = User.switchChild(home, "Kabir Shah");
        timetableShows(kabirs, "Titration lab");
        // The drawer's batches must follow the child switched to, as the timetable does.
        WaitToSee.words(User.fromDrawer(kabirs, "My batches"), "Class 12 Chemistry");

        MainTabActivity meeras = User.switchChild(kabirs, "Meera Iyer");
        // Back on the first child, the timetable shows that child's meeting and must not show the
        // other batch's lab.
        assertFalse(WaitToSee.seen(timetableShows(meeras, "Parents meeting"), "Titration lab"));
        Activity batches = User.fromDrawer(meeras, "My batches");
        WaitToSee.words(batches, "Class 10 Maths");
        assertFalse(WaitToSee.seen(batches, "Class 12 Chemistry"));
    }

    @Test
    public void theWatermarkFollowsEachStudentWhoSignsIn() {
        // Turning watermarkStatus on for org 1 in the store is what each sign-in below must pick
        // up.
        JsonObject org = new JsonObject();
        org.addProperty("watermarkStatus", 1);
        server.store.update("orgs", 1, org);
        MainTabActivity first = User.signInHome(server, "9000000003");
        // The watermark text ends with the signed-in number, so waiting for this suffix tells one
        // student's watermark from the next one's.
        TestServer.waitFor(() -> RevolveTextView.getWatermarkEnabled() && RevolveTextView.getWatermarkText().endsWith(":9000000003"));

        Activity settings = User.fromDrawer(first, "Settings");
        // Signing out through Settings, not clearSession, checks that the app's own sign-out lets
        // the watermark change for the next user.
        User.tap(settings, "Sign out");
        TestServer.waitFor(settings::isFinishing);
        User.signInHome(server, "9000000004");
        TestServer.waitFor(() -> RevolveTextView.getWatermarkEnabled() && RevolveTextView.getWatermarkText().endsWith(":9000000004"));
    }

    @Test
    public void theScheduleCardsLiveClassesTabShowsItsClasses() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        Scroll.to(home, "Your schedule");
        TestServer.waitFor(() -> scheduleShows(home, "Class 10 Maths")); // Today's
        // The card is looked up anew before the tap, since the schedule card is rebound as its
        // content arrives.
        Touch.tap(User.text(cardOf(WaitToSee.words(home, "Your schedule")), "Live classes"));
        TestServer.waitFor(() -> scheduleShows(home, "Quadratic equations"));
        View shown = cardOf(WaitToSee.words(home, "Your schedule"));
        // The card is fetched again after the tab change; the selected tab's label is white, and
        // the unselected Today keeps color_3C4852.
        assertEquals(home.getColor(R.color.white), User.text(shown, "Live classes").getCurrentTextColor());
        assertEquals(home.getColor(R.color.color_3C4852), User.text(shown, "Today").getCurrentTextColor());
    }

    @Test
    public void freeVideosShowTheirPictureAPlayIconAndTheirTitle() {
        MainTabActivity home = User.signInHome(server, "9000000003");
        Touch.tap(WaitToSee.words(home, "Free content")); // once home has its tabs
        RecyclerView feed = (RecyclerView) cardOf(WaitToSee.words(home, "Free for everyone")).getParent(); // the Free content tab's cards: its first, at their top, once its content is in
        // Finds the adapter position of the first content carousel card by its type; indexOf gives
        // -1 when there is none, and the wait below would then never succeed.
        int at = ((DynamicCardsAdapter) feed.getAdapter()).getCards().stream().map(c -> c.getType()).collect(java.util.stream.Collectors.toList()).indexOf(DynamicCardType.CONTENT_CAROUSEL);
        // Scrolling there makes the RecyclerView bind a holder for that position, which it lacks
        // while off screen.
        feed.scrollToPosition(at);
        TestServer.waitFor(() -> feed.findViewHolderForAdapterPosition(at) != null
            && WaitToSee.seen(feed.findViewHolderForAdapterPosition(at).itemView, "Free videos")); // the card's content is in
        View card = feed.findViewHolderForAdapterPosition(at).itemView;
        RecyclerView items = card.findViewById(R.id.recyclerView);
        // Waits until the carousel has at least one item and that item's thumbnail has a drawable
        // loaded.
        TestServer.waitFor(() -> items.getChildCount() > 0 && ((ImageView) items.getChildAt(0).findViewById(R.id.iv_thumbnail)).getDrawable() != null);
        View item = items.getChildAt(0);
        assertTrue(item.findViewById(R.id.iv_icon).isShown());
        assertNotNull(((ImageView) item.findViewById(R.id.iv_icon)).getDrawable());
        assertFalse(((TextView) item.findViewById(R.id.tv_title)).getText().toString().isEmpty());
    }

    @Test
    public void aStudentWithNoNoticesGetsNoAnnouncementsCard() {
        // With every notice removed, the check runs over the adapter's whole card list, not just
        // the views on screen, so an off-screen announcement card would also fail it.
        server.store.removeWhere("notices", n -> true);
        MainTabActivity home = User.signInHome(server, "9000000003");
        TestServer.waitFor(() -> { // home's page, then its cards
            RecyclerView cards = home.findViewById(R.id.rv_cards);
            return cards != null && cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0;
        });
        RecyclerView cards = home.findViewById(R.id.rv_cards);
        assertFalse(((DynamicCardsAdapter) cards.getAdapter()).getCards().stream().anyMatch(c -> c.getType() == DynamicCardType.CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT));
    }

    @Test
    public void aStudentsScheduleListsOnlyHerLiveClasses() {
        MainTabActivity home = User.signInHome(server, "9000000003"); // Meera: Class 10 Maths, not Class 12 Chemistry
        Scroll.to(home, "Your schedule");
        TestServer.waitFor(() -> scheduleShows(home, "Class 10 Maths")); // Today's
        Touch.tap(User.text(cardOf(WaitToSee.words(home, "Your schedule")), "Live classes"));
        TestServer.waitFor(() -> scheduleShows(home, "Quadratic equations"));
        // Checked after the tab shows this student's class, so the other batch's class is not
        // missing merely because content is still loading.
        assertFalse(scheduleShows(home, "Chemical bonding"));
    }

    @Test
    public void aStudentsUpcomingClassHasNoMoreOptions_aTutorsHasEdit() {
        MainTabActivity home = User.signInHome(server, "9000000003");
        User.tap(cardOf(Scroll.to(home, "Upcoming live classes")), "View all");
        Activity upcoming = User.next(home);
        ScrollTo.row(upcoming.findViewById(R.id.rv_upcoming_classes), "Quadratic equations", R.id.tv_upcoming_live_date); // the list is in
        // Idling the main looper runs pending bindings, so the class pages and list rows are all
        // in before the icon check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(anyShown(upcoming.getWindow().getDecorView(), R.id.iv_upcoming_menu)); // the next classes' pages and the list

        ClassplusApplication.getInstance().getDataManager().clearSession(); // signed out
        MainTabActivity tutors = User.signInHome(server, "9000000001");
        User.tap(cardOf(Scroll.to(tutors, "Upcoming live classes")), "View all");
        Activity hers = User.next(tutors);
        // The tutor's row does have the icon; tapping it opens a PopupMenu whose first item must
        // be Edit.
        Touch.tap(ScrollTo.row(hers.findViewById(R.id.rv_upcoming_classes), "Quadratic equations", R.id.iv_upcoming_menu));
        assertEquals("Edit", ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0).getTitle().toString());
    }

    /** Whether a view of that id is seen under root. */
    private static boolean anyShown(View root, int id) {
        // Depth-first: true at the first view of that id that is shown, which also needs every
        // ancestor to be visible; false once the whole tree has been searched without one.
        if (root.getId() == id && root.isShown()) return true;
        if (root instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
            if (anyShown(((android.view.ViewGroup) root).getChildAt(i), id)) return true;
        return false;
    }

    /** The course that a touch on the view opens. */
    private static String opens(Activity screen, View view) {
        Touch.tap(view);
        // getNextStartedActivity takes the intent the tap started; if the tap started nothing it
        // is null and the next line fails.
        android.content.Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(app.overview.CourseOverviewActivity.class.getName(), opened.getComponent().getClassName());
        // Returns the started intent's PARAM_ONE string, which callers compare for each course.
        return opened.getStringExtra("PARAM_ONE");
    }

    @Test
    public void courseRowsShowTheirLabels_andATouchOnTitlePictureOrPriceOpensTheCourse() {
        MainTabActivity home = User.signInHome(server, "9000000004");
        TestServer.waitFor(() -> home.findViewById(R.id.rv_cards) != null); // home's page
        java.util.function.Supplier<RecyclerView> newInStore = () -> cardOf(ScrollTo.words(home.findViewById(R.id.rv_cards), "New in the store")).findViewById(R.id.recyclerView); // looked up anew: the feed binds it again as its cards' content comes in
        // rowAnew takes the supplier, so each try looks the course list up again after the feed
        // rebinds it.
        assertEquals("1 student enrolled", ((TextView) ScrollTo.rowAnew(newInStore, "Chemistry for Class 12", R.id.tv_left_label)).getText().toString());
        // The heading, the thumbnail and the third label must each open the same course.
        for (int id : new int[]{R.id.tv_heading, R.id.iv_thumbnail, R.id.tv_label_3}) assertEquals("2", opens(home, ScrollTo.rowAnew(newInStore, "Chemistry for Class 12", id)));

        Touch.tap(WaitToSee.words(home, "Free content"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the tab's page slides in: let it end (the frames that settle it)
        home.findViewById(R.id.viewPager).computeScroll(); // the tabs' pager
        RecyclerView feed = (RecyclerView) cardOf(WaitToSee.words(home, "Free for everyone")).getParent(); // the Free content tab's cards: its first, at their top, once its content is in
        // The same lookup by type as for free videos, here for the image carousel with titles and
        // tags; the next line then puts that card at the top with offset 0, so its whole carousel
        // is laid out.
        int at = ((DynamicCardsAdapter) feed.getAdapter()).getCards().stream().map(c -> c.getType()).collect(java.util.stream.Collectors.toList()).indexOf(DynamicCardType.IMAGE_CAROUSEL_TITLE_TAG);
        ((androidx.recyclerview.widget.LinearLayoutManager) feed.getLayoutManager()).scrollToPositionWithOffset(at, 0); // the card at the top
        TestServer.waitFor(() -> feed.findViewHolderForAdapterPosition(at) != null
            && WaitToSee.seen(feed.findViewHolderForAdapterPosition(at).itemView, "Class 10 Maths crash course")); // "All courses" is in
        RecyclerView allCourses = feed.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.recyclerView);
        assertEquals("2 students enrolled", ((TextView) ScrollTo.row(allCourses, "Class 10 Maths crash course", R.id.tv_label_text)).getText().toString());
        for (int id : new int[]{R.id.tv_heading, R.id.img_thumbnail}) assertEquals("1", opens(home, ScrollTo.row(allCourses, "Class 10 Maths crash course", id)));
    }

    @Test
    public void aCourseDocumentIsAPdf_andAFreeTestOpensItsPage() throws Exception {
        // Signs in as a student, opens a bought course from the drawer's Courses, and follows its
        // content to the document.
        Activity store = User.fromDrawer(User.signInHome(server, "9000000003"), "Courses");
        Touch.tap(WaitToSee.words(store, "Class 10 Maths crash course")); // she bought it
        Activity overview = User.next(store);
        TestServer.waitFor(() -> ((TextView) overview.findViewById(R.id.tv_overview_title)).length() > 0);
        Touch.tap(WaitToSee.words(overview, "Course content"));
        Activity content = User.next(overview);
        TestServer.waitFor(() -> content.findViewById(R.id.rv_content) != null); // its page is in
        Touch.tap(ScrollTo.words(content.findViewById(R.id.rv_content), "Formula sheet"));
        Activity pdf = User.next(content);
        assertEquals(PdfViewerActivity.class, pdf.getClass());
        // The viewer's PARAM_DOC_URL is fetched directly from the server, which checks what is
        // served rather than what the viewer draws.
        HttpURLConnection document = (HttpURLConnection) new URL(pdf.getIntent().getStringExtra("PARAM_DOC_URL")).openConnection();
        assertEquals("application/pdf", document.getContentType());
        // A PDF file begins with the four ASCII bytes %PDF; readNBytes reads just those four.
        try (InputStream in = document.getInputStream()) { assertEquals("%PDF", new String(in.readNBytes(4), StandardCharsets.US_ASCII)); }

        ClassplusApplication.getInstance().getDataManager().clearSession(); // signed out
        Activity tests = User.fromDrawer(User.signInHome(server, "9000000005"), "Free tests");
        Touch.tap(WaitToSee.words(tests, "Mock test 1"));
        Activity test = User.next(tests);
        // The test screen's content is a WebView as its first child, and its shadow records the
        // last URL it was given to load.
        String page = shadowOf((android.webkit.WebView) ((android.view.ViewGroup) test.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) { assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Mock test 1</h1>")); }
    }
}
