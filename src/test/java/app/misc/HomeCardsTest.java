package app.misc;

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

/** Issue 59 (3, 4, 6): the Practice tiles' picture, the Homework card's footers, an instalment's paise, from home. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** The card (a row of home's feed) that shows the view. */
    private static View cardOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Whether the image shows the stand-in's picture (its placeholder, 240 x 320). */
    private static boolean showsPicture(ImageView image) {
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 240;
    }

    @Test
    public void thePracticeTilesShowTheirPicture() {
        MainTabActivity home = User.signInHome(server, "9000000003");
        RecyclerView tiles = cardOf(Scroll.to(home, "Quick practice")).findViewById(R.id.picker);
        TestServer.waitFor(() -> tiles.getChildCount() > 0 && showsPicture(tiles.getChildAt(0).findViewById(R.id.iv_icon)));
    }

    @Test
    public void theHomeworkCardShowsItsFooters() {
        MainTabActivity home = User.signInHome(server, "9000000003");
        View page = (View) WaitToSee.words(cardOf(Scroll.to(home, "Homework")), "Quadratic equations worksheet").getParent();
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
        due.addProperty("amount", 26650);
        due.addProperty("isPaid", 0);
        due.addProperty("dueDate", System.currentTimeMillis() + 5 * 86_400_000L);
        server.store.insert("courseInstalments", due);
        MainTabActivity home = User.signInHome(server, "9000000005");
        TestServer.waitFor(() -> home.findViewById(R.id.rv_cards) != null); // home's page
        Supplier<RecyclerView> newInStore = () -> cardOf(ScrollTo.words(home.findViewById(R.id.rv_cards), "New in the store")).findViewById(R.id.recyclerView);
        Touch.tap(ScrollTo.rowAnew(newInStore, "Chemistry for Class 12", R.id.tv_heading));
        Activity overview = User.next(home);

        Dialog[] sheet = new Dialog[1];
        TestServer.waitFor(() -> (sheet[0] = ShadowDialog.getLatestDialog()) != null && WaitToSee.seen(sheet[0].getWindow().getDecorView(), "Pay Rs 266.50"));
        assertTrue(((TextView) sheet[0].findViewById(R.id.tv_installment_description)).getText().toString().startsWith("Your next instalment of Rs 266.50 is due on "));
        Touch.tap(WaitToSee.words(sheet[0], "Pay Rs 266.50"));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != sheet[0]
            && WaitToSee.seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pay ₹266.50 for Chemistry for Class 12")); // the checkout
        assertEquals(app.overview.CourseOverviewActivity.class, overview.getClass());
    }
}
