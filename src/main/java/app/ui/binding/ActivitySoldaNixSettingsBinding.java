/*
 * Binds the screen built from the activity_batch_tabs_settings layout: a RelativeLayout root
 * holding a toolbar and a RecyclerView for tab order. Both inflate overloads end in bind, which
 * needs both children and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySoldaNixSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTabsOrder;

  @NonNull
  public final Toolbar toolbar;

  public ActivitySoldaNixSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTabsOrder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvTabsOrder = rvTabsOrder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoldaNixSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with a null parent and no attaching. It returns a detached tree whose root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoldaNixSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the RelativeLayout root that bind needs.
    View root = inflater.inflate(R.layout.activity_batch_tabs_settings, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoldaNixSettingsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The RecyclerView is checked before the toolbar, so a layout without either reports
    // rv_tabs_order.
    missingId: {
      id = R.id.rv_tabs_order;
      RecyclerView rvTabsOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvTabsOrder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ActivitySoldaNixSettingsBinding((RelativeLayout) rootView, rvTabsOrder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
