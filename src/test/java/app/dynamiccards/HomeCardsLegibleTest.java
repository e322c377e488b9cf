/*
 * Robolectric tests, drawn with native graphics, that sign a user into home, scroll to a named
 * card, and check its sizes, the absence of empty picture boxes, and whether its text has enough
 * contrast. Each test assigns home from User.signInHome, and dp, groundOf and assertReads read it,
 * so they only work after sign-in. Contrast is checked by rendering the whole window to a bitmap
 * and sampling one pixel near the text view's right edge. That pixel's relative luminance is
 * compared with the text colour's and must reach a 4.5:1 ratio. setUp starts a fresh server for
 * each test, and tearDown stops it.
 */
package app.dynamiccards;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.base.ui.MainTabActivity;
import app.testing.Scroll;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's course, practice, progress, homework, sales, create and enquiries cards show their content, legibly, with no empty box; the live classes' Trial and Coming up's Test tags read. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeCardsLegibleTest {
    private Server server;
    /**
     * Null until a test signs in; the pixel and density helpers dereference it.
     */
    private MainTabActivity home;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() {
        server.stop();
        // Clears the stored session so the next test's sign-in does not start from this test's
        // user.
        ClassplusApplication.getInstance().getDataManager().clearSession();
    }

    /**
     * Climbs parents until the parent is a RecyclerView and returns that row, the card itself; a
     * null view, or a walk that ends in a null parent, yields null.
     */
    private static View cardOf(View view) {
        while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Pixels per dp, for example 2.0, so 12 dp becomes 24 px when rounded.
     */
    private float dp() { return home.getResources().getDisplayMetrics().density; }

    /** The colour drawn at the view's end (its padding or the room after its text), as the user sees the screen. */
    private int groundOf(TextView text) {
        // The decor view is drawn rather than the text view alone, so the sample includes
        // backgrounds painted by any ancestor behind the text.
        View root = home.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // The sample point is 2 dp in from the right edge, at mid-height. Text at window (100,
        // 400), 200 wide and 40 high, at density 2, samples pixel (296, 420).
        return screen.getPixel(at[0] + text.getWidth() - Math.round(2 * dp()), at[1] + text.getHeight() / 2);
    }

    /**
     * Relative luminance of an sRGB colour: each channel is linearised (divided by 12.92 at or
     * below 0.03928, otherwise raised to 2.4), then weighted. Alpha is ignored; white gives 1.0
     * and black 0.0.
     */
    private static double luminance(int color) {
        double l = 0, w[] = {0.2126, 0.7152, 0.0722};
        int[] c = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            double s = c[i] / 255.0;
            l += w[i] * (s <= 0.03928 ? s / 12.92 : Math.pow((s + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    private void assertReads(TextView text) {
        double a = luminance(text.getCurrentTextColor()), b = luminance(groundOf(text));
        // The lighter luminance plus 0.05 over the darker plus 0.05: white on black is 1.05 / 0.05
        // = 21, while equal colours give 1.
        double ratio = (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
        assertTrue("\"" + text.getText() + "\" reads on its ground (" + ratio + ":1)", ratio >= 4.5);
    }

    /**
     * Passes when the box is hidden or zero high; the card must contain the id, or findViewById
     * returns null before the check.
     */
    private void assertNoBox(View card, int id) {
        View box = card.findViewById(id);
        assertFalse("no empty picture box", box.isShown() && box.getHeight() > 0);
    }

    @Test
    public void aStudentsCourseCardsShowTheirPages_andTheCouponLabelItsGround() {
        home = User.signInHome(server, "9000000003");
        View forYou = cardOf(Scroll.to(home, "Courses for you"));
        View pager = forYou.findViewById(R.id.viewPager);
        // Waits for both the label and a laid-out pager, since the height checks below mean
        // nothing at zero height.
        TestServer.waitFor(() -> WaitToSee.seen(pager, "View course") && pager.getHeight() > 0);
        TextView view = User.text(pager, "View course");
        // The button's parent must end within the pager's height, so the page is not clipped at
        // the bottom.
        assertTrue("View course is seen whole", view.getHeight() > 0 && ((View) view.getParent()).getBottom() <= pager.getHeight());
        assertTrue("small dots", forYou.findViewById(R.id.dots_layout_bold).getHeight() <= Math.round(12 * dp()));
        assertNoBox(forYou, R.id.bgimage);

        View store = cardOf(Scroll.to(home, "New in the store"));
        TextView coupon = WaitToSee.words(store, "Use SAVE10: 10% off");
        // Asks the scrolling parents to bring the coupon fully on screen, with immediate rather
        // than smooth scrolling, before its pixel is sampled.
        coupon.requestRectangleOnScreen(new Rect(0, 0, coupon.getWidth(), coupon.getHeight()), true); // its course's card slid into view
        TestServer.waitFor(() -> true);
        assertEquals(Color.WHITE, coupon.getCurrentTextColor());
        // An exact pixel match, so any blending or tint at the sample point fails the test.
        assertEquals(Color.parseColor("#B35C00"), groundOf(coupon)); // the coupon's orange, which white reads on
    }

    @Test
    public void aStudentsPracticeProgressAndHomeworkCardsShowTheirContent() {
        home = User.signInHome(server, "9000000003");
        View practice = cardOf(Scroll.to(home, "Quick practice"));
        RecyclerView items = practice.findViewById(R.id.picker);
        TestServer.waitFor(() -> items.getChildCount() > 0);
        View item = items.getChildAt(0);
        // Narrower than half the list, so at least two items fit side by side.
        assertTrue("a practice item is seen", item.getWidth() > 0 && item.getHeight() > 0 && item.getWidth() < items.getWidth() / 2);
        // Equal heights mean the list adds no space above or below its items.
        assertEquals("the items' row as high as its items", item.getHeight(), items.getHeight());

        assertReads(Scroll.to(home, "80% scored"));

        View homework = cardOf(Scroll.to(home, "Homework"));
        WaitToSee.words(homework, "Quadratic equations worksheet");
        assertNoBox(homework, R.id.image);
    }

    @Test
    public void aStudentsTrialAndTestTagsRead() {
        home = User.signInHome(server, "9000000004"); // Kabir learns in both batches
        View classes = cardOf(Scroll.to(home, "Upcoming live classes"));
        TestServer.waitFor(() -> WaitToSee.seen(classes, "Chemical bonding"));
        // The dots layout's first child holds the dots, and its child at index 1 is the second
        // page's dot.
        Touch.tap(((ViewGroup) ((ViewGroup) classes.findViewById(R.id.dotsLayout)).getChildAt(0)).getChildAt(1)); // its second page's dot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the page slides in
        assertReads(User.text(classes.findViewById(R.id.viewPager), "Trial"));

        RecyclerView events = cardOf(Scroll.to(home, "Coming up")).findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> events.getChildCount() > 0);
        // Safe to subtract one, because the wait above saw at least one child, so the adapter is
        // not empty.
        events.scrollToPosition(events.getAdapter().getItemCount() - 1); // swiped to its end, a free test
        assertReads(WaitToSee.words(events, "Test"));
    }

    @Test
    public void aTutorsSalesCreateAndEnquiriesCardsShowTheirContent() {
        home = User.signInHome(server, "9000000001");
        assertNoBox(cardOf(Scroll.to(home, "Course sales")), R.id.bgimage);

        View create = cardOf(Scroll.to(home, "Create"));
        View action = (View) WaitToSee.words(create, "New batch").getParent();
        // Each action is narrower than half the card, so several share the card's width.
        assertTrue("more than one action to a screen's width", action.getWidth() < create.getWidth() / 2);
        // Checks only that a background drawable is set on the icon view, not which one.
        assertTrue("its icon shows a placeholder", action.findViewById(R.id.iv_icon).getBackground() != null);

        View enquiries = cardOf(Scroll.to(home, "Enquiries"));
        TextView subject = WaitToSee.words(enquiries, "Maths");
        assertReads(subject);
    }
}
