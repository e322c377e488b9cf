/*
 * Data binding for a layout whose LinearLayout root includes three layouts: one for a sent
 * message, one for a received message and one for a raised hand. The constructor maps four views,
 * the root and the three includes, hands the three included bindings to the superclass and
 * registers them as contained. invalidateAll, hasPendingBindings and executeBindings act on this
 * binding's own dirty flag and then pass through to each included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MessageWithRaisedHandBinding extends BaseMessageBinding {
  @SuppressWarnings({"unused", "NullableProblems"})
  @NonNull
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @SuppressWarnings({"unused", "NullableProblems"})
  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    // The includes hang under binding index 0, the root, and occupy indexes 1 to 3; the
    // constructor's casts rely on this order, with 1 for sent, 2 for received and 3 for the raised
    // hand.
    includedLayouts.setIncludes(0, new String[] {"item_message_sent", "item_message_received", "item_raised_hand"}, new int[] {1, 2, 3}, new int[] {co.stan.xxnzg.R.layout.item_message_sent, co.stan.xxnzg.R.layout.item_message_received, co.stan.xxnzg.R.layout.item_raised_hand});
    viewsWithIds = null;
  }
  @SuppressWarnings({"unused", "NullableProblems"})
  @NonNull
  public final LinearLayout rootLayout;

  public MessageWithRaisedHandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
      this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includedLayouts, viewsWithIds));
  }
  public MessageWithRaisedHandBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
      super(bindingComponent, root_, 3
      , (MessageReceivedItemBinding) bindings[2]
      , (MessageSentItemBinding) bindings[1]
      , (RaisedHandItemBinding) bindings[3]
      );
    this.setContainedBinding(messageReceived);
    this.setContainedBinding(messageSent);
    this.setContainedBinding(raisedHand);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, and setRootTag then links the root
    // view to this binding.
    this.rootLayout.setTag(null);
    
    setRootTag(root_);
    invalidateAll();
  }

  /**
   * Starts with all bits set, becomes 0x20 in invalidateAll and 0 once executeBindings runs;
   * hasPendingBindings treats any nonzero value as pending.
   */
  public long dirtyFlags = -1L; 
  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(messageSent);
    ViewDataBinding.executeBindingsOn(messageReceived);
    ViewDataBinding.executeBindingsOn(raisedHand);
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      if (messageSent.hasPendingBindings()) {
          return true;
      }
      if (messageReceived.hasPendingBindings()) {
          return true;
      }
      if (raisedHand.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x20L;
    }
    messageSent.invalidateAll();
    messageReceived.invalidateAll();
    raisedHand.invalidateAll();
    requestRebind();
  }

}
