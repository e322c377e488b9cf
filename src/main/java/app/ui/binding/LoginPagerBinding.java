/*
 * Declares the data-binding class for one layout, holding an image view and two text views as
 * final fields. The static inflate methods delegate to ViewDataBinding.inflateInternal, which
 * inflates the layout and returns an instance of a concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.stan.xxnzg.R;

public abstract class LoginPagerBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final TextView subtitleView;

  public final TextView titleView;

  public LoginPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView subtitleView, TextView titleView) {
    // The binding component, root and local field count go straight to ViewDataBinding; this class
    // only stores the three views.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static LoginPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPagerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginPagerBinding>inflateInternal(inflater, R.layout.fragment_login_pager, root, attachToRoot, component);
  }
}
