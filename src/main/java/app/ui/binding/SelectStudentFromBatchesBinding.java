/*
 * Binds the screen for picking students from batches, built from
 * activity_select_student_from_batches with a RelativeLayout at its root. inflate produces the
 * tree and hands it to bind. bind resolves seven children in a fixed order: a frame, two linear
 * rows, the recipients list, the toolbar and two text views. It builds the object only when every
 * one is found, and otherwise throws naming the first id that was absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectStudentFromBatchesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llBatchName;

  @NonNull
  public final LinearLayout llRecipients;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvSelectBatch;

  public SelectStudentFromBatchesBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llBatchName,
      @NonNull LinearLayout llRecipients, @NonNull RecyclerView rvRecipients,
      @NonNull Toolbar toolbar, @NonNull TextView tvBatchName, @NonNull TextView tvSelectBatch) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.llBatchName = llBatchName;
    this.llRecipients = llRecipients;
    this.rvRecipients = rvRecipients;
    this.toolbar = toolbar;
    this.tvBatchName = tvBatchName;
    this.tvSelectBatch = tvSelectBatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectStudentFromBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStudentFromBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument makes inflate return the layout root itself, and parent only shapes
    // its layout params. The manual addView then attaches the root when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_select_student_from_batches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStudentFromBatchesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is overwritten before every lookup, so whenever a break lands after this block it holds
    // exactly the id whose view was null.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ll_batch_name;
      LinearLayout llBatchName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBatchName == null) {
        break missingId;
      }

      id = R.id.ll_recipients;
      LinearLayout llRecipients = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecipients == null) {
        break missingId;
      }

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView tvSelectBatch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all seven lookups have passed.
      return new SelectStudentFromBatchesBinding((RelativeLayout) rootView, frameLayout,
          llBatchName, llRecipients, rvRecipients, toolbar, tvBatchName, tvSelectBatch);
    }
    // Example: if tv_select_batch alone is missing, the six views already found are dropped, and
    // the exception names tv_select_batch's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
