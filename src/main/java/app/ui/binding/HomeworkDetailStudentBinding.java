/*
 * Holds direct, typed references to every view of the student homework detail screen, so callers
 * can reach them without repeated lookups. Either inflate method builds the view tree from
 * R.layout.activity_homework_detail_student and passes its root to bind. bind looks up each
 * required child by id, wraps the batch_homework child in its own BatchHomeworkItemBinding, and
 * hands all references to the constructor. bind either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find. Fields are final and set once, so a
 * binding stays tied to the tree it was made from, and a new tree needs a new bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeworkDetailStudentBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts its argument to
   * RelativeLayout only after every lookup has succeeded.
   */
  public final RelativeLayout rootView;

  public final Button submitButton;

  /**
   * A nested binding over the batch_homework child rather than a view. The included layout's own
   * views are reached through this object, not through fields here.
   */
  public final BatchHomeworkItemBinding batchHomework;

  public final LinearLayout llAnswersAdd;

  public final LinearLayout llAnswersCancel;

  public final LinearLayout llAnswersEdit;

  public final LinearLayout llAttachments;

  public final LinearLayout llBtnSubmit;

  public final LinearLayout llNotes;

  public final LinearLayout llRemarksAttachments;

  public final LinearLayout llRemarksText;

  public final LinearLayout llSubmittedOn;

  public final LinearLayout llTalk;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView rvAnswers;

  public final RecyclerView rvAnswersAudio;

  public final RecyclerView rvAnswersPhotos;

  public final RecyclerView rvQuestions;

  public final RecyclerView rvRemarks;

  public final Toolbar toolbar;

  public final TextView tvAnswersClosed;

  public final TextView tvAnswersEdit;

  public final TextView tvAnswersHeading;

  public final TextView tvAnswersViewLess;

  public final TextView tvAnswersViewMore;

  public final TextView tvAttachmentHeading;

  public final TextView tvAttachmentViewLess;

  public final TextView tvAttachmentViewMore;

  public final TextView tvNotes;

  public final TextView tvReadLess;

  public final TextView tvReadMore;

  public final TextView tvRemarks;

  public final TextView tvRemarksAttachmentHeading;

  public final TextView tvRemarksAttachmentViewLess;

  public final TextView tvRemarksAttachmentViewMore;

  public final TextView tvRemarksReadLess;

  public final TextView tvRemarksReadMore;

  public final TextView tvSubmittedOn;

  public final TextView tvTalk;

  /**
   * Only stores the references and checks nothing, so a binding built directly here may hold
   * nulls. One returned by bind never does.
   */
  public HomeworkDetailStudentBinding(RelativeLayout rootView, Button submitButton,
      BatchHomeworkItemBinding batchHomework, LinearLayout llAnswersAdd,
      LinearLayout llAnswersCancel, LinearLayout llAnswersEdit, LinearLayout llAttachments,
      LinearLayout llBtnSubmit, LinearLayout llNotes, LinearLayout llRemarksAttachments,
      LinearLayout llRemarksText, LinearLayout llSubmittedOn, LinearLayout llTalk,
      NestedScrollView nestedScrollView, RecyclerView rvAnswers, RecyclerView rvAnswersAudio,
      RecyclerView rvAnswersPhotos, RecyclerView rvQuestions, RecyclerView rvRemarks,
      Toolbar toolbar, TextView tvAnswersClosed, TextView tvAnswersEdit, TextView tvAnswersHeading,
      TextView tvAnswersViewLess, TextView tvAnswersViewMore, TextView tvAttachmentHeading,
      TextView tvAttachmentViewLess, TextView tvAttachmentViewMore, TextView tvNotes,
      TextView tvReadLess, TextView tvReadMore, TextView tvRemarks,
      TextView tvRemarksAttachmentHeading, TextView tvRemarksAttachmentViewLess,
      TextView tvRemarksAttachmentViewMore, TextView tvRemarksReadLess, TextView tvRemarksReadMore,
      TextView tvSubmittedOn, TextView tvTalk) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.batchHomework = batchHomework;
    this.llAnswersAdd = llAnswersAdd;
    this.llAnswersCancel = llAnswersCancel;
    this.llAnswersEdit = llAnswersEdit;
    this.llAttachments = llAttachments;
    this.llBtnSubmit = llBtnSubmit;
    this.llNotes = llNotes;
    this.llRemarksAttachments = llRemarksAttachments;
    this.llRemarksText = llRemarksText;
    this.llSubmittedOn = llSubmittedOn;
    this.llTalk = llTalk;
    this.nestedScrollView = nestedScrollView;
    this.rvAnswers = rvAnswers;
    this.rvAnswersAudio = rvAnswersAudio;
    this.rvAnswersPhotos = rvAnswersPhotos;
    this.rvQuestions = rvQuestions;
    this.rvRemarks = rvRemarks;
    this.toolbar = toolbar;
    this.tvAnswersClosed = tvAnswersClosed;
    this.tvAnswersEdit = tvAnswersEdit;
    this.tvAnswersHeading = tvAnswersHeading;
    this.tvAnswersViewLess = tvAnswersViewLess;
    this.tvAnswersViewMore = tvAnswersViewMore;
    this.tvAttachmentHeading = tvAttachmentHeading;
    this.tvAttachmentViewLess = tvAttachmentViewLess;
    this.tvAttachmentViewMore = tvAttachmentViewMore;
    this.tvNotes = tvNotes;
    this.tvReadLess = tvReadLess;
    this.tvReadMore = tvReadMore;
    this.tvRemarks = tvRemarks;
    this.tvRemarksAttachmentHeading = tvRemarksAttachmentHeading;
    this.tvRemarksAttachmentViewLess = tvRemarksAttachmentViewLess;
    this.tvRemarksAttachmentViewMore = tvRemarksAttachmentViewMore;
    this.tvRemarksReadLess = tvRemarksReadLess;
    this.tvRemarksReadMore = tvRemarksReadMore;
    this.tvSubmittedOn = tvSubmittedOn;
    this.tvTalk = tvTalk;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers that need the
   * concrete root need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up 38 required children of rootView by id in a fixed order and stops at the first one
   * that is absent. rootView must already be the inflated root of the matching layout.
   */
  public static HomeworkDetailStudentBinding bind(View rootView) {
    // Holds the id currently being looked up. It is assigned before each lookup, so after a break
    // it still names the missing view and the error message can report it.
    int id;
    // Every failed lookup breaks out of this labelled block instead of returning, so all failures
    // share the single throw below. The block ends in a return, so the throw is reached only
    // through a break.
    missingId: {
      id = R.id.b_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to BatchHomeworkItemBinding.bind, which binds
      // the included layout's own children.
      id = R.id.batch_homework;
      View batchHomework = ViewBindings.findChildViewById(rootView, id);
      if (batchHomework == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing batch_homework reports this id rather than
      // failing inside the nested bind.
      BatchHomeworkItemBinding binding_batchHomework = BatchHomeworkItemBinding.bind(batchHomework);

      // Lookup order decides what is reported. If both ll_answers_add and tv_talk were absent, id
      // would be ll_answers_add when the break happens, so only that name appears in the message.
      id = R.id.ll_answers_add;
      LinearLayout llAnswersAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAnswersAdd == null) {
        break missingId;
      }

      id = R.id.ll_answers_cancel;
      LinearLayout llAnswersCancel = ViewBindings.findChildViewById(rootView, id);
      if (llAnswersCancel == null) {
        break missingId;
      }

      id = R.id.ll_answers_edit;
      LinearLayout llAnswersEdit = ViewBindings.findChildViewById(rootView, id);
      if (llAnswersEdit == null) {
        break missingId;
      }

      id = R.id.ll_attachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.ll_btn_submit;
      LinearLayout llBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llBtnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_remarks_attachments;
      LinearLayout llRemarksAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llRemarksAttachments == null) {
        break missingId;
      }

      id = R.id.ll_remarks_text;
      LinearLayout llRemarksText = ViewBindings.findChildViewById(rootView, id);
      if (llRemarksText == null) {
        break missingId;
      }

      id = R.id.ll_submitted_on;
      LinearLayout llSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (llSubmittedOn == null) {
        break missingId;
      }

      id = R.id.ll_talk;
      LinearLayout llTalk = ViewBindings.findChildViewById(rootView, id);
      if (llTalk == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_answers;
      RecyclerView rvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.rv_answers_audio;
      RecyclerView rvAnswersAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswersAudio == null) {
        break missingId;
      }

      id = R.id.rv_answers_photos;
      RecyclerView rvAnswersPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswersPhotos == null) {
        break missingId;
      }

      id = R.id.rv_questions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.rv_remarks;
      RecyclerView rvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_answers_closed;
      TextView tvAnswersClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersClosed == null) {
        break missingId;
      }

      id = R.id.tv_answers_edit;
      TextView tvAnswersEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersEdit == null) {
        break missingId;
      }

      id = R.id.tv_answers_heading;
      TextView tvAnswersHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswersHeading == null) {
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

      id = R.id.tv_attachment_heading;
      TextView tvAttachmentHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentHeading == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_less;
      TextView tvAttachmentViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentViewLess == null) {
        break missingId;
      }

      id = R.id.tv_attachment_view_more;
      TextView tvAttachmentViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentViewMore == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_read_less;
      TextView tvReadLess = ViewBindings.findChildViewById(rootView, id);
      if (tvReadLess == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_remarks_attachment_heading;
      TextView tvRemarksAttachmentHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksAttachmentHeading == null) {
        break missingId;
      }

      id = R.id.tv_remarks_attachment_view_less;
      TextView tvRemarksAttachmentViewLess = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksAttachmentViewLess == null) {
        break missingId;
      }

      id = R.id.tv_remarks_attachment_view_more;
      TextView tvRemarksAttachmentViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksAttachmentViewMore == null) {
        break missingId;
      }

      id = R.id.tv_remarks_read_less;
      TextView tvRemarksReadLess = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksReadLess == null) {
        break missingId;
      }

      id = R.id.tv_remarks_read_more;
      TextView tvRemarksReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksReadMore == null) {
        break missingId;
      }

      id = R.id.tv_submitted_on;
      TextView tvSubmittedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedOn == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      TextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed. A root of the wrong type that still contains
      // every id throws ClassCastException here, not the missing-view error.
      return new HomeworkDetailStudentBinding((RelativeLayout) rootView, submitButton,
          binding_batchHomework, llAnswersAdd, llAnswersCancel, llAnswersEdit, llAttachments,
          llBtnSubmit, llNotes, llRemarksAttachments, llRemarksText, llSubmittedOn, llTalk,
          nestedScrollView, rvAnswers, rvAnswersAudio, rvAnswersPhotos, rvQuestions, rvRemarks,
          toolbar, tvAnswersClosed, tvAnswersEdit, tvAnswersHeading, tvAnswersViewLess,
          tvAnswersViewMore, tvAttachmentHeading, tvAttachmentViewLess, tvAttachmentViewMore,
          tvNotes, tvReadLess, tvReadMore, tvRemarks, tvRemarksAttachmentHeading,
          tvRemarksAttachmentViewLess, tvRemarksAttachmentViewMore, tvRemarksReadLess,
          tvRemarksReadMore, tvSubmittedOn, tvTalk);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, and the inflate methods pass it to their
    // callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   * Use the three-argument form when a parent is known.
   */
  public static HomeworkDetailStudentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeworkDetailStudentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent, which is what bind needs. Passing parent still lets the root's layout
    // params be created for that parent's type.
    View root = inflater.inflate(R.layout.activity_homework_detail_student, parent, false);
    // Attaching is done by hand after inflation. attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the returned object refers to the same views
    // whether or not they were attached.
    return bind(root);
  }
}
