/*
 * Data-binding class for a participant row whose only bound value is the name shown in
 * participantName. The constructor maps the layout into ten slots, passes them to the base class
 * and schedules a first bind. setName stores the value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object's lock and writes the text only
 * when the name or everything was invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.stan.xxnzg.R;

public class ParticipantItemBinding2 extends ParticipantBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Pins eight child IDs to slots 2 to 9; slots 0 and 1 are filled outside this map, and the
     * constructor casts them to ConstraintLayout and TextView.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.iv_participant_pic, 2);
        viewsWithIds.put(R.id.tvParticipantInitials, 3);
        viewsWithIds.put(R.id.ivStudentsActivitySymbol, 4);
        viewsWithIds.put(R.id.ivBlockedStatus, 5);
        viewsWithIds.put(R.id.tvAdminLabel, 6);
        viewsWithIds.put(R.id.ivHandRaiseAcceptReject, 7);
        viewsWithIds.put(R.id.ivHandRaiseReject, 8);
        viewsWithIds.put(R.id.ivMenuOptions, 9);
    }

    public ParticipantItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public ParticipantItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.participantLayout.setTag(null);
        this.participantName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll, which runs after this
     * initializer, replaces it with 0x8.
     */
    public long dirtyFlags = -1;
    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings does not
        // read it.
        this.position = Position;
    }
    @Override
    public void executeBindings() {
        // Copying and then zeroing under the lock means a setName arriving during the write sets
        // its bit again and gets its own pass. Trace: after construction the flags are 0x8,
        // setName makes them 0xa, and 0xa & 0xa is non-zero, so the text is set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameName = this.name;
        // 0x2: name changed, 0x8: everything invalidated
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.participantName, nameName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
