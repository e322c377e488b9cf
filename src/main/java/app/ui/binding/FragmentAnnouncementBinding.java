/*
 * Binds the views of the layout R.layout.fragment_notices_history; its resource name differs from
 * the class name. The root is a SwipeRefreshLayout. Two children are not held as plain views but
 * wrapped in nested bindings: the view with id layout_search goes to SearchLayoutBinding, and
 * ll_help_videos goes to HelpVideosBinding. bind checks that each child exists, builds the nested
 * bindings from the found views, and passes everything to the constructor. A missing child ends
 * binding with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class FragmentAnnouncementBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnMakeAnnouncement;

  /**
   * Nested binding for the child with id layout_search. SearchLayoutBinding.bind treats that child
   * as its root and casts it to LinearLayout.
   */
  @NonNull
  public final SearchLayoutBinding searchBinding;

  @NonNull
  public final HelpVideosBinding helpVideosBinding;

  @NonNull
  public final LinearLayout llNoAnnouncements;

  @NonNull
  public final RecyclerView recyclerviewNotices;

  @NonNull
  public final RelativeLayout rlRecyclerParent;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvEmptyTitle;

  public FragmentAnnouncementBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnMakeAnnouncement, @NonNull SearchLayoutBinding searchBinding,
      @NonNull HelpVideosBinding helpVideosBinding, @NonNull LinearLayout llNoAnnouncements,
      @NonNull RecyclerView recyclerviewNotices, @NonNull RelativeLayout rlRecyclerParent,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptySubMsg,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnMakeAnnouncement = btnMakeAnnouncement;
    this.searchBinding = searchBinding;
    this.helpVideosBinding = helpVideosBinding;
    this.llNoAnnouncements = llNoAnnouncements;
    this.recyclerviewNotices = recyclerviewNotices;
    this.rlRecyclerParent = rlRecyclerParent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the SwipeRefreshLayout itself. With attachToParent true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_notices_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_make_announcement;
      Button btnMakeAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAnnouncement == null) {
        break missingId;
      }

      // Found first as a plain View, so its absence reports R.id.layout_search here. Only after
      // that does SearchLayoutBinding.bind run on it; that method does its own lookups inside this
      // subtree and throws with its own missing id.
      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      SearchLayoutBinding searchBinding = SearchLayoutBinding.bind(layoutSearch);

      // Same pattern as layout_search: a null check here, then HelpVideosBinding.bind on the found
      // view.
      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      HelpVideosBinding helpVideosBinding = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_announcements;
      LinearLayout llNoAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (llNoAnnouncements == null) {
        break missingId;
      }

      id = R.id.recyclerviewNotices;
      RecyclerView recyclerviewNotices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotices == null) {
        break missingId;
      }

      id = R.id.rl_recycler_parent;
      RelativeLayout rlRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerParent == null) {
        break missingId;
      }

      // The root cast happens partway through, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException before tv_empty_sub_msg and tv_empty_title are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new FragmentAnnouncementBinding((SwipeRefreshLayout) rootView, btnMakeAnnouncement,
          searchBinding, helpVideosBinding, llNoAnnouncements, recyclerviewNotices, rlRecyclerParent,
          swipeRefreshLayout, tvEmptySubMsg, tvEmptyTitle);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
