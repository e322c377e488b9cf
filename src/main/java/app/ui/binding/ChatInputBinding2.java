/*
 * Binds a message input panel through the data binding library. ViewDataBinding.mapBindings scans
 * the root and fills a seven-slot array. The constructor casts each slot and hands it to the
 * MessagePanelBinding constructor, and it keeps the LinearLayout in slot 0 as llParent. Pending
 * work is tracked in one dirty-flag word under the object's lock. No variables are bound here, so
 * executeBindings only clears that word.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatInputBinding2 extends MessagePanelBinding {

    /**
     * Null tells mapBindings that this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 does not appear
     * here; it holds llParent.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.stan.xxnzg.R.id.viewSeparator, 1);
        sViewsWithIds.put(co.stan.xxnzg.R.id.llMessageParent, 2);
        sViewsWithIds.put(co.stan.xxnzg.R.id.ibEmoji, 3);
        sViewsWithIds.put(co.stan.xxnzg.R.id.etEmoji, 4);
        sViewsWithIds.put(co.stan.xxnzg.R.id.ibSend, 5);
        sViewsWithIds.put(co.stan.xxnzg.R.id.ibHandRaise, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llParent;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 1.
     */
    public long mDirtyFlags = -1L;

    public ChatInputBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: slot 0 for llParent plus the six slots listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ChatInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast only when it is non-null, so a view the layout lacks reaches the base
        // class as null instead of failing. One view argument is always passed as null.
        super(bindingComponent, root, 0
                , bindings[4] != null ? (com.vanniktech.emoji.EmojiEditText) bindings[4] : null //  etEmoji
                , bindings[3] != null ? (android.widget.ImageButton) bindings[3] : null //  ibEmoji
                , bindings[6] != null ? (android.widget.ImageView) bindings[6] : null //  ibHandRaise
                , bindings[5] != null ? (android.widget.ImageButton) bindings[5] : null //  ibSend
                , null
                , bindings[2] != null ? (android.widget.LinearLayout) bindings[2] : null //  llMessageParent
                , bindings[1] != null ? (android.view.View) bindings[1] : null //  viewSeparator
        );
        this.llParent = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on this view.
        this.llParent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No expressions have to be applied, so running the bindings only resets the flags, and
        // hasPendingBindings then reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. The rebind request is made after the lock is
            // released.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
