/*
 * Binds the activity_requested_student layout under a CoordinatorLayout root, including an
 * included search layout that gets its own SearchLayoutBinding. bind walks the required IDs in
 * order and wraps the search layout's root as soon as it is found. It then continues with the
 * toolbar and the two text views. The constructor runs only when every lookup has succeeded. Both
 * inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class RequestedStudentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SearchLayoutBinding search;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView acceptAll;

  @NonNull
  public final TextView joinRequest;

  public RequestedStudentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SearchLayoutBinding search,
      @NonNull Toolbar toolbar, @NonNull TextView acceptAll, @NonNull TextView joinRequest) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.search = search;
    this.toolbar = toolbar;
    this.acceptAll = acceptAll;
    this.joinRequest = joinRequest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached at inflation, so bind gets this layout's root. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_requested_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestedStudentBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing ends up in the exception below.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // This is typed as a plain View because only its presence is checked here. The views inside
      // it are resolved by SearchLayoutBinding.bind.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // This runs before the toolbar and text lookups. It is therefore invoked even when a later
      // required view turns out to be missing and the method goes on to throw.
      SearchLayoutBinding search = SearchLayoutBinding.bind(layoutSearch);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_accept_all;
      TextView acceptAll = ViewBindings.findChildViewById(rootView, id);
      if (acceptAll == null) {
        break missingId;
      }

      id = R.id.tv_join_request;
      TextView joinRequest = ViewBindings.findChildViewById(rootView, id);
      if (joinRequest == null) {
        break missingId;
      }

      return new RequestedStudentBinding((CoordinatorLayout) rootView, frameLayout, search, toolbar,
          acceptAll, joinRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
