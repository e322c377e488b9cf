/*
 * Exercises sending features end to end against a local test server: a notification sent as SMS
 * checked against the SMS left, adding people to a chat group and starting a new group through the
 * recipient picker, select-all under a search, a parent's home cards and fees, and the
 * live-class-minutes recharge with an unfinished payment. Each test signs in through the User
 * helper, walks screens by tapping visible text, and waits on the UI or the server's store before
 * asserting. The helpers read conversations from the store, open the New group picker, and scroll
 * home's feeds until given words appear.
 */
package app.sending;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.base.ui.MainTabActivity;
import app.notification.CreateNotificationActivity;
import app.payments.UpcomingPaymentsFragment;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import chat.ChatParticipantsActivity;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.ui.tutor.feemanagement.PaymentsActivity;
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.stan.xxnzg.R;
import recipientpicker.RecipientPickerActivity;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending from home as a user: SMS notifications, chat groups, a parent's view of the child, live minutes' recharge. */
@RunWith(RobolectricTestRunner.class)
public class SendingTest {
    /**
     * One server per test, started in setUp and stopped in tearDown; tests read its store
     * directly.
     */
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void anSmsNotificationPastTheSmsLeftIsRefused_andOneWithinTakesWhatTheScreenSaid() {
        // Signs in as the user stored with id 1, whose smsCredits are checked at the end.
        MainTabActivity home = User.signInHome(server, "9000000001");
        CreateNotificationActivity screen = (CreateNotificationActivity) User.fromDrawer(home, "Send notification");
        User.tap(screen, "Also send as SMS");
        // 26 SMS to each of the org's four students and parents: 104, past the 100 left
        screen.binding.notificationText.setText(new String(new char[4001]).replace('\0', 'a'));
        TestServer.waitFor(() -> screen.binding.smsUnitInfo.isShown()
                && "This message takes 26 SMS a recipient. SMS left: 100. Tap to know more.".contentEquals(screen.binding.smsUnitInfo.getText()));
        // The refusal is a toast only: nothing is stored and the screen stays open, so the same
        // screen is reused for the second send.
        User.tap(screen, "Send");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Not enough SMS left: this message takes 104 SMS and 100 are left. Recharge SMS to send it.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.all("notifications").isEmpty());
        assertFalse(screen.isFinishing());

        screen.binding.notificationText.setText("No class on Monday");
        TestServer.waitFor(() -> "This message takes 1 SMS a recipient. SMS left: 100. Tap to know more.".contentEquals(screen.binding.smsUnitInfo.getText()));
        User.tap(screen, "Send");
        TestServer.waitFor(screen::isFinishing);
        // One SMS to each of the same four recipients takes 4 of the 100 credits, leaving 96.
        assertEquals(96, server.store.find("users", 1).get("smsCredits").getAsInt());
        assertEquals(1, server.store.all("notifications").size());
    }

    /** The names of a conversation's participants as the stand-in holds them. */
    private Set<String> membersOf(String conversationId) {
        // Names go into a set, so duplicates collapse and the comparison with Set.of ignores
        // order.
        Set<String> names = new TreeSet<>();
        // The first conversation with a matching conversationId; a missing one would make the next
        // line throw.
        JsonObject conversation = server.store.first("liveConversations", c -> c.get("conversationId").getAsString().equals(conversationId));
        for (JsonElement p : conversation.getAsJsonArray("participants")) names.add(p.getAsJsonObject().get("name").getAsString());
        return names;
    }

    @Test
    public void twoUsersPickedForTheClassGroupJoinIt_andItsParticipantsListThem() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        ChatParticipantsActivity group = (ChatParticipantsActivity) User.fromDrawer(home, "Class group");
        RecyclerView members = group.findViewById(R.id.rv_participants);
        // The group starts with four members; waiting for that count keeps later taps from running
        // before the list loads.
        TestServer.waitFor(() -> members.getAdapter().getItemCount() == 4);
        User.tap(group, "Add participants");
        RecipientPickerActivity picker = (RecipientPickerActivity) User.next(group);
        // only those not in the group are offered: the co-owner and the parent
        TestServer.waitFor(() -> "0 selected of 2".contentEquals(picker.binding.tvBatchesLabel.getText()));
        User.tap(picker, "Ravi Nair");
        User.tap(picker, "Sunita Iyer");
        User.tap(picker, "Done");
        TestServer.waitFor(picker::isFinishing);
        // Robolectric does not pass results between activities, so the picker's result code is
        // handed to the group by hand; the started intent only matches the request, and no data
        // intent is given.
        shadowOf(group).receiveResult(shadowOf(group).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), null);
        // Six rows: the four members plus the two users picked.
        TestServer.waitFor(() -> members.getAdapter().getItemCount() == 6);
        User.text(members, "Ravi Nair");
        User.text(members, "Sunita Iyer");
        // The server's copy of conversation c1 must also list all six participants.
        assertEquals(Set.of("Asha Verma", "Meera Iyer", "Kabir Shah", "Zoya Khan", "Ravi Nair", "Sunita Iyer"), membersOf("c1"));
    }

    @Test
    public void aTutorStartsANewGroupOfTwoUsers() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        ChatParticipantsActivity group = (ChatParticipantsActivity) User.fromDrawer(home, "Class group");
        // New group, unlike Add participants, offers all five users in the picker.
        RecipientPickerActivity picker = newGroup(group);
        User.tap(picker, "Kabir Shah");
        User.tap(picker, "Sunita Iyer");
        User.tap(picker, "Done");
        TestServer.waitFor(picker::isFinishing);
        // Here the picker's result intent is delivered as well, carrying the chosen users to the
        // group screen.
        shadowOf(group).receiveResult(shadowOf(group).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The group screen opens the new conversation as a further activity; waiting for that
        // start lets User.next return it.
        TestServer.waitFor(() -> shadowOf(group).peekNextStartedActivity() != null);
        ChatParticipantsActivity opened = (ChatParticipantsActivity) User.next(group); // the new group opens
        RecyclerView members = opened.findViewById(R.id.rv_participants);
        // Three members: the signed-in user plus the two picked.
        TestServer.waitFor(() -> members.getAdapter().getItemCount() == 3);
        User.text(opened.getWindow().getDecorView(), "New group");
        User.text(members, "Kabir Shah");
        User.text(members, "Sunita Iyer");
        // The new conversation is stored as c2, next to the existing c1.
        assertEquals(Set.of("Asha Verma", "Kabir Shah", "Sunita Iyer"), membersOf("c2"));
    }

    @Test
    public void selectAllTappedTwiceOnASearchedListTakesBackOnlyTheUsersShown() {
        // Signs in, opens the class group from the drawer, and then its New group picker, in one
        // chain.
        RecipientPickerActivity picker = newGroup((ChatParticipantsActivity) User.fromDrawer(User.signInHome(server, "9000000001"), "Class group"));
        User.tap(picker, "Kabir Shah");
        // The search view is tapped before its query is set, so it is open as a user would have
        // it.
        Touch.tap(picker.binding.recipientSearch.searchView1);
        picker.binding.recipientSearch.searchView1.setQuery("Sunita", false);
        // With the search applied, the label counts the one user picked before the search against
        // the one user now shown.
        TestServer.waitFor(() -> "1 selected of 1".contentEquals(picker.binding.tvBatchesLabel.getText()));
        User.tap(picker, "Select all");
        // The first Select all adds the shown user, so the selected count rises to 2 while the
        // shown count stays 1.
        assertEquals("2 selected of 1", picker.binding.tvBatchesLabel.getText().toString());
        User.tap(picker, "Select all");
        // The second Select all takes back only the shown user; the one picked before the search
        // stays selected.
        assertEquals("1 selected of 1", picker.binding.tvBatchesLabel.getText().toString());
        User.tap(picker, "Done");
        TestServer.waitFor(picker::isFinishing);
        // PARAM_CONVERSATION_LIST holds one entry, the selection left after the second tap.
        assertEquals(1, shadowOf(picker).getResultIntent().getIntegerArrayListExtra("PARAM_CONVERSATION_LIST").size());
    }

    /** The class group's New group: the recipient picker, its five users in. */
    private static RecipientPickerActivity newGroup(ChatParticipantsActivity group) {
        User.tap(group, "New group");
        RecipientPickerActivity picker = (RecipientPickerActivity) User.next(group);
        // The label's second number counts the users offered; five means the list has loaded
        // before any tap.
        TestServer.waitFor(() -> "0 selected of 5".contentEquals(picker.binding.tvBatchesLabel.getText()));
        return picker;
    }

    /** Whether home shows the words, its feed scrolled down a step when it doesn't yet. */
    private static boolean homeShows(MainTabActivity home, String words) {
        try {
            // User.text throws an AssertionError when the words are not found; that failure is the
            // signal to scroll.
            User.text(home.getWindow().getDecorView(), words);
            return true;
        } catch (AssertionError notYet) {
            // Scrolls every shown list by 400 px and returns false, so the enclosing waitFor polls
            // again and the feed moves on one step per poll.
            for (RecyclerView feed : feeds(home.getWindow().getDecorView(), new ArrayList<>())) feed.scrollBy(0, 400);
            return false;
        }
    }

    /**
     * Walks the view tree depth first: a shown RecyclerView is collected and not searched further,
     * while a hidden one is still a ViewGroup, so its children are searched.
     */
    private static List<RecyclerView> feeds(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView && view.isShown()) found.add((RecyclerView) view);
        else if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) feeds(((android.view.ViewGroup) view).getChildAt(i), found);
        return found;
    }

    @Test
    public void aParentSeesTheViewedChildsCardsAtHome_andOnlyTheirChildrensFees() {
        // Signs in as the parent account; the child's cards are reached by scrolling home's feeds.
        MainTabActivity home = User.signInHome(server, "9000000006");
        // Meera's homework and tests
        TestServer.waitFor(() -> homeShows(home, "Quadratic equations worksheet"));
        TestServer.waitFor(() -> homeShows(home, "Algebra unit test"));

        PaymentsActivity payments = (PaymentsActivity) User.fromDrawer(home, "Payments");
        // The upcoming-payments list is the first fragment of the payments screen.
        UpcomingPaymentsFragment upcoming = (UpcomingPaymentsFragment) payments.getSupportFragmentManager().getFragments().get(0);
        TestServer.waitFor(() -> !upcoming.getUpcomingTransactions().isEmpty());
        Set<String> students = new TreeSet<>();
        // One name in the set shows that the fees of no other student are listed.
        for (FeeTransaction t : upcoming.getUpcomingTransactions()) students.add(t.getStudent().getName());
        assertEquals(Set.of("Meera Iyer"), students);
    }

    @Test
    public void liveClassMinutesOpenTheirRecharge_andAnUnpaidPayLeavesThemAsTheyWere() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        Activity dashboard = User.fromDrawer(home, "Dashboard");
        // The dashboard must show the org's 600 minutes before the recharge is opened.
        TestServer.waitFor(() -> "600 left".contentEquals(((TextView) dashboard.findViewById(R.id.tv_live_left)).getText()));
        User.tap(dashboard, "Live class minutes");
        SmsRechargeActivity recharge = (SmsRechargeActivity) User.next(dashboard);
        TextView left = recharge.findViewById(R.id.tv_sms_left);
        TestServer.waitFor(() -> "600".contentEquals(left.getText()));
        User.text(left.getRootView(), "Live class minutes left");
        User.text(left.getRootView(), "Buy live class minutes in units of 100");
        // One unit of 100 minutes, which is what the stored live-minute payment records.
        User.tap(recharge, "1x");
        User.tap(recharge, "Pay");
        TestServer.waitFor(() -> "Payment not completed: no minutes were added".equals(ShadowToast.getTextOfLatestToast()));
        // the payment's result takes the window's width, less its margins, so that its words read whole
        androidx.fragment.app.DialogFragment result = (androidx.fragment.app.DialogFragment) recharge.getSupportFragmentManager().findFragmentByTag("PaymentStatusDialog");
        assertEquals(recharge.getWindow().getDecorView().getWidth(), result.getDialog().getWindow().getDecorView().getWidth());
        assertEquals(1, ((TextView) User.text(result.requireView(), "Payment failed!")).getLineCount());
        // A live-minute payment of 100 and no SMS payment show that the recharge took the
        // live-minutes path.
        assertEquals(100, server.store.all("liveMinutePayments").get(0).get("minutes").getAsInt());
        assertTrue(server.store.all("smsPayments").isEmpty());
        assertEquals("600", left.getText().toString());
        // Both the shown value and the org's stored credit stay at 600, as the payment never
        // completed.
        assertEquals(600, server.store.first("liveCredits", c -> c.get("orgId").getAsInt() == 1).get("minutesLeft").getAsInt());
    }
}
