/*
 * Stand-in for vanniktech Emoji's EmojiPopup (com.vanniktech:emoji), which the registry does not
 * serve: the emoji keyboard shown over an EmojiEditText. It only keeps whether it is showing and
 * tells its dismiss listener when it closes.
 */
package com.vanniktech.emoji;

import android.view.View;
import android.widget.EditText;

public final class EmojiPopup {
  private final Builder builder;
  private boolean showing;

  EmojiPopup(Builder builder) {
    this.builder = builder;
  }

  public boolean isShowing() {
    return showing;
  }

  /** Shows the popup, or dismisses it when it is showing. */
  public void toggle() {
    if (showing) {
      dismiss();
    } else {
      showing = true;
    }
  }

  public void dismiss() {
    if (showing) {
      showing = false;
      if (builder.dismissListener != null) {
        builder.dismissListener.onEmojiPopupDismiss();
      }
    }
  }

  /** Called when the popup closes. */
  public interface OnEmojiPopupDismissListener {
    void onEmojiPopupDismiss();
  }

  public static final class Builder {
    final View rootView;
    OnEmojiPopupDismissListener dismissListener;

    private Builder(View rootView) {
      this.rootView = rootView;
    }

    public static Builder fromRootView(View rootView) {
      return new Builder(rootView);
    }

    public Builder setOnEmojiPopupDismissListener(OnEmojiPopupDismissListener listener) {
      dismissListener = listener;
      return this;
    }

    public EmojiPopup build(EditText editText) {
      return new EmojiPopup(this);
    }
  }
}
