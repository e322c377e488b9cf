/*
 * Declares the data-binding holder for the item_poll_option layout: a radio button, a text view
 * and a slot for an OptionData variable. The class is abstract, and setOption is left to a
 * concrete subclass. Instances come only from inflate, which goes through
 * ViewDataBinding.inflateInternal rather than a hand-written bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.antmedia.OptionData;
import co.stan.xxnzg.R;

public abstract class ItemPollOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Public field for the option variable. How setOption fills it and applies it to the views is
   * decided by the implementing subclass.
   */
  public OptionData mOption;

  public ItemPollOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView text, AppCompatRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.radioButton = radioButton;
  }

  public abstract void setOption(@Nullable OptionData option);

  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default binding component, for callers that have no
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach decision is passed straight to inflateInternal, together with the layout id and
    // the component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_poll_option, root, attachToRoot,
        component);
  }
}
