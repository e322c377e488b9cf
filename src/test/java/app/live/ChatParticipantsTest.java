/*
 * Tests chat group participants in two ways against the test server. One goes through
 * ChatParticipantsActivity, opened by a CHAT_PARTICIPANTS deeplink. The other calls
 * ChatParticipantsPresenter directly, attached to the inner View, which records callbacks as
 * strings in shown and loaded participants in loaded. Both tests sign in first, check results in
 * the server's store and close their LiveClass at the end.
 */
package app.live;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import chat.ChatParticipantsMvpView;
import chat.ChatParticipantsPresenter;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.data.model.chatV2.ParticipantsModel;
import app.testing.TestServer;
import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/** Job 9: a chat group's participants through the presenter: search, create, rename, remove, reply permission. */
@RunWith(RobolectricTestRunner.class)
public class ChatParticipantsTest {
    /**
     * Holds entries such as "created c2", "renamed Doubt clearing" or "refresh"; the waits match
     * on these exact strings.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Participants from every onParticipantsLoaded call, appended and never cleared.
     */
    private final List<ChatUser> loaded = new ArrayList<>();

    /** The screen: the seeded class group's participants are listed; a new name is saved. */
    @Test
    public void theGroupsParticipantsShowAndItsNameIsChanged() throws Exception {
        LiveClass live = new LiveClass();
        live.signIn("9000000001");
        co.classplus.app.data.model.common.deeplink.DeeplinkModel link = new co.classplus.app.data.model.common.deeplink.DeeplinkModel();
        link.setScreen("CHAT_PARTICIPANTS");
        // c1 is the seeded group that the rename check later looks up by conversationId.
        link.setParamOne("c1");
        link.setParamTwo("Class group");
        chat.ChatParticipantsActivity screen = org.robolectric.Robolectric.buildActivity(chat.ChatParticipantsActivity.class,
            app.common.utils.DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(co.stan.xxnzg.R.id.rv_participants);
        // The expected row count is counted from the store, so it follows the seeded users.
        int members = live.server.store.where("users", u -> u.get("id").getAsInt() == 1 || u.get("type").getAsInt() == 1).size(); // the first tutor and the students
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == members);
        ((android.widget.EditText) screen.findViewById(co.stan.xxnzg.R.id.et_grp_name)).setText("Maths doubts");
        screen.findViewById(co.stan.xxnzg.R.id.btn_done).performClick();
        // The new name is checked both in the stored conversation and in the screen's title.
        TestServer.waitFor(() -> "Maths doubts".equals(live.server.store.first("liveConversations", c -> c.get("conversationId").getAsString().equals("c1")).get("conversationName").getAsString()));
        TestServer.waitFor(() -> "Maths doubts".contentEquals(((android.widget.TextView) screen.findViewById(co.stan.xxnzg.R.id.tv_title_name)).getText()));
        live.close();
    }

    @Test
    public void participantsAreSearchedAndTheGroupChanged() throws Exception {
        LiveClass live = new LiveClass();
        live.signIn("9000000001");
        // Built by hand with the app's data manager, so its callbacks reach the test's View
        // instead of a screen.
        ChatParticipantsPresenter<ChatParticipantsMvpView> presenter = new ChatParticipantsPresenter<>(
                ClassplusApplication.getInstance().getDataManager(), new SchedulerProvider(), new CompositeDisposable());
        presenter.onAttach(new View());

        presenter.loadParticipants(true, "c1", "iyer");
        TestServer.waitFor(() -> !loaded.isEmpty());
        assertEquals(1, loaded.size()); // Meera Iyer, of the tutor and the students

        // Two user ids are passed but the stored group lists three participants, so the server
        // adds one more.
        presenter.createGroup(2, "Doubts", new ArrayList<>(Arrays.asList(3, 4)));
        TestServer.waitFor(() -> shown.contains("created c2"));
        JsonObject group = live.server.store.first("liveConversations", c -> c.get("conversationId").getAsString().equals("c2"));
        assertEquals(3, group.getAsJsonArray("participants").size());
        assertEquals(8, group.get("conversationSource").getAsInt());

        // The three calls are not awaited one by one, so the wait matches their callbacks by
        // content and requires at least five entries, not an order.
        presenter.updateGroupName("c2", "Doubt clearing");
        presenter.switchReplyStatus("c2", 3, 0);
        presenter.removeParticipant("c2", 4);
        TestServer.waitFor(() -> shown.contains("refresh") && shown.contains("renamed Doubt clearing") && shown.size() >= 5);
        // Reads the object fetched before the changes, and expects it to show the server's
        // updates.
        assertEquals("Doubt clearing", group.get("conversationName").getAsString());
        assertEquals(2, group.getAsJsonArray("participants").size());
        // After user 4 is removed, the second remaining participant is expected to have canReply 0
        // from the switch for user 3.
        assertEquals(0, group.getAsJsonArray("participants").get(1).getAsJsonObject().get("canReply").getAsInt());
        live.close();
    }

    /**
     * Each callback is recorded as a string in shown, or as participants in loaded; the loading
     * callbacks do nothing.
     */
    private class View implements ChatParticipantsMvpView {
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showToast(String message) { shown.add("toast " + message); }
        @Override public void showMessage(int resId) { shown.add("message " + resId); }
        @Override public void onGroupCreated(String conversationId) { shown.add("created " + conversationId); }
        @Override public void onParticipantsLoaded(ParticipantsModel response, boolean toClear, ArrayList<ChatUser> participants) { loaded.addAll(participants); }
        @Override public void onGroupNameUpdated(String name) { shown.add("renamed " + name); }
        @Override public void refreshParticipants() { shown.add("refresh"); }
    }
}
