/*
 * Binds a layout with a msg text view and a gotIt text view inside a ConstraintLayout, and tracks
 * one dirty flag. sViewsWithIds puts those two IDs in slots 1 and 2 of the bindings array, with
 * the root in slot 0, and the second constructor casts the slots into the superclass fields. There
 * are no bound variables, so v sets the flag to 1, s reports whether it is non-zero, and k only
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

public class MessageGotItBindingImpl extends TooltipLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg, 1);
        sViewsWithIds.put(R.id.gotIt, 2);
    }
    /**
     * Starts at -1L, all bits set, so s reports pending work until the first k runs.
     */
    public long mDirtyFlags = -1L;

    public MessageGotItBindingImpl(@Nullable androidx.databinding.f_2 bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two IDs in sViewsWithIds.
        this(bindingComponent, root, y(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MessageGotItBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.tooltipLayout.setTag(null);
        E(root);
        v();
    }

    @Override
    public void k() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean s() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void v() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        B();
    }

}
