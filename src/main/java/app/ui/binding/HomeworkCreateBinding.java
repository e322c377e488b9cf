/*
 * Holds typed, final references to the views of the fragment_homework_create layout: buttons,
 * check boxes, text inputs, three RecyclerViews and labels. The one inflate method inflates the
 * layout without attaching it, adds the root to parent if asked, and hands the root to bind. bind
 * resolves twenty-five child IDs in a fixed order and creates the binding only when every one is
 * present. Otherwise it throws with the resource name of the first ID that is missing. Nothing
 * here sets up listeners, adapters or text; the class only locates views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Contains all {@link View} references for {@code co.stan.xxnzg.R.layout.fragment_homework_create}.
 */
public final class HomeworkCreateBinding implements ViewBinding {
  /**
   * Set by bind from the root it receives, after a cast to RelativeLayout, and returned unchanged
   * by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from R.id.b_done, an ID that does not follow the field's name. When the layout ID is
   * renamed, the lookup in bind must change with it.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbLateSubmission;

  @NonNull
  public final CheckBox cbSendSmsDeadline;

  @NonNull
  public final CheckBox cbSendSmsHomework;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etTopic;

  @NonNull
  public final ImageView ivAddRecipient;

  @NonNull
  public final ImageView ivInfoLate;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llStartDateTime;

  @NonNull
  public final LinearLayout llStudents;

  /**
   * The three RecyclerViews are only located here. Nothing in this class sets their adapters or
   * layout managers, so code that uses the binding has to configure them.
   */
  @NonNull
  public final RecyclerView rvAttachmentsAudio;

  @NonNull
  public final RecyclerView rvAttachmentsDocs;

  @NonNull
  public final RecyclerView rvAttachmentsPhotos;

  @NonNull
  public final TextView tvChangeDeadline;

  @NonNull
  public final TextView tvChangeStartDate;

  @NonNull
  public final TextView tvLateSubmission;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSendSmsDeadline;

  @NonNull
  public final TextView tvSendSmsHomework;

  @NonNull
  public final TextView tvStartDateLabel;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvSubmissionDateTime;

  /**
   * Assigns each argument to the field of the same name without checking it. Non-null values are
   * guaranteed only when the object comes from bind, which returns early on any missing view.
   */
  public HomeworkCreateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull CheckBox cbLateSubmission, @NonNull CheckBox cbSendSmsDeadline,
      @NonNull CheckBox cbSendSmsHomework, @NonNull EditText etNotes, @NonNull EditText etTopic,
      @NonNull ImageView ivAddRecipient, @NonNull ImageView ivInfoLate,
      @NonNull LinearLayout llAttach, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llDateTime, @NonNull LinearLayout llStartDateTime,
      @NonNull LinearLayout llStudents, @NonNull RecyclerView rvAttachmentsAudio,
      @NonNull RecyclerView rvAttachmentsDocs, @NonNull RecyclerView rvAttachmentsPhotos,
      @NonNull TextView tvChangeDeadline, @NonNull TextView tvChangeStartDate,
      @NonNull TextView tvLateSubmission, @NonNull TextView tvSelected,
      @NonNull TextView tvSendSmsDeadline, @NonNull TextView tvSendSmsHomework,
      @NonNull TextView tvStartDateLabel, @NonNull TextView tvStartDateTime,
      @NonNull TextView tvSubmissionDateTime) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbLateSubmission = cbLateSubmission;
    this.cbSendSmsDeadline = cbSendSmsDeadline;
    this.cbSendSmsHomework = cbSendSmsHomework;
    this.etNotes = etNotes;
    this.etTopic = etTopic;
    this.ivAddRecipient = ivAddRecipient;
    this.ivInfoLate = ivInfoLate;
    this.llAttach = llAttach;
    this.llBtnDone = llBtnDone;
    this.llDateTime = llDateTime;
    this.llStartDateTime = llStartDateTime;
    this.llStudents = llStudents;
    this.rvAttachmentsAudio = rvAttachmentsAudio;
    this.rvAttachmentsDocs = rvAttachmentsDocs;
    this.rvAttachmentsPhotos = rvAttachmentsPhotos;
    this.tvChangeDeadline = tvChangeDeadline;
    this.tvChangeStartDate = tvChangeStartDate;
    this.tvLateSubmission = tvLateSubmission;
    this.tvSelected = tvSelected;
    this.tvSendSmsDeadline = tvSendSmsDeadline;
    this.tvSendSmsHomework = tvSendSmsHomework;
    this.tvStartDateLabel = tvStartDateLabel;
    this.tvStartDateTime = tvStartDateTime;
    this.tvSubmissionDateTime = tvSubmissionDateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant RelativeLayout return lets callers use the root's layout type directly,
    // without casting the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static HomeworkCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself. A
    // non-null parent only supplies LayoutParams here. That keeps root the right view to pass to
    // bind.
    View root = inflater.inflate(R.layout.fragment_homework_create, parent, false);
    if (attachToParent) {
      // This overload is the only inflate method, so callers always choose parent and attachment.
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkCreateBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the ID of a failed lookup survives the break and can be
    // named in the exception.
    int id;
    // Lookups run in a fixed order: the button, the check boxes, the text inputs, the images, the
    // linear layouts, the RecyclerViews, then the text views. The first null ends the block. For
    // example, if et_topic and tv_selected were both missing, only et_topic is reported, because
    // it comes first.
    missingId: {
      id = R.id.b_done;
      // findChildViewById returns null when no view under rootView has this ID. That null is the
      // only signal the check below acts on.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_late_submission;
      CheckBox cbLateSubmission = ViewBindings.findChildViewById(rootView, id);
      if (cbLateSubmission == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_deadline;
      CheckBox cbSendSmsDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSmsDeadline == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_homework;
      CheckBox cbSendSmsHomework = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSmsHomework == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_topic;
      EditText etTopic = ViewBindings.findChildViewById(rootView, id);
      if (etTopic == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView ivAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecipient == null) {
        break missingId;
      }

      id = R.id.iv_info_late;
      ImageView ivInfoLate = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoLate == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_start_date_time;
      LinearLayout llStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartDateTime == null) {
        break missingId;
      }

      id = R.id.ll_students;
      LinearLayout llStudents = ViewBindings.findChildViewById(rootView, id);
      if (llStudents == null) {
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

      id = R.id.tv_change_deadline;
      TextView tvChangeDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeDeadline == null) {
        break missingId;
      }

      id = R.id.tv_change_start_date;
      TextView tvChangeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStartDate == null) {
        break missingId;
      }

      id = R.id.tv_late_submission;
      TextView tvLateSubmission = ViewBindings.findChildViewById(rootView, id);
      if (tvLateSubmission == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_deadline;
      TextView tvSendSmsDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsDeadline == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_homework;
      TextView tvSendSmsHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsHomework == null) {
        break missingId;
      }

      id = R.id.tv_start_date_label;
      TextView tvStartDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_date_time;
      TextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tv_submission_date_time;
      TextView tvSubmissionDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmissionDateTime == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned views. The root cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      return new HomeworkCreateBinding((RelativeLayout) rootView, btnDone, cbLateSubmission,
          cbSendSmsDeadline, cbSendSmsHomework, etNotes, etTopic, ivAddRecipient, ivInfoLate,
          llAttach, llBtnDone, llDateTime, llStartDateTime, llStudents, rvAttachmentsAudio,
          rvAttachmentsDocs, rvAttachmentsPhotos, tvChangeDeadline, tvChangeStartDate,
          tvLateSubmission, tvSelected, tvSendSmsDeadline, tvSendSmsHomework, tvStartDateLabel,
          tvStartDateTime, tvSubmissionDateTime);
    }
    // getResourceName maps the failing numeric ID to its package:type/entry name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
