/*
 * Abstract data-binding class for the header bundle layout: it exposes two TextViews and two
 * string variables, and leaves both setters to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

public abstract class HeaderBundleBinding extends ViewDataBinding {
  /**
   * Unlike the views these fields are not final; setBundleTitle and setBundleSubtitle take the new
   * values.
   */
  public String bundleTitle;

  public String bundleSubtitle;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  public HeaderBundleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subtitleText = subtitleText;
  }

  public abstract void setBundleTitle(@Nullable String bundleTitle);

  public abstract void setBundleSubtitle(@Nullable String bundleSubtitle);

  /**
   * Uses the default binding component; the cast needs the view to come from
   * R.layout.item_header_bundle_layout.
   */
  public static HeaderBundleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBundleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderBundleBinding) ViewDataBinding.bind(component, view, R.layout.item_header_bundle_layout);
  }
}
