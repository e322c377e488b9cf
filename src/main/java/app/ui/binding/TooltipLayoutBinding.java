/*
 * Data-binding base for the tooltip layout, exposing two text views and the tooltip's
 * ConstraintLayout. Its static inflate methods create the layout through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

public abstract class TooltipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  /**
   * The binding component, root and local field count are passed straight to ViewDataBinding
   * before the three view fields are stored.
   */
  public TooltipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText, ConstraintLayout tooltipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tooltipLayout = tooltipLayout;
  }

  @NonNull
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil as the default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tooltip is inflated with no parent and is not attached, so the caller must place the
    // returned root into a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.grow_institute_tooltip_layout, null, false, component);
  }
}
