/*
 * Gives typed access to the fifteen required views of the activity_delete_user layout, including a
 * search bar, filter and delete controls, a user list, a toolbar and several labels. Both inflate
 * forms end in bind, which looks up every child by id, stops at the first one missing and throws
 * naming it. Only a complete set of views reaches the constructor, which stores them in final
 * fields. getRoot returns the LinearLayout root that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ActivityDeleteUserBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts its argument to LinearLayout, so the
   * inflated root must be that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteUsers;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llDeleteUsers;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvUsers;

  /**
   * The AppCompat SearchView type is required here; findChildViewById returns a generic type, so a
   * view of another class under search_view fails with ClassCastException at the assignment, not
   * with the missing-view message.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeleteUsers;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoUsers;

  @NonNull
  public final TextView tvSearch;

  public ActivityDeleteUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteUsers, @NonNull ImageView ivFilter,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llDeleteUsers, @NonNull LinearLayout llFilters,
      @NonNull LinearLayout llHeader, @NonNull RecyclerView rvUsers,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvDeleteUsers, @NonNull TextView tvFilter, @NonNull TextView tvNoUsers,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivDeleteUsers = ivDeleteUsers;
    this.ivFilter = ivFilter;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llDeleteUsers = llDeleteUsers;
    this.llFilters = llFilters;
    this.llHeader = llHeader;
    this.rvUsers = rvUsers;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvDeleteUsers = tvDeleteUsers;
    this.tvFilter = tvFilter;
    this.tvNoUsers = tvNoUsers;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root receives no layout params from a parent and is
   * attached nowhere, leaving the caller to place it, for example with setContentView.
   */
  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root rather than parent;
    // attaching is done by hand afterwards. attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that came back
    // null; the order below fixes which view is named when several are missing.
    missingId: {
      // Resource ids here come in both camelCase and snake_case forms; each lookup needs the exact
      // form the layout declares.
      id = R.id.ivDeleteUsers;
      ImageView ivDeleteUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteUsers == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.llDeleteUsers;
      LinearLayout llDeleteUsers = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteUsers == null) {
        break missingId;
      }

      id = R.id.llFilters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so a toolbar id used in another layout
      // elsewhere in the window is not picked up.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDeleteUsers;
      TextView tvDeleteUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUsers == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_users;
      TextView tvNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUsers == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDeleteUserBinding((LinearLayout) rootView, ivDeleteUsers, ivFilter,
          layoutSearch, layoutSearchContainer, llDeleteUsers, llFilters, llHeader, rvUsers,
          searchView, toolbar, tvCount, tvDeleteUsers, tvFilter, tvNoUsers, tvSearch);
    }
    // getResourceName turns the int id into its readable resource name, so the message shows an
    // entry such as tv_no_users instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
