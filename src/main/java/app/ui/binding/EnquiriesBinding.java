/*
 * Holds typed references to every required view of one layout, including three included
 * sub-layouts that it exposes as their own binding objects. inflate turns the layout into views
 * and optionally attaches the root to a parent, then hands off to bind. bind finds each child by
 * id in a fixed order and either builds the instance or throws, naming the first id that is
 * missing. All fields are final and set once in the constructor, so an instance always refers to
 * one view tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class EnquiriesBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView cvTutors;

  @androidx.annotation.NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabEnquiry;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivDp;

  /**
   * Holds the binding built from the included view rather than the view itself, so children of the
   * included layout are reached through this object.
   */
  @androidx.annotation.NonNull
  public final SearchLayoutBinding layoutSearch;

  @androidx.annotation.NonNull
  public final FilterSortBinding layoutSection;

  @androidx.annotation.NonNull
  public final HelpVideosBinding llHelpVideos;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEnquiries;

  @androidx.annotation.NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvName;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNoEnquiries;

  /**
   * Every argument is expected non-null; bind only calls this after each lookup succeeded, but
   * direct callers get no check beyond the annotations.
   */
  public EnquiriesBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView cvTutors,
      @androidx.annotation.NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fabEnquiry,
      @androidx.annotation.NonNull android.widget.ImageView ivDp,
      @androidx.annotation.NonNull SearchLayoutBinding layoutSearch,
      @androidx.annotation.NonNull FilterSortBinding layoutSection,
      @androidx.annotation.NonNull HelpVideosBinding llHelpVideos,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvEnquiries,
      @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
      @androidx.annotation.NonNull android.widget.TextView tvName,
      @androidx.annotation.NonNull android.widget.TextView tvNoEnquiries) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvTutors = cvTutors;
    this.fabEnquiry = fabEnquiry;
    this.ivDp = ivDp;
    this.layoutSearch = layoutSearch;
    this.layoutSection = layoutSection;
    this.llHelpVideos = llHelpVideos;
    this.rvEnquiries = rvEnquiries;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvNoEnquiries = tvNoEnquiries;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EnquiriesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and carries no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EnquiriesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; when attachToParent is true the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_enquiries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EnquiriesBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id of the lookup in progress; each break leaves it naming the view that was not
    // found, which the code after the labeled block turns into the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cv_tutors;
      androidx.cardview.widget.CardView cvTutors = ViewBindings.findChildViewById(rootView, id);
      if (cvTutors == null) {
        break missingId;
      }

      id = R.id.fab_enquiry;
      com.google.android.material.floatingactionbutton.FloatingActionButton fabEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (fabEnquiry == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      android.widget.ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // The included root is wrapped right after it is found, before the next id is set and
      // searched.
      SearchLayoutBinding binding_layoutSearch = SearchLayoutBinding.bind(layoutSearch);

      id = R.id.layout_section;
      View layoutSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSection == null) {
        break missingId;
      }
      FilterSortBinding binding_layoutSection = FilterSortBinding.bind(layoutSection);

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.rv_enquiries;
      androidx.recyclerview.widget.RecyclerView rvEnquiries = ViewBindings.findChildViewById(rootView, id);
      if (rvEnquiries == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_enquiries;
      android.widget.TextView tvNoEnquiries = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEnquiries == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise, after every child was already
      // found.
      return new EnquiriesBinding((android.widget.RelativeLayout) rootView, appBar, cvTutors,
          fabEnquiry, ivDp, binding_layoutSearch, binding_layoutSection, binding_llHelpVideos,
          rvEnquiries, swipeRefreshLayout, toolbar, tvName, tvNoEnquiries);
    }
    // Converts the numeric id into its full resource name for the message; for example, if tv_name
    // is absent, the exception text ends with the resource name of R.id.tv_name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
