/*
 * Wraps the layout_dynamic_screen tree in typed fields: a CoordinatorLayout holding a toolbar, a
 * floating action button and a FrameLayout container. Both inflate overloads lead to bind, which
 * requires all three children and throws naming the first one missing. The container is only
 * exposed here; this binding places nothing inside it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutDynamicScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerDynamicScreen;

  @NonNull
  public final FloatingActionButton fabDynamicScreen;

  @NonNull
  public final Toolbar toolbar;

  public LayoutDynamicScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerDynamicScreen,
      @NonNull FloatingActionButton fabDynamicScreen, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerDynamicScreen = containerDynamicScreen;
    this.fabDynamicScreen = fabDynamicScreen;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached screen. With a null parent and false, nothing is attached and the
    // root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the CoordinatorLayout root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.layout_dynamic_screen, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicScreenBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view. The
    // order checked is container, then FAB, then toolbar.
    missingId: {
      id = R.id.containerDynamicScreen;
      FrameLayout containerDynamicScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerDynamicScreen == null) {
        break missingId;
      }

      // The result is assigned to a FloatingActionButton field from the Material library. The view
      // under this id in the layout must therefore be that type, or the assignment fails with a
      // ClassCastException.
      id = R.id.fabDynamicScreen;
      FloatingActionButton fabDynamicScreen = ViewBindings.findChildViewById(rootView, id);
      if (fabDynamicScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so bind only accepts a tree whose top view is a
      // CoordinatorLayout.
      return new LayoutDynamicScreenBinding((CoordinatorLayout) rootView, containerDynamicScreen,
          fabDynamicScreen, toolbar);
    }
    // Only reached through a break. For example, if the toolbar is absent, the message carries the
    // resource name of toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
