/*
 * Binds the three required children of activity_online_batch_settings under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind checks each child by id in turn and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class OnlineBatchSettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. A root of another type causes a
   * ClassCastException, but only after all three children have been found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llReorderTabs;

  @NonNull
  public final Toolbar toolbar;

  public OnlineBatchSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llReorderTabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llReorderTabs = llReorderTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineBatchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineBatchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout's root, not the parent.
    // The optional attachment happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_batch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineBatchSettingsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order ll_delete, ll_reorder_tabs, toolbar. If both ll_reorder_tabs and
      // toolbar are missing, only ll_reorder_tabs is named, because the break happens before
      // toolbar is checked.
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_reorder_tabs;
      LinearLayout llReorderTabs = ViewBindings.findChildViewById(rootView, id);
      if (llReorderTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OnlineBatchSettingsBinding((LinearLayout) rootView, llDelete, llReorderTabs,
          toolbar);
    }
    // id still holds the id of the view that was not found, and getResourceName expands it into
    // the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
