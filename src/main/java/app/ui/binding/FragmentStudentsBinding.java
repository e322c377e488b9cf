/*
 * Gives typed access to the fragment_students layout, which is rooted in a RelativeLayout. inflate
 * creates the tree and delegates to bind. bind checks each required child in a fixed order, turns
 * the included search section into a CommonSearchBinding, and constructs the binding only when
 * every view exists. A missing view aborts bind with a NullPointerException carrying that view's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentStudentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under dividerView.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FloatingActionButton fabWpShare;

  @NonNull
  public final LinearLayout llNoStudents;

  @NonNull
  public final LinearLayout llStudentsPresent;

  @NonNull
  public final RecyclerView rvStudents;

  /**
   * Binding for the included search layout, not the container view itself.
   */
  @NonNull
  public final CommonSearchBinding searchLayout;

  @NonNull
  public final FrameLayout shareWhatsappFl;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvShareWp;

  public FragmentStudentsBinding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
      @NonNull FloatingActionButton fabWpShare, @NonNull LinearLayout llNoStudents,
      @NonNull LinearLayout llStudentsPresent, @NonNull RecyclerView rvStudents,
      @NonNull CommonSearchBinding searchLayout, @NonNull FrameLayout shareWhatsappFl,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptyMsg,
      @NonNull TextView tvEmptySubMsg, @NonNull TextView tvShareWp) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.fabWpShare = fabWpShare;
    this.llNoStudents = llNoStudents;
    this.llStudentsPresent = llStudentsPresent;
    this.rvStudents = rvStudents;
    this.searchLayout = searchLayout;
    this.shareWhatsappFl = shareWhatsappFl;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvShareWp = tvShareWp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing the parent with attach set to false lets the inflater derive the root's layout params
   * from the parent while the caller decides on attaching. attachToParent set to true requires a
   * non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_students, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout, whether it came from inflate or
   * elsewhere. A different root type fails at the cast in the final return.
   */
  @NonNull
  public static FragmentStudentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error below.
    int id;
    missingId: {
      // id is updated before every lookup so a break leaves the failing view's id behind. If
      // rv_students were absent, the error would name it even though the four earlier views were
      // found.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fab_wp_share;
      FloatingActionButton fabWpShare = ViewBindings.findChildViewById(rootView, id);
      if (fabWpShare == null) {
        break missingId;
      }

      id = R.id.ll_no_students;
      LinearLayout llNoStudents = ViewBindings.findChildViewById(rootView, id);
      if (llNoStudents == null) {
        break missingId;
      }

      id = R.id.ll_students_present;
      LinearLayout llStudentsPresent = ViewBindings.findChildViewById(rootView, id);
      if (llStudentsPresent == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Kept as a plain View because only CommonSearchBinding.bind needs it. That call runs before
      // the later lookups, so its own failure surfaces first.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      CommonSearchBinding binding_searchLayout = CommonSearchBinding.bind(searchLayout);

      id = R.id.share_whatsapp_fl;
      FrameLayout shareWhatsappFl = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappFl == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // A child refresh layout here, found by id like the other views, not the root.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_share_wp;
      TextView tvShareWp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWp == null) {
        break missingId;
      }

      // Runs only after all eleven child lookups returned non-null; the cast on rootView is the
      // only check of the root's type.
      return new FragmentStudentsBinding((RelativeLayout) rootView, dividerView, fabWpShare,
          llNoStudents, llStudentsPresent, rvStudents, binding_searchLayout, shareWhatsappFl,
          swipeRefreshLayout, tvEmptyMsg, tvEmptySubMsg, tvShareWp);
    }
    // Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
