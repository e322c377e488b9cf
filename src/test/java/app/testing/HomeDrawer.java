package app.testing;

import android.os.Looper;

import java.time.Duration;

import app.base.ui.MainTabActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Home's drawer closes with an animation after an option was tapped; this lets it finish (the
 * frames that settle it), as a user who comes back to home finds it closed and can open it again.
 */
public final class HomeDrawer {
    private HomeDrawer() { }

    public static void closed(MainTabActivity home) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.getBinding().drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
