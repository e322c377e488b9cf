/*
 * Binds one bundle recommendation row from a Key: the title, price and tag text views receive the
 * key's name, its label's text and its course description. setKey stores the key, sets dirty bit
 * 0x4 and then calls into the superclass. executeBindings takes and clears the dirty bits under the lock, reads
 * the key outside it, and writes the three text views whenever bit 0x4 or 0x8 was set.
 * sViewsWithIds places seventeen views in slots 4 to 20; slots 0 to 3 are not listed there.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.bundlerecommendation.Key;
import co.classplus.app.data.model.bundlerecommendation.Label;
import co.stan.xxnzg.R;

public class ItemBundleRecommendationBindingImpl extends databinding.RecommendCourseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs fill slots 4 through 20, so together with slots 0 to 3 the array needs 21 entries, the
     * count passed in the first constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_main, 4);
        sViewsWithIds.put(R.id.img_Thumbnail, 5);
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.course_title, 7);
        sViewsWithIds.put(R.id.ll_subheading, 8);
        sViewsWithIds.put(R.id.img_subheading_icon, 9);
        sViewsWithIds.put(R.id.ll_emblem, 10);
        sViewsWithIds.put(R.id.price_layout, 11);
        sViewsWithIds.put(R.id.tv_price_text, 12);
        sViewsWithIds.put(R.id.tv_striked_price_text, 13);
        sViewsWithIds.put(R.id.tv_off_percent_text, 14);
        sViewsWithIds.put(R.id.rl_Addition, 15);
        sViewsWithIds.put(R.id.iv_course_cart_status, 16);
        sViewsWithIds.put(R.id.tv_course_cart_status, 17);
        sViewsWithIds.put(R.id.ll_left_label, 18);
        sViewsWithIds.put(R.id.tv_left_label, 19);
        sViewsWithIds.put(R.id.iv_left_label_triangle, 20);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemBundleRecommendationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ItemBundleRecommendationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[16]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        // The root RelativeLayout from slot 0 is kept in this class's own field instead of being
        // passed to the superclass constructor.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setKey(Key key) {
        this.mKey = key;
        synchronized(this) {
            // Bit 0x4 records a key change; executeBindings tests it through mask 0xc together with bit 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setKey that arrives while the
            // views are being written sets 0x4 again and is not lost.
            mDirtyFlags = 0;
        }
        Key key = mKey;
        String keyName = null;
        Label keyLabel = null;
        String keyLabelText = null;
        String keyCourseDescription = null;

        // 0xc is 0x4 | 0x8, so either a key change or a full rebind refreshes all three texts;
        // after invalidateAll sets 0x8, dirtyFlags & 0xc is 8, which is non-zero.
        long dirtyFlagsOrMask = 0xcL;
        if ((dirtyFlags & dirtyFlagsOrMask) != 0) {
            // A null key leaves the name and description null, and String.valueOf then turns each
            // into the text "null" shown in the title and tag; the label text does not go through
            // valueOf and stays null.
            if (key != null) {
                // read key.name
                keyName = key.getName();
                // read key.label
                keyLabel = key.getLabel();
                // read key.courseDescription
                keyCourseDescription = key.getCourseDescription();
            }


            // read key.label.text
            keyLabelText = (keyLabel) != null ? keyLabel.getText() : null;
            // read String.valueOf(key.name)
            keyName = String.valueOf(keyName);
            // read String.valueOf(key.courseDescription)
            keyCourseDescription = String.valueOf(keyCourseDescription);
        }
        // The same mask is tested again to gate the writes, so a pass where only bits outside 0xc
        // are set neither reads the key nor writes any view.
        if ((dirtyFlags & dirtyFlagsOrMask) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, keyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, keyLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, keyCourseDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll assigns 0x8 rather than OR-ing it in; 0x8 alone still selects all three texts
            // through the 0xc mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // 0x4L: key changed, 0x8L: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 2) {
            return false;
        }
        setKey((Key) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
