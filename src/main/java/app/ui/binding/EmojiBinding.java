/*
 * A data-binding class for a layout with a TextView under ID etEmoji and a LinearLayout, both
 * passed up to MessageBlockedPanelBinding. It binds no variables. invalidateAll marks it dirty and
 * requests a rebind, executeBindings only clears the dirty flag, and hasPendingBindings reports
 * true until that happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

public class EmojiBinding extends MessageBlockedPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // etEmoji is mapped to slot 1 of the two-slot array built by mapBindings, which is why
        // bindings[1] is cast to TextView below while slot 0 is cast to LinearLayout.
        sViewsWithIds.put(R.id.etEmoji, 1);
    }
    public long mDirtyFlags = -1L;

    public EmojiBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public EmojiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
        );
        // mRoot's tag is cleared before setRootTag records this binding on root. invalidateAll
        // then sets the flag to 1 and schedules the first rebind, so hasPendingBindings is true
        // right after construction.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
