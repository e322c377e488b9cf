/*
 * The data-binding class of the layout that ChatInputBinding2 binds (the class the build tool
 * generates from a <layout>): its views by name, and setVariable for the variables that
 * ChatInputBinding2's setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.vanniktech.emoji.EmojiEditText;

public abstract class MessagePanelBinding extends ViewDataBinding {
  @NonNull
  public final EmojiEditText etEmoji;

  @NonNull
  public final ImageButton ibEmoji;

  @NonNull
  public final ImageView ibHandRaise;

  @NonNull
  public final ImageButton ibSend;

  /** Shown in place of the input while chat is locked (looked up in the layout when the binding hands none). */
  @Nullable
  public final LinearLayout llChatLock;

  @NonNull
  public final LinearLayout llMessageParent;

  @NonNull
  public final View viewSeparator;

  protected MessagePanelBinding(Object bindingComponent, View root, int localFieldCount,
      EmojiEditText etEmoji,
      ImageButton ibEmoji,
      ImageView ibHandRaise,
      ImageButton ibSend,
      LinearLayout llChatLock,
      LinearLayout llMessageParent,
      View viewSeparator) {
    super(bindingComponent, root, localFieldCount);
    this.etEmoji = etEmoji;
    this.ibEmoji = ibEmoji;
    this.ibHandRaise = ibHandRaise;
    this.ibSend = ibSend;
    this.llChatLock = llChatLock != null ? llChatLock : root.findViewById(co.stan.xxnzg.R.id.llChatLock);
    this.llMessageParent = llMessageParent;
    this.viewSeparator = viewSeparator;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
