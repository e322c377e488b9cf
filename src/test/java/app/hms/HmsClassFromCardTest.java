/*
 * A student reaches a live HMS class from the upcoming classes list, then uses the class's
 * controls by touch. classHasStarted stores a live session for batch 2 and a purchase of course 2
 * by user 5. It also sets the Chemical bonding class to start in 0 minutes, so its card offers
 * Join. The test follows each started activity by building it with Robolectric, and keeps both
 * controllers so that tearDown destroys them. It checks the class title, raises the hand through
 * the chat, and opens Stats.
 */
package app.hms;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.live.LiveClassAccess;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The HMS class as a student reaches it: Join on its card among the upcoming classes, then the class's own controls, by touch. */
@RunWith(RobolectricTestRunner.class)
public class HmsClassFromCardTest {
    private LiveClassAccess live;
    /**
     * A wildcard type, because the activity Join starts is known only from the intent's class name
     * at run time.
     */
    private ActivityController<? extends Activity> socketHost;
    private ActivityController<HMSLiveClassActivity> hms;

    @After
    public void tearDown() {
        if (hms != null) hms.destroy();
        if (socketHost != null) socketHost.destroy();
        live.close();
    }

    /** Batch 2's class has started on HMS (the tutor's start leaves it so); its card's Join shows. */
    private void classHasStarted() {
        JsonObject session = new JsonObject();
        for (String[] p : new String[][]{{"status", "live"}, {"sessionId", "live-1"}, {"streamKey", "stream-1"}}) session.addProperty(p[0], p[1]);
        // This loop sets tutorId to 1 along with the chatEnabled and isHms flags.
        for (String p : new String[]{"chatEnabled", "isHms", "tutorId"}) session.addProperty(p, 1);
        session.addProperty("batchId", 2);
        session.addProperty("courseId", 2);
        live.server.store.insert("liveSessions", session);
        // With startsInMinutes at 0, the class's card shows Join.
        live.server.store.first("liveClasses", c -> "Chemical bonding".equals(c.get("title").getAsString())).addProperty("startsInMinutes", 0);
        JsonObject bought = new JsonObject(); // the student bought the class's course: its chat is open to her
        bought.addProperty("userId", 5);
        bought.addProperty("courseId", 2);
        live.server.store.insert("coursePurchases", bought);
    }

    @Test
    public void aStudentJoinsFromTheClasssCardAndRaisesHerHand() throws Exception {
        live = new LiveClassAccess();
        classHasStarted();
        Activity upcoming = User.fromDrawer(User.signInHome(live.server, "9000000005"), "Upcoming live classes");
        android.view.View cards = upcoming.findViewById(R.id.vp_upcoming_classes);
        TestServer.waitFor(() -> ((androidx.viewpager.widget.ViewPager) cards).getChildCount() > 0);
        // Once the pager has cards, the main looper is idled so that work still queued on it runs
        // before Join is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        User.tap(cards, "Join");

        Intent join = shadowOf(upcoming).getNextStartedActivity();
        // Whatever activity Join named is built from its class name, with the same intent.
        socketHost = Robolectric.buildActivity(Class.forName(join.getComponent().getClassName()).asSubclass(Activity.class), join).setup();
        TestServer.waitFor(socketHost.get()::isFinishing); // a class on HMS goes to its own host
        hms = Robolectric.buildActivity(HMSLiveClassActivity.class, shadowOf(socketHost.get()).getNextStartedActivity()).setup();
        HMSLiveClassActivity student = hms.get();
        TestServer.waitFor(() -> student.findViewById(R.id.btnLiveChat).isShown());
        assertTrue(User.text(student.getWindow().getDecorView(), "Class 12 Chemistry").isShown());

        User.tap(student, "Chat");
        Touch.tap(student.findViewById(R.id.etEmoji)); // the chat's input, tapped, opens the chat with its hand
        Touch.tap(student.findViewById(R.id.ibHandRaise));
        // The local peer is read from the SDK kept in ChatPreferenceStore. Its metadata is wrapped
        // in String.valueOf, so null metadata becomes "null" and the wait keeps polling instead of
        // throwing.
        TestServer.waitFor(() -> String.valueOf(ChatPreferenceStore.INSTANCE.getHmsSdk().getLocalPeer().getMetadata()).contains("HR_REQ"));

        User.tap(student, "Stats");
        TestServer.waitFor(() -> student.getSupportFragmentManager().findFragmentByTag("stats") != null);
        // A dialog fragment tagged "stats" with a dialog shows that Stats opened its popup.
        assertNotNull(((DialogFragment) student.getSupportFragmentManager().findFragmentByTag("stats")).getDialog());
    }
}
