/*
 * Signs in, opens the updates screen for course 1 through its deeplink, and checks the feed
 * against the local test server. The ActivityController is kept in a field so a test can recreate
 * the screen. shown then re-reads the activity, the list and the feed fragment, and waits until
 * the fragment's view model stops loading. The tests cover the counters, the screen and extras
 * that each row opens, the play log written for a video, a refresh that empties the
 * "courseUpdates" store and changes the course's contents, and a non-buyer who gets an empty feed.
 */
package app.misc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.videostore.content.ContentBaseModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity;
import co.classplus.app.ui.common.pdfview.PdfViewerActivity;
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity;
import co.classplus.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity;
import co.stan.xxnzg.R;
import courseupdates.CourseUpdatesActivity;
import courseupdates.CourseUpdatesFragment;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's updates feed from its deeplink: counts and rows, each row opening its screen; Refresh applies the updates; non-buyers get none. */
@RunWith(RobolectricTestRunner.class)
public class CourseUpdatesTest {
    private Server server;
    /**
     * Kept so a test can recreate the same activity through its controller.
     */
    private ActivityController<CourseUpdatesActivity> controller;
    /**
     * Set by shown each time. After recreate it still points to the destroyed activity until shown
     * runs again.
     */
    private CourseUpdatesActivity screen;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * The mobile number picks the account: the owner tutor in most tests, and a student without
     * the course in the last one.
     */
    private CourseUpdatesFragment open(String mobile) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("COURSE_UPDATES");
        link.setParamOne("1");
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null);
        // setup runs the activity through create, start and resume, so the feed fragment is
        // attached before shown looks for it.
        controller = Robolectric.buildActivity(CourseUpdatesActivity.class, intent).setup();
        return shown();
    }

    private CourseUpdatesFragment shown() {
        screen = controller.get();
        rv = screen.findViewById(R.id.rv_content_updates);
        // The feed is taken as the activity's first fragment.
        CourseUpdatesFragment feed = (CourseUpdatesFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The list and counters reflect server data only after loading ends, so every caller waits
        // here.
        TestServer.waitFor(() -> !feed.viewModel.isLoading());
        return feed;
    }

    /**
     * Forces layout so the row's view holder is bound. The 8000 height leaves room for all five
     * rows.
     */
    private View row(int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the intent that the click recorded, or null if the click started nothing.
     */
    private Intent tap(View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private String text(int id) { return ((TextView) screen.findViewById(id)).getText().toString(); }

    @Test
    public void tutorSeesUpdatesAndOpensThem() {
        open("9000000001");
        // Five rows, matching the counters below: 3 videos + 1 file + 1 test = 5.
        assertEquals(5, rv.getAdapter().getItemCount());
        // Each counter shows its number and its label on two lines.
        assertEquals("3\nVideo(s)", text(R.id.tv_videos));
        assertEquals("1\nFile(s)", text(R.id.tv_files));
        assertEquals("1\nTest(s)", text(R.id.tv_tests));

        // The first row's thumbnail opens the online player with content 101 passed as a
        // serialized extra.
        Intent video = tap(row(0).findViewById(R.id.iv_thumbnail));
        assertEquals(OnlineExoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(101, ((ContentBaseModel) video.getSerializableExtra(OnlineExoPlayerActivity.PARAM_CONTENT)).getId());
        // Opening the video also logs a play on the server, asynchronously, so the store is
        // polled.
        TestServer.waitFor(() -> !server.store.all("contentPlayLogs").isEmpty());
        assertEquals(101, server.store.all("contentPlayLogs").get(0).get("contentId").getAsInt());

        // The second video opens the play-video screen with only its video id as an extra.
        Intent youtube = tap(row(1).findViewById(R.id.iv_thumbnail));
        assertEquals(PlayVideoActivity.class.getName(), youtube.getComponent().getClassName());
        assertEquals("aBcDeFgHiJk", youtube.getStringExtra("PARAM_VIDEO_ID"));

        // File and test rows open on a click of the whole row, not the thumbnail.
        Intent pdf = tap(row(2));
        assertEquals(PdfViewerActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("https://media.example/doc103.pdf", pdf.getStringExtra("PARAM_DOC_URL"));

        Intent test = tap(row(3));
        assertEquals(CMSWebviewActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("https://tests.example/104", test.getStringExtra("PARAM_CMS_URL"));
    }

    @Test
    public void updatesStayAfterThePhoneIsTurned() {
        open("9000000001");
        // Setting the landscape qualifier and recreating simulates turning the phone. shown then
        // picks up the new activity, list and fragment.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        shown();
        assertEquals(5, rv.getAdapter().getItemCount());
        // Content visible and empty state hidden after recreation shows that the updates were
        // kept.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_content).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void refreshAppliesTheUpdates() {
        CourseUpdatesFragment feed = open("9000000001");
        screen.findViewById(R.id.btn_refresh).performClick();
        // Waits on the store, the loading flag and the empty layout together. Checking the store
        // alone could pass before the screen had reloaded.
        TestServer.waitFor(() -> server.store.all("courseUpdates").isEmpty() && !feed.viewModel.isLoading()
                && screen.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        // Refresh changes the course itself: content 3 is removed and a content named "Chapter 2
        // test" is present.
        assertNull(server.store.find("courseContents", 3));
        assertNotNull(server.store.first("courseContents", c -> c.get("name").getAsString().equals("Chapter 2 test")));
        assertEquals(View.GONE, screen.findViewById(R.id.layout_content).getVisibility());
    }

    @Test
    public void studentWhoHasNotBoughtTheCourseGetsNoUpdates() {
        open("9000000005");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_content).getVisibility());
        // The updates still exist in the store, so the empty feed comes from who is asking, not
        // from missing data.
        assertFalse(server.store.all("courseUpdates").isEmpty());
        // No row was opened, so no play was logged.
        assertTrue(server.store.all("contentPlayLogs").isEmpty());
    }
}
