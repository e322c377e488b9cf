/*
 * Binds the leaderboard screen: a CoordinatorLayout root with an app bar, toolbar, tab strip and
 * ViewPager, plus a share section that gets its own nested binding. inflate produces the
 * activity_leader_board hierarchy and passes its root to bind. bind resolves the views by id in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LeaderBoardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding, not a view. It is produced by ShareWhatsappBinding.bind from the view
   * found under the clShareWhatsappButton id.
   */
  @NonNull
  public final ShareWhatsappBinding clShareWhatsappButton;

  @NonNull
  public final TabLayout tabLayoutLeaderboard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerLeaderboard;

  public LeaderBoardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ShareWhatsappBinding clShareWhatsappButton,
      @NonNull TabLayout tabLayoutLeaderboard, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPagerLeaderboard) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clShareWhatsappButton = clShareWhatsappButton;
    this.tabLayoutLeaderboard = tabLayoutLeaderboard;
    this.toolbar = toolbar;
    this.viewPagerLeaderboard = viewPagerLeaderboard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. The root is attached afterwards, and
   * only when attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static LeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clShareWhatsappButton;
      // Fetched as a plain View because here only its presence is checked. Its typed children come
      // from the nested binding.
      View clShareWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (clShareWhatsappButton == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception it throws leaves this method before tab_layout_leaderboard and the later ids are
      // searched.
      ShareWhatsappBinding binding_clShareWhatsappButton = ShareWhatsappBinding.bind(clShareWhatsappButton);

      id = R.id.tab_layout_leaderboard;
      TabLayout tabLayoutLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLeaderboard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_leaderboard;
      ViewPager viewPagerLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLeaderboard == null) {
        break missingId;
      }

      // Passes the nested binding object, not the share view itself, into the constructor.
      return new LeaderBoardBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_clShareWhatsappButton, tabLayoutLeaderboard, toolbar, viewPagerLeaderboard);
    }
    // Names the first missing id among the outer lookups. A failure inside the nested bind does
    // not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
