/*
 * Maps the activity_zoom_web_view layout, whose root is a CoordinatorLayout, to an app bar, a
 * toolbar, a floating action button and a WebView. The one-argument inflate gives a detached tree,
 * and the three-argument inflate can attach it to a parent first. Both of them then call bind.
 * bind finds the four children by id in order and throws NullPointerException naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding for the {@code activity_zoom_web_view} layout.
 */
public final class ZoomWebViewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton fabPasteZoomUrl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webZoom;

  public ZoomWebViewBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull FloatingActionButton fabPasteZoomUrl, @NonNull Toolbar toolbar,
      @NonNull WebView webZoom) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.fabPasteZoomUrl = fabPasteZoomUrl;
    this.toolbar = toolbar;
    this.webZoom = webZoom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZoomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView instead; a true attachToParent with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.activity_zoom_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomWebViewBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so a break leaves the id of the missing view for the
    // message.
    int id;
    missingId: {
      // Looks up app_bar_layout, while ContentBinding looks up appBarLayout. The two layouts use
      // different ids for their app bars.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fab_paste_zoom_url;
      FloatingActionButton fabPasteZoomUrl = ViewBindings.findChildViewById(rootView, id);
      if (fabPasteZoomUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_zoom;
      WebView webZoom = ViewBindings.findChildViewById(rootView, id);
      if (webZoom == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which throws ClassCastException if the layout root
      // has some other type.
      return new ZoomWebViewBinding((CoordinatorLayout) rootView, appBarLayout, fabPasteZoomUrl,
          toolbar, webZoom);
    }
    // For example, if web_zoom is absent, the three earlier lookups have succeeded and the message
    // carries the web_zoom resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
