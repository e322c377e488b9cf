/*
 * Binds the fragment_homework layout, whose root is a SwipeRefreshLayout, to typed fields. inflate
 * inflates it and passes the root to bind. bind resolves each child id in order and stops at the
 * first one missing. Two children are wrapped in their own bindings: HelpVideosBinding and
 * AssignmentSearchBinding. The root object fills both rootView and swipeRefreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class HomeworkFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnMakeHomework;

  @NonNull
  public final Button buttonAddHomeworkHeader;

  @NonNull
  public final ConstraintLayout clHomework;

  @NonNull
  public final ConstraintLayout clHomeworkHeader;

  @NonNull
  public final ImageView ivHomeworkIcon;

  /**
   * A nested binding rather than a view; the views inside the help-videos block are reached
   * through its own fields.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llHomeworkRoot;

  @NonNull
  public final LinearLayout llNoHomeworks;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvHomework;

  /**
   * Nested binding produced by AssignmentSearchBinding.bind from the search_layout child.
   */
  @NonNull
  public final AssignmentSearchBinding searchLayout;

  /**
   * Holds the same object as rootView, because bind fills it from the root instead of a child
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvNoAssignments;

  public HomeworkFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnMakeHomework, @NonNull Button buttonAddHomeworkHeader,
      @NonNull ConstraintLayout clHomework, @NonNull ConstraintLayout clHomeworkHeader,
      @NonNull ImageView ivHomeworkIcon, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull LinearLayout llHomeworkRoot, @NonNull LinearLayout llNoHomeworks,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvHomework,
      @NonNull AssignmentSearchBinding searchLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvEmptySubMsg,
      @NonNull TextView tvNoAssignments) {
    this.rootView = rootView;
    this.btnMakeHomework = btnMakeHomework;
    this.buttonAddHomeworkHeader = buttonAddHomeworkHeader;
    this.clHomework = clHomework;
    this.clHomeworkHeader = clHomeworkHeader;
    this.ivHomeworkIcon = ivHomeworkIcon;
    this.llHelpVideos = llHelpVideos;
    this.llHomeworkRoot = llHomeworkRoot;
    this.llNoHomeworks = llNoHomeworks;
    this.nestedScrollView = nestedScrollView;
    this.rvHomework = rvHomework;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvNoAssignments = tvNoAssignments;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_homework, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The first absent id ends the block, and only that one is reported, even if later ids are
    // missing too.
    missingId: {
      id = R.id.btn_make_homework;
      Button btnMakeHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeHomework == null) {
        break missingId;
      }

      id = R.id.button_add_homework_header;
      Button buttonAddHomeworkHeader = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddHomeworkHeader == null) {
        break missingId;
      }

      id = R.id.cl_homework;
      ConstraintLayout clHomework = ViewBindings.findChildViewById(rootView, id);
      if (clHomework == null) {
        break missingId;
      }

      id = R.id.cl_homework_header;
      ConstraintLayout clHomeworkHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHomeworkHeader == null) {
        break missingId;
      }

      id = R.id.iv_homework_icon;
      ImageView ivHomeworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeworkIcon == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Kept as a plain View, since only the binding built from it is stored.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Runs only after the outer lookup succeeded. A missing ll_help_videos is therefore reported
      // under its own id and never reaches HelpVideosBinding.bind.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_homework_root;
      LinearLayout llHomeworkRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHomeworkRoot == null) {
        break missingId;
      }

      id = R.id.ll_no_homeworks;
      LinearLayout llNoHomeworks = ViewBindings.findChildViewById(rootView, id);
      if (llNoHomeworks == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_homework;
      RecyclerView rvHomework = ViewBindings.findChildViewById(rootView, id);
      if (rvHomework == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      AssignmentSearchBinding binding_searchLayout = AssignmentSearchBinding.bind(searchLayout);

      // No lookup here: findChildViewById searches only below the root, so the root is cast
      // directly. This cast runs before the last two lookups, so a root of another type throws
      // ClassCastException before tv_empty_sub_msg or tvNoAssignments are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tvNoAssignments;
      TextView tvNoAssignments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAssignments == null) {
        break missingId;
      }

      // The two nested bindings are passed instead of their raw views, and the root is passed
      // twice, once as rootView and once as swipeRefreshLayout.
      return new HomeworkFragmentBinding((SwipeRefreshLayout) rootView, btnMakeHomework,
          buttonAddHomeworkHeader, clHomework, clHomeworkHeader, ivHomeworkIcon, binding_llHelpVideos,
          llHomeworkRoot, llNoHomeworks, nestedScrollView, rvHomework, binding_searchLayout,
          swipeRefreshLayout, tvEmptySubMsg, tvNoAssignments);
    }
    // id holds the failed lookup's resource and is turned into its full "package:type/entry" name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
