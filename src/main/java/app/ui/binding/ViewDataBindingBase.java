/*
 * The data-binding class of the layout that SessionMenuBinding binds (the class the build tool
 * generates from a <layout>): its views by name, and setVariable for the variables that
 * SessionMenuBinding's setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewDataBindingBase extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerSessionMenu;

  @NonNull
  public final ImageButton ibCloseWindow;

  @NonNull
  public final TabLayout tabLayout;

  protected ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount,
      FragmentContainerView fragmentContainerSessionMenu,
      ImageButton ibCloseWindow,
      TabLayout tabLayout) {
    super(bindingComponent, root, localFieldCount);
    this.fragmentContainerSessionMenu = fragmentContainerSessionMenu;
    this.ibCloseWindow = ibCloseWindow;
    this.tabLayout = tabLayout;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
