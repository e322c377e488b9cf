/*
 * Runs the student profile against the server's store: the photo changed, viewed and deleted, a
 * tutor downloading a receipt, and the Assignments tab's filters. photoSheetRow opens the
 * change-photo bottom sheet and lays its list out by hand so a row can be clicked. assignmentsTab
 * signs in, slides the pager to the sixth tab and returns the list holding the seeded assignment.
 * sheet expands the latest bottom-sheet dialog before tapping, and apply waits for the list's
 * refresh to end. The two filter tests differ in whether the last-7-days range was closed without
 * Apply or applied.
 */
package app.tests;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.testing.TestServer;
import app.ui.studentprofile.StudentProfileFragment;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.userprofile.ProfilePictureViewingActivity;
import co.stan.xxnzg.R;
import ui.bottomsheet.MyBottomSheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: a student's profile with its tabs; the photo is changed, viewed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class StudentProfileTest extends PartTest {

    private String image() {
        // Returns null while user 3 has no imageUrl; the delete step waits for an empty value
        // instead.
        return server.store.find("users", 3).has("imageUrl") ? server.store.find("users", 3).get("imageUrl").getAsString() : null;
    }

    /** Taps the edit button, then the photo sheet's row of this position. */
    private static void photoSheetRow(Activity a, StudentProfileFragment profile, int row) {
        a.findViewById(R.id.ediProfilePicture).performClick();
        // Idling adds the sheet fragment, so the lookup by tag finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MyBottomSheet sheet = (MyBottomSheet) profile.getChildFragmentManager().findFragmentByTag("CHANGE_PHOTO_TAG");
        RecyclerView rows = sheet.requireView().findViewById(R.id.recyclerView);
        // The sheet's list is given an exact 1000 by 1000 frame so its rows exist to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(row).performClick();
    }

    @Test
    public void studentChangesViewsAndDeletesTheirPhoto() throws Exception {
        signIn("9000000003");
        Activity a = openLink("SCREEN_STUDENT_PROFILE", null);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // The profile's six tabs show once its data has loaded.
        TestServer.waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("Performance", tabs.getTabAt(3).getText().toString());
        assertEquals("Meera Iyer", ((TextView) a.findViewById(R.id.name)).getText().toString());
        // This fragment receives the picker's result and owns the photo sheet.
        StudentProfileFragment profile = (StudentProfileFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fl_tests_container);

        // The permissions are granted up front so the photo row goes straight to the picker
        // checked next.
        shadowOf(ClassplusApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        photoSheetRow(a, profile, 0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The file only needs to exist with some bytes for the upload to send.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        // The result is handed straight to the fragment's onActivityResult, with the picked URIs
        // under SELECTED_PHOTOS.
        profile.onActivityResult(233, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SELECTED_PHOTOS", picked));
        TestServer.waitFor(() -> image() != null && !image().isEmpty());
        // The stored URL names the upload after user 3, and exactly one upload record was made.
        assertTrue(image().contains("/v2/uploads/profile_3_"));
        assertEquals(1, server.store.all("uploads").size());

        a.findViewById(R.id.profilePicture).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(ProfilePictureViewingActivity.class.getName(), view.getComponent().getClassName());

        // Row 1 deletes the photo; the user's imageUrl is then awaited as empty.
        photoSheetRow(a, profile, 1);
        TestServer.waitFor(() -> "".equals(image()));
    }

    @Test
    public void aTutorDownloadsTheReceiptOfACourseTheStudentBought() throws Exception {
        // Every course purchase of user 3 gets the same receiptUrl before the tutor signs in.
        for (com.google.gson.JsonObject bought : server.store.where("coursePurchases", p -> p.get("userId").getAsInt() == 3)) {
            com.google.gson.JsonObject receipt = new com.google.gson.JsonObject();
            receipt.addProperty("receiptUrl", "receipts/course-1.pdf");
            server.store.update("coursePurchases", bought.get("id").getAsInt(), receipt);
        }
        signIn("9000000001");
        // paramOne "3" opens student 3's profile as seen by the tutor.
        Activity a = openLink("SCREEN_STUDENT_PROFILE", "3");
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        TestServer.waitFor(() -> tabs.getTabCount() == 6);
        assertEquals("Courses", tabs.getTabAt(2).getText().toString());
        app.testing.Touch.tap(tabs.getTabAt(2).view);
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.view_pager);
        // Twenty 50 ms steps advance one second of looper time, with computeScroll moving the
        // pager each step.
        for (int frame = 0; frame < 20; frame++) { // the pager slides to the tab, frame by frame
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            pager.computeScroll();
        }
        // The loop below climbs from the matched text to the row, which is the RecyclerView's
        // direct child.
        View row = app.testing.WaitToSee.words(a, "Class 10 Maths crash course");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        app.testing.Touch.tap(row.findViewById(R.id.ivOptions));
        app.testing.Touch.tap(app.testing.WaitToSee.words(org.robolectric.shadows.ShadowDialog.getLatestDialog(), "Download receipt"));
        Intent download = shadowOf(ClassplusApplication.getInstance()).getNextStartedService();
        org.junit.Assert.assertNotNull("no download was started", download);
        // The download service gets its URL in the bundle under param_bundle.
        assertEquals("co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService", download.getComponent().getClassName());
        assertEquals("receipts/course-1.pdf", download.getBundleExtra("param_bundle").getString("param_download_url"));
    }

    /** Signs the student in and opens her profile's Assignments tab, once her assignment (due in September 2026, before the last 7 days) is seen; gives its list. */
    private RecyclerView assignmentsTab() throws Exception {
        signIn("9000000003");
        Activity a = openLink("SCREEN_STUDENT_PROFILE", null);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        TestServer.waitFor(() -> tabs.getTabCount() == 6);
        // Index 5 is the sixth tab, Assignments.
        app.testing.Touch.tap(tabs.getTabAt(5).view);
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.view_pager);
        for (int frame = 0; frame < 20; frame++) { // the pager slides to the tab, frame by frame
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            pager.computeScroll();
        }
        View row = app.testing.WaitToSee.words(a, "Quadratic equations worksheet");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return (RecyclerView) row.getParent();
    }

    /** Drags the open filter sheet up in full, as it opens at its peek height, and taps its option of these words. */
    private static void sheet(String words) {
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The sheet opens at its peek height, so it is expanded first to make lower options
        // reachable.
        sheet.getBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        app.testing.Touch.tap(app.testing.WaitToSee.words(sheet, words));
    }

    /** Taps Apply and waits for the filtered list to come. */
    private static void apply(RecyclerView list) {
        sheet("Apply");
        // The list's grandparent is cast to SwipeRefreshLayout; a different layout nesting would
        // fail this cast.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list.getParent().getParent();
        TestServer.waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    public void aDateRangeClosedWithoutApplyIsNotSentWithALaterFilter() throws Exception {
        // Clear all and Apply leave no date; Last 7 days is then picked and the sheet closed
        // without Apply; finally Offline test is applied. The seeded assignment is due before the
        // last 7 days, so it stays listed only if the closed range was not sent with the later
        // filter.
        RecyclerView list = assignmentsTab();
        View tab = (View) list.getParent();
        app.testing.Touch.tap(list.findViewById(R.id.ll_filter));
        sheet("Clear all");
        apply(list); // no date applied
        app.testing.Touch.tap(list.findViewById(R.id.ll_filter));
        sheet("Last 7 days");
        app.testing.Touch.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        app.testing.Touch.tap(list.findViewById(R.id.ll_filter));
        sheet("Offline test");
        apply(list);
        assertTrue(app.testing.WaitToSee.seen(tab, "Quadratic equations worksheet"));
        assertTrue(!app.testing.WaitToSee.seen(tab, "Your filters returned no results"));
    }

    @Test
    public void aDateRangePickedAfterClearAllIsApplied() throws Exception {
        // Here Clear all and Last 7 days are chosen in one sheet and applied, so the range filters
        // the assignment out.
        RecyclerView list = assignmentsTab();
        View tab = (View) list.getParent();
        app.testing.Touch.tap(list.findViewById(R.id.ll_filter));
        sheet("Clear all");
        sheet("Last 7 days");
        apply(list);
        // Waits until the empty-result message appears.
        app.testing.WaitToSee.words(tab, "Your filters returned no results");
        assertTrue(!app.testing.WaitToSee.seen(tab, "Quadratic equations worksheet"));
    }
}
