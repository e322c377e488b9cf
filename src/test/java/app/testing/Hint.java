package app.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds an input or a choice by the hint that it shows while it is empty, as a user reads it. */
public final class Hint {
    private Hint() { }

    /** The view under root, seen, whose hint is the given words. */
    public static TextView seen(View root, String hint) {
        TextView found = find(root, hint);
        if (found == null) throw new AssertionError("no view with the hint \"" + hint + "\" is seen");
        return found;
    }

    private static TextView find(View view, String hint) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && hint.equals(String.valueOf(((TextView) view).getHint()))) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
