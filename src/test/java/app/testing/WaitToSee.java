package app.testing;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Waits, as a user waits for a screen to load (the server stand-in answers on other threads), until
 * words are seen, and gives the view that shows them; or tells whether words are seen now.
 */
public final class WaitToSee {
    private WaitToSee() { }

    public static TextView words(View root, String words) {
        TextView[] seen = new TextView[1];
        TestServer.waitFor(() -> (seen[0] = shown(root, words)) != null);
        return seen[0];
    }

    public static TextView words(Activity screen, String words) { return words(screen.getWindow().getDecorView(), words); }

    public static TextView words(Dialog dialog, String words) { return words(dialog.getWindow().getDecorView(), words); }

    /** Scrolls the list, as a user does, row by row until the words are seen in it (rows load as they come into view). */
    public static TextView scrollingTo(RecyclerView list, String words) {
        TextView[] seen = new TextView[1];
        int[] row = {0};
        TestServer.waitFor(() -> {
            if ((seen[0] = shown(list, words)) != null) return true;
            int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (rows > 0) list.scrollToPosition(row[0]++ % rows);
            return false;
        });
        return seen[0];
    }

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
