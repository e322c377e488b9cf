/*
 * Binds a RelativeLayout holding a tab strip, a ViewPager and a child view with ID
 * layout_error_new, which is wrapped in its own ErrorStateBinding so callers reach that part's
 * views through errorLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.stan.xxnzg.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentDynamicStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding built from the view with ID layout_error_new.
   */
  @NonNull
  public final ErrorStateBinding errorLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  public FragmentDynamicStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorStateBinding errorLayout, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here, so callers must name a parent or pass null
   * explicitly; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentDynamicStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_error_new;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // ErrorStateBinding.bind runs as soon as its root is found, before tabs and viewPager are
      // looked up, so whatever it does with that subtree happens first.
      ErrorStateBinding errorBinding = ErrorStateBinding.bind(layoutError);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentDynamicStoreBinding((RelativeLayout) rootView, errorBinding, tabs,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
