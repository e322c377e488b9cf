/*
 * Binds a layout with a RelativeLayout root, a title, a description, a toolbar, a scroll view, a
 * list and an included empty-state block. The layout and all but one id are referenced through the
 * fully qualified co.stan.xxnzg.R rather than the imported R. inflate creates the tree and
 * delegates to bind, which checks seven ids in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CouponUsageDetailsBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout content;

  /**
   * Holds the binding built from the included view, so the empty-state children are reached
   * through this object rather than through a View field.
   */
  @androidx.annotation.NonNull
  public final CoursesEmptyStateBinding emptyState;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final android.widget.ScrollView redeemList;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDescription;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameter order matches the order of lookups in bind, and each argument is expected to be
   * non-null.
   */
  public CouponUsageDetailsBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout content,
      @androidx.annotation.NonNull CoursesEmptyStateBinding emptyState,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @androidx.annotation.NonNull android.widget.ScrollView redeemList,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
      @androidx.annotation.NonNull android.widget.TextView tvDescription,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.redeemList = redeemList;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CouponUsageDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CouponUsageDetailsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The layout comes from the fully qualified R, so the imported R plays no part in choosing
    // which layout is inflated.
    View root = inflater.inflate(co.stan.xxnzg.R.layout.coupon_usage_details, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CouponUsageDetailsBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Every break leaves id holding the id just searched, which the lines after the block turn
    // into a resource name.
    missingId: {
      id = R.id.content;
      android.widget.LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The included root is passed to the child binding's bind as soon as it is found, before
      // recyclerView is searched.
      CoursesEmptyStateBinding binding_emptyState = CoursesEmptyStateBinding.bind(emptyState);

      id = co.stan.xxnzg.R.id.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.redeemList;
      android.widget.ScrollView redeemList = ViewBindings.findChildViewById(rootView, id);
      if (redeemList == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_description;
      android.widget.TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new CouponUsageDetailsBinding((android.widget.RelativeLayout) rootView, content,
          binding_emptyState, recyclerView, redeemList, toolbar, tvDescription, tvTitle);
    }
    // The name is resolved through the root's resources; if recyclerView is the first absent view,
    // the message names that id and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
