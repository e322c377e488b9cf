/*
 * Stand-in for vanniktech Emoji's EmojiEditText (com.vanniktech:emoji), which the registry does not serve.
 * A view that draws nothing of its own; only what the app's code calls.
 */
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class EmojiEditText extends AppCompatEditText {
  public EmojiEditText(Context context) {
    super(context);
  }

  public EmojiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
