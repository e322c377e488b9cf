/*
 * The data-binding class of the layout that RaiseHandInfoBinding binds (the class the build tool
 * generates from a <layout>): its views by name, its variables, and setVariable for the variables
 * that RaiseHandInfoBinding's setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RaisedHandItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llRaiseHandBG;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @Nullable
  public String message;

  @Nullable
  public String title;

  protected RaisedHandItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivInfo,
      LinearLayout llRaiseHandBG,
      TextView tvTitle,
      TextView tvMessage) {
    super(bindingComponent, root, localFieldCount);
    this.ivInfo = ivInfo;
    this.llRaiseHandBG = llRaiseHandBG;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
  }

  public abstract void setMessage(@Nullable String value);

  public abstract void setTitle(@Nullable String value);

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 16) {
      setMessage((String) variable);
      return true;
    }
    if (variableId == 17) {
      setTitle((String) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
