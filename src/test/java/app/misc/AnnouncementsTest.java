/*
 * Signs in as a batch owner against a local test server, opens the batch announcements screen
 * through the deeplink intent builder, and drives it by clicks while checking both the rendered
 * rows and the server's "notices" store. The openBatch helper builds the screen, list forces
 * layout and polls until the adapter reaches a row count, and post goes through the compose screen
 * with a faked file-picker result. The first test posts two notices, edits the newer one from its
 * preview, deletes the other and searches. The second seeds a pending notice from another tutor
 * and accepts it. The server is started before each test and stopped after it, so every test
 * begins from the seed data.
 */
package app.misc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import announcement.AnnouncementActivity;
import announcement.preview.AnnouncementPreviewActivity;
import app.dialog.InputDialogFragment;
import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.composemessage.CreateMessageActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A batch's announcements opened from the deeplink hub (batch id and name) as its owner: made with files, opened, edited, deleted, approved. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    /**
     * Assigned in setUp and stopped in tearDown, so no test sees rows inserted by another test.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        // The server must be running and the app pointed at it before any activity is built,
        // because sign-in and every screen below load from it.
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
    }

    @After
    public void tearDown() { server.stop(); }

    /**
     * The deeplink carries the batch id as its first parameter and the batch name as its second;
     * the first test checks that this name becomes the screen title.
     */
    private AnnouncementActivity openBatch() {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("BATCH_ANNOUNCEMENTS");
        link.setParamOne("1");
        link.setParamTwo("Class 10 Maths");
        // Going through DeeplinkNavigator rather than building the intent by hand also exercises
        // the deeplink mapping for this screen name.
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null);
        return Robolectric.buildActivity(AnnouncementActivity.class, intent).setup().get();
    }

    /** The list laid out once it holds the given number of rows (any, for -1). */
    private static RecyclerView list(Activity screen, int rows) { return list(screen, R.id.recycler_view, rows); }

    /**
     * Layout runs inside the polled condition because RecyclerView binds view holders only during
     * layout, and findViewHolderForAdapterPosition returns null for unbound positions. The width
     * is fixed at 1000 and the height may grow to 4000, so every row of these short lists binds.
     */
    private static RecyclerView list(Activity screen, int listId, int rows) {
        RecyclerView rv = screen.findViewById(listId);
        TestServer.waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1000, 4000);
            // With rows set to -1, any non-empty adapter passes. Otherwise the count must match
            // exactly, so a larger count does not satisfy the wait either.
            return rv.getAdapter() != null && (rows == -1 ? rv.getAdapter().getItemCount() > 0 : rv.getAdapter().getItemCount() == rows);
        });
        return rv;
    }

    /** Writes a notice with one attached file through the create button and its compose screen. */
    private void post(AnnouncementActivity screen, String message, String fileName) throws Exception {
        // Position 0 is the create header row, which holds the add button. The list is awaited
        // first so that this row is bound.
        list(screen, -1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_add_notice).performClick();
        // Under Robolectric the click only records the started intent, so the compose screen is
        // built by hand from that intent.
        Intent create = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateMessageActivity.class.getName(), create.getComponent().getClassName());
        CreateMessageActivity compose = Robolectric.buildActivity(CreateMessageActivity.class, create).setup().get();
        ((EditText) compose.findViewById(R.id.et_message)).setText(message);
        compose.findViewById(R.id.btn_attach).performClick();
        // The file is created in a fresh temporary directory so fixed names cannot collide. Only
        // its name is checked later, and its content is the message text.
        java.io.File file = new java.io.File(java.nio.file.Files.createTempDirectory("notice").toFile(), fileName);
        java.nio.file.Files.writeString(file.toPath(), message);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(compose).getNextStartedActivityForResult();
        // Returns the file's URI to the pending picker request as if the user had chosen that
        // file.
        shadowOf(compose).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        // Sending before the attachment line is visible could send the notice without its file;
        // the stored attachment's fileName is asserted later.
        TestServer.waitFor(() -> compose.findViewById(R.id.tv_attachments).getVisibility() == View.VISIBLE);
        compose.findViewById(R.id.btn_send).performClick();
        // The compose screen finishes only after sending, so waiting here keeps the next row count
        // from being read before the notice exists.
        TestServer.waitFor(compose::isFinishing);
    }

    private static String text(Activity screen, int id) { return ((TextView) screen.findViewById(id)).getText().toString(); }

    @Test
    public void noticesAreMadeWithAttachmentsThenOpenedEditedAndDeleted() throws Exception {
        AnnouncementActivity screen = openBatch();
        assertEquals("Class 10 Maths", screen.getTitle().toString());
        list(screen, 4); // create header, one date row, the two seeded notices
        post(screen, "Extra class on Sunday", "sunday.pdf");
        list(screen, 6); // today's row and the new notice come first
        post(screen, "Bring calculators", "calculators.pdf");
        // Seven rows: the header, today's date row, the two new notices newest first, then the
        // older date row and the two seeded notices. That puts the newest at position 2 and the
        // Sunday notice at 3.
        RecyclerView rv = list(screen, 7);
        // Looks the notice up by its text to check what the compose screen actually sent.
        JsonObject sunday = server.store.first("notices", n -> "Extra class on Sunday".equals(n.get("description").getAsString()));
        assertEquals("sunday.pdf", sunday.getAsJsonArray("attachments").get(0).getAsJsonObject().get("fileName").getAsString());
        View newest = rv.findViewHolderForAdapterPosition(2).itemView;
        // Only the pattern is checked, because the details line ends with the posting time.
        assertTrue(((TextView) newest.findViewById(R.id.tv_announcement_details)).getText().toString().matches("By Asha Verma at \\d.*"));
        // the newest opens in its preview, with its file; its author edits it
        newest.performClick();
        AnnouncementPreviewActivity preview = Robolectric.buildActivity(AnnouncementPreviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Bring calculators", text(preview, R.id.tv_announcement_text));
        RecyclerView files = list(preview, R.id.rv_attachments, 1);
        assertEquals("calculators.pdf", ((TextView) files.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        preview.findViewById(R.id.btn_edit).performClick();
        // Idling the main looper lets the dialog fragment's transaction commit; until then
        // findFragmentByTag returns null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog edit = ((DialogFragment) preview.getSupportFragmentManager().findFragmentByTag(InputDialogFragment.TAG)).getDialog();
        ((EditText) edit.findViewById(R.id.et_input)).setText("Bring scientific calculators");
        edit.findViewById(R.id.b_option_right).performClick();
        // The preview text changes only after the server has answered the edit, so this waits
        // instead of asserting at once.
        TestServer.waitFor(() -> text(preview, R.id.tv_announcement_text).equals("Bring scientific calculators"));
        // Exactly one stored notice with the new text shows that the edit changed the existing
        // notice in place.
        assertEquals(1, server.store.where("notices", n -> "Bring scientific calculators".equals(n.get("description").getAsString())).size());
        // the other one is opened from the reloaded list and deleted
        list(screen, 7).findViewHolderForAdapterPosition(3).itemView.performClick();
        AnnouncementPreviewActivity other = Robolectric.buildActivity(AnnouncementPreviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("Extra class on Sunday", text(other, R.id.tv_announcement_text));
        other.findViewById(R.id.btn_delete).performClick();
        TestServer.waitFor(other::isFinishing);
        // find returns null once the notice has been removed from the store.
        assertNull(server.store.find("notices", sunday.get("id").getAsInt()));
        // Back to six rows: the Sunday notice is gone, and today's date row stays for the
        // remaining new notice.
        list(screen, 6);
        ((androidx.appcompat.widget.SearchView) screen.findViewById(R.id.search_view)).setQuery("Monday", false);
        // The search query narrows the six rows to three.
        list(screen, 3);
    }

    @Test
    public void aCoOwnersAnnouncementWaitsUntilTheOwnerAcceptsIt() {
        // A notice from a second tutor in batch 1 with status 0. The test waits for the status to
        // turn 1 after accepting it.
        JsonObject pending = new JsonObject();
        pending.addProperty("batchId", 1);
        pending.addProperty("tutorUserId", 2);
        pending.addProperty("tutorName", "Ravi Nair");
        pending.addProperty("description", "Lab test moved");
        pending.addProperty("status", 0);
        pending.addProperty("time", "2026-12-02T09:00:00.000Z");
        // insert returns the stored object with its assigned id, which is kept to poll that same
        // row.
        int id = server.store.insert("notices", pending).get("id").getAsInt();
        AnnouncementActivity screen = openBatch();
        // Six rows: the four seeded rows plus the pending notice and its own date row.
        RecyclerView rv = list(screen, 6);
        // newest first: header, its date row, then the pending notice with accept / reject
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_accept).performClick();
        // The accept button is handled through the server, so the test polls the stored status
        // until it becomes 1.
        TestServer.waitFor(() -> server.store.find("notices", id).get("status").getAsInt() == 1);
    }
}
