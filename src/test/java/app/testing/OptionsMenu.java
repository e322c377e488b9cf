package app.testing;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** A screen's options menu as a user opens it: a touch on the action bar's overflow button, then the list it shows. */
public final class OptionsMenu {
    private OptionsMenu() { }

    /** Opens the menu by touch and returns the list of its options, as seen. */
    public static ListView open(Activity screen) {
        View overflow = find(screen.getWindow().getDecorView());
        if (overflow == null) throw new AssertionError("the screen has no menu button");
        Touch.tap(overflow);
        return (ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The options' titles, in the order the menu shows them. */
    public static List<String> titles(ListView menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) titles.add(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString());
        return titles;
    }

    /** Opens the menu and taps, by touch, the option of that title. */
    public static void tap(Activity screen, String option) {
        ListView menu = open(screen);
        int i = titles(menu).indexOf(option);
        if (i < 0) throw new AssertionError("the menu has no " + option);
        menu.setSelection(i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        User.tap(menu, option);
        // The list reports the tap once its pressed state has shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static View find(View view) {
        if (view.isShown() && view.getClass().getSimpleName().equals("OverflowMenuButton")) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
