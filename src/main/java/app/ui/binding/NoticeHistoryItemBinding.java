/*
 * Gives typed access to an item laid out in a LinearLayout, with two text views, three container
 * layouts and a footer section. bind checks each required child under the root in a fixed order
 * and fails on the first one missing. The footer is wrapped in its own CommonFooterBinding, so one
 * binding nests inside another. Callers inflate the layout themselves and then hand its root to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class NoticeHistoryItemBinding implements ViewBinding {
   public final LinearLayout rootView;

   /**
    * Nested binding over the footer subtree, so the footer's views are reached through this field
    * rather than through fields of this class.
    */
   public final CommonFooterBinding commonFooter;

   public final LinearLayout llAnnouncementContainer;

   public final LinearLayout llAttachmentStatus;

   public final LinearLayout llImageContainer;

   /**
    * Same object as rootView, since bind passes the root for both.
    */
   public final LinearLayout contentRoot;

   public final TextView tvAnnouncementDetails;

   public final TextView tvAnnouncementText;

   public NoticeHistoryItemBinding(LinearLayout rootView, CommonFooterBinding commonFooter,
       LinearLayout llAnnouncementContainer, LinearLayout llAttachmentStatus,
       LinearLayout llImageContainer, LinearLayout contentRoot, TextView tvAnnouncementDetails,
       TextView tvAnnouncementText) {
     this.rootView = rootView;
     this.commonFooter = commonFooter;
     this.llAnnouncementContainer = llAnnouncementContainer;
     this.llAttachmentStatus = llAttachmentStatus;
     this.llImageContainer = llImageContainer;
     this.contentRoot = contentRoot;
     this.tvAnnouncementDetails = tvAnnouncementDetails;
     this.tvAnnouncementText = tvAnnouncementText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static NoticeHistoryItemBinding bind(@NonNull View rootView) {
     // A missing view breaks out of the block with its id kept for the error message.
     int id;
     missingId: {
       id = R.id.common_footer;
       // Fetched as a plain View because it is handed straight to CommonFooterBinding.bind and is
       // not stored itself.
       View commonFooter = ViewBindings.findChildViewById(rootView, id);
       if (commonFooter == null) {
         break missingId;
       }
       // Runs before the later lookups, so anything this nested bind rejects surfaces before a
       // missing container or text view would be reported.
       CommonFooterBinding binding_commonFooter = CommonFooterBinding.bind(commonFooter);

       id = R.id.ll_announcement_container;
       @Nullable LinearLayout llAnnouncementContainer = ViewBindings.findChildViewById(rootView, id);
       if (llAnnouncementContainer == null) {
         break missingId;
       }

       id = R.id.ll_attachment_status;
       @Nullable LinearLayout llAttachmentStatus = ViewBindings.findChildViewById(rootView, id);
       if (llAttachmentStatus == null) {
         break missingId;
       }

       id = R.id.ll_image_container;
       @Nullable LinearLayout llImageContainer = ViewBindings.findChildViewById(rootView, id);
       if (llImageContainer == null) {
         break missingId;
       }

       // Reuses the root. For a non-LinearLayout root the cast throws ClassCastException, but only
       // once the footer and the three containers have been found.
       LinearLayout contentRoot = (LinearLayout) rootView;

       id = R.id.tv_announcement_details;
       @Nullable TextView tvAnnouncementDetails = ViewBindings.findChildViewById(rootView, id);
       if (tvAnnouncementDetails == null) {
         break missingId;
       }

       id = R.id.tv_announcement_text;
       @Nullable TextView tvAnnouncementText = ViewBindings.findChildViewById(rootView, id);
       if (tvAnnouncementText == null) {
         break missingId;
       }

       return new NoticeHistoryItemBinding((LinearLayout) rootView, binding_commonFooter,
           llAnnouncementContainer, llAttachmentStatus, llImageContainer, contentRoot,
           tvAnnouncementDetails, tvAnnouncementText);
     }
     // For example, a missing tv_announcement_text leaves id at R.id.tv_announcement_text, and the
     // message names that resource.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
