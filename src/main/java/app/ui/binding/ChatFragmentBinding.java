/*
 * Binds the chat screen layout through the data binding library: a title and a subtitle string are
 * pushed into two text views, and three included layouts each get a nested binding that this one
 * drives. Setters record the changed property as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, updates only the affected text views, then
 * runs the nested bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * through to the three nested bindings so they stay in step with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatFragmentBinding extends ChatBindingBase {
    /**
     * Locates views for all 37 slots in one pass: sViewsWithIds gives the slot for each view found
     * by id, sIncludes gives the slots for the included layouts, and the resulting array goes to
     * the second constructor.
     */
    public ChatFragmentBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37,
                sIncludes, sViewsWithIds));
    }
    public ChatFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each slot is cast to the type the base class expects, so these slot numbers must agree
        // with sIncludes and sViewsWithIds; slots 3, 4 and 5 hold the included bindings and slots
        // 6 to 36 hold the views with ids.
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
        this.setContainedBinding(this.messageBlockedPanelView);
        this.setContainedBinding(this.gotItLayoutView);
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.messagePanelView);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links root back to this binding. invalidateAll then marks everything dirty,
        // so the first executeBindings pass sets both texts and runs every nested binding.
        this.setRootTag(root);
        this.invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 37 matches the slot count passed to mapBindings. setIncludes says the layout at slot 0
        // holds three includes, whose bindings go to slots 3, 4 and 5 in the same order as the
        // listed names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0,
            new String[] {"message_panel", "message_blocked_panel", "include_got_it_layout"},
            new int[] {3, 4, 5},
            new int[] {co.stan.xxnzg.R.layout.message_panel, co.stan.xxnzg.R.layout.message_blocked_panel, co.stan.xxnzg.R.layout.include_got_it_layout});
        // Maps each view id to its fixed slot, 6 through 36; changing a slot here without the same
        // change in the constructor casts would put a view in the wrong field or fail the cast.
        sViewsWithIds = new SparseIntArray();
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

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding, so lifecycle-aware data they observe
        // follows the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.messagePanelView.setLifecycleOwner(lifecycleOwner);
        this.messageBlockedPanelView.setLifecycleOwner(lifecycleOwner);
        this.gotItLayoutView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The field is written before the dirty bit is set, so a pass of executeBindings that sees
        // the bit reads the new value; the bit is set under the same lock that executeBindings
        // uses to take the flags.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        // 0x30 joins the subtitle bit with the invalidate-all bit. After setTitle alone the flags
        // are 0x8: 0x8 & 0x30 is 0, so the subtitle is left alone, while 0x8 & 0x28 is 0x8, so the
        // title is set.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The nested bindings run on every pass whatever the flags, so their pending changes are
        // flushed together with this binding's own.
        ViewDataBinding.executeBindingsOn(this.messagePanelView);
        ViewDataBinding.executeBindingsOn(this.messageBlockedPanelView);
        ViewDataBinding.executeBindingsOn(this.gotItLayoutView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.messagePanelView.hasPendingBindings()) {
            return true;
        }
        if (this.messageBlockedPanelView.hasPendingBindings()) {
            return true;
        }
        if (this.gotItLayoutView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone already selects both text views in
            // executeBindings; once it is set, pending title or subtitle bits add nothing.
            mDirtyFlags = 0x20L;
        }
        this.messagePanelView.invalidateAll();
        this.messageBlockedPanelView.invalidateAll();
        this.gotItLayoutView.invalidateAll();
        requestRebind();
    }

    // 0x8: title, 0x10: subtitle, 0x20: everything invalidated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
