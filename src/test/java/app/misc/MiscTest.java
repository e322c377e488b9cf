/*
 * Exercises several presenters and screens as the seeded tutor. Presenters are taken from the
 * app's object graph and attached to views written here, whose callbacks bump the shared counter
 * `done`. Screens are opened through the deeplink hub by screen name. Each test waits on that
 * counter, on a view, or on the server's store, then asserts on the stored records. The counter
 * only grows within a test, so successive awaitDone calls pass rising totals, for example 1 after
 * the first request and 2 after the second.
 */
package app.misc;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import announcement.preview.AnnouncementPreviewPresenterImpl;
import announcement.preview.AnnouncementPreviewView;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.DataManager;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import server.Server;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.data.model.chatV2.RecipientFiltersModel;
import recipientpicker.RecipientPickerPresenter;
import recipientpicker.RecipientPickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The misc part's presenters and view models, signed in as the seeded tutor, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    private Server server;
    private DataManager dm;
    /**
     * A one-element array so the inner and anonymous views can increment it; JUnit makes a new
     * test instance per test method, so it starts at zero each time.
     */
    private final int[] done = new int[1];

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
        dm = ClassplusApplication.getInstance().getDataManager();
    }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Builds instances through the app's own graph, so presenters get the same dependencies the
     * app wires up.
     */
    private <T> T make(Class<T> type) { return ClassplusApplication.getInstance().getGraph().get(type); }

    /**
     * Waits until at least `count` callbacks have arrived in total, not `count` new ones.
     */
    private void awaitDone(int count) { TestServer.waitFor(() -> done[0] >= count); }

    /**
     * Only the error, deleted and edited callbacks count, so each request ends the wait whether it
     * succeeds or fails.
     */
    private class PreviewView implements AnnouncementPreviewView {
        public void showProgress() { }
        public void hideProgress() { }
        public void showError(int resId) { done[0]++; }
        public void onAnnouncementDeleted() { done[0]++; }
        public void onAnnouncementEdited(String description) { done[0]++; }
        public String getAnnouncementTitle() { return ""; }
    }

    @SuppressWarnings("unchecked")
    private AnnouncementPreviewPresenterImpl<AnnouncementPreviewView> preview() {
        // The raw class from the graph is cast to the typed presenter, which is why the unchecked
        // warning is suppressed.
        AnnouncementPreviewPresenterImpl<AnnouncementPreviewView> p = make(AnnouncementPreviewPresenterImpl.class);
        p.onAttach(new PreviewView());
        return p;
    }

    private JsonObject notice(int id) { return server.store.find("notices", id); }

    @Test
    public void announcementIsEditedThenDeleted() {
        AnnouncementPreviewPresenterImpl<AnnouncementPreviewView> p = preview();
        p.editOnlineCourseAnnouncement(null, 1, "Chapter 4 test instead", null);
        // One callback, edited or error, marks the edit as answered before the store is read.
        awaitDone(1);
        assertEquals("Chapter 4 test instead", notice(1).get("description").getAsString());
        // The counter still holds the edit's 1, so the delete is awaited at 2.
        p.deleteAnnouncement(1);
        awaitDone(2);
        assertNull(notice(1));
    }

    @Test
    public void retryingAFailedEditEditsAndNeverDeletes() {
        // With another tutor as owner, the server refuses the edit; the presenter then reports an
        // error, which still bumps the counter.
        notice(2).addProperty("tutorUserId", 2); // another tutor's: the edit is refused
        AnnouncementPreviewPresenterImpl<AnnouncementPreviewView> p = preview();
        p.editOnlineCourseAnnouncement(null, 2, "Holiday moved", null);
        awaitDone(1);
        // The description is unchanged, so the refusal left the record as seeded.
        assertEquals("No class on Monday", notice(2).get("description").getAsString());
        notice(2).addProperty("tutorUserId", 1); // now hers: the retry goes through
        // The retry replays the bundle and tag the presenter kept from the failed edit; the
        // assertions below show that it edits again and does not delete.
        p.retryRequest(p.getRetryBundle(), p.getRetryTag());
        awaitDone(2);
        assertNotNull(notice(2));
        assertEquals("Holiday moved", notice(2).get("description").getAsString());
    }

    @Test
    public void classTimingsListABatchsClassesAndDeleteOne() throws Exception {
        // paramOne "1" selects batch 1, whose two seeded timings fill the list.
        classtimings.ClassTimingsActivity screen = open("CLASS_TIMINGS", "1", null);
        androidx.recyclerview.widget.RecyclerView list = screen.binding.recyclerView;
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The cancel icon on the first row asks for confirmation; the dialog's positive button
        // confirms the delete.
        app.ui.binding.DayTimingItemBinding.bind(list.findViewHolderForAdapterPosition(0).itemView).cancelIcon.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The server is checked first, then the list, which refreshes only after the delete
        // succeeds.
        TestServer.waitFor(() -> server.store.find("batches", 1).getAsJsonArray("timings").size() == 1);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** A screen of the deeplink hub, as a drawer option or another screen's button opens it. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String screen, String paramOne, String paramTwo) throws Exception {
        co.classplus.app.data.model.common.deeplink.DeeplinkModel link = new co.classplus.app.data.model.common.deeplink.DeeplinkModel();
        link.setScreen(screen);
        link.setParamOne(paramOne);
        link.setParamTwo(paramTwo);
        android.content.Intent intent = app.common.utils.DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link);
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    @Test
    public void usersListSearchesAndDeletesTheChosenUser() throws Exception {
        app.users.UserListActivity screen = open("USERS_LIST", null, null);
        androidx.recyclerview.widget.RecyclerView list = screen.binding.rvUsers;
        // Waits for the full list, more than one row, so the search below really narrows it.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The second argument submits the query, which leaves the single matching user.
        screen.binding.searchView.setQuery("Sunita", true);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        app.ui.binding.ItemRegisteredUsersBinding row = app.ui.binding.ItemRegisteredUsersBinding.bind(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Sunita Iyer", row.tvName.getText().toString());
        // Ticking the row's box selects the user, and the delete bar removes every selected user;
        // only user 6 is expected to disappear.
        row.cbSelect.performClick();
        screen.binding.llDeleteUsers.performClick();
        TestServer.waitFor(() -> server.store.find("users", 6) == null);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void notificationWithoutTextIsRefused_oneWithTextIsSentWithItsSmsCount() throws Exception {
        app.notification.CreateNotificationActivity screen = open("CREATE_NOTIFICATION", null, null);
        // With no text, the done click sends nothing; idling the looper lets any queued request
        // run before the store is found empty.
        screen.binding.doneButton.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(server.store.all("notifications").isEmpty());
        screen.binding.sendSmsCheckBox.performClick();
        // A 200-character text: the array's 200 '\0' chars are each replaced by 'a'. The screen
        // reports that this length takes 2 SMS.
        screen.binding.notificationText.setText(new String(new char[200]).replace('\0', 'a'));
        TestServer.waitFor(() -> screen.binding.smsUnitInfo.getVisibility() == android.view.View.VISIBLE);
        assertTrue(screen.binding.smsUnitInfo.getText().toString().startsWith("This message takes 2 SMS"));
        screen.binding.doneButton.performClick();
        TestServer.waitFor(() -> !server.store.all("notifications").isEmpty());
        // The SMS box was ticked, so the stored notification has type "sms".
        assertEquals("sms", server.store.all("notifications").get(0).get("type").getAsString());
        TestServer.waitFor(screen::isFinishing);
    }

    @Test
    public void aChatUserIsReportedForTheChosenReason() throws Exception {
        // paramOne "3" opens the chat with user 3, who is then stored as the reported user.
        co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity chat = open("CHAT_WINDOW", "3", null);
        android.view.Menu menu = chat.binding.toolbar.getMenu();
        // The first toolbar item opens the report dialog; idling the looper lets its fragment be
        // added before the lookup by tag.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        report.ReportAbuseDialog dialog = (report.ReportAbuseDialog) chat.getSupportFragmentManager().findFragmentByTag("ReportAbuseDialog");
        androidx.recyclerview.widget.RecyclerView reasons = dialog.getBinding().rvReportType;
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 2000);
        // The row at position 1 is the reason stored with id 2.
        reasons.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.getBinding().etDescription.setText("Rude messages");
        dialog.getBinding().btnSubmit.performClick();
        TestServer.waitFor(() -> !server.store.all("reports").isEmpty());
        JsonObject stored = server.store.all("reports").get(0);
        assertEquals(3, stored.get("reportedUserId").getAsInt());
        assertEquals(2, stored.getAsJsonArray("reasonIds").get(0).getAsInt());
        // reportedBy is 1, the signed-in tutor.
        assertEquals(1, stored.get("reportedBy").getAsInt());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recipientsOfABatchArePickedAndMadeAGroup() {
        ArrayList<ChatUser> users = new ArrayList<>();
        RecipientPickerPresenter<RecipientPickerView> p = make(RecipientPickerPresenter.class);
        p.onAttach(new RecipientPickerView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void showToast(String message) { }
            public void updateFilters(boolean refresh, RecipientFiltersModel filters) { }
            // Each page is appended and counted, so one callback marks the first fetch as done.
            public void updateUsers(boolean append, ArrayList<ChatUser> page, int total, int allowed, boolean teachers) { users.addAll(page); done[0]++; }
            public void closeScreen() { done[0]++; }
        });
        p.fetchUsers("1", true, null, new java.util.HashSet<>(Arrays.asList(1)), new java.util.HashSet<>(), new java.util.HashSet<>(), new java.util.HashSet<>(Arrays.asList(1)), false);
        awaitDone(1);
        assertEquals(2, users.size());
        // Both users arrived in one page, so the presenter reports no further pages.
        assertFalse(p.getHasMore());
        java.util.HashMap<Integer, ChatUser> chosen = new java.util.HashMap<>();
        chosen.put(users.get(0).getUserId(), users.get(0));
        // The group gets only the first fetched user; closeScreen raises the counter to 2 once it
        // is made.
        p.createGroup(null, chosen, 1);
        awaitDone(2);
        // Index 1 takes the second stored conversation, so the store must already hold exactly one
        // before this call.
        JsonObject made = server.store.all("liveConversations").get(1); // a new group: the tutor and the user picked
        assertEquals(users.get(0).getUserId(), made.getAsJsonArray("participants").get(1).getAsJsonObject().get("userId").getAsInt());
    }
}
