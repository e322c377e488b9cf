package app.testing;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/** Scrolls a list as a user's thumb does, from its top, until the given words (or a row's view) are seen. */
public final class ScrollTo {
    private ScrollTo() { }

    /** The text view with these words, seen in the list after scrolling to it. */
    public static TextView words(RecyclerView list, String words) {
        return (TextView) row(list, words, View.NO_ID);
    }

    /**
     * The view of the given id inside the first row that shows the words (the row itself when id is
     * View.NO_ID gives the words' text view), seen after scrolling to that row. A pass that misses
     * them (a row's content still on its way from the server) is scrolled again from the top.
     */
    public static View row(RecyclerView list, String words, int id) {
        return rowAnew(() -> list, words, id);
    }

    /** As row, with the list looked up anew for each pass (a card's list, which its feed may bind again in a new card as content comes in). */
    public static View rowAnew(Supplier<RecyclerView> list, String words, int id) {
        View[] seen = new View[1];
        try {
            TestServer.waitFor(() -> (seen[0] = pass(list.get(), words, id)) != null);
        } catch (AssertionError timedOut) {
            throw new AssertionError("no \"" + words + "\" in the list");
        }
        return seen[0].isShown() ? seen[0] : rowAnew(list, words, id); // the list bound the row anew meanwhile: the words stand in a new view
    }

    private static View pass(RecyclerView list, String words, int id) {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int step = 0; step < 100; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView found;
                try { found = User.text(row, words); } catch (AssertionError notHere) { continue; }
                if (id == View.NO_ID) return found;
                View inRow = row.findViewById(id);
                if (inRow != null && inRow.isShown()) return inRow;
            }
            if (!list.canScrollVertically(1)) break;
            list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }
}
