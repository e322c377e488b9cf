package app.shared;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

import app.base.ui.MainTabActivity;
import app.testing.TestServer;
import app.testing.User;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's screens stacked as on a phone: a screen that opens another goes behind it (paused, then
 * stopped) and comes back on Back (restarted, resumed); the Home button stops the top one until the
 * app is picked again. (User.next opens the next screen but leaves the one under it resumed.)
 */
public final class Phone {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /** Signs in on the launcher screen with a seeded number; home, the screen it opens, is the first one. */
    public Phone(Server server, String mobile) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        open(login);
        RecyclerView options = home().getBinding().llCommonDrawer.rvDrawerOptions;
        TestServer.waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
    }

    public MainTabActivity home() { return (MainTabActivity) screens.peekLast().get(); }

    public Activity top() { return screens.peek().get(); }

    /** Opens home's drawer and taps the option of that name; returns the screen it opens. */
    public Activity fromDrawer(String option) {
        User.tapInDrawer(home(), option);
        return next();
    }

    /** The screen that the top one opened last, over it. */
    public Activity next() {
        ActivityController<? extends Activity> covered = screens.peek();
        covered.pause();
        open(covered.get());
        covered.stop();
        shadowOf(Looper.getMainLooper()).idle();
        return top();
    }

    /** Back (unless the top screen finished by itself): it goes, and the one under it comes back. */
    public Activity back() {
        ActivityController<? extends Activity> gone = screens.pop();
        if (!gone.get().isFinishing()) ((androidx.activity.ComponentActivity) gone.get()).getOnBackPressedDispatcher().onBackPressed();
        gone.pause();
        screens.peek().restart().resume();
        gone.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        return top();
    }

    /** The Home button, then the app picked again: the top screen stops and comes back. */
    public void homeButtonAndBack() {
        screens.peek().pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        screens.peek().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) throw new AssertionError("no screen was opened from " + from);
        try {
            screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
