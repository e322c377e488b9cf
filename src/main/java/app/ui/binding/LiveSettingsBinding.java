/*
 * Data-binding implementation of the live settings screen. The first constructor maps the inflated
 * view tree into a 33-slot array using the id-to-index table. The second constructor casts each
 * slot to the typed field the parent class expects and then marks the binding for a rebind.
 * mDirtyFlags, guarded by synchronized blocks, is the only state that changes afterwards.
 * invalidateAll raises the flags, hasPendingBindings reports them, and executeBindings just clears
 * them, because no expressions write to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.liveclass.viewmodel.SettingsViewModel;

import co.classplus.app.ui.antmedia.ui.session.views.StepProgressBar;
import co.stan.xxnzg.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class LiveSettingsBinding extends SettingsFragmentBinding {
    /**
     * Null means this layout has no included sub-layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. Every read and write of this field is done inside
     * synchronized (this).
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    // view id -> index in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.ivOptionMenu, 1);
        sViewsWithIds.put(R.id.tvOptionMenuName, 2);
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.groupRaiseHand, 4);
        sViewsWithIds.put(R.id.groupRaiseHandRequest, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.textView3, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.tvChatDescription, 10);
        sViewsWithIds.put(R.id.tvPrivateChat, 11);
        sViewsWithIds.put(R.id.tvPrivateChatDescription, 12);
        sViewsWithIds.put(R.id.switchHandRaise, 13);
        sViewsWithIds.put(R.id.switchRepliesChat, 14);
        sViewsWithIds.put(R.id.switchPrivateChat, 15);
        sViewsWithIds.put(R.id.tvHandRaiseRequest, 16);
        sViewsWithIds.put(R.id.tvHandRaiseNotificationDescription, 17);
        sViewsWithIds.put(R.id.viewBorder, 18);
        sViewsWithIds.put(R.id.switchHandRaiseRequest, 19);
        sViewsWithIds.put(R.id.tvNotificationSound, 20);
        sViewsWithIds.put(R.id.switchNotificationSound, 21);
        sViewsWithIds.put(R.id.viewBorder1, 22);
        sViewsWithIds.put(R.id.tvVideoAndAudio, 23);
        sViewsWithIds.put(R.id.ivVideoAndAudioUp, 24);
        sViewsWithIds.put(R.id.icCamera, 25);
        sViewsWithIds.put(R.id.spCameraType, 26);
        sViewsWithIds.put(R.id.icCameraDownArrow, 27);
        sViewsWithIds.put(R.id.icMic, 28);
        sViewsWithIds.put(R.id.spMicType, 29);
        sViewsWithIds.put(R.id.icMicDownArrow, 30);
        sViewsWithIds.put(R.id.spbVoiceStrength, 31);
        sViewsWithIds.put(R.id.grpVideoAudio, 32);
    }

    public LiveSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 receives the root layout and slots 1 to 32 receive the views listed in
        // sViewsWithIds, so 33 is the size needed for indices 0 to 32.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(SettingsViewModel settingsViewModel) {
        // Only stores the model. No dirty flag is raised and no rebind is requested, so a later
        // model change does not by itself make hasPendingBindings return true.
        this.mViewModel = settingsViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags without touching any view, so after this call hasPendingBindings
            // returns false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true. The rebind is requested outside the
            // lock, once the flags are set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public LiveSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each index must match the table in the static block. For example, objArr[4] is
        // groupRaiseHand and objArr[31] is spbVoiceStrength. The casts must follow the order of
        // the parent constructor's parameters, or the wrong view lands in a field, or the cast
        // throws.
        super(bindingComponent, view, 0, (Group) objArr[4], (Group) objArr[5], (Group) objArr[32], (ImageView) objArr[25], (ImageView) objArr[27], (ImageView) objArr[28], (ImageView) objArr[30], (ImageView) objArr[1], (ImageView) objArr[24], (Spinner) objArr[26], (Spinner) objArr[29], (StepProgressBar) objArr[31], (SwitchMaterial) objArr[13], (SwitchMaterial) objArr[19], (SwitchMaterial) objArr[21], (SwitchMaterial) objArr[15], (SwitchMaterial) objArr[14], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[17], (TextView) objArr[16], (TextView) objArr[20], (TextView) objArr[2], (TextView) objArr[11], (TextView) objArr[12], (TextView) objArr[23], (View) objArr[8], (View) objArr[3], (View) objArr[18], (View) objArr[22]);
        // Setting the flags to -1 turns every bit on. invalidateAll below then replaces this with
        // its own nonzero value.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clearing the tag on the root layout and calling setRootTag(view) leave the binding
        // associated with the root view for later lookups through the data-binding library.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
