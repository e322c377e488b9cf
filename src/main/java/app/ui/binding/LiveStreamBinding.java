/*
 * Holds typed references to the views under a LinearLayout root, so callers skip repeated id
 * lookups. The static bind method searches the tree below a given root for eleven required
 * children in a fixed order and builds an instance only when all are present. Otherwise it throws
 * and names the first missing id. There is no inflate method here, so a caller inflates the layout
 * itself and then passes its root to bind. The instance keeps no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class LiveStreamBinding implements ViewBinding {
   public final LinearLayout rootView;

   public final ImageView ivBottomText;

   public final ImageView ivDots;

   public final ImageView ivThumbnail;

   public final LinearLayout llLabel;

   /**
    * Same object as rootView, because bind passes the one root view for both, so changes made
    * through either field affect the same layout.
    */
   public final LinearLayout contentRoot;

   public final LinearLayout llRightAction;

   public final TextView tvBottomText;

   public final TextView tvCenter;

   public final TextView tvCreditsWarning;

   public final TextView tvGoLive;

   public final TextView tvLabel;

   public final TextView tvLiveText;

   /**
    * Stores the references as given without checking them; only bind guarantees that none is null
    * and that contentRoot is rootView.
    */
   public LiveStreamBinding(LinearLayout rootView, ImageView ivBottomText, ImageView ivDots,
       ImageView ivThumbnail, LinearLayout llLabel, LinearLayout contentRoot, LinearLayout llRightAction,
       TextView tvBottomText, TextView tvCenter, TextView tvCreditsWarning, TextView tvGoLive,
       TextView tvLabel, TextView tvLiveText) {
     this.rootView = rootView;
     this.ivBottomText = ivBottomText;
     this.ivDots = ivDots;
     this.ivThumbnail = ivThumbnail;
     this.llLabel = llLabel;
     this.contentRoot = contentRoot;
     this.llRightAction = llRightAction;
     this.tvBottomText = tvBottomText;
     this.tvCenter = tvCenter;
     this.tvCreditsWarning = tvCreditsWarning;
     this.tvGoLive = tvGoLive;
     this.tvLabel = tvLabel;
     this.tvLiveText = tvLiveText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static LiveStreamBinding bind(@NonNull View rootView) {
     // A missing view breaks out of the block with its id kept for the error message.
     int id;
     missingId: {
       id = R.id.iv_bottom_text;
       @Nullable ImageView ivBottomText = ViewBindings.findChildViewById(rootView, id);
       if (ivBottomText == null) {
         break missingId;
       }

       id = R.id.iv_dots;
       @Nullable ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
       if (ivDots == null) {
         break missingId;
       }

       id = R.id.iv_thumbnail;
       @Nullable ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
       if (ivThumbnail == null) {
         break missingId;
       }

       id = R.id.llLabel;
       @Nullable LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
       if (llLabel == null) {
         break missingId;
       }

       // The root itself is reused instead of being looked up. The cast throws ClassCastException
       // for a root that is not a LinearLayout, but only after the four lookups above have
       // succeeded.
       LinearLayout contentRoot = (LinearLayout) rootView;

       id = R.id.ll_right_action;
       @Nullable LinearLayout llRightAction = ViewBindings.findChildViewById(rootView, id);
       if (llRightAction == null) {
         break missingId;
       }

       id = R.id.tv_bottom_text;
       @Nullable TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
       if (tvBottomText == null) {
         break missingId;
       }

       id = R.id.tv_center;
       @Nullable TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
       if (tvCenter == null) {
         break missingId;
       }

       id = R.id.tvCreditsWarning;
       @Nullable TextView tvCreditsWarning = ViewBindings.findChildViewById(rootView, id);
       if (tvCreditsWarning == null) {
         break missingId;
       }

       id = R.id.tv_go_live;
       @Nullable TextView tvGoLive = ViewBindings.findChildViewById(rootView, id);
       if (tvGoLive == null) {
         break missingId;
       }

       id = R.id.tv_label;
       @Nullable TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
       if (tvLabel == null) {
         break missingId;
       }

       id = R.id.tv_live_text;
       @Nullable TextView tvLiveText = ViewBindings.findChildViewById(rootView, id);
       if (tvLiveText == null) {
         break missingId;
       }

       // Reached only when every lookup found its view, so no field of the new binding is null.
       return new LiveStreamBinding((LinearLayout) rootView, ivBottomText, ivDots, ivThumbnail,
           llLabel, contentRoot, llRightAction, tvBottomText, tvCenter, tvCreditsWarning, tvGoLive,
           tvLabel, tvLiveText);
     }
     // Runs only after a break; getResourceName turns the numeric id into a readable name for the
     // exception text.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
