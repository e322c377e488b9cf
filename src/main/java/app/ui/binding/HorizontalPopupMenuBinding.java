/*
 * Binds a horizontal popup menu from horizontal_popup_menu. Its LinearLayout root holds one
 * LinearLayout child, the menu container. inflate builds the tree and calls bind, which looks up
 * that single child and throws naming its id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalPopupMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout menuContainer;

  public HorizontalPopupMenuBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout menuContainer) {
    this.root = root;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HorizontalPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the root as the return value, and the manual addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.horizontal_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalPopupMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_container;
      LinearLayout menuContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      return new HorizontalPopupMenuBinding((LinearLayout) rootView, menuContainer);
    }
    // Only menu_container can reach this point, since it is the sole lookup, and the exception
    // then names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
