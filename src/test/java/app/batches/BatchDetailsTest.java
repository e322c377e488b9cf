/*
 * Drives the tutor and student batch-details screens under Robolectric against a local test
 * server, whose store a test may edit before it opens the screen. setUp starts the server, points
 * the app at it and builds the login landing activity. Later that activity is the context for
 * deeplink intents, and its started activity holds home's intent. Most tests sign in by mobile and
 * open the batch through a BATCH_DETAILS or STUDENT_BATCH_DETAILS deeplink. They poll with
 * TestServer.waitFor until the batch name has rendered, then click views and check the next
 * started activity, a dialog or toast, or the stored record.
 */
package app.batches;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import app.testing.User;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tutor opens a batch from its deeplink and sees its details, fetched from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BatchDetailsTest {
    private Server server;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        // Every store lookup in the tests goes through this field, so it is set before any
        // activity is built.
        server = TestServer.startAndPointApp();
        // Built before any sign-in; open and the student tests build their deeplink intents from
        // it as the context.
        login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
    }

    /**
     * Wraps TestServer.signIn with the shared login activity and server, so a test passes only the
     * mobile; the last argument is always null here.
     */
    private void signIn(String mobile) { TestServer.signIn(login, server, mobile, null); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Builds the BATCH_DETAILS deeplink for a batch code, checks that the navigator routes it to
     * BatchDetailsActivity, and then creates that activity from the very same intent, so every
     * extra the navigator sets reaches the screen.
     */
    private Activity open(String code) {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("BATCH_DETAILS");
        link.setParamOne(code);
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(login, link);
        // Fails here if routing changes, rather than building a screen the link would not reach.
        assertEquals(BatchDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BatchDetailsActivity.class, intent).setup().get();
    }

    /**
     * Clicks a view and returns the class name of the activity the click started, or null if
     * nothing started; getNextStartedActivity removes the intent it returns, so each call sees
     * only its own click's start.
     */
    private String started(Activity a, int id) {
        a.findViewById(id).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A view's text; null until the host has added the screen (it fetches the batch's settings first). */
    private String text(Activity a, int id) {
        // findViewById gives null until the screen is added, and waitFor then reads that as not
        // yet ready instead of throwing.
        TextView view = a.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void ownerUnarchivesAnArchivedBatchFromItsDoneButton() {
        signIn("9000000001");
        // Marks batch 1 archived in the store before the screen fetches it, so the done button
        // comes up as unarchive and the archive label shows.
        server.store.find("batches", 1).addProperty("isArchived", 1);
        Activity screen = open("MATH10");
        // The button's text changes only once the fetched archived state is applied, so it marks
        // the load as finished.
        TestServer.waitFor(() -> "Unarchive batch".equals(text(screen, R.id.b_done)));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.tv_archive_label).getVisibility());
        screen.findViewById(R.id.b_done).performClick();
        // The done click asks for confirmation first; the latest dialog is that prompt, and its
        // tv_done sends the unarchive.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_done).performClick();
        // Passes only once the server's record holds 0 again.
        TestServer.waitFor(() -> server.store.find("batches", 1).get("isArchived").getAsInt() == 0);
    }

    @Test
    public void tutorSeesTheBatchNameCodeAndStudents() {
        signIn("9000000001");
        Activity screen = open("MATH10");
        TestServer.waitFor(() -> "Class 10 Maths".equals(text(screen, R.id.tv_batch_name)));
        assertEquals("MATH10", text(screen, R.id.tv_batch_code));
        // Batch 1 holds two stored students, hence this count text.
        assertEquals("2 students", text(screen, R.id.tv_total_students));
    }

    @Test
    public void tutorsActionsOpenTheirScreens() {
        signIn("9000000001");
        Activity screen = open("MATH10");
        TestServer.waitFor(() -> "Class 10 Maths".equals(text(screen, R.id.tv_batch_name)));
        // Each started call clicks and takes one started intent, so the four checks never see one
        // another's screens.
        assertEquals(co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity.class.getName(), started(screen, R.id.tv_add_student));
        assertEquals(app.batch.info.BatchInfoActivity.class.getName(), started(screen, R.id.ctwib_add_batch_timings));
        assertEquals(students.StudentListActivity.class.getName(), started(screen, R.id.tv_join_requests));
        assertEquals(co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity.class.getName(), started(screen, R.id.layout_faculties));
        // The menu's sixth screen: the batch's live recordings.
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(BatchDetailsActivity.MENU_FIRST + 5);
        // The menu click's intent; its deeplink extra is read below.
        Intent recordings = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(app.livestream.ui.LiveStreamActivity.class.getName(), recordings.getComponent().getClassName());
        // The link's first parameter is the batch id "1", not its code.
        assertEquals("1", ((co.classplus.app.data.model.common.deeplink.DeeplinkModel) recordings.getSerializableExtra(DeeplinkNavigator.PARAM_DEEPLINK_MODEL)).getParamOne());
    }

    @Test
    public void addStudentsAddsTheTwoPickedContactsToTheBatch() {
        signIn("9000000001");
        Activity screen = open("MATH10");
        TestServer.waitFor(() -> "Class 10 Maths".equals(text(screen, R.id.tv_batch_name)));
        // Counted after load and used as the base, so the check below holds for any seeded count.
        int before = server.store.find("batches", 1).getAsJsonArray("studentIds").size();
        screen.findViewById(R.id.tv_add_student).performClick();
        // The contacts screen is built from the intent the add-student click started, and the
        // picker from the intent that screen started during setup.
        Activity add = Robolectric.buildActivity(co.classplus.app.ui.tutor.batchdetails.students.addstudent.addfromcontacts.AddStudentFromContactsActivity.class,
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        co.classplus.app.ui.common.pickcontact.PickContactActivity picker = Robolectric.buildActivity(co.classplus.app.ui.common.pickcontact.PickContactActivity.class,
                org.robolectric.Shadows.shadowOf(add).getNextStartedActivity()).setup().get();
        java.util.ArrayList<co.classplus.app.data.model.contact.ContactModel> picked = new java.util.ArrayList<>();
        picked.add(new co.classplus.app.data.model.contact.ContactModel("Ira Das", "9876543210", null));
        picked.add(new co.classplus.app.data.model.contact.ContactModel("Om Pai", "9876543211", null));
        // Hands the two contacts straight to the picker's callback instead of reading the phone's
        // contacts.
        picker.onContactsSelected(picked);
        // Waits until the picker finishes before reading the store, so the count is not read
        // mid-request.
        TestServer.waitFor(picker::isFinishing);
        // Two picked contacts add two ids; with the two seeded students the list goes from 2 to 4.
        assertEquals(before + 2, server.store.find("batches", 1).getAsJsonArray("studentIds").size());
    }

    /** The way in is home's drawer, Batches and the batch's name; Add faculty, Add from contacts and a picked contact, all by touch. */
    @Test
    public void addFacultyAddsAPickedContactAsTheBatchsFaculty() {
        // Reaches the batch only by visible words through the User helpers, not by deeplink.
        Activity list = User.fromDrawer(User.signInHome(server, "9000000001"), "Batches");
        // The list fills after its fetch, so the tap waits until the row's text shows.
        TestServer.waitFor(() -> seen(list, "Class 10 Maths"));
        User.tap(list, "Class 10 Maths");
        Activity screen = User.next(list);
        // Read from resources, so the tap follows whatever the app's string says.
        String addFaculty = screen.getString(R.string.batch_details_add_faculty);
        TestServer.waitFor(() -> seen(screen, addFaculty));
        User.tap(screen, addFaculty);
        // Add faculty shows a dialog; its decor view is searched for the add-from-contacts words.
        User.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.add_from_contacts));
        // Two hops: the first started screen is the add-from-contacts screen, and the screen it
        // starts is the picker.
        co.classplus.app.ui.common.pickcontact.PickContactActivity picker = (co.classplus.app.ui.common.pickcontact.PickContactActivity) User.next(User.next(screen));
        java.util.ArrayList<co.classplus.app.data.model.contact.ContactModel> picked = new java.util.ArrayList<>();
        picked.add(new co.classplus.app.data.model.contact.ContactModel("Neha Rao", "9876543212", null));
        picker.onContactsSelected(picked);
        TestServer.waitFor(picker::isFinishing);
        // Finds the new user by mobile, then that user's tutors row by userId. The batch's
        // coownerTutorIds must hold that tutor's id as a JSON number.
        com.google.gson.JsonObject user = server.store.first("users", u -> "9876543212".equals(u.get("mobile").getAsString()));
        int tutorId = server.store.first("tutors", t -> t.get("userId").getAsInt() == user.get("id").getAsInt()).get("id").getAsInt();
        assertTrue(server.store.find("batches", 1).getAsJsonArray("coownerTutorIds").contains(new com.google.gson.JsonPrimitive(tutorId)));
    }

    /**
     * Turns User.text's AssertionError into false so the check can be polled inside waitFor.
     */
    private static boolean seen(Activity screen, String words) {
        try {
            User.text(screen.getWindow().getDecorView(), words);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    @Test
    public void coOwnerEditsOnlyWithTheBatchsEditPermission() {
        // Only the batch-edit permission is set to 1. It is stored on batch 1 before the co-owner
        // signs in, so the screen fetches it.
        com.google.gson.JsonObject permissions = new com.google.gson.JsonObject();
        permissions.addProperty("batchEditPermission", 1);
        server.store.find("batches", 1).add("coownerPermissions", permissions);
        signIn("9000000002");
        Activity screen = open("MATH10");
        TestServer.waitFor(() -> "Class 10 Maths".equals(text(screen, R.id.tv_batch_name)));
        // With that permission the timings action opens the batch info form instead of being
        // refused.
        assertEquals(app.batch.info.BatchInfoActivity.class.getName(), started(screen, R.id.ctwib_add_batch_timings));
    }

    @Test
    public void aTutorWhosePlanHasNoLiveClassesGetsTheRechargeSheet() {
        signIn("9000000001");
        // Marks org 1's live credits ineligible, so go-live on the batch's live card offers the
        // recharge sheet.
        server.store.first("liveCredits", c -> c.get("orgId").getAsInt() == 1).addProperty("eligible", 0);
        Activity screen = open("MATH10");
        // The card is added and shown only after its data loads, so the wait checks both presence
        // and visibility.
        TestServer.waitFor(() -> screen.findViewById(R.id.ll_live_stream) != null && screen.findViewById(R.id.ll_live_stream).getVisibility() == android.view.View.VISIBLE);
        android.view.View card = screen.findViewById(R.id.ll_live_stream);
        card.findViewById(R.id.tv_go_live).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Recharge now", ((TextView) sheet.findViewById(R.id.btn_purchase)).getText().toString());
    }

    @Test
    public void aStudentSeesTheStartDateAndNoTutorActions() {
        signIn("9000000003");
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("STUDENT_BATCH_DETAILS");
        link.setParamOne("MATH10");
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(login, link);
        // Built straight from the navigator's intent for the student screen, without the route
        // check that open makes.
        Activity screen = Robolectric.buildActivity(co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity.class, intent).setup().get();
        TestServer.waitFor(() -> "Class 10 Maths".equals(text(screen, R.id.tv_batch_name)));
        // The batch's stored start date, shown as day, short month and year.
        assertEquals("01 Jun 2026", text(screen, R.id.tv_timings));
        // Each tutor-only control must be GONE, not merely invisible.
        for (int id : new int[]{R.id.ll_btn_done, R.id.ll_attendance, R.id.ll_students, R.id.ctwib_edit_batch_details})
            assertEquals(android.view.View.GONE, screen.findViewById(id).getVisibility());
    }

    @Test
    public void aStudentsZoomJoinReachesZoom_whichCantStartAMeeting_andTheAppSaysSo() {
        signIn("9000000003");
        // Home fetches the org's settings, which carry the org's Zoom SDK token.
        Robolectric.buildActivity(app.base.ui.MainTabActivity.class, org.robolectric.Shadows.shadowOf(login).getNextStartedActivity()).setup();
        // Polls the app-wide data manager until home's settings fetch has stored the org's meeting
        // SDK token; the student screen is opened only after that.
        TestServer.waitFor(() -> co.classplus.app.ClassplusApplication.getInstance().getDataManager().getZoomAuthToken() != null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("STUDENT_BATCH_DETAILS");
        link.setParamOne("MATH10");
        Activity screen = Robolectric.buildActivity(co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity.class,
                DeeplinkNavigator.getDeeplinkIntent(login, link)).setup().get();
        // The meeting card shows only after the student screen's data loads.
        TestServer.waitFor(() -> screen.findViewById(R.id.ll_zoom_live_v2) != null && screen.findViewById(R.id.ll_zoom_live_v2).getVisibility() == android.view.View.VISIBLE);
        TextView join = screen.findViewById(R.id.ll_zoom_live_v2).findViewById(R.id.tv_go_live);
        assertEquals("Join", join.getText().toString());
        // isShown also needs every ancestor to be visible, not just the button.
        org.junit.Assert.assertTrue(join.isShown());
        // The first Join starts the Zoom SDK with the org's token; the next one asks it to join the meeting.
        join.performClick();
        join.performClick();
        // The meeting SDK cannot start a meeting here, so the app's failure toast is the expected
        // result of the second click.
        assertEquals("Could not start the meeting", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
