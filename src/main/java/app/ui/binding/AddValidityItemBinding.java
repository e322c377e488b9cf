/*
 * Wraps the item_add_validity layout, whose top LinearLayout is also the only view exposed, so
 * bind needs no id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.stan.xxnzg.R;

public final class AddValidityItemBinding implements ViewBinding {

  public final LinearLayout root;

  public final LinearLayout container;

  public AddValidityItemBinding(LinearLayout root, LinearLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddValidityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_validity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddValidityItemBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this explicit check is what rejects a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and root are the same object; a root of another type fails this cast with a
    // ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new AddValidityItemBinding((LinearLayout) rootView, container);
  }
}
