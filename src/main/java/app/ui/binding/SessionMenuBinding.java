/*
 * A data-binding holder for a session menu: a LinearLayout root with a close button, a tab layout
 * and a fragment container. The constructor maps the view tree into a four-slot array, with the
 * root at 0 and the three children with ids at 1 to 3 as given by sViewsWithIds. It then hands
 * those children to the base class. There are no variables, so binding only clears a dirty flag;
 * invalidateAll sets the flag and hasPendingBindings reads it, all under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.stan.xxnzg.R;

import com.google.android.material.tabs.TabLayout;

public class SessionMenuBinding extends ViewDataBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootView;
    /**
     * Starts at -1, with every bit set, so a new binding reports pending work until
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1;

    // Binding indexes of the child views that have ids.
    static {
        sViewsWithIds.put(R.id.ibCloseWindow, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.fragmentContainerSessionMenu, 3);
    }

    public SessionMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public SessionMenuBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[3]
                , (ImageButton) bindings[1]
                , (TabLayout) bindings[2]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
