/*
 * The data-binding class of the layout that CardItemBinding binds (the class the build tool
 * generates from a <layout>): its views by name, and setVariable for the variables that
 * CardItemBinding's setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  protected CardItemBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton btn,
      AppCompatImageView ivLogo,
      TextView tvDescription,
      TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.btn = btn;
    this.ivLogo = ivLogo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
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
