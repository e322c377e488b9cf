/*
 * Checks the practice paper screen that opens from a batch's menu: how many picked PDFs it keeps,
 * and the attachments, question count and marks it hands back to its caller on Done. practicePaper
 * walks from home through the drawer, Batches, the batch and its menu, and returns the
 * UpdateTestActivity opened last. Each test opens the file picker through the paper fragment's
 * source sheet. It then answers the picker itself by feeding back a ClipData of temp PDF files as
 * the activity result. The main looper is idled after taps and results, so posted fragment commits
 * and list updates have run before the next lookup.
 */
package app.batches;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;

import app.common.utils.DeeplinkNavigator;
import app.testing.Hint;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.data.model.notices.history.Attachment;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.testdetails.testupdate.UpdateTestActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The practice paper (a batch's menu, Practice paper): PDFs picked up to 10, questions and marks, all handed to the host on Done. */
@RunWith(RobolectricTestRunner.class)
public class PracticePaperTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Runs every task queued on the main looper, including posted fragment transactions and view
     * updates.
     */
    private static void idle() { shadowOf(android.os.Looper.getMainLooper()).idle(); }

    /** Taps Upload PDFs where it is seen on the paper's source sheet. */
    private static void choosePdfs(Fragment paper) {
        idle();
        // The sheet is a child fragment of the paper, found by its tag. The idle just before lets
        // its pending commit run before this lookup.
        DialogFragment sheet = (DialogFragment) paper.getChildFragmentManager().findFragmentByTag("UploadQuePaperBottomSheet");
        // The button is tapped by its text on the dialog's own window, which is separate from the
        // activity's window.
        User.tap(sheet.getDialog().getWindow().getDecorView(), "Upload PDFs");
        idle();
    }

    /** From home: Batches, the batch's name, its menu's Practice paper; the paper's host that it opens. */
    private UpdateTestActivity practicePaper() {
        Activity list = User.fromDrawer(User.signInHome(server, "9000000001"), "Batches");
        TestServer.waitFor(() -> seen(list, "Class 10 Maths"));
        User.tap(list, "Class 10 Maths");
        Activity batch = User.next(list);
        TestServer.waitFor(() -> seen(batch, "MATH10") && seen(batch, "2 students")); // the batch's details are in (the menu's screens get its id)
        // Clicks the menu item whose id is MENU_FIRST plus 8, without opening the overflow menu.
        shadowOf(batch).clickMenuItem(co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity.MENU_FIRST + 8); // Practice paper
        return (UpdateTestActivity) User.next(batch);
    }

    @Test
    public void tutorPicksTenPdfsAndHandsQuestionsAndMarksToTheHost() throws Exception {
        UpdateTestActivity host = practicePaper();
        // The paper is taken to be the host's first fragment.
        Fragment paper = ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(0);

        User.tap(host, "Add files");
        choosePdfs(paper);
        // Upload PDFs started an activity for a result. That recorded request is kept so the reply
        // can be sent back against it.
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        ClipData files = null;
        // Builds 11 files, one over the limit. The first uri creates the ClipData, and each later
        // uri is added as an item.
        for (int i = 0; i < 11; i++) {
            File pdf = File.createTempFile("paper" + i + "_", ".pdf");
            Uri uri = Uri.fromFile(pdf);
            if (files == null) files = ClipData.newRawUri("", uri); else files.addItem(new ClipData.Item(uri));
        }
        Intent picked = new Intent();
        picked.setClipData(files);
        // Replays the picker's reply as if all 11 files were picked at once.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        idle();
        // 11 picked, 10 kept: the add button gives way to the "max 10 files" one, and another pick is refused.
        assertEquals(10, host.getAttachments().size());
        // The heading counts the files kept, not the files picked.
        assertEquals("10 question papers", ((TextView) host.findViewById(R.id.tvHeadingFileCount)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.disableAddFiles).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.addFiles).getVisibility());
        User.tap(host, "Add files");
        // The refused pick shows the max files toast instead of opening a picker.
        assertEquals(host.getString(R.string.max_10_files_can_be_added), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The Questions field is found by its hint and set directly, so the marks fields keep
        // their defaults.
        Hint.seen(host.getWindow().getDecorView(), "Questions").setText("25");
        User.tap(host, host.getString(R.string.done));
        assertTrue(host.isFinishing());
        Intent result = shadowOf(host).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        ArrayList<Attachment> handed = result.getParcelableArrayListExtra(UpdateTestActivity.PARAM_ATTACHMENTS);
        assertEquals(10, handed.size());
        assertEquals(25, result.getIntExtra(UpdateTestActivity.PARAM_QUESTION_COUNT, 0));
        assertEquals(4.0, result.getDoubleExtra(UpdateTestActivity.PARAM_CORRECT_MARKS, 0), 0);  // the default +4
        assertEquals(1.0, result.getDoubleExtra(UpdateTestActivity.PARAM_INCORRECT_MARKS, 0), 0); // and -1
        // The total is questions times correct marks: 25 × 4 = 100 here. The incorrect marks take
        // no part in it.
        assertEquals(100.0, result.getDoubleExtra(UpdateTestActivity.PARAM_TOTAL_MARKS, 0), 0);
    }

    @Test
    public void tutorReplacesTheMarksAndTheHostGetsTheNewMarksAndTotal() throws Exception {
        UpdateTestActivity host = practicePaper();
        Fragment paper = ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(0);
        User.tap(host, "Add files");
        choosePdfs(paper);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        Intent picked = new Intent();
        // One file is enough here; newRawUri with an empty label holds just that one uri.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(File.createTempFile("paper_", ".pdf"))));
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        idle();

        View root = host.getWindow().getDecorView();
        Type.into((EditText) Hint.seen(root, "Questions"), "20");
        // the default +4 and -1, each selected whole and typed over
        typeOver((EditText) Hint.seen(root, "+4"), "5");
        typeOver((EditText) Hint.seen(root, "-1"), "2");
        User.tap(host, host.getString(R.string.done));
        Intent result = shadowOf(host).getResultIntent();
        assertEquals(5.0, result.getDoubleExtra(UpdateTestActivity.PARAM_CORRECT_MARKS, 0), 0);
        assertEquals(2.0, result.getDoubleExtra(UpdateTestActivity.PARAM_INCORRECT_MARKS, 0), 0);
        // 20 questions at +5 each gives 100; the 2 for wrong answers does not lower the total.
        assertEquals(100.0, result.getDoubleExtra(UpdateTestActivity.PARAM_TOTAL_MARKS, 0), 0);
    }

    /** Selects all of an input's text, as the keyboard's select all does, and types the words over it. */
    private static void typeOver(EditText input, String words) {
        Touch.tap(input);
        // Works on the input through a fresh InputConnection, as a keyboard would. selectAll
        // followed by commitText replaces the whole selection, so the default +4 or -1 is dropped,
        // not added to.
        android.view.inputmethod.InputConnection keyboard = input.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        keyboard.performContextMenuAction(android.R.id.selectAll);
        keyboard.commitText(words, 1);
        idle();
    }

    /**
     * Tells whether the words are on screen yet. User.text throws an AssertionError when they are
     * absent; that error becomes false, so the check can be polled inside waitFor.
     */
    private static boolean seen(Activity screen, String words) {
        try {
            User.text(screen.getWindow().getDecorView(), words);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }
}
