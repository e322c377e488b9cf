package app.tests;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

/** This part's tests: the server stand-in in-process, a seed user signed in on the launcher. */
public abstract class PartTest {
    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.startAndPointApp();
    }

    @After
    public void stopServer() { server.stop(); }

    /** 9000000001 tutor Asha (batch 1's owner), ...03 Meera and ...04 Kabir (batch 1's students). */
    protected void signIn(String mobile) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
    }

    /** Opens a screen through the app's deeplink hub, as home's links do. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openLink(String screen, String paramOne) throws Exception {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen(screen);
        link.setParamOne(paramOne);
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null);
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(ClassplusApplication.getInstance(), cls)).setup().get();
    }

    /** The text of a list screen's row i, once the list has it. */
    protected static String row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.rv_list_rows);
        TestServer.waitFor(() -> list.getChildCount() > i);
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    /** Clicks the list screen's action button of this label. */
    protected static void action(Activity a, String label) {
        ViewGroup bar = a.findViewById(R.id.ll_list_actions);
        for (int k = 0; k < bar.getChildCount(); k++)
            if (label.contentEquals(((TextView) bar.getChildAt(k)).getText())) { bar.getChildAt(k).performClick(); return; }
        throw new AssertionError("no action " + label);
    }
}
