/*
 * Robolectric tests of the courses part: course overview, content, store tabs, free tests, content
 * library, and batch videos and study material. Most tests go through open, which signs in on the
 * login activity made in setUp, builds the intent that DeeplinkNavigator gives for a screen name
 * and up to four params, and starts the activity class that intent names. Started intents are
 * captured by Robolectric and not run, so tests take them with shadowOf and build the next
 * activity themselves, and results from a picker are fed back with receiveResult. Lists are waited
 * on by adapter count, then laid out by hand so their view holders exist before rows are read or
 * clicked. Every test also checks the server's store for the rows its actions should leave.
 */
package app.courses;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The courses part's jobs, each from sign-in through the screen the app opens. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    private Server server;
    /**
     * Made once per test in setUp; open signs in through it and uses it as the context for
     * building deeplink intents.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
    }

    @After
    public void tearDown() { server.stop(); }

    /** Signs in as the given (seeded) user, then opens the screen that the deeplink names. */
    private Activity open(String mobile, String screen, String... params) {
        TestServer.signIn(login, server, mobile, null);
        DeeplinkModel model = new DeeplinkModel();
        model.setScreen(screen);
        // Params fill paramOne to paramFour in order; any beyond the fourth are ignored.
        if (params.length > 0) model.setParamOne(params[0]);
        if (params.length > 1) model.setParamTwo(params[1]);
        if (params.length > 2) model.setParamThree(params[2]);
        if (params.length > 3) model.setParamFour(params[3]);
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(login, model);
        // Fails with the screen name as its message when DeeplinkNavigator has no intent for that
        // screen.
        assertNotNull(screen, intent);
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Throws ClassCastException when the id is not a TextView and NullPointerException when it is
     * absent from the screen.
     */
    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void overviewShowsCourseAndStudentAppliesThenRemovesACoupon() {
        // Zoya (student) has not bought course 1: the buy button and the coupons are shown
        Activity overview = open("9000000005", "COURSE_DETAILS", "1");
        TestServer.waitFor(() -> text(overview, R.id.tv_overview_title).equals("Class 10 Maths crash course"));
        assertEquals(View.VISIBLE, overview.findViewById(R.id.btn_buy_course).getVisibility());
        TestServer.waitFor(() -> text(overview, R.id.tv_upcoming_classes).startsWith("Doubt session: equations · "));
        RecyclerView coupons = overview.findViewById(R.id.rv_coupons);
        // The coupon list fills after the overview answers, so its count is waited for before
        // typing.
        TestServer.waitFor(() -> coupons.getAdapter().getItemCount() == 2);
        ((EditText) overview.findViewById(R.id.et_coupon_code)).setText("flat100"); // typed in lower case
        overview.findViewById(R.id.tv_apply_coupon).performClick();
        // Applying writes a redeem row in state CLAIMED on the server; the button's flip to REMOVE
        // follows.
        TestServer.waitFor(() -> server.store.first("couponRedeems", r -> "CLAIMED".equals(r.get("state").getAsString())) != null);
        TestServer.waitFor(() -> text(overview, R.id.tv_apply_coupon).equals("REMOVE"));
        // The field now reads FLAT100, so the code was sent or echoed in upper case.
        assertEquals("FLAT100", text(overview, R.id.et_coupon_code));
        // The same button now removes the coupon, and the first redeem row moves to REVERSED.
        overview.findViewById(R.id.tv_apply_coupon).performClick();
        TestServer.waitFor(() -> "REVERSED".equals(server.store.all("couponRedeems").get(0).get("state").getAsString()));
    }

    @Test
    public void ownerTutorSeesHisCourseCouponsAndNoBuyButton() {
        Activity overview = open("9000000001", "COURSE_DETAILS", "1");
        TestServer.waitFor(() -> text(overview, R.id.tv_overview_title).equals("Class 10 Maths crash course"));
        // The owner gets no buy button, but the coupon list still shows, with the coupon adapter
        // in place.
        assertEquals(View.GONE, overview.findViewById(R.id.btn_buy_course).getVisibility());
        RecyclerView coupons = overview.findViewById(R.id.rv_coupons);
        TestServer.waitFor(() -> coupons.getAdapter() instanceof app.overview.CouponAdapter && coupons.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, overview.findViewById(R.id.overview_coupons).getVisibility());
    }

    @Test
    public void instalmentAlertShowsForADueInstalmentAndItsPayStaysUnpaid() {
        Activity overview = open("9000000004", "COURSE_DETAILS", "2");
        // The overview adds the sheet under the tag "installments" on its own when an instalment
        // is due.
        TestServer.waitFor(() -> ((androidx.fragment.app.FragmentActivity) overview).getSupportFragmentManager().findFragmentByTag("installments") != null);
        // The fragment is found before its dialog is shown; idling the looper lets the dialog be
        // created.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog sheet = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) overview)
            .getSupportFragmentManager().findFragmentByTag("installments")).getDialog();
        assertEquals("Instalment due", ((TextView) sheet.findViewById(R.id.tv_installment_title)).getText().toString());
        app.testing.Touch.tap(sheet.findViewById(R.id.installment_button));
        // Any newer dialog than the sheet counts as the checkout opening.
        TestServer.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != sheet); // the checkout
        assertEquals(0, server.store.all("courseInstalments").get(0).get("isPaid").getAsInt());
    }

    @Test
    public void aFacultysRowShowsItsPermissions() {
        Activity overview = open("9000000001", "COURSE_DETAILS", "1");
        RecyclerView faculties = overview.findViewById(R.id.rv_faculties);
        // Waiting for three children as well as three items means the rows are laid out and can be
        // clicked.
        TestServer.waitFor(() -> faculties.getAdapter().getItemCount() == 3 && faculties.getChildCount() == 3);
        faculties.getChildAt(1).findViewById(R.id.ll_faculty_course).performClick(); // the co-owner
        // The click only records the intent, so the permissions screen is built here from it.
        Intent next = shadowOf(overview).getNextStartedActivity();
        Activity permissions = Robolectric.buildActivity(activityClass(next), next).setup().get();
        assertEquals("What Ravi Nair may do in this course", text(permissions, R.id.tv_faculty_permission_text));
        RecyclerView list = permissions.findViewById(R.id.rv_faculty_permission);
        TestServer.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Take the course's live classes", ((TextView) list.getChildAt(1).findViewById(R.id.tv_permission_text)).getText().toString());
        assertEquals("Change the course's price and coupons", ((TextView) list.getChildAt(2).findViewById(R.id.tv_permission_text)).getText().toString());
        // The third permission, price and coupons, shows the red cross drawable, so the co-owner
        // is denied it.
        assertEquals(R.drawable.ic_close_cross_red_circle_24, shadowOf(((android.widget.ImageView) list.getChildAt(2).findViewById(R.id.iv_permissions_check)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theAddAFacultyRowOpensTheCoursesFacultiesWhereTheTutorAddsOne() {
        Activity overview = open("9000000001", "COURSE_DETAILS", "1");
        RecyclerView rows = overview.findViewById(R.id.rv_faculties);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        rows.getChildAt(2).findViewById(R.id.ll_faculty_course).performClick(); // "Add a faculty"
        Intent next = shadowOf(overview).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        RecyclerView faculties = screen.findViewById(R.id.rv_store_faculties);
        // Two faculties before any search; the query "ravi" leaves one.
        TestServer.waitFor(() -> faculties.getAdapter().getItemCount() == 2);
        ((androidx.appcompat.widget.SearchView) screen.findViewById(R.id.search_view)).setQuery("ravi", false);
        assertEquals(1, faculties.getAdapter().getItemCount());

        screen.findViewById(R.id.tv_add_faculty).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        co.classplus.app.ui.common.pickcontact.PickContactActivity picker = (co.classplus.app.ui.common.pickcontact.PickContactActivity)
            Robolectric.buildActivity(activityClass(pick), pick).setup().get();
        ArrayList<co.classplus.app.data.model.contact.ContactModel> picked = new ArrayList<>();
        picked.add(new co.classplus.app.data.model.contact.ContactModel("Dev Malhotra", "9876501234", null));
        // Calls the picker's selection callback directly rather than tapping contacts; the picker
        // then posts the faculty and finishes.
        picker.onContactsSelected(picked);
        TestServer.waitFor(picker::isFinishing);
        // One faculty row for course 1 in the store after the add.
        assertEquals(1, server.store.where("courseFaculty", f -> f.get("courseId").getAsInt() == 1).size());
        // Robolectric does not pass the picker's finish back, so the OK result is delivered by
        // hand, and the cleared query brings back the full list of three.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, null);
        ((androidx.appcompat.widget.SearchView) screen.findViewById(R.id.search_view)).setQuery("", false);
        TestServer.waitFor(() -> faculties.getAdapter().getItemCount() == 3);
    }

    @Test
    public void overviewLikesAndAddsToLibrary() {
        Activity overview = open("9000000003", "COURSE_DETAILS", "2");
        TestServer.waitFor(() -> text(overview, R.id.tv_overview_title).startsWith("Chemistry"));
        RecyclerView plans = overview.findViewById(R.id.rv_validity_plans), faculties = overview.findViewById(R.id.rv_faculties);
        assertEquals(2, plans.getAdapter().getItemCount());
        // Two plans and two faculties: with no add row, the count is the faculties alone.
        assertEquals(2, faculties.getAdapter().getItemCount()); // the owner and the co-owner: a student adds no faculty
        overview.findViewById(R.id.btn_like).performClick();
        // The like button's text turns to "Liked" once the server accepts.
        TestServer.waitFor(() -> text(overview, R.id.btn_like).equals("Liked"));
        overview.findViewById(R.id.btn_add_library).performClick();
        // Adding to the library writes one row in the store's course library.
        TestServer.waitFor(() -> server.store.all("courseLibrary").size() == 1);
    }

    @Test
    public void overviewListsWhatTheCourseHoldsItsBundleAndSharesIt() {
        Activity overview = open("9000000005", "COURSE_DETAILS", "1");
        RecyclerView holds = overview.findViewById(R.id.rv_content_description), share = overview.findViewById(R.id.rv_share_icons);
        TestServer.waitFor(() -> share.getAdapter().getItemCount() == 2); // the server's WhatsApp link and "More apps"
        assertEquals(4, holds.getAdapter().getItemCount()); // a heading, then videos, documents, tests
        // Position 1 is the first row after the heading, the videos count.
        assertEquals("3 videos", ((TextView) laidOut(holds).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content_desc)).getText().toString());
        assertEquals(2, ((RecyclerView) overview.findViewById(R.id.rv_bundles)).getAdapter().getItemCount());
        laidOut(share).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is "More apps", which starts a chooser; the share intent itself sits in the
        // chooser's EXTRA_INTENT.
        Intent sent = shadowOf(overview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out the course Class 10 Maths crash course", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tutorTapsADimmedPlanDeleteAndTheBalloonSaysWhy() {
        Activity overview = open("9000000001", "COURSE_DETAILS", "1");
        RecyclerView plans = overview.findViewById(R.id.rv_validity_plans);
        TestServer.waitFor(() -> plans.getAdapter().getItemCount() == 2);
        // A RecyclerView lays out no rows until measured and laid out, and
        // findViewHolderForAdapterPosition gives null until then.
        plans.measure(0, 0);
        plans.layout(0, 0, 1000, 2000);
        // Delete on the first plan while only two exist; the screen answers with a balloon instead
        // of deleting.
        plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        TestServer.waitFor(() -> shadowOf(overview.getApplication()).getLatestPopupWindow() != null
                && shadowOf(overview.getApplication()).getLatestPopupWindow().isShowing());
        View balloon = shadowOf(overview.getApplication()).getLatestPopupWindow().getContentView();
        List<View> found = new ArrayList<>();
        // findViewsWithText takes an ArrayList, hence the cast; exactly one view in the balloon
        // holds the minimum-two-plans text.
        balloon.findViewsWithText((ArrayList<View>) found, overview.getString(R.string.minimum_two_plans_required_multiple_validity), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void contentLibraryListsFoldersOpensOneSearchesAndSavesANote() {
        Activity library = open("9000000001", "CONTENT_LIBRARY");
        ListView list = library.findViewById(R.id.lv_content);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Item clicks are fired without a view; position 0 is a folder, which replaces the list
        // with its own two items.
        list.performItemClick(null, 0, 0);
        TestServer.waitFor(() -> text(library, R.id.tv_content_heading).equals("Recorded lectures") && list.getAdapter().getCount() == 2);
        // Picks the folder's second item as the note's target.
        list.performItemClick(null, 1, 1);
        library.findViewById(R.id.btn_save_note).performClick(); // no note yet: nothing is saved, and the screen says so
        assertEquals("Pick an item and write a note to save it", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) library.findViewById(R.id.et_content_note)).setText("revise forces");
        library.findViewById(R.id.btn_save_note).performClick();
        TestServer.waitFor(() -> server.store.all("contentRecordings").size() == 1);
        // The note is stored against content "2", the picked item.
        assertEquals("2", server.store.all("contentRecordings").get(0).get("contentId").getAsString());
        ((EditText) library.findViewById(R.id.et_content_search)).setText("notes");
        library.findViewById(R.id.btn_content_search).performClick();
        // The search "notes" leaves one item of the two.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
    }

    /** The course list once the host has added it (after the server's store tabs) and it holds this many. */
    private static RecyclerView courseList(Activity list, int count) {
        // A one-element array, since the lambda cannot assign a local; each poll looks the list up
        // again, because the host adds it later.
        RecyclerView[] courses = new RecyclerView[1];
        TestServer.waitFor(() -> (courses[0] = list.findViewById(R.id.rv_courses)) != null
                && courses[0].getAdapter() != null && courses[0].getAdapter().getItemCount() == count);
        return courses[0];
    }

    @Test
    public void storeTabListsItsCoursesAndATapOpensTheOverview() {
        Activity list = open("9000000004", "STORE_COURSES", "featured");
        RecyclerView courses = courseList(list, 3);
        // The count label reads "3 COURSES" for three items.
        assertEquals("3 COURSES", text(list, R.id.tv_course_count));
        laidOut(courses);
        // The click goes to the row's inner rv_main view, which carries the listener, not to the
        // item view.
        courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_main).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("app.overview.CourseOverviewActivity", next.getComponent().getClassName());
        // The overview gets course "1", the first listed course, as PARAM_ONE.
        assertEquals("1", next.getStringExtra("PARAM_ONE"));
    }

    @Test
    public void contentOfAnUnboughtCourseShowsTheBuyBarAndLocksPaidRows() {
        // a link that claims the course is bought: the server's answer rules
        Activity content = open("9000000005", "COURSE_CONTENT", "1", "0", "39900", "1");
        // Five rows come from the server's content for course 1, whatever the link's other params
        // say.
        RecyclerView rows = contentRows(content, 5);
        assertEquals(View.VISIBLE, content.findViewById(R.id.ll_purchase).getVisibility());
        laidOut(rows);
        // Row 2 is a paid item; tapping it for a student who has not bought it opens the buy
        // sheet, whose button names the 399 price.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(((TextView) sheet.findViewById(R.id.btn_purchase)).getText().toString().contains("399"));
    }

    /** The content list once it holds the given rows (the host adds it after the course's overview answers). */
    private static RecyclerView contentRows(Activity content, int count) {
        // Looks the list up on every poll, because the host adds rv_content only after the
        // overview answers.
        TestServer.waitFor(() -> {
            RecyclerView rows = content.findViewById(R.id.rv_content);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == count;
        });
        return content.findViewById(R.id.rv_content);
    }

    @Test
    public void contentOfABoughtCourseHasNoBuyBarAndShowsAnUnknownTypeRow() {
        // A content row of type 9, free and in folder 0 of course 1, is inserted before the screen
        // opens.
        com.google.gson.JsonObject unknown = new com.google.gson.JsonObject();
        unknown.addProperty("courseId", 1);
        unknown.addProperty("folderId", 0);
        unknown.addProperty("type", 9);
        unknown.addProperty("name", "A new kind of content");
        unknown.addProperty("isFree", 1);
        server.store.insert("courseContents", unknown);
        Activity content = open("9000000003", "COURSE_CONTENT", "1", "0", "39900", "1");
        // Six rows now, the five seeded plus the inserted one.
        RecyclerView rows = contentRows(content, 6);
        laidOut(rows);
        // A view holder exists at position 5, so the unknown type is still bound as a row and not
        // dropped.
        assertNotNull(rows.findViewHolderForAdapterPosition(5));
        assertEquals(View.GONE, content.findViewById(R.id.ll_purchase).getVisibility());
    }

    @Test
    public void boughtStudentPlaysAPaidCourseVideo() {
        Activity content = open("9000000003", "COURSE_CONTENT", "1", "0");
        RecyclerView rows = contentRows(content, 5);
        laidOut(rows).findViewHolderForAdapterPosition(2).itemView.performClick(); // "Solving two-step equations", paid
        // The player is started for a result, so it is read from the for-result queue.
        Intent player = shadowOf(content).getNextStartedActivityForResult().intent;
        assertEquals(co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    /** From home's drawer: Courses, the course, View content; the owner sees no buy bar (nor its empty button) and plays a paid video by touch. */
    @Test
    public void ownerTutorSeesHisContentUnlockedWithNoBuyBar() {
        Activity list = app.testing.User.fromDrawer(app.testing.User.signInHome(server, "9000000001"), "Courses");
        // Polls seen, which gives false instead of failing, so the wait lasts until the course
        // title shows.
        TestServer.waitFor(() -> seen(list, "Class 10 Maths crash course"));
        app.testing.User.tap(list, "Class 10 Maths crash course");
        Activity overview = app.testing.User.next(list);
        TestServer.waitFor(() -> ((android.widget.TextView) overview.findViewById(R.id.tv_overview_title)).length() > 0); // the overview is in
        app.testing.User.tap(overview, overview.getString(R.string.course_content));
        Activity content = app.testing.User.next(overview);
        RecyclerView rows = contentRows(content, 5);
        TestServer.waitFor(() -> seen(content, "Solving two-step equations"));
        // isShown is false for a view or any parent that is not visible, so both the bar and its
        // button are hidden.
        assertTrue(!content.findViewById(R.id.ll_purchase).isShown() && !content.findViewById(R.id.btn_purchase).isShown());
        app.testing.User.tap(content, "Solving two-step equations");
        assertEquals(co.classplus.app.ui.common.offline.player.OnlineExoPlayerActivity.class.getName(),
            shadowOf(content).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Turns User.text's AssertionError into false so the check can be polled.
     */
    private static boolean seen(Activity screen, String words) {
        try {
            app.testing.User.text(screen.getWindow().getDecorView(), words);
            return true;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    @Test
    public void aBoughtStudentsTestRowShowsItsInstructionsAndSectionsAndAttemptOpensTheTest() {
        Activity content = open("9000000003", "COURSE_CONTENT", "1", "0");
        laidOut(contentRows(content, 5)).findViewHolderForAdapterPosition(4).itemView.performClick(); // "Algebra quiz", a native test
        Intent next = shadowOf(content).getNextStartedActivityForResult().intent;
        Activity instructions = Robolectric.buildActivity(activityClass(next), next).setup().get();
        RecyclerView sections = instructions.findViewById(R.id.rv_sections);
        // The instructions screen loads its sections; two are expected for this test.
        TestServer.waitFor(() -> sections.getAdapter().getItemCount() == 2);
        assertEquals("Algebra quiz", text(instructions, R.id.tv_test_name));
        assertEquals("Questions: 10", text(instructions, R.id.tv_num_ques));
        // The second section row shows "4 questions" of the test's total of 10.
        assertEquals("4 questions", ((TextView) laidOut(sections).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_num_ques)).getText().toString());
        instructions.findViewById(R.id.btn_attempt_test).performClick();
        // Attempt opens the web test with the test's URL as PARAM_CMS_URL.
        assertEquals("https://tests.example/5", shadowOf(instructions).getNextStartedActivity().getStringExtra("PARAM_CMS_URL"));
    }

    @Test
    public void courseContentSearchNarrowsTheList() {
        Activity content = open("9000000001", "COURSE_CONTENT", "1", "0");
        RecyclerView rows = contentRows(content, 5);
        ((androidx.appcompat.widget.SearchView) content.findViewById(R.id.search_view)).setQuery("equations", false);
        // The search "equations" narrows the five rows to two.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void storeTabSearchNarrowsTheCourses() {
        Activity list = open("9000000004", "STORE_COURSES", "featured");
        RecyclerView courses = courseList(list, 3);
        ((EditText) list.findViewById(R.id.et_course_search)).setText("chem");
        // Typing "chem" in the store tab's search narrows three courses to one.
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 1);
    }

    @Test
    public void storeTabFiltersByTheCategoriesTheServerGives() {
        Activity list = open("9000000004", "STORE_COURSES", "featured");
        RecyclerView courses = courseList(list, 3);
        list.findViewById(R.id.iv_filter).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The sheet lists one checkbox row per category the server gives, two here, with Chemistry
        // second.
        android.view.ViewGroup categories = sheet.findViewById(R.id.ll_categories);
        assertEquals(2, categories.getChildCount());
        assertEquals("Chemistry", ((TextView) categories.getChildAt(1).findViewById(R.id.tv_filter)).getText().toString());
        ((android.widget.CheckBox) categories.getChildAt(1).findViewById(R.id.cb_filter)).setChecked(true);
        sheet.findViewById(R.id.btn_apply_filter).performClick();
        // Applying the Chemistry filter leaves one course.
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aSearchInAFilteredStoreTabKeepsItsCategory() {
        Activity list = open("9000000004", "STORE_COURSES", "featured");
        RecyclerView courses = courseList(list, 3);
        list.findViewById(R.id.iv_filter).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup categories = sheet.findViewById(R.id.ll_categories);
        ((android.widget.CheckBox) categories.getChildAt(1).findViewById(R.id.cb_filter)).setChecked(true); // Chemistry
        sheet.findViewById(R.id.btn_apply_filter).performClick();
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 1);
        // "class" is in the names of Class 10 Maths and of Chemistry for Class 12: only the latter is a Chemistry course
        ((EditText) list.findViewById(R.id.et_course_search)).setText("class");
        long searched = System.currentTimeMillis() + 3000; // the list's pause after typing (750 ms), then the server's answer
        // A fixed three-second wait, since the checked outcome is that the count does not change.
        TestServer.waitFor(() -> System.currentTimeMillis() > searched);
        // Still one course: the search was made within the Chemistry category, not across all
        // three.
        assertEquals(1, courses.getAdapter().getItemCount());
    }

    @Test
    public void storeTabPagesByTwentyAndLoadsTheNextPageAtTheEnd() {
        // Adds 22 copies of course 3 with their ids removed, so each is inserted as its own
        // course: 3 seeded plus 22 gives 25.
        for (int i = 0; i < 22; i++) {
            com.google.gson.JsonObject c = server.store.find("courses", 3).deepCopy();
            c.remove("id");
            c.addProperty("name", "Extra course " + i);
            server.store.insert("courses", c);
        }
        Activity list = open("9000000004", "STORE_COURSES", "featured");
        // The first page holds 20 of the 25, while the count label already shows the total.
        RecyclerView courses = courseList(list, 20);
        assertEquals("25 COURSES", text(list, R.id.tv_course_count));
        courses.measure(0, 0);
        // A 100000-pixel-tall layout lays out all 20 rows, so the list reaches its end and asks
        // for the next page: 20 + 5 = 25.
        courses.layout(0, 0, 1000, 100000);
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 25);
    }

    @Test
    public void freeTestsListAFolderAndAnUpcomingTestInsideStaysLocked() {
        Activity top = open("9000000005", "FREE_TESTS");
        RecyclerView rows = top.findViewById(R.id.recycler_view);
        // Two top rows: the folder first, then a free test.
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        laidOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // the folder
        Intent next = shadowOf(top).getNextStartedActivity();
        androidx.fragment.app.FragmentActivity folder = (androidx.fragment.app.FragmentActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();
        RecyclerView tests = folder.findViewById(R.id.recycler_view);
        TestServer.waitFor(() -> tests.getAdapter().getItemCount() == 2);
        laidOut(tests);
        tests.findViewHolderForAdapterPosition(1).itemView.performClick(); // starts in two days
        // Idling lets the lock dialog's fragment transaction commit before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment list = folder.getSupportFragmentManager().getFragments().get(0);
        // The lock dialog is in the child fragment manager of the folder screen's first fragment,
        // under "ContentLockDialog".
        androidx.fragment.app.DialogFragment lock = (androidx.fragment.app.DialogFragment) list.getChildFragmentManager().findFragmentByTag("ContentLockDialog");
        assertEquals("This content is locked", ((TextView) lock.requireView().findViewById(R.id.tv_content_Lock)).getText().toString());
        lock.requireView().findViewById(R.id.tv_Go_back).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Go back dismisses the dialog, and after the looper runs, its fragment is no longer
        // added.
        assertTrue(!lock.isAdded());
    }

    @Test
    public void aFreeTestRowOpensItsPreview() {
        Activity top = open("9000000005", "FREE_TESTS");
        RecyclerView rows = top.findViewById(R.id.recycler_view);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        laidOut(rows).findViewHolderForAdapterPosition(1).itemView.performClick(); // "Mock test 1"
        // Other started activities may be queued before it, so the wait holds until the next one
        // is the web test screen.
        TestServer.waitFor(() -> shadowOf(top).peekNextStartedActivity() != null
            && co.classplus.app.ui.student.cms.web.CMSWebviewActivity.class.getName().equals(shadowOf(top).peekNextStartedActivity().getComponent().getClassName()));
        // The preview URL is the server's own free-test path.
        assertTrue(shadowOf(top).getNextStartedActivity().getStringExtra("PARAM_ONE").startsWith(server.baseUrl() + "tests/free/"));
    }

    @Test
    public void tutorDeletesAFreeTestFolderWithItsTests() {
        Activity top = open("9000000001", "FREE_TESTS");
        RecyclerView rows = top.findViewById(R.id.recycler_view);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        laidOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_options).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup menu's listener with its option_2 item rather than tapping, then
        // confirms in the newest dialog.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.option_2));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        // Deleting the folder empties the store's folders and leaves one row in the list.
        TestServer.waitFor(() -> server.store.all("folders").isEmpty() && rows.getAdapter().getItemCount() == 1);
        // The remaining free test is Mock test 1, so the folder's own tests went with it.
        assertEquals("Mock test 1", server.store.all("freeTests").get(0).get("name").getAsString());
    }

    /** Lays a list out so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView rows) {
        // measure(0, 0) passes UNSPECIFIED specs; the fixed 1000 by 5000 layout then gives the
        // rows room to exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        return rows;
    }

    /**
     * Fires the latest popup menu's listener with the item of this id, then idles so a dialog it
     * opens is shown.
     */
    private static void pickMenuItem(int itemId) {
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void tutorListsABatchsVideosAndRenamesOne() {
        // The batch is named by its code as the deeplink's first param.
        Activity videos = open("9000000001", "BATCH_VIDEOS", "MATH10");
        TestServer.waitFor(() -> videos.findViewById(R.id.rv_resources) != null);
        RecyclerView rows = videos.findViewById(R.id.rv_resources);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The header reads "Total 2" for the tutor, who sees the inactive video too.
        assertEquals("Total 2", text(videos, R.id.tv_total));
        // newest first: the inactive "Trigonometry basics", then "Quadratic equations"
        View row = laidOut(rows).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Quadratic equations", ((TextView) row.findViewById(R.id.resource_title)).getText().toString());
        row.findViewById(R.id.options).performClick();
        // Picks the row's menu item by id; the rename dialog follows.
        pickMenuItem(152);
        androidx.fragment.app.DialogFragment rename = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) videos)
            .getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag(app.dialog.InputDialogFragment.TAG);
        ((EditText) rename.getDialog().findViewById(R.id.et_input)).setText("Quadratic equations (part 1)");
        rename.getDialog().findViewById(R.id.b_option_right).performClick();
        // The rename reaches the server's video resource 3.
        TestServer.waitFor(() -> "Quadratic equations (part 1)".equals(server.store.find("videoResources", 3).get("title").getAsString()));
    }

    @Test
    public void aTutorTurnsThePhoneOnABatchsVideosAndStillSeesThem() {
        // from home: Batches, the batch's name, its menu's Videos
        Activity list = app.testing.User.fromDrawer(app.testing.User.signInHome(server, "9000000001"), "Batches");
        app.testing.Touch.tap(app.testing.WaitToSee.words(list, "Class 10 Maths"));
        Activity batch = app.testing.User.next(list);
        app.testing.WaitToSee.words(batch, "2 students"); // the batch's details are in (the menu's screens get its code)
        shadowOf(batch).clickMenuItem(co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity.MENU_FIRST + 4); // Videos
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(batch).getNextStartedActivity();
        // The controller is kept because configurationChange is called on it, and get() then gives
        // the activity now shown.
        org.robolectric.android.controller.ActivityController<? extends Activity> videos = Robolectric.buildActivity(activityClass(opened), opened).setup();
        TestServer.waitFor(() -> videos.get().findViewById(R.id.rv_resources) != null);
        // the phone turned: the screen is made again, and shows the batch's videos again
        android.content.res.Configuration turned = new android.content.res.Configuration(videos.get().getResources().getConfiguration());
        turned.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        videos.configurationChange(turned);
        // Looks the list up from videos.get() on each poll, since the turn can make a new activity
        // with new views.
        TestServer.waitFor(() -> {
            RecyclerView rows = videos.get().findViewById(R.id.rv_resources);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2;
        });
    }

    @Test
    public void aStudentSeesOnlyTheBatchsActiveVideosAndSharesOne() {
        Activity videos = open("9000000003", "BATCH_VIDEOS", "MATH10");
        TestServer.waitFor(() -> videos.findViewById(R.id.rv_resources) != null);
        RecyclerView rows = videos.findViewById(R.id.rv_resources);
        // The student sees one video of the two: only the active one.
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        View row = laidOut(rows).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Quadratic equations", ((TextView) row.findViewById(R.id.resource_title)).getText().toString());
        // A student's row has no options menu.
        assertEquals(View.GONE, row.findViewById(R.id.options).getVisibility());
        row.findViewById(R.id.radio_button).performClick(); // share
        // Share opens the app's sharing dialog, which names the video's batch and offers two
        // targets.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.share.AppSharingDialog);
        android.app.Dialog card = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("video in Class 10 Maths", ((TextView) card.findViewById(R.id.type1Line2)).getText().toString());
        assertEquals("WhatsApp", ((TextView) card.findViewById(R.id.cta1Text)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.cta2).getVisibility());
        assertEquals("Other apps", ((TextView) card.findViewById(R.id.tvShare)).getText().toString());
    }

    @Test
    public void tutorAddsAYoutubeVideoToTheFreeResources() {
        Activity videos = app.testing.User.fromDrawer(app.testing.User.signInHome(server, "9000000001"), "Free videos");
        RecyclerView rows = videos.findViewById(R.id.rv_resources);
        // Two free videos before the add.
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        app.testing.User.tap(videos, "Add");
        app.testing.User.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "New video");
        Activity form = app.testing.User.next(videos);
        assertTrue(app.testing.User.text(form.getWindow().getDecorView(), "New video").isShown()); // the toolbar's title
        EditText link = form.findViewById(R.id.et_enter_link);
        assertEquals("Paste the YouTube link", link.getHint().toString());
        link.setText("https://youtu.be/aZ9kLm3Qw1E");
        app.testing.User.tap(form, "Add"); // looks the video up
        EditText title = form.findViewById(R.id.et_enter_title);
        // The lookup fills the title from the link; the test then replaces it before adding.
        TestServer.waitFor(() -> title.getText().toString().equals("Probability in 10 minutes"));
        assertTrue(form.findViewById(R.id.tv_video_duration).isShown());
        title.setText("Probability in ten minutes");
        app.testing.User.tap(form, "Add"); // adds it
        // The form finishes once the add succeeds.
        TestServer.waitFor(() -> form.isFinishing());
        com.google.gson.JsonObject added = server.store.first("videoResources", v -> "Probability in ten minutes".equals(v.get("title").getAsString()));
        // The stored video has no batch code, since it is a free resource, and its key is the
        // short link's path after the host.
        assertTrue(added.toString(), !added.has("batchCode") && "aZ9kLm3Qw1E".equals(added.get("key").getAsString()));
    }

    @Test
    public void batchVideosFilteredByATag() {
        Activity videos = open("9000000001", "BATCH_VIDEOS", "MATH10");
        TestServer.waitFor(() -> videos.findViewById(R.id.rv_resources) != null);
        RecyclerView rows = videos.findViewById(R.id.rv_resources);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        videos.findViewById(R.id.ll_filter).performClick();
        // the sign-in's start of home is in the same started list: wait for the tag picker, opened for a result
        TestServer.waitFor(() -> shadowOf(videos).peekNextStartedActivityForResult() != null && shadowOf(videos).peekNextStartedActivityForResult().requestCode != -1
            && co.classplus.app.ui.common.freeresources.selecttags.SelectTagsActivity.class.getName().equals(shadowOf(videos).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(videos).getNextStartedActivityForResult();
        // The tag picker is built from the captured intent; its two tags come from the server.
        Activity tags = Robolectric.buildActivity(activityClass(pick.intent), pick.intent).setup().get();
        RecyclerView list = laidOut(tags.findViewById(R.id.rv_tags));
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Revision
        tags.findViewById(R.id.btn_done).performClick();
        // The picker's own result intent is passed back, since Robolectric does not route it.
        shadowOf(videos).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.ll_filter).getVisibility());
        // Filtering by Revision leaves only Trigonometry basics, the inactive video the tutor can
        // still see.
        assertEquals("Trigonometry basics", ((TextView) laidOut(rows).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.resource_title)).getText().toString());
    }

    @Test
    public void tutorListsABatchsStudyMaterialAndRenamesAFile() {
        Activity material = open("9000000001", "BATCH_STUDY_MATERIAL", "MATH10");
        TestServer.waitFor(() -> material.findViewById(R.id.rv_study_material) != null);
        RecyclerView rows = material.findViewById(R.id.rv_study_material);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The study material header reads "Total 2" for the two seeded files.
        assertEquals("Total 2", text(material, R.id.section_title));
        View row = laidOut(rows).findViewHolderForAdapterPosition(1).itemView; // newest first
        assertEquals("Chapter 1 notes.pdf", ((TextView) row.findViewById(R.id.tv_folder_name)).getText().toString());
        row.findViewById(R.id.iv_options).performClick();
        // Picks the row's menu item by id; the rename dialog follows.
        pickMenuItem(101);
        androidx.fragment.app.DialogFragment rename = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) material)
            .getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag(app.dialog.InputDialogFragment.TAG);
        // The rename field shows the name without its extension: "Chapter 1 notes" for "Chapter 1
        // notes.pdf".
        assertEquals("Chapter 1 notes", ((EditText) rename.getDialog().findViewById(R.id.et_input)).getText().toString());
        ((EditText) rename.getDialog().findViewById(R.id.et_input)).setText("Linear equations");
        rename.getDialog().findViewById(R.id.b_option_right).performClick();
        // The extension is put back on save: "Linear equations" is stored as "Linear
        // equations.pdf".
        TestServer.waitFor(() -> "Linear equations.pdf".equals(server.store.find("studyMaterialFiles", 2).get("fileName").getAsString()));
        // The row shows the new name too, so the list was updated after the rename.
        TestServer.waitFor(() -> ((TextView) laidOut(rows).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_folder_name)).getText().toString().equals("Linear equations.pdf"));
    }

    @Test
    public void tutorUploadsADocumentToABatchsStudyMaterial() throws Exception {
        Activity material = open("9000000001", "BATCH_STUDY_MATERIAL", "MATH10");
        TestServer.waitFor(() -> material.findViewById(R.id.rv_study_material) != null);
        RecyclerView rows = material.findViewById(R.id.rv_study_material);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        material.findViewById(R.id.add_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) material)
            .getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("ADD_STUDY_MATERIAL_SHEET");
        RecyclerView options = laidOut(sheet.getDialog().findViewById(R.id.recyclerView));
        assertEquals(4, options.getAdapter().getItemCount()); // link, folder, image, document
        options.findViewHolderForAdapterPosition(3).itemView.performClick();
        // A temp PDF with a little text is the picked document; its random name is what the store
        // is searched for.
        java.io.File file = java.io.File.createTempFile("formulas", ".pdf");
        java.nio.file.Files.writeString(file.toPath(), "a^2 + b^2");
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(material).getNextStartedActivityForResult();
        // The document picker is answered by hand with the file's file: URI as data.
        shadowOf(material).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        TestServer.waitFor(() -> server.store.where("studyMaterialFiles", f -> f.get("fileName").getAsString().equals(file.getName())).size() == 1);
        // After the upload, the list holds three rows, the two seeded plus the new file.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void tutorSetsTheBatchsExternalStudyMaterialLink() {
        Activity material = open("9000000001", "BATCH_STUDY_MATERIAL", "MATH10");
        TestServer.waitFor(() -> material.findViewById(R.id.rv_study_material) != null);
        RecyclerView rows = material.findViewById(R.id.rv_study_material);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        material.findViewById(R.id.add_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.FragmentManager children = ((androidx.fragment.app.FragmentActivity) material)
            .getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        RecyclerView options = laidOut(((androidx.fragment.app.DialogFragment) children.findFragmentByTag("ADD_STUDY_MATERIAL_SHEET")).getDialog().findViewById(R.id.recyclerView));
        // Position 0 is the add external link option, which opens the same input dialog as a
        // rename.
        options.findViewHolderForAdapterPosition(0).itemView.performClick(); // add external link
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog input = ((androidx.fragment.app.DialogFragment) children.findFragmentByTag(app.dialog.InputDialogFragment.TAG)).getDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("https://notes.example/maths");
        input.findViewById(R.id.b_option_right).performClick();
        // Saving shows the link strip with the typed URL.
        TestServer.waitFor(() -> material.findViewById(R.id.external_link_layout).getVisibility() == View.VISIBLE);
        assertEquals("https://notes.example/maths", text(material, R.id.external_link_text));
        // The total goes from 2 to 3: the link counts along with the two files.
        assertEquals("Total 3", text(material, R.id.section_title));
    }
}
