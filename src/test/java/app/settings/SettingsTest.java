/*
 * Drives the settings screen and sign-in against a local test server: switches stored on the
 * server and read back after a new sign-in, sign-out, the org's device limit and removing a
 * device, analytics user properties, poster paging, and the toolbar's back button. signInOn sets
 * the device fingerprint in shared preferences and clears stored OTPs before each sign-in.
 * settingsFromHome waits for the session, home's user data and the drawer's options before opening
 * Settings. Tests poll with TestServer.waitFor, then check both the screen and the server's store.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.common.analytics.AnalyticsTracker;
import app.common.utils.DeeplinkNavigator;
import app.base.ui.MainTabActivity;
import app.base.ui.ResourceStatus;
import app.testing.TestServer;
import app.testing.User;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import posters.PostersActivity;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the drawer's SETTINGS option: switches, this device, sign-out, and the device limit at sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Server server;
    /**
     * The app's data manager, read for session state and the settings kept on the device.
     */
    private DataManager dm;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        dm = ClassplusApplication.getInstance().getDataManager();
    }

    @After
    public void tearDown() { server.stop(); }

    /** The launcher's sign-in screen on a device of the given fingerprint; the number's OTP is entered. */
    private Activity signInOn(String device, String mobile) {
        // commit() writes at once, so the login screen built next reads this fingerprint; it is
        // the hashId the server stores for the device.
        ClassplusApplication.getInstance().getSharedPreferences("device", Context.MODE_PRIVATE).edit().putString("fingerprint_id", device).commit();
        server.store.removeWhere("otps", o -> true); // the OTPs of earlier sign-ins
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        // requestOtp gives back the OTP the server issued for the number, and entering it
        // completes the sign-in.
        TestServer.enterOtp(login, TestServer.requestOtp(login, server, mobile));
        return login;
    }

    /** Home, once the sign-in on the launcher screen has opened it and the tutor's details have come, then Settings from its drawer. */
    private SettingsActivity settingsFromHome(Activity login) {
        // Home opens only after the session is stored, so this wait comes before User.next.
        TestServer.waitFor(() -> dm.isUserLoggedIn());
        MainTabActivity home = (MainTabActivity) User.next(login);
        // Waits until the user-data LiveData holds a SUCCESS result; a null value means nothing
        // has been posted yet.
        TestServer.waitFor(() -> home.getViewModel().getAllUserDataLiveData().getValue() != null
                && home.getViewModel().getAllUserDataLiveData().getValue().getStatus() == ResourceStatus.SUCCESS);
        RecyclerView options = home.getBinding().llCommonDrawer.rvDrawerOptions;
        // The drawer must have options before fromDrawer can tap Settings.
        TestServer.waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        return (SettingsActivity) User.fromDrawer(home, "Settings");
    }

    @Test
    public void tutorTurnsSmsOffAndGroupStudyOn_signsOut_andSignedInAgainSeesThemAsStored() {
        SettingsActivity settings = settingsFromHome(signInOn("phone-a", "9000000001"));
        // Starting state for this user: SMS notifications on, group study off.
        assertTrue(settings.binding.swNotificationSms.isChecked());
        assertFalse(settings.binding.swGroupStudy.isChecked());
        User.tap(settings, "SMS notifications");
        // Each tap is stored through the data manager, 0 for off and 1 for on; the server's copy
        // is checked below.
        TestServer.waitFor(() -> dm.getSmsSetting() == 0);
        User.tap(settings, "Group study");
        TestServer.waitFor(() -> dm.getGroupStudySetting() == 1);
        assertEquals(0, server.store.find("users", 1).getAsJsonObject("settings").get("sms").getAsInt());
        assertEquals(1, server.store.find("users", 1).getAsJsonObject("settings").get("isGroupStudyEnabled").getAsInt());
        // The device section names the current device as this device.
        assertTrue(settings.binding.usingProduct.getText().toString().startsWith("This device"));

        User.tap(settings, "Sign out");
        TestServer.waitFor(() -> settings.isFinishing());
        assertFalse(dm.isUserLoggedIn());
        // Sign-out starts the login screen; it is built from that intent to check that it opens
        // with the get-OTP button.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginLandingActivity.class.getName(), next.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(LoginLandingActivity.class, next).setup().get();
        assertNotNull(signIn.findViewById(R.id.btn_get_otp));

        // After a new sign-in on the same fingerprint the switches match what the server stored,
        // and email notifications stay on.
        SettingsActivity again = settingsFromHome(signInOn("phone-a", "9000000001"));
        assertFalse(again.binding.swNotificationSms.isChecked());
        assertTrue(again.binding.swGroupStudy.isChecked());
        assertTrue(again.binding.swNotificationEmail.isChecked());
    }

    @Test
    public void pastTheOrgsDeviceLimitSignInIsRefused_untilADeviceIsRemoved() {
        // A limit of one device for org 1 lets the first device in and refuses the second.
        server.store.find("orgs", 1).addProperty("deviceLimit", 1);
        signInOn("phone-a", "9000000001");
        TestServer.waitFor(() -> dm.isUserLoggedIn());
        // Clears only the session on the device, so phone-a stays registered on the server.
        dm.clearSession();

        FragmentActivity second = (FragmentActivity) signInOn("phone-b", "9000000001");
        // The refusal shows a BlockingMessageSheet and stores no session.
        TestServer.waitFor(() -> second.getSupportFragmentManager().findFragmentByTag("BlockingMessageSheet") != null);
        assertFalse(dm.isUserLoggedIn());

        SettingsActivity settings = settingsFromHome(signInOn("phone-a", "9000000001"));
        // The settings screen shows the org's limit of 1.
        assertTrue(settings.binding.usingProduct.getText().toString().contains("device limit: 1"));
        // Removing this device signs out and closes settings, freeing the one slot for phone-b.
        User.tap(settings, "Remove this device");
        TestServer.waitFor(() -> settings.isFinishing());
        assertFalse(dm.isUserLoggedIn());

        signInOn("phone-b", "9000000001");
        TestServer.waitFor(() -> dm.isUserLoggedIn());
        // phone-b is now registered exactly once.
        assertEquals(1, server.store.where("devices", d -> "phone-b".equals(d.get("hashId").getAsString())).size());
    }

    @Test
    public void afterSignInTheTrackerHasTheUsersProperties() {
        signInOn("phone-a", "9000000001");
        TestServer.waitFor(() -> dm.isUserLoggedIn());
        // The tracker holds the user's properties right after sign-in, with no screen opened.
        assertEquals(true, AnalyticsTracker.getUserProperties().get("premium_status"));
        assertEquals(3, AnalyticsTracker.getUserProperties().get("user_type"));
        assertEquals("Asha Verma", AnalyticsTracker.getUserProperties().get("user_name"));
    }

    @Test
    public void postersLoadTheirNextPageWhenScrolledToTheEnd() {
        signInOn("phone-a", "9000000001");
        TestServer.waitFor(() -> dm.isUserLoggedIn());
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("POSTERS");
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link);
        PostersActivity screen = Robolectric.buildActivity(PostersActivity.class, intent).setup().get();
        RecyclerView list = screen.binding.rvPosters;
        // The first page holds 20 posters.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Scrolling to position 19, the last one loaded, triggers the next page.
        list.scrollToPosition(19);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 25); // the stand-in's 25 posters
        // After the last page the view model reports no more to load.
        assertFalse(screen.viewModel.getHasMore());
    }

    /** Settings opened from home's drawer: the back arrow on its toolbar, tapped, closes it. */
    @Test
    public void settingsFromTheDrawerCloseByTheBackOnItsToolbar() {
        SettingsActivity settings = (SettingsActivity) app.testing.User.fromDrawer(app.testing.User.signInHome(server, "9000000001"), "Settings");
        assertTrue(app.testing.User.text(settings.binding.toolbar, "Settings").isShown());
        android.view.View back = null;
        // Finds the navigation button among the toolbar's children by its "Go back" content
        // description; back stays null if none matches, and the tap would then fail.
        for (int i = 0; i < settings.binding.toolbar.getChildCount(); i++) {
            android.view.View child = settings.binding.toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton && "Go back".contentEquals(child.getContentDescription())) back = child;
        }
        app.testing.Touch.tap(back);
        // The tap finishes the activity at once, with no wait needed.
        assertTrue(settings.isFinishing());
    }
}
