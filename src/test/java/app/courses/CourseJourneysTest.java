/*
 * End-to-end Robolectric journeys through courses as a user reaches them from home: the drawer's
 * Courses and Free tests, and the home feed's bundle banner. Helpers chain the steps: overview
 * signs in and opens a course from the drawer, content goes on to its Course content list, play
 * taps a row and keeps the opened player in a field, and payWith picks a method on the checkout
 * dialog. Tests then check what the server's store holds, such as payment attempts, instalments,
 * purchases and content flags, alongside what the screens show. The player field and the app-wide
 * watermark state are the shared state that teardown or a finally block resets before the next
 * test.
 */
package app.courses;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.base.ui.MainTabActivity;
import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.testing.WaitToSee;
import app.dynamiccards.DynamicCardsAdapter;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity;
import co.classplus.app.utils.RevolveTextView;
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Courses as users reach them from home (the drawer's Courses and Free tests, home's bundle banner): playing, buying, roles. */
@RunWith(RobolectricTestRunner.class)
public class CourseJourneysTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() {
        // Before stopping the server, so the media source's host is still up while the player is
        // let go.
        if (player != null) player.release(); // its thread would play on into the next test
        server.stop();
    }

    /**
     * Set by play and by the watermark test; null when a test opened no player.
     */
    private ExoPlayer player;

    /** Taps the content's row and gives the player of the screen that it opens. */
    private ExoPlayer play(Activity content, String row) {
        Touch.tap(WaitToSee.words(content, row));
        Activity screen = User.next(content);
        assertEquals(OnlineExoPlayerActivity.class, screen.getClass());
        // Stored in the field so that tearDown releases it even when an assertion below fails.
        return player = (ExoPlayer) ((PlayerView) screen.findViewById(R.id.player_view)).getPlayer();
    }

    /** Signs in (after whoever was signed in), then opens the course from the drawer's Courses: its overview. */
    private Activity overview(String mobile, String course) {
        // The app keeps its session across tests in the same process, so it is cleared before
        // signing in as another user.
        ClassplusApplication.getInstance().getDataManager().clearSession();
        return overview(User.signInHome(server, mobile), course);
    }

    /**
     * For tests already holding a signed-in home; opens Courses from its drawer, taps the named
     * course and returns the screen that tap starts.
     */
    private static Activity overview(MainTabActivity home, String course) {
        Activity store = User.fromDrawer(home, "Courses");
        Touch.tap(WaitToSee.words(store, course));
        return User.next(store);
    }

    private Activity content(String mobile) {
        Activity overview = overview(mobile, "Class 10 Maths crash course");
        // Course content opens once the overview is in (its title), as a user sees it
        TestServer.waitFor(() -> ((TextView) overview.findViewById(R.id.tv_overview_title)).length() > 0);
        Touch.tap(WaitToSee.words(overview, "Course content"));
        return User.next(overview);
    }

    /** Home's feed of cards, once it is in. */
    private static RecyclerView feed(MainTabActivity home) {
        // A one-element array, since the lambda cannot assign a local; each poll stores its search
        // result here.
        RecyclerView[] feed = new RecyclerView[1];
        TestServer.waitFor(() -> (feed[0] = feedIn(home.getWindow().getDecorView())) != null);
        return feed[0];
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView whose adapter is the cards
     * adapter; non-group views end the loop at once, and null comes back if none matches.
     */
    private static RecyclerView feedIn(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DynamicCardsAdapter) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = feedIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The view once the page stands still: after the coupon's answer the page may still glide (scroll
     * smoothly), and a touch on a gliding page only stops it, as on a phone, so the tap would be lost.
     */
    private static <V extends View> V still(V view) {
        TestServer.waitFor(() -> {
            // Only the vertical position is compared: the page glides up and down, so equal y
            // before and after a 300 ms idle means it has stopped.
            int[] before = new int[2], after = new int[2];
            view.getLocationInWindow(before);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // longer than a glide
            view.getLocationInWindow(after);
            return before[1] == after[1];
        });
        return view;
    }

    /** The checkout lists the stand-in's payment methods; the user picks one by touch. */
    private static void payWith(String method) {
        Dialog[] checkout = new Dialog[1];
        // Waits for the newest dialog to show "Net banking", taken as the sign that the checkout's
        // method list is in, whichever method is then picked.
        TestServer.waitFor(() -> (checkout[0] = ShadowDialog.getLatestDialog()) != null && WaitToSee.seen(checkout[0].getWindow().getDecorView(), "Net banking"));
        Touch.tap(WaitToSee.words(checkout[0], method));
    }

    @Test
    public void aBoughtStudentPlaysACourseVideoAndAnUnpaidOneGetsTheBuySheet() {
        TestServer.deviceDecodesVideo();
        Activity content = content("9000000003");
        ExoPlayer video = play(content, "Solving two-step equations"); // a paid video
        // the player's clock is the device's: it moves on as the video plays
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return video.getVideoFormat() != null;
        });
        // The player streams from the server's own video path for content 3, not from a copy kept
        // on the device.
        assertEquals(server.baseUrl() + "v2/course/videos/3", video.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(426, video.getVideoFormat().width);
        assertTrue(video.getPlayWhenReady() && video.getPlayerError() == null);

        // A second student who has not bought the course: the same row opens the buy sheet instead
        // of a player.
        Activity locked = content("9000000005");
        Touch.tap(WaitToSee.words(locked, "Solving two-step equations"));
        String buy = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_purchase)).getText().toString();
        // The button text is the failure message, so a wrong price shows what was there.
        assertTrue(buy, buy.startsWith("Buy now for ") && buy.contains("399"));
    }

    @Test
    public void buyOnTheOverviewAndPayOnTheInstalmentSheetListTheGatewaysAndStayUnpaid() {
        Touch.tap(WaitToSee.words(overview("9000000005", "Class 10 Maths crash course"), "Buy course"));
        payWith("UPI");
        // One attempt row per checkout; waiting for the count keeps the later reads from racing
        // the request.
        TestServer.waitFor(() -> server.store.all("coursePayments").size() == 1);
        TestServer.waitFor(() -> "Payment was not completed".equals(ShadowToast.getTextOfLatestToast()));
        // Kabir's second instalment of course 2 is due: the overview's sheet asks for it
        overview("9000000004", "Chemistry for Class 12");
        // This sheet shows on its own when the overview opens for a user with an instalment due;
        // the test waits for it, not for a tap.
        TestServer.waitFor(() -> WaitToSee.seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay Rs 400"));
        Touch.tap(WaitToSee.words(ShadowDialog.getLatestDialog(), "Pay Rs 400"));
        payWith("Net banking");
        TestServer.waitFor(() -> server.store.all("coursePayments").size() == 2);
        JsonObject buy = server.store.find("coursePayments", 1), instalment = server.store.find("coursePayments", 2);
        // Fields are joined with spaces so one assertion checks method, course, user and status;
        // Gson prints numbers without quotes, so courseId 1 reads as "1".
        assertEquals("UPI 1 5 unpaid", buy.get("method").getAsString() + " " + buy.get("courseId") + " " + buy.get("userId") + " " + buy.get("status").getAsString());
        // The sheet's "Rs 400" is stored as amount 40000, a factor of 100, and the attempt stays
        // unpaid.
        assertEquals("Net banking 2 4 40000 unpaid", instalment.get("method").getAsString() + " " + instalment.get("courseId") + " " + instalment.get("userId")
            + " " + instalment.get("amount") + " " + instalment.get("status").getAsString());
        // Starting a checkout neither marks the instalment paid nor records a purchase for the
        // buying student.
        assertEquals(0, server.store.all("courseInstalments").get(0).get("isPaid").getAsInt());
        assertEquals(0, server.store.where("coursePurchases", p -> p.get("userId").getAsInt() == 5).size());
    }

    @Test
    public void aRefusedCouponOnTheBundleLeavesThePricesShownAndItsBuyStaysUnpaid() {
        MainTabActivity home = User.signInHome(server, "9000000005");
        TextView banner = app.testing.Scroll.to(feed(home), "See the bundle"); // with the coupon that applies to the course, SAVE10
        // JsonObject.add replaces any courseIds the coupon had, so SAVE10 now applies only to
        // course 2 while the bundle's course is course 1.
        server.store.first("courseCoupons", c -> "SAVE10".equals(c.get("code").getAsString())).add("courseIds", JsonParser.parseString("[2]")); // withdrawn since
        Touch.tap(banner);
        Activity bundle = User.next(home);
        // The banner's deeplink carries the coupon code as its second param, so the bundle screen
        // asks about SAVE10 even though it no longer applies.
        assertEquals("SAVE10", ((DeeplinkModel) bundle.getIntent().getSerializableExtra(DeeplinkNavigator.PARAM_DEEPLINK_MODEL)).getParamTwo());
        WaitToSee.words(bundle, "Class 10 Maths crash course");
        WaitToSee.words(bundle, "Rs 399"); // the course's price, without the coupon
        // The refusal shows as a toast; the prices stay at their undiscounted values.
        assertEquals("Coupon SAVE10 is not valid for this course", ShadowToast.getTextOfLatestToast());
        assertTrue(WaitToSee.seen(bundle, "Total"));
        Touch.tap(WaitToSee.words(bundle, "Buy bundle"));
        payWith("Wallet");
        TestServer.waitFor(() -> server.store.all("coursePayments").size() == 1);
        JsonObject attempt = server.store.all("coursePayments").get(0);
        assertEquals("Wallet 1 unpaid", attempt.get("method").getAsString() + " " + attempt.get("courseId") + " " + attempt.get("status").getAsString());
        // The attempt carries no coupon: the member is either absent or JSON null.
        assertTrue(!attempt.has("couponCode") || attempt.get("couponCode").isJsonNull());
    }

    @Test
    public void aCouponAppliedOnTheOverviewReachesTheCheckoutAndItsUnpaidAttempt() {
        ClassplusApplication.getInstance().getDataManager().clearSession();
        MainTabActivity home = User.signInHome(server, "9000000003");
        TestServer.waitFor(() -> ClassplusApplication.getInstance().getDataManager().getCurrencySymbol() != null); // the org's settings, which format prices, are in
        Activity overview = overview(home, "Chemistry for Class 12");
        WaitToSee.words(overview, "Coupon discount"); // the coupons and their price rows are in
        Type.into(still(overview.findViewById(R.id.et_coupon_code)), "SAVE10"); // typed once the page stands still, as the taps below
        Touch.tap(still(overview.findViewById(R.id.tv_apply_coupon)));
        WaitToSee.words(overview, "719.10"); // the Total row, 799 less 10%
        Touch.tap(still(WaitToSee.words(overview, "Buy course")));
        // The checkout title uses the org's currency symbol, which is why the test first waited
        // for the settings: 719.10 with the rupee sign and the course name.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
            && WaitToSee.seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay ₹719.10 for Chemistry for Class 12"));
        payWith("UPI");
        TestServer.waitFor(() -> server.store.all("coursePayments").size() == 1);
        JsonObject attempt = server.store.all("coursePayments").get(0);
        // The coupon typed on the overview travels through the checkout into the stored attempt.
        assertEquals("SAVE10 unpaid", attempt.get("couponCode").getAsString() + " " + attempt.get("status").getAsString());
    }

    @Test
    public void aCourseDocumentIsFetchedIntoTheCacheAndItsScreenSaysWhyNoPageIsDrawn() throws Exception {
        Activity content = content("9000000003");
        WaitToSee.words(content, "Chapter 1: Linear equations"); // the list is in
        // Formula sheet lies below the first screen of rows, so the list is scrolled to it before
        // the tap.
        Touch.tap(app.testing.ScrollTo.words(content.findViewById(R.id.rv_content), "Formula sheet"));
        Activity document = User.next(content);
        // The viewer shows its can't-draw message rather than pages; the test asserts the message,
        // not a rendering.
        WaitToSee.words(document, document.getString(R.string.pdf_pages_cannot_be_drawn));
        assertEquals("Formula sheet", document.getTitle().toString());
        // The bytes served for the document must equal the cached copy, named after content id 4,
        // the Formula sheet row; try-with-resources closes the resource stream.
        try (java.io.InputStream served = getClass().getClassLoader().getResourceAsStream("media/course/document.pdf")) {
            assertArrayEquals(served.readAllBytes(), java.nio.file.Files.readAllBytes(new java.io.File(document.getCacheDir(), "4.pdf").toPath()));
        }
    }

    @Test
    public void aDownloadableCourseDocumentOpensInAViewerThroughTheAppsFileProvider() {
        // Content 4 is marked downloadable before the list opens, so its row shows the download
        // icon that the test taps.
        JsonObject downloadable = new JsonObject();
        downloadable.addProperty("downloadable", 1);
        server.store.update("courseContents", 4, downloadable);
        Activity content = content("9000000003");
        WaitToSee.words(content, "Chapter 1: Linear equations"); // the list is in
        Touch.tap(app.testing.ScrollTo.row(content.findViewById(R.id.rv_content), "Formula sheet", R.id.iv_download_doc));
        // Peeks first so the wait does not use up the intent, then takes it with
        // getNextStartedActivity.
        TestServer.waitFor(() -> shadowOf(content).peekNextStartedActivity() != null);
        android.content.Intent view = shadowOf(content).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme()); // a file: address crashes a viewer's start on Android 7 and later
    }

    @Test
    public void withTheOrgsWatermarkOnThePlayerShowsTheViewersNameAndNumber() {
        JsonObject org = new JsonObject();
        org.addProperty("watermarkStatus", 1);
        server.store.update("orgs", 1, org);
        try {
            Activity content = content("9000000003");
            // The org config reaches the app after sign-in; opening the video before the watermark
            // flag is set would show no watermark.
            TestServer.waitFor(RevolveTextView::getWatermarkEnabled);
            Touch.tap(WaitToSee.words(content, "Solving two-step equations"));
            Activity screen = User.next(content);
            player = (ExoPlayer) ((PlayerView) screen.findViewById(R.id.player_view)).getPlayer();
            // The watermark joins the signed-in viewer's name and mobile with a colon.
            WaitToSee.words(screen, "Meera Iyer:9000000003");
        } finally { // the config is app-wide: the next test's user starts without it
            app.state.AppStateFlows.INSTANCE.getUserConfigFlow().setValue(null);
            RevolveTextView.setWatermarkEnabled(false);
        }
    }

    @Test
    public void aCoOwnerOpensAPaidVideoOfCourseOne() {
        // A co-owner who has not bought the course gets the same paid video as the bought student.
        ExoPlayer video = play(content("9000000002"), "Solving two-step equations");
        assertEquals(server.baseUrl() + "v2/course/videos/3", video.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aStudentSeesNoTutorControlsOnFreeTestsAndTheOverviewAndTheStandInRefusesHerTest() {
        MainTabActivity home = User.signInHome(server, "9000000005");
        Activity tests = User.fromDrawer(home, "Free tests");
        // Free tests from the drawer opens the multilevel folder screen rather than a flat list.
        assertEquals(co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity.class, tests.getClass());
        WaitToSee.words(tests, "Weekly tests");
        assertFalse(WaitToSee.seen(tests, "Add free tests for your students"));
        boolean refused = false;
        try {
            // Calls the data manager directly with the student's token, skipping the UI;
            // blockingFirst rethrows the refused call's error as a RuntimeException.
            ClassplusApplication.getInstance().getDataManager().addFreeTest(ClassplusApplication.getInstance().getDataManager().getAccessToken(), "My test", "https://tests.example/mine").blockingFirst();
        } catch (RuntimeException e) {
            refused = true;
        }
        assertTrue(refused);
        // The refusal left nothing behind in the server's free tests.
        assertEquals(0, server.store.where("freeTests", t -> "My test".equals(t.get("name").getAsString())).size());
        Activity overview = overview(home, "Class 10 Maths crash course");
        WaitToSee.words(overview, "Ravi Nair"); // the faculties are in
        WaitToSee.words(overview, "12 Month validity: ₹998.00");
        // Each control's label is also the failure message, naming which tutor control showed.
        for (String control : new String[]{"Edit", "Delete", "Add a faculty"}) assertFalse(control, WaitToSee.seen(overview, control));
    }

    @Test
    public void aFoldersOngoingTestOpens() {
        Activity tests = User.fromDrawer(User.signInHome(server, "9000000005"), "Free tests");
        Touch.tap(WaitToSee.words(tests, "Weekly tests"));
        Activity folder = User.next(tests);
        Touch.tap(WaitToSee.words(folder, "Unit test: algebra")); // ongoing
        Activity test = User.next(folder);
        assertEquals(CMSWebviewActivity.class, test.getClass());
        // The stored testURL's first character is dropped before appending it to baseUrl(), and
        // the result must be the URL the web screen gets as PARAM_ONE.
        assertEquals(server.baseUrl() + server.store.first("freeTests", t -> "Unit test: algebra".equals(t.get("name").getAsString())).get("testURL").getAsString().substring(1),
            test.getIntent().getStringExtra("PARAM_ONE"));
    }
}
