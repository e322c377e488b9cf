/*
 * Data-binding holder for one poll result row, exposing count, option and percent texts and a seek
 * bar, plus an OptionData variable bound through the abstract setOption. Both inflate overloads
 * load item_poll_result through ViewDataBinding.inflateInternal; the shorter one supplies the
 * default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.antmedia.OptionData;
import co.stan.xxnzg.R;

public abstract class PollResultItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView optionText;

  @NonNull
  public final AppCompatSeekBar percentSeekBar;

  @NonNull
  public final AppCompatTextView percentText;

  /**
   * Declared here for subclasses; setOption is abstract, so the subclass decides when this field
   * is written and how it reaches the views.
   */
  public OptionData mOption;

  /**
   * percentText comes before percentSeekBar in the parameters, unlike the field order, so
   * positional arguments must follow this signature.
   */
  public PollResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView countText, AppCompatTextView optionText, AppCompatTextView percentText,
      AppCompatSeekBar percentSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.optionText = optionText;
    this.percentText = percentText;
    this.percentSeekBar = percentSeekBar;
  }

  public abstract void setOption(@Nullable OptionData option);

  @NonNull
  public static PollResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_poll_result, parent, attachToParent, component);
  }
}
