/*
 * Checks the tutor's people panel in a live class. The tutor signs in and opens batch 1. Students
 * connect as socket peers and send student_events. The tests then read both the participants
 * adapter and the shared participant and message lists in AppContainer. Search, accepting a raised
 * hand (one at a time), a student leaving, blocking, and the chat's raised-hand rows are covered.
 * The tall h2000dp screen keeps the looked-up rows on screen, so their view holders are bound.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.core.AppContainer;
import app.liveclass.adapter.LiveSessionParticipantsAdapter;
import app.testing.TestServer;
import app.testing.Touch;
import app.ui.binding.ParticipantItemBinding;
import co.stan.xxnzg.R;

/** Job 3: the tutor's people panel: search, answer raised hands (one talks at a time), block. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LivePeopleTest {
    private LiveClass live;
    /**
     * Peers for users 3 and 4; kabir is set only by openPeople, so tests that use
     * openClassWithMeera alone have just meera.
     */
    private LiveClass.Peer meera;
    private LiveClass.Peer kabir;
    private Activity host;

    @After
    public void tearDown() {
        live.close();
    }

    /** The tutor signs in and opens batch 1's live class, then Meera joins it; the class's session id. */
    private String openClassWithMeera() throws Exception {
        live = new LiveClass();
        live.signIn("9000000001");
        host = live.openClass(1, "Class 10 Maths");
        TestServer.waitFor(() -> host.findViewById(R.id.cl_livesession_side_menu).isShown());
        // Must come before the first peer connects, so each student arrives as a joiner rather
        // than being listed twice.
        live.waitForTutorInClass();
        // Read from the store once the screen has created it; each peer passes it in its socket
        // query to join the same conversation.
        String sessionId = live.liveSession(1).get("sessionId").getAsString();
        meera = new LiveClass.Peer(live, 3, sessionId);
        return sessionId;
    }

    /** Two students join and raise their hands; the tutor opens People. */
    private RecyclerView openPeople() throws Exception {
        String sessionId = openClassWithMeera();
        kabir = new LiveClass.Peer(live, 4, sessionId);
        // Waits for each peer's chat_msgs welcome, which shows its socket was admitted to the
        // class, before any hand is raised.
        TestServer.waitFor(() -> meera.got("chat_msgs") && kabir.got("chat_msgs"));
        raiseHand(meera, sessionId, 3, "Meera Iyer", true);
        raiseHand(kabir, sessionId, 4, "Kabir Shah", true);
        // Two requested hands in the shared participant list confirm that both events reached the
        // app before People is opened.
        TestServer.waitFor(() -> AppContainer.Companion.getInstance().getRoomParticipants().stream().filter(p -> p.isHandRaiseRequested()).count() == 2);
        host.findViewById(R.id.tvPeople).performClick();
        return host.findViewById(R.id.rvParticipants);
    }

    /** The student's hand-raise event (93): raised, or lowered again. */
    private static void raiseHand(LiveClass.Peer peer, String sessionId, int userId, String name, boolean raised) throws Exception {
        // Built by string concatenation, so names and ids must hold no quotes; the connection id
        // is c- plus the user id, for example c-3 for user 3, which later checks match on.
        peer.emit("student_events", "{\"userId\":\"" + userId + "\",\"sessionId\":\"" + sessionId + "\",\"event\":\"93\",\"eventType\":93,"
                + "\"isAllowed\":" + raised + ",\"userType\":1,\"name\":\"" + name + "\",\"connectionID\":\"c-" + userId + "\"}");
    }

    /** The row of the participant of that name, after the list has laid out and bound its rows. */
    private static ParticipantItemBinding row(RecyclerView list, String name) {
        // Idles 100 ms so the list can lay out and bind; returns null both when no participant of
        // that name is in the adapter and when its position has no bound holder.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        LiveSessionParticipantsAdapter adapter = (LiveSessionParticipantsAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getParticipants().size(); i++) {
            if (name.equals(adapter.getParticipants().get(i).getName())) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                return holder == null ? null : ((LiveSessionParticipantsAdapter.ParticipantViewHolder) holder).getParticipantView();
            }
        }
        return null;
    }

    @Test
    public void tutorSearchesAndAcceptsARaisedHand() throws Exception {
        RecyclerView list = openPeople();
        ((EditText) host.findViewById(R.id.etSearch)).setText("kabir");
        // After typing the lowercase "kabir", only that student's row remains in the adapter, so
        // the match ignores case.
        assertTrue(row(list, "Meera Iyer") == null && row(list, "Kabir Shah") != null);
        host.findViewById(R.id.ivClearSearchText).performClick();
        // Clearing the search brings back both rows; polled because the list refills
        // asynchronously.
        TestServer.waitFor(() -> row(list, "Meera Iyer") != null && row(list, "Kabir Shah") != null); // the whole list is back

        row(list, "Meera Iyer").ivHandRaiseAcceptReject.performClick();
        // Accepting sends the student an event; the test waits until the first student's socket
        // receives one whose text holds eventType 102 and its connection id c-3.
        TestServer.waitFor(() -> meera.received.stream().anyMatch(e -> e.contains("\"eventType\":102") && e.contains("c-3")));
        assertEquals(View.VISIBLE, row(list, "Meera Iyer").ivStudentsActivitySymbol.getVisibility());
    }

    /** The hand-raise limit: while one student talks, another's hand can't be accepted. */
    @Test
    public void onlyOneRaisedHandIsAcceptedAtATime() throws Exception {
        RecyclerView list = openPeople();
        row(list, "Meera Iyer").ivHandRaiseAcceptReject.performClick();
        // The request status is an int, so it is compared with the ordinal of ACCEPTED.
        TestServer.waitFor(() -> AppContainer.Companion.getInstance().getRoomParticipants().stream()
                .anyMatch(p -> p.getConnectionID().equals("c-3") && p.getRequestStatus() == app.livesession.MessageType.ACCEPTED.ordinal()));
        // The second accept comes while the first student is still accepted, so it must be refused
        // with the toast and leave user 4 unaccepted.
        row(list, "Kabir Shah").ivHandRaiseAcceptReject.performClick();
        assertTrue(ShadowToast.showedToast(host.getString(R.string.unable_to_accept_multiple_hand_requests)));
        assertFalse(AppContainer.Companion.getInstance().getRoomParticipants().stream()
                .anyMatch(p -> p.getConnectionID().equals("c-4") && p.getRequestStatus() == app.livesession.MessageType.ACCEPTED.ordinal()));
    }

    /** Meera and Kabir lower their raised hands at once: LiveData hands both removals on as one, and Asha's chat panel drops both rows, with no crash. */
    @Test
    public void twoRaisedHandsLoweredTogetherLeaveTheChatWhole() throws Exception {
        openPeople();
        Touch.tap(host.findViewById(R.id.tvLiveSessionChat));
        RecyclerView chat = host.findViewById(R.id.rvChat);
        String raised = host.getString(R.string.raised_hand);
        // Both raised-hand rows must be in the chat before the hands are lowered, so their removal
        // can be seen.
        TestServer.waitFor(() -> LiveChatTest.rows(chat).contains("Meera Iyer: " + raised) && LiveChatTest.rows(chat).contains("Kabir Shah: " + raised));
        // The app's shared message list, which the socket thread changes; its size is polled
        // below.
        java.util.List<?> messages = AppContainer.Companion.getInstance().getMessageList();
        int before = messages.size();
        String sessionId = live.liveSession(1).get("sessionId").getAsString();
        raiseHand(meera, sessionId, 3, "Meera Iyer", false);
        raiseHand(kabir, sessionId, 4, "Kabir Shah", false);
        // Polls every 10 ms for up to 30 s of wall time until at least two messages are gone, for
        // example from 6 down to 4; if time runs out, the assertions below decide.
        for (long end = System.currentTimeMillis() + 30_000; messages.size() > before - 2 && System.currentTimeMillis() < end; ) Thread.sleep(10);
        LiveChatTest.socketThreadDone(); // both removals are posted before the panel is told
        // Runs the main looper's queued work so the chat panel applies both removals before its
        // rows are read.
        ShadowLooper.idleMainLooper();
        String shown = LiveChatTest.rows(chat);
        assertFalse(shown, shown.contains(raised));
        // One row per remaining message: a leftover or doubled row would make the counts differ.
        assertEquals(shown, messages.size(), chat.getChildCount());
    }

    /** Meera, the class's only student (the first of its people), leaves: the tutor's count drops to 0 and People no longer lists her. */
    @Test
    public void aStudentWhoLeavesGoesFromTheTutorsPeople() throws Exception {
        String sessionId = openClassWithMeera();
        android.widget.TextView count = host.findViewById(R.id.tvTotalParticipantCount);
        // The count reads 1 only once the student's joining has reached the tutor's screen.
        TestServer.waitFor(() -> "Participants: 1".equals(count.getText().toString()));
        // The student announces its own leaving through student_events, with the same connection
        // id it joined under.
        meera.emit("student_events", "{\"userId\":\"3\",\"sessionId\":\"" + sessionId + "\",\"event\":\"DISCONNECTED\",\"eventType\":155,"
                + "\"isAllowed\":false,\"userType\":1,\"name\":\"Meera Iyer\",\"connectionID\":\"c-3\"}");
        TestServer.waitFor(() -> "Participants: 0".equals(count.getText().toString()));
        host.findViewById(R.id.tvPeople).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Checked on the adapter itself, since an empty list has no row to look up.
        assertTrue(((LiveSessionParticipantsAdapter) ((RecyclerView) host.findViewById(R.id.rvParticipants)).getAdapter()).getParticipants().isEmpty());
    }

    @Test
    public void tutorBlocksAStudent() throws Exception {
        RecyclerView list = openPeople();
        row(list, "Kabir Shah").ivMenuOptions.performClick();
        ShadowLooper.idleMainLooper();
        // The options menu is a PopupWindow, taken from the application shadow's latest popup.
        View menu = org.robolectric.Shadows.shadowOf(host.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.tvBlockUser).performClick();
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) host)
                .getSupportFragmentManager().findFragmentByTag("TAG_CONFIRMATION_DIALOG");
        // The right button of the confirmation dialog, found by its fragment tag, carries out the
        // block.
        dialog.getDialog().findViewById(R.id.bOptionRight).performClick();
        assertEquals(View.VISIBLE, row(list, "Kabir Shah").ivBlockedStatus.getVisibility());
    }
}
