/*
 * Maps the fragment_content layout, whose root is a SwipeRefreshLayout, to 27 typed view
 * references, two of which are themselves nested bindings. inflate builds the view tree and hands
 * the root to bind. bind looks up each id in field order and wraps the search and no-internet
 * include views with their own binding classes. It gives up at the first id it cannot find and
 * reports that id's resource name in a NullPointerException. The constructor only stores the
 * references, so every instance built by bind holds views from one single tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for the {@code fragment_content} layout.
 */
public final class ContentBinding implements ViewBinding {
  /**
   * The same object as swipeRefreshView, because bind passes the cast root for both parameters;
   * getRoot returns this one.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * A nested binding rather than a view: bind finds the included layout_search root and wraps it
   * with SearchLayoutBinding.bind.
   */
  @NonNull
  public final SearchLayoutBinding layoutSearch;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llDurationRemaining;

  @NonNull
  public final LinearLayout llHeaderTags;

  @NonNull
  public final LinearLayout llNoContent;

  /**
   * Also a nested binding, made from the view found under ll_no_internet_connection, so its child
   * views are reached through this object.
   */
  @NonNull
  public final NoInternetConnectionBinding llNoInternetConnection;

  @NonNull
  public final LinearLayout llPlayBuy;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llTopVideoView;

  @NonNull
  public final LinearLayout llViewsRemaining;

  @NonNull
  public final ProgressBar pbViewProgress;

  @NonNull
  public final RelativeLayout rlThumbnail;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Holds the root view again under its layout id, so code can reach the refresh layout by either
   * field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDurationRemaining;

  @NonNull
  public final TextView tvPlayBuy;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvThreshold;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewsRemaining;

  /**
   * Stores the arguments as they are, with no lookup, cast or null check, so the NonNull rules
   * hold only as far as the caller keeps them.
   */
  public ContentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnPurchase, @NonNull ImageView ivPlay, @NonNull ImageView ivThumbnail,
      @NonNull SearchLayoutBinding layoutSearch, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llDurationRemaining, @NonNull LinearLayout llHeaderTags,
      @NonNull LinearLayout llNoContent,
      @NonNull NoInternetConnectionBinding llNoInternetConnection,
      @NonNull LinearLayout llPlayBuy, @NonNull LinearLayout llPurchase,
      @NonNull LinearLayout llTopVideoView, @NonNull LinearLayout llViewsRemaining,
      @NonNull ProgressBar pbViewProgress, @NonNull RelativeLayout rlThumbnail,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefreshView,
      @NonNull TextView tvDescription, @NonNull TextView tvDurationRemaining,
      @NonNull TextView tvPlayBuy, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
      @NonNull TextView tvThreshold, @NonNull TextView tvTitle,
      @NonNull TextView tvViewsRemaining) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnPurchase = btnPurchase;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.layoutSearch = layoutSearch;
    this.llDescription = llDescription;
    this.llDurationRemaining = llDurationRemaining;
    this.llHeaderTags = llHeaderTags;
    this.llNoContent = llNoContent;
    this.llNoInternetConnection = llNoInternetConnection;
    this.llPlayBuy = llPlayBuy;
    this.llPurchase = llPurchase;
    this.llTopVideoView = llTopVideoView;
    this.llViewsRemaining = llViewsRemaining;
    this.pbViewProgress = pbViewProgress;
    this.rlThumbnail = rlThumbnail;
    this.rvContent = rvContent;
    this.swipeRefreshView = swipeRefreshView;
    this.tvDescription = tvDescription;
    this.tvDurationRemaining = tvDurationRemaining;
    this.tvPlayBuy = tvPlayBuy;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvThreshold = tvThreshold;
    this.tvTitle = tvTitle;
    this.tvViewsRemaining = tvViewsRemaining;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The parent, when given, lets the inflater build layout params for the root. It must be
   * non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so that the inflater does not attach the view itself. Attaching happens
    // only in the explicit addView below, after the parent has shaped the params.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break out of the labelled block leaves the id of
    // the missing view here for the message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_search;
      // Found as a plain View because it is an include root; its type is decided by
      // SearchLayoutBinding rather than by this class.
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // Binds the nested layout right away. Any failure inside it comes from
      // SearchLayoutBinding.bind, before the lookups that come after it are tried.
      SearchLayoutBinding binding_layoutSearch = SearchLayoutBinding.bind(layoutSearch);

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_duration_remaining;
      LinearLayout llDurationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llDurationRemaining == null) {
        break missingId;
      }

      id = R.id.ll_header_tags;
      LinearLayout llHeaderTags = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderTags == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.ll_no_internet_connection;
      // The same pattern as layout_search: it is found as a View and then handed to
      // NoInternetConnectionBinding.bind on the next line.
      View llNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternetConnection == null) {
        break missingId;
      }
      NoInternetConnectionBinding binding_llNoInternetConnection =
          NoInternetConnectionBinding.bind(llNoInternetConnection);

      id = R.id.ll_play_buy;
      LinearLayout llPlayBuy = ViewBindings.findChildViewById(rootView, id);
      if (llPlayBuy == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_top_video_view;
      LinearLayout llTopVideoView = ViewBindings.findChildViewById(rootView, id);
      if (llTopVideoView == null) {
        break missingId;
      }

      id = R.id.ll_views_remaining;
      LinearLayout llViewsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (llViewsRemaining == null) {
        break missingId;
      }

      id = R.id.pb_view_progress;
      ProgressBar pbViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbViewProgress == null) {
        break missingId;
      }

      id = R.id.rl_thumbnail;
      RelativeLayout rlThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rlThumbnail == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself; the cast throws ClassCastException if the
      // layout root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration_remaining;
      TextView tvDurationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationRemaining == null) {
        break missingId;
      }

      id = R.id.tv_play_buy;
      TextView tvPlayBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBuy == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      TextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views_remaining;
      TextView tvViewsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsRemaining == null) {
        break missingId;
      }

      // The cast root is passed in as both rootView and swipeRefreshView, which is why those two
      // fields always refer to the same view.
      return new ContentBinding(swipeRefreshView, appBarLayout, btnPurchase, ivPlay, ivThumbnail,
          binding_layoutSearch, llDescription, llDurationRemaining, llHeaderTags, llNoContent,
          binding_llNoInternetConnection, llPlayBuy, llPurchase, llTopVideoView, llViewsRemaining,
          pbViewProgress, rlThumbnail, rvContent, swipeRefreshView, tvDescription,
          tvDurationRemaining, tvPlayBuy, tvTag1, tvTag2, tvThreshold, tvTitle, tvViewsRemaining);
    }
    // Reached only through a break. For example, if tv_tag2 is absent, every lookup up to tv_tag1
    // has succeeded and the message names the tv_tag2 id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
