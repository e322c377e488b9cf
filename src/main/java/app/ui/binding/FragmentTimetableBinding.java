/*
 * Holds references to the views of the fragment_timetable layout, including two included layouts
 * exposed as their own binding objects rather than as raw views. inflate builds the hierarchy with
 * the parent's layout params and passes its root to bind. bind resolves each id below the root in
 * order and returns a populated instance, or throws naming the first absent id. All fields are
 * final and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentTimetableBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout clHeader;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivFilter;

  /**
   * This holds the ProgressBarBinding built from the view with id layout_progressbar, not that
   * view itself.
   */
  @NonNull
  public final ProgressBarBinding layoutProgressbar;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout llHeader;

  /**
   * This holds a HelpVideosBinding built from the view with id ll_help_videos. The field is a
   * binding object, not a View, despite its name.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llNoTimetableItems;

  @NonNull
  public final RecyclerView rvDateSelect;

  @NonNull
  public final RecyclerView rvTimetable;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSearch;

  /**
   * The constructor stores every reference as given without null checks. Only bind guarantees the
   * arguments were found in a real hierarchy.
   */
  public FragmentTimetableBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout clHeader, @NonNull ImageView ivDate, @NonNull ImageView ivFilter,
      @NonNull ProgressBarBinding layoutProgressbar, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutSearchContainer, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llFilter, @NonNull RelativeLayout llHeader,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull LinearLayout llNoTimetableItems,
      @NonNull RecyclerView rvDateSelect, @NonNull RecyclerView rvTimetable,
      @NonNull SearchView searchView, @NonNull TextView tvDate, @NonNull TextView tvFilter,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivDate = ivDate;
    this.ivFilter = ivFilter;
    this.layoutProgressbar = layoutProgressbar;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.llHeader = llHeader;
    this.llHelpVideos = llHelpVideos;
    this.llNoTimetableItems = llNoTimetableItems;
    this.rvDateSelect = rvDateSelect;
    this.rvTimetable = rvTimetable;
    this.searchView = searchView;
    this.tvDate = tvDate;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
  }

  /**
   * This returns the RelativeLayout that bind received, satisfying ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No field here is taken from the root itself. Every field except rootView comes from
   * findChildViewById, which searches only descendants of rootView. The root is cast to
   * RelativeLayout only at the return, so all lookups run first. A root of the wrong type then
   * surfaces as ClassCastException after them.
   */
  @NonNull
  public static FragmentTimetableBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed. For example, if cl_header, iv_date and
    // iv_filter resolve but layout_progressbar does not, the fourth break names
    // layout_progressbar.
    missingId: {
      id = R.id.cl_header;
      CoordinatorLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_progressbar;
      // The included root is fetched as a plain View because the field stores a binding. The null
      // check runs before ProgressBarBinding.bind, so a missing include is reported here under its
      // own id.
      View layoutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressbar == null) {
        break missingId;
      }
      // The binding is built right after the check. Any exception from ProgressBarBinding.bind
      // propagates at once, before later ids such as layout_search are checked.
      ProgressBarBinding binding_layoutProgressbar = ProgressBarBinding.bind(layoutProgressbar);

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

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Like layout_progressbar, this is fetched as a plain View so it can be wrapped before it is
      // stored.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // The wrapping happens before ll_no_timetable_items is looked up, so a failure here stops
      // binding before the remaining ids are checked.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_timetable_items;
      LinearLayout llNoTimetableItems = ViewBindings.findChildViewById(rootView, id);
      if (llNoTimetableItems == null) {
        break missingId;
      }

      id = R.id.rv_date_select;
      RecyclerView rvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      id = R.id.rv_timetable;
      RecyclerView rvTimetable = ViewBindings.findChildViewById(rootView, id);
      if (rvTimetable == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // This is reached only after every lookup succeeded. The two binding locals are stored in
      // place of their raw views.
      return new FragmentTimetableBinding((RelativeLayout) rootView, clHeader, ivDate, ivFilter,
          binding_layoutProgressbar, layoutSearch, layoutSearchContainer, llDate, llFilter, llHeader,
          binding_llHelpVideos, llNoTimetableItems, rvDateSelect, rvTimetable, searchView, tvDate,
          tvFilter, tvSearch);
    }
    // getResourceName produces the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while attachToRoot false keeps the returned view equal to
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
