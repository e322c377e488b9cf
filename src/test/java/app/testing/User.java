package app.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.base.ui.MainTabActivity;
import app.drawer.TestListAdapter;
import app.ui.binding.DrawerItemBinding;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user's way through the app: sign-in on the launcher screen, home, the drawer's options, the
 * screens that each opens, and touches on the words that a screen shows.
 */
public final class User {
    private User() { }

    /** Signs in on the launcher screen with a seeded number and returns home, the screen it opens. */
    public static MainTabActivity signInHome(Server server, String mobile) {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, mobile, null);
        MainTabActivity home = (MainTabActivity) next(login);
        RecyclerView options = home.getBinding().llCommonDrawer.rvDrawerOptions;
        TestServer.waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        return home;
    }

    /** The screen that the given one opened last, shown as the user then sees it. */
    public static Activity next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) throw new AssertionError("no screen was opened from " + from);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity opened = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return opened;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens home's drawer, taps the option of that name by touch and returns the screen that it opens. */
    public static Activity fromDrawer(MainTabActivity home, String option) {
        tapInDrawer(home, option);
        return next(home);
    }

    /** Opens home's drawer and taps the option of that name, until the screen it opens is started. */
    public static void tapInDrawer(MainTabActivity home, String option) {
        // an earlier option's tap closes the drawer with an animation: let it end (the frames that
        // settle it), as a user who comes back to home finds the drawer closed
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        home.getBinding().drawerLayout.computeScroll();
        home.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = home.getBinding().llCommonDrawer.rvDrawerOptions;
        // the record of started screens may still hold an earlier one's (a file picker that a screen started for its result): only a new one is this tap's
        Intent before = shadowOf(home).peekNextStartedActivity();
        // the drawer builds its options anew on each refresh (the signed-in user's details coming in): a row
        // tapped as its list is replaced takes no tap, and the user, seeing the new list, taps the option again
        for (RecyclerView.Adapter<?> shown = null; shown != options.getAdapter(); ) {
            shown = options.getAdapter();
            TextView name = null;
            for (int i = 0; name == null && i < shown.getItemCount(); i++) {
                options.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder row = options.findViewHolderForAdapterPosition(i);
                if (row != null && option.contentEquals(DrawerItemBinding.bind(row.itemView).tvOption.getText())) name = DrawerItemBinding.bind(row.itemView).tvOption;
            }
            if (name == null) break;
            Touch.tap(name);
            if (shadowOf(home).peekNextStartedActivity() != before) return;
        }
        throw new AssertionError("the drawer has no option " + option + " that opens a screen");
    }

    /** Home's drawer: the child switcher, then the child of that name; the app starts again (through sign-in) on home. */
    public static MainTabActivity switchChild(MainTabActivity home, String child) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the drawer closed after an earlier option
        home.getBinding().drawerLayout.computeScroll();
        home.getBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        Touch.tap(home.getBinding().llCommonDrawer.llChangeStudent);
        View rows = ((TestListAdapter) home.getSupportFragmentManager().findFragmentByTag(TestListAdapter.getFragmentTag())).requireView();
        tap(rows, child);
        return (MainTabActivity) next(next(home));
    }

    /** Batch MATH10's homework, opened after sign-in from the drawer's option, the batch's row there, and the batch's More options. */
    public static Activity batchHomework(Server server, String mobile, String option, String row) {
        // the last user's screens get their calls' answers first: a call that would go out after the sign-out
        // is refused (401), which signs out the next user too
        long settled = System.currentTimeMillis() + 500;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        ClassplusApplication.getInstance().getDataManager().clearSession();
        Activity batches = fromDrawer(signInHome(server, mobile), option);
        Touch.tap(WaitToSee.words(batches, row));
        Activity batch = next(batches);
        WaitToSee.words(batch, "Class 10 Maths"); // its details are in (the menu's screens get the batch's id from them; its code shows before)
        ArrayList<View> more = new ArrayList<>();
        batch.getWindow().getDecorView().findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        Touch.tap(more.get(0));
        Touch.tap(WaitToSee.words(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView(), "Homework"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // a menu's row takes its tap once the press has shown
        return next(batch);
    }

    /** The view under root, seen on screen, whose text is the given words. */
    public static TextView text(View root, String words) {
        TextView found = find(root, words);
        if (found == null) throw new AssertionError("no \"" + words + "\" is seen");
        return found;
    }

    /** Taps, by touch, the place where the given words are seen under root. */
    public static void tap(View root, String words) {
        Touch.tap(text(root, words));
    }

    /** Taps, by touch, the place where the given words are seen on the screen. */
    public static void tap(Activity screen, String words) {
        tap(screen.getWindow().getDecorView(), words);
    }

    private static TextView find(View view, String words) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), words);
                if (found != null) return found;
            }
        }
        return null;
    }
}
