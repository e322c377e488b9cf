/*
 * Binds item_filter_checkbox, a row holding a checkbox and a label. bind finds the two children by
 * id and throws on the first one that is missing. The root is exposed twice, as rootView and as
 * layoutRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemFilterCheckboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox filterCheckbox;

  @NonNull
  public final TextView filterName;

  /**
   * layoutRoot is the same object as rootView rather than a child, so it needs no lookup and can
   * never be missing.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  public ItemFilterCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox filterCheckbox, @NonNull TextView filterName,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.filterCheckbox = filterCheckbox;
    this.filterName = filterName;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without being attached. It is added to parent only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_filter_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_checkbox;
      CheckBox filterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // This is a cast, not a search: if the root is not a LinearLayout, ClassCastException is
      // thrown here, before the constructor runs.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new ItemFilterCheckboxBinding((LinearLayout) rootView, filterCheckbox, filterName,
          layoutRoot);
    }
    // Only filter_checkbox or filter_name can appear in this message, since they are the only ids
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
