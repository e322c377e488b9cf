/*
 * Binds the fragment_tests layout, whose root is a SwipeRefreshLayout, to typed fields for its app
 * bar, add button, lists, empty-state views and five included sections held as nested bindings.
 * inflate creates the tree, using the parent only for layout params, optionally attaches it and
 * passes it to bind. bind looks up each id under the root in order and jumps to a shared
 * NullPointerException that names the first id not found. When all ids are present, it builds the
 * instance with the root passed twice: once as root and once as testsSwipeRefreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;

public final class TestsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button addTestButton;

  @NonNull
  public final CoordinatorLayout headerLayout;

  /**
   * This field and the other fields typed as a Binding class hold nested bindings that bind
   * creates from included views, not the views themselves.
   */
  @NonNull
  public final BatchTestHeaderBinding batchTestHeader;

  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final ChallengesBinding challengesLayout;

  @NonNull
  public final HelpVideosBinding helpVideosLayout;

  @NonNull
  public final LinearLayout noTestsLayout;

  @NonNull
  public final LinearLayout upperDataLayout;

  @NonNull
  public final WinCardBinding winCardLayout;

  @NonNull
  public final RelativeLayout testsPresentLayout;

  /**
   * Looked up by id rv_swipe_refresh under the root, whereas testsSwipeRefreshLayout is the root
   * itself.
   */
  @NonNull
  public final SwipeRefreshLayout testsRefreshLayout;

  @NonNull
  public final RecyclerView testsRecyclerView;

  /**
   * Holds the same object as root, because bind passes the cast root view for both parameters; a
   * property set through either field changes that one view.
   */
  @NonNull
  public final SwipeRefreshLayout testsSwipeRefreshLayout;

  @NonNull
  public final TextView challengesText;

  @NonNull
  public final TextView emptySubMessageText;

  public TestsBinding(@NonNull SwipeRefreshLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull Button addTestButton, @NonNull CoordinatorLayout headerLayout,
      @NonNull BatchTestHeaderBinding batchTestHeader, @NonNull SearchLayoutBinding searchLayout,
      @NonNull ChallengesBinding challengesLayout, @NonNull HelpVideosBinding helpVideosLayout,
      @NonNull LinearLayout noTestsLayout, @NonNull LinearLayout upperDataLayout,
      @NonNull WinCardBinding winCardLayout, @NonNull RelativeLayout testsPresentLayout,
      @NonNull SwipeRefreshLayout testsRefreshLayout, @NonNull RecyclerView testsRecyclerView,
      @NonNull SwipeRefreshLayout testsSwipeRefreshLayout, @NonNull TextView challengesText,
      @NonNull TextView emptySubMessageText) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.addTestButton = addTestButton;
    this.headerLayout = headerLayout;
    this.batchTestHeader = batchTestHeader;
    this.searchLayout = searchLayout;
    this.challengesLayout = challengesLayout;
    this.helpVideosLayout = helpVideosLayout;
    this.noTestsLayout = noTestsLayout;
    this.upperDataLayout = upperDataLayout;
    this.winCardLayout = winCardLayout;
    this.testsPresentLayout = testsPresentLayout;
    this.testsRefreshLayout = testsRefreshLayout;
    this.testsRecyclerView = testsRecyclerView;
    this.testsSwipeRefreshLayout = testsSwipeRefreshLayout;
    this.challengesText = challengesText;
    this.emptySubMessageText = emptySubMessageText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the fragment_tests root rather than the
    // parent. When attachToParent is true, the root is added by addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookup order is appBarLayout, btn_add_test, cl_header, layoutBatchTestHeader, layout_search,
    // ll_challenges, ll_help_videos, ll_no_tests, ll_upper_data, ll_win_card, rl_tests_present,
    // rv_swipe_refresh, rv_tests, tv_challenges, tv_empty_sub_msg. The error names the first of
    // these that is absent: if only tv_challenges and ll_no_tests are missing, ll_no_tests is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_test;
      Button addTestButton = ViewBindings.findChildViewById(rootView, id);
      if (addTestButton == null) {
        break missingId;
      }

      id = R.id.cl_header;
      CoordinatorLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layoutBatchTestHeader;
      View layoutBatchTestHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatchTestHeader == null) {
        break missingId;
      }
      // The nested bind is reached only with a non-null view, because the null check above breaks
      // out first.
      BatchTestHeaderBinding batchTestHeader = BatchTestHeaderBinding.bind(layoutBatchTestHeader);

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      SearchLayoutBinding searchLayout = SearchLayoutBinding.bind(layoutSearch);

      id = R.id.ll_challenges;
      View llChallenges = ViewBindings.findChildViewById(rootView, id);
      if (llChallenges == null) {
        break missingId;
      }
      ChallengesBinding challengesLayout = ChallengesBinding.bind(llChallenges);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding helpVideosLayout = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_tests;
      LinearLayout noTestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTestsLayout == null) {
        break missingId;
      }

      id = R.id.ll_upper_data;
      LinearLayout upperDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (upperDataLayout == null) {
        break missingId;
      }

      id = R.id.ll_win_card;
      View llWinCard = ViewBindings.findChildViewById(rootView, id);
      if (llWinCard == null) {
        break missingId;
      }
      WinCardBinding winCardLayout = WinCardBinding.bind(llWinCard);

      id = R.id.rl_tests_present;
      RelativeLayout testsPresentLayout = ViewBindings.findChildViewById(rootView, id);
      if (testsPresentLayout == null) {
        break missingId;
      }

      id = R.id.rv_swipe_refresh;
      SwipeRefreshLayout testsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (testsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_tests;
      RecyclerView testsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testsRecyclerView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here, but only if every earlier id was found; if one was missing, the
      // missing-view error comes first.
      SwipeRefreshLayout root = (SwipeRefreshLayout) rootView;

      id = R.id.tv_challenges;
      TextView challengesText = ViewBindings.findChildViewById(rootView, id);
      if (challengesText == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView emptySubMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubMessageText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type
      // (three SwipeRefreshLayout, two LinearLayout, two TextView), so a swap would compile yet
      // bind the wrong view.
      return new TestsBinding(root, appBarLayout, addTestButton, headerLayout, batchTestHeader,
          searchLayout, challengesLayout, helpVideosLayout, noTestsLayout, upperDataLayout,
          winCardLayout, testsPresentLayout, testsRefreshLayout, testsRecyclerView,
          root, challengesText, emptySubMessageText);
    }
    // getResourceName turns id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
