/*
 * Checks a student's performance list, and a filter sheet's state across closing and reopening,
 * against records in the server's store. The first test gives seeded test 1 its max marks and
 * inserts a marks record before signing in, then reads the new row's name and score. The second
 * test drives the profile by taps and polls the main looper and the view pager until the
 * Performance page is actually visible. It then ticks a type, closes without applying and picks a
 * custom date range. datePicker and find search the whole fragment tree for a date picker while
 * skipping one already used, so the start and end pickers can be told apart.
 */
package app.tests;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 7: a student's performance tab lists the marked tests with their scores. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest extends PartTest {

    @Test
    public void studentSeesTheirMarkedTests() throws Exception {
        // With maxMarks 50 here and marks 40 below, the row's score reads "40.00/50.00".
        server.store.find("batchTests", 1).addProperty("maxMarks", 50);
        JsonObject m = new JsonObject();
        m.addProperty("batchTestId", 1);
        m.addProperty("studentId", 1);
        m.addProperty("marks", 40);
        m.addProperty("isPresent", 1);
        server.store.insert("testMarks", m);
        signIn("9000000003");
        Activity tab = openLink("SCREEN_STUDENT_PERFORMANCE", null);
        // The recycler view may not exist until the tab builds its content, so null is checked
        // before the cast.
        TestServer.waitFor(() -> tab.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) tab.findViewById(R.id.recyclerView)).getChildCount() == 5); // after the two seeded marked tests
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        // The newly marked test is the fifth and last row, index 4.
        assertEquals("Unit test 1", ((TextView) rows.getChildAt(4).findViewById(R.id.name)).getText().toString());
        assertEquals("40.00/50.00", ((TextView) rows.getChildAt(4).findViewById(R.id.marks)).getText().toString());
    }

    /** Meera ticks Online test in her profile's performance filter and closes it without Apply; a custom range that she picks next still lists both her tests. */
    @Test
    public void aTestTypeTickedButNotAppliedLeavesACustomRangeUnfiltered() {
        Activity profile = app.testing.User.fromDrawer(app.testing.User.signInHome(server, "9000000003"), "My profile");
        android.view.View screen = profile.getWindow().getDecorView();
        app.testing.Touch.tap(app.testing.WaitToSee.words(profile, "Performance"));
        TestServer.waitFor(() -> {
            // Each poll advances the looper clock by 100 ms and steps the pager's scroll, so the
            // sliding page settles; the check asks for the label to be on screen, not merely
            // present.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            ((androidx.viewpager.widget.ViewPager) profile.findViewById(R.id.view_pager)).computeScroll();
            return app.testing.WaitToSee.seen(profile, "2 Tests") && app.testing.User.text(screen, "2 Tests").getGlobalVisibleRect(new android.graphics.Rect());
        });
        // From the count label, the loop below climbs parents until it reaches the view that holds
        // the filter button.
        android.view.View filter = app.testing.User.text(screen, "2 Tests");
        while (filter.findViewById(R.id.ll_filter) == null) filter = (android.view.View) filter.getParent();
        android.view.View openFilter = filter.findViewById(R.id.ll_filter);
        app.testing.Touch.tap(openFilter);
        // This dialog object is kept and tapped again after the sheet is reopened below.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        app.testing.User.tap(sheet.getWindow().getDecorView(), "Online test");
        app.testing.Touch.tap(sheet.findViewById(R.id.iv_close)); // closed without Apply
        app.testing.Touch.tap(openFilter);
        app.testing.User.tap(sheet.getWindow().getDecorView(), "Custom date");
        // Passing null accepts any picker; the end picker call passes this one so a still-attached
        // start picker is skipped.
        app.dialog.DatePickerDialogFragment start = datePicker(profile, null);
        ((android.widget.DatePicker) start.rootView.findViewById(R.id.datePickerDialog)).updateDate(2026, java.util.Calendar.JANUARY, 1);
        // Confirming the start date leads to a second picker for the end date.
        app.testing.Touch.tap(start.tvOk);
        app.dialog.DatePickerDialogFragment end = datePicker(profile, start);
        // The end date comes from the device clock, so the range always ends today.
        java.util.Calendar today = java.util.Calendar.getInstance();
        ((android.widget.DatePicker) end.rootView.findViewById(R.id.datePickerDialog)).updateDate(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH));
        app.testing.Touch.tap(end.tvOk);
        // A fixed two seconds of wall time is waited instead of a condition, because "2 Tests" was
        // already shown before filtering and would satisfy any condition at once.
        long settled = System.currentTimeMillis() + 2000; // the filtered list is in
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        assertTrue(app.testing.WaitToSee.seen(profile, "2 Tests"));
    }

    /** The date picker shown over the screen (another than the one given). */
    private static app.dialog.DatePickerDialogFragment datePicker(Activity screen, app.dialog.DatePickerDialogFragment not) {
        // A one-element array lets the lambda below store its result, since lambdas can only
        // capture effectively final locals.
        app.dialog.DatePickerDialogFragment[] found = new app.dialog.DatePickerDialogFragment[1];
        TestServer.waitFor(() -> (found[0] = find(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager(), not)) != null);
        return found[0];
    }

    /**
     * Depth-first search through each fragment and then its child fragments. It returns the first
     * added DatePickerDialogFragment that is not the excluded one, or null when none is found;
     * isAdded skips pickers already dismissed.
     */
    private static app.dialog.DatePickerDialogFragment find(androidx.fragment.app.FragmentManager fm, app.dialog.DatePickerDialogFragment not) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof app.dialog.DatePickerDialogFragment && f != not && f.isAdded()) return (app.dialog.DatePickerDialogFragment) f;
            app.dialog.DatePickerDialogFragment inner = find(f.getChildFragmentManager(), not);
            if (inner != null) return inner;
        }
        return null;
    }
}
