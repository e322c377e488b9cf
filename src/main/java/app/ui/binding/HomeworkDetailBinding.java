/*
 * Holds typed references to every view of the activity_homework_detail layout, so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates that layout
 * and hands the root to bind, or they call bind directly on a root they already inflated. bind
 * resolves each id in a fixed order. On the first id that is absent it stops and throws a
 * NullPointerException naming it, so a returned instance always has every field set. The nested
 * header is held as its own ItemHomeworkDetailsHeadBinding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;

public final class HomeworkDetailBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout. It is the view returned by getRoot and
   * the one to attach to a window or parent.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnEditStatus;

  @NonNull
  public final View dotView;

  /**
   * Not a view but the nested binding built from the view found under item_homework_details_head,
   * so its children are reached through this object.
   */
  @NonNull
  public final ItemHomeworkDetailsHeadBinding headView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llDetails;

  /**
   * Typed as CardView even though the name starts with ll; the type follows the view found under
   * ll_edit_status.
   */
  @NonNull
  public final CardView llEditStatus;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final RelativeLayout rlHideDetails;

  @NonNull
  public final RelativeLayout rlViewDetails;

  /**
   * Bound from the id rv_attachements, which is spelled differently from this field, so search for
   * that id when tracing it in the layout.
   */
  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RecyclerView rvHwStatus;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAttachmentHeading;

  @NonNull
  public final TextView tvAttachmentViewLess;

  @NonNull
  public final TextView tvAttachmentViewMore;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvReadLess;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStudentsHeading;

  /**
   * view and view2 are held only as plain View, so only View methods are reachable on them without
   * a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Only stores the references and does no lookup or checking, so callers that build it directly
   * must supply views from the matching layout themselves.
   */
  public HomeworkDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnEditStatus, @NonNull View dotView,
      @NonNull ItemHomeworkDetailsHeadBinding headView, @NonNull ImageView ivFilter,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout llAttachments,
      @NonNull LinearLayout llDetails, @NonNull CardView llEditStatus,
      @NonNull LinearLayout llHint, @NonNull LinearLayout llNoData, @NonNull LinearLayout llNotes,
      @NonNull RelativeLayout rlHideDetails, @NonNull RelativeLayout rlViewDetails,
      @NonNull RecyclerView rvAttachments, @NonNull RecyclerView rvHwStatus,
      @NonNull SearchView searchView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAttachmentHeading, @NonNull TextView tvAttachmentViewLess,
      @NonNull TextView tvAttachmentViewMore, @NonNull TextView tvFilter, @NonNull TextView tvNotes,
      @NonNull TextView tvReadLess, @NonNull TextView tvReadMore, @NonNull TextView tvSearch,
      @NonNull TextView tvStudentsHeading, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnEditStatus = btnEditStatus;
    this.dotView = dotView;
    this.headView = headView;
    this.ivFilter = ivFilter;
    this.layoutSearch = layoutSearch;
    this.llAttachments = llAttachments;
    this.llDetails = llDetails;
    this.llEditStatus = llEditStatus;
    this.llHint = llHint;
    this.llNoData = llNoData;
    this.llNotes = llNotes;
    this.rlHideDetails = rlHideDetails;
    this.rlViewDetails = rlViewDetails;
    this.rvAttachments = rvAttachments;
    this.rvHwStatus = rvHwStatus;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvAttachmentHeading = tvAttachmentHeading;
    this.tvAttachmentViewLess = tvAttachmentViewLess;
    this.tvAttachmentViewMore = tvAttachmentViewMore;
    this.tvFilter = tvFilter;
    this.tvNotes = tvNotes;
    this.tvReadLess = tvReadLess;
    this.tvReadMore = tvReadMore;
    this.tvSearch = tvSearch;
    this.tvStudentsHeading = tvStudentsHeading;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it, for example via setContentView(getRoot()).
   */
  @NonNull
  public static HomeworkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static HomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, while parent
    // still supplies layout params. The add is done explicitly below so that root is the inflated
    // layout itself rather than the parent that LayoutInflater.inflate returns when attaching.
    View root = inflater.inflate(R.layout.activity_homework_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after root was already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the listed ids. rootView itself must be a
   * RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static HomeworkDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Labeled block: any missing view breaks out to the throw below, skipping every later lookup
    // and the constructor.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_edit_status;
      Button btnEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnEditStatus == null) {
        break missingId;
      }

      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      // The header is first found as a plain View and then passed to
      // ItemHomeworkDetailsHeadBinding.bind; only the resulting binding is kept, not the raw view.
      id = R.id.item_homework_details_head;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      ItemHomeworkDetailsHeadBinding binding_headView = ItemHomeworkDetailsHeadBinding.bind(headView);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_edit_status;
      CardView llEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (llEditStatus == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.rlHideDetails;
      RelativeLayout rlHideDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlHideDetails == null) {
        break missingId;
      }

      id = R.id.rlViewDetails;
      RelativeLayout rlViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlViewDetails == null) {
        break missingId;
      }

      id = R.id.rv_attachements;
      RecyclerView rvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachments == null) {
        break missingId;
      }

      id = R.id.rv_hw_status;
      RecyclerView rvHwStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvHwStatus == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attachment_heading;
      TextView tvAttachmentHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentHeading == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_less;
      TextView tvAttachmentViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentViewLess == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_more;
      TextView tvAttachmentViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentViewMore == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_read_less;
      TextView tvReadLess = ViewBindings.findChildViewById(rootView, id);
      if (tvReadLess == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_students_heading;
      TextView tvStudentsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentsHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The argument order must match the constructor's
      // parameter order, since several adjacent parameters share a type and a swap would still
      // compile.
      return new HomeworkDetailBinding((RelativeLayout) rootView, appBarLayout, btnEditStatus,
          dotView, binding_headView, ivFilter, layoutSearch, llAttachments, llDetails, llEditStatus,
          llHint, llNoData, llNotes, rlHideDetails, rlViewDetails, rvAttachments, rvHwStatus,
          searchView, toolbar, tvAttachmentHeading, tvAttachmentViewLess, tvAttachmentViewMore,
          tvFilter, tvNotes, tvReadLess, tvReadMore, tvSearch, tvStudentsHeading, view, view2);
    }
    // Only reached via break. For example, if ll_no_data is absent, id still holds R.id.ll_no_data
    // and the message names that resource, while later ids such as ll_notes are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
