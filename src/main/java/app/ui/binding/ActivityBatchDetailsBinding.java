/*
 * Holds typed references to the views of a CoordinatorLayout screen with a toolbar, tab strip,
 * pager and floating button. Callers either call inflate, which always ends in bind, or pass an
 * already inflated root straight to bind. bind looks up every required child by id in a fixed
 * order and builds the instance only when all ten are found; otherwise it throws with the first
 * absent id. All fields are final and set once, so a binding stays tied to the one view tree it
 * was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBatchDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabBatchDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivToolbarSettings;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarBatchName;

  @NonNull
  public final TextView tvToolbarClass;

  @NonNull
  public final TextView tvToolbarSeprator;

  @NonNull
  public final TextView tvToolbarSubject;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references as given and performs no lookup or null check itself, so the non-null
   * guarantee on each field comes from bind.
   */
  public ActivityBatchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabBatchDetails, @NonNull ImageView ivBack,
      @NonNull ImageView ivToolbarSettings, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarBatchName, @NonNull TextView tvToolbarClass,
      @NonNull TextView tvToolbarSeprator, @NonNull TextView tvToolbarSubject,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fabBatchDetails = fabBatchDetails;
    this.ivBack = ivBack;
    this.ivToolbarSettings = ivToolbarSettings;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvToolbarBatchName = tvToolbarBatchName;
    this.tvToolbarClass = tvToolbarClass;
    this.tvToolbarSeprator = tvToolbarSeprator;
    this.tvToolbarSubject = tvToolbarSubject;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. A non-null parent only lets the
    // inflater build layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_batch_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchDetailsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // For example, if both iv_back and toolbar_batch_details were absent, only iv_back is
    // reported, because it is checked first and the later lookups never run.
    missingId: {
      id = R.id.fab_batch_details;
      FloatingActionButton fabBatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (fabBatchDetails == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_settings;
      ImageView ivToolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSettings == null) {
        break missingId;
      }

      id = R.id.tab_layout_batch_details;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_batch_details;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_batch_name;
      TextView tvToolbarBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarBatchName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_class;
      TextView tvToolbarClass = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarClass == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_seprator;
      TextView tvToolbarSeprator = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSeprator == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_subject;
      TextView tvToolbarSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubject == null) {
        break missingId;
      }

      id = R.id.view_pager_batch_details;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the root to be a
      // CoordinatorLayout; any other root type throws ClassCastException here.
      return new ActivityBatchDetailsBinding((CoordinatorLayout) rootView, fabBatchDetails, ivBack,
          ivToolbarSettings, tabLayout, toolbar, tvToolbarBatchName, tvToolbarClass,
          tvToolbarSeprator, tvToolbarSubject, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so every field of a
    // returned binding can be used without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
