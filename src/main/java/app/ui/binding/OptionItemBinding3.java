/*
 * Binds one poll option to two text views. setOption stores an OptionData and sets bit 0x1, and v
 * sets the full-refresh bit 0x2, so mask 0x3 catches either trigger. executeBindings reads the option's text and
 * name, replaces each null with an empty string, and passes both to TextViewBindingAdapter.setText with their views. The
 * root container is kept as a field here, because the parent constructor receives only the seekbar
 * and three text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.antmedia.OptionData;
import co.stan.xxnzg.R;

public class OptionItemBinding3 extends PollResultItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekbar, 3);
        sViewsWithIds.put(R.id.percent_tv, 4);
    }
   
    public long dirtyFlags = -1;
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public OptionItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Uses five slots. Slots 3 and 4 come from sViewsWithIds, slot 0 becomes the container,
        // and slots 1 and 2 are cast to the first two text views the parent receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public OptionItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.optionText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
   
    @Override
    public void invalidateAll() {
        // Mark everything dirty so the next pass rebinds all views
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is lost. That does no harm, because
                // 0x2 alone still passes the 0x3 test in executeBindings.
                dirtyFlags = 0x2L;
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
    public void setOption(OptionData Option) {
        this.mOption = Option;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together under the lock, so a setOption call
            // during this pass marks the next pass rather than being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        co.classplus.app.data.model.antmedia.OptionData option = this.mOption;
        java.lang.String optionCount = null;
        java.lang.String optionName = null;
        boolean optionTextNull = false;
        boolean optionNameNull = false;
        java.lang.String optionCountText = null;
        java.lang.String optionNameString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null option leaves both strings null. Both fallbacks below then apply, and
                // each view is given an empty string.
                if (option != null) {
                    optionCount = option.getText();
                    optionName = option.getName();
                }

                // Note the pairing: the option's text ends up in countText and its name in
                // optionText. For example, name "Yes" with a null text gives optionText "Yes" and
                // countText "", and the local flags gain 0x8 and 0x10.
                optionTextNull = (optionCount) == (null);
                optionNameNull = (optionName) == (null);
            // Record which empty-string fallbacks are taken
            if((dirtyFlags & 0x3L) != 0) {
                if(optionTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(optionNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (optionTextNull) {
                    optionCountText = "";
                }
                else {
                    optionCountText = optionCount;
                }
                if (optionNameNull) {
                    optionNameString = "";
                }
                else {
                    optionNameString = optionName;
                }
        }
        // Same mask as the block above, so the views are written only on passes where both strings
        // were computed. On any other pass the locals would still be null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionText, optionNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, optionCountText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 18) {
            return false;
        }
        setOption((OptionData) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
