/*
 * Wraps a small layout whose RelativeLayout root holds a RecyclerView and a TextView, exposing
 * both as final fields. Only the three-argument inflate exists, so callers always pass a parent,
 * possibly null, and an attach flag. bind is used for trees inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class AttendanceBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAttendance;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNoItems;

  public AttendanceBinding2(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvAttendance,
      @androidx.annotation.NonNull android.widget.TextView tvNoItems) {
    this.rootView = rootView;
    this.rvAttendance = rvAttendance;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AttendanceBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given but is attached only below, and
    // only if the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AttendanceBinding2 bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The first absent id is the one reported; if both are missing, the message names
    // rv_attendance.
    missingId: {
      id = R.id.rv_attendance;
      androidx.recyclerview.widget.RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      android.widget.TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type throws ClassCastException only after both
      // children were found.
      return new AttendanceBinding2((android.widget.RelativeLayout) rootView, rvAttendance,
          tvNoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
