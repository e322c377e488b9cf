/*
 * Wraps the activity_compose_message layout as typed fields: inflate turns the resource into a
 * view tree, bind searches that tree for 23 required child IDs, and the constructor stores each
 * view it finds in a public final field. Callers can then use etMessage, rvRecipients and the rest
 * without repeated lookups. Control always runs inflate, then bind, then the constructor, but bind
 * can also be called directly on a tree inflated elsewhere. The object keeps no state besides
 * these references, all into the one tree under rootView, and it never refreshes them.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;

import co.stan.xxnzg.R;

public final class ComposeMessageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and stored as is; it is the same object
   * callers attach or display.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardRecipients;

  @NonNull
  public final CheckBox cbSendSms;

  /**
   * Found under R.id.divider_1, so the field name and the ID name differ, and renaming one leaves
   * the other unchanged.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivAddRecipient;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llSmsProgress;

  @NonNull
  public final LinearLayout llSmsView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlRecipients;

  @NonNull
  public final RelativeLayout rlRecyclerParent;

  @NonNull
  public final RecyclerView rvAttachmentsAudio;

  @NonNull
  public final RecyclerView rvAttachmentsDocs;

  @NonNull
  public final RecyclerView rvAttachmentsPhotos;

  @NonNull
  public final RecyclerView rvAttachmentsPrefilled;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecipientLabel;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTypeMsg;

  public ComposeMessageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardRecipients,
      @NonNull CheckBox cbSendSms, @NonNull View divider, @NonNull DonutProgress donutProgress,
      @NonNull EditText etMessage, @NonNull ImageView ivAddRecipient, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llAttach, @NonNull LinearLayout llSmsProgress,
      @NonNull LinearLayout llSmsView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlRecipients, @NonNull RelativeLayout rlRecyclerParent,
      @NonNull RecyclerView rvAttachmentsAudio, @NonNull RecyclerView rvAttachmentsDocs,
      @NonNull RecyclerView rvAttachmentsPhotos, @NonNull RecyclerView rvAttachmentsPrefilled,
      @NonNull RecyclerView rvRecipients, @NonNull TextView selectedText, @NonNull Toolbar toolbar,
      @NonNull TextView tvRecipientLabel, @NonNull TextView tvTo, @NonNull TextView tvTypeMsg) {
    this.rootView = rootView;
    this.cardRecipients = cardRecipients;
    this.cbSendSms = cbSendSms;
    this.divider = divider;
    this.donutProgress = donutProgress;
    this.etMessage = etMessage;
    this.ivAddRecipient = ivAddRecipient;
    this.ivInfo = ivInfo;
    this.llAttach = llAttach;
    this.llSmsProgress = llSmsProgress;
    this.llSmsView = llSmsView;
    this.nestedScrollView = nestedScrollView;
    this.rlRecipients = rlRecipients;
    this.rlRecyclerParent = rlRecyclerParent;
    this.rvAttachmentsAudio = rvAttachmentsAudio;
    this.rvAttachmentsDocs = rvAttachmentsDocs;
    this.rvAttachmentsPhotos = rvAttachmentsPhotos;
    this.rvAttachmentsPrefilled = rvAttachmentsPrefilled;
    this.rvRecipients = rvRecipients;
    this.selectedText = selectedText;
    this.toolbar = toolbar;
    this.tvRecipientLabel = tvRecipientLabel;
    this.tvTo = tvTo;
    this.tvTypeMsg = tvTypeMsg;
  }

  /**
   * Returns the stored root with the narrower RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the layout's root attributes are not turned into LayoutParams, and the
   * view is not attached anywhere.
   */
  @NonNull
  public static ComposeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view itself, though parent still
    // shapes the root's LayoutParams. When attachToParent is true the view is added by hand, which
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_compose_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required ID is missing, the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ComposeMessageBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID is reported below.
    int id;
    // Any break skips the return at the end and falls through to the error path, with id still
    // holding the ID that just failed. Example: if et_message and toolbar are both absent, the
    // first four lookups succeed, the fifth breaks with id set to et_message, and toolbar is never
    // checked.
    missingId: {
      id = R.id.card_recipients;
      // findChildViewById returns null when no view below rootView has this ID. A view of another
      // class fails at the assignment with ClassCastException instead of reaching the null check.
      CardView cardRecipients = ViewBindings.findChildViewById(rootView, id);
      if (cardRecipients == null) {
        break missingId;
      }

      id = R.id.cb_send_sms;
      CheckBox cbSendSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSms == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView ivAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecipient == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_sms_progress;
      LinearLayout llSmsProgress = ViewBindings.findChildViewById(rootView, id);
      if (llSmsProgress == null) {
        break missingId;
      }

      id = R.id.ll_sms_view;
      LinearLayout llSmsView = ViewBindings.findChildViewById(rootView, id);
      if (llSmsView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_recipients;
      RelativeLayout rlRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rlRecipients == null) {
        break missingId;
      }

      id = R.id.rl_recycler_parent;
      RelativeLayout rlRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerParent == null) {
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

      id = R.id.rv_attachments_prefilled;
      RecyclerView rvAttachmentsPrefilled = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentsPrefilled == null) {
        break missingId;
      }

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.selected_text;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_recipient_label;
      TextView tvRecipientLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientLabel == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_type_msg;
      TextView tvTypeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMsg == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The cast requires the root itself to be a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new ComposeMessageBinding((RelativeLayout) rootView, cardRecipients, cbSendSms, divider,
          donutProgress, etMessage, ivAddRecipient, ivInfo, llAttach, llSmsProgress, llSmsView,
          nestedScrollView, rlRecipients, rlRecyclerParent, rvAttachmentsAudio, rvAttachmentsDocs,
          rvAttachmentsPhotos, rvAttachmentsPrefilled, rvRecipients, selectedText, toolbar,
          tvRecipientLabel, tvTo, tvTypeMsg);
    }
    // getResourceName gives the package:type/name form of the failing integer, so in the example
    // above the message ends in id/et_message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
