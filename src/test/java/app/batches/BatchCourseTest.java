/*
 * End-to-end tests of a batch's screens under Robolectric, each run against a fresh test server
 * whose store is read and edited directly. They cover adding a course through the edit form's
 * three pickers, and creating a batch and then adding its course. They also cover a co-owner
 * refused on join requests, student options, a rename and attendance, accepting join requests,
 * adding faculty from seeded phone contacts, and opening the details from home's feed. The helpers
 * details, pick and addCourse walk the screens as a user would. They wait on visible words or on
 * store state, so each step starts only after the previous screen has loaded.
 */
package app.batches;

import android.Manifest;
import android.app.Activity;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import app.base.ui.MainTabActivity;
import app.testing.ScrollTo;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A batch's course, its join requests, its faculty from the phone's contacts and its way in from home's feed, as a user goes from home. */
@RunWith(RobolectricTestRunner.class)
public class BatchCourseTest {
    /**
     * Created in setUp and stopped in tearDown, so each test starts from the seeded store.
     */
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** Home's drawer, Batches, and the batch whose row shows these words: its details, loaded. */
    private Activity details(String mobile, String row) {
        // signInHome followed by the drawer's Batches item yields the batch list; the mobile
        // number picks which seeded user signs in.
        Activity list = User.fromDrawer(User.signInHome(server, mobile), "Batches");
        WaitToSee.words(list, row);
        User.tap(list, row);
        Activity details = User.next(list);
        WaitToSee.words(details, "2 students"); // the batch's details are in (it takes no touch while it loads)
        return details;
    }

    /** Picks the item of these words on the form's picker and hands it back to the form. */
    private static void pick(Activity form, String words, boolean done) {
        TestServer.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null); // once the form has the list
        Activity picker = User.next(form);
        WaitToSee.words(picker, words);
        User.tap(picker, words);
        // The list reports the tap once its pressed state has shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The calls here pass true only for the subjects picker; with false, the picker's result
        // is read right after the single tap.
        if (done) User.tap(picker, "Done");
        // Under Robolectric the picker's result is not delivered on its own, so the form's
        // started-for-result intent and the picker's result code and intent are handed back to the
        // form by hand; without this the form never sees the pick.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Add course on the details: the edit form's category, course and subjects, picked and saved; the details then show the course. */
    private void addCourse(Activity details, String batchCode) {
        TestServer.waitFor(() -> { // the details take touches once they are in
            // The tap is repeated inside the wait until it starts an activity, because taps made
            // while the details load start nothing.
            User.tap(details, "Add course");
            return shadowOf(details).peekNextStartedActivity() != null;
        });
        Activity form = User.next(details);
        User.tap(form, "Select category");
        pick(form, "School", false);
        User.tap(form, "Select course");
        pick(form, "Class 10", false);
        User.tap(form, "Select subjects");
        pick(form, "Maths", true);
        TestServer.waitFor(() -> form.findViewById(R.id.iv_tick).isShown()); // the batch's own code, checked
        User.tap(form, "Done");
        // Waits until the store's batch with this code, matched ignoring case, holds courseName;
        // String.valueOf gives the element's JSON form, hence the quoted "Class 10", and "null"
        // while the field is unset.
        TestServer.waitFor(() -> "\"Class 10\"".equals(String.valueOf(server.store.first("batches", b -> batchCode.equalsIgnoreCase(b.get("batchCode").getAsString())).get("courseName"))));
        // The details screen that is already open must then show the course without being
        // reopened.
        WaitToSee.words(details, "Class 10");
    }

    @Test
    public void tutorAddsACourseToTheSeededBatch() {
        // The seeded batch's row is found by its join-request words.
        addCourse(details("9000000001", "1 asked to join"), "MATH10");
    }

    @Test
    public void aNewBatchOffersAddSubjects_andTakesACourse() {
        Activity list = User.fromDrawer(User.signInHome(server, "9000000001"), "Batches");
        User.tap(list, "Create batch");
        Activity form = User.next(list);
        ((EditText) form.findViewById(R.id.et_batch_name)).setText("Physics 11");
        TestServer.waitFor(() -> form.findViewById(R.id.iv_tick).isShown() && !form.findViewById(R.id.rl_progress_bar).isShown()); // the code's check is done (Done waits for it)
        User.tap(form, "Done");
        // The new batch's code is its name's letters and digits in lower case, so "Physics 11"
        // becomes "physics11", which both this lookup and addCourse use.
        TestServer.waitFor(() -> server.store.first("batches", b -> "physics11".equals(b.get("batchCode").getAsString())) != null);
        // The list is restarted, as on returning to it, before the new batch's name is awaited.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        WaitToSee.words(list, "Physics 11");
        User.tap(list, "Physics 11");
        Activity details = User.next(list);
        // A batch without a course shows Add subjects on its details.
        WaitToSee.words(details, "Add subjects");
        addCourse(details, "physics11");
    }

    @Test
    public void aCoOwnerWithoutStudentManagementIsRefusedOnAcceptAll() {
        JsonObject permissions = new JsonObject();
        permissions.addProperty("studentManagementPermission", 0);
        // Set before the co-owner signs in, so his screens load with student management denied.
        server.store.find("batches", 1).add("coownerPermissions", permissions);
        Activity details = details("9000000002", "1 asked to join");
        User.tap(details, "1 join requests");
        Activity requests = User.next(details);
        User.tap(requests, "Accept all");
        assertEquals("You don't have the access for this; ask the owner", ShadowToast.getTextOfLatestToast());
        // Idling lets any request started by the tap complete before the store is checked: the
        // batch must still have two students and one join request.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, server.store.find("batches", 1).getAsJsonArray("studentIds").size());
        assertEquals(1, server.store.all("joinRequests").size());
    }

    /** The students screen's row options: the stand-in refuses a co-owner without student management his Remove and Make inactive, and the screen tells him. */
    @Test
    public void aCoOwnerWithoutStudentManagementIsRefusedOnRemoveAndMakeInactive() {
        JsonObject permissions = new JsonObject();
        permissions.addProperty("studentManagementPermission", 0);
        server.store.find("batches", 1).add("coownerPermissions", permissions);
        Activity details = details("9000000002", "1 asked to join");
        User.tap(details, "1 join requests");
        Activity students = User.next(details);
        for (String option : new String[]{"Remove", "Make inactive"}) {
            // Reset on each round, so that the wait below sees this option's toast and not the
            // previous option's.
            ShadowToast.reset();
            // Tapping the student's row opens its options dialog, and the option is tapped in that
            // dialog.
            Touch.tap(WaitToSee.words(students, "Meera Iyer"));
            User.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the list reports the tap once its pressed state has shown
            TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Only the batch's owner, or a co-owner allowed to manage students"));
        }
        // Neither option changed the batch: the student ids stay as seeded and no inactive list
        // was added.
        assertEquals("[1,2]", server.store.find("batches", 1).get("studentIds").toString());
        assertFalse(server.store.find("batches", 1).has("inactiveStudentIds"));
    }

    /** Accept all: the students screen lists the new student and no request, and the batch's details count her. */
    @Test
    public void acceptAllShowsTheNewStudentOnTheStudentsScreenAndTheDetails() {
        Activity details = details("9000000001", "1 asked to join");
        User.tap(details, "1 join requests");
        Activity students = User.next(details);
        WaitToSee.words(students, "Meera Iyer");
        User.tap(students, "Accept all");
        WaitToSee.words(students, "Zoya Khan");
        WaitToSee.words(students, "0 join requests");
        WaitToSee.words(details, "3 students");
    }

    /** The owner takes the co-owner's edit and attendance permissions while his screens are open: the stand-in refuses the rename and the attendance. */
    @Test
    public void theStandInRefusesACoOwnersRenameAndAttendanceOnceThePermissionsAreTaken() {
        // All three permissions are granted first, so both the edit form and the marking sheet
        // open.
        JsonObject permissions = new JsonObject();
        permissions.addProperty("batchEditPermission", 1);
        permissions.addProperty("attendancePermission", 1);
        permissions.addProperty("studentManagementPermission", 1);
        server.store.find("batches", 1).add("coownerPermissions", permissions);
        Activity details = details("9000000002", "1 asked to join");
        User.tap(details, "Edit batch timings");
        Activity edit = User.next(details);
        // Back on the details, which must still be loaded, to open the marking sheet while the
        // edit form stays open.
        WaitToSee.words(details, "2 students");
        User.tap(details, "Mark");
        Activity attendance = User.next(details);
        // The permissions are taken in the store only after both screens opened, so the refusals
        // checked below have to come from the server when each screen saves.
        permissions.addProperty("batchEditPermission", 0);
        permissions.addProperty("attendancePermission", 0);
        ((EditText) edit.findViewById(R.id.et_batch_name)).setText("Class 10 Maths A");
        TestServer.waitFor(() -> edit.findViewById(R.id.iv_tick).isShown());
        User.tap(edit, "Done");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You can edit only your batches, as their owner or a co-owner allowed to edit them", ShadowToast.getTextOfLatestToast()); // the server's words
        assertEquals("Class 10 Maths", server.store.find("batches", 1).get("name").getAsString());
        ShadowToast.reset();
        // Both student rows must be laid out before Save is tapped.
        TestServer.waitFor(() -> ((RecyclerView) attendance.findViewById(R.id.rv_attendance)).getChildCount() == 2);
        User.tap(attendance, "Save");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You can mark attendance only in your batches, as their owner or a co-owner allowed to mark it", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.all("attendance").isEmpty());
    }

    @Test
    public void thePickerSaysWhichFacultyItCouldNotAdd_andAddsTheOther() {
        // Registers BatchPeopleTest's contacts provider under the contacts authority and grants
        // READ_CONTACTS, so the picker reads the seeded contacts.
        Robolectric.setupContentProvider(BatchPeopleTest.PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity details = details("9000000001", "1 asked to join");
        String addFaculty = details.getString(R.string.batch_details_add_faculty);
        User.tap(details, addFaculty);
        User.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.add_from_contacts));
        // Two activities are started in turn from the details, and the second one is the contact
        // picker.
        Activity picker = User.next(User.next(details));
        WaitToSee.words(picker, "Ira Das");
        User.tap(picker, "Ravi Nair");
        User.tap(picker, "Ira Das");
        Touch.tap(picker.findViewById(R.id.fab_done));
        // The picker finishes once the adds are done, and only then is the toast read.
        TestServer.waitFor(picker::isFinishing);
        // One of the two picked contacts is refused, and the other is checked below.
        assertEquals("1 faculty couldn't be added", ShadowToast.getTextOfLatestToast());
        assertIraIsFacultyOfTheBatch();
    }

    @Test
    public void twoFacultyWithGoodNumbersAreAdded_andToldSo() {
        Activity picker = facultyPicker();
        WaitToSee.words(picker, "Dev Rao");
        User.tap(picker, "Ira Das");
        User.tap(picker, "Dev Rao");
        Touch.tap(picker.findViewById(R.id.fab_done));
        TestServer.waitFor(picker::isFinishing);
        assertEquals("Faculty added successfully", ShadowToast.getTextOfLatestToast());
        assertIraIsFacultyOfTheBatch();
    }

    /** The tutor's contact picker for a batch's faculty: batch details → Add faculty → Add from contacts (the phone's contacts of BatchPeopleTest). */
    private Activity facultyPicker() {
        Robolectric.setupContentProvider(BatchPeopleTest.PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(androidx.test.core.app.ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity details = details("9000000001", "1 asked to join");
        User.tap(details, details.getString(R.string.batch_details_add_faculty));
        User.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.add_from_contacts));
        Activity picker = User.next(User.next(details));
        return picker;
    }

    private void assertIraIsFacultyOfTheBatch() {
        // Finds the user with the picked contact's number, then that user's tutor record, and
        // checks that its id is among batch 1's co-owner tutor ids; first returns null when
        // nothing matches, so a missing user or tutor fails the test with a NullPointerException.
        JsonObject ira = server.store.first("users", u -> "9876543210".equals(u.get("mobile").getAsString()));
        int tutorId = server.store.first("tutors", t -> t.get("userId").getAsInt() == ira.get("id").getAsInt()).get("id").getAsInt();
        assertTrue(server.store.find("batches", 1).getAsJsonArray("coownerTutorIds").contains(new JsonPrimitive(tutorId)));
    }

    /** An invalid number picked with a good one: the picker's list of what it can't add stays until OK, and the good one is added. */
    @Test
    public void thePickerSaysWhichNumberIsInvalid_andAddsTheGoodOne() {
        Activity picker = facultyPicker();
        WaitToSee.words(picker, "Old Line");
        User.tap(picker, "Old Line");
        User.tap(picker, "Ira Das");
        Touch.tap(picker.findViewById(R.id.fab_done));
        // The loading dialog that Done shows is captured now, before the error dialog becomes the
        // latest one.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !loading.isShowing()); // the good one is added
        // The exact text of the refusal list: how many of the picked contacts were refused, then
        // one numbered line for each refused contact with its name and number.
        String message = "1 of 2 contacts can't be added:\n1. Old Line : 12345\n";
        // The text is searched among all shown dialogs rather than in the latest one, and get()
        // fails the test when no dialog shows it.
        android.app.Dialog log = ShadowDialog.getShownDialogs().stream().filter(d -> WaitToSee.seen(d.getWindow().getDecorView(), message)).findFirst().get();
        // The picker stays open while the list is shown and finishes only when OK is tapped.
        assertFalse(picker.isFinishing());
        User.tap(log.getWindow().getDecorView(), "OK");
        assertTrue(picker.isFinishing());
        assertIraIsFacultyOfTheBatch();
    }

    @Test
    public void batchDetailsFromTheFeedsCardLogNoException() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        RecyclerView[] cards = new RecyclerView[1];
        // Waits for home's cards list to have an adapter with more than ten items before scrolling
        // it to the batch's card.
        TestServer.waitFor(() -> (cards[0] = home.findViewById(R.id.rv_cards)) != null && cards[0].getAdapter() != null && cards[0].getAdapter().getItemCount() > 10);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is redirected into a buffer for the tap and the details' load, so that any
        // logged exception text can be checked afterwards.
        System.setErr(new PrintStream(log, true));
        try {
            Touch.tap(ScrollTo.words(cards[0], "2 students, code MATH10"));
            Activity details = User.next(home);
            assertEquals(co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity.class, details.getClass());
            WaitToSee.words(details, "Class 10 Maths");
        } finally {
            // Restored in finally, so later output goes to the real stream even when an assertion
            // fails.
            System.setErr(err);
        }
        // The buffer is also the assertion message, so a failure shows what was logged.
        assertFalse(log.toString(), log.toString().contains("Exception"));
    }
}
