/*
 * Opens a live class for batch 1 against the test server and checks what a student sees about the
 * class's course. A student without the course gets a card; its Buy popup leads to the course
 * page. A buyer gets no card, and the stream plays with its stats dialog and quality picker. Each
 * test creates its own LiveClass, and tearDown closes it. studentInClass seeds the live session
 * that the deeplink then opens.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import co.stan.xxnzg.R;

/** Jobs 6 and 7: a student who has not bought the class's course sees its card; Buy opens the course; the stats dialog. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseAndStatsTest {
    /**
     * Assigned at the start of each test rather than in a setup method; tearDown relies on it
     * having been set.
     */
    private LiveClass live;

    @After
    public void tearDown() {
        live.close();
    }

    /**
     * The session must be in the store before openClass, so the screen finds batch 1 already live;
     * courseId 1 ties the class to the course whose card the tests check.
     */
    private Activity studentInClass() {
        JsonObject session = new JsonObject();
        session.addProperty("batchId", 1);
        session.addProperty("status", "live");
        session.addProperty("sessionId", "live-1");
        session.addProperty("streamKey", "stream-1");
        session.addProperty("courseId", 1);
        session.addProperty("chatEnabled", 1);
        session.addProperty("audioEnabled", 1);
        session.addProperty("videoEnabled", 1);
        live.server.store.insert("liveSessions", session);
        return live.openClass(1, "Class 10 Maths");
    }

    @Test
    public void trialCardShowsTheCourseAndBuyOpensIt() throws Exception {
        live = new LiveClass();
        live.signIn("9000000005");
        Activity host = studentInClass();
        // Waits for the title view to exist and to carry the course's name, so the test goes on
        // only once the card has been filled.
        TestServer.waitFor(() -> host.findViewById(R.id.tvCourseTitle) != null
                && "Class 10 Maths crash course".equals(((TextView) host.findViewById(R.id.tvCourseTitle)).getText().toString()));
        // the card wraps its content: Leave and the panel area stay on the screen below it
        android.view.View root = host.getWindow().getDecorView();
        // Measures and lays out the whole window at a fixed 1080 by 1920 so views get real sizes;
        // without this every height stays 0 and the container check below could not pass.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(host.findViewById(R.id.fragmentContainer).getHeight() > 0);
        assertEquals("Buy course", ((TextView) host.findViewById(R.id.tvBuyCourse)).getText().toString());
        host.findViewById(R.id.tvBuyCourse).performClick();
        // A condition that is true at once, used only to let one waiting pass run before the popup
        // is looked up by its tag.
        TestServer.waitFor(() -> true);
        // The popup is found by its fragment tag; if the click did not show it, popup is null and
        // the next line throws.
        DialogFragment popup = (DialogFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("BuyCourseLiveClassFragment");
        assertEquals("Class 10 Maths crash course", ((TextView) popup.getDialog().findViewById(R.id.tvCourseTitle)).getText().toString());
        assertEquals("View course", ((TextView) popup.getDialog().findViewById(R.id.tvViewCourse)).getText().toString());
        assertEquals("Buy now", ((TextView) popup.getDialog().findViewById(R.id.btnBuyNow)).getText().toString());
        // the course's tags, as its feed cards show them: the students enrolled
        androidx.recyclerview.widget.RecyclerView tags = popup.getDialog().findViewById(R.id.rvTags);
        assertEquals(1, tags.getAdapter().getItemCount());
        popup.getDialog().findViewById(R.id.btnBuyNow).performClick();
        // Buy now is expected to start the course page directly; PARAM_ONE carries course id 1 as
        // a string, the courseId of the seeded session.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("app.overview.CourseOverviewActivity", opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("PARAM_ONE"));
    }

    /** Kabir, a student of the batch without its course, joins the tutor's class from home's Live classes: its trial card shows the course and no row that nothing fills. */
    @Test
    public void aDemoViewersTrialCardFromHomeShowsNoEmptyRow() throws Exception {
        live = new LiveClass();
        // Deletes user 4's purchase of course 1, so that student counts as not owning the course
        // and is shown the trial card.
        live.server.store.removeWhere("coursePurchases", p -> p.get("userId").getAsInt() == 4 && p.getAsJsonObject("course").get("id").getAsInt() == 1);
        live.join(live.upcomingFromHome("9000000001", "Quadratic equations"), "Quadratic equations");
        // The tutor has joined first; waiting for batch 1's session in the store means the student
        // joins a class already running.
        TestServer.waitFor(() -> live.liveSession(1) != null);
        co.classplus.app.ClassplusApplication.getInstance().getDataManager().clearSession(); // the student's phone
        Activity host = live.join(live.upcomingFromHome("9000000004", "Quadratic equations"), "Quadratic equations");
        // WaitToSee returns the course title once it is shown; from its root view the card's top
        // container is taken, and every shown text in it is checked.
        android.view.View card = app.testing.WaitToSee.words(host, "Class 10 Maths crash course").getRootView().findViewById(R.id.ll_top);
        // The failure message names the empty view's resource entry, so the row that nothing
        // filled can be found.
        for (TextView text : shownTexts(card, new java.util.ArrayList<>())) assertTrue("an empty " + text.getResources().getResourceEntryName(text.getId()), text.length() > 0);
    }

    /**
     * Depth-first walk that adds each TextView whose isShown is true, meaning it and all its
     * ancestors are visible; children of a hidden group are still visited but fail isShown
     * themselves. Fills and returns the list passed in.
     */
    private static java.util.List<TextView> shownTexts(android.view.View view, java.util.List<TextView> found) {
        if (view instanceof TextView && view.isShown()) found.add((TextView) view);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) shownTexts(((android.view.ViewGroup) view).getChildAt(i), found);
        return found;
    }

    @Test
    public void aBuyerSeesNoTrialCardAndPlaysTheStreamWithItsQualitiesAndStats() throws Exception {
        live = new LiveClass();
        // Called before the class opens, so the device already reports video decoding when the
        // screen's player starts.
        TestServer.deviceDecodesVideo();
        live.signIn("9000000003");
        Activity host = studentInClass();
        TestServer.waitFor(() -> host.findViewById(R.id.cl_livesession_side_menu).isShown()
                && ((app.livesession.LiveSessionActivity) host).getViewModel().getCourseDetailsLiveData().getValue() != null); // the course's answer decides the card
        // Checked only after the course details have arrived; an absent title before that answer
        // would prove nothing.
        assertNull(host.findViewById(R.id.tvCourseTitle));
        // the class's stream plays
        TestServer.waitFor(() -> host.findViewById(R.id.ivVideoQuality).isShown());
        androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer) ((androidx.media3.ui.PlayerView) host.findViewById(R.id.exo_player_am)).getPlayer();
        // the player's clock is the device's: it moves on as the class plays
        TestServer.waitFor(() -> {
            // Moves the main looper's clock on by 100 ms each pass so the player's scheduled work
            // runs; the loop ends once the player has a video format.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return player.getVideoFormat() != null;
        });
        // the stats dialog shows what the player plays
        host.findViewById(R.id.ivDots).performClick();
        TestServer.waitFor(() -> true);
        DialogFragment stats = (DialogFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("stats");
        String width = ((TextView) stats.getDialog().findViewById(R.id.tvWidthValue)).getText().toString();
        // Any of the stream's three widths is accepted, since which track the player picks is not
        // fixed.
        assertTrue(width, width.matches("(426|854|1280) px"));
        stats.dismiss();
        // its Quality picker lists the stream's qualities
        host.findViewById(R.id.ivVideoQuality).performClick();
        TestServer.waitFor(() -> true);
        // The picker is a PopupWindow, not a fragment, so it is taken from the application
        // shadow's latest popup.
        android.view.ViewGroup picker = (android.view.ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        java.util.List<String> qualities = new java.util.ArrayList<>();
        collectQualities(picker, qualities);
        // Expected in the picker's child order, with Auto last.
        assertEquals("[720p HD, 480, 240, Auto]", qualities.toString());
    }

    /**
     * Depth-first, appends the text of every view whose id is tvBitrate, in child order.
     */
    private static void collectQualities(android.view.View view, java.util.List<String> out) {
        if (view.getId() == R.id.tvBitrate) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectQualities(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }
}
