/*
 * Drives the chat window the way a user reaches it: sign in as a student, open the profile from
 * the drawer, expand Parent Details, and tap the chat icon on the parent's row. The first test
 * checks the toolbar, the list's share of the screen, the editor hint and the empty state. It then
 * sends a message, confirms it in the server's "chatMessages" store and opens the report dialog.
 * The second test opens the same dialog, recreates the screen in landscape and checks that the
 * dialog is not restored. seen turns User.text's assertion failure into false so that waitFor can
 * poll on it.
 */
package app.misc;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The chat window as a user reaches it: from her profile's parent row, by touch. */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowTest {
    /**
     * Assigned in setUp and stopped in tearDown, so every test starts from the seed data.
     */
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** A student opens her profile from the drawer, chats with her parent from his row, writes to him and reports him. */
    @Test
    public void aStudentWritesToHerParentFromHerProfileAndReportsHim() {
        Activity profile = User.fromDrawer(User.signInHome(server, "9000000003"), "My profile");
        View screen = profile.getWindow().getDecorView();
        // The profile's sections load from the server, so the header is awaited before it is
        // tapped.
        TestServer.waitFor(() -> seen(screen, "Parent Details"));
        User.tap(profile, "Parent Details");
        // Tapping the header reveals the parent's row, whose name is awaited next.
        TestServer.waitFor(() -> seen(screen, "Sunita Iyer"));
        View chatIcon = null;
        // Walks up from the name's text view, one ancestor at a time, until an ancestor contains
        // the chat icon. The icon found therefore belongs to the same row as the name. The loop
        // stops at the first match, or when the parent is no longer a View, that is, at the view
        // root.
        for (ViewParent row = User.text(screen, "Sunita Iyer").getParent(); chatIcon == null && row instanceof View; row = row.getParent()) {
            chatIcon = ((View) row).findViewById(R.id.iv_sms);
        }
        Touch.tap(chatIcon);

        ChatWindowActivity chat = (ChatWindowActivity) User.next(profile);
        assertTrue(User.text(chat.binding.toolbar, "Sunita Iyer").isShown());
        assertTrue(User.text(chat.binding.toolbar, "Report").isShown());
        // Checks that the messages list takes more than half of the window's height.
        assertTrue(chat.binding.recyclerViewMessagesChat.getHeight() > chat.getWindow().getDecorView().getHeight() / 2);
        EditText box = chat.binding.layoutMessageEditor.editTextChatWindow;
        assertTrue(box.isShown());
        assertEquals("Type a message", box.getHint().toString());
        TestServer.waitFor(() -> chat.binding.rlNoMessages.isShown()); // no messages between them yet
        app.testing.Type.into(box, "Please pick me up at 5");
        Touch.tap(chat.binding.layoutMessageEditor.ivSendMessage);
        // Sending is asynchronous, so the store is polled until a message with this text appears.
        TestServer.waitFor(() -> !server.store.where("chatMessages", m -> "Please pick me up at 5".equals(m.get("messageText").getAsString())).isEmpty());
        // The editor is cleared once the message has been sent.
        assertEquals("", box.getText().toString());
        // User.text fails with an AssertionError when the text is absent, as seen relies on, so
        // this call alone checks that the sent message is in the list.
        User.text(chat.binding.recyclerViewMessagesChat, "Please pick me up at 5");
        assertFalse(chat.binding.rlNoMessages.isShown());

        User.tap(chat, "Report");
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("ReportAbuseDialog"));
    }

    /** The phone turns while the report sheet is open: the chat comes back and the sheet, which has lost its reasons, is closed. */
    @Test
    public void theReportSheetClosesWhenThePhoneTurns() {
        Activity profile = User.fromDrawer(User.signInHome(server, "9000000003"), "My profile");
        View screen = profile.getWindow().getDecorView();
        TestServer.waitFor(() -> seen(screen, "Parent Details"));
        User.tap(profile, "Parent Details");
        TestServer.waitFor(() -> seen(screen, "Sunita Iyer"));
        View chatIcon = null;
        for (ViewParent row = User.text(screen, "Sunita Iyer").getParent(); chatIcon == null && row instanceof View; row = row.getParent()) {
            chatIcon = ((View) row).findViewById(R.id.iv_sms);
        }
        Touch.tap(chatIcon);
        ChatWindowActivity chat = (ChatWindowActivity) User.next(profile);
        User.tap(chat, "Report");
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("ReportAbuseDialog"));

        // Adding the landscape qualifier and then recreating simulates turning the phone.
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        chat.recreate();
        // Idling the main looper runs the recreation through to the resumed state.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate produces a new instance, so the resumed ChatWindowActivity is fetched from the
        // lifecycle registry. The old chat reference points to the destroyed one.
        ChatWindowActivity turned = (ChatWindowActivity) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().filter(a -> a instanceof ChatWindowActivity).findFirst().get();
        assertTrue(User.text(turned.binding.toolbar, "Sunita Iyer").isShown());
        // The report dialog is not brought back on the recreated screen.
        assertEquals(null, turned.getSupportFragmentManager().findFragmentByTag("ReportAbuseDialog"));
    }

    /**
     * Returns false rather than failing while the text is not yet on screen, so waitFor can keep
     * polling.
     */
    private static boolean seen(View root, String words) {
        try {
            return User.text(root, words).isShown();
        } catch (AssertionError notYet) {
            return false;
        }
    }
}
