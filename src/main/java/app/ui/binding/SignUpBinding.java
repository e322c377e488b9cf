/*
 * Binds the sign-up form through the data binding library. ViewDataBinding.mapBindings scans the
 * root and fills a 25-slot array. The constructor casts each slot and passes it to the
 * SignUpBindingBase constructor, and it keeps the ConstraintLayout in slot 0 as rootContainer.
 * Pending work is held in one dirty-flag word under the object's lock. There are no bound
 * variables, so executing the bindings only clears that word.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignUpBinding extends SignUpBindingBase {

    /**
     * Null means the layout includes no other layouts for mapBindings to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Links each of 24 view ids to a slot from 1 to 24 in the mapBindings array. Slot 0 is not
     * listed; it is the root container.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.stan.xxnzg.R.id.pb_buffer, 1);
        sViewsWithIds.put(co.stan.xxnzg.R.id.iv_back, 2);
        sViewsWithIds.put(co.stan.xxnzg.R.id.scrollView, 3);
        sViewsWithIds.put(co.stan.xxnzg.R.id.parentContainer, 4);
        sViewsWithIds.put(co.stan.xxnzg.R.id.tvTitle, 5);
        sViewsWithIds.put(co.stan.xxnzg.R.id.tvSubTitle, 6);
        sViewsWithIds.put(co.stan.xxnzg.R.id.llName, 7);
        sViewsWithIds.put(co.stan.xxnzg.R.id.etName, 8);
        sViewsWithIds.put(co.stan.xxnzg.R.id.tvErrorName, 9);
        sViewsWithIds.put(co.stan.xxnzg.R.id.llEmail, 10);
        sViewsWithIds.put(co.stan.xxnzg.R.id.etEmail, 11);
        sViewsWithIds.put(co.stan.xxnzg.R.id.tvErrorEmail, 12);
        sViewsWithIds.put(co.stan.xxnzg.R.id.clMobileNO, 13);
        sViewsWithIds.put(co.stan.xxnzg.R.id.tvCountryIso, 14);
        sViewsWithIds.put(co.stan.xxnzg.R.id.viewSeparator, 15);
        sViewsWithIds.put(co.stan.xxnzg.R.id.etMobileNo, 16);
        sViewsWithIds.put(co.stan.xxnzg.R.id.tvErrorPhone, 17);
        sViewsWithIds.put(co.stan.xxnzg.R.id.tvWantToSignAsParent, 18);
        sViewsWithIds.put(co.stan.xxnzg.R.id.ivParentLoginInfo, 19);
        sViewsWithIds.put(co.stan.xxnzg.R.id.tvJoiningForStudyMessage, 20);
        sViewsWithIds.put(co.stan.xxnzg.R.id.scSignUpAsParent, 21);
        sViewsWithIds.put(co.stan.xxnzg.R.id.parent_group, 22);
        sViewsWithIds.put(co.stan.xxnzg.R.id.btnNext, 23);
        sViewsWithIds.put(co.stan.xxnzg.R.id.tvLoggingMessage, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 1.
     */
    public long mDirtyFlags = -1L;

    public SignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 is the array length: the root in slot 0 plus the 24 slots from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not the slot order. For example,
        // btnNext is read from slot 23 but passed first, and pbBuffer comes from slot 1. Each slot
        // is cast only when it is non-null, so a view the layout lacks is passed as null.
        super(bindingComponent, root, 0
                , bindings[23] != null ? (android.widget.Button) bindings[23] : null //  btnNext
                , bindings[13] != null ? (androidx.constraintlayout.widget.ConstraintLayout) bindings[13] : null //  clMobileNO
                , bindings[11] != null ? (android.widget.EditText) bindings[11] : null //  etEmail
                , bindings[16] != null ? (android.widget.EditText) bindings[16] : null //  etMobileNo
                , bindings[8] != null ? (android.widget.EditText) bindings[8] : null //  etName
                , bindings[2] != null ? (android.widget.ImageView) bindings[2] : null //  ivBack
                , bindings[19] != null ? (android.widget.ImageView) bindings[19] : null //  ivParentLoginInfo
                , bindings[10] != null ? (android.widget.LinearLayout) bindings[10] : null //  llEmail
                , bindings[7] != null ? (android.widget.LinearLayout) bindings[7] : null //  llName
                , bindings[4] != null ? (androidx.constraintlayout.widget.ConstraintLayout) bindings[4] : null //  parentContainer
                , bindings[22] != null ? (androidx.constraintlayout.widget.Group) bindings[22] : null //  parent_group
                , bindings[1] != null ? (android.widget.ProgressBar) bindings[1] : null //  pbBuffer
                , bindings[21] != null ? (androidx.appcompat.widget.SwitchCompat) bindings[21] : null //  scSignUpAsParent
                , bindings[3] != null ? (android.widget.ScrollView) bindings[3] : null //  scrollView
                , bindings[14] != null ? (android.widget.TextView) bindings[14] : null //  tvCountryIso
                , bindings[12] != null ? (androidx.appcompat.widget.AppCompatTextView) bindings[12] : null //  tvErrorEmail
                , bindings[9] != null ? (androidx.appcompat.widget.AppCompatTextView) bindings[9] : null //  tvErrorName
                , bindings[17] != null ? (androidx.appcompat.widget.AppCompatTextView) bindings[17] : null //  tvErrorPhone
                , bindings[20] != null ? (android.widget.TextView) bindings[20] : null //  tvJoiningForStudyMessage
                , bindings[24] != null ? (android.widget.TextView) bindings[24] : null //  tvLoggingMessage
                , bindings[6] != null ? (android.widget.TextView) bindings[6] : null //  tvSubTitle
                , bindings[5] != null ? (android.widget.TextView) bindings[5] : null //  tvTitle
                , bindings[18] != null ? (android.widget.TextView) bindings[18] : null //  tvWantToSignAsParent
                , bindings[15] != null ? (android.view.View) bindings[15] : null //  viewSeparator
        );
        // Slot 0 is cast with no null check, so this line depends on mapBindings having found the
        // root.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root container.
        this.rootContainer.setTag(null);

        // Links root to this binding before the first rebind request is made.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing has to be written to the views, so this only resets the flags to 0, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings and invalidateAll hold while
        // writing them.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending. The rebind is requested after the lock is
            // released.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
