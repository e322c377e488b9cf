package app.tests;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import app.base.ui.MainTabActivity;
import app.shared.Phone;
import app.testing.OptionsMenu;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity;
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Files that a tutor or a student opens, a test's page, and a student's scores, each reached from home. */
@RunWith(RobolectricTestRunner.class)
public class FilesAndResultsFromHomeTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** What the address answers (its status, then its text). */
    private static String fetch(String address) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = call.getResponseCode() < 400 ? call.getInputStream() : call.getErrorStream()) {
            return call.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A screen of the tutor's batch MATH10 (from the drawer's Batches, where its join requests' line opens it), picked in its menu: the phone's top one. */
    private Phone batchScreen(String item) {
        Phone phone = new Phone(server, "9000000001");
        Activity batches = phone.fromDrawer("Batches");
        Touch.tap(WaitToSee.words(batches, "1 asked to join"));
        Activity batch = phone.next();
        WaitToSee.words(batch, "MATH10");
        WaitToSee.words(batch, "2 students"); // its details are in (the menu's screens get the batch's id from them)
        ArrayList<View> more = new ArrayList<>();
        batch.getWindow().getDecorView().findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Touch.tap(more.get(0));
        Touch.tap(WaitToSee.words(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView(), item));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // a menu's row takes its tap once the press has shown
        phone.next();
        return phone;
    }

    @Test
    public void aTutorOpensAnAnnouncementsFileAtTheAddressItsUploadGave() throws Exception {
        Activity notices = batchScreen("Announcements").top();
        WaitToSee.words(notices, "Chapter 3 test this Friday"); // the batch's notices (and its students' count) are in: an earlier tap finds no students
        Touch.tap(WaitToSee.words(notices, "Make announcement"));
        Activity compose = User.next(notices);
        ((EditText) compose.findViewById(R.id.et_message)).setText("Extra class on Sunday");
        Touch.tap(WaitToSee.words(compose, "Attach a file"));
        File file = new File(Files.createTempDirectory("notice").toFile(), "sunday.pdf");
        Files.writeString(file.toPath(), "Extra class at 10");
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestServer.waitFor(() -> compose.findViewById(R.id.tv_attachments).getVisibility() == View.VISIBLE);
        Touch.tap(WaitToSee.words(compose, "Send"));
        TestServer.waitFor(compose::isFinishing);
        Touch.tap(WaitToSee.words(notices, "Attachment"));
        Intent view = shadowOf(notices).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().startsWith(server.baseUrl() + "v2/uploads/"));
        assertEquals("200 Extra class at 10", fetch(view.getDataString()));
    }

    @Test
    public void aTutorOpensAStudentsHomeworkFile() throws Exception {
        server.store.insert("uploads", JsonParser.parseString("{\"key\":\"answers.pdf\",\"contentType\":\"application/pdf\",\"content\":\""
            + Base64.getEncoder().encodeToString("x = 4".getBytes(StandardCharsets.UTF_8)) + "\"}").getAsJsonObject());
        server.store.first("hwSubmissions", s -> s.get("studentId").getAsInt() == 1).add("attachments",
            JsonParser.parseString("[{\"fileName\":\"answers.pdf\",\"format\":\"pdf\",\"url\":\"" + server.baseUrl() + "v2/uploads/answers.pdf\"}]"));
        Phone phone = batchScreen("Homework");
        Activity list = phone.top();
        WaitToSee.words(list, "1 submitted");
        Touch.tap(WaitToSee.words(list, "Quadratic equations worksheet"));
        Activity students = phone.next();
        WaitToSee.words(students, "Meera Iyer - submitted");
        // Submissions' Approve all, then Back: the detail shows Meera approved
        Touch.tap(WaitToSee.words(students, "Submissions"));
        Activity submitted = phone.next();
        WaitToSee.words(submitted, "Meera Iyer");
        Touch.tap(WaitToSee.words(submitted, "Approve all"));
        WaitToSee.words(submitted, "0 submitted");
        assertEquals(students, phone.back());
        TextView subtitle = students.findViewById(R.id.tv_list_subtitle);
        Touch.tap(WaitToSee.words(students, "Meera Iyer - approved"));
        assertTrue(subtitle.getText().toString().endsWith("1/2 submitted")); // an approved one counts as submitted
        Activity submission = phone.next();
        Touch.tap(WaitToSee.words(submission, "answers.pdf"));
        Intent view = shadowOf(submission).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("200 x = 4", fetch(view.getDataString()));
        // her submission sent back, then Back: the detail shows her pending and none of the two submitted
        Touch.tap(WaitToSee.words(submission, "Send back"));
        WaitToSee.words(submission, "pending");
        phone.back();
        WaitToSee.words(students, "Meera Iyer - pending");
        WaitToSee.words(students, "Kabir Shah - pending");
        TestServer.waitFor(() -> subtitle.getText().toString().endsWith("0/2 submitted"));
        // Back to the list (given the detail's result, as a phone hands it on): it shows the new count
        assertEquals(list, phone.back());
        shadowOf(list).receiveResult(students.getIntent(), shadowOf(students).getResultCode(), null);
        WaitToSee.words(list, "0 submitted");
    }

    @Test
    public void aStudentOpensTheSeededStudyMaterialInTheDocumentViewer() throws Exception {
        Activity batches = User.fromDrawer(User.signInHome(server, "9000000003"), "My batches");
        Touch.tap(WaitToSee.words(batches, "View study material"));
        Activity free = User.next(batches);
        Touch.tap(WaitToSee.words(free, "Algebra formulas.pdf"));
        seesTheDocument(User.next(free), "Algebra_formulas.pdf");
        Touch.tap(WaitToSee.words(batches, "Class 10 Maths"));
        Activity batch = User.next(batches);
        WaitToSee.words(batch, "Class 10 Maths"); // its details are in (the menu's screens get the batch's id from them; its code shows before)
        OptionsMenu.tap(batch, "Study material");
        Activity material = User.next(batch);
        WaitToSee.words(material, "Chapter 1 notes.pdf");
        // the filter shows its icon before any filter, and a tap on it opens the tag filter
        View filter = material.findViewById(R.id.filter_icon);
        assertTrue(filter.isShown());
        assertNotNull(filter.getBackground());
        Touch.tap(filter);
        TestServer.waitFor(() -> shadowOf(material).peekNextStartedActivity() != null);
        Activity tags = User.next(material);
        assertEquals(SelectTagsActivity.class, tags.getClass());
        WaitToSee.words(tags, "Revision");
        Touch.tap(WaitToSee.words(material, "Chapter 1 notes.pdf"));
        seesTheDocument(User.next(material), "Chapter_1_notes.pdf");
    }

    /** The document viewer fetched the file (the stand-in's one PDF) into the cache, and says why no page is drawn, as for a course's document. */
    private static void seesTheDocument(Activity document, String cached) throws Exception {
        WaitToSee.words(document, document.getString(R.string.pdf_pages_cannot_be_drawn));
        try (InputStream served = FilesAndResultsFromHomeTest.class.getClassLoader().getResourceAsStream("media/course/document.pdf")) {
            assertTrue(java.util.Arrays.equals(served.readAllBytes(), Files.readAllBytes(new File(document.getCacheDir(), cached).toPath())));
        }
    }

    @Test
    public void aTestsAddressAnswersWithItsPage() throws Exception {
        Activity timetable = User.fromDrawer(User.signInHome(server, "9000000003"), "Timetable");
        Touch.tap(WaitToSee.words(timetable, "Unit test 1"));
        TestServer.waitFor(() -> shadowOf(timetable).peekNextStartedActivity() != null);
        Activity test = User.next(timetable);
        assertEquals(CMSWebviewActivity.class, test.getClass());
        String page = fetch(test.getIntent().getStringExtra(CMSWebviewActivity.PARAM_CMS_URL));
        assertTrue(page, page.startsWith("200 ") && page.contains("<h1>Unit test 1</h1>"));
    }

    @Test
    public void performanceAndTheDashboardShowTheSameTests() {
        MainTabActivity home = User.signInHome(server, "9000000003");
        Activity performance = User.fromDrawer(home, "Performance");
        WaitToSee.words(performance, "2 Tests");
        WaitToSee.words(performance, "42.00/50.00");
        WaitToSee.words(performance, "Geometry quiz");
        Activity dashboard = User.fromDrawer(home, "Dashboard");
        WaitToSee.words(dashboard, "Algebra unit test");
        assertEquals("2", ((android.widget.TextView) dashboard.findViewById(R.id.tv_num_tests)).getText().toString());
    }
}
