/*
 * The data-binding class of the layout that EmojiBinding binds (the class the build tool generates
 * from a <layout>): its views by name, and setVariable for the variables that EmojiBinding's
 * setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBlockedPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView etEmoji;

  @NonNull
  public final LinearLayout mRoot;

  protected MessageBlockedPanelBinding(Object bindingComponent, View root, int localFieldCount,
      TextView etEmoji,
      LinearLayout mRoot) {
    super(bindingComponent, root, localFieldCount);
    this.etEmoji = etEmoji;
    this.mRoot = mRoot;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** --- livechat --- the panel's text, as LiveChatFragment names it. */
  public TextView getTvDisconnectText() { return etEmoji; }

  /** The HMS chat panel's name of the blocked text. */
  public TextView getTvBlockedText() { return etEmoji; }
}
