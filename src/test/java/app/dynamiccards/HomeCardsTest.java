/*
 * Robolectric tests that may insert records into the server's store, sign in by phone number, and
 * then check what home and the screens it opens show. These include figures, launched activities
 * and their extras, dialogs, and images loaded from the server. Each test gets its own server from
 * setUp and seeds any records before signInHome. A served image is recognised only by its bitmap
 * being 240 px wide. rowOf finds the card that holds a found text, and swipedToTheEnd pages
 * through a horizontal row while asserting on each card it passes.
 */
package app.dynamiccards;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import app.base.ui.MainTabActivity;
import app.testing.Scroll;
import app.testing.ScrollTo;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home's cards built from the stand-in's records, as a user sees them after sign-in; the images the stand-in serves; an instalment's paise. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** The card (a row of the feed or of a card's list) that shows the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Whether the image shows the stand-in's picture (its placeholder, 240 x 320). */
    private static boolean showsPicture(ImageView image) {
        // Only the width is compared, so any other bitmap exactly 240 px wide would also pass.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 240;
    }

    @Test
    public void aStudentsStatsAndPaymentsShowHerOwnFigures() {
        JsonObject test = new JsonObject(), marks = new JsonObject();
        test.addProperty("batchId", 1);
        test.addProperty("testName", "Trigonometry test");
        test.addProperty("startTime", "2026-11-16T10:00:00.000Z");
        test.addProperty("maxMarks", 25);
        // insert returns the stored record with its new id, and the marks record points at that id
        // through batchTestId.
        marks.add("batchTestId", server.store.insert("batchTests", test).get("id"));
        marks.addProperty("studentId", 1);
        marks.addProperty("marks", 15);
        server.store.insert("testMarks", marks);
        // Changes the stored instalment in place before sign-in, so the card shows 2500.0 as "Rs
        // 2500", with no paise.
        server.store.first("feeInstalments", i -> i.get("userFeeId").getAsInt() == 1).addProperty("discountedAmount", 2500.0);
        MainTabActivity home = User.signInHome(server, "9000000003");

        // her three tests (42 + 18 + 15 of 50 + 25 + 25 marks)
        View tests = rowOf(Scroll.to(home, "Tests taken"));
        // User.text fails the test when the text is absent, so these bare calls act as assertions.
        User.text(tests, "3");
        User.text(tests, "75% scored");
        // her first instalment, as the store now holds it
        View payment = rowOf(Scroll.to(home, "Rs 2500"));
        User.text(payment, "Class 10 Maths fee");
        User.text(payment, "Paid");
        // the tiles of "At a glance" show their texts: her 3 tests
        User.text(rowOf(Scroll.to(home, "At a glance")), "Tests: 3");
    }

    @Test
    public void aNoticeWrittenToBatchOneShowsOnTheTutorsAnnouncementCard() {
        JsonObject notice = new JsonObject();
        notice.addProperty("batchId", 1);
        notice.addProperty("tutorUserId", 2);
        notice.addProperty("tutorName", "Ravi Nair");
        notice.addProperty("description", "Bring your geometry box on Monday");
        notice.addProperty("status", 1);
        notice.addProperty("time", "2026-12-05T09:00:00.000Z");
        // Inserted before sign-in, so the notice is already in the store when home first asks for
        // it.
        server.store.insert("notices", notice);
        MainTabActivity home = User.signInHome(server, "9000000001");

        Touch.tap(Scroll.to(home, "Bring your geometry box on Monday"));
        // User.next returns the activity that the tap started.
        Activity announcements = User.next(home);
        assertEquals(announcement.AnnouncementActivity.class, announcements.getClass());
        assertEquals("1", announcements.getIntent().getStringExtra("PARAM_ONE"));
    }

    @Test
    public void theTutorsStatsTilesShowTheirTexts() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        View tile = rowOf(Scroll.to(home, "Coupons"));
        // The tile's figure must equal the coupon count, for example "4" when the store holds four
        // coupons.
        User.text(tile, String.valueOf(server.store.all("coupons").size()));
    }

    @Test
    public void aParentsRoadblockShowsItsImage() {
        MainTabActivity home = User.signInHome(server, "9000000006");
        String tag = app.dialog.RoadblockDialogFragment.class.getName();
        // The dialog fragment is registered under its class name as tag, and this waits until it
        // has been added.
        TestServer.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // requireView throws if the dialog's view has not been created yet.
        View dialog = ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        ImageView image = app.ui.binding.RoadblockBinding.bind(dialog).ivRoadblockImage;
        assertEquals(240, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth()); // the stand-in's image (240 x 320)
    }

    @Test
    public void aParentsRoadblockShowsItsImageAgainWhenThePhoneTurns() {
        MainTabActivity home = User.signInHome(server, "9000000006");
        String tag = app.dialog.RoadblockDialogFragment.class.getName();
        TestServer.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // the phone turned: home is made again
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        home.recreate();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate builds a new activity instance, and home still points at the old one, so the
        // resumed MainTabActivity is looked up again; get() throws if there is none.
        MainTabActivity turned = (MainTabActivity) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).stream().filter(a -> a instanceof MainTabActivity).findFirst().get();
        TestServer.waitFor(() -> {
            androidx.fragment.app.Fragment dialog = turned.getSupportFragmentManager().findFragmentByTag(tag);
            // After recreation the fragment, and then its view, may not exist yet; either null
            // leaves image null, and the wait tries again.
            ImageView image = dialog == null || dialog.getView() == null ? null : app.ui.binding.RoadblockBinding.bind(dialog.getView()).ivRoadblockImage;
            return image != null && image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 240;
        });
    }

    @Test
    public void theTutorsPostersShowTheirImages() {
        posters.PostersActivity screen = (posters.PostersActivity) User.fromDrawer(User.signInHome(server, "9000000001"), "Posters");
        RecyclerView list = screen.binding.rvPosters;
        TestServer.waitFor(() -> {
            // Returns null until position 0 has been bound and laid out.
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            ImageView image = first == null ? null : app.ui.binding.PosterItemBinding.bind(first.itemView).posterImage;
            return image != null && showsPicture(image);
        });
    }

    @Test
    public void thePracticeTilesShowTheirPicture() {
        MainTabActivity home = User.signInHome(server, "9000000003");
        RecyclerView tiles = rowOf(Scroll.to(home, "Quick practice")).findViewById(R.id.picker);
        TestServer.waitFor(() -> tiles.getChildCount() > 0 && showsPicture(tiles.getChildAt(0).findViewById(R.id.iv_icon)));
    }

    @Test
    public void theHomeworkCardShowsItsFooters() {
        MainTabActivity home = User.signInHome(server, "9000000003");
        // The title's parent is taken as the homework page that holds the footer views.
        View page = (View) WaitToSee.words(rowOf(Scroll.to(home, "Homework")), "Quadratic equations worksheet").getParent();
        // due on 9 Sep, given on 2 Sep (her submission has no day)
        assertTrue(((TextView) page.findViewById(R.id.tv_dateTime)).getText().toString().startsWith("Due 09 Sep 2026, "));
        assertEquals("Given on 2 Sep", ((TextView) page.findViewById(R.id.tv_heading2)).getText().toString());
        TestServer.waitFor(() -> showsPicture(page.findViewById(R.id.image2)));
    }

    @Test
    public void anInstalmentsAlertAndCheckoutKeepItsPaise() {
        JsonObject due = new JsonObject();
        due.addProperty("userId", 5);
        due.addProperty("courseId", 2);
        // The amount is given in paise: 26650 paise is Rs 266.50.
        due.addProperty("amount", 26650);
        due.addProperty("isPaid", 0);
        // 86,400,000 ms is one day, so the instalment falls due five days from now.
        due.addProperty("dueDate", System.currentTimeMillis() + 5 * 86_400_000L);
        server.store.insert("courseInstalments", due);
        MainTabActivity home = User.signInHome(server, "9000000005");
        TestServer.waitFor(() -> home.findViewById(R.id.rv_cards) != null); // home's page
        // A supplier, so each pass finds the row anew instead of keeping a view the feed may have
        // rebound.
        Supplier<RecyclerView> newInStore = () -> rowOf(ScrollTo.words(home.findViewById(R.id.rv_cards), "New in the store")).findViewById(R.id.recyclerView);
        Touch.tap(ScrollTo.rowAnew(newInStore, "Chemistry for Class 12", R.id.tv_heading));
        Activity overview = User.next(home);

        // A one-element array lets the lambda store the dialog it found for the lines that follow.
        Dialog[] sheet = new Dialog[1];
        TestServer.waitFor(() -> (sheet[0] = ShadowDialog.getLatestDialog()) != null && WaitToSee.seen(sheet[0].getWindow().getDecorView(), "Pay Rs 266.50"));
        assertTrue(((TextView) sheet[0].findViewById(R.id.tv_installment_description)).getText().toString().startsWith("Your next instalment of Rs 266.50 is due on "));
        Touch.tap(WaitToSee.words(sheet[0], "Pay Rs 266.50"));
        // The checkout must be a different dialog from the sheet, and it shows the amount with the
        // rupee sign rather than "Rs".
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != sheet[0]
            && WaitToSee.seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay ₹266.50 for Chemistry for Class 12")); // the checkout
        assertEquals(app.overview.CourseOverviewActivity.class, overview.getClass());
    }

    @Test
    public void aPopularCourseWithoutTagsShowsNoTagsOfAnotherCourse() {
        // Eight courses, each with an empty thumbnail and no tag fields, all marked featured.
        for (int i = 1; i <= 8; i++) {
            JsonObject course = new JsonObject();
            course.addProperty("name", "Physics part " + i);
            course.addProperty("courseDescription", "Motion, forces and energy.");
            course.addProperty("tabCategory", "featured");
            course.addProperty("price", 29900);
            course.addProperty("discount", 0);
            course.addProperty("totalPayableAmount", 29900);
            course.addProperty("categoryId", 1);
            course.addProperty("categoryName", "Maths");
            course.addProperty("isFreeCourse", 0);
            course.addProperty("thumbnail", "");
            course.addProperty("tutorId", 1);
            server.store.insert("courses", course);
        }
        MainTabActivity home = User.signInHome(server, "9000000003");
        // the row looked up anew for each pass: the feed may bind the card again in a new view as its courses come in
        Supplier<RecyclerView> popular = () -> rowOf(Scroll.to(home, "Popular courses")).findViewById(R.id.recyclerView);
        // A false result, when the row ended or steps ran out before the last course, makes the
        // wait call it again; a failed tag assertion fails the test at once.
        TestServer.waitFor(() -> swipedToTheEnd(popular.get(), "Physics part 8"));
    }

    /**
     * Swipes the row of courses from its start to the given course, as a thumb does, checking on the way that no
     * Physics course shows tags: the first courses' cards (with tags) come back for the new ones (none). Whether
     * the course was seen; a pass that misses it (the row's courses still on their way) is swiped again.
     */
    private static boolean swipedToTheEnd(RecyclerView courses, String last) {
        // Each pass starts from the first course and lets the main looper settle the layout.
        courses.scrollToPosition(0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // At most 50 steps of half the row's width each: a 1080 px row covers up to 27,000 px
        // before giving up.
        for (int step = 0; step < 50; step++) {
            for (int i = 0; i < courses.getChildCount(); i++) {
                View card = courses.getChildAt(i);
                String title = ((TextView) card.findViewById(R.id.tv_course_title)).getText().toString();
                RecyclerView tags = card.findViewById(R.id.rv_tags);
                // Tags count only when their list is shown, so a hidden list that still holds old
                // children passes.
                if (title.startsWith("Physics part")) assertEquals(title + " shows no tags", 0, tags.isShown() ? tags.getChildCount() : 0);
                if (title.equals(last) && card.isShown()) return true;
            }
            // The row cannot scroll further right, so the course is not there yet in this pass.
            if (!courses.canScrollHorizontally(1)) return false;
            courses.scrollBy(courses.getWidth() / 2, 0);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return false;
    }
}
