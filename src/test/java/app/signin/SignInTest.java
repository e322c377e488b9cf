package app.signin;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.RestartViewModel;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.DataManager;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Server server;
    private Activity login;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        dataManager = ClassplusApplication.getInstance().getDataManager();
        login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
    }

    @After
    public void tearDown() { server.stop(); }

    private void assertHome() {
        // Robolectric's getNextStartedActivity takes the intent off the queue, so each call checks
        // a start not yet seen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginLandingActivity.HOME, next.getComponent().getClassName());
    }

    @Test
    public void tutorSignsInWithOtpAndLandsOnHome() {
        // No name is passed, so this number must sign in without reaching the registration step.
        TestServer.signIn(login, server, "9000000001", null);
        assertEquals(3, dataManager.getUserType());
        assertEquals(1, dataManager.getTutorId());
        assertHome();
        // A new screen, built once the session is stored, must start home on its own. Replacing
        // login makes assertHome read this screen's starts.
        login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        assertHome(); // a stored user goes straight home
    }

    @Test
    public void newStudentRegistersAndLandsOnHome() {
        // This number is new, so signIn types the name into the registration form.
        TestServer.signIn(login, server, "9123456789", "Anya Rao");
        assertEquals(1, dataManager.getUserType());
        assertNotNull(server.store.first("users", u -> "9123456789".equals(u.get("mobile").getAsString())));
        assertHome();
    }

    @Test
    public void countryPickerSetsTheDiallingCode() {
        login.findViewById(R.id.tv_country_code).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = sheet.findViewById(R.id.rv_country);
        // The sheet's list binds no rows until it is measured and laid out, and without that the
        // holder lookup below returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("\uD83C\uDDE6\uD83C\uDDEA +971", ((TextView) login.findViewById(R.id.tv_country_code)).getText().toString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void wrongOtpIsRefusedAndSaysSo() {
        String otp = TestServer.requestOtp(login, server, "9000000003");
        // The entered code is sure to differ from the server's: if the server made "0000", then
        // "1111" is entered.
        TestServer.enterOtp(login, otp.equals("0000") ? "1111" : "0000");
        TextView message = login.findViewById(R.id.tv_message);
        // The server answers on another thread, so the looper is run until the message shows.
        TestServer.waitFor(() -> message.getText().length() > 0);
        assertEquals(login.getString(R.string.invalid_otp_try_again), message.getText().toString());
        assertFalse(dataManager.isUserLoggedIn());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logoutEndsTheSessionOnServerAndDevice() {
        TestServer.signIn(login, server, "9000000003", null);
        dataManager.setDeviceToken("device-1");
        RestartViewModel restart = ClassplusApplication.getInstance().getGraph().get(RestartViewModel.class);
        restart.logoutUser("logout");
        // The logout is done once the restart state holds a value.
        TestServer.waitFor(() -> restart.getRestartState().getValue() != null);
        assertFalse(dataManager.isUserLoggedIn());
        assertNull(dataManager.getAccessToken());
        assertTrue(server.store.all("sessions").isEmpty());
    }
}
