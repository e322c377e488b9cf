/*
 * Robolectric tests that drive a tutor through a batch's tests against the in-memory TestServer:
 * the test cards and a new offline test, max marks plain and split into sections, marks uploads
 * and edits, and the stats and leaderboard a faculty user sees. Each test seeds or reads records
 * in server.store and opens a screen by link, by intent or by unitTest1's taps from home. It then
 * polls with TestServer.waitFor until the screen or the store reaches a state, and only then
 * asserts. shown() and seen() are called again inside each poll because the marks screen swaps its
 * fragment and fills asynchronously. test(id) turns a stored record into the model the marks
 * screen is opened with; signIn, openLink, open, action and server come from PartTest.
 */
package app.tests;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.test.create.CreateTestActivity;
import app.tests.chapter.TestChapterFragment;
import app.tests.marks.TestMarksActivity;
import app.tests.marks.TestMarksFragment;
import app.testing.Hint;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.ui.teststats.BatchTestStatsFragment;
import co.classplus.app.data.model.base.TestBaseModel;
import co.classplus.app.ui.common.leaderboard.LeaderBoardActivity;
import co.stan.xxnzg.R;
import testtiming.TestTimingFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-4: a batch's test cards, a new offline test, its marks, then its stats and leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class TestsFlowTest extends PartTest {

    /**
     * Returns whatever fragment currently fills fl_tests_container, or null when none is attached.
     * Callers call it again inside each wait rather than keep the result, since the marks screen
     * replaces its fragment (marks, then stats) and an old reference would go stale. The cast
     * assumes a FragmentActivity.
     */
    private static Fragment shown(Activity a) {
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fl_tests_container);
    }

    /**
     * Builds the model TestMarksActivity is opened with from the stored test record. The record is
     * deep-copied, so adding batchTestId (set to the record's own id) leaves the store untouched,
     * and Gson then maps the copy onto TestBaseModel.
     */
    private TestBaseModel test(int id) {
        JsonObject t = server.store.find("batchTests", id).deepCopy();
        t.add("batchTestId", t.get("id"));
        return new Gson().fromJson(t, TestBaseModel.class);
    }

    /**
     * The batch row and three seeded tests fill four card rows, so the first test sits at index 1.
     * A class test named Weekly quiz then goes through the chapter, timing and marks steps, and
     * the store is checked for a fourth test with those values and the batch's two students.
     */
    @Test
    public void tutorSeesTestCardsAndAddsAnOfflineTest() throws Exception {
        signIn("9000000001");
        Activity tests = openLink("SCREEN_BATCH_TESTS", "1");
        RecyclerView cards = tests.findViewById(R.id.rv_list_rows);
        TestServer.waitFor(() -> cards.getChildCount() == 4); // the batch, then its tests (two of them marked)
        assertEquals("Unit test 1", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_test_name)).getText().toString());

        action(tests, tests.getString(R.string.create_test));
        // The create screen is started for a result, which Robolectric only records, so the test
        // builds CreateTestActivity from that recorded intent and runs it through setup itself.
        CreateTestActivity create = Robolectric.buildActivity(CreateTestActivity.class, shadowOf(tests).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(View.GONE, create.findViewById(R.id.llPracticeTestNew).getVisibility());
        create.findViewById(R.id.classTest).performClick();
        ((EditText) create.findViewById(R.id.et_name)).setText("Weekly quiz");
        create.findViewById(R.id.b_done).performClick();
        // Idling the main looper runs the work the Done tap posted, so shown() below finds the
        // chapter step rather than the previous screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The chapter step: the first chapter of the batch is picked and confirmed.
        TestChapterFragment chapter = (TestChapterFragment) shown(create);
        // The chapter list fills from the server after the fragment appears, so its first row is
        // tapped only once it exists.
        TestServer.waitFor(() -> chapter.chapterListFragment.binding.recyclerView.getChildCount() > 0);
        chapter.chapterListFragment.binding.recyclerView.getChildAt(0).performClick();
        chapter.chapterListFragment.binding.doneButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TestTimingFragment timing = (TestTimingFragment) shown(create);
        timing.binding.btnDone.performClick();
        // Done with no date or time picked is refused with the select_date_time toast, and the
        // same timing fragment is used again below.
        assertEquals(create.getString(R.string.select_date_time), ShadowToast.getTextOfLatestToast());
        // In place of the pickers, a moment two days from now is set on the activity and on the
        // timing fragment alike, and the fragment's date and time texts are redrawn from it before
        // Done is tapped again.
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_MONTH, 2);
        create.setDate(when);
        create.setTime(when);
        timing.date = when;
        timing.time = when;
        timing.updateDateText();
        timing.updateTimeText();
        timing.binding.btnDone.performClick();
        // The last step of an offline test: its max marks, then Assign.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) create.findViewById(R.id.et_test_marks)).setText("80");
        // Three tests are seeded, so the new one becomes the store's fourth record, with id 4. Its
        // chapter must be the first chapter the step listed, and its students the batch's two.
        create.findViewById(R.id.b_assign_test).performClick();
        TestServer.waitFor(() -> server.store.all("batchTests").size() == 4);
        JsonObject saved = server.store.find("batchTests", 4);
        assertEquals("Weekly quiz", saved.get("testName").getAsString());
        assertEquals(80, saved.get("maxMarks").getAsInt());
        assertEquals((int) chapter.chapters.get(0).getId(), saved.get("chapterId").getAsInt());
        assertEquals(2, saved.getAsJsonArray("studentIds").size());
    }

    /** From home: Batches, the batch's name, its menu's Tests and the card of Unit test 1; the screen that the card opens. */
    private Activity unitTest1() {
        // Each step waits for the text the next tap needs, since every screen fills from the
        // server after it opens.
        Activity list = User.fromDrawer(User.signInHome(server, "9000000001"), "Batches");
        TestServer.waitFor(() -> seen(list, "Class 10 Maths"));
        User.tap(list, "Class 10 Maths");
        Activity batch = User.next(list);
        TestServer.waitFor(() -> seen(batch, "MATH10") && seen(batch, "2 students")); // the batch's details are in (the menu's screens get its id)
        shadowOf(batch).clickMenuItem(co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity.MENU_FIRST + 1); // Tests
        Activity tests = User.next(batch);
        TestServer.waitFor(() -> seen(tests, "Unit test 1"));
        User.tap(tests, "Unit test 1");
        // The caller gets the activity the card started: with no marks stored it shows the marks
        // fragment, and with marks stored it shows the stats fragment.
        return User.next(tests);
    }

    /**
     * From home: Batches, the batch's name, its menu's Tests and the test's card; max marks and marks typed
     * where they are asked for; Done, Present, Upload marks and the sheet's Upload marks tapped where they are seen.
     */
    @Test
    public void tutorSetsMaxMarksThenUploadsMarks() {
        Activity marks = unitTest1();
        TestServer.waitFor(() -> shown(marks) instanceof TestMarksFragment);
        View screen = marks.getWindow().getDecorView();
        // The max marks field is found by its hint text rather than by an id.
        TextView max = Hint.seen(screen, marks.getString(R.string.class_test_marks_hint));
        // Zero max marks is refused with a toast; 100 is then accepted and saved to the stored
        // test.
        max.setText("0");
        User.tap(marks, marks.getString(R.string.done));
        assertEquals(marks.getString(R.string.max_marks_should_be_greater_than_zero), ShadowToast.getTextOfLatestToast());
        max.setText("100");
        User.tap(marks, marks.getString(R.string.done));
        TestServer.waitFor(() -> server.store.find("batchTests", 1).get("maxMarks").getAsDouble() == 100);
        // Every condition is read from the fragment shown at that moment, and all must hold in the
        // same poll: max marks 100, loading over, both student rows and Upload marks up, and the
        // first present box enabled. Only then do the taps below act on rows the screen keeps.
        TestServer.waitFor(() -> shown(marks) instanceof TestMarksFragment && ((TestMarksFragment) shown(marks)).batchStats.getMaxMarks() == 100
                && !((TestMarksFragment) shown(marks)).presenter.isLoading() // its own fetch of the students is in (it resets the rows)
                && ((TestMarksFragment) shown(marks)).marksAdapter.getItemCount() == 2 && seen(marks, marks.getString(R.string.upload_marks))
                && ((TestMarksFragment) shown(marks)).binding.studentsMarksRecycler.getChildAt(0).findViewById(R.id.cb_present).isEnabled()); // the screen takes touches again once it has loaded
        // The row is taken after the wait, so it belongs to the settled list.
        View first = ((TestMarksFragment) shown(marks)).binding.studentsMarksRecycler.getChildAt(0);
        Touch.tap(first.findViewById(R.id.cb_present));
        // The marks are typed only once the box reads checked.
        TestServer.waitFor(() -> ((android.widget.CompoundButton) first.findViewById(R.id.cb_present)).isChecked());
        ((EditText) first.findViewById(R.id.et_student_marks)).setText("42");
        User.tap(marks, marks.getString(R.string.upload_marks));
        // The summary sheet is the last shown dialog holding tv_num_present. If none is shown,
        // sheet stays null and the next line fails the test with a NullPointerException.
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_num_present) != null) sheet = d;
        // One box was ticked, so the sheet counts one present student.
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_num_present)).getText().toString());
        User.tap(sheet.getWindow().getDecorView(), marks.getString(R.string.upload_marks));
        // Both students get a record for the test even though only one was present; the present
        // one's marks are the 42 typed.
        TestServer.waitFor(() -> server.store.where("testMarks", m -> m.get("batchTestId").getAsInt() == 1).size() == 2);
        assertEquals(42, server.store.first("testMarks", m -> m.get("batchTestId").getAsInt() == 1 && m.get("studentId").getAsInt() == 1).get("marks").getAsInt());
        // After the upload, the screen turns to the stats fragment.
        TestServer.waitFor(() -> shown(marks) instanceof BatchTestStatsFragment);
    }

    /**
     * From home to the unmarked test: sections ticked, Algebra and Geometry of 12.5 each typed; the total reads 25
     * and Done stores max marks 25 with both sections.
     */
    @Test
    public void tutorSavesHalfMarkSectionsWithTheirWholeTotal() {
        Activity marks = unitTest1();
        TestServer.waitFor(() -> shown(marks) instanceof TestMarksFragment);
        TestMarksFragment screen = (TestMarksFragment) shown(marks);
        // Ticking sections brings up two section rows.
        Touch.tap(screen.binding.enableSectionsCheck);
        TestServer.waitFor(() -> screen.binding.sectionsRecycler.getChildCount() == 2);
        String[] names = {"Algebra", "Geometry"};
        for (int k = 0; k < 2; k++) {
            Type.into(screen.binding.sectionsRecycler.getChildAt(k).findViewById(R.id.et_section_name), names[k]);
            Type.into(screen.binding.sectionsRecycler.getChildAt(k).findViewById(R.id.et_section_marks), "12.5");
        }
        // The total is 12.5 + 12.5 = 25, and the field shows it as 25, not 25.0.
        assertEquals("25", screen.binding.totalMarksInput.getText().toString());
        User.tap(marks, marks.getString(R.string.done));
        TestServer.waitFor(() -> server.store.find("batchTests", 1).get("maxMarks").getAsDouble() == 25);
        assertEquals(2, server.store.find("batchTests", 1).getAsJsonArray("testSections").size());
    }

    /**
     * Turns User.text's failure into false so it can be polled in TestServer.waitFor. An
     * AssertionError means the words are not on the screen yet, while any other error still
     * escapes.
     */
    private static boolean seen(Activity screen, String words) {
        try {
            User.text(screen.getWindow().getDecorView(), words);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /**
     * Sections of 20 and 30 are added to the stored test before the screen opens, and the screen
     * is opened directly with managing allowed. Each student's section fields are typed, and the
     * stored marks are their sums: 12 + 20.5 = 32.5 for student 1 and 7 + 3 = 10 for student 2.
     */
    @Test
    public void tutorEntersSectionMarksAndTheirSumsAreStored() {
        JsonObject t = server.store.find("batchTests", 1);
        t.addProperty("maxMarks", 50);
        t.add("testSections", new Gson().toJsonTree(new Object[]{java.util.Map.of("sectionName", "Algebra", "maxMarks", 20), java.util.Map.of("sectionName", "Geometry", "maxMarks", 30)}));
        signIn("9000000001");
        Activity marks = open(TestMarksActivity.class, new Intent().putExtra(TestMarksActivity.PARAM_TEST, test(1)).putExtra(TestMarksActivity.PARAM_CAN_MANAGE, true));
        TestServer.waitFor(() -> shown(marks) instanceof TestMarksFragment && !((TestMarksFragment) shown(marks)).presenter.isLoading()
                && ((TestMarksFragment) shown(marks)).marksAdapter.getItemCount() == 2);
        RecyclerView rows = ((TestMarksFragment) shown(marks)).binding.studentsMarksRecycler;
        String[][] typed = {{"12", "20.5"}, {"7", "3"}};
        for (int k = 0; k < 2; k++) {
            // RecyclerView attaches rows only during a layout pass, and nothing lays the list out
            // here. So it is measured at 1000 by 3000 and laid out before the present box is
            // reached, and again after the tap so the section fields the tick brings up are
            // attached as children.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1000, 3000);
            rows.getChildAt(k).findViewById(R.id.cb_present).performClick();
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1000, 3000);
            RecyclerView sections = rows.getChildAt(k).findViewById(R.id.rv_section_marks);
            // Each present row shows one field per stored section, two here, and the fields are
            // the section list's direct children.
            assertEquals(2, sections.getChildCount());
            for (int j = 0; j < 2; j++) ((EditText) sections.getChildAt(j)).setText(typed[k][j]);
        }
        marks.findViewById(R.id.b_upload_marks).performClick();
        Dialog sheet = null;
        // This sheet is found by its save button instead of by the present count.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.btn_bottom_sheet_save) != null) sheet = d;
        sheet.findViewById(R.id.btn_bottom_sheet_save).performClick();
        TestServer.waitFor(() -> server.store.where("testMarks", m -> m.get("batchTestId").getAsInt() == 1).size() == 2);
        // Marks are compared within 0.001 because half marks are stored as doubles.
        assertEquals(32.5, server.store.first("testMarks", m -> m.get("batchTestId").getAsInt() == 1 && m.get("studentId").getAsInt() == 1).get("marks").getAsDouble(), 0.001);
        assertEquals(10, server.store.first("testMarks", m -> m.get("batchTestId").getAsInt() == 1 && m.get("studentId").getAsInt() == 2).get("marks").getAsDouble(), 0.001);
    }

    /**
     * From home to the test's marks (sections Algebra 20 and Geometry 30): Meera is ticked present, 12 and 20.5
     * typed in her sections, then the 12 cleared with the keyboard; Kabir is left absent. Upload stores her
     * 20.5 (the cleared section no longer counts) and him as absent.
     */
    @Test
    public void tutorClearsASectionMarkAndOnlyTheRestCounts() {
        // These are the same 20 and 30 sections as the test above, but reached through the home
        // screen taps instead of a direct intent.
        JsonObject t = server.store.find("batchTests", 1);
        t.addProperty("maxMarks", 50);
        t.add("testSections", new Gson().toJsonTree(new Object[]{java.util.Map.of("sectionName", "Algebra", "maxMarks", 20), java.util.Map.of("sectionName", "Geometry", "maxMarks", 30)}));
        Activity marks = unitTest1();
        TestServer.waitFor(() -> shown(marks) instanceof TestMarksFragment && !((TestMarksFragment) shown(marks)).presenter.isLoading()
                && ((TestMarksFragment) shown(marks)).binding.studentsMarksRecycler.getChildCount() == 2);
        View meera = ((TestMarksFragment) shown(marks)).binding.studentsMarksRecycler.getChildAt(0);
        Touch.tap(meera.findViewById(R.id.cb_present));
        RecyclerView sections = meera.findViewById(R.id.rv_section_marks);
        // Only the ticked first row brings up section fields, so this waits for its two.
        TestServer.waitFor(() -> sections.getChildCount() == 2);
        assertEquals("-", ((TextView) ((TestMarksFragment) shown(marks)).binding.studentsMarksRecycler.getChildAt(1).findViewById(R.id.et_student_marks)).getText().toString()); // Kabir is still shown absent
        Type.into((EditText) sections.getChildAt(0), "12");
        Type.into((EditText) sections.getChildAt(1), "20.5");
        EditText algebra = (EditText) sections.getChildAt(0);
        Touch.tap(algebra);
        // The 12 is removed through the field's input connection rather than by setText, deleting
        // up to the field's length of characters before the cursor as a keyboard's backspace
        // would. Idling then runs whatever the edit posted.
        algebra.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).deleteSurroundingText(algebra.length(), 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        User.tap(marks, marks.getString(R.string.upload_marks));
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_num_present) != null) sheet = d;
        User.tap(sheet.getWindow().getDecorView(), marks.getString(R.string.upload_marks));
        TestServer.waitFor(() -> server.store.where("testMarks", m -> m.get("batchTestId").getAsInt() == 1).size() == 2);
        // With the cleared section no longer counted, 20.5 alone is stored for the first student.
        assertEquals(20.5, server.store.first("testMarks", m -> m.get("batchTestId").getAsInt() == 1 && m.get("studentId").getAsInt() == 1).get("marks").getAsDouble(), 0.001);
        JsonObject kabir = server.store.first("testMarks", m -> m.get("batchTestId").getAsInt() == 1 && m.get("studentId").getAsInt() == 2);
        // The absent student's record exists but holds no marks, either as a missing key or as a
        // JSON null.
        assertTrue("Kabir, left absent, is stored absent: " + kabir, !kabir.has("marks") || kabir.get("marks").isJsonNull());
    }

    /**
     * From home to a test whose marks are in (Kabir 12.125 of 50): Edit marks, Meera ticked present and 42
     * typed, upload; Kabir's row was not touched, so his 12.125 stays as stored.
     */
    @Test
    public void tutorEditsOneStudentsMarksAndTheOthersStayAsStored() {
        // Max marks 50 and a stored 12.125 for student 2 are seeded, so the card opens on the
        // stats fragment and Edit marks leads to the marks fragment.
        JsonObject t = server.store.find("batchTests", 1);
        t.addProperty("maxMarks", 50);
        server.store.insert("testMarks", new Gson().fromJson("{\"batchTestId\": 1, \"studentId\": 2, \"marks\": 12.125, \"isPresent\": 1}", JsonObject.class));
        Activity marks = unitTest1();
        TestServer.waitFor(() -> shown(marks) instanceof BatchTestStatsFragment);
        Touch.tap(marks.findViewById(R.id.b_edit_marks));
        TestServer.waitFor(() -> shown(marks) instanceof TestMarksFragment && !((TestMarksFragment) shown(marks)).presenter.isLoading()
                && ((TestMarksFragment) shown(marks)).binding.studentsMarksRecycler.getChildCount() == 2);
        View meera = ((TestMarksFragment) shown(marks)).binding.studentsMarksRecycler.getChildAt(0);
        Touch.tap(meera.findViewById(R.id.cb_present));
        EditText typed = meera.findViewById(R.id.et_student_marks);
        Touch.tap(typed);
        // The row's field is emptied the way a keyboard would before 42 is typed, so only the new
        // text remains.
        typed.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).deleteSurroundingText(typed.length(), 0);
        Type.into(typed, "42");
        User.tap(marks, marks.getString(R.string.upload_marks));
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.tv_num_present) != null) sheet = d;
        User.tap(sheet.getWindow().getDecorView(), marks.getString(R.string.upload_marks));
        TestServer.waitFor(() -> shown(marks) instanceof BatchTestStatsFragment); // the upload is answered and the stats are shown again
        assertEquals(42, server.store.first("testMarks", m -> m.get("batchTestId").getAsInt() == 1 && m.get("studentId").getAsInt() == 1).get("marks").getAsDouble(), 0.001);
        // The 0.0001 delta tells 12.125 apart from a two-place rounding such as 12.13 or 12.12, so
        // the untouched row must come back unchanged.
        assertEquals(12.125, server.store.first("testMarks", m -> m.get("batchTestId").getAsInt() == 1 && m.get("studentId").getAsInt() == 2).get("marks").getAsDouble(), 0.0001);
    }

    /**
     * A faculty user (managing not allowed) opens a marked test straight on the stats. One stored
     * mark means one appeared student, Edit marks is refused with the faculty_access_error toast,
     * and the leaderboard lists the single marked student.
     */
    @Test
    public void statsShowTheMarksAndFacultyCannotEditThem() {
        JsonObject t = server.store.find("batchTests", 1);
        t.addProperty("maxMarks", 50);
        t.addProperty("resultCheck", 1);
        JsonObject m = new JsonObject();
        m.addProperty("batchTestId", 1);
        m.addProperty("studentId", 2);
        m.addProperty("marks", 45);
        m.addProperty("isPresent", 1);
        server.store.insert("testMarks", m);
        signIn("9000000001");
        Activity stats = open(TestMarksActivity.class, new Intent().putExtra(TestMarksActivity.PARAM_TEST, test(1)).putExtra(TestMarksActivity.PARAM_CAN_MANAGE, false));
        TestServer.waitFor(() -> shown(stats) instanceof BatchTestStatsFragment);
        assertEquals("1", ((TextView) stats.findViewById(R.id.tv_appeared_students)).getText().toString());
        stats.findViewById(R.id.b_edit_marks).performClick();
        assertEquals(stats.getString(R.string.faculty_access_error), ShadowToast.getTextOfLatestToast());
        stats.findViewById(R.id.b_show_leaderBoard).performClick();
        // Robolectric only records the started leaderboard, so its intent is checked and then
        // launched by hand.
        Intent board = shadowOf(stats).getNextStartedActivity();
        assertEquals(LeaderBoardActivity.class.getName(), board.getComponent().getClassName());
        Activity leaders = Robolectric.buildActivity(LeaderBoardActivity.class, board).setup().get();
        RecyclerView rows = leaders.findViewById(R.id.rv_list_rows);
        // The leaderboard shows one row, for the only student with marks.
        TestServer.waitFor(() -> rows.getChildCount() == 1);
        assertNotNull(rows.getChildAt(0).findViewById(R.id.tv_student_name));
        assertEquals("Kabir Shah", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_student_name)).getText().toString());
    }
}
