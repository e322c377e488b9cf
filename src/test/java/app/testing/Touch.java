package app.testing;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Taps a view as a finger does: a touch down and up at the middle of the part of it that is seen,
 * in its window's coordinates, sent to the window's root view (so the touch reaches whatever view
 * lies there, as on a phone). A view that is scrolled out of sight is first brought into view, as
 * a user scrolls to it; one that can't be seen (hidden, no size, outside the window) fails the test.
 */
public final class Touch {
    private Touch() { }

    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        // content that comes in above the view as the scroll ends moves it away again: the user scrolls again
        for (int scrolls = 0; scrolls < 5 && view.isShown() && !view.getGlobalVisibleRect(seen); scrolls++) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L * scrolls));
        }
        if (!view.isShown() || !view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            throw new AssertionError("not seen, so it can't be tapped: " + describe(view));
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0);
        View root = view.getRootView();
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(View view) {
        String id = "";
        try { id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId()); } catch (RuntimeException ignored) { }
        return view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight();
    }
}
