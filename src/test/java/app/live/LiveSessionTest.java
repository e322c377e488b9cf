/*
 * Drives a live class end to end in Robolectric through the LiveClass helper and socket peers. In
 * the usual flow the tutor signs in and opens batch 1's class, and the test waits for the status
 * text to read "Live now". It then reads the class's session id from the test server's store, and
 * Peer sockets join that session as other users. Each check waits either on what a peer received,
 * on the app's shared message list in AppContainer, or on rows in the server's store. Every test
 * assigns live first, and tearDown closes it after each test.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AppContainer;
import app.testing.TestServer;
import co.stan.xxnzg.R;

/** Job 1: a tutor starts a batch's live class, a student joins it, they chat, the tutor ends it. */
@RunWith(RobolectricTestRunner.class)
public class LiveSessionTest {
    /**
     * Made anew by each test and closed in tearDown.
     */
    private LiveClass live;
    /**
     * A socket peer joined as user 3; only the tests that need a student set it.
     */
    private LiveClass.Peer student;

    @After
    public void tearDown() {
        live.close();
    }

    @Test
    public void tutorStartsStudentJoinsChatsAndTheClassEnds() throws Exception {
        live = new LiveClass();
        live.signIn("9000000001");
        Activity host = live.openClass(1, "Class 10 Maths");
        TextView status = host.findViewById(R.id.tvConnecting);
        // The session id is read only after this wait; with no class started liveSession(1) is
        // null (see the no-credits test), so calling get on it would throw.
        TestServer.waitFor(() -> status.getText().toString().equals("Live now"));
        String sessionId = live.liveSession(1).get("sessionId").getAsString();
        live.waitForTutorInClass();

        student = new LiveClass.Peer(live, 3, sessionId);
        TextView count = host.findViewById(R.id.tvTotalParticipantCount);
        // The count reads 1 with the tutor and this one student in the class, so the tutor is left
        // out of it.
        TestServer.waitFor(() -> count.getText().toString().equals("Participants: 1") && student.got("class_started"));

        student.emit("message", "{\"messageDetails\":{\"userType\":1,\"messageText\":\"Good morning\"}}");
        TestServer.waitFor(() -> !AppContainer.Companion.getInstance().getMessageList().isEmpty());
        assertEquals("Meera Iyer", AppContainer.Companion.getInstance().getMessageList().get(0).getName());
        // Sent from the tutor's side, so it must cross the socket before the student's peer can
        // see it.
        AppContainer.Companion.getInstance().sendChatMessage("Welcome");
        TestServer.waitFor(() -> student.received.stream().anyMatch(e -> e.startsWith("message ") && e.contains("Welcome")));

        // A click on the end-call view alone ends the class; the student's class_ended event and
        // the stored status then confirm it.
        host.findViewById(R.id.ivNewEndCall).performClick();
        TestServer.waitFor(() -> student.got("class_ended"));
        assertEquals("ended", live.liveSession(1).get("status").getAsString());
        assertEquals(599, live.server.store.all("liveCredits").get(0).get("minutesLeft").getAsInt()); // the class used a minute
        // One stored row for each message: the student's greeting and the tutor's reply.
        assertEquals(2, live.server.store.all("liveChats").size());
    }

    /** The way in: the tutor starts batch 1's class from the upcoming classes' Join, then a student joins it the same way. */
    @Test
    public void tutorStartsAndStudentJoinsFromTheUpcomingClasses() throws Exception {
        live = new LiveClass();
        // The tutor starts the class only through the Join of that title in the upcoming list,
        // with no openClass call.
        Activity tutor = live.join(live.upcomingFromHome("9000000001", "Quadratic equations"), "Quadratic equations");
        TestServer.waitFor(() -> ((TextView) tutor.findViewById(R.id.tvConnecting)).getText().toString().equals("Live now"));
        assertEquals("live", live.liveSession(1).get("status").getAsString());

        // Tutor and student share the one app in the test, so the tutor's session is cleared
        // before the student signs in.
        co.classplus.app.ClassplusApplication.getInstance().getDataManager().clearSession(); // the student's phone
        Activity student = live.join(live.upcomingFromHome("9000000003", "Quadratic equations"), "Quadratic equations");
        TestServer.waitFor(() -> ((TextView) student.findViewById(R.id.tvConnecting)).getText().toString().equals("Live now"));
        // The student's screen shows the batch's name, not the class title she joined by.
        assertEquals("Class 10 Maths", ((TextView) student.findViewById(R.id.tvLiveClassName)).getText().toString());
        // The participant row can be written after the screen already shows "Live now", so this
        // waits instead of asserting at once.
        TestServer.waitFor(() -> live.server.store.first("liveParticipants", p -> p.get("userId").getAsInt() == 3) != null);
    }

    /** Who may join: Kabir, a student of batch 2, finds Join on batch 2's class once it starts. */
    @Test
    public void aStudentOfTheClassesBatchSeesItsJoin() throws Exception {
        live = new LiveClass();
        Activity upcoming = live.upcomingFromHome("9000000004", "Chemical bonding");
        assertEquals("Join", ((TextView) LiveClass.joinOf(upcoming, "Chemical bonding")).getText().toString());
    }

    /** The live gate held by the server: with the org's live credits gone, Join starts no class and the app says why. */
    @Test
    public void anOrgWithNoLiveCreditsCantStartAClassFromTheUpcomingClasses() throws Exception {
        live = new LiveClass();
        // The credit fields are changed before anyone taps Join, so the start request meets an org
        // with no plan and no minutes.
        com.google.gson.JsonObject credits = live.server.store.first("liveCredits", c -> c.get("orgId").getAsInt() == 1);
        credits.addProperty("eligible", 0);
        credits.addProperty("minutesLeft", 0);
        Activity host = live.join(live.upcomingFromHome("9000000001", "Quadratic equations"), "Quadratic equations");
        // The refusal comes back asynchronously as a toast, so the test polls for its text.
        TestServer.waitFor(() -> "Live classes are not part of your plan".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("The live class has not started", ((TextView) host.findViewById(R.id.tvConnecting)).getText().toString());
        // A refused start leaves no session row for batch 1.
        assertEquals(null, live.liveSession(1));
    }

    /** The rule the socket manager rests on: the user's own traffic (another device of the same user) is skipped. */
    @Test
    public void ownTrafficIsSkipped() throws Exception {
        live = new LiveClass();
        live.signIn("9000000001");
        Activity host = live.openClass(1, "Class 10 Maths");
        TestServer.waitFor(() -> ((TextView) host.findViewById(R.id.tvConnecting)).getText().toString().equals("Live now"));
        live.waitForTutorInClass();
        String sessionId = live.liveSession(1).get("sessionId").getAsString();
        // This peer signs in as user 1, the same user as the tutor already on the app.
        LiveClass.Peer sameUser = new LiveClass.Peer(live, 1, sessionId);
        student = new LiveClass.Peer(live, 3, sessionId);
        // Both peers must have chat_msgs, a sign they are in the room, before either emits;
        // otherwise a missing message could just be an early one.
        TestServer.waitFor(() -> sameUser.got("chat_msgs") && student.got("chat_msgs"));
        sameUser.emit("message", "{\"messageDetails\":{\"userType\":3,\"messageText\":\"From my phone\"}}");
        student.emit("message", "{\"messageDetails\":{\"userType\":1,\"messageText\":\"Hello\"}}");
        // Waiting on the student's later message gives the same user's earlier one time to arrive,
        // had the app kept it.
        TestServer.waitFor(() -> AppContainer.Companion.getInstance().getMessageList().stream().anyMatch(m -> "Hello".equals(m.getMessage())));
        assertTrue(AppContainer.Companion.getInstance().getMessageList().stream().noneMatch(m -> "From my phone".equals(m.getMessage())));
        // The extra peer is disconnected here because tearDown only closes live.
        sameUser.socket.disconnect();
    }
}
