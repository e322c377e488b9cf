/*
 * Binds a chat screen's layout to a pending title and subtitle; the layout's root LinearLayout
 * hosts three included sub-layouts. The static tables give each id and include a slot in a
 * 37-entry array that mapBindings fills. The second constructor passes those slots, cast to their
 * view types, to the superclass. Setters store a value, set its dirty bit under the instance lock
 * and request a rebind. executeBindings later takes and clears the bits and writes only the
 * changed text, and every lifecycle step is forwarded to the three nested bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatFragmentBinding2 extends ChatFragmentBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The three includes sit inside the root at slot 0 and take slots 3, 4 and 5, matched in order
    // to the names and layout resources. The size 37 covers slots 0 to 36.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
    sIncludes.setIncludes(0, 
        new String[] {"message_panel", "message_blocked_panel", "include_got_it_layout"},
        new int[] {3, 4, 5},
        new int[] {co.stan.xxnzg.R.layout.message_panel,
        co.stan.xxnzg.R.layout.message_blocked_panel,
        co.stan.xxnzg.R.layout.include_got_it_layout});
    // Each id below gets a fixed slot from 6 to 36. Slots 0 to 2 are not listed: they hold the
    // root and the two TextViews whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(co.stan.xxnzg.R.id.clHeader, 6);
    sViewsWithIds.put(co.stan.xxnzg.R.id.ivOptionMenu, 7);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvOptionMenuName, 8);
    sViewsWithIds.put(co.stan.xxnzg.R.id.view3, 9);
    sViewsWithIds.put(co.stan.xxnzg.R.id.containerPinnedChats, 10);
    sViewsWithIds.put(co.stan.xxnzg.R.id.icPinnedMessage, 11);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvPinnedMessageHeading, 12);
    sViewsWithIds.put(co.stan.xxnzg.R.id.icClosePinnedMessage, 13);
    sViewsWithIds.put(co.stan.xxnzg.R.id.clPinnedChat, 14);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvReadMore, 15);
    sViewsWithIds.put(co.stan.xxnzg.R.id.viewSeparator, 16);
    sViewsWithIds.put(co.stan.xxnzg.R.id.containerPrivateChatLabel, 17);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvPrivateChatLabel, 18);
    sViewsWithIds.put(co.stan.xxnzg.R.id.viewSeparator2, 19);
    sViewsWithIds.put(co.stan.xxnzg.R.id.containerTutorChatLabel, 20);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvTutorChatLabel, 21);
    sViewsWithIds.put(co.stan.xxnzg.R.id.viewSeparator3, 22);
    sViewsWithIds.put(co.stan.xxnzg.R.id.flFabNCount, 23);
    sViewsWithIds.put(co.stan.xxnzg.R.id.llLiveClassFirstEmptyCase, 24);
    sViewsWithIds.put(co.stan.xxnzg.R.id.icLiveClassFirstEmptyChat, 25);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvLiveClassFirstEmptyChat, 26);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvLiveClassFirstPointEmptyChat, 27);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvLiveClassSecondPointEmptyChat, 28);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvLiveClassThirdPointEmptyChat, 29);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvLiveClassForthPointEmptyChat, 30);
    sViewsWithIds.put(co.stan.xxnzg.R.id.llLiveClassEmpty, 31);
    sViewsWithIds.put(co.stan.xxnzg.R.id.icLiveClassEmptyChat, 32);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvLiveClassEmptyChat, 33);
    sViewsWithIds.put(co.stan.xxnzg.R.id.rvChat, 34);
    sViewsWithIds.put(co.stan.xxnzg.R.id.ibScrollDown, 35);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tvNewMessageCount, 36);
  }
  // 0x8: subtitle changed, 0x10: title changed, 0x40: everything invalidated
  public long mDirtyFlags = -1L;

  public ChatFragmentBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the views under root and fills 37 slots from the two tables. The other
    // constructor reads fixed slot numbers, so a change to either table must be matched there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  public ChatFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each later argument is a slot cast to the type the layout uses there, so a different view
    // type fails with ClassCastException. Slots 3 to 5 hold nested bindings, not plain views.
    super(bindingComponent, root, 3
      , (MessageBlockedPanelBinding) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
      , (android.widget.FrameLayout) bindings[23]
      , (androidx.appcompat.widget.AppCompatImageButton) bindings[35]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[32]
      , (android.widget.ImageView) bindings[25]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[7]
      , (GotItBindingBase) bindings[5]
      , (android.widget.LinearLayout) bindings[31]
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.LinearLayout) bindings[0]
      , (MessagePanelBinding) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[34]
      , (android.widget.TextView) bindings[33]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[21]
      , (android.view.View) bindings[9]
      , (android.view.View) bindings[16]
      , (android.view.View) bindings[19]
      , (android.view.View) bindings[22]
      );
    // The nested binding fields are set by the superclass constructor above, and every forwarding
    // method below relies on them being non-null.
    setContainedBinding(this.messageBlockedPanel);
    setContainedBinding(this.gotItLayout);
    this.llMainChat.setTag(null);
    setContainedBinding(this.messagePanel);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // invalidateAll schedules the first pass, so both texts are written even if no setter is ever
    // called.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment rather than an OR: single-field bits can be dropped because the
        // invalidate bit already makes executeBindings write both texts.
        mDirtyFlags = 0x40L;
    }
    messagePanel.invalidateAll();
    messageBlockedPanel.invalidateAll();
    gotItLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's flags are read under the lock; the nested checks follow outside it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (messagePanel.hasPendingBindings()) {
        return true;
    }
    if (messageBlockedPanel.hasPendingBindings()) {
        return true;
    }
    if (gotItLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    messagePanel.setLifecycleOwner(lifecycleOwner);
    messageBlockedPanel.setLifecycleOwner(lifecycleOwner);
    gotItLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable app.liveclass.viewmodel.ChatViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  /**
   * @param Subtitle The subtitle to be set
   */
  @Override
  public void setPendingSubtitle(@Nullable String Subtitle) {
    // The value is stored before its bit is set, so a pass that sees the bit reads the new string.
    // A null is handed to TextBindingAdapter.setText unchanged.
    this.mPendingSubtitle = Subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    // Listeners are told the property id changed, then requestRebind schedules executeBindings.
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  /**
   * @param Title The title to be set
   */
  @Override
  public void setPendingTitle(@Nullable String Title) {
    this.mPendingTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked step means a setter that runs during this pass sets its
    // bit again for the next pass instead of losing it here.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String subtitle = mPendingSubtitle;
    java.lang.String title = mPendingTitle;
    // Example: after only setPendingTitle the flags are 0x10. Then 0x10 & 0x50 is nonzero, so the
    // title is written, while 0x10 & 0x48 is zero, so the subtitle is skipped.
    if ((dirtyFlags & 0x50L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    // The nested bindings get a pass on every run, whatever bits were set here.
    executeBindingsOn(messagePanel);
    executeBindingsOn(messageBlockedPanel);
    executeBindingsOn(gotItLayout);
  }
}
