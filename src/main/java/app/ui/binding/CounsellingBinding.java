/*
 * Wraps the inflated activity_counselling layout, whose root is a LinearLayout, and exposes five
 * of its child views as final fields. Both inflate overloads lead to bind, which looks up the
 * children by id and either returns a fully populated instance or throws. The one-argument inflate
 * delegates with no parent. Fields are set once in the constructor and never reassigned, so a
 * binding stays tied to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CounsellingBinding implements ViewBinding {
  public final LinearLayout root;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView rvVideos;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  public final TextView tvHeading;

  public CounsellingBinding(LinearLayout root,
      NestedScrollView nestedScrollView, RecyclerView rvVideos,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      TextView tvHeading) {
    this.root = root;
    this.nestedScrollView = nestedScrollView;
    this.rvVideos = rvVideos;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static CounsellingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CounsellingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view; addView below does the attaching. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_counselling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CounsellingBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even when all five children were found.
      return new CounsellingBinding((LinearLayout) rootView, nestedScrollView, rvVideos,
          swipeRefreshLayout, toolbar, tvHeading);
    }
    // id still holds the lookup that failed. If rv_videos is absent, id is R.id.rv_videos and the
    // message ends with a name of the form package:id/rv_videos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
