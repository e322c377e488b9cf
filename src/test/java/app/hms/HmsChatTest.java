/*
 * Robolectric tests of the chat panel in a live class run on the HMS SDK. studentInClass stores a
 * live session for batch 2, and optionally a purchase of course 2 by user 5. It then signs in,
 * opens the class, builds the activity the class hands over to, and opens its chat. peerJoins gets
 * a room token from the server over HTTP and joins a second SDK instance to the room; that
 * instance's received messages collect in tutorGot. The tutor field holds the most recently joined
 * extra peer, and tearDown makes it leave, destroys the HMS activity and closes live, so each test
 * sets live before anything else.
 */
package app.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.hms.room.HMSChatFragment;
import app.live.LiveClassAccess;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.ui.binding.ChatBindingBase;
import co.stan.xxnzg.R;
import live.hms.video.error.HMSException;
import live.hms.video.sdk.HMSSDK;
import live.hms.video.sdk.HMSUpdateListener;
import live.hms.video.sdk.models.HMSConfig;
import live.hms.video.sdk.models.HMSMessage;
import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.HMSRoom;
import live.hms.video.sdk.models.enums.HMSPeerUpdate;

/** The HMS class's chat panel: a student in the app, the tutor as the other peer of the room (100ms stand-in). */
@RunWith(RobolectricTestRunner.class)
public class HmsChatTest {
    private LiveClassAccess live;
    private ActivityController<HMSLiveClassActivity> hms;
    /**
     * peerJoins overwrites this on every call, so a test that joins two peers keeps the first one
     * in its own variable.
     */
    private HMSSDK tutor;
    /**
     * A copy-on-write list, so the waits can go through it while the SDK listener adds to it.
     */
    private final List<HMSMessage> tutorGot = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        // A test that has already made its peer leave sets this to null, so the peer does not
        // leave twice.
        if (tutor != null) tutor.leave(null);
        if (hms != null) hms.destroy();
        live.close();
    }

    /** Batch 2's class, live on HMS, started by tutor 1; student 5 signed in (a buyer of its course or not). */
    private Activity studentInClass(boolean bought) throws Exception {
        live = new LiveClassAccess();
        JsonObject session = new JsonObject();
        // The string fields of the session; the next line sets its flags to 1.
        for (String[] p : new String[][]{{"status", "live"}, {"sessionId", "live-1"}, {"streamKey", "stream-1"}}) session.addProperty(p[0], p[1]);
        for (String p : new String[]{"chatEnabled", "audioEnabled", "videoEnabled", "isHms"}) session.addProperty(p, 1);
        session.addProperty("batchId", 2);
        session.addProperty("tutorId", 1);
        session.addProperty("courseId", 2);
        live.server.store.insert("liveSessions", session);
        // With no purchase row, user 5 has not bought course 2, and the chat is locked for her.
        if (bought) {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("userId", 5);
            purchase.addProperty("courseId", 2);
            live.server.store.insert("coursePurchases", purchase);
        }
        live.signIn("9000000005");
        Activity socketHost = live.openClass(2, "Class 12 Chemistry");
        TestServer.waitFor(socketHost::isFinishing);
        // Robolectric records a started activity but does not launch it, so the intent is taken
        // here and the HMS host is built from it by hand.
        Intent next = shadowOf(socketHost).getNextStartedActivity();
        hms = Robolectric.buildActivity(HMSLiveClassActivity.class, next).setup();
        Activity student = hms.get();
        // The chat button is tapped only once it is shown.
        TestServer.waitFor(() -> student.findViewById(R.id.btnLiveChat).isShown());
        Touch.tap(student.findViewById(R.id.btnLiveChat));
        return student;
    }

    /** The tutor joins the room with the token the server gives tutor 1. */
    private void tutorJoins() throws Exception {
        peerJoins(1, "live-1");
    }

    /** The other user joins the room as a plain peer of the stand-in, with the token the server gives it. */
    private void peerJoins(int userId, String sessionId) throws Exception {
        JsonObject s = new JsonObject();
        // This session row lets the token request below authenticate. For user 1, the token is
        // "hms-1", sent as x-access-token.
        s.addProperty("token", "hms-" + userId);
        s.addProperty("userId", userId);
        live.server.store.insert("sessions", s);
        // For the first test this requests v2/live/sessions/live-1/hms-token.
        HttpURLConnection c = (HttpURLConnection) new URL(live.server.baseUrl() + "v2/live/sessions/" + sessionId + "/hms-token").openConnection();
        c.setRequestProperty("x-access-token", "hms-" + userId);
        String body;
        try (InputStream in = c.getInputStream()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        // The room token is read from data.token in the JSON reply.
        String token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        tutor = new HMSSDK.Builder(RuntimeEnvironment.getApplication()).build();
        // Every extra peer joins under the name "Tutor" whatever its user id. That is why chat
        // rows from these peers start with "Tutor: ".
        tutor.join(new HMSConfig("Tutor", token, null), new HMSUpdateListener() {
            @Override public void onJoin(HMSRoom room) {}
            @Override public void onPeerUpdate(HMSPeerUpdate type, HMSPeer peer) {}
            @Override public void onMessageReceived(HMSMessage message) { tutorGot.add(message); }
            @Override public void onError(HMSException error) {}
        });
        // Waits until the room lists at least two peers: this one and the app's own.
        TestServer.waitFor(() -> tutor.getPeers().size() >= 2);
    }

    private ChatBindingBase chat(Activity student) {
        // Finds the chat fragment by its CHAT_PANEL tag and returns the data binding attached to
        // its view.
        HMSChatFragment panel = (HMSChatFragment) ((FragmentActivity) student).getSupportFragmentManager().findFragmentByTag(HMSLiveClassActivity.CHAT_PANEL);
        return androidx.databinding.DataBindingUtil.getBinding(panel.requireView());
    }

    @Test
    public void aStudentsMessageReachesTheTutorAndTheTutorsReachesTheStudent() throws Exception {
        Activity student = studentInClass(true);
        tutorJoins();
        ChatBindingBase chat = chat(student);
        // The first-time tips are dismissed before the input is used.
        Touch.tap(chat.getLlGotItParent().getBtnGotIt());
        app.testing.Type.into(chat.getMessagePanel().etEmoji, "Is this on the test?");
        Touch.tap(chat.getMessagePanel().ibSend);
        TestServer.waitFor(() -> !tutorGot.isEmpty());
        assertEquals("Is this on the test?", tutorGot.get(0).getMessage());

        tutor.sendBroadcastMessage("Yes, chapter 4", "chat", null);
        RecyclerView rows = chat.rvChat;
        // The two rows are the student's own message and the tutor's reply. Waiting for both to be
        // laid out ensures that getChildAt(1) exists.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2); // both rows laid out in the panel
        assertTrue(((TextView) rows.getChildAt(1)).getText().toString().startsWith("Tutor: Yes, chapter 4"));
    }

    @Test
    public void theTutorsListGetsAStudentWhoJoinsTheRoomAndLosesHimWhenHeLeaves() throws Exception {
        // This test runs on the tutor's side: user 1 opens the class, and student 5 joins as the
        // extra peer.
        live = new LiveClassAccess();
        live.signIn("9000000001");
        Activity socketHost = live.openClass(2, "Class 12 Chemistry");
        TestServer.waitFor(socketHost::isFinishing);
        hms = Robolectric.buildActivity(HMSLiveClassActivity.class, shadowOf(socketHost).getNextStartedActivity()).setup();
        TestServer.waitFor(() -> hms.get().findViewById(R.id.btnLiveChat).isShown());
        peerJoins(5, live.liveSession(2).get("sessionId").getAsString());
        // The waits poll this returned list, so the test relies on it being the list the app keeps
        // updating as peers come and go.
        List<co.classplus.app.data.model.antmedia.HMSRoomParticipants> people = app.core.LiveClassHelper.Companion.getInstance().getParticipants();
        TestServer.waitFor(() -> people.size() == 1);
        // The participant's customer user id is the joining user's id, given as a string.
        assertEquals("5", people.get(0).getPeer().getCustomerUserID());
        tutor.leave(null);
        // Cleared so that tearDown does not make the peer leave again.
        tutor = null;
        TestServer.waitFor(people::isEmpty);
    }

    /** A shared class's locked demo viewer (Zoya has not bought its course) writes from her room peer anyway: the room refuses it, no one gets it. */
    @Test
    public void aLockedDemoViewersMessageReachesNoOne() throws Exception {
        live = new LiveClassAccess();
        live.signIn("9000000001");
        Activity socketHost = live.openClass(2, "Class 12 Chemistry");
        TestServer.waitFor(socketHost::isFinishing);
        hms = Robolectric.buildActivity(HMSLiveClassActivity.class, shadowOf(socketHost).getNextStartedActivity()).setup();
        Activity host = hms.get();
        TestServer.waitFor(() -> host.findViewById(R.id.btnLiveChat).isShown());
        Touch.tap(host.findViewById(R.id.btnLiveChat));
        app.testing.WaitToSee.words(host, host.getString(R.string.chat_tutor_chat_on)); // the tutor's chat is on for students
        String sessionId = live.liveSession(2).get("sessionId").getAsString();
        // Only user 3 gets a purchase; user 5 has none in this test.
        JsonObject purchase = new JsonObject(); // Meera has bought the course: she may write
        purchase.addProperty("userId", 3);
        purchase.addProperty("courseId", 2);
        live.server.store.insert("coursePurchases", purchase);
        peerJoins(5, sessionId);
        // Zoya's instance is kept here before peerJoins for Meera overwrites the tutor field. Both
        // instances add what they receive to the same tutorGot list.
        HMSSDK zoya = tutor;
        peerJoins(3, sessionId);
        List<String> answers = new CopyOnWriteArrayList<>();
        // The result listener records whether the room accepted the broadcast or refused it.
        zoya.sendBroadcastMessage("Is this free?", "chat", new live.hms.video.sdk.HMSMessageResultListener() {
            @Override public void onSuccess(HMSMessage message) { answers.add("sent"); }
            @Override public void onError(HMSException error) { answers.add("refused"); }
        });
        TestServer.waitFor(() -> !answers.isEmpty());
        assertEquals("refused", answers.get(0));
        tutor.sendBroadcastMessage("Is it 4?", "chat", null);
        RecyclerView rows = chat(host).rvChat;
        // The host shows exactly one row, Meera's, so Zoya's refused message never reached it.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertTrue(((TextView) rows.getChildAt(0)).getText().toString().startsWith("Tutor: Is it 4?")); // the peer's name as it joined
        TestServer.waitFor(() -> tutorGot.stream().anyMatch(m -> m.getMessage().equals("Is it 4?"))); // Zoya's peer gets Meera's, Meera's gets nothing of Zoya's
        assertTrue(tutorGot.stream().noneMatch(m -> m.getMessage().equals("Is this free?")));
        // Zoya's peer leaves here, because tearDown only handles the tutor field, which now holds
        // Meera's peer.
        zoya.leave(null);
    }

    @Test
    public void aStudentWhoHasNotBoughtTheCourseFindsTheChatLocked() throws Exception {
        Activity student = studentInClass(false);
        ChatBindingBase chat = chat(student);
        // Without a purchase, the input row and the send button stay hidden.
        assertFalse(chat.getMessagePanel().llMessageParent.isShown());
        assertFalse(chat.getMessagePanel().ibSend.isShown());
        Touch.tap(chat.getLlGotItParent().getBtnGotIt()); // the chat's first-time tips, then the input's place
        User.text(chat.getRoot(), student.getString(R.string.chat_locked_buy_course));
    }

    @Test
    public void theTutorTurningChatOffShowsTheStudentTheDisabledPanel() throws Exception {
        Activity student = studentInClass(true);
        tutorJoins();
        // A message of the METADATA type carries the room's state as JSON. This test relies on its
        // chat field being false.
        tutor.sendBroadcastMessage("{\"chat\":false,\"hr\":true,\"pc\":false,\"blocked\":[]}", HmsClassRoom.METADATA, null);
        ChatBindingBase chat = chat(student);
        // The student's panel swaps to the blocked view once the metadata arrives.
        TestServer.waitFor(() -> chat.getBlockedPanel().getRoot().isShown());
        assertEquals(student.getString(R.string.chat_disabled), chat.getBlockedPanel().getTvBlockedText().getText().toString());
    }
}
