/*
 * A data binding for a ConstraintLayout root with an image and two text views that binds no
 * expressions. The static table gives the three children slots 1 to 3 and slot 0 is the root,
 * while executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PageInfoBinding extends LoginPagerBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(co.stan.xxnzg.R.id.iv_page_info, 1);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tv_page_info, 2);
    sViewsWithIds.put(co.stan.xxnzg.R.id.tv_page_info_subheading, 3);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public PageInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills four slots: index 0 for the root and 1 to 3 from the id table. sIncludes
    // is null because nothing is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public PageInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing is bound. It stays set until executeBindings clears
        // it, so hasPendingBindings reports true in between.
        dirtyFlags = 0x1L;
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
  public void executeBindings() {
    // nothing is bound here; only the pending state is cleared
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
  /**
   * Field initializers run before the constructor body, so this all-ones start is in place until
   * invalidateAll replaces it with 1.
   */
  public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
