/*
 * Gathers the notification panel's app bar, floating action button, tabs, toolbar, pager and an
 * embedded help-videos section into one object, built from activity_notification_panel. inflate
 * creates the view tree and hands its root to bind. bind resolves each child by id in a fixed
 * order and stops at the first one missing. The help-videos child is wrapped in its own
 * HelpVideosBinding before the outer binding is constructed, and getRoot returns the
 * CoordinatorLayout at the top of the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for activity_notification_panel.xml.
 */
public final class NotificationPanelBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabNotification;

  /**
   * This is a nested binding for the ll_help_videos subtree, not a raw view, so its children are
   * reached through it.
   */
  @NonNull
  public final HelpVideosBinding helpVideos;

  @NonNull
  public final TabLayout tabLayoutNotification;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerNotifications;

  public NotificationPanelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabNotification,
      @NonNull HelpVideosBinding helpVideos, @NonNull TabLayout tabLayoutNotification,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPagerNotifications) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fabNotification = fabNotification;
    this.helpVideos = helpVideos;
    this.tabLayoutNotification = tabLayoutNotification;
    this.toolbar = toolbar;
    this.viewPagerNotifications = viewPagerNotifications;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned tree stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. A non-null
    // parent then only supplies layout params, and attaching happens by hand on the next line.
    View root = inflater.inflate(R.layout.activity_notification_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the id that came back null. The
    // only other way out is the return at the end.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fab_notification;
      FloatingActionButton fabNotification = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabNotification == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      View helpVideosView = ViewBindings.findChildViewById(rootView, id);
      if (helpVideosView == null) {
        break missingId;
      }
      // The include's view is wrapped only after its null check, so HelpVideosBinding.bind never
      // receives null here. Anything that call throws propagates straight out and bypasses the
      // message below.
      HelpVideosBinding helpVideos = HelpVideosBinding.bind(helpVideosView);

      id = R.id.tab_layout_notification;
      TabLayout tabLayoutNotification = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutNotification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_notifications;
      ViewPager viewPagerNotifications = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNotifications == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all six lookups succeed, so a wrong root type
      // shows up as ClassCastException.
      return new NotificationPanelBinding((CoordinatorLayout) rootView, appBarLayout,
          fabNotification, helpVideos, tabLayoutNotification, toolbar, viewPagerNotifications);
    }
    // Example: if both fab_notification and toolbar are missing, only fab_notification is named,
    // because the lookups stop at the first null in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
