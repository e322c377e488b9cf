/*
 * Wraps a single list row holding a radio button inside a vertical container and gives typed
 * access to both. inflate builds the row and passes it to bind, which looks up the two children in
 * order and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleEnvItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVerticalContainer;

  @NonNull
  public final RadioButton rbName;

  public SingleEnvItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVerticalContainer, @NonNull RadioButton rbName) {
    this.rootView = rootView;
    this.llVerticalContainer = llVerticalContainer;
    this.rbName = rbName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleEnvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so the row itself reaches bind, not parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEnvItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.ll_vertical_container;
      LinearLayout llVerticalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalContainer == null) {
        break missingId;
      }

      id = R.id.rb_name;
      RadioButton rbName = ViewBindings.findChildViewById(rootView, id);
      if (rbName == null) {
        break missingId;
      }

      // Reached only when both lookups found views; the root must also be a LinearLayout, or the
      // cast throws.
      return new SingleEnvItemBinding((LinearLayout) rootView, llVerticalContainer, rbName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
