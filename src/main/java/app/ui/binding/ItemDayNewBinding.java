/*
 * Binds the item_day_new layout, whose RelativeLayout root contains a RecyclerView and three
 * TextViews. inflate creates the hierarchy and passes its root to bind. bind resolves each child
 * by id in order, or throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemDayNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final RecyclerView rvTiming;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvRemoveDay;

  /**
   * The constructor stores the references unchecked. bind calls it with clRoot in both root
   * positions.
   */
  public ItemDayNewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot,
      @NonNull RecyclerView rvTiming, @NonNull TextView tvAddNew, @NonNull TextView tvDayName,
      @NonNull TextView tvRemoveDay) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvTiming = rvTiming;
    this.tvAddNew = tvAddNew;
    this.tvDayName = tvDayName;
    this.tvRemoveDay = tvRemoveDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayNewBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // The root cast runs before any lookup. A root of the wrong type therefore fails with
      // ClassCastException before id is ever assigned. clRoot needs no lookup because it is the
      // root itself.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.rv_timing;
      RecyclerView rvTiming = ViewBindings.findChildViewById(rootView, id);
      if (rvTiming == null) {
        break missingId;
      }

      id = R.id.tv_add_new;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tv_day_name;
      TextView tvDayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayName == null) {
        break missingId;
      }

      id = R.id.tv_remove_day;
      TextView tvRemoveDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveDay == null) {
        break missingId;
      }

      // clRoot is passed twice, which is what makes rootView and clRoot identical.
      return new ItemDayNewBinding(clRoot, clRoot, rvTiming, tvAddNew, tvDayName,
          tvRemoveDay);
    }
    // This converts the failing id, such as R.id.tv_day_name when only that lookup fails, into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching, if requested, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_day_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
