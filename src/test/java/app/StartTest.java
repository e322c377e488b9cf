package app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import app.start.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsFromItsLauncher() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("co.stan.xxnzg", "co.classplus.app.ui.common.loginV2.LoginLandingActivity");
        Activity shown = Launcher.followStarts(intent);
        assertEquals("co.classplus.app.ui.common.loginV2.LoginLandingActivity", shown.getClass().getName());
    }
}
