/*
 * Wraps an inflated parent row so its six child views can be reached as typed final fields.
 * inflate builds the view tree from the layout and hands it to bind. bind looks up each child by
 * id in a fixed order, casts it and builds the binding. If any lookup comes back null, bind throws
 * an exception naming that id. The object keeps nothing beyond the references given to its
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

/**
 * ViewBinding for R.layout.row_parent_student_details
 */
@SuppressWarnings("unused")
public final class RowParentStudentDetailsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The row's top view. bind casts whatever root it is given to LinearLayout, so a root of any
   * other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCallParent;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivEditParent;

  @NonNull
  public final TextView tvParentName;

  @NonNull
  public final TextView tvParentPhone;

  @NonNull
  public final TextView tvWaitingToJoin;

  public RowParentStudentDetailsBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivCallParent, @NonNull ImageView ivChat, @NonNull ImageView ivEditParent,
      @NonNull TextView tvParentName, @NonNull TextView tvParentPhone,
      @NonNull TextView tvWaitingToJoin) {
    this.root = root;
    this.ivCallParent = ivCallParent;
    this.ivChat = ivChat;
    this.ivEditParent = ivEditParent;
    this.tvParentName = tvParentName;
    this.tvParentPhone = tvParentPhone;
    this.tvWaitingToJoin = tvWaitingToJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The parent goes to the inflater with attach set to false, so it can still supply layout params
   * for the new root; adding the root is then done here by hand. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static RowParentStudentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_parent_student_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowParentStudentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and lands on the throw below, with id still
    // holding the failed lookup. For example, if iv_chat and tv_parent_name are both absent, the
    // message names iv_chat, because it is checked first.
    missingId:
    {
      id = R.id.iv_call_parent;
      ImageView ivCallParent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCallParent == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_edit_parent;
      ImageView ivEditParent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivEditParent == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      TextView tvParentName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_parent_phone;
      TextView tvParentPhone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvParentPhone == null) {
        break missingId;
      }

      id = R.id.tv_waiting_to_join;
      TextView tvWaitingToJoin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingToJoin == null) {
        break missingId;
      }

      return new RowParentStudentDetailsBinding((LinearLayout) rootView, ivCallParent, ivChat,
          ivEditParent, tvParentName, tvParentPhone, tvWaitingToJoin);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
