/*
 * Drives the home screen through Robolectric against a fresh test server for each test. Each test
 * signs in with a seeded mobile number on the login screen, builds MainTabActivity from the intent
 * that sign-in starts, and waits until the drawer list has rows. Org settings are written to the
 * server store before sign-in so home reads them as it starts. Tests that touch app-wide state,
 * such as install permission or user config, reset it in finally blocks because that state
 * outlives a single test.
 */
package app.shared;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.gson.JsonObject;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.MainTabActivity;
import app.drawer.DrawerBaseActivity;
import app.drawer.TestListAdapter;
import app.testing.TestServer;
import app.ui.binding.DrawerItemBinding;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.feemanagement.PaymentsActivity;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, from the launcher: the drawer shows who is signed in and the org's options for the role. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {
    /**
     * Started in setUp and stopped in tearDown, so each test begins from the seeded data without
     * earlier tests' writes.
     */
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Shared sign-in path: it returns home only after the drawer adapter exists and has at least
     * one item, so callers can read option rows at once.
     */
    private MainTabActivity signInAndOpenHome(String mobile) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        Intent home = shadowOf(login).getNextStartedActivity();
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class, home).setup().get();
        RecyclerView options = activity.getBinding().llCommonDrawer.rvDrawerOptions;
        TestServer.waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        // A RecyclerView that was never measured and laid out has no child views, so
        // findViewHolderForAdapterPosition would return null; a 1000x2000 layout binds the rows.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        return activity;
    }

    /**
     * Reads each row's title through its item binding, in adapter order; a row outside the
     * 2000-pixel layout would have no holder and fail here.
     */
    private static List<String> optionTitles(RecyclerView options) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            titles.add(DrawerItemBinding.bind(options.findViewHolderForAdapterPosition(i).itemView).tvOption.getText().toString());
        }
        return titles;
    }

    @Test
    public void tutorSeesHerNameAndOptions_andPaymentsOpensItsScreen() {
        MainTabActivity home = signInAndOpenHome("9000000001");
        RecyclerView options = home.getBinding().llCommonDrawer.rvDrawerOptions;
        assertEquals("Asha Verma", home.getBinding().llCommonDrawer.tvName.getText().toString());
        List<String> titles = optionTitles(options);
        // containsAll checks membership only, so the order of the options and any extra options do
        // not affect the result.
        assertTrue(titles.containsAll(List.of("Payments", "SMS recharge")));
        // User.fromDrawer is given home and an option title and returns the screen that option
        // opens; its class shows which Activity the Payments row starts.
        assertEquals(PaymentsActivity.class, app.testing.User.fromDrawer(home, "Payments").getClass());
    }

    @Test
    public void aTutorsHomeOpensHerAppWideSocket() {
        signInAndOpenHome("9000000001");
        // This test has no assertion besides the wait: it passes once the server has recorded a
        // socket for user id 1, the user this tutor number signs in as.
        TestServer.waitFor(() -> server.store.first("appSockets", s -> s.get("userId").getAsInt() == 1) != null);
    }

    @Test
    public void parentSeesTheParentOptions_andSwitchesChildThroughThePicker() {
        MainTabActivity home = signInAndOpenHome("9000000006");
        assertEquals("Sunita Iyer", home.getBinding().llCommonDrawer.tvName.getText().toString());
        List<String> titles = optionTitles(home.getBinding().llCommonDrawer.rvDrawerOptions);
        // A parent's drawer has Payments and Link student but not SMS recharge, which the tutor's
        // drawer does show.
        assertTrue(titles.containsAll(List.of("Payments", "Link student")) && !titles.contains("SMS recharge"));
        assertEquals("Currently viewing Meera Iyer", home.getBinding().llCommonDrawer.tvAboutUser.getText().toString());

        // Tapping the change-student row shows the TestListAdapter fragment; idling the main
        // looper lets that fragment transaction commit before it is looked up by tag.
        home.getBinding().llCommonDrawer.llChangeStudent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) ((TestListAdapter) home.getSupportFragmentManager()
                .findFragmentByTag(TestListAdapter.getFragmentTag())).requireView();
        // Before any child is linked, the picker's first row names the same child as the
        // 'Currently viewing' line above.
        assertEquals("Meera Iyer", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void aNewerAppVersionOnTheServerShowsTheUpdatePrompt() {
        // Setting latestApkVersion 9.0.0 and an apkURL on org 1 before sign-in makes home show the
        // update label and add an update sheet, tagged with DrawerBaseActivity's class name.
        JsonObject org = new JsonObject();
        org.addProperty("latestApkVersion", "9.0.0");
        org.addProperty("apkURL", server.baseUrl() + "app.apk");
        server.store.update("orgs", 1, org);
        MainTabActivity home = signInAndOpenHome("9000000001");
        assertEquals(View.VISIBLE, home.getBinding().llCommonDrawer.llUpdateLabel.getVisibility());
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                home.getSupportFragmentManager().findFragmentByTag(DrawerBaseActivity.class.getName());
        assertNotNull(sheet);
        // Installing needs the "install unknown apps" setting first: Install asks for it.
        app.testing.User.tap(sheet.requireView(), home.getString(co.stan.xxnzg.R.string.install));
        // Install permission is not granted here, so tapping Install raises an AlertDialog; its
        // positive button leads to the unknown-app-sources settings screen.
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        app.testing.Touch.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Idling runs the work the click posted, so the settings intent has been recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
    }

    @Test
    public void aRequiredUpdateStaysOnBack_andInstallsOnceInstallsAreAllowed() {
        // Same update setup as the previous test, plus isForceUpdateAPKEnabled, which gives the
        // sheet the required-update title and hides its close button.
        JsonObject org = new JsonObject();
        org.addProperty("latestApkVersion", "9.0.0");
        org.addProperty("apkURL", server.baseUrl() + "app.apk");
        org.addProperty("isForceUpdateAPKEnabled", 1);
        server.store.update("orgs", 1, org);
        MainTabActivity home = signInAndOpenHome("9000000001");
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                home.getSupportFragmentManager().findFragmentByTag(DrawerBaseActivity.class.getName());
        assertEquals(home.getString(co.stan.xxnzg.R.string.app_update_req), ((TextView) sheet.requireView().findViewById(co.stan.xxnzg.R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, sheet.requireView().findViewById(co.stan.xxnzg.R.id.close_button).getVisibility());
        ((androidx.activity.ComponentDialog) sheet.requireDialog()).getOnBackPressedDispatcher().onBackPressed();
        // After a back press is dispatched to the sheet's dialog, the dialog must still be
        // showing: a required update cannot be dismissed with Back.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.requireDialog().isShowing());

        // With install permission granted, Install starts the download path directly: the
        // 'downloading' toast and an initialized WorkManager show it was taken.
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        try {
            app.testing.User.tap(sheet.requireView(), home.getString(co.stan.xxnzg.R.string.install));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(home.getString(co.stan.xxnzg.R.string.downloading), ShadowToast.getTextOfLatestToast());
            TestServer.waitFor(androidx.work.WorkManager::isInitialized);
        } finally {
            shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(false); // Robolectric keeps it across tests
        }
    }

    @Test
    public void anUpdateAlreadyDownloadedIsOfferedForInstall() throws Exception {
        JsonObject org = new JsonObject();
        org.addProperty("latestApkVersion", "9.0.0");
        org.addProperty("apkURL", server.baseUrl() + "app.apk");
        server.store.update("orgs", 1, org);
        MainTabActivity home = signInAndOpenHome("9000000001");
        // checkLocalFile returns a pair whose second element is the local file for version 9.0.0;
        // writing one byte there gives the update an already-downloaded file, so Install should
        // start the package installer rather than a download.
        java.io.File apk = app.update.AppUpdateHelper.INSTANCE.checkLocalFile("9.0.0", home).getSecond();
        java.nio.file.Files.write(apk.toPath(), new byte[] {1});
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                home.getSupportFragmentManager().findFragmentByTag(DrawerBaseActivity.class.getName());
        shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(true);
        try {
            app.testing.User.tap(sheet.requireView(), home.getString(co.stan.xxnzg.R.string.install));
            shadowOf(Looper.getMainLooper()).idle();
            Intent install = shadowOf(home).getNextStartedActivity();
            assertNotNull("the downloaded update was not offered for install", install);
            // The installer is recognised by the APK MIME type on the started intent, not by a
            // component name.
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            shadowOf(home.getPackageManager()).setCanRequestPackageInstalls(false); // Robolectric keeps it across tests
        }
    }

    @Test
    public void theUsersConfigHidesAStudentsName_andTurnsTheWatermarkOn() {
        // hideUserName and watermarkStatus on the org reach the signed-in user's config. The user
        // config flow is app-wide, so it is set to null before sign-in and no value from an
        // earlier test stays in place.
        JsonObject org = new JsonObject();
        org.addProperty("hideUserName", 1);
        org.addProperty("watermarkStatus", 1);
        server.store.update("orgs", 1, org);
        app.state.AppStateFlows.INSTANCE.getUserConfigFlow().setValue(null);
        try {
            MainTabActivity home = signInAndOpenHome("9000000003");
            // Waiting for the static watermark flag shows the config has been applied before the
            // name is checked; with hideUserName on, the drawer's name text is empty.
            TestServer.waitFor(() -> co.classplus.app.utils.RevolveTextView.getWatermarkEnabled());
            assertEquals("", home.getBinding().llCommonDrawer.tvName.getText().toString());
        } finally { // the config is app-wide: the next test's user starts without it
            ClassplusApplication.setHideUserName(null);
            app.state.AppStateFlows.INSTANCE.getUserConfigFlow().setValue(null);
            co.classplus.app.utils.RevolveTextView.setWatermarkEnabled(false);
        }
    }

    @Test
    public void anOrgThatHandsOutItsApkAsksOnceForTheInstallSetting() {
        // The org sets only an apkURL and no newer version. Home shows a dialog tagged with
        // BaseHomeActivity's simple name asking for the install setting, and its allow button
        // opens that settings screen.
        JsonObject org = new JsonObject();
        org.addProperty("apkURL", server.baseUrl() + "app.apk");
        server.store.update("orgs", 1, org);
        MainTabActivity home = signInAndOpenHome("9000000002");
        androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
                home.getSupportFragmentManager().findFragmentByTag(app.base.ui.BaseHomeActivity.class.getSimpleName());
        app.testing.User.tap(ask.requireView(), home.getString(co.stan.xxnzg.R.string.allow_in_settings));
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void shareOpensTheOrgsAppPage() {
        JsonObject org = new JsonObject();
        // isShareOnFacebookVisible makes the share row visible, and appUrl becomes the data of the
        // VIEW intent the row starts.
        org.addProperty("isShareOnFacebookVisible", 1);
        org.addProperty("appUrl", "https://apps.example/bright");
        server.store.update("orgs", 1, org);
        MainTabActivity home = signInAndOpenHome("9000000001");
        View share = home.getBinding().llCommonDrawer.rlShareOnFb;
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://apps.example/bright", page.getDataString());
    }

    @Test
    public void aStudentWithAnActiveSurveyIsOfferedTheSurveyForm() {
        JsonObject org = new JsonObject();
        // With surveyEnabled set, home starts SurveyActivity by itself after sign-in, so the test
        // waits rather than clicking. peekNextStartedActivity leaves the intent in place so that
        // getNextStartedActivity can take it next.
        org.addProperty("surveyEnabled", 1);
        server.store.update("orgs", 1, org);
        MainTabActivity home = signInAndOpenHome("9000000003");
        TestServer.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent survey = shadowOf(home).getNextStartedActivity();
        assertEquals(app.survey.SurveyActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("1", survey.getStringExtra("PARAM_ONE"));
    }

    @Test
    public void aTutorWhoHasNotAcceptedTheTermsIsAsked_andTheAcceptanceIsStored() {
        JsonObject org = new JsonObject();
        // showTCAcceptedDialog makes home show TermsDialogFragment; accepting must both store a
        // termsAcceptances row and dismiss the dialog, so the wait checks both together.
        org.addProperty("showTCAcceptedDialog", 1);
        server.store.update("orgs", 1, org);
        MainTabActivity home = signInAndOpenHome("9000000001");
        String tag = app.dialog.TermsDialogFragment.class.getName();
        TestServer.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        androidx.fragment.app.DialogFragment terms = (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
        app.testing.User.tap(terms.requireView(), home.getString(co.stan.xxnzg.R.string.terms_accept));
        TestServer.waitFor(() -> !server.store.all("termsAcceptances").isEmpty() && home.getSupportFragmentManager().findFragmentByTag(tag) == null);
        // The stored acceptance must belong to user id 1, the tutor who signed in.
        assertEquals(1, server.store.all("termsAcceptances").get(0).get("userId").getAsInt());
    }

    @Test
    public void smsRechargeFromTheDrawerShowsTheTutorsSms_andAnUnpaidPayLeavesThemUnchanged() {
        MainTabActivity home = signInAndOpenHome("9000000001");
        RecyclerView options = home.getBinding().llCommonDrawer.rvDrawerOptions;
        // The row is found by its title rather than a fixed position; if the title were missing,
        // indexOf would return -1, no holder would be found and the click would throw.
        options.findViewHolderForAdapterPosition(optionTitles(options).indexOf("SMS recharge")).itemView.performClick();
        Activity sms = Robolectric.buildActivity(co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TextView left = sms.findViewById(co.stan.xxnzg.R.id.tv_sms_left);
        // The SMS count arrives asynchronously, so the wait ends as soon as the label has any
        // text; this tutor has 100 left in the seeded data.
        TestServer.waitFor(() -> left.getText().length() > 0);
        assertEquals("100", left.getText().toString());
        sms.findViewById(co.stan.xxnzg.R.id.tv_min_sms_2x).performClick();
        assertEquals("472.00", ((TextView) sms.findViewById(co.stan.xxnzg.R.id.tv_total_sms)).getText().toString());
        // Pay records an smsPayments entry on the server, but the payment is not completed. The
        // app shows the not-completed toast, and both the shown count and the user's stored
        // credits stay as they were.
        sms.findViewById(co.stan.xxnzg.R.id.btn_pay).performClick();
        TestServer.waitFor(() -> !server.store.all("smsPayments").isEmpty());
        TestServer.waitFor(() -> "Payment not completed: no SMS were added".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("100", left.getText().toString());
        // The user record has no smsCredits field at all, so no credit was written for the unpaid
        // payment.
        assertTrue(!server.store.find("users", 1).has("smsCredits"));
    }

    @Test
    public void aParentLinksAChildByTyping_andTheSwitcherListsIt() {
        MainTabActivity home = signInAndOpenHome("9000000006");
        RecyclerView options = home.getBinding().llCommonDrawer.rvDrawerOptions;
        // Link student opens SearchStudentActivity; submitting another seeded student's number as
        // the query gives exactly one result.
        options.findViewHolderForAdapterPosition(optionTitles(options).indexOf("Link student")).itemView.performClick();
        Activity search = Robolectric.buildActivity(co.classplus.app.ui.parent.linkstudent.SearchStudentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((androidx.appcompat.widget.SearchView) search.findViewById(co.stan.xxnzg.R.id.sv_search)).setQuery("9000000004", true);
        RecyclerView results = search.findViewById(co.stan.xxnzg.R.id.rv_search_results);
        TestServer.waitFor(() -> results.getAdapter().getItemCount() == 1);
        // Laid out like the drawer so the single result row has a view holder whose link button
        // can be clicked.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 1000);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(co.stan.xxnzg.R.id.ll_link_student).performClick();
        // The search screen finishes itself after linking; by then the parent record lists two
        // child user ids.
        TestServer.waitFor(search::isFinishing);
        assertEquals(2, server.store.find("parents", 1).getAsJsonArray("childUserIds").size());

        home.getBinding().llCommonDrawer.llChangeStudent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) ((TestListAdapter) home.getSupportFragmentManager()
                .findFragmentByTag(TestListAdapter.getFragmentTag())).requireView();
        // After linking, the new child is the picker's second row. Selecting it stores child id 4
        // as the selected child and starts the login landing screen.
        assertEquals("Kabir Shah", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals(4, ClassplusApplication.getInstance().getDataManager().getSelectedChildId());
        assertEquals(LoginLandingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Home after sign-in, with an in-app message that the stand-in hands to the user's role (in place of the seeded ones). */
    private MainTabActivity homeWithMessage(String mobile, String message) {
        // The predicate matches every message, so only the one inserted next can be shown. Its
        // JSON uses single quotes, which Gson's lenient parseString accepts.
        server.store.removeWhere("inAppMessages", m -> true);
        server.store.insert("inAppMessages", com.google.gson.JsonParser.parseString(message).getAsJsonObject());
        return signInAndOpenHome(mobile);
    }

    /**
     * Takes, and so consumes, the next started intent; if nothing was started it fails with a
     * NullPointerException.
     */
    private String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aRoadblockOnHomeOpensItsScreen_andItsCategoryIsNotShownAgain() {
        // A roadblock for user type 1 with a TIMETABLE deeplink. Clicking the dialog's root view
        // follows the deeplink, and its category id 'exams' is then present in the roadblock
        // category map.
        MainTabActivity home = homeWithMessage("9000000003", "{'orgId': 1, 'userTypes': [1], 'kind': 'roadblock', 'roadblockName': 'Exam week',"
                + " 'roadblockCategoryId': 'exams', 'closeButton': 1, 'deeplink': {'screen': 'TIMETABLE'}}");
        String tag = app.dialog.RoadblockDialogFragment.class.getName();
        TestServer.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).requireView().performClick();
        assertEquals(app.timetable.TimetableActivity.class.getName(), nextScreen(home));
        assertTrue(ClassplusApplication.getInstance().getDataManager().getRoadblockCategoryMap().containsKey("exams"));
    }

    @Test
    public void anImageOnHomeOpensTheScreenItNames() {
        // An image message without userTypes still reaches this tutor; tapping the image follows
        // the OFFER deeplink with paramTwo BATCHES to BatchListActivity.
        MainTabActivity home = homeWithMessage("9000000001", "{'orgId': 1, 'kind': 'image', 'deeplink': {'screen': 'OFFER', 'paramTwo': 'BATCHES'}}");
        TestServer.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialog.DeeplinkImageDialog);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(co.stan.xxnzg.R.id.iv_dialog).performClick();
        assertEquals(batches.BatchListActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void aNoteOnHomeOpensItsScreenOnDone() {
        // The description is HTML, and the dialog shows it as plain text without tags; Done
        // follows the SCREEN_PAYMENTS deeplink.
        MainTabActivity home = homeWithMessage("9000000001", "{'orgId': 1, 'kind': 'message', 'title': 'Fees due', 'description': '<b>3 students</b> have fees due',"
                + " 'info': 'Reminders go out on Monday', 'doneText': 'See payments', 'deeplink': {'screen': 'SCREEN_PAYMENTS'}}");
        TestServer.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialog.HtmlMessageDialog);
        android.app.Dialog note = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("3 students have fees due", ((TextView) note.findViewById(co.stan.xxnzg.R.id.tv_dialog_description)).getText().toString());
        note.findViewById(co.stan.xxnzg.R.id.tv_done).performClick();
        assertEquals(PaymentsActivity.class.getName(), nextScreen(home));
    }

    @Test
    public void aChoiceOnHomeOpensItsScreenOnTheRightOption() {
        // A choice message for user type 2, which this parent number receives; only the right
        // option follows the deeplink to SearchStudentActivity.
        MainTabActivity home = homeWithMessage("9000000006", "{'orgId': 1, 'userTypes': [2], 'kind': 'choice', 'message': 'Link another child?',"
                + " 'leftOption': 'Later', 'rightOption': 'Link', 'deeplink': {'screen': 'SCREEN_LINK_STUDENT'}}");
        String tag = app.dialog.OptionAltDialogFragment.class.getName();
        TestServer.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).requireView()
                .findViewById(co.stan.xxnzg.R.id.bOptionRight).performClick();
        assertEquals(co.classplus.app.ui.parent.linkstudent.SearchStudentActivity.class.getName(), nextScreen(home));
    }
}
