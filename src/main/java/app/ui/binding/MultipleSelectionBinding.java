/*
 * Exposes the views of one layout, rooted at a CoordinatorLayout, as final typed fields. The views
 * come either from inflate, which turns the layout into views and may attach the root to a parent,
 * or from bind on an existing tree. bind checks ten ids in order and builds the object only when
 * all of them are present.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class MultipleSelectionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root is kept apart from the child fields and is what getRoot returns; it is not looked up
   * by id but taken from the view passed to bind.
   */
  @androidx.annotation.NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btnCreateBatchAnnouncement;

  @androidx.annotation.NonNull
  public final android.widget.ImageView filterImage;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout filtersLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llBtnDone;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llNoChat;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvFilters;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvHeader;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvHeaderTitle;

  public MultipleSelectionBinding(
      @androidx.annotation.NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btnCreateBatchAnnouncement,
      @androidx.annotation.NonNull android.widget.ImageView filterImage,
      @androidx.annotation.NonNull android.widget.LinearLayout filtersLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout llBtnDone,
      @androidx.annotation.NonNull android.widget.LinearLayout llNoChat,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvList,
      @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
      @androidx.annotation.NonNull android.widget.TextView tvFilters,
      @androidx.annotation.NonNull android.widget.TextView tvHeader,
      @androidx.annotation.NonNull android.widget.TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnCreateBatchAnnouncement = btnCreateBatchAnnouncement;
    this.filterImage = filterImage;
    this.filtersLayout = filtersLayout;
    this.llBtnDone = llBtnDone;
    this.llNoChat = llNoChat;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvFilters = tvFilters;
    this.tvHeader = tvHeader;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MultipleSelectionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, leaving the caller to
    // place the root.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MultipleSelectionBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params;
    // whether to attach is then decided by the flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_multiple_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MultipleSelectionBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the single error
    // path below, instead of repeating the throw after each check.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; if both filter_image and
      // tv_header are absent, only filter_image is reported.
      id = R.id.btn_create_batch_announcement;
      android.widget.Button btnCreateBatchAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBatchAnnouncement == null) {
        break missingId;
      }

      id = R.id.filter_image;
      android.widget.ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      android.widget.LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      android.widget.LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_no_chat;
      android.widget.LinearLayout llNoChat = ViewBindings.findChildViewById(rootView, id);
      if (llNoChat == null) {
        break missingId;
      }

      id = R.id.rv_list;
      androidx.recyclerview.widget.RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_filters;
      android.widget.TextView tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tv_header;
      android.widget.TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // This id is spelled in camel case unlike the others; the layout must use exactly this id,
      // or the lookup returns null and bind throws.
      id = R.id.tvHeaderTitle;
      android.widget.TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten children were found, so a root that is not
      // a CoordinatorLayout throws ClassCastException rather than the missing-view error.
      return new MultipleSelectionBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
          btnCreateBatchAnnouncement, filterImage, filtersLayout, llBtnDone, llNoChat, rvList,
          toolbar, tvFilters, tvHeader, tvHeaderTitle);
    }
    // On the error path id still holds the last value assigned, which is the one whose lookup
    // returned null, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
