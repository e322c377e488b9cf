package app.misc;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.base.ui.MainTabActivity;
import app.testing.TestServer;
import app.testing.User;
import app.testing.WaitToSee;
import co.stan.xxnzg.R;
import server.Server;

/** Issue 59 (7): the tutor's Dashboard counts the tests of her batches and the coins that Credits lists, all of them and the last month's. */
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
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject coins = new JsonObject(); // and 25 coins 40 days ago, before the last month's 130
        coins.addProperty("userId", 1);
        coins.addProperty("amount", 25);
        coins.addProperty("type", "credit");
        coins.addProperty("action", "Referral reward");
        coins.addProperty("createdAt", gmt.format(new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000)));
        server.store.insert("coinHistory", coins);

        MainTabActivity home = User.signInHome(server, "9000000001");
        WaitToSee.words(User.fromDrawer(home, "Credits"), "Total coins: 155");
        Activity dashboard = User.fromDrawer(home, "Dashboard");
        WaitToSee.words(dashboard.findViewById(R.id.tv_tests_conducted), "4");
        WaitToSee.words(dashboard.findViewById(R.id.tv_num_coins), "155");
        WaitToSee.words(dashboard.findViewById(R.id.tv_last_month_coins), "130");
    }
}
