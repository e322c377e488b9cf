/*
 * Checks the tutor's class settings in a live class: turning students' chat off and on, and the
 * camera choice. Each test opens batch 1's class as the tutor and waits for the side menu before
 * using Settings. The chat switch is toggled by its visible text "Students can chat". Each toggle
 * is checked in the session's stored chatEnabled flag, in the description text and, where a
 * student peer is joined, in the student_events it receives. One test also leaves by Back and
 * rejoins, to show the stored flag drives the switch on a fresh screen. tearDown disconnects the
 * student peer if a test made one, then closes the live helper.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import co.stan.xxnzg.R;

/** Job 4 and the chat lock: the tutor turns the class's chat off; students are told and their messages refused. */
@RunWith(RobolectricTestRunner.class)
public class LiveSettingsTest {
    private LiveClass live;
    private LiveClass.Peer student;

    @After
    public void tearDown() {
        // Only the first test joins a student peer, so it may be null here.
        if (student != null) student.socket.disconnect();
        live.close();
    }

    @Test
    public void tutorTurnsChatOffAndTheLockHolds() throws Exception {
        live = new LiveClass();
        live.signIn("9000000001");
        Activity host = live.openClass(1, "Class 10 Maths");
        // The side menu showing is the sign the class screen is up; the session id is read only
        // after it.
        TestServer.waitFor(() -> host.findViewById(R.id.cl_livesession_side_menu).isShown());
        String sessionId = live.liveSession(1).get("sessionId").getAsString();
        student = new LiveClass.Peer(live, 3, sessionId);
        // chat_msgs reaching the peer shows it is in the room, so it will get the lock event that
        // follows.
        TestServer.waitFor(() -> student.got("chat_msgs"));

        Touch.tap(host.findViewById(R.id.tvSettings));
        TextView description = host.findViewById(R.id.tvChatDescription);
        assertEquals("Turn off to stop students from chatting", description.getText().toString());
        // The switch is found by its label text, not by its id.
        User.tap(host, "Students can chat");

        // The store's chatEnabled goes from 1 to 0 on this tap; the description then switches to
        // the turn-on text.
        TestServer.waitFor(() -> live.liveSession(1).get("chatEnabled").getAsInt() == 0);
        assertEquals(host.getString(R.string.turn_on_chat_description), description.getText().toString());
        // Students are told through a student_events payload carrying eventType 98.
        TestServer.waitFor(() -> student.received.stream().anyMatch(e -> e.startsWith("student_events ") && e.contains("\"eventType\":98")));
        student.emit("message", "{\"messageDetails\":{\"userType\":1,\"messageText\":\"Can I ask?\"}}");
        // The test checks that nothing is stored, so it has no condition to poll; a fixed pause
        // gives the server time to handle the message first.
        Thread.sleep(500);
        assertTrue(live.server.store.all("liveChats").isEmpty());

        // The option menu closes Settings, and its switch view leaves the hierarchy, which lets
        // the next tap reopen the panel fresh.
        Touch.tap(host.findViewById(R.id.ivOptionMenu));
        TestServer.waitFor(() -> host.findViewById(R.id.switchRepliesChat) == null);

        // Settings opened again show chat off, and one tap turns it on: Meera is told (her bar goes).
        Touch.tap(host.findViewById(R.id.tvSettings));
        android.widget.CompoundButton chatSwitch = host.findViewById(R.id.switchRepliesChat);
        assertFalse(chatSwitch.isChecked());
        assertEquals(host.getString(R.string.turn_on_chat_description), ((TextView) host.findViewById(R.id.tvChatDescription)).getText().toString());
        User.tap(host, "Students can chat");
        TestServer.waitFor(() -> live.liveSession(1).get("chatEnabled").getAsInt() == 1);
        assertTrue(chatSwitch.isChecked());
        // The event sent when chat is turned back on carries isAllowed true, which tells it apart
        // from the earlier lock event.
        TestServer.waitFor(() -> student.received.stream().anyMatch(e -> e.startsWith("student_events ") && e.contains("\"eventType\":98") && e.contains("\"isAllowed\":true")));
    }

    @Test
    public void tutorWhoRejoinsSeesChatOffInSettings() throws Exception {
        live = new LiveClass();
        live.signIn("9000000001");
        Activity host = live.openClass(1, "Class 10 Maths");
        TestServer.waitFor(() -> host.findViewById(R.id.cl_livesession_side_menu).isShown());
        // The tutor must be in the class before the toggle, so the rejoin later follows a stored
        // chatEnabled of 0.
        live.waitForTutorInClass();
        Touch.tap(host.findViewById(R.id.tvSettings));
        User.tap(host, "Students can chat");
        TestServer.waitFor(() -> live.liveSession(1).get("chatEnabled").getAsInt() == 0);

        // She leaves by Back and joins the same class again: Settings open with chat off, and one tap turns it on.
        ((androidx.activity.ComponentActivity) host).getOnBackPressedDispatcher().onBackPressed();
        // Back finishes the screen at once; the leave itself reaches the server later.
        assertTrue(host.isFinishing());
        // The clientId of her first connection, captured before rejoining so the new connection
        // can be told apart from it.
        String left = live.server.store.first("liveParticipants", p -> p.get("userId").getAsInt() == 1).get("clientId").getAsString();
        Activity again = live.openClass(1, "Class 10 Maths");
        TestServer.waitFor(() -> again.findViewById(R.id.cl_livesession_side_menu).isShown());
        // in the class again on a new connection (the one she left may still stand for a moment)
        TestServer.waitFor(() -> live.server.store.first("liveParticipants", p -> p.get("userId").getAsInt() == 1 && !p.get("clientId").getAsString().equals(left)) != null);
        Touch.tap(again.findViewById(R.id.tvSettings));
        android.widget.CompoundButton chatSwitch = again.findViewById(R.id.switchRepliesChat);
        // A fresh screen shows the switch off, so it takes its state from the stored flag and not
        // from the screen she left.
        assertFalse(chatSwitch.isChecked());
        assertEquals(again.getString(R.string.turn_on_chat_description), ((TextView) again.findViewById(R.id.tvChatDescription)).getText().toString());
        User.tap(again, "Students can chat");
        TestServer.waitFor(() -> live.liveSession(1).get("chatEnabled").getAsInt() == 1);
        assertTrue(chatSwitch.isChecked());
    }

    @Test
    public void tutorOpeningSettingsKeepsTheFrontCamera() throws Exception {
        live = new LiveClass();
        live.signIn("9000000001");
        Activity host = live.openClass(1, "Class 10 Maths");
        TestServer.waitFor(() -> host.findViewById(R.id.cl_livesession_side_menu).isShown());

        // The class starts on the front camera; opening Settings (twice) neither shows nor picks the back one.
        Touch.tap(host.findViewById(R.id.tvSettings));
        android.widget.Spinner camera = host.findViewById(R.id.spCameraType);
        // Front camera is the class's starting selection.
        assertEquals("Front camera", camera.getSelectedItem().toString());
        Touch.tap(host.findViewById(R.id.ivOptionMenu));
        // Waits until the spinner leaves the view tree, so the next tap opens Settings anew rather
        // than touching the old panel.
        TestServer.waitFor(() -> host.findViewById(R.id.spCameraType) == null);
        Touch.tap(host.findViewById(R.id.tvSettings));
        // The spinner is looked up again because the reopened panel has its own views.
        assertEquals("Front camera", ((android.widget.Spinner) host.findViewById(R.id.spCameraType)).getSelectedItem().toString());
    }
}
