/*
 * Holds typed references to the views of one day-timing row: a LinearLayout root, a cancel icon,
 * three RelativeLayouts and four TextViews. inflate builds the row from item_day_timing, adds it
 * to a parent only on request, and hands the root to bind. bind looks up every child by id and
 * either returns an instance with all nine references filled or throws NullPointerException naming
 * the first id it could not find, so a caller never gets a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class DayTimingItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final RelativeLayout dayFromLayout;

  @NonNull
  public final RelativeLayout dayTimingLayout;

  @NonNull
  public final RelativeLayout dayToLayout;

  @NonNull
  public final TextView dayFromText;

  @NonNull
  public final TextView dayFromTimeText;

  @NonNull
  public final TextView dayToText;

  @NonNull
  public final TextView dayToTimeText;

  /**
   * The constructor stores the references without checking them; only bind guarantees they are
   * present, so a direct caller takes on the non-null promise.
   */
  public DayTimingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIcon,
      @NonNull RelativeLayout dayFromLayout, @NonNull RelativeLayout dayTimingLayout,
      @NonNull RelativeLayout dayToLayout, @NonNull TextView dayFromText,
      @NonNull TextView dayFromTimeText, @NonNull TextView dayToText,
      @NonNull TextView dayToTimeText) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.dayFromLayout = dayFromLayout;
    this.dayTimingLayout = dayTimingLayout;
    this.dayToLayout = dayToLayout;
    this.dayFromText = dayFromText;
    this.dayFromTimeText = dayFromTimeText;
    this.dayToText = dayToText;
    this.dayToTimeText = dayToTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayTimingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so the parent's layout
    // params still size the view while attaching stays under this method. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_day_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayTimingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed. Example: if rl_day_from is missing, the break leaves id equal to R.id.rl_day_from,
      // and the cancelIcon already found is discarded.
      id = R.id.iv_cancel_class;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.rl_day_from;
      RelativeLayout dayFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayFromLayout == null) {
        break missingId;
      }

      id = R.id.rl_day_timing;
      RelativeLayout dayTimingLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayTimingLayout == null) {
        break missingId;
      }

      id = R.id.rl_day_to;
      RelativeLayout dayToLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayToLayout == null) {
        break missingId;
      }

      id = R.id.tv_day_from;
      TextView dayFromText = ViewBindings.findChildViewById(rootView, id);
      if (dayFromText == null) {
        break missingId;
      }

      id = R.id.tv_day_from_time;
      TextView dayFromTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dayFromTimeText == null) {
        break missingId;
      }

      id = R.id.tv_day_to;
      TextView dayToText = ViewBindings.findChildViewById(rootView, id);
      if (dayToText == null) {
        break missingId;
      }

      id = R.id.tv_day_to_time;
      TextView dayToTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dayToTimeText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last check; a layout with another root type throws
      // ClassCastException here rather than the missing-view error.
      return new DayTimingItemBinding((LinearLayout) rootView, cancelIcon, dayFromLayout,
          dayTimingLayout, dayToLayout, dayFromText, dayFromTimeText, dayToText, dayToTimeText);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
