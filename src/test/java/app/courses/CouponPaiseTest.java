package app.courses;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.base.ui.MainTabActivity;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A 10% coupon on the ₹399 course, applied on its overview: the price rows and the checkout keep the paise. */
@RunWith(RobolectricTestRunner.class)
public class CouponPaiseTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** The view once the page stands still (a touch on a gliding page only stops it). */
    private static TextView still(TextView view) {
        TestServer.waitFor(() -> {
            int[] before = new int[2], after = new int[2];
            view.getLocationInWindow(before);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            view.getLocationInWindow(after);
            return before[1] == after[1];
        });
        return view;
    }

    @Test
    public void tenPercentOff399ShowsAndChecksOut359Rupees10Paise() {
        MainTabActivity home = User.signInHome(server, "9000000005");
        TestServer.waitFor(() -> ClassplusApplication.getInstance().getDataManager().getCurrencySymbol() != null); // the org's settings, which format prices, are in
        Activity store = User.fromDrawer(home, "Courses");
        Touch.tap(WaitToSee.words(store, "Class 10 Maths crash course"));
        Activity overview = User.next(store);
        WaitToSee.words(overview, "Coupon discount"); // the coupons and their price rows are in
        Type.into(overview.findViewById(R.id.et_coupon_code), "SAVE10");
        Touch.tap(still(overview.findViewById(R.id.tv_apply_coupon)));
        WaitToSee.words(overview, "359.10");
        WaitToSee.words(overview, "39.90");
        Touch.tap(still(WaitToSee.words(overview, "Buy course")));
        Dialog[] checkout = new Dialog[1];
        TestServer.waitFor(() -> (checkout[0] = ShadowDialog.getLatestDialog()) != null && WaitToSee.seen(checkout[0].getWindow().getDecorView(), "UPI"));
        WaitToSee.words(checkout[0], "Pay ₹359.10 for Class 10 Maths crash course");
        Touch.tap(WaitToSee.words(checkout[0], "UPI"));
        TestServer.waitFor(() -> server.store.all("coursePayments").size() == 1);
        JsonObject attempt = server.store.all("coursePayments").get(0);
        assertEquals("1 SAVE10 unpaid", attempt.get("courseId") + " " + attempt.get("couponCode").getAsString() + " " + attempt.get("status").getAsString());
    }
}
