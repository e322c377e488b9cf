package app.testing;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a screen's lists down as a user does, a little at a time, until the given words are seen
 * (a feed's cards get their content from the server as they come into view); at the end of the
 * lists it goes back to their top, as a user does when what he looks for came in above.
 */
public final class Scroll {
    private Scroll() { }

    /** The view under root that shows the words, once a scroll of the lists has brought them into view. */
    public static TextView to(View root, String words) {
        TextView[] seen = new TextView[1];
        TestServer.waitFor(() -> {
            try {
                seen[0] = User.text(root, words);
                return true;
            } catch (AssertionError notYet) {
                if (!down(root)) up(root);
                return false;
            }
        });
        // the words and what follows them (a card's content) into view
        seen[0].requestRectangleOnScreen(new Rect(0, 0, seen[0].getWidth(), root.getRootView().getHeight() / 2), true);
        TestServer.waitFor(() -> true);
        return seen[0].isShown() ? seen[0] : to(root, words); // a card bound anew meanwhile (its content came in) shows the words in a new view
    }

    public static TextView to(Activity screen, String words) {
        return to(screen.getWindow().getDecorView(), words);
    }

    /** Whether a list under the view scrolled down. */
    private static boolean down(View view) {
        boolean scrolled = false;
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(1)) {
            ((RecyclerView) view).scrollBy(0, 300);
            scrolled = true;
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrolled |= down(((ViewGroup) view).getChildAt(i));
        return scrolled;
    }

    private static void up(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(-1)) ((RecyclerView) view).scrollToPosition(0);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) up(((ViewGroup) view).getChildAt(i));
    }
}
