package app.testing;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

/**
 * Waits, as a user waits for a screen to load (the server stand-in answers on other threads), until
 * words are seen, and gives the view that shows them; or tells whether words are seen now.
 */
public final class WaitToSee {
    private WaitToSee() { }

    public static TextView words(View root, String words) {
        TextView[] seen = new TextView[1];
        TestServer.waitFor(() -> (seen[0] = shown(root, words)) != null);
        return seen[0].isShown() || !root.isShown() ? seen[0] : words(root, words); // a list bound its row anew meanwhile: the words stand in a new view
    }

    public static TextView words(Activity screen, String words) { return words(screen.getWindow().getDecorView(), words); }

    public static TextView words(Dialog dialog, String words) { return words(dialog.getWindow().getDecorView(), words); }

    public static boolean seen(View root, String words) { return shown(root, words) != null; }

    public static boolean seen(Activity screen, String words) { return seen(screen.getWindow().getDecorView(), words); }

    private static TextView shown(View root, String words) {
        try {
            return User.text(root, words);
        } catch (AssertionError notSeen) {
            return null;
        }
    }
}
