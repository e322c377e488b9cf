/*
 * Gives typed access to one row of an enquiry activity list: an icon, a title, date and time
 * texts, a follow-up status text and a colored marker view. inflate builds the row detached from
 * the parent, optionally adds it, then calls bind. bind resolves the six children in order and
 * returns a binding only when all are found. Otherwise it throws once, naming the first missing
 * id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnquiryActivityItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView activityDate;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final TextView followupStatus;

  @NonNull
  public final View activityColorView;

  public EnquiryActivityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityIcon, @NonNull TextView activityTitle,
      @NonNull TextView activityDate, @NonNull TextView activityTime,
      @NonNull TextView followupStatus, @NonNull View activityColorView) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.activityTitle = activityTitle;
    this.activityDate = activityDate;
    this.activityTime = activityTime;
    this.followupStatus = followupStatus;
    this.activityColorView = activityColorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. Row
    // adapters pass false and let the list attach the row.
    View root = inflater.inflate(R.layout.item_enquiry_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryActivityItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent child. For
    // example, if the date and time texts are both missing, only the date id is reported.
    missingId: {
      id = R.id.civ_activity;
      ImageView activityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView activityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_date;
      TextView activityDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityDate == null) {
        break missingId;
      }

      id = R.id.tv_activity_time;
      TextView activityTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.tv_followup_status_update;
      TextView followupStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followupStatus == null) {
        break missingId;
      }

      id = R.id.view_activity_color;
      // The color marker is held as a plain View without a cast, so any view class under this id
      // is accepted.
      View activityColorView = ViewBindings.findChildViewById(rootView, id);
      if (activityColorView == null) {
        break missingId;
      }

      // The root cast requires the row layout's top view to be a LinearLayout. A different root
      // fails with ClassCastException instead of the missing-id message.
      return new EnquiryActivityItemBinding((LinearLayout) rootView, activityIcon, activityTitle,
          activityDate, activityTime, followupStatus, activityColorView);
    }
    // The id is turned into its resource name so the message names the missing view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
