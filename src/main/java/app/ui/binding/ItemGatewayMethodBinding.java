/*
 * Binds one gateway-method row: an icon and a name under a LinearLayout root. inflate creates the
 * row and defers to bind, which looks up both children in order. bind builds the binding only when
 * each child is present and otherwise throws with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** View binding of R.layout.item_gateway_method. */
public final class ItemGatewayMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMethodIcon;

  @NonNull
  public final TextView tvMethodName;

  private ItemGatewayMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMethodIcon, @NonNull TextView tvMethodName) {
    this.rootView = rootView;
    this.ivMethodIcon = ivMethodIcon;
    this.tvMethodName = tvMethodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens separately, so the same
    // bind path runs either way.
    View root = inflater.inflate(R.layout.item_gateway_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayMethodBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the name, and id is reassigned before each check. So when both
    // are absent, the message names iv_method_icon, the first one tried.
    missingId: {
      id = R.id.iv_method_icon;
      ImageView ivMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMethodIcon == null) {
        break missingId;
      }

      id = R.id.tv_method_name;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      return new ItemGatewayMethodBinding((LinearLayout) rootView, ivMethodIcon, tvMethodName);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
