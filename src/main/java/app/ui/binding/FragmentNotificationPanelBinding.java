/*
 * Binds the fragment_notification_panel layout, whose root is itself a SwipeRefreshLayout, to
 * typed fields. inflate creates the tree and calls bind, which looks up each required child in
 * order and wraps the included help-videos container in a HelpVideosBinding. bind fails on the
 * first missing view with a NullPointerException naming it. rootView and swipeRefreshLayout end up
 * as the same object: one is exposed through getRoot and the other as a named field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentNotificationPanelBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final HelpVideosBinding llHelpVideosCenter;

  @NonNull
  public final LinearLayout llMar;

  /**
   * Same instance as rootView; bind assigns it from the root rather than by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView textMarkAsRead;

  @NonNull
  public final TextView textNotificationCount;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Stores the arguments without checking them. bind passes the root twice, as rootView and as
   * swipeRefreshLayout.
   */
  public FragmentNotificationPanelBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmptyState,
      @NonNull HelpVideosBinding llHelpVideosCenter, @NonNull LinearLayout llMar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView rvNotification,
      @NonNull TextView textMarkAsRead, @NonNull TextView textNotificationCount,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmptyState = llEmptyState;
    this.llHelpVideosCenter = llHelpVideosCenter;
    this.llMar = llMar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvNotification = rvNotification;
    this.textMarkAsRead = textMarkAsRead;
    this.textNotificationCount = textNotificationCount;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false, so the parent only supplies layout params, then adds the
   * root itself when asked. Passing attachToParent as true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentNotificationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notification_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPanelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error below.
    int id;
    // The block exits early by break on a missing view. Because it ends with a return, the code
    // after it runs only on failure.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      // Container of the included layout; only its HelpVideosBinding is kept, built right after
      // the null check.
      id = R.id.ll_help_videos_center;
      View llHelpVideosCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideosCenter == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideosCenter = HelpVideosBinding.bind(llHelpVideosCenter);

      id = R.id.ll_mar;
      LinearLayout llMar = ViewBindings.findChildViewById(rootView, id);
      if (llMar == null) {
        break missingId;
      }

      // No id lookup here: the refresh layout is the root, which ViewBindings.findChildViewById
      // would not return because it searches only below rootView. The cast throws
      // ClassCastException if the root is another type. id still holds ll_mar's id at this point,
      // but no break can occur before it is reassigned.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.text_mark_as_read;
      TextView textMarkAsRead = ViewBindings.findChildViewById(rootView, id);
      if (textMarkAsRead == null) {
        break missingId;
      }

      id = R.id.text_notification_count;
      TextView textNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new FragmentNotificationPanelBinding((SwipeRefreshLayout) rootView, ivEmpty,
          llEmptyState, binding_llHelpVideosCenter, llMar, swipeRefreshLayout, rvNotification,
          textMarkAsRead, textNotificationCount, tvEmptyDescription, tvEmptyTitle);
    }
    // Reached only through a break. id holds the first missing view's id, for example
    // R.id.rv_notification if only that lookup returned null, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
