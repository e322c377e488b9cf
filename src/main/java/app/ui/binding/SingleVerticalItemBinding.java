/*
 * Binds a vertical item made of a LinearLayout root with a RadioGroup and a name text. inflate
 * creates the view, optionally adds it to parent and calls bind. bind requires both children and
 * otherwise throws with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SingleVerticalItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup urlGroup;

  @NonNull
  public final TextView nameText;

  public SingleVerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup urlGroup, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.urlGroup = urlGroup;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach fixed to false gives the root layout params from
    // parent. The view joins parent only in the branch below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_single_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleVerticalItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rg_url_group;
      RadioGroup urlGroup = ViewBindings.findChildViewById(rootView, id);
      if (urlGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new SingleVerticalItemBinding((LinearLayout) rootView, urlGroup, nameText);
    }
    // If only tv_name is absent, rg_url_group was found first, so the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
