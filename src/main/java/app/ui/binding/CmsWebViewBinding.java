/*
 * Wraps one inflated layout and hands out its root and child views as typed final fields. Callers
 * either inflate the layout through an inflate overload or pass an existing view to bind. Both
 * paths end in bind, which finds each required child and builds the object, or throws if one is
 * absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CmsWebViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout contentLayout;

  @androidx.annotation.NonNull
  public final android.widget.ProgressBar pbCms;

  @androidx.annotation.NonNull
  public final android.webkit.WebView wvCms;

  public CmsWebViewBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.RelativeLayout contentLayout,
      @androidx.annotation.NonNull android.widget.ProgressBar pbCms,
      @androidx.annotation.NonNull android.webkit.WebView wvCms) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.pbCms = pbCms;
    this.wvCms = wvCms;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CmsWebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CmsWebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets a non-null parent supply layout
    // params; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.activity_cmswebview, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CmsWebViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is not searched for: it is the root itself, cast, so it and rootView hold
      // the same object, and a root that is not a RelativeLayout throws ClassCastException.
      android.widget.RelativeLayout contentLayout = (android.widget.RelativeLayout) rootView;

      // id is set before each lookup so that after a break it names the view that was not found;
      // with pb_cms present and wv_cms absent, the message names wv_cms.
      id = R.id.pb_cms;
      android.widget.ProgressBar pbCms = ViewBindings.findChildViewById(rootView, id);
      if (pbCms == null) {
        break missingId;
      }

      id = R.id.wv_cms;
      android.webkit.WebView wvCms = ViewBindings.findChildViewById(rootView, id);
      if (wvCms == null) {
        break missingId;
      }

      return new CmsWebViewBinding((android.widget.RelativeLayout) rootView, contentLayout, pbCms,
          wvCms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
