/*
 * Gives typed access to a batch listing section: search controls, a sort selector, the batch
 * RecyclerView, an empty-state block, sign-up controls and two help-video includes. There is no
 * inflate here, so bind only wraps a RelativeLayout that was inflated elsewhere. bind checks
 * twenty children in declaration order and wraps the two included layouts in their own
 * HelpVideosBinding objects. It either returns a complete instance or throws, naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBatchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bViewStudyMaterial;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final Button btSignup;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  /**
   * Holds the wrapping binding rather than the included view, so the include's children are
   * reached through this object.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  /**
   * A second wrapper, built over a different include that has its own id; the two share no lookup.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideosCenter;

  @NonNull
  public final LinearLayout llNoBatches;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final RelativeLayout rlOrView;

  @NonNull
  public final RecyclerView rvBatches;

  /**
   * This is the AndroidX SearchView, not the framework class, so the layout must use this class
   * for the typed lookup in bind to hold.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvBatchCount;

  @NonNull
  public final TextView tvFreeStudyMaterial;

  @NonNull
  public final TextView tvNoBatchText;

  @NonNull
  public final TextView tvNoBatchTextSubTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSeperator;

  @NonNull
  public final TextView tvSignUpLabel1;

  @NonNull
  public final TextView tvSortType;

  public LayoutBatchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bViewStudyMaterial, @NonNull LinearLayout banner, @NonNull Button btSignup,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull HelpVideosBinding llHelpVideos, @NonNull HelpVideosBinding llHelpVideosCenter,
      @NonNull LinearLayout llNoBatches, @NonNull LinearLayout llSortType,
      @NonNull RelativeLayout rlOrView, @NonNull RecyclerView rvBatches,
      @NonNull SearchView searchView, @NonNull TextView tvBatchCount,
      @NonNull TextView tvFreeStudyMaterial, @NonNull TextView tvNoBatchText,
      @NonNull TextView tvNoBatchTextSubTitle, @NonNull TextView tvSearch,
      @NonNull TextView tvSeperator, @NonNull TextView tvSignUpLabel1,
      @NonNull TextView tvSortType) {
    // Assignment only; every non-null guarantee comes from bind having checked each view first.
    this.rootView = rootView;
    this.bViewStudyMaterial = bViewStudyMaterial;
    this.banner = banner;
    this.btSignup = btSignup;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llHelpVideos = llHelpVideos;
    this.llHelpVideosCenter = llHelpVideosCenter;
    this.llNoBatches = llNoBatches;
    this.llSortType = llSortType;
    this.rlOrView = rlOrView;
    this.rvBatches = rvBatches;
    this.searchView = searchView;
    this.tvBatchCount = tvBatchCount;
    this.tvFreeStudyMaterial = tvFreeStudyMaterial;
    this.tvNoBatchText = tvNoBatchText;
    this.tvNoBatchTextSubTitle = tvNoBatchTextSubTitle;
    this.tvSearch = tvSearch;
    this.tvSeperator = tvSeperator;
    this.tvSignUpLabel1 = tvSignUpLabel1;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if bt_signup is missing, b_view_study_material and banner are found, the block is
   * left with id set to R.id.bt_signup, and the exception names that resource. The seventeen later
   * ids are never searched.
   */
  @NonNull
  public static LayoutBatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.b_view_study_material;
      Button bViewStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (bViewStudyMaterial == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_signup;
      Button btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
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

      id = R.id.ll_help_videos;
      // Fetched as a plain View because HelpVideosBinding.bind, not this method, reads the
      // included layout's children.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Wrapped before the next id is assigned, so anything HelpVideosBinding.bind raises comes
      // out of this call, and the outer lookups after this point are skipped.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_help_videos_center;
      View llHelpVideosCenter = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideosCenter == null) {
        break missingId;
      }
      // Same wrapping for the centered include; this second wrapper is why the constructor takes
      // two HelpVideosBinding arguments.
      HelpVideosBinding binding_llHelpVideosCenter = HelpVideosBinding.bind(llHelpVideosCenter);

      id = R.id.ll_no_batches;
      LinearLayout llNoBatches = ViewBindings.findChildViewById(rootView, id);
      if (llNoBatches == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.rl_or_view;
      RelativeLayout rlOrView = ViewBindings.findChildViewById(rootView, id);
      if (rlOrView == null) {
        break missingId;
      }

      id = R.id.rv_batches;
      RecyclerView rvBatches = ViewBindings.findChildViewById(rootView, id);
      if (rvBatches == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_batch_count;
      TextView tvBatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCount == null) {
        break missingId;
      }

      id = R.id.tv_free_study_material;
      TextView tvFreeStudyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeStudyMaterial == null) {
        break missingId;
      }

      id = R.id.tv_no_batch_text;
      TextView tvNoBatchText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBatchText == null) {
        break missingId;
      }

      id = R.id.tv_no_batch_text_subTitle;
      TextView tvNoBatchTextSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBatchTextSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_seperator;
      TextView tvSeperator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeperator == null) {
        break missingId;
      }

      id = R.id.tv_signUp_label1;
      TextView tvSignUpLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all twenty lookups, so a wrong root
      // type shows as ClassCastException rather than as a missing id.
      return new LayoutBatchBinding((RelativeLayout) rootView, bViewStudyMaterial, banner,
          btSignup, layoutSearch, layoutSearchContainer, binding_llHelpVideos,
          binding_llHelpVideosCenter, llNoBatches, llSortType, rlOrView, rvBatches, searchView,
          tvBatchCount, tvFreeStudyMaterial, tvNoBatchText, tvNoBatchTextSubTitle, tvSearch,
          tvSeperator, tvSignUpLabel1, tvSortType);
    }
    // Converts the id that was current at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
