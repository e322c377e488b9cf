/*
 * Checks the tutor dashboard's test, coin and SMS figures against values that the Credits and Send
 * notification screens show for the same account. The first test adds a test and an older coin
 * credit to the store, then reads the totals on Credits and on the Dashboard. The second test
 * loops three times, redeeming 10 coins before each round after the first. It then checks the SMS
 * left and the projected coins, which it computes from the "coinHistory" store in the same way,
 * plus the colour of the projection icon and the SMS line on Send notification.
 */
package app.misc;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.base.ui.MainTabActivity;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.testing.WaitToSee;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;

/** The tutor's Dashboard counts the tests of her batches and the coins that Credits lists, all of them and the last month's; SMS redeemed on Credits, and the month's projected coins. */
@RunWith(RobolectricTestRunner.class)
public class DashboardCountsTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void theDashboardCountsHerTestsAndCoins() {
        JsonObject test = new JsonObject(); // Asha has added a fourth test to Class 10 Maths
        test.addProperty("batchId", 1);
        test.addProperty("testName", "Unit test 2");
        server.store.insert("batchTests", test);
        // Timestamps are written in GMT with a literal trailing Z, in the pattern shown.
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject coins = new JsonObject(); // and 25 coins 40 days ago, before the last month's 130
        coins.addProperty("userId", 1);
        coins.addProperty("amount", 25);
        coins.addProperty("type", "credit");
        coins.addProperty("action", "Referral reward");
        // 40 days is 40 × 24 × 3600 × 1000 = 3,456,000,000 ms, which exceeds the int range; the
        // 40L literal keeps the arithmetic in long.
        coins.addProperty("createdAt", gmt.format(new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000)));
        server.store.insert("coinHistory", coins);

        MainTabActivity home = User.signInHome(server, "9000000001");
        // 155 is the 130 coins already seeded plus the 25 inserted above. Credits is read first to
        // confirm that total before the Dashboard is opened.
        WaitToSee.words(User.fromDrawer(home, "Credits"), "Total coins: 155");
        Activity dashboard = User.fromDrawer(home, "Dashboard");
        WaitToSee.words(dashboard.findViewById(R.id.tv_tests_conducted), "4");
        WaitToSee.words(dashboard.findViewById(R.id.tv_num_coins), "155");
        // The last month's figure stays at 130 because the 25-coin entry is 40 days old.
        WaitToSee.words(dashboard.findViewById(R.id.tv_last_month_coins), "130");
    }

    @Test
    public void eachRedeemAddsItsSmsToThoseLeft_andTheProjectedCoinsFollowHerCoins() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        Activity credits = User.fromDrawer(home, "Credits");
        // Three rounds with redeemed at 0, 10 and 20. Only the later two redeem first, each for 10
        // coins.
        for (int redeemed = 0; redeemed <= 20; redeemed += 10) {
            if (redeemed > 0) {
                Touch.tap(WaitToSee.words(credits, "Redeem 10 coins for 10 SMS"));
                // The total falls by 10 per redeem: 120, then 110.
                WaitToSee.words(credits, "Total coins: " + (130 - redeemed));
            }
            // this (GMT) month's coins so far, carried on to its end; up (green) when past the last month's
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            // Sums this UTC month's coinHistory amounts, selecting entries whose createdAt string
            // sorts on or after the month's first day, then scales the sum to the full month. For
            // example, 60 coins by day 10 of a 30-day month gives 60 × 30 / 10 = 180. The cast to
            // long drops any fraction.
            long projected = (long) (server.store.where("coinHistory", h -> h.get("createdAt").getAsString().compareTo(today.withDayOfMonth(1).toString()) >= 0)
                    .stream().mapToInt(h -> h.get("amount").getAsInt()).sum() * (double) today.lengthOfMonth() / today.getDayOfMonth());
            Activity dashboard = User.fromDrawer(home, "Dashboard");
            // Starts at 100 SMS, and each 10-coin redeem adds 10: 100, 110, 120.
            WaitToSee.words(dashboard.findViewById(R.id.tv_sms_left), (100 + redeemed) + " left");
            WaitToSee.words(dashboard.findViewById(R.id.tv_projected_coins), String.format(Locale.US, "%,d", projected));
            // The icon takes the green colour only when the projection beats her current total of
            // 130 - redeemed; otherwise it takes the second colour.
            assertEquals(projected > 130 - redeemed ? 0xFF4CAF50 : 0xFFF44336, ((ColorDrawable) ((ImageView) dashboard.findViewById(R.id.iv_projected_coins)).getDrawable()).getColor());
            Activity send = User.fromDrawer(home, "Send notification");
            User.tap(send, "Also send as SMS");
            Type.into((EditText) send.findViewById(R.id.et_notification_text), "No class on Monday");
            // Send notification reports the same SMS-left figure as the Dashboard.
            WaitToSee.words(send, "This message takes 1 SMS a recipient. SMS left: " + (100 + redeemed) + ". Tap to know more.");
        }
    }
}
