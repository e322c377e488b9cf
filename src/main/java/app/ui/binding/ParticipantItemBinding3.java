/*
 * Binds a participant row in which titleView is the only view that changes with data. setTitle
 * stores a string and sets dirty bit 0x1. The executeBindings pass then passes the title with titleView to
 * TextViewBindingAdapter.setText. Bit 0x8 asks for a full refresh, and the constructor sets it through invalidateAll as its last
 * step, so the first pass writes the title even if setTitle was never called. One long, read and
 * written under the instance lock, holds all pending state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

public class ParticipantItemBinding3 extends ParticipantItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each layout id its slot in the bindings array. Slots 0 and 1 have no entry here, and
     * the ten slots passed to mapBindings must reach the highest slot, 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_participant_pic, 2);
        sViewsWithIds.put(R.id.tvParticipantInitials, 3);
        sViewsWithIds.put(R.id.ivStudentsActivitySymbol, 4);
        sViewsWithIds.put(R.id.ivBlockedStatus, 5);
        sViewsWithIds.put(R.id.tvAdminLabel, 6);
        sViewsWithIds.put(R.id.ivHandRaiseAcceptReject, 7);
        sViewsWithIds.put(R.id.ivHandRaiseReject, 8);
        sViewsWithIds.put(R.id.ivMenuOptions, 9);
    }
   
    public long dirtyFlags = -1;
    public ParticipantItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ParticipantItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.tagView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
   
    /**
     * Assigns the flags rather than OR-ing them, so a pending 0x1 is dropped. That loses nothing,
     * because 0x8 alone still passes the 0x9 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        // Mark everything dirty so the next pass rebinds all views
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
   
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, and executeBindings never reads status, so this class renders
     * nothing from it.
     */
    @Override
    public void setStatus(Integer Status) {
        this.status = Status;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setTitle that runs during this pass
        // therefore leaves a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // Title changed or a full rebind was requested
        if ((dirtyFlags & 0x9L) != 0) {
            // After construction the flags are 0x8, and 0x8 & 0x9 is 0x8, which is nonzero. So the
            // first pass runs this call even before setTitle has supplied a value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

}
