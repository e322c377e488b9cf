/*
 * Data binding of item_section_layout, the divider row between the bundle's two sections: a
 * LinearLayout whose divisionEmblemText shows the divider's text. The layout has no variables, so
 * there is nothing to rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

public class SectionLayoutBinding extends ViewDataBinding {
  /**
   * Maps each id-bearing view to its slot in the bindings array: division_emblem_text goes to slot
   * 1, and slot 0 is read as the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.division_emblem_text, 1);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView divisionEmblemText;

  public SectionLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a two-slot array, one slot for the root and one
    // for the text, which the private constructor then casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SectionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.divisionEmblemText = (TextView) bindings[1];
    // Clearing the root's tag and then calling setRootTag links this binding to its root view so
    // it can be looked up from that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false for every id tells the caller that no variable was set.
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
