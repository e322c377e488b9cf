/*
 * Drives home's upcoming live classes card and its full list through the app, against a local test
 * server that setUp starts before each test and tearDown stops after it. viewAll waits for the
 * card to be bound with its classes and checks that the card's pages show no options icon. It then
 * taps View all and waits for the list screen to fill. edit opens a view's options popup and picks
 * Edit, which leads to a date dialog. The second test picks tomorrow at 10:30 in the date and time
 * dialogs, then checks the list row, the stored schedule time and a newly opened home card.
 */
package app.dynamiccards;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import app.base.ui.MainTabActivity;
import app.upcomingclasses.UpcomingLiveClassesActivity;
import app.testing.ScrollTo;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Home's Upcoming live classes card and its View all: More options only where the class has options; a tutor's Edit moves her class. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingClassOptionsTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** Asha's View all of home's Upcoming live classes card, once the card shows her class. */
    private Activity viewAll(MainTabActivity home) {
        // rv_cards exists only once home's page is inflated; before that, the lookups below would
        // get null.
        TestServer.waitFor(() -> home.findViewById(R.id.rv_cards) != null); // home's page
        // One-element arrays let the lambda hand the views it finds back out, since a lambda can
        // only capture effectively final locals.
        View[] card = new View[1], pager = new View[1];
        TestServer.waitFor(() -> { // the card looked up anew: the feed binds it again, in a new holder, once its classes are in
            // card is the row's View all view; the pager of classes is looked up from that view's
            // parent, the row itself.
            card[0] = ScrollTo.row(home.findViewById(R.id.rv_cards), "Upcoming live classes", R.id.viewAll);
            pager[0] = ((View) card[0].getParent()).findViewById(R.id.viewPager);
            // Returning whether the class title shows makes waitFor repeat the whole lookup until
            // the card is bound with its classes.
            return WaitToSee.seen(pager[0], "Quadratic equations");
        });
        // Checked before the tap: home's card must hide the options icon even for a class that
        // shows options in the list.
        assertFalse("home's card has no options", pager[0].findViewById(R.id.iv_upcoming_menu).isShown());
        Touch.tap(card[0]);
        Activity upcoming = User.next(home);
        assertEquals(UpcomingLiveClassesActivity.class, upcoming.getClass());
        // Waiting for a second class title means the list has loaded before callers look up its
        // rows.
        WaitToSee.words(upcoming.findViewById(R.id.rv_upcoming_classes), "Chemical bonding");
        return upcoming;
    }

    /** Taps the view's More options by touch and taps Edit in the options it opens. */
    private static void edit(Activity screen, View menu) {
        Touch.tap(menu);
        // Robolectric records the latest popup window shown in the application, which is the
        // options menu the tap just opened.
        PopupWindow options = shadowOf(screen.getApplication()).getLatestPopupWindow();
        User.tap(options.getContentView(), "Edit");
        // A second of main-looper time lets the Edit handler run and show its dialog, so a later
        // ShadowDialog.getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void onlyAClassWithOptionsShowsThemAndTheyOpen() {
        Activity upcoming = viewAll(User.signInHome(server, "9000000001"));
        RecyclerView list = upcoming.findViewById(R.id.rv_upcoming_classes);
        // findContainingItemView climbs from the matched text to the list's row view, so the icon
        // lookup stays inside that one row.
        View trial = list.findContainingItemView(ScrollTo.words(list, "Chemical bonding"));
        assertFalse("a trial class has no options", trial.findViewById(R.id.iv_upcoming_menu).isShown());
        // The options that do open belong to the class pages above the list (vp_upcoming_classes),
        // not to a list row.
        edit(upcoming, upcoming.findViewById(R.id.vp_upcoming_classes).findViewById(R.id.iv_upcoming_menu));
        assertEquals(DatePickerDialog.class, ShadowDialog.getLatestDialog().getClass());
    }

    @Test
    public void aTutorMovesHerClassToTomorrowAtHalfPastTen() {
        MainTabActivity home = User.signInHome(server, "9000000001");
        Activity upcoming = viewAll(home);
        RecyclerView list = upcoming.findViewById(R.id.rv_upcoming_classes);
        edit(upcoming, ScrollTo.row(list, "Quadratic equations", R.id.iv_upcoming_menu));

        // Expected time: now plus one day, set to 10:30:00.000 in the default time zone; seconds
        // and milliseconds are zeroed so it can equal the stored millis exactly.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 30);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based like Calendar.MONTH, so the Calendar fields pass
        // straight through.
        date.getDatePicker().updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        Touch.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the date opens a time dialog, which is now the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        Touch.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));

        WaitToSee.words(list, "10:30 AM");
        // scheduleTime is compared in epoch millis, so it must match the zeroed Calendar to the
        // millisecond.
        assertEquals(tomorrow.getTimeInMillis(), server.store.first("liveClasses",
            c -> "Quadratic equations".equals(c.get("title").getAsString())).get("scheduleTime").getAsLong());

        // Asha's home, when she next opens the app, shows the new time on the card
        Activity again = User.next(Robolectric.buildActivity(LoginLandingActivity.class).setup().get());
        TestServer.waitFor(() -> again.findViewById(R.id.rv_cards) != null); // home's page
        RecyclerView cards = again.findViewById(R.id.rv_cards);
        // ScrollTo.words fails unless a card shows tomorrow's time in this pattern: day, short
        // month, year, then 12-hour time with its AM/PM marker.
        ScrollTo.words(cards, new java.text.SimpleDateFormat("dd MMM yyyy, hh:mm aa", java.util.Locale.getDefault()).format(tomorrow.getTime()));
    }
}
