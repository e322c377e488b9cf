/*
 * Drives the HMS live class host under Robolectric against the in-process test server. Each test
 * seeds the store and signs in, then follows the deeplink hub's socket host to
 * HMSLiveClassActivity. Extra HMSSDK peers then play the other side of the room. openHmsClass must
 * run before studentJoinsTheRoom, which needs both the built activity and batch 2's session id.
 * Messages those peers receive collect in got. tearDown makes each peer leave, then destroys the
 * activity and closes the server.
 */
package app.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.liveclass.adapter.ParticipantsAdapter;
import app.ui.binding.ItemHmsLiveclassPeopleLayoutBinding;
import live.hms.video.error.HMSException;
import live.hms.video.sdk.HMSSDK;
import live.hms.video.sdk.HMSUpdateListener;
import live.hms.video.sdk.models.HMSConfig;
import live.hms.video.sdk.models.HMSMessage;
import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.HMSRoom;
import live.hms.video.sdk.models.enums.HMSPeerUpdate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.LiveClassHelper;
import app.live.LiveClassAccess;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import co.stan.xxnzg.R;

/** The HMS class's panels (jobs 3-5 on the HMS host): polls, people, the tutor's settings. */
@RunWith(RobolectricTestRunner.class)
public class HmsPanelsTest {
    /**
     * Created by classIsLive or, if that was not called, by openHmsClass; tearDown closes it
     * without a null check, so each test creates it through one of them.
     */
    private LiveClassAccess live;
    /**
     * Null until openHmsClass builds the activity; tearDown destroys it only when set, and
     * studentJoinsTheRoom builds its peers on this activity's context.
     */
    private ActivityController<HMSLiveClassActivity> hms;

    @After
    public void tearDown() {
        // Every extra peer leaves the room before the host activity is destroyed and the server
        // closed.
        for (HMSSDK peer : studentPeers) peer.leave(null);
        if (hms != null) hms.destroy();
        live.close();
    }

    /** Batch 2's class, live on HMS, started by tutor 1 (signs in with "tutor-token"). */
    private void classIsLive() throws Exception {
        live = new LiveClassAccess();
        JsonObject session = new JsonObject();
        // The three string fields come from key/value pairs; the loop below sets each listed flag
        // to 1.
        for (String[] p : new String[][]{{"status", "live"}, {"sessionId", "live-1"}, {"streamKey", "stream-1"}}) session.addProperty(p[0], p[1]);
        // tutorId is set through the same loop as the flags, so the session's tutor is user 1,
        // matching the userId of the token row below.
        for (String p : new String[]{"chatEnabled", "audioEnabled", "videoEnabled", "isHms", "tutorId"}) session.addProperty(p, 1);
        session.addProperty("batchId", 2);
        session.addProperty("courseId", 2);
        live.server.store.insert("liveSessions", session);
        JsonObject tutor = new JsonObject();
        tutor.addProperty("token", "tutor-token");
        tutor.addProperty("userId", 1);
        // This token row lets test code call the server as the tutor, as the poll test does
        // through its x-access-token header.
        live.server.store.insert("sessions", tutor);
    }

    /** Signs in, opens batch 2's class from the deeplink hub and follows it to the HMS host. */
    private HMSLiveClassActivity openHmsClass(String mobile) throws Exception {
        // Reuses the access that classIsLive created, so the rows it seeded stay in the same
        // store; otherwise a fresh one is made.
        if (live == null) live = new LiveClassAccess();
        live.signIn(mobile);
        Activity socketHost = live.openClass(2, "Class 12 Chemistry");
        // The socket host finishes once it has handed the class on, and its next started intent is
        // the one that opens the HMS host.
        TestServer.waitFor(socketHost::isFinishing);
        Intent next = shadowOf(socketHost).getNextStartedActivity();
        // setup() runs the activity through create, start and resume, so its views exist before
        // the wait below.
        hms = Robolectric.buildActivity(HMSLiveClassActivity.class, next).setup();
        // Returns only once the panels bar is shown, because the tests click its buttons straight
        // away.
        TestServer.waitFor(() -> hms.get().findViewById(R.id.llLivePanels).isShown());
        return hms.get();
    }

    /** A student in the class's room (a plain room peer through the 100ms stand-in); what it receives lands in got. */
    private final List<HMSMessage> got = new CopyOnWriteArrayList<>();
    /**
     * Filled in join order, so get(0) is the first peer joined.
     */
    private final List<HMSSDK> studentPeers = new CopyOnWriteArrayList<>();

    /**
     * Adds a session row whose token is "student-" plus the id, for example student-3 for userId
     * 3. It then asks the server for an HMS token for batch 2's live session with that token.
     * Finally it joins a fresh HMSSDK under the given name and metadata.
     */
    private void studentJoinsTheRoom(int userId, String name, String metadata) throws Exception {
        // Takes the session id from the store rather than a fixed value, since some tests use
        // whatever live session the store already holds for batch 2.
        String sessionId = live.liveSession(2).get("sessionId").getAsString();
        JsonObject session = new JsonObject();
        session.addProperty("token", "student-" + userId);
        session.addProperty("userId", userId);
        live.server.store.insert("sessions", session);
        HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(live.server.baseUrl() + "v2/live/sessions/" + sessionId + "/hms-token"))
                .header("x-access-token", "student-" + userId).build(), HttpResponse.BodyHandlers.ofString());
        // Expects a body shaped as data.token; if the field is missing, the call throws and fails
        // the test.
        String token = JsonParser.parseString(answer.body()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // Built on the host activity, so hms must already be set by openHmsClass.
        HMSSDK studentPeer = new HMSSDK.Builder(hms.get()).build();
        studentPeers.add(studentPeer);
        // Metadata such as {"hr":"HR_REQ"} becomes the peer's metadata in the room, which the
        // hand-raise test waits to see in the host's participant list.
        studentPeer.join(new HMSConfig(name, token, metadata), new HMSUpdateListener() {
            @Override public void onJoin(HMSRoom room) {}
            @Override public void onPeerUpdate(HMSPeerUpdate type, HMSPeer peer) {}
            @Override public void onMessageReceived(HMSMessage message) { got.add(message); }
            @Override public void onError(HMSException error) {}
        });
    }

    private ItemHmsLiveclassPeopleLayoutBinding row(RecyclerView list, int position) {
        // Idles the main looper for 100 ms so adapter updates are applied. It then lays out at
        // width 480 with an unspecified height so rows get view holders; the lookup returns null
        // for a position with no holder, and the cast then throws.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return ((ParticipantsAdapter.ParticipantViewHolder) list.findViewHolderForAdapterPosition(position)).getParticipantView();
    }

    /**
     * The same popup entry blocks and, tapped again, unblocks; idling after each click lets the
     * popup and what the click triggers appear.
     */
    private void tapBlockMenu(HMSLiveClassActivity tutor, ItemHmsLiveclassPeopleLayoutBinding row) {
        row.ivMenuOptions.performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(tutor.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvBlockUser).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theTutorSearchesThePeopleThenBlocksAndUnblocksAStudent() throws Exception {
        HMSLiveClassActivity tutor = openHmsClass("9000000001");
        // One student joins, so the people list has a row besides the tutor's.
        studentJoinsTheRoom(5, "Zoya Khan", null);
        TestServer.waitFor(() -> LiveClassHelper.Companion.getInstance().getParticipants().stream().anyMatch(p -> "Zoya Khan".equals(p.getName())));
        tutor.findViewById(R.id.btnLivePeople).performClick();
        ((EditText) tutor.findViewById(R.id.etSearch)).setText("kabir");
        // Only one student is in the room, so a search for "kabir" matches no one and the
        // empty-result view shows.
        assertTrue(tutor.findViewById(R.id.llNoSearchResult).isShown());
        tutor.findViewById(R.id.ivClearSearchText).performClick();
        assertFalse(tutor.findViewById(R.id.llNoSearchResult).isShown());

        RecyclerView list = tutor.findViewById(R.id.rvParticipants);
        // The position comes from the helper's participant list, and the adapter's positions are
        // taken to follow it.
        int zoya = indexOf("Zoya Khan");
        // The connection id is what the block broadcast carries, so it is read before blocking.
        String connectionId = LiveClassHelper.Companion.getInstance().getParticipants().get(zoya).getConnectionID();
        tapBlockMenu(tutor, row(list, zoya));
        // Blocking asks for confirmation first; the right-hand button confirms it.
        DialogFragment dialog = (DialogFragment) tutor.getSupportFragmentManager().findFragmentByTag("TAG_CONFIRMATION_DIALOG");
        dialog.getDialog().findViewById(R.id.bOptionRight).performClick();
        assertEquals(View.VISIBLE, row(list, zoya).ivBlockedStatus.getVisibility());
        // The block goes out as a METADATA broadcast containing the blocked connection id, and the
        // student peer's listener records it in got.
        TestServer.waitFor(() -> got.stream().anyMatch(m -> m.getType().equals(HmsClassRoom.METADATA) && m.getMessage().contains(connectionId)));

        // The second tap on the entry unblocks with no confirmation dialog.
        tapBlockMenu(tutor, row(list, zoya));
        assertFalse(tutor.getViewModel().isUserBlocked(connectionId));
        assertEquals(View.GONE, row(list, zoya).ivBlockedStatus.getVisibility());
    }

    /**
     * A linear scan by name; an absent name runs past the end of the list and throws
     * IndexOutOfBoundsException, failing the test.
     */
    private int indexOf(String name) {
        int i = 0;
        while (!name.equals(LiveClassHelper.Companion.getInstance().getParticipants().get(i).getName())) i++;
        return i;
    }

    /** The hand-raise limit: once one raised hand is accepted (the peer may speak), another is refused; a pending one is turned down. */
    @Test
    public void theTutorAcceptsOneRaisedHandAtATime() throws Exception {
        HMSLiveClassActivity tutor = openHmsClass("9000000001");
        studentJoinsTheRoom(3, "Meera Iyer", "{\"hr\":\"HR_REQ\"}");
        studentJoinsTheRoom(4, "Kabir Shah", "{\"hr\":\"HR_REQ\"}");
        // Only the two students join with metadata here, so a count of 2 means both pending
        // requests have reached the host.
        TestServer.waitFor(() -> LiveClassHelper.Companion.getInstance().getParticipants().stream().filter(p -> p.getStudentMetaData() != null).count() == 2);
        tutor.findViewById(R.id.btnLivePeople).performClick();
        RecyclerView list = tutor.findViewById(R.id.rvParticipants);
        row(list, indexOf("Meera Iyer")).ivHandRaiseAcceptReject.performClick();
        // Accepting changes the first student's role to studenthandraise, and the check reads it
        // from that student's own SDK.
        TestServer.waitFor(() -> "studenthandraise".equals(studentPeers.get(0).getLocalPeer().getHmsRole().getName()));
        // Idles so the host has recorded the accepted hand before the second accept is tried.
        ShadowLooper.idleMainLooper();
        row(list, indexOf("Kabir Shah")).ivHandRaiseAcceptReject.performClick();
        // With one hand accepted, the second accept shows a toast, and the second student's role
        // stays unchanged.
        assertTrue(ShadowToast.showedToast(tutor.getString(R.string.unable_to_accept_multiple_hand_requests)));
        assertFalse("studenthandraise".equals(studentPeers.get(1).getLocalPeer().getHmsRole().getName()));
        // the other pending hand turned down: the student gets the tutor's reject
        row(list, indexOf("Kabir Shah")).ivHandRaiseReject.performClick();
        // The reject reaches the student as a HAND_RAISE message whose body contains HR_REQ_REJ.
        TestServer.waitFor(() -> got.stream().anyMatch(m -> HmsClassRoom.HAND_RAISE.equals(m.getType()) && m.getMessage().contains("HR_REQ_REJ")));
    }

    /** A student of the live class raises a hand from the chat panel, with the class's tutor in the room; the tutor's peer list shows it. */
    private HMSLiveClassActivity studentRaisesAHand() throws Exception {
        // The purchase row for user 5 and course 2 is stored before that student signs in.
        classIsLive();
        JsonObject purchase = new JsonObject(); // Zoya has bought the class's course: her chat, with its hand, is open
        purchase.addProperty("userId", 5);
        purchase.addProperty("courseId", 2);
        live.server.store.insert("coursePurchases", purchase);
        // The app's user is the student this time, and tutor user 1 joins as the only extra peer,
        // so studentPeers.get(0) is the tutor.
        HMSLiveClassActivity student = openHmsClass("9000000005");
        studentJoinsTheRoom(1, "Asha Verma", null); // the class's tutor, as a room peer (host)
        HMSSDK tutor = studentPeers.get(0);
        TestServer.waitFor(() -> student.findViewById(R.id.btnLiveChat).isShown());
        Touch.tap(student.findViewById(R.id.btnLiveChat));
        User.tap(student, student.getString(R.string.chat_got_it)); // the chat's first-time tips, then the input
        Touch.tap(student.findViewById(R.id.etEmoji)); // the chat opens out over the class
        tutor.sendBroadcastMessage("{\"chat\":true,\"hr\":true,\"pc\":false,\"blocked\":[]}", HmsClassRoom.METADATA, null); // the tutor allows hand raises
        // The hand-raise button is awaited only after the tutor's broadcast with hr set to true.
        TestServer.waitFor(() -> student.findViewById(R.id.ibHandRaise).isShown());
        Touch.tap(student.findViewById(R.id.ibHandRaise));
        // String.valueOf turns null metadata into "null", so peers without metadata are skipped
        // rather than throwing.
        TestServer.waitFor(() -> tutor.getPeers().stream().anyMatch(p -> String.valueOf(p.getMetadata()).contains("HR_REQ")));
        return student;
    }

    /** A student raises a hand from the chat panel: the room (the tutor) sees it on the peer, and the tutor's accept reaches the student. */
    @Test
    public void aStudentsRaisedHandReachesTheTutorWhoAcceptsIt() throws Exception {
        HMSLiveClassActivity student = studentRaisesAHand();
        HMSSDK tutor = studentPeers.get(0);
        // get() would throw if no peer showed the request, but studentRaisesAHand already waited
        // for one.
        HMSPeer raised = tutor.getPeers().stream().filter(p -> String.valueOf(p.getMetadata()).contains("HR_REQ")).findFirst().get();
        // The forced change to the studenthandraise role is the tutor's accept; the listener
        // ignores the outcome, so only the wait below checks it.
        tutor.changeRoleOfPeer(raised, tutor.getRoles().stream().filter(r -> r.getName().equals("studenthandraise")).findFirst().get(), true, new live.hms.video.sdk.HMSActionResultListener() {
            @Override public void onSuccess() {}
            @Override public void onError(HMSException error) {}
        });
        // Passes once the student's view model reports the hand as HR_ACC.
        TestServer.waitFor(() -> student.getViewModel().getHandRaiseStateLive().getValue() == session.HandRaiseState.HR_ACC);
    }

    /** The tutor turns a pending hand raise down (the people panel's message to the student): the student's hand is lowered and the room told. */
    @Test
    public void theTutorsRejectOfAPendingHandReachesTheStudent() throws Exception {
        HMSLiveClassActivity student = studentRaisesAHand();
        HMSSDK tutor = studentPeers.get(0);
        HMSPeer raised = tutor.getPeers().stream().filter(p -> String.valueOf(p.getMetadata()).contains("HR_REQ")).findFirst().get();
        // A direct HAND_RAISE message to that peer only, carrying HR_REQ_REJ and the peer's
        // customer user id, serialized with Gson.
        tutor.sendDirectMessage(new com.google.gson.Gson().toJson(new co.classplus.app.data.model.antmedia.HandRaiseMessage("HR_REQ_REJ", raised.getCustomerUserID())),
                HmsClassRoom.HAND_RAISE, raised, null);
        TestServer.waitFor(() -> student.getViewModel().getHandRaiseStateLive().getValue() == session.HandRaiseState.HR_REQ_REJ);
        // The test also waits for the student's own metadata to read HR_REQ_REJ in the tutor's
        // peer list.
        TestServer.waitFor(() -> tutor.getPeers().stream().anyMatch(p -> String.valueOf(p.getMetadata()).contains("HR_REQ_REJ")));
    }

    @Test
    public void aStudentAnswersThePollWithinItsCountdownThenSeesTheResult() throws Exception {
        classIsLive();
        HMSLiveClassActivity student = openHmsClass("9000000005");
        // The polls panel is opened before the poll is created.
        student.findViewById(R.id.btnLivePolls).performClick();
        TestServer.waitFor(() -> live.server.store.first("liveParticipants", p -> p.get("userId").getAsInt() == 5) != null); // the poll goes to those in the class
        // Option 1 is the correct answer, and the countdown lasts 5 seconds.
        String poll = "{\"question\":\"H2O is?\",\"correctAnswer\":1,\"duration\":5,\"optionList\":[{\"index\":\"0\",\"text\":\"Salt\"},{\"index\":\"1\",\"text\":\"Water\"}]}";
        HttpResponse<String> created = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(live.server.baseUrl() + "v2/live/sessions/live-1/polls"))
                .header("x-access-token", "tutor-token").POST(HttpRequest.BodyPublishers.ofString(poll)).build(), HttpResponse.BodyHandlers.ofString());
        // The tutor's token authorises the create; any status other than 200 stops the test before
        // the student's side is checked.
        assertEquals(200, created.statusCode());

        RecyclerView options = student.findViewById(R.id.option_rv);
        // Lays the list out again on every check, since waitFor calls the lambda repeatedly; two
        // children means both options are bound.
        TestServer.waitFor(() -> {
            options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
            options.layout(0, 0, 480, options.getMeasuredHeight());
            return options.getChildCount() == 2;
        });
        assertEquals("Q. H2O is?", ((TextView) student.findViewById(R.id.question_tv)).getText().toString());
        // Only checks that the timer holds some digit, because its exact value depends on elapsed
        // time.
        assertTrue(((TextView) student.findViewById(R.id.tvTimerPortrait)).getText().toString().matches(".*\\d.*"));
        options.getChildAt(1).performClick();
        // Advances the main looper by 6 seconds, past the 5-second duration, so the countdown
        // ends.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        TestServer.waitFor(() -> !live.server.store.all("livePollAnswers").isEmpty());
        assertEquals(student.getString(R.string.you_got_the_correct_answer), ((TextView) student.findViewById(R.id.tvTimerPortrait)).getText().toString());
        // Option 1 was the one clicked and is also the correct answer, hence the correct-answer
        // text and a count of 1.
        assertEquals("1", live.server.store.all("livePollAnswers").get(0).get("option").getAsString());
        assertEquals("1", ((TextView) student.findViewById(R.id.valueCorrectAnswers)).getText().toString());
    }

    @Test
    public void theTutorTurnsChatOffForTheClass() throws Exception {
        HMSLiveClassActivity tutor = openHmsClass("9000000001");
        Touch.tap(tutor.findViewById(R.id.btnLiveSettings));
        // A single tap on the chat switch is expected to turn chat off.
        Touch.tap(tutor.findViewById(R.id.switchRepliesChat));
        TestServer.waitFor(() -> LiveClassHelper.Companion.getInstance().getChatDisabledFlag().get());
        assertFalse(tutor.getViewModel().getSessionMetaDataCopy().getChat());
        // Once chat is off, the description offers to turn it back on.
        assertEquals(tutor.getString(R.string.turn_on_chat_description), ((TextView) tutor.findViewById(R.id.tvChatDescription)).getText().toString());
    }
}
