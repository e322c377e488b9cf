/*
 * The data-binding implementation of item_header_bundle_layout (the class the build tool generates
 * for HeaderBundleBinding): the bundle's title goes to headerText and its subtitle to subtitleText.
 * Each setter stores its value, marks its bit dirty and requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HeaderBundleBindingImpl extends HeaderBundleBinding {
  /** BR ids of the two variables, as their setters notify them. */
  private static final int BR_BUNDLE_TITLE = 1;
  private static final int BR_BUNDLE_SUBTITLE = 2;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private String bundleTitle;

  @Nullable
  private String bundleSubtitle;

  // 0x1: title changed, 0x2: subtitle changed, 0x4: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings walks the layout and fills an array of 3 views: slot 0 is the root LinearLayout,
   * and slots 1 and 2 are the two text views passed to the base class.
   */
  public HeaderBundleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private HeaderBundleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The bound views' layout tags are cleared, and setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    this.headerText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the all-ones initial flags with 0x4, so the first executeBindings
    // sets both texts.
    invalidateAll();
  }

  @Override
  public void setBundleTitle(@Nullable String bundleTitle) {
    this.bundleTitle = bundleTitle;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR_BUNDLE_TITLE);
    requestRebind();
  }

  @Override
  public void setBundleSubtitle(@Nullable String bundleSubtitle) {
    this.bundleSubtitle = bundleSubtitle;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR_BUNDLE_SUBTITLE);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id other than the two BR ids, which tells the caller this layout does
    // not use that variable. A value that is not a String throws a ClassCastException.
    if (variableId == BR_BUNDLE_TITLE) {
      setBundleTitle((String) variable);
    } else if (variableId == BR_BUNDLE_SUBTITLE) {
      setBundleSubtitle((String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are read and cleared under the lock, so a setter that runs during the bind marks
      // its change for the next pass instead of having it lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 means the title changed or a full rebind is due. Example: after only setBundleSubtitle
    // the flags are 0x2; 0x2 & 0x5 is 0, so headerText is left alone, while 0x2 & 0x6 is non-zero
    // and subtitleText is set.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(headerText, bundleTitle);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(subtitleText, bundleSubtitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Non-zero while a change or a full rebind is waiting for executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
