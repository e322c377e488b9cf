/*
 * Binds the fragment_student_performance layout: a LinearLayout root holding a card, a tab view, a
 * TabLayout and a ViewPager, all exposed as final fields. inflate produces the view tree and
 * delegates to bind. bind checks the four children in declaration order before constructing the
 * binding, so a caller either gets every reference non-null or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.stan.xxnzg.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class StudentPerformanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialCardView tabContainer;

  @NonNull
  public final LinearLayout performanceTabView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  public StudentPerformanceBinding(@NonNull LinearLayout root,
      @NonNull MaterialCardView tabContainer, @NonNull LinearLayout performanceTabView,
      @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
    this.root = root;
    this.tabContainer = tabContainer;
    this.performanceTabView = performanceTabView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only shapes layout params;
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.fragment_student_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so when any lookup returns null the break leads to a
    // message built from that ID's resource name.
    missingId: {
      id = R.id.cvTabContainer;
      MaterialCardView tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.performance_tab_view;
      LinearLayout performanceTabView = ViewBindings.findChildViewById(rootView, id);
      if (performanceTabView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPagerPerformanceTabs;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up; bind expects the layout's top view to be a
      // LinearLayout.
      return new StudentPerformanceBinding((LinearLayout) rootView, tabContainer,
          performanceTabView, tabs, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
