/*
 * Binds the children of activity_sign_ups, including two nested bindings, under a LinearLayout
 * root. Callers either inflate the layout, which then passes its root to bind, or call bind on an
 * existing tree. bind finds each required child by id in a fixed order. The two children that
 * stand for nested layouts are wrapped in their own binding types before the next lookup. Any
 * missing child stops the process with a NullPointerException that names its id, so a returned
 * binding always has every field filled.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SignUpsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddToBatch;

  /**
   * A nested binding over the child whose id is common_search_view, rather than the child itself.
   * Views inside that subtree are reached through SearchLayoutBinding's fields.
   */
  @NonNull
  public final SearchLayoutBinding commonSearchView;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * A nested binding built from the child with id ll_help_videos. The field name differs from the
   * id, so renaming that id in the layout means changing the lookup in bind, not this field name.
   */
  @NonNull
  public final HelpVideosBinding helpVideos;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoSignUps;

  public SignUpsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddToBatch,
      @NonNull SearchLayoutBinding commonSearchView, @NonNull ImageView ivDots,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llHeader, @NonNull HelpVideosBinding helpVideos,
      @NonNull RelativeLayout rlFilter, @NonNull RecyclerView rvData, @NonNull Toolbar toolbar,
      @NonNull TextView tvCount, @NonNull TextView tvFilter, @NonNull TextView tvNoSignUps) {
    this.rootView = rootView;
    this.btnAddToBatch = btnAddToBatch;
    this.commonSearchView = commonSearchView;
    this.ivDots = ivDots;
    this.ivFilter = ivFilter;
    this.llBottomBtn = llBottomBtn;
    this.llCount = llCount;
    this.llHeader = llHeader;
    this.helpVideos = helpVideos;
    this.rlFilter = rlFilter;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvFilter = tvFilter;
    this.tvNoSignUps = tvNoSignUps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false here so the inflater returns the layout's own root; the code below adds it
    // to the parent only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_ups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in declaration order, and each assigns id first, so a break always leaves id
      // equal to the child that was not found.
      id = R.id.btn_add_to_batch;
      Button btnAddToBatch = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBatch == null) {
        break missingId;
      }

      id = R.id.common_search_view;
      // Held as a plain View and passed straight to SearchLayoutBinding.bind. The nested binding
      // is built before the remaining children are checked, so anything it throws happens before
      // iv_dots is looked up.
      View commonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchView == null) {
        break missingId;
      }
      SearchLayoutBinding binding_commonSearchView = SearchLayoutBinding.bind(commonSearchView);

      id = R.id.iv_dots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      // This id is written llHeader, unlike the snake_case ids around it. The lookup must use it
      // exactly as the layout declares it.
      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Like common_search_view, this child is wrapped in a nested binding, HelpVideosBinding,
      // rather than stored directly.
      View helpVideos = ViewBindings.findChildViewById(rootView, id);
      if (helpVideos == null) {
        break missingId;
      }
      HelpVideosBinding binding_helpVideos = HelpVideosBinding.bind(helpVideos);

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_sign_ups;
      TextView tvNoSignUps = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSignUps == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all fourteen children and both
      // nested bindings have been obtained.
      return new SignUpsBinding((LinearLayout) rootView, btnAddToBatch, binding_commonSearchView,
          ivDots, ivFilter, llBottomBtn, llCount, llHeader, binding_helpVideos, rlFilter, rvData,
          toolbar, tvCount, tvFilter, tvNoSignUps);
    }
    // Example: if every child up to rv_data is found but toolbar is missing, id is R.id.toolbar at
    // the break, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
