/*
 * Binds the bottomsheet_suggested_time_slots_liveclass layout on a ConstraintLayout root, exposing
 * a slots container, a recycler list, three text views and a plain view. It has only the
 * three-argument inflate, which inflates without attaching, adds the view to the parent on
 * request, and passes the root to bind. bind resolves the six children in order and throws, naming
 * the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class SuggestedTimeSlotsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout slotsAvailable;

  @NonNull
  public final RecyclerView timeSlotsList;

  @NonNull
  public final TextView noSlot;

  @NonNull
  public final TextView slotCancel;

  @NonNull
  public final TextView tomorrowSlots;

  @NonNull
  public final View timeSlot;

  public SuggestedTimeSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout slotsAvailable, @NonNull RecyclerView timeSlotsList,
      @NonNull TextView noSlot, @NonNull TextView slotCancel, @NonNull TextView tomorrowSlots,
      @NonNull View timeSlot) {
    this.rootView = rootView;
    this.slotsAvailable = slotsAvailable;
    this.timeSlotsList = timeSlotsList;
    this.noSlot = noSlot;
    this.slotCancel = slotCancel;
    this.tomorrowSlots = tomorrowSlots;
    this.timeSlot = timeSlot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedTimeSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root even when parent is given; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheet_suggested_time_slots_liveclass, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedTimeSlotsBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first one missing ends up in the exception below.
    int id;
    missingId: {
      // The lookups run in this order: llSlotsAvailable, rvTimeSlotsList, tvNoSlot, tvSlotCancel,
      // tvTomorrowSlots, then viewTimeSlot. If tvNoSlot and viewTimeSlot are both missing, only
      // tvNoSlot is reported.
      id = R.id.llSlotsAvailable;
      LinearLayout llSlotsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llSlotsAvailable == null) {
        break missingId;
      }

      id = R.id.rvTimeSlotsList;
      RecyclerView rvTimeSlotsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSlotsList == null) {
        break missingId;
      }

      id = R.id.tvNoSlot;
      TextView tvNoSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSlot == null) {
        break missingId;
      }

      id = R.id.tvSlotCancel;
      TextView tvSlotCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotCancel == null) {
        break missingId;
      }

      id = R.id.tvTomorrowSlots;
      TextView tvTomorrowSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowSlots == null) {
        break missingId;
      }

      id = R.id.viewTimeSlot;
      View viewTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeSlot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SuggestedTimeSlotsBinding((ConstraintLayout) rootView, llSlotsAvailable,
          rvTimeSlotsList, tvNoSlot, tvSlotCancel, tvTomorrowSlots, viewTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
