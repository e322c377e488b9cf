/*
 * Binds the item_notice_history_header layout, a LinearLayout root holding an add-notice button
 * and a placeholder view. inflate builds the layout and passes its root to bind. bind looks up the
 * two children, throwing with the id of the first missing one, and uses the root itself as
 * headerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemNoticeHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button addNoticeButton;

  /**
   * Typed as a plain View, so a view of any class under dummy_view satisfies bind.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final LinearLayout headerLayout;

  public ItemNoticeHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNoticeButton, @NonNull View dummyView,
      @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.addNoticeButton = addNoticeButton;
    this.dummyView = dummyView;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only supplies layout params. It is then added
    // explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeHistoryHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_add_notice;
      Button addNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (addNoticeButton == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      // No lookup is needed here. headerLayout and rootView are the same LinearLayout, so a change
      // made through one field shows through the other.
      LinearLayout headerLayout = (LinearLayout) rootView;

      return new ItemNoticeHistoryHeaderBinding((LinearLayout) rootView, addNoticeButton, dummyView,
          headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
