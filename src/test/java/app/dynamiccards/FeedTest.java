/*
 * Tests the store and home feeds and the screens their cards open, against a local test server,
 * and holds static helpers that the other feed tests share. setUp signs a student in and keeps the
 * intent the login started, from which tests build the main tab screen. Other tests open their
 * screen with open, which goes through the same deeplink navigator as the app. find walks the view
 * tree for a shown text view, cardOf climbs from it to the feed's row, and layout forces a
 * fixed-size measure and layout so the feed makes rows for what it holds. Most tests poll with
 * TestServer.waitFor, laying out again on each try, until the loaded content shows.
 */
package app.dynamiccards;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

/** The store (home feed): its tabs from the server, each a feed of cards that load their content. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private Server server;

    /**
     * The intent the student's login started; tests build the main tab screen from it.
     */
    private Intent home;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000003", null);
        home = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
    }

    @After
    public void tearDown() { server.stop(); }

    /** Opens a screen the way the app does: its deeplink through DeeplinkNavigator. */
    static <T extends Activity> T open(Class<T> type, String screen, String paramOne) {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen(screen);
        link.setParamOne(paramOne);
        // Asks the app's deeplink navigator for the intent, as a tapped link would.
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null);
        // A screen the navigator does not know gives no intent; the screen name becomes the
        // failure message.
        assertNotNull(screen, intent);
        // The intent must target the expected class before setup creates, starts and resumes the
        // activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View find(View root, String text) {
        // Matches the whole text, not a part of it, and only on a view that is shown, so a gone
        // view or one inside a hidden parent is passed over.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        // Searches depth first in child order, so the first match wins.
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static boolean shows(View root, String text) { return find(root, text) != null; }

    /** The card (the feed's row) that shows the text. */
    static View cardOf(View root, String text) {
        // Assumes the text is found inside a RecyclerView row; a missing text leaves v null, and
        // the climb below fails.
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void layout(View root) {
        // Measures exactly 1080 by 4000 px. The feed creates rows only for cards within that
        // height, so later cards need scrolling.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    @Test
    public void homeShowsTheCardFeed() {
        Activity screen = Robolectric.buildActivity(app.base.ui.MainTabActivity.class, home).setup().get();
        View root = screen.getWindow().getDecorView();
        TestServer.waitFor(() -> shows(root, "Bright Minds Academy"));
        TestServer.waitFor(() -> shows(root, "No class on Monday"));
        // A touch on the announcement opens its deeplink.
        app.testing.User.tap(screen, "No class on Monday");
        assertEquals("announcement.AnnouncementActivity", org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Home's load also keeps the org's Upgrade-to-Pro content for its dialog.
        TestServer.waitFor(() -> ClassplusApplication.getInstance().getDataManager().getUpgradeToProJson() != null);
    }

    @Test
    public void aTutorsHomeListsTheEnquiriesAndOneOpensItsDetails() {
        // Signs the student out before signing the tutor in.
        ClassplusApplication.getInstance().getDataManager().clearSession();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
        Activity screen = Robolectric.buildActivity(app.base.ui.MainTabActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        TestServer.waitFor(() -> {
            layout(root);
            RecyclerView cards = root.findViewById(R.id.rv_cards);
            // The poll is not ready while the feed, its adapter or its cards are missing.
            if (cards == null || cards.getAdapter() == null || cards.getAdapter().getItemCount() == 0) return false;
            // Scrolls to the last card and lays out again before looking for the enquiry's name.
            cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            layout(root);
            View row = find(root, "Arjun Rao");
            while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // Clicks the row that holds the name; the poll repeats until such a row exists.
            if (row != null) row.performClick();
            return row != null;
        });
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(app.enquiry.EnquiryDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void homeCardsOpenTheirScreens() {
        Activity screen = Robolectric.buildActivity(app.base.ui.MainTabActivity.class, home).setup().get();
        View root = screen.getWindow().getDecorView();
        // Both texts must show before any tap.
        TestServer.waitFor(() -> shows(root, "Dashboard") && shows(root, "See timetable"));
        app.testing.User.tap(screen, "Dashboard");
        // Each tap is checked against the next started intent, which Robolectric hands out only
        // once.
        assertEquals(app.dashboard.StudentDashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        app.testing.User.tap(screen, "Batches");
        assertEquals(app.student.batches.StudentBatchesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        app.testing.User.tap(screen, "See timetable");
        assertEquals(app.timetable.TimetableActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeShowsTheServersTabsAndTheFirstTabsCards() {
        app.store.ui.StoreActivity store = open(app.store.ui.StoreActivity.class, "SCREEN_STORE", null);
        View root = store.getWindow().getDecorView();
        TestServer.waitFor(() -> {
            ViewPager pager = root.findViewById(R.id.viewPager);
            // Ready once the pager has an adapter with the server's two tabs.
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 2;
        });
        ViewPager pager = root.findViewById(R.id.viewPager);
        assertEquals("Courses", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Free content", pager.getAdapter().getPageTitle(1).toString());
        // The cards come loading; each gets its content once shown.
        TestServer.waitFor(() -> { layout(root); return shows(root, "Bright Minds Academy"); });
        // The price checked next: 100 off 499 is about 20.04%, which shows as 20% off.
        TestServer.waitFor(() -> { layout(root); return shows(root, "Featured courses"); });
        // The featured course sells at its own price: Rs 499 less Rs 100.
        TestServer.waitFor(() -> { layout(root); return shows(root, "Rs 399") && shows(root, "20% off"); });
    }

    @Test
    public void aFeedbackAnswerIsSentBackAndTheCardShowsItSubmitted() {
        app.store.ui.StoreActivity store = open(app.store.ui.StoreActivity.class, "SCREEN_STORE", null);
        View root = store.getWindow().getDecorView();
        TestServer.waitFor(() -> { layout(root); return shows(root, "How do you like the classes?"); });
        layout(root);
        View card = cardOf(root, "How do you like the classes?");
        assertEquals(5, ((android.widget.RatingBar) card.findViewById(R.id.ratingBar)).getNumStars());
        ((android.widget.RatingBar) card.findViewById(R.id.ratingBar)).setRating(3f);
        // Lays out after the first rating, then finds the card again to set 4, since a layout can
        // rebind the row; the value sent below is the last one set.
        layout(root);
        ((android.widget.RatingBar) cardOf(root, "How do you like the classes?").findViewById(R.id.ratingBar)).setRating(4f);
        layout(root);
        // Nothing is stored before Submit, so changing the rating alone sends nothing.
        assertTrue(server.store.all("feedAnswers").isEmpty());
        cardOf(root, "How do you like the classes?").findViewById(R.id.tv_submit_feedback).performClick();
        TestServer.waitFor(() -> !server.store.all("feedAnswers").isEmpty());
        // The rating float 4 is stored as "4.0".
        assertEquals("4.0", server.store.all("feedAnswers").get(0).get("value").getAsString());
        TestServer.waitFor(() -> { layout(root); return shows(root, "Submitted"); });
        // Stored once: the redraws after Submit send nothing again.
        layout(root);
        // Runs the main looper's pending work, so any send posted by the redraws would have
        // reached the server before the count.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, server.store.all("feedAnswers").size());
    }

    @Test
    public void aSuggestionCardsButtonReadsSubmitOnceWordsAreTyped() {
        Activity screen = Robolectric.buildActivity(app.base.ui.MainTabActivity.class, home).setup().get();
        View card = app.testing.Scroll.to(screen, "What should we add?");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        app.testing.Type.into(card.findViewById(R.id.edit_feedback_input), "More mock tests");
        TextView submit = card.findViewById(R.id.tv_submit_feedback);
        assertTrue(submit.isShown());
        assertEquals("Submit", submit.getText().toString());
    }

    @Test
    public void bundleCoursesArePickedAndDroppedAndPricedWithTheCoupon() {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("BUNDLE_RECOMMENDATION");
        link.setParamOne("1");
        // The second parameter, SAVE10, is the coupon behind the prices below.
        link.setParamTwo("SAVE10");
        co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity screen = Robolectric.buildActivity(
            co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity.class,
            DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null)).setup().get();
        View root = screen.getWindow().getDecorView();
        // Waits until the course list and its total with the coupon both show.
        TestServer.waitFor(() -> { layout(root); return shows(root, "Chemistry for Class 12") && shows(root, "Rs 359.10"); });
        assertTrue(shows(root, "Complete your bundle") && shows(root, "Or add a free course") && shows(root, "Popular"));
        // Picking Chemistry adds its price; picking the free course of the matching group drops it.
        cardOf(root, "Chemistry for Class 12").findViewById(R.id.iv_course_cart_status).performClick();
        // Once Chemistry is picked, the total rises and the coupon line appears.
        TestServer.waitFor(() -> { layout(root); return shows(root, "Rs 1078.20") && shows(root, "Coupon SAVE10"); });
        layout(root);
        cardOf(root, "Study Skills (free)").findViewById(R.id.iv_course_cart_status).performClick();
        TestServer.waitFor(() -> { layout(root); return shows(root, "Rs 359.10"); });
        assertEquals(java.util.Collections.singleton(3), screen.getAdapter().getSelectedIds());
    }

    @Test
    public void dashboardShowsTheStudentsTestsOfTheFirstBatch() {
        View root = open(app.dashboard.StudentDashboardActivity.class, "STUDENT_DASHBOARD", null).getWindow().getDecorView();
        TestServer.waitFor(() -> { layout(root); return shows(root, "Class 10 Maths"); });
        assertTrue(shows(root, "2"));
        TestServer.waitFor(() -> { layout(root); return shows(root, "Algebra unit test"); });
    }

    @Test
    public void dashboardsBatchPickerAndSortAreTapped() {
        Activity screen = open(app.dashboard.StudentDashboardActivity.class, "STUDENT_DASHBOARD", null);
        View root = screen.getWindow().getDecorView();
        TestServer.waitFor(() -> { layout(root); return shows(root, "Algebra unit test"); });
        // The batch picker is started for a result, so it is read with
        // getNextStartedActivityForResult.
        root.findViewById(R.id.ll_select_batch).performClick();
        assertEquals(co.classplus.app.ui.common.utils.singleitemselector.SelectSingleItemActivity.class.getName(),
            shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        root.findViewById(R.id.ll_sort_type).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // Fires the popup's listener directly with the online option, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.sort_option_online));
        layout(root);
        // The list then holds only online tests, so the algebra test shown before is gone.
        assertTrue(shows(root, "Online tests") && shows(root, "Geometry quiz") && !shows(root, "Algebra unit test"));
    }

    @Test
    public void profilesCoursesAndPaymentsTabsLoadWhenSelected() {
        Activity screen = open(app.ui.studentprofile.StudentProfileActivity.class, "SCREEN_STUDENT_PROFILE", "3");
        View root = screen.getWindow().getDecorView();
        com.google.android.material.tabs.TabLayout tabs = root.findViewById(R.id.tab_layout);
        // Waits for six tabs, then selects the third; each tab loads its content when it is
        // selected.
        TestServer.waitFor(() -> tabs.getTabCount() == 6);
        tabs.getTabAt(2).select();
        TestServer.waitFor(() -> { layout(root); return shows(root, "Class 10 Maths crash course"); });
        tabs.getTabAt(4).select();
        TestServer.waitFor(() -> { layout(root);
            RecyclerView payments = root.findViewById(R.id.rv_payements);
            // && binds before ||, so the check passes when the payments list shows with items, or
            // when the empty view shows.
            return payments.isShown() && payments.getAdapter().getItemCount() > 0 || root.findViewById(R.id.empty_view).isShown(); });
    }

    @Test
    public void coursesTabShowsTheBoughtCourseWithItsDatesAndATapOpensIt() {
        Activity screen = open(app.studentcourses.StudentCoursesActivity.class, "STUDENT_COURSES", null);
        View root = screen.getWindow().getDecorView();
        TestServer.waitFor(() -> { layout(root); return shows(root, "Class 10 Maths crash course"); });
        View row = cardOf(root, "Class 10 Maths crash course");
        assertEquals(View.VISIBLE, row.findViewById(R.id.llEnrollDate).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.llExpiryDate).getVisibility());
        row.performClick();
        Intent opened = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("app.overview.CourseOverviewActivity", opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("PARAM_ONE"));
    }

    @Test
    public void aBoughtCoursesDatesAreTheDaysOfItsTimesWhereTheUserIs() {
        java.util.TimeZone saved = java.util.TimeZone.getDefault();
        // Sets the default zone to India's, UTC+5:30, and restores it in finally so later tests
        // keep their own zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Activity screen = open(app.studentcourses.StudentCoursesActivity.class, "STUDENT_COURSES", null);
            View root = screen.getWindow().getDecorView();
            TestServer.waitFor(() -> { layout(root); return shows(root, "Class 10 Maths crash course"); });
            View row = cardOf(root, "Class 10 Maths crash course");
            // bought 2026-09-01T10:00Z, 15:30 in India; ends 2027-08-31T23:59:59Z, 05:29 on 1 Sep there
            assertEquals("01 Sep 2026", ((TextView) row.findViewById(R.id.tvEnrollDateValue)).getText().toString());
            // At UTC+5:30, a UTC time shortly before midnight falls on the next day, so the
            // expiry's shown day is one later than its UTC date.
            assertEquals("01 Sep 2027", ((TextView) row.findViewById(R.id.tvExpiryDateValue)).getText().toString());
        } finally {
            java.util.TimeZone.setDefault(saved);
        }
    }
}
