package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.hms.room.LiveChatFragment;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.ui.binding.ChatFragmentBinding;
import co.stan.xxnzg.R;

/** Job 2: the chat panel of the socket class (LiveChatFragment), opened by the host's Chat button. */
@RunWith(RobolectricTestRunner.class)
public class LiveChatTest {
    private LiveClass live;
    private LiveClass.Peer peer;

    @After
    public void tearDown() {
        live.close();
    }

    /** Opens the class's chat panel by a touch on the host's Chat and returns its binding. */
    private static ChatFragmentBinding openChat(Activity host) {
        TestServer.waitFor(() -> host.findViewById(R.id.cl_livesession_side_menu).isShown());
        Touch.tap(host.findViewById(R.id.tvLiveSessionChat));
        LiveChatFragment chat = (LiveChatFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("ChatFragment");
        return chat.chatFragmentBinding;
    }

    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) text.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        return text.toString();
    }

    /** Waits until the sockets' event thread (the app's and the peer's) has done what it had queued. */
    static void socketThreadDone() throws Exception {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        io.socket.thread.EventThread.exec(done::countDown);
        assertTrue(done.await(30, java.util.concurrent.TimeUnit.SECONDS));
    }

    /** Meera (the peer) asks "Is it 4?"; a frame of the chat falls after the socket's thread has added it and before the panel is told; then her row shows. */
    private void meeraAsks(ChatFragmentBinding chat) throws Exception {
        java.util.List<?> messages = app.core.AppContainer.Companion.getInstance().getMessageList();
        int before = messages.size();
        peer.emit("message", "{\"messageDetails\":{\"userType\":1,\"messageText\":\"Is it 4?\"}}");
        for (long end = System.currentTimeMillis() + 30_000; messages.size() == before && System.currentTimeMillis() < end; ) Thread.sleep(10); // the socket's thread has added it; the panel is not yet told
        rows(chat.rvChat); // a frame comes first
        TestServer.waitFor(() -> rows(chat.rvChat).contains("Meera Iyer: Is it 4?"));
    }

    @Test
    public void studentsMessageShowsInTheTutorsPanelAndTheTutorReplies() throws Exception {
        live = new LiveClass();
        live.signIn("9000000001");
        ChatFragmentBinding chat = openChat(live.openClass(1, "Class 10 Maths"));
        live.waitForTutorInClass();
        peer = new LiveClass.Peer(live, 3, live.liveSession(1).get("sessionId").getAsString());
        TestServer.waitFor(() -> peer.got("chat_msgs"));

        meeraAsks(chat);

        app.testing.Type.into(chat.getMessagePanel().etEmoji, "Yes, 4");
        Touch.tap(chat.getMessagePanel().ibSend);
        TestServer.waitFor(() -> peer.received.stream().anyMatch(e -> e.startsWith("message ") && e.contains("Yes, 4")));
        assertEquals("", chat.getMessagePanel().etEmoji.getText().toString());
        assertTrue(rows(chat.rvChat).contains("Yes, 4"));

        // Five of Meera's messages come in together: LiveData hands the posts of the first four and the
        // fifth's row on as one update (the panel is told while the socket's thread, its row added, waits
        // to post it), and the fifth's own post comes after. Each shows once, in order, with no crash.
        java.util.List<?> messages = app.core.AppContainer.Companion.getInstance().getMessageList();
        int before = messages.size();
        for (int i = 1; i <= 4; i++) peer.emit("message", "{\"messageDetails\":{\"userType\":1,\"messageText\":\"Step " + i + " done\"}}");
        for (long end = System.currentTimeMillis() + 30_000; messages.size() < before + 4 && System.currentTimeMillis() < end; ) Thread.sleep(10);
        socketThreadDone(); // the fourth's post is made
        java.lang.reflect.Field dataLock = androidx.lifecycle.LiveData.class.getDeclaredField("mDataLock");
        dataLock.setAccessible(true);
        synchronized (dataLock.get(app.core.AppContainer.Companion.getInstance().getMessageUpdates())) {
            peer.emit("message", "{\"messageDetails\":{\"userType\":1,\"messageText\":\"Step 5 done\"}}");
            for (long end = System.currentTimeMillis() + 30_000; messages.size() < before + 5 && System.currentTimeMillis() < end; ) Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the panel is told, the fifth's post not yet made
            rows(chat.rvChat); // a frame
        }
        socketThreadDone(); // the fifth's post is made
        TestServer.waitFor(() -> rows(chat.rvChat).contains("Step 5 done"));
        String shown = rows(chat.rvChat);
        int at = -1;
        for (int i = 1; i <= 5; i++) {
            String row = "Meera Iyer: Step " + i + " done";
            assertTrue(shown, shown.indexOf(row) > at);
            assertEquals(shown, shown.indexOf(row), shown.lastIndexOf(row));
            at = shown.indexOf(row);
        }
    }

    /** The tutor turns students' chat off: the student's panel shows it disabled and can't send; her switch on again (a type-98 event) takes the bar away and Meera's next message reaches her; her emptied box then shows the raise-hand control with its image. */
    @Test
    public void disabledChatCantSend() throws Exception {
        live = new LiveClass();
        live.signIn("9000000003");
        JsonObject session = new JsonObject();
        for (String[] kv : new String[][]{{"status", "live"}, {"sessionId", "live-1"}, {"streamKey", "s"}}) session.addProperty(kv[0], kv[1]);
        for (String key : new String[]{"batchId", "tutorId", "courseId", "chatEnabled", "audioEnabled", "videoEnabled"}) session.addProperty(key, 1);
        live.server.store.insert("liveSessions", session);
        ChatFragmentBinding chat = openChat(live.openClass(1, "Class 10 Maths"));
        peer = new LiveClass.Peer(live, 1, "live-1");
        TestServer.waitFor(() -> peer.got("chat_msgs"));

        peer.emit("isStudentChatEnabled", "{\"value\":0,\"messageId\":\"m1\"}");
        TestServer.waitFor(() -> chat.getBlockedPanel().getRoot().getVisibility() == View.VISIBLE
                && "Chat disabled".equals(chat.getBlockedPanel().getTvDisconnectText().getText().toString()));
        assertEquals(View.GONE, chat.getMessagePanel().getRoot().getVisibility());
        assertFalse(chat.getMessagePanel().ibSend.isEnabled());

        peer.emit("student_events", "{\"userId\":\"1\",\"sessionId\":\"live-1\",\"event\":\"Chat enabled\",\"eventType\":98,\"isAllowed\":true,\"userType\":0,\"name\":\"Asha\",\"connectionID\":\"asha\"}");
        TestServer.waitFor(() -> chat.getBlockedPanel().getRoot().getVisibility() == View.GONE && chat.getMessagePanel().ibSend.isEnabled());
        assertEquals(View.VISIBLE, chat.getMessagePanel().getRoot().getVisibility());
        app.testing.Type.into(chat.getMessagePanel().etEmoji, "Is it 4?");
        Touch.tap(chat.getMessagePanel().ibSend);
        TestServer.waitFor(() -> peer.received.stream().anyMatch(e -> e.startsWith("message ") && e.contains("Is it 4?")));
        // her box empty again: the raise-hand control takes Send's place, its image drawn
        assertEquals("", chat.getMessagePanel().etEmoji.getText().toString());
        assertTrue(chat.getMessagePanel().ibHandRaise.isShown());
        assertFalse(chat.getMessagePanel().ibSend.isShown());
        assertNotNull(chat.getMessagePanel().ibHandRaise.getDrawable());
        assertNotNull(chat.getMessagePanel().ibHandRaise.getBackground());
    }

    /** The chat lock: the tutor starts a class of a sold course (shared with demo viewers); a student who has not bought it (Zoya) can't write. */
    @Test
    public void chatLockKeepsADemoStudentFromWriting() throws Exception {
        live = new LiveClass();
        live.signIn("9000000001");
        live.openClass(1, "Class 10 Maths");
        TestServer.waitFor(() -> live.liveSession(1) != null);
        co.classplus.app.ClassplusApplication.getInstance().getDataManager().clearSession(); // the student's phone
        live.signIn("9000000005");
        Activity host = live.openClass(1, "Class 10 Maths");
        TestServer.waitFor(() -> ((app.livesession.LiveSessionActivity) host).getViewModel().getCourseDetails() != null);
        ChatFragmentBinding chat = openChat(host);
        assertEquals(View.GONE, chat.getMessagePanel().llMessageParent.getVisibility());
        assertFalse(chat.getMessagePanel().ibSend.isShown());
        Touch.tap(chat.getLlGotItParent().getBtnGotIt()); // the chat's first-time tips, then the input's place
        User.text(chat.getRoot(), host.getString(R.string.chat_locked_buy_course));
    }

    /** A shared class's locked demo viewer (Zoya has not bought its course) writes from her socket anyway: the stand-in refuses it, no one gets it. */
    @Test
    public void aLockedDemoViewersMessageReachesNoOne() throws Exception {
        live = new LiveClass();
        Activity host = live.join(live.upcomingFromHome("9000000001", "Quadratic equations"), "Quadratic equations");
        TestServer.waitFor(() -> host.findViewById(R.id.cl_livesession_side_menu).isShown());
        app.testing.Touch.tap(host.findViewById(R.id.tvLiveSessionChat));
        ChatFragmentBinding chat = ((LiveChatFragment) ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("ChatFragment")).chatFragmentBinding;
        live.waitForTutorInClass();
        String sessionId = live.liveSession(1).get("sessionId").getAsString();
        LiveClass.Peer zoya = new LiveClass.Peer(live, 5, sessionId);
        peer = new LiveClass.Peer(live, 3, sessionId);
        TestServer.waitFor(() -> zoya.got("chat_msgs") && peer.got("chat_msgs"));

        java.util.List<Object> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
        zoya.socket.emit("message", new org.json.JSONObject("{\"messageDetails\":{\"userType\":1,\"messageText\":\"Is this free?\"}}"),
            (io.socket.client.Ack) args -> answers.add(args[0]));
        TestServer.waitFor(() -> answers.contains("chat is locked"));
        meeraAsks(chat);
        assertFalse(rows(chat.rvChat).contains("Is this free?"));
        assertFalse(peer.received.stream().anyMatch(e -> e.contains("Is this free?")));
        assertTrue(live.server.store.where("liveChats", c -> c.get("userId").getAsInt() == 5).isEmpty());
    }

    /** A tutor's long press on a message pins it: the panel shows it when opened (the socket class takes no live updates of it); the tutor's close unpins it. */
    @Test
    public void pinnedMessageShows() throws Exception {
        live = new LiveClass();
        live.signIn("9000000001");
        Activity host = live.openClass(1, "Class 10 Maths");
        ChatFragmentBinding chat = openChat(host);
        assertEquals(View.GONE, chat.containerPinnedChats.getVisibility());
        live.waitForTutorInClass();
        peer = new LiveClass.Peer(live, 3, live.liveSession(1).get("sessionId").getAsString());
        TestServer.waitFor(() -> peer.got("chat_msgs"));
        peer.emit("message", "{\"messageDetails\":{\"userType\":1,\"messageText\":\"Page 12 has the answers\"}}");
        TestServer.waitFor(() -> rows(chat.rvChat).contains("Page 12"));

        chat.rvChat.getChildAt(0).performLongClick();
        ChatFragmentBinding reopened = openChat(host);
        assertEquals(View.VISIBLE, reopened.containerPinnedChats.getVisibility());
        TestServer.waitFor(() -> "Page 12 has the answers".equals(reopened.getTvPinMessage().getText().toString()));
        Touch.tap(reopened.icClosePinnedMessage);
        assertEquals(View.GONE, reopened.containerPinnedChats.getVisibility());
        assertEquals(View.GONE, openChat(host).containerPinnedChats.getVisibility());
    }
}
