/*
 * Binds item_dynamic_card_your_schedule, whose root is a CardView, to typed references for its
 * three emblem images, back and share images, label and date containers, overview container and
 * text views. inflate produces an unattached root and always routes through bind. bind resolves
 * the thirteen children by id in order and throws, naming the first one that is absent. bind
 * passes the same root object as both rootView and card. After construction, callers reach the
 * views through the public final fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicScheduleCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * bind fills this from the root itself rather than from a child lookup, so it is the same object
   * as rootView.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView emblem1;

  @NonNull
  public final ImageView emblem2;

  @NonNull
  public final ImageView emblem3;

  @NonNull
  public final ImageView ivBackImage;

  @NonNull
  public final ImageView ivShareLiveClass;

  @NonNull
  public final LinearLayout llDateLayout;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final ConstraintLayout llUpcomingOverview;

  @NonNull
  public final TextView tvAssignee;

  @NonNull
  public final TextView tvCta;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores fifteen references, rootView and card included, without checking them; bind is the
   * route that guarantees none is missing.
   */
  public DynamicScheduleCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView emblem1, @NonNull ImageView emblem2, @NonNull ImageView emblem3,
      @NonNull ImageView ivBackImage, @NonNull ImageView ivShareLiveClass,
      @NonNull LinearLayout llDateLayout, @NonNull LinearLayout llLabels,
      @NonNull ConstraintLayout llUpcomingOverview, @NonNull TextView tvAssignee,
      @NonNull TextView tvCta, @NonNull TextView tvDate, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.emblem1 = emblem1;
    this.emblem2 = emblem2;
    this.emblem3 = emblem3;
    this.ivBackImage = ivBackImage;
    this.ivShareLiveClass = ivShareLiveClass;
    this.llDateLayout = llDateLayout;
    this.llLabels = llLabels;
    this.llUpcomingOverview = llUpcomingOverview;
    this.tvAssignee = tvAssignee;
    this.tvCta = tvCta;
    this.tvDate = tvDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicScheduleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the card itself. If attachToParent is true, the
    // card is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_card_your_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicScheduleCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // On a break, id holds the last id tried. For example, with emblem1 and emblem2 present but
    // emblem3 absent, the exception reports emblem3 and no later lookup runs.
    missingId: {
      // Taken from the root by a cast instead of a lookup, so it can never be missing; a root that
      // is not a CardView throws ClassCastException before any child is searched.
      CardView card = (CardView) rootView;

      id = R.id.emblem1;
      ImageView emblem1 = ViewBindings.findChildViewById(rootView, id);
      if (emblem1 == null) {
        break missingId;
      }

      id = R.id.emblem2;
      ImageView emblem2 = ViewBindings.findChildViewById(rootView, id);
      if (emblem2 == null) {
        break missingId;
      }

      id = R.id.emblem3;
      ImageView emblem3 = ViewBindings.findChildViewById(rootView, id);
      if (emblem3 == null) {
        break missingId;
      }

      id = R.id.iv_back_image;
      ImageView ivBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImage == null) {
        break missingId;
      }

      id = R.id.ivShareLiveClass;
      ImageView ivShareLiveClass = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLiveClass == null) {
        break missingId;
      }

      id = R.id.ll_date_layout;
      LinearLayout llDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDateLayout == null) {
        break missingId;
      }

      id = R.id.ll_labels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.ll_upcoming_overview;
      ConstraintLayout llUpcomingOverview = ViewBindings.findChildViewById(rootView, id);
      if (llUpcomingOverview == null) {
        break missingId;
      }

      id = R.id.tv_assignee;
      TextView tvAssignee = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignee == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      TextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same instance as card. The
      // arguments must follow the constructor's parameter order, since many share a type and a
      // swap would not be caught at compile time.
      return new DynamicScheduleCardBinding((CardView) rootView, card, emblem1, emblem2, emblem3,
          ivBackImage, ivShareLiveClass, llDateLayout, llLabels, llUpcomingOverview, tvAssignee,
          tvCta, tvDate, tvSubtitle, tvTitle);
    }
    // getResourceName converts the failing id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
