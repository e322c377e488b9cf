/*
 * Data-binding implementation for a received chat comment row. It pushes three strings, admin
 * label, participant name and participant initials, into their text views through
 * TextBindingAdapter. Each setter stores its value in the superclass field and sets its own bit in
 * mDirtyFlags under the object lock. It then requests a rebind, and executeBindings later reads
 * and clears the bits and updates only the views whose bits, or the invalidate-all bit, are set.
 * The construction order matters: views are mapped and passed to the superclass, then their tags
 * are cleared, then invalidateAll schedules the first full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatCommentBinding extends MessageReceivedItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 7 of the bindings array built by mapBindings. The remaining
     * slots below 8 are filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivChatDP, 4);
        sViewsWithIds.put(R.id.tvParticipantInitials, 5);
        sViewsWithIds.put(R.id.cvCommentParent, 6);
        sViewsWithIds.put(R.id.tvAdminLabel, 7);
    }

    /**
     * Starting at all bits set means pending work is reported even before the constructor's
     * invalidateAll narrows the flags to the invalidate-all bit.
     */
    public long mDirtyFlags = -1;

    public ChatCommentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views from the root. The second constructor then passes
        // each slot, cast to its expected type, up to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ChatCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings relied on, so these views no longer carry them
        // once they are bound.
        this.rootView.setTag(null);
        this.tvAdminLabel.setTag(null);
        this.tvParticipantName.setTag(null);
        this.tvParticipantInitials.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks every expression dirty so the first executeBindings writes all three texts even
        // though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void setAdminLabel(String adminLabel) {
        this.adminLabel = adminLabel;
        synchronized (this) {
            // The bit for adminLabel is 0x4. It is set under the same lock that executeBindings
            // uses to read and clear the flags, so a concurrent set is never lost.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setParticipantName(String participantName) {
        this.participantName = participantName;
        synchronized (this) {
            // The bit for participantName is 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setParticipantInitials(String participantInitials) {
        this.participantInitials = participantInitials;
        synchronized (this) {
            // The bit for participantInitials is 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the invalidate-all bit 0x8, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already forces every view to update in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and zeroing the flags under the lock means a setter that runs
            // during the view updates sets fresh bits and causes another pass, instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String participantInitials = this.participantInitials;
        java.lang.String participantName = this.participantName;
        java.lang.String adminLabel = this.adminLabel;
        // Each mask pairs a field's bit with 0x8. For example, 0xc is 0x4 plus 0x8, so the admin
        // label updates after setAdminLabel or invalidateAll. Setting only the name gives flags
        // 0x2, so only the 0xa check passes.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.tvAdminLabel, adminLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvParticipantName, participantName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvParticipantInitials, participantInitials);
        }
    }

}
