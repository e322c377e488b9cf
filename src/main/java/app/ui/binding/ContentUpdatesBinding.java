/*
 * Holds direct references to every required view of the fragment_content_updates layout, so
 * callers can reach them without repeated lookups. inflate creates the view tree and hands its
 * root to bind. bind resolves each child id in a fixed order, wraps the included no-connection
 * subtree in its own binding, and passes everything to the constructor. A binding is produced only
 * when every listed view exists; otherwise bind throws before any instance is created. The fields
 * are final and set once, so one instance stays tied to one inflated tree.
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

public final class ContentUpdatesBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind fills it by casting the view
   * it was given, so that view must be a SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnAcceptUpdates;

  @NonNull
  public final ImageView ivNewFiles;

  @NonNull
  public final ImageView ivNewTests;

  @NonNull
  public final ImageView ivNewVideos;

  @NonNull
  public final ImageView ivNumFiles;

  @NonNull
  public final ImageView ivNumTests;

  @NonNull
  public final ImageView ivNumVideos;

  @NonNull
  public final ConstraintLayout llFiles;

  @NonNull
  public final ConstraintLayout llLastModified;

  @NonNull
  public final ConstraintLayout llMainContentUpdates;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final ConstraintLayout llTest;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding for an included layout rather than a plain widget. bind builds it from the
   * included subtree's root, so its own views are resolved only within that subtree.
   */
  @NonNull
  public final NoConnectionBinding noConnection;

  @NonNull
  public final RecyclerView rvContentUpdates;

  /**
   * Not looked up by id: bind assigns the same cast root here, so for instances built by bind this
   * field and rootView are one object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvContentSummary;

  @NonNull
  public final TextView tvLastModified;

  @NonNull
  public final TextView tvLastModifiedLabel;

  @NonNull
  public final TextView tvNumFiles;

  @NonNull
  public final TextView tvNumTests;

  @NonNull
  public final TextView tvNumVideos;

  /**
   * Only stores the references and checks nothing. The non-null contract holds for instances made
   * by bind, but for direct construction it rests on the caller.
   */
  public ContentUpdatesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnAcceptUpdates, @NonNull ImageView ivNewFiles, @NonNull ImageView ivNewTests,
      @NonNull ImageView ivNewVideos, @NonNull ImageView ivNumFiles, @NonNull ImageView ivNumTests,
      @NonNull ImageView ivNumVideos, @NonNull ConstraintLayout llFiles,
      @NonNull ConstraintLayout llLastModified, @NonNull ConstraintLayout llMainContentUpdates,
      @NonNull LinearLayout llNoContent, @NonNull ConstraintLayout llTest,
      @NonNull NestedScrollView nestedScrollView, @NonNull NoConnectionBinding noConnection,
      @NonNull RecyclerView rvContentUpdates, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvContentSummary, @NonNull TextView tvLastModified,
      @NonNull TextView tvLastModifiedLabel, @NonNull TextView tvNumFiles,
      @NonNull TextView tvNumTests, @NonNull TextView tvNumVideos) {
    this.rootView = rootView;
    this.btnAcceptUpdates = btnAcceptUpdates;
    this.ivNewFiles = ivNewFiles;
    this.ivNewTests = ivNewTests;
    this.ivNewVideos = ivNewVideos;
    this.ivNumFiles = ivNumFiles;
    this.ivNumTests = ivNumTests;
    this.ivNumVideos = ivNumVideos;
    this.llFiles = llFiles;
    this.llLastModified = llLastModified;
    this.llMainContentUpdates = llMainContentUpdates;
    this.llNoContent = llNoContent;
    this.llTest = llTest;
    this.nestedScrollView = nestedScrollView;
    this.noConnection = noConnection;
    this.rvContentUpdates = rvContentUpdates;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvContentSummary = tvContentSummary;
    this.tvLastModified = tvLastModified;
    this.tvLastModifiedLabel = tvLastModifiedLabel;
    this.tvNumFiles = tvNumFiles;
    this.tvNumTests = tvNumTests;
    this.tvNumVideos = tvNumVideos;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the layout root, and bind needs the root. Passing parent still
    // lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_content_updates, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUpdatesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after any break the variable names exactly the view
    // that failed. Lookups run in the written order and only the first missing one is reported.
    // For example, if tv_last_modified is absent, every earlier check passes, id is set to
    // R.id.tv_last_modified, and the exception names that resource.
    missingId: {
      id = R.id.btn_accept_updates;
      // findChildViewById searches beneath rootView and yields null when the id is absent; each
      // null check turns that into a break.
      Button btnAcceptUpdates = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptUpdates == null) {
        break missingId;
      }

      id = R.id.iv_new_files;
      ImageView ivNewFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFiles == null) {
        break missingId;
      }

      id = R.id.iv_new_tests;
      ImageView ivNewTests = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTests == null) {
        break missingId;
      }

      id = R.id.iv_new_videos;
      ImageView ivNewVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNewVideos == null) {
        break missingId;
      }

      id = R.id.iv_num_files;
      ImageView ivNumFiles = ViewBindings.findChildViewById(rootView, id);
      if (ivNumFiles == null) {
        break missingId;
      }

      id = R.id.iv_num_tests;
      ImageView ivNumTests = ViewBindings.findChildViewById(rootView, id);
      if (ivNumTests == null) {
        break missingId;
      }

      id = R.id.iv_num_videos;
      ImageView ivNumVideos = ViewBindings.findChildViewById(rootView, id);
      if (ivNumVideos == null) {
        break missingId;
      }

      id = R.id.ll_files;
      ConstraintLayout llFiles = ViewBindings.findChildViewById(rootView, id);
      if (llFiles == null) {
        break missingId;
      }

      id = R.id.llLastModified;
      ConstraintLayout llLastModified = ViewBindings.findChildViewById(rootView, id);
      if (llLastModified == null) {
        break missingId;
      }

      id = R.id.ll_main_content_updates;
      ConstraintLayout llMainContentUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llMainContentUpdates == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.llTest;
      ConstraintLayout llTest = ViewBindings.findChildViewById(rootView, id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noConnection;
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      // The include is bound only after its own presence check, so a missing include is reported
      // here by its own id rather than failing inside the nested bind.
      NoConnectionBinding binding_noConnection = NoConnectionBinding.bind(noConnection);

      id = R.id.rv_content_updates;
      RecyclerView rvContentUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rvContentUpdates == null) {
        break missingId;
      }

      // The root itself fills the swipe-refresh role, so no lookup or break is needed. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvContentSummary;
      TextView tvContentSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSummary == null) {
        break missingId;
      }

      id = R.id.tv_last_modified;
      TextView tvLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModified == null) {
        break missingId;
      }

      id = R.id.tv_last_modified_label;
      TextView tvLastModifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModifiedLabel == null) {
        break missingId;
      }

      id = R.id.tv_num_files;
      TextView tvNumFiles = ViewBindings.findChildViewById(rootView, id);
      if (tvNumFiles == null) {
        break missingId;
      }

      id = R.id.tv_num_tests;
      TextView tvNumTests = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTests == null) {
        break missingId;
      }

      id = R.id.tv_num_videos;
      TextView tvNumVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvNumVideos == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new ContentUpdatesBinding((SwipeRefreshLayout) rootView, btnAcceptUpdates, ivNewFiles,
          ivNewTests, ivNewVideos, ivNumFiles, ivNumTests, ivNumVideos, llFiles, llLastModified,
          llMainContentUpdates, llNoContent, llTest, nestedScrollView, binding_noConnection,
          rvContentUpdates, swipeRefreshLayout, tvContentSummary, tvLastModified,
          tvLastModifiedLabel, tvNumFiles, tvNumTests, tvNumVideos);
    }
    // Runs only on the failure path after a break. getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
