/*
 * Concrete data binding for a posters screen whose CoordinatorLayout root holds a toolbar slot,
 * share title and edit texts, a divider, filter and poster lists and a swipe refresh layout. The
 * first constructor maps the view tree into an eight-slot array using sViewsWithIds. The second
 * constructor casts those slots and hands them to PostersFragmentBinding. dirtyFlags tracks
 * pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

public class PostersFragmentBinding2 extends PostersFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root and these ids fill slots 1 to 7, matching the 8 passed to mapBindings;
    // the second constructor reads each slot by these indices.
    sViewsWithIds.put(R.id.emptyStateLayout, 1);
    sViewsWithIds.put(R.id.share_title, 2);
    sViewsWithIds.put(R.id.edit_share_post, 3);
    sViewsWithIds.put(R.id.viewDivider, 4);
    sViewsWithIds.put(R.id.rvFilters, 5);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    sViewsWithIds.put(R.id.postersRecyclerView, 7);
  }

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * It starts at -1, so hasPendingBindings reports true even before invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public PostersFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public PostersFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, mapped from emptyStateLayout, is wrapped with ImageTextLayoutBinding.bind only when present;
    // an empty slot passes null.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (bindings[1] != null) ? ImageTextLayoutBinding.bind((View) bindings[1]) : null
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (android.view.View) bindings[4]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          return dirtyFlags != 0;
      }
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    requestRebind();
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
