/*
 * Binds activity_zentelix_schemes to its toolbar, a RecyclerView, and a hint row with a close
 * icon, either by inflating the layout or by wrapping an already inflated tree. Both inflate
 * overloads end in bind, which resolves the four child ids in turn and builds the binding only
 * after all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Views of activity_zentelix_schemes under a CoordinatorLayout. bind never constructs this with a
 * null field; the public constructor does no checks of its own.
 */
public final class ZenteLixSchemesBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final ImageView ivCloseHint;

  public final LinearLayout llHint;

  public final RecyclerView rvSchemes;

  public final Toolbar toolbar;

  public ZenteLixSchemesBinding(CoordinatorLayout root, ImageView ivCloseHint,
      LinearLayout llHint, RecyclerView rvSchemes, Toolbar toolbar) {
    this.root = root;
    this.ivCloseHint = ivCloseHint;
    this.llHint = llHint;
    this.rvSchemes = rvSchemes;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static ZenteLixSchemesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenteLixSchemesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches only on request and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zentelix_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenteLixSchemesBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_close_hint;
      ImageView ivCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHint == null) {
        break missingId;
      }

      // A layout lacking ll_hint breaks out at this second check, so rvSchemes and toolbar are
      // never looked up.
      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.rvSchemes;
      RecyclerView rvSchemes = ViewBindings.findChildViewById(rootView, id);
      if (rvSchemes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, because it is cast rather than looked up.
      return new ZenteLixSchemesBinding((CoordinatorLayout) rootView, ivCloseHint, llHint,
          rvSchemes, toolbar);
    }
    // Because id is reassigned before every lookup, after a break it holds exactly the id that
    // came back null, which getResourceName renders as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
