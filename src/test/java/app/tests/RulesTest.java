/*
 * Tests access rules on batch 1's homework and online tests, editing the server's store before
 * each screen loads. laidOut waits for the adapter's item count, then measures and lays the list
 * out in a 1000 by 5000 frame so Robolectric creates a child view per row. batchHomework opens the
 * homework list through the deeplink navigator's intent and drains the started-activity queue, so
 * later checks see only new launches. homework writes the co-owner's homework permission first,
 * then taps the second row. card looks up a laid-out card by its title text.
 */
package app.tests;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;

import app.homework.list.HomeworkActivity;
import app.testing.TestServer;
import app.common.utils.DeeplinkNavigator;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules: a co-owner needs the homework permission; a test card offers attempts only while allowed. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends PartTest {

    /** Waits for n rows, then lays the list out tall enough to hold them all. */
    private static RecyclerView laidOut(RecyclerView list, int n) {
        // The adapter's count is awaited rather than the child count, because children only exist
        // after the layout below.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // Exact measure specs fix the list's size; without measure and layout the list keeps no
        // children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /**
     * Searches only the children created by layout, and throws AssertionError, failing the test,
     * when no title matches.
     */
    private static View card(RecyclerView cards, String name) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            android.widget.TextView title = cards.getChildAt(i).findViewById(R.id.tv_test_name);
            if (title != null && name.contentEquals(title.getText())) return cards.getChildAt(i);
        }
        throw new AssertionError("no card " + name);
    }

    /** Batch 1's homework as the batch screen's link opens it, once its two rows are laid out; the screens started so far are taken off the started list. */
    private Activity batchHomework() {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("SCREEN_BATCH_HOMEWORK");
        link.setParamOne("1");
        link.setParamTwo("MATH10");
        // open sets the class to HomeworkActivity on the intent the navigator builds from the
        // link.
        Activity list = open(HomeworkActivity.class, DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null));
        TestServer.waitFor(() -> list.findViewById(R.id.rv_homework) != null);
        laidOut(list.findViewById(R.id.rv_homework), 2);
        // The empty loop pops started intents until none remain.
        while (shadowOf(list).getNextStartedActivity() != null) { }
        return list;
    }

    /** Batch 1's homework with its second row tapped; the host fetches the owner and the co-owner's permissions. */
    private Activity homework(int permission) {
        JsonObject permissions = new JsonObject();
        permissions.addProperty("homeworkManagementPermission", permission);
        // Each call replaces coownerPermissions on batch 1, so a second call overrides the first.
        server.store.find("batches", 1).add("coownerPermissions", permissions);
        Activity list = batchHomework();
        ((RecyclerView) list.findViewById(R.id.rv_homework)).getChildAt(1).performClick();
        return list;
    }

    @Test
    public void coOwnerWithoutHomeworkPermissionCannotOpenHomework() {
        signIn("9000000002");
        Activity list = homework(0);
        // With permission 0 the tap shows the access error and starts no screen.
        assertEquals(list.getString(R.string.faculty_access_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        // homework(1) rebuilds the list with the permission granted and drains older intents, so
        // the next started intent is the one from this tap.
        assertEquals("co.classplus.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity",
                shadowOf(homework(1)).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void studentMayAttemptAnOngoingOnlineTestWhileAttemptsAreLeft() throws Exception {
        JsonObject t = new JsonObject();
        t.addProperty("batchId", 1);
        t.addProperty("testName", "Live quiz");
        t.addProperty("testType", 1);
        t.addProperty("onlineTestType", 3);
        t.addProperty("numberOfAttempts", 2);
        // Started ten minutes ago and ending in an hour, so the test is in progress while the test
        // runs.
        t.addProperty("startTime", Instant.now().minusSeconds(600).toString());
        t.addProperty("endTime", Instant.now().plusSeconds(3600).toString());
        server.store.insert("batchTests", t);
        signIn("9000000003");
        Activity tests = openLink("SCREEN_BATCH_TESTS", "1");
        // Six cards: the inserted online test plus the seeded ones.
        RecyclerView cards = laidOut(tests.findViewById(R.id.rv_list_rows), 6);
        View online = card(cards, "Live quiz"), offline = card(cards, "Unit test 1");
        assertEquals(View.VISIBLE, online.findViewById(R.id.btnAttemptTest).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.btnAttemptTest).getVisibility());
        // Clears earlier intents so the one read after the click is the attempt's.
        while (shadowOf(tests).getNextStartedActivity() != null) { }
        online.findViewById(R.id.btnAttemptTest).performClick();
        TestServer.waitFor(() -> shadowOf(tests).peekNextStartedActivity() != null);
        String url = shadowOf(tests).getNextStartedActivity().getStringExtra("PARAM_CMS_URL");
        // The store gave the inserted object its id, and the attempt URL's path must end with it.
        assertEquals("/tests/" + t.get("id").getAsInt(), java.net.URI.create(url).getPath());
        // The stored record is edited through t, relying on the store keeping this same object.
        t.addProperty("numberOfAttempts", 0);
        // A fresh screen is opened so its cards are rebuilt from the changed attempt count.
        RecyclerView again = laidOut(openLink("SCREEN_BATCH_TESTS", "1").findViewById(R.id.rv_list_rows), 6);
        assertEquals(View.GONE, card(again, "Live quiz").findViewById(R.id.btnAttemptTest).getVisibility());
    }

    @Test
    public void tutorOfABatchWithNoStudentsIsSentToThatBatchsStudents() {
        // Empties batch 1's student list before the tutor signs in.
        server.store.find("batches", 1).add("studentIds", new com.google.gson.JsonArray());
        signIn("9000000001");
        Activity list = batchHomework();
        // Add homework on a batch with no students offers to add them: that opens the batch's own students.
        list.findViewById(R.id.button_add_homework_header).performClick();
        // Confirming the dialog's offer starts the next screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(students.StudentListActivity.class.getName(), next.getComponent().getClassName());
        // The batch code from the link's second parameter is passed on to the student list.
        assertEquals("MATH10", next.getStringExtra(students.StudentListActivity.PARAM_BATCH_CODE));
    }
}
