/*
 * Binds an "upcoming" section layout whose root is a LinearLayout, giving access to a label row,
 * sub-heading, view-more text, a TabLayout and a height-wrapping view pager. bind finds six
 * children by id in a fixed order, stops at the first one missing and throws naming its id, and
 * otherwise builds the holder with the root supplied twice. Pairing the tab layout with the pager
 * is left to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.classplus.app.ui.custom.HeightWrappingViewPager;
import co.stan.xxnzg.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class UpcomingTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUpcomingLabel;

  /**
   * Same object as rootView: bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvUpcomingLabel;

  @NonNull
  public final TextView tvViewMoreUpcoming;

  @NonNull
  public final TextView upcomingSubHeading;

  @NonNull
  public final TabLayout upcomingTabLayout;

  @NonNull
  public final HeightWrappingViewPager upcomingViewPager;

  /**
   * Stores references without checking them; bind is the route that passes only views it actually
   * found.
   */
  public UpcomingTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUpcomingLabel,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvUpcomingLabel,
      @NonNull TextView tvViewMoreUpcoming, @NonNull TextView upcomingSubHeading,
      @NonNull TabLayout upcomingTabLayout, @NonNull HeightWrappingViewPager upcomingViewPager) {
    this.rootView = rootView;
    this.llUpcomingLabel = llUpcomingLabel;
    this.rootLayout = rootLayout;
    this.tvUpcomingLabel = tvUpcomingLabel;
    this.tvViewMoreUpcoming = tvViewMoreUpcoming;
    this.upcomingSubHeading = upcomingSubHeading;
    this.upcomingTabLayout = upcomingTabLayout;
    this.upcomingViewPager = upcomingViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, since it is cast for rootLayout and for the constructor's
   * root argument.
   */
  @NonNull
  public static UpcomingTabsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Falling out of this labeled block, instead of returning, means a lookup failed; id then
    // names that view. Example: with upcoming_tab_layout and upcoming_view_pager both absent, only
    // upcoming_tab_layout is reported.
    missingId: {
      id = R.id.ll_upcoming_label;
      LinearLayout llUpcomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingLabel == null) {
        break missingId;
      }

      // This cast runs right after the first lookup succeeds, so a root of another type raises
      // ClassCastException here before the later ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_upcoming_label;
      TextView tvUpcomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingLabel == null) {
        break missingId;
      }

      id = R.id.tv_view_more_upcoming;
      TextView tvViewMoreUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreUpcoming == null) {
        break missingId;
      }

      id = R.id.upcoming_sub_heading;
      TextView upcomingSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (upcomingSubHeading == null) {
        break missingId;
      }

      id = R.id.upcoming_tab_layout;
      TabLayout upcomingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (upcomingTabLayout == null) {
        break missingId;
      }

      id = R.id.upcoming_view_pager;
      // The pager is matched by id and assigned to the HeightWrappingViewPager type, so a view of
      // another class with this id fails with ClassCastException rather than the missing-view
      // message.
      HeightWrappingViewPager upcomingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (upcomingViewPager == null) {
        break missingId;
      }

      return new UpcomingTabsBinding((LinearLayout) rootView, llUpcomingLabel, rootLayout,
          tvUpcomingLabel, tvViewMoreUpcoming, upcomingSubHeading, upcomingTabLayout,
          upcomingViewPager);
    }
    // Only reached after a break, so id is set; getResourceName turns it into the name shown in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
