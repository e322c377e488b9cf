/*
 * Data-binding base for the inline video item layout, exposing its PlayerView as a field. Both
 * static inflate methods reach ViewDataBinding.inflateInternal with no parent and without
 * attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import co.stan.xxnzg.R;

public abstract class InlineVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  public InlineVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @NonNull
  public static InlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the app-wide default binding component from DataBindingUtil, then defers to the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_inline_video, null, false, component);
  }
}
