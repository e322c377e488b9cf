package app.testing;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a screen's lists down as a user does, a little at a time, until the given words are seen
 * (a feed's cards get their content from the server as they come into view).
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
                down(root);
                return false;
            }
        });
        // the words and what follows them (a card's content) into view
        seen[0].requestRectangleOnScreen(new Rect(0, 0, seen[0].getWidth(), root.getRootView().getHeight() / 2), true);
        TestServer.waitFor(() -> true);
        return seen[0];
    }

    public static TextView to(Activity screen, String words) {
        return to(screen.getWindow().getDecorView(), words);
    }

    private static void down(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(1)) ((RecyclerView) view).scrollBy(0, 300);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) down(((ViewGroup) view).getChildAt(i));
    }
}
