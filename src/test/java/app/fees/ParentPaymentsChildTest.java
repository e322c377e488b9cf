/*
 * Checks that a parent with two linked children sees in Payments only the fees of the child being
 * viewed. The test links user 5 to parent 6 in the store and signs in as that parent. It then
 * switches child, opens Payments from the drawer, and runs the tab helper over Upcoming, Unpaid
 * and Paid for each child in turn. tearDown also clears the app's stored session, because the
 * sign-in is kept by the app itself and would otherwise outlive the server.
 */
package app.fees;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.ui.MainTabActivity;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertFalse;

/** A parent's Payments are of the child he views. */
@RunWith(RobolectricTestRunner.class)
public class ParentPaymentsChildTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() {
        server.stop();
        // Without this, a later test would start with this parent's session already in the app.
        ClassplusApplication.getInstance().getDataManager().clearSession();
    }

    /** Taps the tab by touch; its page shows the total or its empty state (and the row, if any) and nothing of the other child's fee. */
    private static void tab(FragmentActivity payments, String tab, String total, String row, String notTheirs) {
        Touch.tap(WaitToSee.words(payments, tab));
        ViewPager pager = payments.findViewById(R.id.view_pager_payments);
        // The visible page is found by a fragment tag built from the pager's id and its current
        // item. This way only the page on screen is searched, not neighbouring pages the pager
        // keeps.
        View page = payments.getSupportFragmentManager()
            .findFragmentByTag("android:switcher:" + R.id.view_pager_payments + ":" + pager.getCurrentItem()).requireView();
        WaitToSee.words(page, total);
        // A null row skips the row check, for tabs that show only the empty state.
        if (row != null) WaitToSee.words(page, row);
        // The tab's name is the assertion message, so a failure says which tab showed the other
        // child's fee.
        assertFalse(tab, WaitToSee.seen(page, notTheirs));
    }

    @Test
    public void theParentsPaymentsAreOfTheChildHeViews() {
        server.store.first("parents", p -> p.get("userId").getAsInt() == 6).getAsJsonArray("childUserIds").add(5); // Zoya linked too
        MainTabActivity zoyas = User.switchChild(User.signInHome(server, "9000000006"), "Zoya Khan");
        FragmentActivity payments = (FragmentActivity) User.fromDrawer(zoyas, "Payments");
        tab(payments, "Upcoming", "₹ 6,000", "Class 12 Chemistry fee", "Class 10 Maths fee");
        tab(payments, "Unpaid", "No payments here", null, "Class 10 Maths fee");
        tab(payments, "Paid", "No payments here", null, "Class 10 Maths fee");

        // After switching to Meera Iyer, Payments is opened again from the drawer. Her Class 10
        // Maths fee of ₹ 3,000 shows on all three tabs, and Zoya's Class 12 Chemistry fee on none.
        payments = (FragmentActivity) User.fromDrawer(User.switchChild(zoyas, "Meera Iyer"), "Payments");
        tab(payments, "Upcoming", "₹ 3,000", "Class 10 Maths fee", "Class 12 Chemistry fee");
        tab(payments, "Unpaid", "₹ 3,000", "Class 10 Maths fee", "Class 12 Chemistry fee");
        tab(payments, "Paid", "₹ 3,000", "Class 10 Maths fee", "Class 12 Chemistry fee");
    }
}
