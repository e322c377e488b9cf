/*
 * Builds a new coupon whose discount needs courses, then works the course list that this opens
 * through its filters sheet against the local test server. couponCourses returns the list screen's
 * controller so a test can recreate it; eligibleCourses also waits for the three seeded courses.
 * The tests narrow the list with one filter value and clear it back, load a second page by
 * scrolling, expect an error toast when a filter's full list cannot load, and survive a recreation
 * while that full list is open. laidOut forces layout because only laid-out lists have child views
 * to click.
 */
package app.misc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.coupon.CouponCoursesActivity;
import app.coupon.CreateCouponActivity;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import co.classplus.app.ui.common.videostore.filters.allfilters.AllFiltersActivity;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;
import filters.FiltersBottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A new coupon's eligible courses, narrowed through the filters sheet (the stand-in's store filters) and widened again by clearing them. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Measures and lays the list out so that its children exist, and returns the same list for
     * chaining.
     */
    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /** The tutor signs in and starts a new coupon, Winter (WINTER), whose discount asks for its courses; the screen that lists them. */
    private ActivityController<CouponCoursesActivity> couponCourses() {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
        CreateCouponActivity create = Robolectric.buildActivity(CreateCouponActivity.class).setup().get();
        create.details.couponNameInput.setText("Winter");
        create.details.couponCodeInput.setText("WINTER");
        Touch.tap(create.details.button);
        Touch.tap(create.discount.checkboxLabel);
        return Robolectric.buildActivity(CouponCoursesActivity.class, shadowOf(create).getNextStartedActivity()).setup();
    }

    private static FiltersBottomSheet openFilters(CouponCoursesActivity screen) {
        // Clicking the view with id tag shows the sheet under the fragment tag "filters".
        screen.findViewById(R.id.tag).performClick();
        // Both the fragment and its view must exist, since callers use requireView right away.
        TestServer.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("filters") != null
                && screen.getSupportFragmentManager().findFragmentByTag("filters").getView() != null);
        return (FiltersBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("filters");
    }

    @Test
    public void filtersNarrowTheCouponsCourses() {
        CouponCoursesActivity screen = couponCourses().get();
        RecyclerView courses = screen.findViewById(R.id.rvCourses);
        // All three seeded courses before any filter.
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 3);

        // Price: Paid (the second value of the first filter)
        FiltersBottomSheet sheet = openFilters(screen);
        // The outer list holds one row per filter. Its first row holds that filter's value list,
        // which is laid out in turn so its second value can be clicked.
        RecyclerView values = laidOut(laidOut(sheet.requireView().findViewById(R.id.rvSyvoTia)).getChildAt(0).findViewById(R.id.rv_filter_values));
        values.getChildAt(1).findViewById(R.id.llItem).performClick();
        sheet.requireView().findViewById(R.id.btn_apply_filter).performClick();
        // Applying the paid value leaves 2 of the 3 courses.
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 2);
        // The dot marks that a filter is active.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dot_view).getVisibility());

        // the sheet opens with Paid still picked; a filter's "view all" lists all its values; clearing brings every course back
        FiltersBottomSheet again = openFilters(screen);
        // The second filter's view-all starts the full list for a result.
        laidOut(again.requireView().findViewById(R.id.rvSyvoTia)).getChildAt(1).findViewById(R.id.tv_view_all).performClick();
        AllFiltersActivity all = Robolectric.buildActivity(AllFiltersActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView allValues = all.findViewById(R.id.rvSyvoTia);
        // The second filter's full list holds 2 values.
        TestServer.waitFor(() -> allValues.getAdapter().getItemCount() == 2);
        // Clearing and applying in the sheet, not in the full list, brings the course count back
        // to 3.
        again.requireView().findViewById(R.id.clear_filters).performClick();
        again.requireView().findViewById(R.id.btn_apply_filter).performClick();
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 3);
    }

    /** The store holds more courses than a page (25, a page is 20): the first 20 show, and scrolling to the list's end brings the other 5. */
    @Test
    public void scrollingToTheEndShowsTheNextPageOfCourses() {
        // 22 copies on top of the 3 seeded courses make the 25 that the comment above counts.
        for (int i = 1; i <= 22; i++) {
            // The copy is changed instead of the stored course, and its id is removed so that
            // insert assigns a new one.
            com.google.gson.JsonObject course = server.store.find("courses", 1).deepCopy();
            course.remove("id");
            course.addProperty("name", "Revision set " + i);
            server.store.insert("courses", course);
        }
        CouponCoursesActivity screen = couponCourses().get();
        RecyclerView courses = screen.findViewById(R.id.rvCourses);
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 20);
        // An exact 800 height lays out only part of the list, so scrolling has somewhere to go.
        // Scrolling far past the end then reaches the last row and loads the next page.
        courses.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        courses.layout(0, 0, 1000, 800);
        courses.scrollBy(0, 100_000);
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 25);
    }

    /** The eligible courses of a new coupon, its whole list in. */
    private ActivityController<CouponCoursesActivity> eligibleCourses() {
        ActivityController<CouponCoursesActivity> screen = couponCourses();
        RecyclerView courses = screen.get().findViewById(R.id.rvCourses);
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 3);
        return screen;
    }

    /** A filter's full list that can't be had (the server is out of reach) says so. */
    @Test
    public void aFiltersFullListThatCannotLoadSaysSo() {
        CouponCoursesActivity screen = eligibleCourses().get();
        FiltersBottomSheet sheet = openFilters(screen);
        laidOut(sheet.requireView().findViewById(R.id.rvSyvoTia)).getChildAt(1).findViewById(R.id.tv_view_all).performClick();
        Intent viewAll = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Stopped before the full-list screen is built, so its load fails.
        server.stop();
        Robolectric.buildActivity(AllFiltersActivity.class, viewAll).setup();
        // The failure is reported as a toast carrying the error_loading string.
        TestServer.waitFor(() -> screen.getString(R.string.error_loading).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The phone is turned while a filter's full list is open; applying a value picked there doesn't crash the screen. */
    @Test
    public void applyingAFiltersFullListAfterTheScreenTurnsDoesNotCrash() {
        // The controller is kept so the coupon list can be recreated while the full list stays
        // open.
        ActivityController<CouponCoursesActivity> screen = eligibleCourses();
        FiltersBottomSheet sheet = openFilters(screen.get());
        laidOut(sheet.requireView().findViewById(R.id.rvSyvoTia)).getChildAt(1).findViewById(R.id.tv_view_all).performClick();
        ShadowActivity.IntentForResult viewAll = shadowOf(screen.get()).getNextStartedActivityForResult();
        AllFiltersActivity all = Robolectric.buildActivity(AllFiltersActivity.class, viewAll.intent).setup().get();
        TestServer.waitFor(() -> ((RecyclerView) all.findViewById(R.id.rvSyvoTia)).getAdapter().getItemCount() == 2);
        // Recreates the coupon list behind the open full list, replacing the activity that started
        // the request.
        screen.recreate();
        User.tap(all, "Chemistry");
        Touch.tap(all.findViewById(R.id.btn_apply_filter));
        // Delivers the full list's result with the original request code to the recreated
        // instance, which screen.get now returns.
        shadowOf(screen.get()).callOnActivityResult(viewAll.requestCode, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        // Idling the main looper runs whatever the result triggers before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().isFinishing());
    }
}
