/*
 * Walks a user from home's drawer to a batch, then into its edit form, students, profiles, menu
 * and add-students picker, against a test server started for each test. batch() is the shared way
 * in. It signs in, keeps home and the list in fields for later drawer use, taps the row by its
 * words and waits for the details to load. seen turns User.text's AssertionError into a boolean so
 * waitFor can poll for text. PhoneContacts serves a fixed set of phone rows once it is registered
 * under the contacts authority.
 */
package app.batches;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import app.base.ui.MainTabActivity;
import app.testing.OptionsMenu;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import co.classplus.app.ui.common.pickcontact.PickContactActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A batch and its people, from home's drawer as a user goes: edit, students and their profiles, co-owners' permissions, the menu, the add-students sheet. */
@RunWith(RobolectricTestRunner.class)
public class BatchPeopleTest {
    /** The words of Class 10 Maths's row in a tutor's list that open it: its join requests. */
    private static final String MATH10 = "1 asked to join";
    private Server server;
    /**
     * Set by batch(); a test that goes back to the drawer afterwards reuses this home.
     */
    private MainTabActivity home;
    private Activity list;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Searches the view tree under root for the words.
     */
    private static boolean seen(View root, String words) {
        try {
            User.text(root, words);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * The decor view covers the whole window, action bar included.
     */
    private static boolean seen(Activity screen, String words) { return seen(screen.getWindow().getDecorView(), words); }

    /** The phone's contacts: a tutor of the institute, two new numbers, and a number too short to add. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and order, and returns the same four rows with
         * only name and number columns on every query.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            rows.addRow(new Object[]{"Ravi Nair", "9000000002"});
            rows.addRow(new Object[]{"Ira Das", "9876543210"});
            rows.addRow(new Object[]{"Dev Rao", "9876543211"});
            rows.addRow(new Object[]{"Old Line", "12345"});
            return rows;
        }
        /**
         * Read-only: type is unknown, and inserts, deletes and updates change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Signs in, opens the drawer's option for batches and, by the words of its row, the batch; returns its details, loaded. */
    private Activity batch(String mobile, String option, String row) {
        // Kept in the field so a test can open the drawer again after leaving the details.
        home = User.signInHome(server, mobile);
        list = User.fromDrawer(home, option);
        // The list fills after its fetch, so the tap waits until the row's words show.
        TestServer.waitFor(() -> seen(list, row));
        User.tap(list, row);
        Activity details = User.next(list);
        // The details count as loaded once both the start-date label and the subject word show.
        TestServer.waitFor(() -> seen(details, "Start date") && seen(details, "Maths"));
        return details;
    }

    @Test
    public void openingABatchFromTheListLogsNoException() {
        // Captures System.err for the whole walk and restores it in finally even if the walk
        // throws; the check then fails with the log as its message if any line names an Exception.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            batch("9000000001", "Batches", MATH10);
        } finally {
            System.setErr(err);
        }
        assertFalse(log.toString(), log.toString().contains("Exception"));
    }

    @Test
    public void tutorRenamesTheBatchAndMovesItsStart_andTheListAndDetailsShowThem() {
        Activity details = batch("9000000001", "Batches", MATH10);
        // Opens the batch's edit form, which starts with the batch's current name.
        User.tap(details, "Edit batch timings");
        Activity edit = User.next(details);
        EditText name = edit.findViewById(R.id.et_batch_name);
        assertEquals("Class 10 Maths", name.getText().toString());
        name.setText("Class 10 Maths A");
        // The form checks the batch's code first (a tick shows when it is free, as its own code is).
        TestServer.waitFor(() -> edit.findViewById(R.id.iv_tick).isShown());
        // Tapping the shown start date opens the date picker.
        User.tap(edit, "01 Jun 2026");
        ((android.widget.DatePicker) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.datePickerDialog)).updateDate(2026, java.util.Calendar.JUNE, 15);
        // Accepts the date picker with its new date.
        tapOnDialog("OK");
        User.tap(edit, "Done");
        tapOnDialog("CONFIRM"); // a later start loses the attendance marked before it
        // The save is asynchronous, so the store is polled for the new name.
        TestServer.waitFor(() -> "Class 10 Maths A".equals(server.store.find("batches", 1).get("name").getAsString()));
        // The details screen must show the moved start when the form returns to it.
        TestServer.waitFor(() -> seen(details, "15 Jun 2026"));
        // back on home, the drawer's Batches lists it by its new name
        Activity again = User.fromDrawer(home, "Batches");
        TestServer.waitFor(() -> seen(again, "Class 10 Maths A"));
    }

    @Test
    public void tutorOpensMeerasProfileFromTheBatchsStudents() {
        Activity details = batch("9000000001", "Batches", MATH10);
        User.tap(details, "Meera and Kabir");
        Activity students = User.next(details);
        TestServer.waitFor(() -> seen(students, "Meera Iyer"));
        User.tap(students, "Meera Iyer");
        Activity profile = User.next(students);
        TestServer.waitFor(() -> seen(profile, "Meera Iyer"));
        // The profile must be that student's alone and show no other student's name.
        assertFalse(seen(profile, "Asha Verma"));
    }

    @Test
    public void meerasProfileFromHerBatchListsTheBatchOnItsBatchesTab() {
        Activity details = batch("9000000001", "Batches", MATH10);
        User.tap(details, "Meera and Kabir");
        Activity students = User.next(details);
        TestServer.waitFor(() -> seen(students, "Meera Iyer"));
        User.tap(students, "Meera Iyer");
        Activity profile = User.next(students);
        TestServer.waitFor(() -> seen(profile, "Batches"));
        // Opens the profile's Batches tab, which loads the student's batches.
        User.tap(profile, "Batches");
        TestServer.waitFor(() -> seen(profile, "Class 10 Maths"));
    }

    @Test
    public void coOwnerWithoutThePermissionsIsToldSoOnEditAddingStudentsAndAttendance() {
        // All three co-owner permissions are 0 and stored before sign-in, so the details screen
        // fetches them.
        JsonObject permissions = new JsonObject();
        permissions.addProperty("batchEditPermission", 0);
        permissions.addProperty("studentManagementPermission", 0);
        permissions.addProperty("attendancePermission", 0);
        server.store.find("batches", 1).add("coownerPermissions", permissions);
        Activity details = batch("9000000002", "Batches", MATH10);
        User.tap(details, "Edit batch timings");
        // Each refused action shows the same toast; the reset between taps makes each check read
        // only its own toast.
        assertEquals("You don't have the access for this; ask the owner", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        User.tap(details, "Add students");
        assertEquals("You don't have the access for this; ask the owner", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        User.tap(details, "Mark attendance");
        assertEquals("You don't have the access for this; ask the owner", ShadowToast.getTextOfLatestToast());
        // No action opened a screen, and the batch keeps its two students.
        assertNull(shadowOf(details).getNextStartedActivity());
        assertEquals(2, server.store.find("batches", 1).getAsJsonArray("studentIds").size());
    }

    @Test
    public void announcementsFromTheBatchMenuAreTitledByTheBatchsName() {
        Activity details = batch("9000000001", "Batches", MATH10);
        OptionsMenu.tap(details, "Announcements");
        Activity announcements = User.next(details);
        // The announcements screen takes its title from the batch's name.
        assertEquals("Class 10 Maths", announcements.getTitle().toString());
        assertTrue(seen(announcements, "Class 10 Maths"));
    }

    @Test
    public void aStudentsBatchMenuHasNoStudents() {
        // A student reaches the batch through My batches, where the row shows the batch's name.
        Activity details = batch("9000000003", "My batches", "Class 10 Maths");
        // Copied so its toString can serve as the failure message.
        ArrayList<String> options = new ArrayList<>(OptionsMenu.titles(OptionsMenu.open(details)));
        assertTrue(options.toString(), options.contains("Tests"));
        assertFalse(options.toString(), options.contains("Students"));
    }

    /** Taps the words on the dialog that shows last (a date or time picker). */
    private static void tapOnDialog(String words) {
        User.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
    }

    @Test
    public void anOfflineTestsMaxMarksOfZeroIsToldSo() {
        Activity details = batch("9000000001", "Batches", MATH10);
        TestServer.waitFor(() -> seen(details, "2 students")); // the menu's Tests takes the batch's id from its details
        OptionsMenu.tap(details, "Tests");
        Activity tests = User.next(details);
        TestServer.waitFor(() -> ((android.widget.TextView) tests.findViewById(R.id.tv_list_subtitle)).length() > 0); // the tests' count: Create test takes the batch from their answer
        User.tap(tests, "Create test");
        Activity create = User.next(tests);
        User.tap(create, "Offline test");
        ((EditText) create.findViewById(R.id.et_name)).setText("Weekly quiz");
        User.tap(create, "Done");
        TestServer.waitFor(() -> seen(create, "Algebra"));
        User.tap(create, "Algebra");
        app.testing.Touch.tap(create.findViewById(R.id.done_button)); // the chapter list's button, whose word its layout lacks
        User.tap(create, "Select date");
        // Accepts the date picker's default.
        tapOnDialog("OK");
        User.tap(create, "Select time");
        // Accepts the time picker's default.
        tapOnDialog("OK");
        User.tap(create, "Next");
        ((EditText) create.findViewById(R.id.et_test_marks)).setText("0");
        // Zero max marks must be refused before assigning.
        User.tap(create, "Assign test");
        assertEquals("Max marks should be greater than zero", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen must not be left loading.
        assertFalse(((co.classplus.app.ui.base.BaseActivity) create).isLoading());
    }

    @Test
    public void aTutorsNumberAmongNewStudentsIsListedOnTheErrorSheetAndTheOtherIsAdded() {
        // the phone's contacts, which the user has let the app read
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        // Granted so the picker may read the registered provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity details = batch("9000000001", "Batches", MATH10);
        User.tap(details, "Add students");
        // Add students starts a screen that in turn starts the picker: two hops.
        PickContactActivity picker = (PickContactActivity) User.next(User.next(details));
        // Waits until the picker has read the provider's rows.
        TestServer.waitFor(() -> seen(picker, "Ira Das"));
        // Per the provider, this contact's number already belongs to a tutor of the institute.
        User.tap(picker, "Ravi Nair");
        User.tap(picker, "Ira Das");
        Touch.tap(picker.findViewById(R.id.fab_done));
        // The error sheet is added under this tag once the server answers, so the test polls for
        // it.
        TestServer.waitFor(() -> picker.getSupportFragmentManager().findFragmentByTag("StudentErrorBottomSheet") != null);
        View sheet = ((DialogFragment) picker.getSupportFragmentManager().findFragmentByTag("StudentErrorBottomSheet")).getView();
        // One of the two picked contacts is refused.
        assertEquals("1 student couldn't be added", ((TextView) sheet.findViewById(R.id.tv_heading)).getText().toString());
        assertEquals("Ravi Nair (9000000002): already a tutor of the institute", ((TextView) sheet.findViewById(R.id.tv_description)).getText().toString().trim());
        // Two seeded students plus the one accepted contact make three.
        assertEquals(3, server.store.find("batches", 1).getAsJsonArray("studentIds").size());
        // No student record is made for user 2, whose number was refused.
        assertNull(server.store.first("students", s -> s.get("userId").getAsInt() == 2));
    }
}
