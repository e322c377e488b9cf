/*
 * Displays a poll option in the text view inherited from ItemPollOptionBinding, using the
 * OptionData's text or, when that text is null or empty, its index. setOption stores the option
 * and sets dirty bit 1, and invalidateAll replaces the flags with bit 2. Either one requests a
 * rebind. executeBindings later reads and clears the flags under the object lock and writes the
 * text only if bit 1 or 2 was set. The constructor ends with invalidateAll so that the first
 * binding pass fills the text even before any option is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.classplus.app.data.model.antmedia.OptionData;
import co.stan.xxnzg.R;

public class OptionItemBinding2 extends ItemPollOptionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the radio button's id to slot 2 of the array that mapBindings fills. Slots 0 and 1 hold
     * the root layout and the text view, which are located without this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public OptionItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout, the text view and the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OptionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatRadioButton) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOption(OptionData option2) {
        this.mOption = option2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OptionData option2 = this.mOption;
        // Only bits 1 (option set) and 2 (full invalidate) trigger recomputation. Bits 4 to 32 are
        // set only inside this method, to record which branch was taken.
        long dirtyFlags1 = dirtyFlags & 3;
        boolean textIsEmpty = true;
        String displayText = null;
        boolean showIndex = false;
        String optionText;
        boolean textIsNull;
        if (dirtyFlags1 != 0) {
            if (option2 != null) {
                optionText = option2.getText();
            } else {
                optionText = null;
            }
            textIsNull = optionText == null;
            if (dirtyFlags1 != 0) {
                if (textIsNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        } else {
            optionText = null;
            textIsNull = false;
        }
        // Runs isEmpty only when bit 16 marked the text as non-null, so a null text never reaches
        // it.
        boolean textIsBlank = (dirtyFlags & 16) != 0 && optionText != null ? optionText.isEmpty() : false;
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {
            if (!textIsNull) {
                // Example: text "" gives textIsBlank true, so showIndex is true and the index is
                // shown. Text "A" gives false, so "A" is shown. A null option leaves textIsEmpty
                // true, but optionIndex stays null, so the view is cleared.
                textIsEmpty = textIsBlank;
            }
            if (dirtyFlags2 != 0) {
                if (textIsEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            showIndex = textIsEmpty;
        }
        // Reads the index only when bit 8 chose the index branch and an option exists.
        String optionIndex = (dirtyFlags & 8) != 0 && option2 != null ? option2.getIndex() : null;
        long dirtyFlags3 = dirtyFlags & 3;
        if (dirtyFlags3 != 0) {
            // Falls back to the option's index when its text is null or empty
            displayText = showIndex ? optionIndex : optionText;
        }
        if (dirtyFlags3 != 0) {
            TextViewBindingAdapter.setText(this.text, displayText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit counts, including bit 2 left by invalidateAll before the first
            // pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 1. Bit 2 alone still makes
            // executeBindings reread the current option.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.rb_option, 2);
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
