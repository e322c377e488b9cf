/*
 * Wraps the activity_notification_detail layout: inflate builds the tree, and bind looks up three
 * views plus one included sub-layout. It wraps that sub-layout in its own NotificationItemBinding
 * before the constructor stores everything as public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class NotificationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the sub-layout with ID layout_item_notification, not a plain view.
   */
  @NonNull
  public final NotificationItemBinding layoutItemNotification;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreatedBy;

  public NotificationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NotificationItemBinding layoutItemNotification, @NonNull RecyclerView rvRecipients,
      @NonNull Toolbar toolbar, @NonNull TextView tvCreatedBy) {
    this.rootView = rootView;
    this.layoutItemNotification = layoutItemNotification;
    this.rvRecipients = rvRecipients;
    this.toolbar = toolbar;
    this.tvCreatedBy = tvCreatedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      // The sub-layout is fetched as a plain View first, because NotificationItemBinding.bind
      // needs its own root.
      id = R.id.layout_item_notification;
      View layoutItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemNotification == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind leaves the method directly, without reaching
      // the error path below that names id.
      NotificationItemBinding binding_layoutItemNotification = NotificationItemBinding.bind(layoutItemNotification);

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new NotificationDetailBinding((LinearLayout) rootView, binding_layoutItemNotification,
          rvRecipients, toolbar, tvCreatedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
