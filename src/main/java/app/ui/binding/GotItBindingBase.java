/*
 * The data-binding class of the layout that GotItBinding binds (the class the build tool generates
 * from a <layout>): its views by name, and setVariable for the variables that GotItBinding's
 * setters notify.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GotItBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView bGotIt;

  @NonNull
  public final LinearLayout container;

  protected GotItBindingBase(Object bindingComponent, View root, int localFieldCount,
      TextView bGotIt,
      LinearLayout container) {
    super(bindingComponent, root, localFieldCount);
    this.bGotIt = bGotIt;
    this.container = container;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** --- livechat --- the got-it button, as LiveChatFragment names it. */
  public TextView getTvGotIt() { return bGotIt; }

  /** The HMS chat panel's name of the got-it button. */
  public TextView getBtnGotIt() { return bGotIt; }
}
