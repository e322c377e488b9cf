/*
 * The data-binding class of the layout that LanguageSelectionBinding binds (the class the build
 * tool generates from a <layout>): its views by name, and setVariable for the variables that
 * LanguageSelectionBinding's setters notify.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final Toolbar toolbar;

  protected BaseLayoutBinding(Object bindingComponent, View root, int localFieldCount,
      Guideline guideEnd,
      Guideline guideStart,
      RecyclerView languageRv,
      Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.languageRv = languageRv;
    this.toolbar = toolbar;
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
