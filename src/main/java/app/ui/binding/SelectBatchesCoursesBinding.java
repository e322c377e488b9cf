/*
 * Binds a layout rooted at a ConstraintLayout that holds an app bar, a tab strip, a ViewPager and
 * a done button, and exposes each of them as a final field. inflate produces the view tree and
 * delegates to bind. bind looks up six ids in order and either returns the instance or throws,
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SelectBatchesCoursesBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final android.widget.Button bDone;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llBtnDone;

  @androidx.annotation.NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Only the ViewPager is held here; this class neither connects it to tabLayout nor gives it
   * pages.
   */
  @androidx.annotation.NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  public SelectBatchesCoursesBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBarLayout,
      @androidx.annotation.NonNull android.widget.Button bDone,
      @androidx.annotation.NonNull android.widget.LinearLayout llBtnDone,
      @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabLayout,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
      @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bDone = bDone;
    this.llBtnDone = llBtnDone;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SelectBatchesCoursesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Leaves the root detached, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SelectBatchesCoursesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_batches_courses, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SelectBatchesCoursesBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the next; a null result breaks out with id still
    // holding the id just searched.
    missingId: {
      id = R.id.app_bar_layout;
      com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // For example, in a tree that has app_bar_layout but no b_done, this lookup returns null and
      // the exception names b_done without checking the remaining four ids.
      id = R.id.b_done;
      android.widget.Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      android.widget.LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is the last step; a root of another type throws ClassCastException even when
      // all six children exist.
      return new SelectBatchesCoursesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          appBarLayout, bDone, llBtnDone, tabLayout, toolbar, viewPager);
    }
    // getResourceName is read from the root's own resources and turns the id number into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
