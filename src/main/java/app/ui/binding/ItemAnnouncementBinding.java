/*
 * Holds typed references to the seven views of the dynamic_card_announcements layout and to the
 * ConstraintLayout root. inflate builds the layout and passes the root to bind, which looks up
 * each view in order, throws at the first one absent, and otherwise builds the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Unlike CouponDetailsBinding, there is no one-argument inflate, so callers always choose a parent
 * and whether to attach.
 */
public final class ItemAnnouncementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnnouncement;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivQuotes;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvTutorName;

  /**
   * Stores the references without checks; only bind ensures that each one exists under rootView.
   */
  public ItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnnouncement, @NonNull ImageView image, @NonNull ImageView ivClock,
      @NonNull ImageView ivQuotes, @NonNull TextView tvBatchTitle, @NonNull TextView tvDescTitle,
      @NonNull TextView tvTimeText, @NonNull TextView tvTutorName) {
    this.rootView = rootView;
    this.clAnnouncement = clAnnouncement;
    this.image = image;
    this.ivClock = ivClock;
    this.ivQuotes = ivQuotes;
    this.tvBatchTitle = tvBatchTitle;
    this.tvDescTitle = tvDescTitle;
    this.tvTimeText = tvTimeText;
    this.tvTutorName = tvTutorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.dynamic_card_announcements, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails at the first missing id, checking in the order written; a root that is not a
   * ConstraintLayout fails at the cast instead.
   */
  @NonNull
  public static ItemAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step updates id before its lookup, so a break carries the failing id out of the block.
    missingId: {
      id = R.id.cl_announcement;
      ConstraintLayout clAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clAnnouncement == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_quotes;
      ImageView ivQuotes = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotes == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tvTutorName = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorName == null) {
        break missingId;
      }

      // The cast is reached only after all eight lookups succeed.
      return new ItemAnnouncementBinding((ConstraintLayout) rootView, clAnnouncement, image, ivClock,
          ivQuotes, tvBatchTitle, tvDescTitle, tvTimeText, tvTutorName);
    }
    // Turns the failing id into its resource name for the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
