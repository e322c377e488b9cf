/*
 * Holds typed references to the children of the activity_student_hw layout, so callers reach them
 * as fields instead of looking each one up by id. Control runs from inflate to bind to the
 * constructor. inflate builds the view tree and may attach it, bind finds every required child by
 * id and stops at the first one absent, and the constructor only stores what bind found. Every
 * field is final and set once, so a binding object reflects the one tree it was bound to. No state
 * is shared between instances, and each bind call makes a new object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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

/**
 * Instances are built only from views that bind has already found, unless a caller uses the public
 * constructor directly.
 */
public final class StudentHomeworkBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to RelativeLayout by the cast made there.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from btn_save_status but held as a plain TextView, so only TextView members are
   * reachable through it.
   */
  @NonNull
  public final TextView btnSaveStatus;

  @NonNull
  public final CheckBox cbNotify;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final ImageView ivDp;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llAnswers;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llDetailsView;

  @NonNull
  public final LinearLayout llRemindSubmit;

  @NonNull
  public final LinearLayout llSaveStatus;

  /**
   * Bound from the camelCase id llShowPending, unlike the underscore ids used for the other
   * fields.
   */
  @NonNull
  public final LinearLayout llShowPending;

  @NonNull
  public final LinearLayout llSubmittedOn;

  @NonNull
  public final RelativeLayout rlStudentCard;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final RecyclerView rvAttachmentsAudio;

  @NonNull
  public final RecyclerView rvAttachmentsDocs;

  @NonNull
  public final RecyclerView rvAttachmentsPhotos;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAnswerHeading;

  @NonNull
  public final TextView tvAnswersViewLess;

  @NonNull
  public final TextView tvAnswersViewMore;

  @NonNull
  public final TextView tvApproved;

  @NonNull
  public final TextView tvHwStatus;

  @NonNull
  public final TextView tvNoAttachments;

  @NonNull
  public final TextView tvNotifyStudents;

  @NonNull
  public final TextView tvRejected;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvSubmitted;

  @NonNull
  public final TextView tvSubmittedOn;

  /**
   * Stores the references without checking them. A caller that bypasses bind must make sure each
   * argument is non-null and belongs to the same tree. The parameter order matches the argument
   * list in bind.
   */
  public StudentHomeworkBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSaveStatus,
      @NonNull CheckBox cbNotify, @NonNull EditText etRemarks, @NonNull ImageView ivDp,
      @NonNull ImageView ivInfo, @NonNull LinearLayout llAnswers, @NonNull LinearLayout llAttach,
      @NonNull LinearLayout llDetailsView, @NonNull LinearLayout llRemindSubmit,
      @NonNull LinearLayout llSaveStatus, @NonNull LinearLayout llShowPending,
      @NonNull LinearLayout llSubmittedOn, @NonNull RelativeLayout rlStudentCard,
      @NonNull RecyclerView rvAnswers, @NonNull RecyclerView rvAttachmentsAudio,
      @NonNull RecyclerView rvAttachmentsDocs, @NonNull RecyclerView rvAttachmentsPhotos,
      @NonNull Toolbar toolbar, @NonNull TextView tvAnswerHeading,
      @NonNull TextView tvAnswersViewLess, @NonNull TextView tvAnswersViewMore,
      @NonNull TextView tvApproved, @NonNull TextView tvHwStatus, @NonNull TextView tvNoAttachments,
      @NonNull TextView tvNotifyStudents, @NonNull TextView tvRejected,
      @NonNull TextView tvStudentName, @NonNull TextView tvSubmitted,
      @NonNull TextView tvSubmittedOn) {
    this.rootView = rootView;
    this.btnSaveStatus = btnSaveStatus;
    this.cbNotify = cbNotify;
    this.etRemarks = etRemarks;
    this.ivDp = ivDp;
    this.ivInfo = ivInfo;
    this.llAnswers = llAnswers;
    this.llAttach = llAttach;
    this.llDetailsView = llDetailsView;
    this.llRemindSubmit = llRemindSubmit;
    this.llSaveStatus = llSaveStatus;
    this.llShowPending = llShowPending;
    this.llSubmittedOn = llSubmittedOn;
    this.rlStudentCard = rlStudentCard;
    this.rvAnswers = rvAnswers;
    this.rvAttachmentsAudio = rvAttachmentsAudio;
    this.rvAttachmentsDocs = rvAttachmentsDocs;
    this.rvAttachmentsPhotos = rvAttachmentsPhotos;
    this.toolbar = toolbar;
    this.tvAnswerHeading = tvAnswerHeading;
    this.tvAnswersViewLess = tvAnswersViewLess;
    this.tvAnswersViewMore = tvAnswersViewMore;
    this.tvApproved = tvApproved;
    this.tvHwStatus = tvHwStatus;
    this.tvNoAttachments = tvNoAttachments;
    this.tvNotifyStudents = tvNotifyStudents;
    this.tvRejected = tvRejected;
    this.tvStudentName = tvStudentName;
    this.tvSubmitted = tvSubmitted;
    this.tvSubmittedOn = tvSubmittedOn;
  }

  /**
   * Returns the root as a RelativeLayout rather than the plain View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have nothing to resolve
   * against and are not applied, and the view is never attached.
   */
  @NonNull
  public static StudentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static StudentHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the new root rather than the parent. A
    // non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_student_hw, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws, the view stays added to the parent.
      parent.addView(root);
    }
    // Any missing child makes this call throw, so a binding is returned only for a complete tree.
    return bind(root);
  }

  /**
   * Works on any already-built view. findChildViewById searches only the root's descendants and
   * returns null when the root is not a ViewGroup, so such a root fails on the first lookup,
   * btn_save_status.
   */
  @NonNull
  public static StudentHomeworkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return to the throw below, while id still holds the lookup that
    // failed. For example, if btn_save_status is found but cb_notify is not, id equals
    // R.id.cb_notify and the message names that entry. When several children are missing, the
    // lookup order decides which one is reported.
    missingId: {
      id = R.id.btn_save_status;
      // The generic result is cast on assignment. A view with this id but of an unrelated type
      // throws ClassCastException here rather than the NullPointerException below.
      TextView btnSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveStatus == null) {
        break missingId;
      }

      id = R.id.cb_notify;
      CheckBox cbNotify = ViewBindings.findChildViewById(rootView, id);
      if (cbNotify == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_answers;
      LinearLayout llAnswers = ViewBindings.findChildViewById(rootView, id);
      if (llAnswers == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_details_view;
      LinearLayout llDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsView == null) {
        break missingId;
      }

      id = R.id.ll_remind_submit;
      LinearLayout llRemindSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llRemindSubmit == null) {
        break missingId;
      }

      id = R.id.ll_save_status;
      LinearLayout llSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSaveStatus == null) {
        break missingId;
      }

      id = R.id.llShowPending;
      LinearLayout llShowPending = ViewBindings.findChildViewById(rootView, id);
      if (llShowPending == null) {
        break missingId;
      }

      id = R.id.ll_submitted_on;
      LinearLayout llSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (llSubmittedOn == null) {
        break missingId;
      }

      id = R.id.rl_student_card;
      RelativeLayout rlStudentCard = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentCard == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.rv_attachments_audio;
      RecyclerView rvAttachmentsAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsAudio == null) {
        break missingId;
      }

      id = R.id.rv_attachments_docs;
      RecyclerView rvAttachmentsDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsDocs == null) {
        break missingId;
      }

      id = R.id.rv_attachments_photos;
      RecyclerView rvAttachmentsPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The Toolbar type here is the appcompat one, so a layout that uses the framework Toolbar
      // under this id fails at this cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_answer_heading;
      TextView tvAnswerHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerHeading == null) {
        break missingId;
      }

      id = R.id.tv_answers_view_less;
      TextView tvAnswersViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersViewLess == null) {
        break missingId;
      }

      id = R.id.tv_answers_view_more;
      TextView tvAnswersViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersViewMore == null) {
        break missingId;
      }

      id = R.id.tv_approved;
      TextView tvApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvApproved == null) {
        break missingId;
      }

      id = R.id.tv_hw_status;
      TextView tvHwStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHwStatus == null) {
        break missingId;
      }

      id = R.id.tv_no_attachments;
      TextView tvNoAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAttachments == null) {
        break missingId;
      }

      id = R.id.tv_notify_students;
      TextView tvNotifyStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyStudents == null) {
        break missingId;
      }

      id = R.id.tv_rejected;
      TextView tvRejected = ViewBindings.findChildViewById(rootView, id);
      if (tvRejected == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_submitted;
      TextView tvSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitted == null) {
        break missingId;
      }

      id = R.id.tv_submitted_on;
      TextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
        break missingId;
      }

      // The root is cast only after all thirty children are found. A root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new StudentHomeworkBinding((RelativeLayout) rootView, btnSaveStatus, cbNotify,
          etRemarks, ivDp, ivInfo, llAnswers, llAttach, llDetailsView, llRemindSubmit, llSaveStatus,
          llShowPending, llSubmittedOn, rlStudentCard, rvAnswers, rvAttachmentsAudio,
          rvAttachmentsDocs, rvAttachmentsPhotos, toolbar, tvAnswerHeading, tvAnswersViewLess,
          tvAnswersViewMore, tvApproved, tvHwStatus, tvNoAttachments, tvNotifyStudents, tvRejected,
          tvStudentName, tvSubmitted, tvSubmittedOn);
    }
    // Turns the failed id into its full resource name in package:type/entry form, so the message
    // identifies the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it. Any
    // handler must catch this type specifically.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
