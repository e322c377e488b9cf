/*
 * Checks shared dialogs through the screens that open them, after a sign-in against a local test
 * server: the enquiry form's date then time pickers, a refused past time, a course download
 * cancelled through a confirm dialog, the contacts permission asked through a dialog and denied,
 * and a bounded calendar on the attendance screen. Dialogs are found by tag in the host fragment's
 * child fragment manager after the main looper is idled. Pickers are set by writing to their
 * widgets and clicking their OK views. The enquiry form is reached through the deeplink navigator,
 * and the activity class is read from the intent it builds.
 */
package app.shared;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.common.utils.DateTimeUtils;
import app.common.utils.DeeplinkNavigator;
import app.course.content.CourseContentActivity;
import app.course.content.CourseContentFragment;
import app.dialog.DatePickerDialogFragment;
import app.dialog.MessageDialogFragment;
import app.dialog.TimePickerDialogFragment;
import app.enquiry.AddEnquiryFragment;
import app.testing.TestServer;
import co.classplus.app.ui.tutor.studentDetails.studentattendance.StudentAttendanceActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.common.pickcontact.PickContactActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared dialogs, each opened by the screen that opens it in the code, answering that screen. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        // Signs in as the tutor account before each test; the attendance test replaces this
        // session with another account.
        TestServer.signIn(login, server, "9000000001", null);
    }

    @After
    public void tearDown() { server.stop(); }

    /** The tutor's enquiry form, opened through the deeplink hub (ENQUIRY). */
    private AddEnquiryFragment enquiryForm() throws Exception {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("ENQUIRY");
        // The navigator picks the activity, so its class name is read back from the intent and
        // that activity is built.
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(co.classplus.app.ClassplusApplication.getInstance(), link);
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // The form is the first fragment of that activity.
        return (AddEnquiryFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
    }

    private static <T extends Fragment> T shown(Fragment host, String tag) {
        // Idles the main looper so a dialog shown through a queued transaction is attached before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked") T dialog = (T) host.getChildFragmentManager().findFragmentByTag(tag);
        // The tag is the assertion message, so a missing dialog names the tag that was looked for.
        assertNotNull(tag, dialog);
        return dialog;
    }

    /** Picks day and time on the form's pickers; returns the time picker that answered. */
    private static TimePickerDialogFragment pickFollowUp(AddEnquiryFragment form, Calendar day, int hour, int minute) {
        // Tapping the date label opens the date picker; its OK then opens the time picker in turn.
        form.binding.selectDateLabel.performClick();
        // Calendar.MONTH and DatePicker.updateDate both count months from zero, so the update that
        // follows passes the month on unchanged.
        DatePickerDialogFragment date = shown(form, DatePickerDialogFragment.TAG);
        ((DatePicker) date.rootView.findViewById(R.id.datePickerDialog)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.tvOk.performClick();
        TimePickerDialogFragment time = shown(form, TimePickerDialogFragment.TAG);
        TimePicker clock = time.rootView.findViewById(R.id.timePickerDialog);
        // setHour takes a 24-hour value.
        clock.setHour(hour);
        clock.setMinute(minute);
        time.tvOk.performClick();
        // Idles so the form handles the picked time before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return time;
    }

    @Test
    public void enquiryFollowUpIsPickedThroughTheDateThenTheTimePicker() throws Exception {
        AddEnquiryFragment form = enquiryForm();
        Calendar tomorrow = Calendar.getInstance();
        // A day ahead keeps the pick clear of the past-time check.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickFollowUp(form, tomorrow, 10, 30);
        // The expected label is that day at 10:30, formatted with the same helper.
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 30);
        assertEquals(DateTimeUtils.INSTANCE.formatMillisWithSeparator(tomorrow.getTimeInMillis()), form.binding.selectDateLabel.getText().toString());
    }

    @Test
    public void aFollowUpTimeAlreadyPastIsRefusedAndTheTimePickerReopens() throws Exception {
        AddEnquiryFragment form = enquiryForm();
        // Today at 00:00 has passed by the time the test runs, so the pick must be refused.
        TimePickerDialogFragment first = pickFollowUp(form, Calendar.getInstance(), 0, 0);
        assertEquals(form.getString(R.string.enquiry_time_validation_msg), ShadowToast.getTextOfLatestToast());
        // The label stays empty after the refusal.
        assertEquals("", form.binding.selectDateLabel.getText().toString());
        TimePickerDialogFragment again = shown(form, TimePickerDialogFragment.TAG);
        // A new time picker instance is shown, not the first one kept open.
        assertTrue(again != first && again.isAdded());
    }

    @Test
    public void cancellingADownloadAsksFirstAndYesDropsTheRequest() {
        // Makes course content 2 downloadable so its row shows the download control.
        server.store.find("courseContents", 2).addProperty("downloadable", 1);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("COURSE_CONTENT");
        link.setParamOne("1");
        // Parameters one and four are set to 1, and the navigator builds the course-content intent
        // from them.
        link.setParamFour("1");
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(co.classplus.app.ClassplusApplication.getInstance(), link);
        CourseContentActivity screen = Robolectric.buildActivity(CourseContentActivity.class, intent).setup().get();
        TestServer.waitFor(() -> { // the host adds the list once the course's overview answers
            RecyclerView list = screen.findViewById(R.id.rv_content);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 5;
        });
        RecyclerView rows = screen.findViewById(R.id.rv_content);
        // Measure and layout give the list view holders, so the row at position 1 can be found.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        // Position 1 holds content 2, the item made downloadable above.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.iv_download).performClick();
        CourseContentFragment content = (CourseContentFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The presenter's download state for content 2 is 0 after the tap, and -1 is checked after
        // the cancel is confirmed.
        assertEquals(0, content.presenter.getDownloadState("2"));

        // Tapping the progress view of a running download asks first, in a dialog tagged DD.
        row.findViewById(R.id.pb_downloading).performClick();
        MessageDialogFragment ask = shown(content, "DD");
        // The right button confirms: the request is dropped and the dialog closes.
        ask.btnRightOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, content.presenter.getDownloadState("2"));
        assertTrue(!ask.isAdded());
    }

    @Test
    public void contactsPermissionIsAskedThroughTheDialogAndARefusalShowsNoContacts() throws Exception {
        AddEnquiryFragment form = enquiryForm();
        form.binding.pickContactIcon.performClick();
        // The pick-contact icon starts PickContactActivity; the test builds it from that intent,
        // as Robolectric only records the start.
        Intent pick = shadowOf(form.requireActivity()).getNextStartedActivity();
        assertEquals(PickContactActivity.class.getName(), pick.getComponent().getClassName());
        PickContactActivity picker = Robolectric.buildActivity(PickContactActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Before any answer the contacts list is visible and the permission dialog is up.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.rv_contacts).getVisibility());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(picker.getString(R.string.enable_permissions), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // Accepting makes the activity request READ_CONTACTS, which Robolectric records instead of
        // showing.
        ask.findViewById(R.id.btn_accept).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // The denial is delivered by hand, with the recorded request code and permissions.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // After the denial the list is hidden and the no-contacts view shows instead.
        assertEquals(View.GONE, picker.findViewById(R.id.rv_contacts).getVisibility());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_no_contacts).getVisibility());
    }

    /** Taps day [day] of the calendar month titled [month] in a shown MaterialDatePicker. */
    private static void tapDay(Dialog picker, String month, String day) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView months = picker.findViewById(com.google.android.material.R.id.mtrl_calendar_months);
        months.measure(0, 0);
        // Lays the month pages out at 1000 by 1000 so their day grids have child views to search.
        months.layout(0, 0, 1000, 1000);
        for (int m = 0; m < months.getChildCount(); m++) {
            View page = months.getChildAt(m);
            // More than one month page can be attached at once, so pages whose title differs are
            // skipped.
            if (!month.contentEquals(((TextView) page.findViewById(com.google.android.material.R.id.month_title)).getText())) continue;
            android.widget.GridView grid = page.findViewById(com.google.android.material.R.id.month_grid);
            for (int k = 0; k < grid.getChildCount(); k++)
                if (day.contentEquals(((TextView) grid.getChildAt(k)).getText())) {
                    // performItemClick needs the adapter position, so the child index is offset by
                    // the grid's first visible position.
                    grid.performItemClick(grid.getChildAt(k), grid.getFirstVisiblePosition() + k, 0);
                    return;
                }
        }
        // Reached only when no attached page of that month shows the day.
        throw new AssertionError("no day " + day + " of " + month);
    }

    @Test
    public void attendanceMonthIsPickedThroughTheBoundedCalendar() {
        // Clears the tutor session from setUp and signs in as the account whose attendance is
        // shown.
        co.classplus.app.ClassplusApplication.getInstance().getDataManager().clearSession();
        TestServer.signIn(Robolectric.buildActivity(LoginLandingActivity.class).setup().get(), server, "9000000003", null);
        // The batch's created date is set one year back, which bounds the earliest day the
        // calendar offers.
        Intent open = new Intent(co.classplus.app.ClassplusApplication.getInstance(), StudentAttendanceActivity.class)
                .putExtra("PARAM_BATCH_CODE", "MATH10").putExtra("PARAM_BATCH_ID", 1).putExtra("PARAM_BATCH_CREATED_DATE", java.time.LocalDate.now().minusYears(1) + "T09:00:00.000Z");
        StudentAttendanceActivity screen = Robolectric.buildActivity(StudentAttendanceActivity.class, open).setup().get();
        screen.findViewById(R.id.cv_date_picker).performClick();
        // The picker is a child of the screen's first fragment, tagged TAG_DATE_PICKER.
        MaterialDatePicker<?> picker = shown(screen.getSupportFragmentManager().getFragments().get(0), "TAG_DATE_PICKER");
        // The first selection is kept to compare against after a tap outside the allowed days.
        Object today = picker.getSelection();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DAY_OF_MONTH, 1);
        // The month title comes from tomorrow's date; when tomorrow is the first of a month it
        // sits on the next page, and the check below is skipped.
        String month = new java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.getDefault()).format(next.getTime());
        // Days after today lie outside the batch's days: tapping one keeps today.
        if (next.get(Calendar.DAY_OF_MONTH) > 1) {
            tapDay(picker.getDialog(), month, String.valueOf(next.get(Calendar.DAY_OF_MONTH)));
            assertEquals(today, picker.getSelection());
        }

        // Moves to the previous month, which lies after the batch's creation date and can be
        // picked.
        picker.getDialog().findViewById(com.google.android.material.R.id.month_navigation_previous).performClick();
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MONTH, -1);
        // Day 10 exists in every month, so this tap finds its day.
        tapDay(picker.getDialog(), new java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.getDefault()).format(earlier.getTime()), "10");
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen shows the picked month as its name, a comma and the year.
        assertEquals(new java.text.SimpleDateFormat("MMMM, yyyy", java.util.Locale.getDefault()).format(earlier.getTime()),
                ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
    }
}
