/*
 * Data-binding class that pushes a title string and a message string into two text views of a
 * raised-hand item. Each setter stores its value, sets a bit in mDirtyFlags under the object lock,
 * and then calls into the base class. executeBindings takes a copy of the flags, clears them, and rewrites only
 * the text views whose bits are set. The constructor calls invalidateAll, which marks a full rebind, so the
 * first executeBindings writes both texts even if neither setter was called.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.stan.xxnzg.R;

public class RaiseHandInfoBinding extends RaisedHandItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two ids with no other marker to slots 3 and 4 of the array that mapBindings fills;
     * the constructor reads those slots back as the ImageView and the LinearLayout.
     */
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.llRaiseHandBG, 3);
        viewsWithIds.put(R.id.ivInfo, 4);
    }

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;

    // bit 0: title changed, bit 1: message changed, bit 2: full rebind
    public long mDirtyFlags = -1;

    public RaiseHandInfoBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is the size of the bindings array, which holds slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public RaiseHandInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMessage(@androidx.annotation.Nullable String str) {
        this.message = str;
        synchronized (this) {
            // Bit 0b10 marks only the message, so the next executeBindings leaves the title view alone.
            this.mDirtyFlags |= 0b10;
        }
        super.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable String str) {
        this.title = str;
        synchronized (this) {
            this.mDirtyFlags |= 0b1;
        }
        super.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any change is pending, including the starting value -1 that
            // stands before invalidateAll runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending single-field bits are replaced by the
            // full-rebind bit, which k treats as covering both fields anyway.
            this.mDirtyFlags = 0b100;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a setter running at the
            // same time lands either in this copy or in the next one, never in neither.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strTitle = this.title;
        java.lang.String strMessage = this.message;
        // Example: after only setTitle the flags are 0b001, so 0b001 & 0b110 is 0 and the message
        // is skipped, while 0b001 & 0b101 is 1 and the title is written. After v the flags are
        // 0b100, which passes both tests.
        if ((dirtyFlags & 0b110) != 0) {
            TextViewBindingAdapter.setText(tvMessage, strMessage);
        }
        if ((dirtyFlags & 0b101) != 0) {
            TextViewBindingAdapter.setText(tvTitle, strTitle);
        }
    }
}
