package app.testing;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import static org.robolectric.Shadows.shadowOf;

/** Types words into an input as a user does: a touch on it (it takes the focus), then the words as the keyboard commits them, through the input's own connection. */
public final class Type {
    private Type() { }

    public static void into(EditText input, String words) {
        Touch.tap(input);
        if (!input.isFocused()) throw new AssertionError("the touch gave the input no focus");
        InputConnection keyboard = input.onCreateInputConnection(new EditorInfo());
        keyboard.commitText(words, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
