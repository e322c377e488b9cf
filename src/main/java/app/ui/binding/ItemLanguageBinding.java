/*
 * Declares the data-binding contract for the item_language row: one TextView plus a LocaleModel
 * variable that concrete subclasses receive through setLocale. Instances are never built directly
 * here. Both inflate overloads hand R.layout.item_language to ViewDataBinding.inflateInternal, and
 * the data-binding library constructs the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.data.model.LocaleModel;
import co.stan.xxnzg.R;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  public final TextView languageText;

  public LocaleModel mLocale;

  public ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView languageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageText = languageText;
  }

  public abstract void setLocale(LocaleModel locale);

  public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default binding component so callers need not pass one. That
    // component is whatever was last registered with the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot is forwarded unchanged, and the explicit type argument fixes the returned
    // binding as ItemLanguageBinding.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }
}
