/*
 * Binds the coupon student-list screen: a search bar, a selectable RecyclerView, a selected-count
 * label, a toolbar and an empty-state block. inflate builds the tree and passes it to bind. bind
 * looks up each child by id and casts most of them directly. The empty-state view is instead
 * wrapped by CoursesEmptyBinding.bind, so the field holds a nested binding rather than a plain
 * view. The first id that comes back null ends bind with an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

/**
 * ViewBinding for R.layout.coupon_studentlist
 */
@SuppressWarnings("unused")
public final class CouponStudentlistBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout content;

  /**
   * Holds a nested binding for the included empty-state layout; reach its own views through this
   * object, not through a View.
   */
  @NonNull
  public final CoursesEmptyBinding emptyState;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final Toolbar toolbar;

  public CouponStudentlistBinding(@NonNull RelativeLayout root, @NonNull LinearLayout content,
      @NonNull CoursesEmptyBinding emptyState, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout layoutSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedCount,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.content = content;
    this.emptyState = emptyState;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.selectedCount = selectedCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CouponStudentlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponStudentlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(co.stan.xxnzg.R.layout.coupon_studentlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponStudentlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId:
    {
      id = R.id.content;
      LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The empty-state lookup uses the id emptyStateStudent, while the field is named emptyState.
      id = co.stan.xxnzg.R.id.emptyStateStudent;
      View emptyState = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Runs only after the null check, so CoursesEmptyBinding.bind is never handed a null view;
      // the raw View is then dropped and the binding is kept.
      CoursesEmptyBinding binding_emptyState = CoursesEmptyBinding.bind(emptyState);

      id = co.stan.xxnzg.R.id.et_search;
      // The cast needs an AppCompatEditText, or a subclass, at et_search; a plain EditText would
      // throw ClassCastException.
      AppCompatEditText etSearch = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.iv_search;
      AppCompatImageView ivSearch =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.selectedCount;
      TextView selectedCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = co.stan.xxnzg.R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // binding_emptyState, not the emptyState View, goes to the constructor, matching the field
      // type.
      return new CouponStudentlistBinding((RelativeLayout) rootView, content, binding_emptyState,
          etSearch, ivSearch, layoutSearch, recyclerView, selectedCount, toolbar);
    }
    // Reached through any break above; id still holds the lookup that failed, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
