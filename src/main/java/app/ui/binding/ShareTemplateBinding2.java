/*
 * Holds a share dialog layout with 53 view slots and no bound variables, so its binding pass has
 * nothing to write. The constructor has mapBindings fill slots 1 to 52 from the id table and casts
 * each one to the type the parent constructor expects. It keeps slot 0 as the scroll root and
 * finally calls invalidateAll. invalidateAll sets the single dirty bit 0x1, hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

public class ShareTemplateBinding2 extends DialogShareBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout's groups. Slots 1 to 3 are the close button, card and main
     * image. Slots 4 to 13 follow clTemplateType1, 14 to 23 follow clTemplateType2, and 24 to 37
     * follow clTemplateType3. Slots 38 to 40 are the title, description and blank view, and 41 to
     * 52 are the three cta rows, each with its container, icon and label.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.cvContent, 2);
        sViewsWithIds.put(R.id.ivMainContentImage, 3);
        sViewsWithIds.put(R.id.clTemplateType1, 4);
        sViewsWithIds.put(R.id.bgImage, 5);
        sViewsWithIds.put(R.id.frontImage, 6);
        sViewsWithIds.put(R.id.tvTitle1, 7);
        sViewsWithIds.put(R.id.tvTitle2, 8);
        sViewsWithIds.put(R.id.ivPhone, 9);
        sViewsWithIds.put(R.id.ivLogo, 10);
        sViewsWithIds.put(R.id.tvOrgName, 11);
        sViewsWithIds.put(R.id.tvAppNameSubtitle, 12);
        sViewsWithIds.put(R.id.blankView2, 13);
        sViewsWithIds.put(R.id.clTemplateType2, 14);
        sViewsWithIds.put(R.id.bgImageType2, 15);
        sViewsWithIds.put(R.id.frontImageType2, 16);
        sViewsWithIds.put(R.id.tvTitle1Type2, 17);
        sViewsWithIds.put(R.id.tvTitle2Type2, 18);
        sViewsWithIds.put(R.id.ivPhoneType2, 19);
        sViewsWithIds.put(R.id.ivLogoType2, 20);
        sViewsWithIds.put(R.id.tvOrgNameType2, 21);
        sViewsWithIds.put(R.id.tvAppNameSubtitleType2, 22);
        sViewsWithIds.put(R.id.blankView2Type2, 23);
        sViewsWithIds.put(R.id.clTemplateType3, 24);
        sViewsWithIds.put(R.id.bgImageType3, 25);
        sViewsWithIds.put(R.id.tvTitle1Type3, 26);
        sViewsWithIds.put(R.id.tvTitle2Type3, 27);
        sViewsWithIds.put(R.id.tvTitle3Type3, 28);
        sViewsWithIds.put(R.id.tvTitle4Type3, 29);
        sViewsWithIds.put(R.id.tvMaxMarks, 30);
        sViewsWithIds.put(R.id.tvTitle5Type3, 31);
        sViewsWithIds.put(R.id.tvTitle6Type3, 32);
        sViewsWithIds.put(R.id.ivPhoneType3, 33);
        sViewsWithIds.put(R.id.ivLogoType3, 34);
        sViewsWithIds.put(R.id.tvOrgNameType3, 35);
        sViewsWithIds.put(R.id.tvAppNameSubtitleType3, 36);
        sViewsWithIds.put(R.id.blankView2Type3, 37);
        sViewsWithIds.put(R.id.tvTitle, 38);
        sViewsWithIds.put(R.id.tvDescription, 39);
        sViewsWithIds.put(R.id.blankView, 40);
        sViewsWithIds.put(R.id.cta1, 41);
        sViewsWithIds.put(R.id.llWhatsAppButton, 42);
        sViewsWithIds.put(R.id.ivWhatsAppIcon, 43);
        sViewsWithIds.put(R.id.tvWhatsAppShare, 44);
        sViewsWithIds.put(R.id.cta2, 45);
        sViewsWithIds.put(R.id.llDownloadButton, 46);
        sViewsWithIds.put(R.id.ivDownloadIcon, 47);
        sViewsWithIds.put(R.id.tvDownload, 48);
        sViewsWithIds.put(R.id.cta3, 49);
        sViewsWithIds.put(R.id.llShareButton, 50);
        sViewsWithIds.put(R.id.ivShare, 51);
        sViewsWithIds.put(R.id.tvShare, 52);
    }
   
    public long dirtyFlags = -1;
    public final android.widget.ScrollView scrollRoot;

    public ShareTemplateBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 53 must stay one more than the highest slot in sViewsWithIds (52), or the
        // mapped array cannot hold every view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    public ShareTemplateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first is bindings[5] (bgImage) and the eleventh is bindings[1] (closeButton). Adding
        // or moving a view means changing the id table, the slot count and this list together.
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[44]
            );
        // Slot 0 has no entry in the id table. It is kept here as a ScrollView field instead of
        // going to the parent.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
   
    @Override
    public void invalidateAll() {
        // Mark everything dirty so the next pass rebinds all views
        synchronized(this) {
                // 0x1 is the only flag this class uses; it is set here and cleared by executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
   
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after each later invalidateAll call.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; only the pending flags are cleared
        synchronized(this) {
            // No snapshot is taken, because no bit is tested before clearing.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
