/*
 * Checks that a signed-in user who starts the app from its launcher intent ends on the main tab
 * screen. A test server is started and the app pointed at it, a user signs in from the login
 * landing screen, and then the chain of activity starts from an ACTION_MAIN intent is followed to
 * the screen finally shown.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import app.start.Launcher;
import app.testing.TestServer;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsFromItsLauncherAndShowsHome() throws Exception {
        Server server = TestServer.startAndPointApp();
        try {
            Activity launcher = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
            TestServer.signIn(launcher, server, "9000000001", null);
            Intent main = new Intent(Intent.ACTION_MAIN).setClassName("co.stan.xxnzg", LoginLandingActivity.class.getName());
            Activity shown = Launcher.followStarts(main);
            assertEquals("app.base.ui.MainTabActivity", shown.getClass().getName());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running into
            // the next test.
            server.stop();
        }
    }
}
