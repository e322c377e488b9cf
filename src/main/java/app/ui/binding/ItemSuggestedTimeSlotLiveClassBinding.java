/*
 * Holds the time-slot icon, the root LinearLayout and the time-slot text view of
 * item_suggested_time_slot_live_class. inflate inflates detached, optionally attaches the root to
 * parent, and calls bind. bind checks ivTimeSlot and then tvTimeSlot and throws a
 * NullPointerException naming the first one that is absent.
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

public final class ItemSuggestedTimeSlotLiveClassBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView timeSlotIcon;

  @NonNull
  public final LinearLayout timeSlotLayout;

  @NonNull
  public final TextView timeSlotText;

  public ItemSuggestedTimeSlotLiveClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView timeSlotIcon, @NonNull LinearLayout timeSlotLayout,
      @NonNull TextView timeSlotText) {
    this.rootLayout = rootView;
    this.timeSlotIcon = timeSlotIcon;
    this.timeSlotLayout = timeSlotLayout;
    this.timeSlotText = timeSlotText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSuggestedTimeSlotLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggested_time_slot_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestedTimeSlotLiveClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTimeSlot;
      ImageView timeSlotIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeSlotIcon == null) {
        break missingId;
      }

      // timeSlotLayout is the root itself rather than a looked-up child, so it and rootLayout are
      // the same object and it needs no null check.
      LinearLayout timeSlotLayout = (LinearLayout) rootView;

      id = R.id.tvTimeSlot;
      TextView timeSlotText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeSlotText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time; a root of another type already throws
      // ClassCastException at the earlier cast, once ivTimeSlot has been found.
      return new ItemSuggestedTimeSlotLiveClassBinding((LinearLayout) rootView, timeSlotIcon,
          timeSlotLayout, timeSlotText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
