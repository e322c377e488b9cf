/*
 * Binds the search-student screen, exposing its search field, result list, toolbar and the
 * no-results and search containers as typed fields. inflate produces the view tree and passes it
 * to bind. bind fetches the seven children by id in the declared order and casts each one. It then
 * wraps them with the root, which must be a LinearLayout. A missing child ends the process with a
 * NullPointerException naming that id, so a constructed binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

/**
 * ViewBinding for R.layout.activity_search_student
 */
@SuppressWarnings("unused")
public final class ActivitySearchStudentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The top-level view returned by getRoot; bind casts it to LinearLayout when it builds the
   * binding.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llNoResults;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvSearchResults;

  /**
   * Typed as the AppCompat SearchView, so the layout element must be that class; the framework
   * android.widget.SearchView would fail the cast.
   */
  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSearch;

  public ActivitySearchStudentBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llNoResults, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvSearchResults, @NonNull SearchView svSearch,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvSearch) {
    this.root = root;
    this.llNoResults = llNoResults;
    this.llSearch = llSearch;
    this.rvSearchResults = rvSearchResults;
    this.svSearch = svSearch;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivitySearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id already set, so the throw after the block reports
    // exactly which child was absent; for example, a layout missing ll_search names ll_search even
    // if later ids are missing too.
    missingId:
    {
      id = R.id.ll_no_results;
      LinearLayout llNoResults = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llNoResults == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = (SearchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      // R.id.toolbar is one shared constant used by several bindings; the search starts from
      // this rootView, so it finds this layout's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast happens here, after every child lookup succeeded.
      return new ActivitySearchStudentBinding((LinearLayout) rootView, llNoResults, llSearch,
          rvSearchResults, svSearch, toolbar, tvDescription, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
